/*
 * Feeds a grid with one square thumbnail per picked photo and a final "+" cell. With three photos
 * getCount is 4: positions 0 to 2 load each photo's uri through Glide, position 3 is the add cell,
 * and getItem returns null for it. Two view types keep recycled views apart, so a thumbnail
 * position is never handed the add TextView. setData swaps in another list and redraws.
 */
package com.selnetix.community.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnetix.community.model.PhotoData;

import java.util.ArrayList;

/**
 * Square thumbnails of the picked photos, followed by one "+" cell that the screen uses to pick
 * more (its position equals the photo count).
 */
public class PhotoGridAdapter extends BaseAdapter {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    private Activity activity;
    private ArrayList<PhotoData> photos;

    public PhotoGridAdapter(Activity activity, ArrayList<PhotoData> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    /**
     * The list is kept by reference, so later changes to it show only after a notify.
     */
    public void setData(ArrayList<PhotoData> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    private int photoCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public int getCount() {
        return photoCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < photoCount() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Everything past the photos is the add cell, including position 0 when the list is null
        // or empty.
        return position < photoCount() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_ADD) {
            if (convertView == null) {
                TextView add = new SquareTextView(activity);
                add.setText("+");
                add.setGravity(Gravity.CENTER);
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                add.setTextColor(Color.parseColor("#999999"));
                add.setBackgroundColor(Color.parseColor("#eeeeee"));
                convertView = add;
            }
            return convertView;
        }
        // The cast holds only because getViewTypeCount and getItemViewType keep recycled add cells
        // out of this branch.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new SquareImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A recycled image is loaded again every time; dontAnimate shows the image without a
        // transition.
        Glide.with(activity).load(photos.get(position).getUri()).dontAnimate().into(image);
        return image;
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Activity activity) {
            super(activity);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring with the width spec for both sides makes the height follow the column
            // width, so a 120px column gives a 120x120 cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class SquareTextView extends TextView {
        SquareTextView(Activity activity) {
            super(activity);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
