/*
 * Binds the colour tab's views from the text editor's layout and fills its row with ColorAdapter
 * swatches. A swatch tap and a colour from the picker dialog both end in onColorSelected, which
 * sets the EditText's text colour; TextEditorActivity later reads that colour when it renders the
 * text. releaseAdapter is called from the activity's onDestroy to drop the swatches and their
 * listener.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.picturegridcollage.Adapter.ColorAdapter;
import com.CustomLib.Callback.TouchCallback;
import com.CustomLib.Util.LibUtils;
import com.CustomLib.Util.ResourceUtils;
import com.ColorPicker.ColorPickerDialog;

/**
 * Colour tab of the text editor: preset swatches and the picker dialog colour the text.
 */
public class TabColor implements ColorAdapter.ColorAdapterListener, TouchCallback
{
    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private final TextEditorActivity activity;
    private final EditText editText;
    private ColorAdapter adapter;
    private ColorPickerDialog colorPicker;

    public TabColor(TextEditorActivity activity, EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
        // Views are found in the activity's own view tree, so activity_text_editor must already be
        // set as the content.
        ButterKnife.bind(this, activity);
        rootTabColor.setBackgroundColor(ResourceUtils.getColor(activity, R.color.colorBackgroundTab));
        // The picker button reports to onTouch through the TouchCallback interface.
        LibUtils.getInstance().setOnClick(btnChooseColorTextEditor, this);
        adapter = new ColorAdapter(activity, containerListColor);
        adapter.setListener(this);
    }

    public void setTabVisibility(int visibility)
    {
        rootTabColor.setVisibility(visibility);
    }

    @Override
    public void onTouch(View view, MotionEvent ev)
    {
        // The dialog is created once and reused, starting at the text's colour.
        if (colorPicker == null)
        {
            colorPicker = new ColorPickerDialog(activity, editText.getCurrentTextColor());
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener()
            {
                @Override
                public void onColorChanged(int color)
                {
                    // Picker colours take the same path as swatch taps.
                    onColorSelected(color);
                }
            });
        }
        colorPicker.show();
    }

    @Override
    public void onColorSelected(int colorCode)
    {
        editText.setTextColor(colorCode);
    }

    public void releaseAdapter()
    {
        adapter.release();
    }
}
