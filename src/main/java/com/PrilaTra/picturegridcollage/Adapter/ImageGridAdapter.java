/*
 * Binds each string of the given list to an ImageView of full column width and fixed height, loads
 * it with Glide, and shows a placeholder until the image arrives.
 */
package com.PrilaTra.picturegridcollage.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.PrilaTra.picture.grid.collage.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Square thumbnails of images (file paths or asset URIs) for a grid, loaded through Glide.
 */
public class ImageGridAdapter extends ArrayAdapter<String> {
    private final int size;

    public ImageGridAdapter(Context context, List<String> images) {
        // Resource id 0 because getView builds its own views; the list is held, not copied, so
        // callers change it and call notifyDataSetChanged.
        super(context, 0, images);
        // 100 dp in pixels, for example 300 at density 3.0.
        size = (int) (100 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Recycled views keep their layout and scale type; only new ones are set up.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Calling into on a recycled view replaces its earlier Glide request, so the cell ends
        // with the image for this position.
        Glide.with(getContext()).load(getItem(position)).placeholder(R.drawable.mylibsutil_bg_null).into(imageView);
        return imageView;
    }
}
