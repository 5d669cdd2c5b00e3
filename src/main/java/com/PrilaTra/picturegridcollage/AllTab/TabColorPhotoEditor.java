/*
 * Keeps the photo editor's colour tab in step with the activity: colours picked from the palette
 * adapter or from the colour-picker dialog are both stored in selectedColor and passed straight to
 * activity.applyColor. The constructor binds the tab's views from the activity layout and hooks
 * the choose button to onTouch, which opens the dialog. Visibility changes go through
 * setTabVisibility, which tells the EditorListener when the tab becomes GONE. releaseAdapter hands
 * cleanup to the ColorAdapter.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.picturegridcollage.Adapter.ColorAdapter;
import com.PrilaTra.picturegridcollage.Listener.EditorListener;
import com.CustomLib.Callback.TouchCallback;
import com.CustomLib.Util.LibUtils;
import com.CustomLib.Util.ResourceUtils;
import com.ColorPicker.ColorPickerDialog;

public class TabColorPhotoEditor implements ColorAdapter.ColorAdapterListener, TouchCallback
{
    /**
     * Last colour chosen through either the palette or the dialog; it seeds the dialog only when
     * the dialog is first created.
     */
    private int selectedColor = -1;

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private ColorAdapter adapter;
    private ColorPickerDialog colorPicker;
    private PhotoEditorActivity activity;
    private EditorListener listener;

    /**
     * Binding uses the activity's views, so its layout must already contain the three bound ids.
     * After that, the button routes to onTouch and palette picks route to onColorSelected.
     */
    public TabColorPhotoEditor(PhotoEditorActivity activity)
    {
        this.activity = activity;
        ButterKnife.bind(this, activity);
        int color = ResourceUtils.getColor(activity, R.color.colorBackgroundTab);
        rootTabColor.setBackgroundColor(color);
        LibUtils.getInstance().setOnClick(btnChooseColorTextEditor, this);
        adapter = new ColorAdapter(activity, containerListColor);
        adapter.setListener(this);
    }

    /**
     * Nothing happens when the visibility is unchanged, and onTabHidden fires only for GONE, not
     * for INVISIBLE.
     */
    public void setTabVisibility(int visibility)
    {
        if (rootTabColor.getVisibility() != visibility)
        {
            rootTabColor.setVisibility(visibility);
            if (listener != null && visibility == View.GONE)
                listener.onTabHidden();
        }
    }

    public EditorListener getListener()
    {
        return listener;
    }

    public void setListener(EditorListener listener)
    {
        this.listener = listener;
    }

    public void showColorPicker(Context context, int color)
    {
        // The dialog is created once and reused afterwards
        if (colorPicker == null)
        {
            // The color argument is used only here, on first creation; later calls reopen the same
            // dialog with its own state, so palette picks made in between do not update it.
            selectedColor = color;
            colorPicker = new ColorPickerDialog(context, selectedColor);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener()
            {
                @Override
                public void onColorChanged(int color)
                {
                    selectedColor = color;
                    activity.applyColor(color);
                }
            });
        }
        colorPicker.show();
    }

    /**
     * Opens the picker with the most recent colour, although an existing dialog ignores that
     * value.
     */
    @Override
    public void onTouch(View view, MotionEvent ev)
    {
        showColorPicker(activity, selectedColor);
    }

    @Override
    public void onColorSelected(int colorCode)
    {
        selectedColor = colorCode;
        activity.applyColor(colorCode);
    }

    /**
     * Returns true only when it actually hid a visible tab, so the caller can tell whether
     * anything changed.
     */
    public boolean hideTab()
    {
        if (rootTabColor.getVisibility() == View.VISIBLE)
        {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void releaseAdapter()
    {
        if (adapter != null)
            adapter.release();
    }
}
