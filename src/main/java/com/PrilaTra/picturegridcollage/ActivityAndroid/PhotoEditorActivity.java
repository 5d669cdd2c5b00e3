/*
 * Builds the editing screen from the intent: the EditorMode extra decides whether ManagerCollage
 * lays out the picked photos or photoMain shows one decoded photo, with FrameView drawing a frame
 * over it in frame mode. The bottom buttons switch between the colour tab and the filter list, or
 * start TextEditorActivity, whose rendered text comes back as a sticker. Filters are asset bitmaps
 * put into the photoFilter overlay and shared with TabFilter, which also gets an unfiltered
 * snapshot for its preview. Saving draws mainView into a bitmap and writes it as JPEG, and
 * sessionId links the ads loaded in onCreate to their release in onDestroy.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.AllTab.TabColorPhotoEditor;
import com.PrilaTra.picturegridcollage.AllTab.TabFilter;
import com.PrilaTra.picturegridcollage.AllTab.ToolsTop;
import com.PrilaTra.picturegridcollage.AppConstants;
import com.PrilaTra.picturegridcollage.CustomViewAndroid.FrameView;
import com.PrilaTra.picturegridcollage.Listener.FilterListener;
import com.PrilaTra.picturegridcollage.data.FrameItem;
import com.PrilaTra.picturegridcollage.enums.EditorMode;
import com.PrilaTra.picturegridcollage.listener.CloseListener;
import com.CustomLib.AdHeight;
import com.CustomLib.utils.FileUtils;
import com.CustomLib.utils.ToastUtils;
import com.MyCollage.ManagerCollage;
import com.StickerView.ScaleImageView;
import com.StickerView.StickerView;
import com.StickerView.ZoomLayout;
import com.ads.AdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picked photos as a collage, or one photo (in a frame), with the colour, filter and text
 * tools; the action button saves the picture into AppConstants.ROOT_FOLDER_PATH.
 */
public class PhotoEditorActivity extends BaseActivity implements FilterListener, CloseListener, View.OnClickListener {
    /**
     * Request code of the text editor; onActivityResult only turns a result into a sticker when it
     * carries this code.
     */
    private static final int REQUEST_CODE_TEXT = 1003;

