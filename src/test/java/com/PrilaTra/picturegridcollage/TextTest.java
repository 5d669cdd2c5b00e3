/*
 * Tests the text editor that adds captions to a collage. Text typed there, with a chosen font and
 * colour, comes back to the photo editor as a sticker, and tapping the selected font a second time
 * restores the default. The font strip is built asynchronously, so fonts waits until its container
 * holds the strip before returning it.
 */
package com.PrilaTra.picturegridcollage;

import static com.PrilaTra.picturegridcollage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.MenuActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.TextEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

    private static ViewGroup fonts(TextEditorActivity textEditor) throws InterruptedException {
        textEditor.findViewById(R.id.btnFontTextEditor).performClick();
        ViewGroup container = (ViewGroup) textEditor.findViewById(R.id.containerListFont);
        // The container gets exactly one child, the strip of font cells, once the background work
        // posts it.
        idleUntil(() -> container.getChildCount() == 1);
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void textComesBackAsASticker() throws Exception {
        TestSupport.grantStorage();
        PhotoEditorActivity editor = CollageTest.collage(Robolectric.buildActivity(MenuActivity.class).setup().get(), 2);
        editor.findViewById(R.id.btnTextEditor).performClick();
        TextEditorActivity textEditor = TestSupport.<TextEditorActivity>next(editor).get();
        // Done with empty text must show a toast and keep the editor open.
        textEditor.findViewById(R.id.btnActionToolsTop).performClick();
        assertFalse(textEditor.isFinishing());
        assertEquals(textEditor.getString(R.string.message_empty_text), ShadowToast.getTextOfLatestToast());

        EditText text = (EditText) textEditor.findViewById(R.id.editTextInput);
        text.setText("Hello");
        fonts(textEditor).getChildAt(1).performClick();
        textEditor.findViewById(R.id.btnColorTextEditor).performClick();
        ((ViewGroup) textEditor.findViewById(R.id.containerListColor)).getChildAt(41).performClick();
        assertEquals(0xFF2196F3, text.getCurrentTextColor());
        textEditor.findViewById(R.id.btnActionToolsTop).performClick();
        assertTrue(textEditor.isFinishing());
        // Hands the finished text back to the photo editor, which adds it to the sticker view.
        CollageTest.returnResult(editor, textEditor);

        Bitmap sticker = TestSupport.draw(editor.findViewById(R.id.sticker_view));
        int textPixels = 0;
        for (int x = 0; x < sticker.getWidth(); x++) {
            for (int y = 0; y < sticker.getHeight(); y++) {
                // Only exact colour matches count, and anti-aliased edge pixels blend with the
                // background, so the test asks for a minimum rather than an exact number.
                textPixels += sticker.getPixel(x, y) == 0xFF2196F3 ? 1 : 0;
            }
        }
        // More than 50 matching pixels shows the text was drawn in its chosen colour.
        assertTrue(textPixels > 50);
    }

    @Test
    public void tappingTheSelectedFontAgainGoesBackToTheDefault() throws Exception {
        // Built directly, without a collage or an incoming intent.
        TextEditorActivity textEditor = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        EditText text = (EditText) textEditor.findViewById(R.id.editTextInput);
        ViewGroup fonts = fonts(textEditor);
        TextView second = (TextView) fonts.getChildAt(1).findViewById(R.id.txtFont);
        fonts.getChildAt(1).performClick();
        // assertSame: the input must use the very Typeface object of the tapped cell's preview.
        assertSame(second.getTypeface(), text.getTypeface());
        // The selected cell's label takes the tab's highlight colour.
        assertEquals(textEditor.getResources().getColor(R.color.colorOnTabStyleTextEditor), second.getCurrentTextColor());

        fonts.getChildAt(1).performClick();
        // A second tap on the same cell clears the choice back to Typeface.DEFAULT, and its label
        // turns white again.
        assertSame(Typeface.DEFAULT, text.getTypeface());
        assertEquals(Color.WHITE, second.getCurrentTextColor());
    }
}
