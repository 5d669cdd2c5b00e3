/*
 * Lists the saved photos from MenuActivity.listSavedPhotos in a grid, keeping paths for the
 * thumbnails and File objects for the detail screen in two lists of the same order. On each resume
 * the static RELOAD flag decides whether the folder is read again, and the screen closes when
 * nothing is left.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.Adapter.ImageGridAdapter;
import com.PrilaTra.picturegridcollage.AllTab.ToolsTop;
import com.PrilaTra.picturegridcollage.AppConstants;
import com.PrilaTra.picturegridcollage.listener.CloseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the saved photos; a tap opens them in PhotoDetailActivity at that photo.
 */
public class PhotoGalleryActivity extends BaseActivity implements CloseListener, AdapterView.OnItemClickListener {
    /**
     * Set after a photo is deleted, so the list is read again when this screen comes back.
     */
    public static boolean RELOAD = false;
    /**
     * Same order as photoPaths; loadPhotos refills both together, so one position indexes both.
     */
    private final ArrayList<File> photoFiles = new ArrayList<>();
    private final List<String> photoPaths = new ArrayList<>();
    /**
     * Wraps photoPaths itself, so refilling that list and notifying is enough to update the grid.
     */
    private ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ToolsTop toolsTop = new ToolsTop(this);
        toolsTop.setCloseListener(this);
        toolsTop.getActionButton().setVisibility(View.GONE);
        toolsTop.setTitle(getString(R.string.text_gallery));
        GridView gridPhotoGallery = (GridView) findViewById(R.id.gridPhotoGallery);
        adapter = new ImageGridAdapter(this, photoPaths);
        gridPhotoGallery.setAdapter(adapter);
        gridPhotoGallery.setOnItemClickListener(this);
        // Cleared here because onCreate loads anyway, so a stale flag does not cause a second load
        // in the onResume that follows.
        RELOAD = false;
        loadPhotos();
    }

    private void loadPhotos() {
        photoFiles.clear();
        photoPaths.clear();
        File[] files = MenuActivity.listSavedPhotos();
        // A null array leaves both lists empty and the grid blank.
        if (files != null) {
            for (File file : files) {
                photoFiles.add(file.getAbsoluteFile());
                photoPaths.add(file.getAbsolutePath());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (RELOAD) {
            RELOAD = false;
            loadPhotos();
            // An emptied gallery closes instead of showing a blank grid.
            if (photoFiles.isEmpty()) {
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtra(AppConstants.IMAGE_PHOTO_GALLERY_SELECT_KEY, photoPaths.get(position));
        // Passes a copy of the list, so the detail screen gets the files as they are now; File is
        // Serializable, so the list fits in the extra.
        intent.putExtra(AppConstants.PHOTO_GALLERY_LIST_KEY, new ArrayList<>(photoFiles));
        startActivity(intent);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onActionRequested() {
    }
}