    @BindView(R.id.managerCollage)
    ManagerCollage managerCollage;
    @BindView(R.id.mainView)
    FrameLayout mainView;
    @BindView(R.id.photo_main)
    ScaleImageView photoMain;
    @BindView(R.id.photo_filter_overlay)
    ScaleImageView photoFilter;
    @BindView(R.id.layout_zoom_photo)
    ZoomLayout layoutZoom;
    @BindView(R.id.root_layout_sticker_view)
    RelativeLayout layoutRootSticker;
    @BindView(R.id.root_collage)
    FrameLayout rootCollage;
    @BindView(R.id.viewBackgroundCollage)
    RelativeLayout viewBackgroundCollage;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.frameView)
    FrameView frameView;
    @BindView(R.id.layoutLoadingAdsPhotoEditor)
    LinearLayout layoutLoadingAdsPhotoEditor;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;

    /**
     * Construction time in milliseconds, as text; the same value goes to MenuNative.loadAds and
     * AdsManager.destroyAds, so this screen's ads are released with it.
     */
    public final String sessionId = "" + System.currentTimeMillis();
    /**
     * Read once from the intent in onCreate and read again by refreshPreview to pick which view to
     * snapshot.
     */
    private EditorMode editorMode;
    private TabColorPhotoEditor tabColor;
    private TabFilter tabFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        // Fields are bound from the layout just set; ToolsTop and the tabs below also look up
        // views, so they must come after setContentView.
        ButterKnife.bind(this);
        ToolsTop toolsTop = new ToolsTop(this);
        toolsTop.setCloseListener(this);
        Intent intent = getIntent();
        editorMode = (EditorMode) intent.getSerializableExtra(AppConstants.TYPE_PHOTO_EDITOR_KEY);
        // A null mode (extra absent) and PHOTO_EDITOR both fall to the last branch and load the
        // single photo from PATH_FILE_EDITOR_KEY.
        if (editorMode == EditorMode.PHOTO_COLLAGE) {
            // With layoutZoom hidden, refreshPreview snapshots rootCollage instead.
            layoutZoom.setVisibility(View.GONE);
            // The grid style defaults to 1 when the extra is absent.
            managerCollage.setCollage(intent.getStringArrayListExtra(AppConstants.LIST_IMG_PICK_KEY),
                    intent.getIntExtra(AppConstants.GRID_STYLE_KEY, 1));
        } else if (editorMode == EditorMode.PHOTO_FRAME) {
            // BitmapFactory.decodeFile returns null for a path it cannot decode, which leaves
            // photoMain empty rather than failing.
            photoMain.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(AppConstants.PATH_FILE_FRAME_KEY)));
            try {
                // If the frame asset cannot be opened, the error is only printed and FrameView
                // goes on drawing nothing.
                frameView.setFrame((FrameItem) intent.getSerializableExtra(AppConstants.FRAME_SELECTED_KEY));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            photoMain.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(AppConstants.PATH_FILE_EDITOR_KEY)));
        }
        tabColor = new TabColorPhotoEditor(this);
        // TabFilter gets the overlay view, not the photo, so a filter sits on top of the picture.
        tabFilter = new TabFilter(this, photoFilter);
        findViewById(R.id.btnColorEditor).setOnClickListener(this);
        findViewById(R.id.btnFilterEditor).setOnClickListener(this);
        findViewById(R.id.btnTextEditor).setOnClickListener(this);
        MenuNative.loadAds(this, AdHeight.HEIGHT_100DP, layoutAds, sessionId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btnColorEditor:
            // Only one panel is open at a time: the filter list closes before the colour tab
            // shows, and the colour tab closes before the filter list shows.
            tabFilter.hideFilterList();
            tabColor.setTabVisibility(View.VISIBLE);
            break;
        case R.id.btnFilterEditor:
            tabColor.hideTab();
            // The preview is refreshed before the list appears, so its original tile matches the
            // picture as it is now.
            refreshPreview();
            tabFilter.setFilterListVisibility(View.VISIBLE);
            break;
        case R.id.btnTextEditor:
            startActivityForResult(new Intent(this, TextEditorActivity.class), REQUEST_CODE_TEXT);
            break;
        }
    }

    public void applyColor(int color) {
        viewBackgroundCollage.setBackgroundColor(color);
    }

    @Override
    public void onFilterSelected(int filterId) {
        // For filterId 3 the asset name ends in "/filter3" followed by PNG_EXTENSION. A missing
        // asset throws IOException, which is printed, and the overlay keeps its previous filter;
        // the stream is closed either way.
        try (InputStream stream = getAssets().open(AppConstants.FILTER_FOLDER + "/filter" + filterId + AppConstants.PNG_EXTENSION)) {
            Bitmap filter = BitmapFactory.decodeStream(stream);
            photoFilter.setImageBitmap(filter);
            // The same bitmap goes to the tab, whose getSelectedBitmap is what setFilterApplied
            // checks.
            tabFilter.setSelectedBitmap(filter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a selected filter (the original tile) the overlay is cleared.
     */
    public void setFilterApplied(boolean applied) {
        // Any other combination leaves the overlay as it is.
        if (!applied && tabFilter.getSelectedBitmap() == null) {
            photoFilter.setImageDrawable(null);
        }
    }

    /**
     * Gives the filter tab the current picture, without filter, for its original tile.
     */
    public void refreshPreview() {
        // Collage mode snapshots rootCollage; the other two modes snapshot layoutZoom.
        tabFilter.setBackgroundPreview(drawView(editorMode == EditorMode.PHOTO_COLLAGE ? rootCollage : layoutZoom));
    }

    private Bitmap drawView(View view) {
        // Needs a laid-out view, because Bitmap.createBitmap throws for a width or height of 0.
        // The bitmap is full size at 4 bytes a pixel, so a 1080 by 1080 view takes 4,665,600
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children into the bitmap as they look now.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled text editor leaves the stickers unchanged.
        if (requestCode == REQUEST_CODE_TEXT && resultCode == RESULT_OK) {
            // Reads back the PNG that TextEditorActivity wrote at TEMP_TEXT_EDITOR_PATH before it
            // returned RESULT_OK.
            stickerView.addSticker(BitmapFactory.decodeFile(AppConstants.TEMP_TEXT_EDITOR_PATH));
        }
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    /**
     * Saves the picture, with its filter, frame and stickers, as a new .jpg.
     */
    @Override
    public void onActionRequested() {
        FileUtils.createFolder(AppConstants.ROOT_FOLDER_PATH);
        // Named by the current time in milliseconds, so each save makes a new file rather than
        // overwriting one.
        File file = new File(AppConstants.ROOT_FOLDER_PATH, System.currentTimeMillis() + AppConstants.JPG_EXTENSION);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 drops any transparency; the toast is reached only when no
            // IOException was thrown.
            drawView(mainView).compress(Bitmap.CompressFormat.JPEG, 95, out);
            ToastUtils.show(R.string.message_photo_saved);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press tries the colour tab first and then the filter list; a true from hideTab
        // skips hideFilterList, and the screen leaves only when both calls return false.
        if (!tabColor.hideTab() && !tabFilter.hideFilterList()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the filter tab's work and removes the swatches and their listener before the ads
        // for this sessionId are destroyed.
        tabFilter.cancelLoading();
        tabColor.releaseAdapter();
        AdsManager.getInstance().destroyAds(sessionId);
    }
}
