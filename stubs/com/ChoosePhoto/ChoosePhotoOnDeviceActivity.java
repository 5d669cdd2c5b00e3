// Stand-in for the photo picker library's screen: lists the image files on the device's external
// storage with thumbnails. KEY_ACTION 0: tick up to KEY_LIMIT_MAX_IMAGE photos, Done returns them in
// the order ticked as KEY_DATA_RESULT (fewer than KEY_LIMIT_MIN_IMAGE is refused with a message).
// KEY_ACTION 1: one tap returns that photo as KEY_PATH_IMAGE_RESULT. Back returns nothing.
package com.ChoosePhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ChoosePhotoOnDeviceActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif"};
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> ticked = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int action;
    private int maxImages;
    private int minImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getIntExtra("KEY_ACTION", 0);
        maxImages = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", Integer.MAX_VALUE);
        minImages = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        findPhotos(Environment.getExternalStorageDirectory());
        Collections.sort(photos);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.DKGRAY);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> onDone());
        done.setVisibility(action == 0 ? View.VISIBLE : View.GONE);
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return photoCell(photos.get(position));
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void findPhotos(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory() && !name.startsWith(".")) {
                findPhotos(file);
            } else {
                for (String extension : IMAGE_EXTENSIONS) {
                    if (name.endsWith(extension)) {
                        photos.add(file.getAbsolutePath());
                        break;
                    }
                }
            }
        }
    }

    private View photoCell(String path) {
        FrameLayout cell = new FrameLayout(this);
        cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        ImageView thumbnail = new ImageView(this);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap(BitmapFactory.decodeFile(path, options));
        cell.addView(thumbnail);
        int order = ticked.indexOf(path);
        if (order >= 0) {
            TextView tick = new TextView(this);
            tick.setText(String.valueOf(order + 1));
            tick.setTextColor(Color.WHITE);
            tick.setBackgroundColor(0xFF1565C0);
            tick.setGravity(Gravity.CENTER);
            cell.addView(tick, new FrameLayout.LayoutParams(60, 60));
        }
        return cell;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        if (action == 1) {
            setResult(RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", path));
            finish();
        } else if (ticked.contains(path)) {
            ticked.remove(path);
        } else if (ticked.size() < maxImages) {
            ticked.add(path);
        } else {
            Toast.makeText(this, "At most " + maxImages + " photos", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    private void onDone() {
        if (ticked.size() < minImages) {
            Toast.makeText(this, "Pick at least " + minImages + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("KEY_DATA_RESULT", ticked));
        finish();
    }
}
