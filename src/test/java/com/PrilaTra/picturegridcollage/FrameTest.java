/*
 * Covers the frame flow. The menu starts the frame grid, a tapped frame starts the photo picker,
 * and the chosen photo comes back through the frame screen to the menu, which opens the editor.
 * Results are passed by hand with CollageTest.returnResult at each hop: first from the picker to
 * the frame screen, then from the frame screen to the menu. The second test repeats this path with
 * the ad branch forced and checks that it still ends in the editor.
 */
package com.PrilaTra.picturegridcollage;

import static com.PrilaTra.picturegridcollage.CollageTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;

import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.CustomLib.utils.PreferenceUtils;
import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.MenuActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {

    @Test
    public void aPickedPhotoIsShownInTheChosenFrame() throws Exception {
        TestSupport.photoOnDevice("photo.jpg", Color.RED);
        TestSupport.grantStorage();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnFrameMenu).performClick();
        PhotoFrameActivity frames = TestSupport.<PhotoFrameActivity>next(menu).get();
        GridView grid = (GridView) frames.findViewById(R.id.gridFrame);
        // The grid offers four frames; index 1 is used below.
        assertEquals(4, grid.getAdapter().getCount());

        grid.performItemClick(null, 1, 1);
        ChoosePhotoOnDeviceActivity picker = TestSupport.<ChoosePhotoOnDeviceActivity>next(frames).get();
        // Backing out of the picker gives a result with no photo.
        picker.onBackPressed();
        returnResult(frames, picker);
        // A pick without a photo must leave the frame screen open and start nothing from the menu.
        assertFalse(frames.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        grid.performItemClick(null, 1, 1);
        // next() inside pick reads the picker started by this second tap, because the first
        // picker's start was already consumed.
        returnResult(frames, CollageTest.pick(frames, 0));
        returnResult(menu, frames);
        PhotoEditorActivity editor = TestSupport.<PhotoEditorActivity>next(menu).get();
        Bitmap shown = TestSupport.draw(editor.findViewById(R.id.mainView));
        // Pixels two in from the left edge and three up from the bottom lie in the border and must
        // match the expected border colour, while the centre shows the red photo.
        TestSupport.assertColor(0xFF1976D2, shown.getPixel(2, shown.getHeight() / 2));
        TestSupport.assertColor(0xFF1976D2, shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 3));
        TestSupport.assertColor(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void onALaterLaunchAResultAdThatFailsStillOpensTheFrameEditor() throws Exception {
        TestSupport.photoOnDevice("photo.jpg", Color.RED);
        TestSupport.grantStorage();
        PreferenceUtils.putBoolean("OPEN_FIRST_APP", false);
        // Forces the ad branch as in CollageTest; the finally block restores a fair coin for later
        // tests.
        TestSupport.coinLandsHigh(true);
        try {
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            menu.findViewById(R.id.btnFrameMenu).performClick();
            PhotoFrameActivity frames = TestSupport.<PhotoFrameActivity>next(menu).get();
            ((GridView) frames.findViewById(R.id.gridFrame)).performItemClick(null, 0, 0);
            returnResult(frames, CollageTest.pick(frames, 0));
            returnResult(menu, frames);
            // The editor must still be started, and the menu left touchable, after the ad attempt.
            assertEquals(PhotoEditorActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(TestSupport.touchable(menu));
        } finally {
            TestSupport.coinLandsHigh(false);
        }
    }
}
