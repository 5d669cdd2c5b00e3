/*
 * Lets the user type text and style it with a font tab and a colour tab, which change the EditText
 * directly. On the action button the text is drawn with the field's typeface, size and colour into
 * a bitmap just large enough to hold it, saved as PNG, and RESULT_OK is returned so
 * PhotoEditorActivity can load it as a sticker. Only one of the two tabs is visible at a time.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.AllTab.TabColor;
import com.PrilaTra.picturegridcollage.AllTab.TabFont;
import com.PrilaTra.picturegridcollage.AllTab.ToolsTop;
import com.PrilaTra.picturegridcollage.AppConstants;
import com.PrilaTra.picturegridcollage.Listener.EditorListener;
import com.PrilaTra.picturegridcollage.Listener.FontListener;
import com.PrilaTra.picturegridcollage.listener.CloseListener;
import com.CustomLib.utils.FileUtils;
import com.CustomLib.utils.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text with a font and a colour; the action button writes it as a picture to
 * AppConstants.TEMP_TEXT_EDITOR_PATH for the photo editor to add as a sticker.
 */
public class TextEditorActivity extends BaseActivity implements EditorListener, FontListener, CloseListener, View.OnClickListener {
    private EditText editText;
    private TabFont tabFont;
    private TabColor tabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        ToolsTop toolsTop = new ToolsTop(this);
        toolsTop.setCloseListener(this);
        toolsTop.getActionButton().setText(R.string.text_done);
        editText = (EditText) findViewById(R.id.editTextInput);
        // TabFont also gets this activity as its FontListener, so a chosen typeface arrives in
        // onFontSelected.
        tabFont = new TabFont(this, editText, this);
        tabColor = new TabColor(this, editText);
        findViewById(R.id.btnFontTextEditor).setOnClickListener(this);
        findViewById(R.id.btnColorTextEditor).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the font and colour buttons use this listener, so any other id means the colour
        // button, and exactly one tab ends up visible.
        boolean font = view.getId() == R.id.btnFontTextEditor;
        tabFont.setTabVisibility(font ? View.VISIBLE : View.GONE);
        tabColor.setTabVisibility(font ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    @Override
    public void onTabHidden() {
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onActionRequested() {
        String text = editText.getText().toString();
        // Text that is empty or only whitespace is refused with a toast and the screen stays open.
        if (text.trim().isEmpty()) {
            ToastUtils.show(R.string.message_empty_text);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(editText.getTypeface());
        // getTextSize is in pixels, so the picture matches the size of the text on screen.
        paint.setTextSize(editText.getTextSize());
        paint.setColor(editText.getCurrentTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured advance rounded up plus one pixel; height is descent minus ascent,
        // since ascent is negative. For ascent -37.2, descent 9.8 and width 120.3 this gives 122
        // by 47 pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // A baseline at -ascent puts the top of the tallest glyphs at y 0; the rest of the
        // ARGB_8888 bitmap stays transparent.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        FileUtils.createFolder(AppConstants.IMAGE_SAVE_FOLDER);
        try (FileOutputStream out = new FileOutputStream(AppConstants.TEMP_TEXT_EDITOR_PATH)) {
            // PNG keeps the transparent background; the quality value is ignored for this lossless
            // format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The result is set only after the write succeeds; on IOException the error is printed
            // and the screen stays open.
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabFont.cancelLoading();
        tabColor.releaseAdapter();
    }
}
