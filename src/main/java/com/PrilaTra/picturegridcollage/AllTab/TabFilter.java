/*
 * Builds a horizontal strip of filter thumbnails from the assets and tracks which filter bitmap is
 * staged, committed and shown on the editor's ImageView. Construction binds the views, sizes the
 * strip from the screen height and starts an async load: onBackground inflates one item per filter
 * asset and onComplete attaches the strip. Tapping an item notifies the FilterListener and stages
 * selectedBitmap into filteredBitmap; hideFilterList then commits it through confirmFilter. The
 * seek bar maps progress 0..100 onto the ImageView's image alpha 0..255.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.picturegridcollage.AppConstants;
import com.PrilaTra.picturegridcollage.Other.DeviceMetrics;
import com.PrilaTra.picturegridcollage.Listener.FilterListener;
import com.CustomLib.Callback.AsyncCallback;
import com.CustomLib.Callback.BackgroundTask;
import com.CustomLib.Callback.TaskCallback;
import com.CustomLib.Callback.TouchCallback;
import com.CustomLib.Callback.UiCallback;
import com.CustomLib.Util.LibUtils;
import com.CustomLib.Util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class TabFilter implements SeekBar.OnSeekBarChangeListener, TouchCallback
{
    /**
     * Decoded once from a drawable resource at construction; resetFilter rescales it to replace
     * both working bitmaps.
     */
    private Bitmap originalBitmap;
    /**
     * Current filter bitmap: set from outside through setSelectedBitmap and cleared when the
     * original item is tapped.
     */
    private Bitmap selectedBitmap;
    /**
     * Staged copy of selectedBitmap taken on each item tap. confirmFilter shows it when it is
     * non-null, and setFilterListVisibility uses it to decide where the seek bar starts.
     */
    private Bitmap filteredBitmap;

    /**
     * Thumbnails are square: initViews sets both item sides to listHeight.
     */
    private int itemHeight;
    private int itemWidth;
    private int listHeight;
    /**
     * Strip height as a percentage of screen height; on a 1920 px screen this gives 192 px.
     */
    private float scalePercent = 10f;
    /**
     * Only resetFilter sets this, and isUnchanged reads it.
     */
    private boolean modified = false;

    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;

    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;

    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;

    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;

    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;

    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;

    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;

    @BindView(R.id.listFilter)
    LinearLayout listFilter;

    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;

    private FilterListener listener;
    private ImageView imageView;
    private PhotoEditorActivity activity;
    private BackgroundTask loadTask;

    /**
     * setListener(activity) relies on PhotoEditorActivity being a FilterListener. The fields are
     * assigned before initViews because the async load and click handlers read activity.
     */
    public TabFilter(PhotoEditorActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
        this.originalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        setListener(activity);
        initViews();
    }

    /**
     * Binding goes through the window's decor view, so every filter view must be in the activity's
     * window. The seek bar starts INVISIBLE and appears only after a filter item is tapped.
     */
    private void initViews() {
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        LibUtils.getInstance().setOnTouch(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        listHeight = (int) (DeviceMetrics.screenHeight / 100f * scalePercent);
        listFilter.getLayoutParams().height = listHeight;
        itemHeight = listHeight;
        itemWidth = itemHeight;
        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemHeight;
        layoutSeekBar.setVisibility(View.INVISIBLE);
        loadFilterList();
    }

    /**
     * onBackground builds the items into a detached horizontalLayout, and onComplete attaches it
     * to listFilter. The strip therefore appears only once every item has been inflated, while the
     * thumbnails fill in as Glide delivers them.
     */
    private void loadFilterList(){
        LibUtils.getInstance().runAsync(new AsyncCallback() {
            LinearLayout horizontalLayout;
            @Override
            public void onBackground(boolean isBackground) {
                // When the asset listing fails, countFilters returns 0; onComplete still hides the
                // spinner and attaches an empty strip.
                int size = countFilters();
                horizontalLayout = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout, null);
                // Filter ids start at 1 to match the asset file names
                for (int i = 0; i < size; i++) {
                    RelativeLayout itemView = (RelativeLayout) View.inflate(activity, R.layout.item_filter_mainactivity, null);
                    bindFilterClick(itemView, i + 1);
                    horizontalLayout.addView(itemView);
                    // This is called after addView, so itemView already has layout params from
                    // horizontalLayout when the Glide callback resizes it.
                    loadFilterThumbnail(itemView, i + 1);
                }
            }

            @Override
            public void onComplete(BackgroundTask task) {
                // The spinner is hidden and faded out before the strip fades in.
                loadingListFilter.setVisibility(View.GONE);
                loadingListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
                listFilter.addView(horizontalLayout);
                listFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            }
        }, new TaskCallback()
        {
            @Override
            public void onTaskCreated(BackgroundTask task)
            {
                // This keeps the task handle so that cancelLoading can stop a load that has not
                // finished.
                loadTask = task;
            }
        });
    }

    /**
     * Requests the numbered PNG from the asset filter folder at full size, then sizes the
     * thumbnail, background, selection overlay and item to the square item size.
     */
    private void loadFilterThumbnail(RelativeLayout itemView, int filterID){
        LibUtils.getInstance().runOnUi(new UiCallback()
        {
            @Override
            public void run()
            {
                //LOAD THUMBNAIL
                final ImageView filterImage = itemView.findViewById(R.id.image_frame);
                final ImageView selected = itemView.findViewById(R.id.image_selected);
                final ImageView iconCheck = itemView.findViewById(R.id.image_icon_check);
                final LinearLayout bgThumb = itemView.findViewById(R.id.image_bg);
                Glide.with(activity)
                        .load(Uri.parse("file:///android_asset/filter/filter" + filterID + ".png"))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                            {
                                // The bitmap is scaled to the square item size; with a 192 px
                                // strip each thumbnail is 192 by 192.
                                Bitmap frameBitmap = LibUtils.getInstance().scaleBitmap(resource, itemHeight, itemHeight);
                                filterImage.getLayoutParams().width = itemWidth;
                                filterImage.getLayoutParams().height = itemHeight;
                                filterImage.setImageBitmap(frameBitmap);
                                bgThumb.getLayoutParams().width = itemWidth;
                                bgThumb.getLayoutParams().height = itemHeight;
                                selected.getLayoutParams().width = itemWidth;
                                selected.getLayoutParams().height = itemHeight;
                                itemView.getLayoutParams().width = itemWidth;
                                itemView.getLayoutParams().height = itemHeight;
                                // The check icon is 25% of the item width, for example 48 px for a
                                // 192 px item, and starts hidden.
                                int iconSize = (int) (itemWidth / 100f * 25f);
                                iconCheck.getLayoutParams().width = iconSize;
                                iconCheck.getLayoutParams().height = iconSize;
                                iconCheck.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable)
                            {
                                // On failure the item keeps its inflated layout with no thumbnail.
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
        });

    }

    /**
     * Each item captures its own 1-based filterID, and the work runs through runOnUi because it
     * touches layoutSeekBar.
     */
    private void bindFilterClick(RelativeLayout itemView, final int filterID){
        LibUtils.getInstance().setOnClick(itemView, new TouchCallback()
        {
            @Override
            public void onTouch(View whichView, MotionEvent ev)
            {
                LibUtils.getInstance().runOnUi(new UiCallback()
                {
                    @Override
                    public void run()
                    {
                        // The listener runs before the copy below, so a bitmap it stores through
                        // setSelectedBitmap is the one that gets staged. With no listener the tap
                        // still stages whatever selectedBitmap holds.
                        if(listener != null)
                            listener.onFilterSelected(filterID);
                        // The picked filter is what closing the list confirms.
                        filteredBitmap = selectedBitmap;
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * The number of entries in the filter asset folder sets how many items are built; an
     * IOException is logged and counts as zero filters.
     */
    private int countFilters(){
        try {
            return activity.getAssets().list(AppConstants.FILTER_FOLDER).length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void setListener(FilterListener listener)
    {
        this.listener = listener;
    }

    /**
     * The progress is written to the image alpha and echoed as text; with no ImageView nothing
     * changes, not even the label.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if(imageView != null){
            // Seek bar runs 0..100, image alpha 0..255
            int alpha = (int) (progress * 2.55f);
            LogUtils.debug("PHOTOFILTER", "ALPHA: " + alpha);
            // The cast truncates: progress 50 gives alpha 127, and setSeekProgress turns 127 back
            // into 49.
            imageView.setImageAlpha(alpha);
            txtAlphaFilter.setText("" + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onTouch(View whichView, MotionEvent touch)
    {
        // Tapping the original item clears both bitmaps, so the next confirmFilter marks the
        // filter as not applied.
        if(whichView.getId() == R.id.filterOriginal){
            filteredBitmap = selectedBitmap = null;
            activity.setFilterApplied(false);
            layoutSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Commits the staged bitmap to the ImageView and refreshes the activity preview, or reports no
     * filter when nothing is staged. Either way the filter list is then hidden.
     */
    private void confirmFilter(){
        if(filteredBitmap == null) {
            activity.setFilterApplied(false);
        }else{
            selectedBitmap = filteredBitmap;
            imageView.setImageBitmap(filteredBitmap);
            activity.refreshPreview();
            activity.setFilterApplied(true);
        }
        setFilterListVisibility(View.GONE);
    }

    /**
     * Wide photos are scaled to the item width, keeping their aspect ratio. For example, a
     * 1000x800 photo with 192 px items gives a height of 192*800/1000 = 153. A null or narrower
     * photo is set as is.
     */
    public void setBackgroundPreview(final Bitmap photo) {
        LibUtils.getInstance().runOnUi(new UiCallback()
        {
            @Override
            public void run()
            {
                if(photo != null && photo.getWidth() > itemWidth){
                    int height = itemWidth * photo.getHeight() / photo.getWidth();
                    Bitmap scaleBitmap = LibUtils.getInstance().scaleBitmap(photo, height, itemWidth);
                    bgOriginFilter.setImageBitmap(scaleBitmap);
                }else {
                    bgOriginFilter.setImageBitmap(photo);
                }
            }
        });
    }

    /**
     * Acts only while the list is visible; the return value tells the caller whether the list was
     * closed and its choice committed.
     */
    public boolean hideFilterList(){
        if(layoutListFilter.getVisibility() == View.VISIBLE){
            confirmFilter();
            return true;
        }
        return false;
    }

    /**
     * The visibility check runs before posting, so repeated calls with the current state do
     * nothing. Only becoming VISIBLE fades the list in and resyncs the seek bar.
     */
    public void setFilterListVisibility(final int visibility){
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            LibUtils.getInstance().runOnUi(new UiCallback()
            {
                @Override
                public void run()
                {
                    layoutListFilter.setVisibility(visibility);
                    if(visibility == View.VISIBLE){
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(animation);
                        if(imageView != null){
                            if(filteredBitmap != null){
                                // SeekBar.setProgress fires onProgressChanged when the value
                                // changes, so this also writes the alpha back to the ImageView.
                                setSeekProgress(imageView.getImageAlpha());
                            }else {
                                // With no filter staged, the bar starts at the midpoint: 127.5 /
                                // 2.55 gives progress 50.
                                setSeekProgress(127.5f);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * This reverses the 2.55 mapping; the cast truncates, so a fractional result rounds down.
     */
    private void setSeekProgress(float alpha) {
        int progress = (int) (alpha / 2.55f);
        LogUtils.debug("PHOTOFILTER","PROGRESS: " + progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    /**
     * Only acts when a filter is staged. Both bitmaps are replaced by one scaled copy of
     * originalBitmap at the staged bitmap's size, and the tab is marked modified.
     */
    public void resetFilter(){
        if(filteredBitmap != null){
            filteredBitmap = selectedBitmap = Bitmap.createScaledBitmap(originalBitmap, filteredBitmap.getWidth(), filteredBitmap.getHeight(), true);
            modified = true;
        }
    }

    public void setSelectedBitmap(Bitmap selectedBitmap)
    {
        this.selectedBitmap = selectedBitmap;
    }

    public Bitmap getSelectedBitmap(){
        return selectedBitmap;
    }

    /**
     * False only after resetFilter has replaced a staged filter.
     */
    public boolean isUnchanged(){
        return !modified;
    }

    public Bitmap getOriginalBitmap(){
        return originalBitmap;
    }

    /**
     * Cancels the thumbnail-list load if runAsync has created its task; has no effect before then.
     */
    public void cancelLoading()
    {
        if(loadTask != null)
            loadTask.cancel(true);
    }
}
