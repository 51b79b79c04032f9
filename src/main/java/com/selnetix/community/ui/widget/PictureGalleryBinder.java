/*
 * Finds the single-picture view and up to six grid views under a root once, sizes each grid view
 * to an itemWidth square, and on each setImages shows the urls in one or the other, hiding what is
 * unused. Each shown view gets an ImageGridTag, the shared click listener and a Glide load.
 */
package com.selnetix.community.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.ui.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a post's pictures to the views of a row or header: one picture goes to R.id.imageSingle,
 * more go to R.id.image0..image5 as squares of the given width.
 */
public class PictureGalleryBinder extends ImageGridView {

    private static final int[] imageIds = {R.id.image0, R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};

    private ImageView singleImage;
    private ImageView[] images = new ImageView[imageIds.length];
    private View.OnClickListener clickListener;

    public PictureGalleryBinder(View root, View.OnClickListener clickListener, DisplayUtils imageLoader, int itemWidth) {
        this.clickListener = clickListener;
        singleImage = (ImageView) root.findViewById(R.id.imageSingle);
        for (int i = 0; i < imageIds.length; i++) {
            images[i] = (ImageView) root.findViewById(imageIds[i]);
            // Missing grid ids stay null and are skipped later; a view without layout params keeps
            // its own size.
            if (images[i] != null) {
                ViewGroup.LayoutParams lp = images[i].getLayoutParams();
                if (lp != null) {
                    lp.width = itemWidth;
                    lp.height = itemWidth;
                }
            }
        }
    }

    @Override
    public void setImages(List<ImageInfo> infos) {
        ArrayList<String> urls = new ArrayList<String>();
        for (ImageInfo info : infos) {
            urls.add(info.getUrl());
        }
        // One url goes to the single view only if it exists; otherwise, and for two or more, the
        // grid is used: 4 urls show image0..image3 and hide image4 and image5, and urls past the
        // sixth are not shown.
        boolean single = urls.size() == 1 && singleImage != null;
        if (singleImage != null) {
            if (single) {
                bind(singleImage, urls, 0);
            } else {
                singleImage.setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < images.length; i++) {
            if (images[i] == null) {
                continue;
            }
            if (!single && i < urls.size()) {
                bind(images[i], urls, i);
            } else {
                images[i].setVisibility(View.GONE);
            }
        }
    }

    private void bind(ImageView view, ArrayList<String> urls, int position) {
        view.setVisibility(View.VISIBLE);
        // All views of one call share the same url list, so the pager opens at this view's index;
        // deleting is off.
        view.setTag(new ImageGridTag(urls, position, false));
        view.setOnClickListener(clickListener);
        if (view instanceof GifMarkImageView) {
            ((GifMarkImageView) view).setUrl(urls.get(position));
        }
        Glide.with(view.getContext()).load(urls.get(position))
                .placeholder(R.drawable.banner_image)
                .error(R.drawable.banner_image)
                .dontAnimate()
                .into(view);
    }
}
