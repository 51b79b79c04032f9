/*
 * Lets the user edit an activity's description text and up to three photos, then returns both to
 * the caller as the activity result. Photo info from the "data" extra is compressed into PhotoData
 * entries in the photos list. That list backs the grid adapter, and the picker, the preview screen
 * and the done button all read it or rewrite it. Tapping the cell just past the last photo opens
 * the picker; tapping a photo opens the pager preview, and its deletions come back through
 * onActivityResult. The done button needs at least 30 characters before it returns the text and
 * the photo info list.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.model.ImageInfoPhoto;
import com.selnetix.community.model.PhotoData;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.PhotoPickActivity;
import com.selnetix.community.ui.adapter.PhotoGridAdapter;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ImageCompressor;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.ArrayList;

public class AddIntroduceActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.introduce)
    EditText introduce;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Cap on photos; openPhotoPicker refuses to open the picker once the list holds this many.
     */
    private static int maxPhotoCount = 3;
    public static final int REQUEST_PICK_PHOTO = 1003;
    public static final int REQUEST_PREVIEW_PHOTO = 1007;
    /**
     * Shared with the adapter; it is changed in place and then notifyDataSetChanged redraws the
     * grid.
     */
    private ArrayList<PhotoData> photos = new ArrayList<>();
    private ArrayList<ImageInfoPhoto> photoInfos;
    PhotoGridAdapter imageAdapter;
    private static int thumbSize = 160;
    private ImageCompressor imageCompressor = new ImageCompressor(this);
    private ImageSize imageSize;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_add_introduce);
        tvTitle.setText("活动介绍");
        tvRight.setText("完成");
        hideKeyboard();
        initIntroduce();
        photoInfos = (ArrayList<ImageInfoPhoto>) getIntent().getSerializableExtra("data");
        imageAdapter = new PhotoGridAdapter(AddIntroduceActivity.this, photos);
        gridView.setAdapter(imageAdapter);
        imageAdapter.setData(photos);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the photo count is the slot just past the last photo: with 2
                // photos, position 2 opens the picker, while 0 and 1 open the preview at that
                // photo.
                if (position == getPhotoCount()) {
                    openPhotoPicker();
                } else {
                    // The pager gets every photo URI as a string plus the tapped index; the
                    // deletions it returns are matched against these same URI strings.
                    Intent intent = new Intent(AddIntroduceActivity.this, ImagePagerActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    for (PhotoData data : photos) {
                        list.add(data.getUri().toString());
                    }
                    intent.putExtra("mArrayUri", list);
                    intent.putExtra("mPagerPosition", position);
                    intent.putExtra("needEdit", true);
                    startActivityForResult(intent, REQUEST_PREVIEW_PHOTO);
                }
            }
        });
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the grid still scrolls and
                // delivers item clicks.
                return false;
            }
        });
    }

    private void initIntroduce() {
        photoInfos = (ArrayList<ImageInfoPhoto>) getIntent().getSerializableExtra("data");
        // Each entry's path is parsed as a URI and compressed to a file. If any compression
        // throws, the loop stops, the photos added so far stay, and an error toast is shown.
        try {
            photos.clear();
            for (ImageInfoPhoto uri : photoInfos) {
                Uri uris = Uri.parse(uri.path);
                File file = imageCompressor.compress(uris, this);
                photos.add(new PhotoData(file, uri));
            }
        } catch (Exception e) {
            showErrorToast("缩放图片失败");
        }
        introduce.setText(getIntent().getStringExtra("introduce"));
        introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text reaches 1000 characters; the text is not shortened
                // here.
                if (s.length() >= 1000) {
                    Toast.makeText(AddIntroduceActivity.this, "字数不能超过1000字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private int getPhotoCount() {
        // Treats a null list as empty, so the picker slot sits at position 0.
        return photos == null ? 0 : photos.size();
    }

    private void openPhotoPicker() {
        // Remaining slots: 3 allowed minus 2 present leaves 1. At 0 or below, only the limit toast
        // is shown.
        int selectedNum = maxPhotoCount - photos.size();
        if (selectedNum <= 0) {
            showErrorToast(String.format("最多能添加%d张图片", maxPhotoCount));
        } else {
            Intent intent = new Intent(this, PhotoPickActivity.class);
            // The picker gets the full cap and the current selection, not the remaining count, and
            // its result replaces the whole list in onActivityResult.
            intent.putExtra("EXTRA_MAX", maxPhotoCount);
            ArrayList<ImageInfoPhoto> srcPhotos = new ArrayList<>();
            for (PhotoData imageData : photos) {
                srcPhotos.add(imageData.getmImageinfo());
            }
            intent.putExtra("EXTRA_PICKED", srcPhotos);
            startActivityForResult(intent, REQUEST_PICK_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_PHOTO) {
            if (resultCode == RESULT_OK) {
                try {
                    // The picker's returned list replaces the grid contents entirely; each photo
                    // is recompressed from its path, as in initIntroduce.
                    photos.clear();
                    photoInfos = (ArrayList<ImageInfoPhoto>) data.getSerializableExtra("data");
                    for (ImageInfoPhoto uri : photoInfos) {
                        Uri uris = Uri.parse(uri.path);
                        File file = imageCompressor.compress(uris, this);
                        photos.add(new PhotoData(file, uri));
                    }
                } catch (Exception e) {
                    showErrorToast("缩放图片失败");
                }
                imageAdapter.notifyDataSetChanged();
            } else if (resultCode != RESULT_CANCELED) {
                // Any non-OK result other than a cancel from the picker empties the grid.
                photos.clear();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            if (resultCode == RESULT_OK) {
                // Each URL the pager reports as deleted is removed from photos by comparing URI
                // strings.
                ArrayList<String> mDelUrls = data.getStringArrayListExtra("mDelUrls");
                for (String url : mDelUrls) {
                    for (int i = 0; i < photos.size(); i++) {
                        if (photos.get(i).getUri().toString().equals(url)) {
                            photos.remove(i);
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // Below 30 characters no result is set and the screen stays open.
                if (introduce.getText().toString().length() < 30) {
                    Toast.makeText(AddIntroduceActivity.this, "字数不能小于30字", Toast.LENGTH_SHORT).show();
                } else {
                    // Rebuilds the photo info from the current photos, so picks and deletions are
                    // included; the caller reads the "introduce" and "data" extras.
                    photoInfos = new ArrayList<>();
                    for (PhotoData photo : photos) {
                        photoInfos.add(photo.getmImageinfo());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("introduce",introduce.getText().toString());
                    intent.putExtra("data",photoInfos);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

}
