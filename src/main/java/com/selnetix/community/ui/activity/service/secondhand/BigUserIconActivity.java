/*
 * Loads one image url from the start intent into a single view and closes when that view is
 * tapped.
 */
package com.selnetix.community.ui.activity.service.secondhand;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

/**
 * Shows a user's avatar full size. Extra "icon" is the avatar url; a tap closes the screen.
 */
public class BigUserIconActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_big_user_icon);
        // The banner drawable shows while loading and if the load fails; dontAnimate shows the
        // result without a fade.
        Glide.with(this).load(getIntent().getStringExtra("icon")).placeholder(R.drawable.banner_image)
                .error(R.drawable.banner_image).dontAnimate().into(ivIcon);
    }

    /**
     * Bound to the image itself, which is the only tap target.
     */
    @OnClick(R.id.iv_icon)
    public void onViewClicked(View view) {
        finish();
    }
}
