/*
 * Fills the text editor's font strip with one item per typeface in the fonts asset folder and
 * applies the chosen one through a FontListener. The constructor binds the views and starts an
 * async load: onBackground creates the typefaces and inflates a clickable item for each, and
 * onComplete adds the strip to the container. Each click callback shares selectedItem and the
 * on/off colours to highlight one item at a time. Tapping the highlighted item again clears the
 * highlight and resets the EditText to the default typeface.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.picturegridcollage.Listener.EditorListener;
import com.PrilaTra.picturegridcollage.Listener.FontListener;
import com.CustomLib.Callback.AsyncCallback;
import com.CustomLib.Callback.BackgroundTask;
import com.CustomLib.Callback.TaskCallback;
import com.CustomLib.Callback.TouchCallback;
import com.CustomLib.Util.LibUtils;
import com.CustomLib.Util.LogUtils;
import com.CustomLib.Util.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class TabFont
{
    /**
     * Log tag for the font names written during loading.
     */
    private final String tag = "TabFont";

    @BindView(R.id.containerListFont)
    LinearLayout containerListFont;

    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;

    private ArrayList<Typeface> typefaces;
    private TextEditorActivity activity;
    private EditText editText;
    private EditorListener listener;
    /**
     * Item currently highlighted, or null when no font is chosen; all click callbacks share it.
     */
    private LinearLayout selectedItem;
    private FontListener fontListener;
    private BackgroundTask loadTask;

    /**
     * Text colours for the highlighted item and for all others, read once from resources.
     */
    private int onColor;
    private int offColor;

    /**
     * The colours are read and the views bound before populateFontList, because the loader and
     * click handlers use both.
     */
    public TabFont(TextEditorActivity activity, EditText editText, FontListener fontListener) {
        this.activity = activity;
        this.editText = editText;
        this.fontListener = fontListener;
        this.selectedItem = null;
        this.onColor = ResourceUtils.getColor(activity, R.color.colorOnTabStyleTextEditor);
        this.offColor = ResourceUtils.getColor(activity, R.color.colorOffTabStyleTextEditor);
        setListener(activity);
        ButterKnife.bind(this, activity);
        populateFontList();
    }

    /**
     * Only a real change has an effect, and the EditorListener hears about GONE only.
     */
    public void setTabVisibility(int visibility) {
        if (rootTabFont.getVisibility() != visibility) {
            rootTabFont.setVisibility(visibility);
            if (listener != null && visibility == View.GONE)
                listener.onTabHidden();
        }
    }

    private void populateFontList(){
        LibUtils.getInstance().runAsync(new AsyncCallback()
        {
            LinearLayout horizontalLayout;
            @Override
            public void onBackground(boolean isBackground)
            {
                // The typeface list is rebuilt on every call before the item count is read, so
                // size always matches the list just loaded.
                loadTypefaces();
                int size = typefaces.size();
                LayoutInflater inflater = LayoutInflater.from(activity);
                horizontalLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
                for (int i = 0; i < size; i++) {
                    final LinearLayout fontItem = (LinearLayout) inflater.inflate(R.layout.item_font, null);
                    TextView txtFont = fontItem.findViewById(R.id.txtFont);
                    final Typeface currTypeface = typefaces.get(i);
                    txtFont.setTypeface(currTypeface);
                    LibUtils.getInstance().setOnClick(fontItem, new TouchCallback()
                    {
                        @Override
                        public void onTouch(View whichView, MotionEvent ev)
                        {
                            // With no FontListener, clicks neither highlight an item nor change
                            // the font.
                            if (fontListener != null) {
                                if (selectedItem != null) {
                                    TextView previousTxt = selectedItem.findViewById(R.id.txtFont);
                                    previousTxt.setTextColor(offColor);
                                    // Tapping the selected font again clears the selection
                                    if (selectedItem == whichView) {
                                        selectedItem = null;
                                        editText.setTypeface(Typeface.DEFAULT);
                                        return;
                                    }
                                }
                                // The click is registered on fontItem, so whichView is the item
                                // layout itself, and the equality check above compares it with the
                                // previous item.
                                selectedItem = (LinearLayout) whichView;
                                TextView newTxt = selectedItem.findViewById(R.id.txtFont);
                                newTxt.setTextColor(onColor);
                                // Selecting goes through the FontListener, whereas clearing sets
                                // Typeface.DEFAULT on the EditText directly.
                                fontListener.onFontSelected(currTypeface);
                            }
                        }
                    });
                    horizontalLayout.addView(fontItem);
                }
            }

            @Override
            public void onComplete(BackgroundTask task)
            {
                // The strip is attached only after every item is built.
                containerListFont.addView(horizontalLayout);
            }
        }, new TaskCallback()
        {
            @Override
            public void onTaskCreated(BackgroundTask task)
            {
                loadTask = task;
            }
        });
    }

    /**
     * When listing the fonts folder throws IOException, the exception is logged and the list stays
     * empty, so no items are built.
     */
    private void loadTypefaces(){
        typefaces = new ArrayList<>();
        Typeface currTypeface;
        try {
            for (String typefaceName : activity.getAssets().list("fonts")) {
                currTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + typefaceName);
                typefaces.add(currTypeface);
                // Each font file name is logged at error level with the tab's tag.
                LogUtils.error(tag, "FONT NAME: " + typefaceName);
            }
        }catch (IOException e)
        {
            e.printStackTrace();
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

    public boolean hideTab()
    {
        if (rootTabFont.getVisibility() == View.VISIBLE)
        {
            setTabVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /**
     * Cancels the font load if its task has been created; earlier calls do nothing.
     */
    public void cancelLoading()
    {
        if(loadTask != null)
            loadTask.cancel(true);
    }
}
