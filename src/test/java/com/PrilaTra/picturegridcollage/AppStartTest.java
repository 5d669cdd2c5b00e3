/*
 * Starts the app under Robolectric as the launcher would, then checks what the first start leaves
 * behind: the application class, MenuActivity as launcher, the no-media file, the stored
 * first-start flags and a permission request. A second launch in the same test shows that the
 * result flag turns true on later starts. The first screen is then drawn into a bitmap and saved
 * as a PNG.
 */
package com.PrilaTra.picturegridcollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.CustomLib.utils.PreferenceUtils;
import com.PrilaTra.picture.grid.collage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the manifest's application, then its launcher activity, as Android does; prints what
 * started and saves a picture of the first screen to target/screens/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsTheMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity is declared there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so its views are laid out.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + app.getClass().getName() + ", then " + activity.getClass().getName());

        assertEquals(GlobalApplication.class, app.getClass());
        assertEquals("MenuActivity", launcher.getSimpleName());
        assertTrue(new File(AppConstants.NOMEDIA_PATH).exists());
        // Default true, so the assert passes only if the start stored false.
        assertFalse(PreferenceUtils.getBoolean("OPEN_FIRST_APP", true));
        // Default true again, so this needs a stored false after the first start.
        assertFalse(PreferenceUtils.getBoolean("isShowFullWhenActivityResult", true));
        // The menu must have asked for at least one permission.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCollageMenu).getVisibility());
        // A second activity in the same application, so preferences written by the first start are
        // still there.
        Robolectric.buildActivity(launcher, launch).setup();
        // Default false, so only a stored true passes.
        assertTrue("later launches show result interstitials", PreferenceUtils.getBoolean("isShowFullWhenActivityResult", false));

        View root = activity.getWindow().getDecorView();
        // The decor view has its full size after setup, so the bitmap has the screen's dimensions.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/menu.png");
        // Creates target/screens if needed so the stream can open.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
