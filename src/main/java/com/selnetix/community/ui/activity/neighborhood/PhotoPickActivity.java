package com.selnetix.community.ui.activity.neighborhood;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.model.ImageInfoPhoto;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 选择图片：the phone's pictures in a grid. Extras "EXTRA_MAX" (most pictures) and "EXTRA_PICKED"
 * (already chosen). Returns RESULT_OK with the whole selection as "data"
 * (ArrayList<ImageInfoPhoto>, path = the picture's content URI).
 */
public class PhotoPickActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.grid_view)
    GridView gridView;

    private int max;
    private ArrayList<ImageInfoPhoto> photos = new ArrayList<>();
    private ArrayList<ImageInfoPhoto> picked = new ArrayList<>();
    private PhotoAdapter adapter = new PhotoAdapter();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        tvTitle.setText("选择图片");
        max = getIntent().getIntExtra("EXTRA_MAX", 6);
        ArrayList<ImageInfoPhoto> old = (ArrayList<ImageInfoPhoto>) getIntent().getSerializableExtra("EXTRA_PICKED");
        if (old != null) {
            picked.addAll(old);
        }
        loadPhotos();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageInfoPhoto photo = photos.get(position);
                int index = indexOf(photo.path);
                if (index >= 0) {
                    picked.remove(index);
                } else if (picked.size() >= max) {
                    showErrorToast(String.format("最多能添加%d张图片", max));
                } else {
                    picked.add(photo);
                }
                adapter.notifyDataSetChanged();
                showCount();
            }
        });
        showCount();
    }

    private void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
            photos.add(new ImageInfoPhoto(uri, id));
        }
        cursor.close();
    }

    private int indexOf(String path) {
        for (int i = 0; i < picked.size(); i++) {
            if (picked.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void showCount() {
        tvRight.setText("完成(" + picked.size() + "/" + max + ")");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                setResult(RESULT_OK, new Intent().putExtra("data", picked));
                finish();
                break;
        }
    }

    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_photo_pick, parent, false);
            }
            ImageInfoPhoto photo = photos.get(position);
            Glide.with(PhotoPickActivity.this).load(photo.path)
                    .placeholder(R.drawable.banner_image)
                    .centerCrop()
                    .into((ImageView) convertView.findViewById(R.id.iv_photo));
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_check);
            // The grid item takes the taps, not the box.
            check.setClickable(false);
            check.setFocusable(false);
            check.setChecked(indexOf(photo.path) >= 0);
            return convertView;
        }
    }
}
