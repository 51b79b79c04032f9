/*
 * Displays a list of image addresses one per page, loading each with Glide, and keeps a
 * "current/total" title in step with the pager. urls is the single source for the adapter, the
 * title and deletion, so a delete removes from urls, records the entry in delUrls, then refreshes
 * the pager and title; removing the last image closes the screen.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：pages through "mArrayUri" (image URLs or URIs) from "mPagerPosition". With "needEdit"
 * the shown image can be deleted; the deleted ones go back as "mDelUrls" with RESULT_OK.
 */
public class ImagePagerActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * urls is a copy of the extra that deletes shrink; delUrls collects every removed entry across
     * deletes.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private ArrayList<String> delUrls = new ArrayList<>();
    private ImageAdapter adapter = new ImageAdapter();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        List<String> list = (List<String>) getIntent().getSerializableExtra("mArrayUri");
        if (list != null) {
            urls.addAll(list);
        }
        // Without "needEdit" the right button is hidden, so nothing can be deleted.
        if (getIntent().getBooleanExtra("needEdit", false)) {
            tvRight.setText("删除");
        } else {
            rightLL.setVisibility(View.GONE);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // showTitle runs after the jump so the title is right even when no page change is
        // reported, as at position 0; position 2 of five images reads "3/5".
        viewPager.setCurrentItem(getIntent().getIntExtra("mPagerPosition", 0));
        showTitle();
    }

    private void showTitle() {
        tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + urls.size());
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                if (urls.isEmpty()) {
                    return;
                }
                // Removes the shown entry and records it: with urls [a, b, c] on page 1, delUrls
                // gets b and urls becomes [a, c].
                delUrls.add(urls.remove(viewPager.getCurrentItem()));
                // The result is reset on each delete with the whole delUrls list, so however the
                // screen closes afterwards the caller gets every deletion.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("mDelUrls", delUrls));
                // Deleting the only remaining image closes the screen at once, with the result
                // already set.
                if (urls.isEmpty()) {
                    finish();
                    return;
                }
                // The pager then re-creates its pages from the shortened urls, and showTitle reads
                // the position it settles on.
                adapter.notifyDataSetChanged();
                showTitle();
                break;
        }
    }

    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            // The string goes to Glide as is, so a web URL or a local URI both work; banner_image
            // shows while loading and on failure.
            Glide.with(ImagePagerActivity.this).load(urls.get(position))
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds every page after a delete.
            return POSITION_NONE;
        }
    }
}
