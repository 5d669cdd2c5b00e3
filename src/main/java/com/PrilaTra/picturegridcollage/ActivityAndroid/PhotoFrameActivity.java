/*
 * Shows one thumbnail for each entry of the frame asset folder, and on a tap remembers that frame
 * and opens the device photo chooser. When the chooser returns a path, the path and the remembered
 * FrameItem go back to the caller as the result and the screen closes; a cancelled chooser leaves
 * the grid open.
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
import com.PrilaTra.picturegridcollage.data.FrameItem;
import com.PrilaTra.picturegridcollage.listener.CloseListener;
import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the frames of the assets folder frame/; a tap asks for one photo and returns it with the
 * frame (FRAME_PATH_KEY, FRAME_SELECTED_KEY).
 */
public class PhotoFrameActivity extends BaseActivity implements CloseListener, AdapterView.OnItemClickListener {
    /**
     * Matched in onActivityResult to pick out the chooser's reply.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    /**
     * Filled in the same loop as the thumbnails, so a grid position indexes the matching frame.
     */
    private final List<FrameItem> frames = new ArrayList<>();
    /**
     * Set on a tap and read when the chooser returns; null until a frame is tapped.
     */
    private FrameItem selectedFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ToolsTop toolsTop = new ToolsTop(this);
        toolsTop.setCloseListener(this);
        // Hidden because onActionRequested does nothing here.
        toolsTop.getActionButton().setVisibility(View.GONE);
        toolsTop.setTitle(getString(R.string.text_frame));
        List<String> thumbnails = new ArrayList<>();
        try {
            // Frames are numbered from 1 up to the count of entries in the folder, so 12 entries
            // give FrameItem 1 to 12; if listing throws, the grid stays empty.
            for (int i = 1; i <= getAssets().list(AppConstants.FRAME_FOLDER).length; i++) {
                FrameItem frame = new FrameItem(i);
                frames.add(frame);
                thumbnails.add(frame.getAssetUri());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        GridView gridFrame = (GridView) findViewById(R.id.gridFrame);
        gridFrame.setAdapter(new ImageGridAdapter(this, thumbnails));
        gridFrame.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedFrame = frames.get(position);
        Intent intent = new Intent(this, ChoosePhotoOnDeviceActivity.class);
        intent.putExtra("KEY_ACTION", 1);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            Intent result = new Intent();
            // The chooser's result extra is passed on under FRAME_PATH_KEY, together with the
            // Serializable frame.
            result.putExtra(AppConstants.FRAME_PATH_KEY, data.getStringExtra("KEY_PATH_IMAGE_RESULT"));
            result.putExtra(AppConstants.FRAME_SELECTED_KEY, selectedFrame);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onActionRequested() {
    }
}
