/*
 * Drives the collage flow end to end under Robolectric with native graphics, so views really draw
 * and their pixels can be read. Photos are written to the device's DCIM folder, the menu's Collage
 * button starts the picker, pick taps grid cells, and returnResult hands the picker's result back
 * to the menu, which then starts the editor. The static helpers pick, returnResult and collage are
 * reused by the editor, frame and text tests. Each helper expects the calling activity's oldest
 * unread start to be the screen it drives next.
 */
package com.PrilaTra.picturegridcollage;

import static com.PrilaTra.picturegridcollage.TestSupport.next;
import static com.PrilaTra.picturegridcollage.TestSupport.photoOnDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.CustomLib.utils.PreferenceUtils;
import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.MenuActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * collage() paints photo i with COLORS[i], so it can make at most three photos; a fourth would
     * index past the array.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Opens the picker that the activity asked for, taps the photos at the positions, then Done. */
    static ChoosePhotoOnDeviceActivity pick(Activity from, int... positions) throws Exception {
        // next() pops the oldest unread start of from, so from must have launched the picker with
        // nothing else still pending.
        ChoosePhotoOnDeviceActivity picker = TestSupport.<ChoosePhotoOnDeviceActivity>next(from).get();
        // The layout is reached by position: child 0 of the root is pressed as Done, and child 1
        // is used as the photo grid.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int position : positions) {
            // The position doubles as the item id.
            grid.performItemClick(null, position, position);
        }
        // The picker may already have closed after the taps; Done is pressed only while it is
        // still open, which lets the refusal case see its toast.
        if (!picker.isFinishing()) {
            root.getChildAt(0).performClick();
        }
        return picker;
    }

    static void returnResult(Activity to, Activity from) {
        // Robolectric matches the picker's starting intent to the pending request to find its
        // request code, then delivers the result code and data as onActivityResult would.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Menu, Collage, the first photos of the device picked: the editor. */
    static PhotoEditorActivity collage(MenuActivity menu, int photos) throws Exception {
        // Files are named photo0.jpg, photo1.jpg and so on, and the first test expects cell i to
        // show COLORS[i].
        for (int i = 0; i < photos; i++) {
            photoOnDevice("photo" + i + ".jpg", COLORS[i]);
        }
        menu.findViewById(R.id.btnCollageMenu).performClick();
        // For photos = 3 the positions are {0, 1, 2}.
        ChoosePhotoOnDeviceActivity picker = pick(menu, java.util.stream.IntStream.range(0, photos).toArray());
        // With enough photos chosen, Done must have closed the picker.
        assertTrue(picker.isFinishing());
        returnResult(menu, picker);
        return TestSupport.<PhotoEditorActivity>next(menu).get();
    }

    @Test
    public void threePickedPhotosBecomeACollageThatSavesWhereTheGalleryLooks() throws Exception {
        TestSupport.grantStorage();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        PhotoEditorActivity editor = collage(menu, 3);

        ViewGroup collage = (ViewGroup) editor.findViewById(R.id.managerCollage);
        assertEquals(3, collage.getChildCount());
        Bitmap shown = TestSupport.draw(editor.findViewById(R.id.mainView));
        for (int i = 0; i < COLORS.length; i++) {
            View cell = collage.getChildAt(i);
            // Samples the centre of each cell, using the cell's offsets within its parent directly
            // as coordinates in mainView's bitmap.
            int pixel = shown.getPixel(cell.getLeft() + cell.getWidth() / 2, cell.getTop() + cell.getHeight() / 2);
            TestSupport.assertColor(COLORS[i], pixel);
        }

        // Emptying the save folder first means the final count is exactly what the save button
        // wrote.
        TestSupport.clearSavedPhotos();
        editor.findViewById(R.id.btnActionToolsTop).performClick();
        // The gallery opens only when saved photos exist (GalleryTest shows the toast otherwise),
        // so its start shows the save reached the folder the gallery reads.
        menu.findViewById(R.id.btnGalleryMenu).performClick();
        assertEquals(PhotoGalleryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, TestSupport.clearSavedPhotos());
    }

    @Test
    public void onALaterLaunchAResultAdThatFailsStillOpensTheEditor() throws Exception {
        TestSupport.grantStorage();
        // Turning off the first-launch flag and forcing coin flips high sends the editor start
        // through the ad-first path.
        PreferenceUtils.putBoolean("OPEN_FIRST_APP", false);
        TestSupport.coinLandsHigh(true);
        try {
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            PhotoEditorActivity editor = collage(menu, 2);
            assertEquals(2, ((ViewGroup) editor.findViewById(R.id.managerCollage)).getChildCount());
            // The menu's window must not be left with FLAG_NOT_TOUCHABLE once the ad attempt is
            // over.
            assertTrue(TestSupport.touchable(menu));
        } finally {
            // coinLandsHigh swaps the random source on a shared singleton, so it is restored even
            // when an assertion fails; otherwise later tests would inherit it.
            TestSupport.coinLandsHigh(false);
        }
    }

    @Test
    public void thePickerRefusesFewerPhotosThanTheMinimum() throws Exception {
        photoOnDevice("a.jpg", Color.RED);
        photoOnDevice("b.jpg", Color.BLUE);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Discards anything the menu started during setup, so that next() inside pick reads the
        // picker's intent.
        shadowOf(menu).getNextStartedActivity();
        menu.findViewById(R.id.btnCollageMenu).performClick();
        // Only one photo, at position 1, is tapped, so pick presses Done and the picker must
        // refuse it.
        ChoosePhotoOnDeviceActivity picker = pick(menu, 1);
        assertFalse(picker.isFinishing());
        assertEquals("Pick at least 2 photos", ShadowToast.getTextOfLatestToast());
    }
}
