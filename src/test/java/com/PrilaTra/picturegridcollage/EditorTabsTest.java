/*
 * Checks two editor tabs on a two-photo collage that CollageTest.collage builds before each test.
 * The colour tab sets the collage background, either from a palette cell or from a slider dialog.
 * The filter tab fills a strip in the background, lays a bitmap overlay over the picture and fades
 * it with a seek bar. Each tab is closed with the back key, and the checks after closing show
 * which choices outlive the tab.
 */
package com.PrilaTra.picturegridcollage;

import static com.PrilaTra.picturegridcollage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.MenuActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTabsTest {
    private PhotoEditorActivity editor;

    @Before
    public void openCollageOfTwo() throws Exception {
        TestSupport.grantStorage();
        editor = CollageTest.collage(Robolectric.buildActivity(MenuActivity.class).setup().get(), 2);
    }

    /**
     * Throws ClassCastException if the background is anything other than a plain ColorDrawable.
     */
    private int background() {
        return ((ColorDrawable) editor.findViewById(R.id.viewBackgroundCollage).getBackground()).getColor();
    }

    @Test
    public void colourTabColoursTheCollageBackground() {
        editor.findViewById(R.id.btnColorEditor).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rootTabColor).getVisibility());
        ((ViewGroup) editor.findViewById(R.id.containerListColor)).getChildAt(2).performClick();
        // Palette entries are stored without the leading #, so one is added before parsing.
        assertEquals(Color.parseColor("#" + AppConstants.COLOR_PALETTE[2]), background());

        editor.findViewById(R.id.btnChooseColorTextEditor).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The dialog's first content child holds the sliders; the one at index 2 is set to zero.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) sliders.getChildAt(2)).setProgress(0);
        // Masking with 0xFFFFFF drops the alpha byte, so only the red, green and blue bits are
        // compared.
        assertEquals(0x00E0E0, background() & 0xFFFFFF);

        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.rootTabColor).getVisibility());
    }

    @Test
    public void filterTabPutsAFilterOverThePicture() throws Exception {
        editor.findViewById(R.id.btnFilterEditor).performClick();
        // Runs the work the tab click posted to the main looper before the tab's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutListFilter).getVisibility());
        ViewGroup list = (ViewGroup) editor.findViewById(R.id.listFilter);
        // The strip is built off the main thread and posted back, so the test sleeps and idles
        // until the list holds it.
        idleUntil(() -> list.getChildCount() == 1);
        ViewGroup strip = (ViewGroup) list.getChildAt(0);
        // The strip is expected to hold four entries; the one at index 1 is tapped below.
        assertEquals(4, strip.getChildCount());

        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView overlay = (ImageView) editor.findViewById(R.id.photo_filter_overlay);
        assertEquals(0xFF42A5F5, ((BitmapDrawable) overlay.getDrawable()).getBitmap().getPixel(5, 5));
        View seekLayout = editor.findViewById(R.id.layoutSeekBar);
        assertEquals(View.VISIBLE, seekLayout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekBarAlphaFilter)).setProgress(40);
        // Progress 40 gives image alpha 102, that is 40 * 255 / 100 = 102.
        assertEquals(102, overlay.getImageAlpha());
        // The label shows the raw progress, not the alpha.
        assertEquals("40", ((TextView) editor.findViewById(R.id.txtAlphaFilter)).getText().toString());

        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.findViewById(R.id.layoutListFilter).getVisibility());
        assertTrue("the chosen filter stays", overlay.getDrawable() != null);

        editor.findViewById(R.id.btnFilterEditor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay's alpha must survive closing and reopening the tab rather than being reset.
        assertEquals("reopening keeps the filter's alpha", 102, overlay.getImageAlpha());
        editor.findViewById(R.id.filterOriginal).performClick();
        // INVISIBLE rather than GONE, so the seek bar row keeps its space in the layout while no
        // filter is chosen.
        assertEquals(View.INVISIBLE, seekLayout.getVisibility());
        assertNull(overlay.getDrawable());
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the original stays", overlay.getDrawable());
    }
}
