// Stand-in for the collage library's ManagerCollage: lays the photos out as a grid of cells
// (columns = ceil(sqrt(cells))), one photo a cell, each scaled to fill its cell.
package com.MyCollage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ManagerCollage extends ViewGroup {
    private static final int GAP = 4;
    private int cells;

    public ManagerCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollage(List<String> photoPaths, int cellCount) {
        removeAllViews();
        cells = cellCount;
        for (int i = 0; i < cellCount && i < photoPaths.size(); i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(i), options));
            addView(cell);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (cells == 0) {
            return;
        }
        int columns = (int) Math.ceil(Math.sqrt(cells));
        int rows = (cells + columns - 1) / columns;
        int cellWidth = (right - left - GAP) / columns;
        int cellHeight = (bottom - top - GAP) / rows;
        for (int i = 0; i < getChildCount(); i++) {
            int x = GAP + (i % columns) * cellWidth;
            int y = GAP + (i / columns) * cellHeight;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth - GAP, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight - GAP, MeasureSpec.EXACTLY));
            getChildAt(i).layout(x, y, x + cellWidth - GAP, y + cellHeight - GAP);
        }
    }
}
