/*
 * Collects a mini part-time listing (name, description, price, category and up to six photos) and
 * posts it as one multipart request. initData builds the form, restores a saved draft when the
 * "isSave" preference is set, and wires the price, category and photo screens; each of those
 * returns through onActivityResult, which writes the choice into the shared views or the photos
 * list. Pressing back sets needSave, so onStop writes the draft; submitPost checks the form,
 * uploads, and onResponse finishes through clearDraft on success. The price and category views
 * double as state: submitPost reads the placeholder text to detect an unset value.
 */
package com.selnetix.community.ui.activity.service.miniparttime;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ImageInfoPhoto;
import com.selnetix.community.model.PhotoData;
import com.selnetix.community.model.PlaceDraft;
import com.selnetix.community.ui.adapter.PhotoGridAdapter;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.PhotoPickActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.LogUtils;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ImageCompressor;
import com.selnetix.community.ui.utils.DraftUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.widget.EnterEmojiLayout;
import com.selnetix.community.ui.widget.SensitiveWordChecker;
import com.selnetix.community.ui.widget.SimpleTextWatcher;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布迷你兼职：名称、描述、价格、分类和图片
 */
public class MiniPartTimeAddActivity extends BaseActivity {

    /**
     * Caps the photo count; openPhotoPicker works out 6 - photos.size() and shows the limit toast
     * instead of the picker once the result is 0 or less.
     */
    public static final int MAX_PHOTOS = 6;
    /**
     * These two codes, plus priceRequestCode and typeRequestCode, must stay distinct because
     * onActivityResult chooses its branch by comparing the request code with each in turn.
     */
    public static final int REQUEST_PICK_PHOTOS = 1003;
    public static final int REQUEST_PREVIEW_PHOTOS = 1007;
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.comment)
    EditText mcomment;
    @BindView(R.id.send)
    ImageButton send;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.emojiLayout)
    LinearLayout emojiLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.popEmoji)
    CheckBox popEmoji;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.emojiKeyboardIndicator)
    LinearLayout emojiKeyboardIndicator;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.selectEmoji)
    ImageView selectEmoji;
    @BindView(R.id.selectMonkey)
    ImageView selectMonkey;
    @BindView(R.id.selectMonkeyDivideLine)
    View selectMonkeyDivideLine;
    @BindView(R.id.selectZhongqiu)
    ImageView selectZhongqiu;
    @BindView(R.id.selectMonkeyDivideLine1)
    View selectMonkeyDivideLine1;
    @BindView(R.id.emojiKeyboardLayout)
    LinearLayout emojiKeyboardLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Shared by the grid adapter, the draft and the upload: the adapter gets this same list, so
     * every change here must be followed by notifyDataSetChanged to show up.
     */
    private ArrayList<PhotoData> photos = new ArrayList<PhotoData>();
    PhotoGridAdapter adapter;
    private String draftComment = null;
    private ImageCompressor imageCompressor = new ImageCompressor(this);
    private EditText inputEdit;
    private ImageSize imageSize;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Set to true only by the back button in onViewClicked; onStop writes the draft only when it
     * is true, so finishing after a successful post leaves the draft untouched.
     */
    private boolean needSave;
    /**
     * Read from the "isSave" preference in initData; when true, loadDraft fills the form.
     */
    private boolean hasDraft;
    private EnterEmojiLayout emojiInput;
    /**
     * The values 90 and 80 differ from 1003 and 1007, which keeps the result branches apart.
     */
    private int priceRequestCode = 90;
    private int typeRequestCode = 80;
    private String priceText;
    /**
     * Category id from the category screen or the draft; sent as "category" and returned to the
     * caller as "handClass".
     */
    private int typeId;
    private String goodName;
    private String goodDes;
    private File[] imageFiles;
    private PlaceDraft draft = new PlaceDraft();
    private MenuItem menuItem;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mini_add);
        hideKeyboard();
        tvTitle.setText("发布迷你兼职");
        tvRight.setText("发布");
        // The "pushssave" file holds only the "isSave" flag here: onStop sets it to true after
        // saving a draft, and clearDraft sets it to false after a successful post.
        prefs = getSharedPreferences("pushssave", 0);
        prefsEditor = prefs.edit();
        hasDraft = prefs.getBoolean("isSave", false);
        bottomLayout.setVisibility(View.GONE);

        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MiniPartTimeAddActivity.this, MiniPartTimePriceActivity.class);
                startActivityForResult(intent, priceRequestCode);
            }
        });
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MiniPartTimeAddActivity.this, MiniPartTimeTypeActivity.class);
                startActivityForResult(intent, typeRequestCode);
            }
        });

        // Square thumbnail size taken from the px_124 dimension.
        int imageSizePx = (int) getResources().getDimension(R.dimen.px_124);
        imageSize = new ImageSize(imageSizePx, imageSizePx);
        emojiInput = new EnterEmojiLayout(this, null);
        inputEdit = emojiInput.editText;
        if (draftComment != null) {
            inputEdit.setText(draftComment);
        }
        // Runs after emojiInput is created because loadDraft also writes the description into
        // inputEdit.
        if (hasDraft) {
            loadDraft();
        }

        // The adapter shows one cell per photo plus the add cell tested for in the click handler.
        adapter = new PhotoGridAdapter(this, photos);
        gridView.setAdapter(adapter);
        adapter.setData(photos);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the cell after the last photo is the "add" button
                if (position == getPhotoCount()) {
                    openPhotoPicker();

                } else {
                    // Opening the preview passes every photo URI as a string together with the
                    // tapped index; with needEdit set, the preview can delete photos and returns
                    // their URIs under "mDelUrls".
                    Intent intent = new Intent(MiniPartTimeAddActivity.this, ImagePagerActivity.class);
                    ArrayList<String> uris = new ArrayList<String>();
                    for (PhotoData photoData : photos) {
                        uris.add(photoData.getUri().toString());
                    }
                    intent.putExtra("mArrayUri", uris);
                    intent.putExtra("mPagerPosition", position);
                    intent.putExtra("needEdit", true);
                    startActivityForResult(intent, REQUEST_PREVIEW_PHOTOS);
                }
            }
        });

        // Returning false leaves the touch unconsumed, so the grid still handles scrolling and
        // item clicks.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps goodName equal to the trimmed name. The toast fires only when the trimmed length
        // is exactly 20; this watcher never shortens the text.
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                goodName = etName.getText().toString().trim();
                if (goodName.length() == 20) {
                    Toast.makeText(MiniPartTimeAddActivity.this, "名称不能超过20个字符", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Same pattern for the description, warning at exactly 600 trimmed characters.
        mcomment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                goodDes = mcomment.getText().toString().trim();
                if (goodDes.length() == 600) {
                    Toast.makeText(MiniPartTimeAddActivity.this, "描述不能超过600个字符", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // requestFocus returns true when the name field takes focus, which keeps the bottom layout
        // hidden; the description field is tried only if the name field refuses focus.
        if (etName.requestFocus()) {
            bottomLayout.setVisibility(View.GONE);
        } else if (mcomment.requestFocus()) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Also decides which grid position is the add cell: with 2 photos, positions 0 and 1 open the
     * preview and position 2 opens the picker.
     */
    private int getPhotoCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * The picker gets the full MAX_PHOTOS limit and the current selection rather than the number
     * of free slots, because its result replaces the whole list in onActivityResult.
     */
    private void openPhotoPicker() {
        int mNumber = MAX_PHOTOS - photos.size();
        if (mNumber <= 0) {
            showErrorToast(String.format("最多能添加%d张图片", MAX_PHOTOS));
        } else {
            Intent intent = new Intent(this, PhotoPickActivity.class);
            intent.putExtra("EXTRA_MAX",
                    MAX_PHOTOS);
            ArrayList<ImageInfoPhoto> mPicked = new ArrayList<>();
            for (PhotoData photoData : photos) {
                mPicked.add(photoData.getmImageinfo());
            }
            intent.putExtra("EXTRA_PICKED", mPicked);
            startActivityForResult(intent, REQUEST_PICK_PHOTOS);
        }
    }

    /**
     * Copies the saved fields into the views and appends the saved photos. A stored price of 0
     * brings back the "输入价格" placeholder, which submitPost treats as no price; a price of 35 is
     * shown as "35".
     */
    private void loadDraft() {
        draft = DraftUtils.load(this);
        if (!draft.isEmpty()) {
            etName.setText(draft.getGoodName());
            mcomment.setText(draft.getGoodDes());
            inputEdit.setText(draft.getGoodDes());
            photos.addAll(draft.getPhotos());
            if (draft.getPrice() == 0) {
                tvPrice.setText("输入价格");
            } else {
                tvPrice.setText(draft.getPrice() + "");
            }
            tvType.setText(draft.getTypeName());
            typeId = draft.getType();
        }
    }

    @Override
    protected void onStop() {
        // Integer division by 100 when storing the price drops any remainder: a parsed value of
        // 1250 is saved as 12.
        if (needSave) {
            draft.setGoodName(etName.getText().toString());
            draft.setGoodDes(mcomment.getText().toString());
            // the placeholder "输入价格" parses as 0, no price
            draft.setPrice(FormatUtils.parseCentsInt(tvPrice.getText().toString()) / 100);
            draft.setTypeName(tvType.getText().toString());
            draft.setType(typeId);
            draft.setPhotos(photos);
            DraftUtils.save(this, draft);
            // commit writes the flag at once, so the next initData finds hasDraft true.
            prefsEditor.putBoolean("isSave", true).commit();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result replaces the list: it is cleared, then each picked path is compressed
        // into a file that is paired with its picker info. If any compression throws, the loop
        // stops there, the photos added so far stay, and a toast is shown.
        if (requestCode == REQUEST_PICK_PHOTOS) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    photos.clear();
                    ArrayList<ImageInfoPhoto> picked = (ArrayList<ImageInfoPhoto>) data.getSerializableExtra("data");
                    for (ImageInfoPhoto localMedia : picked
                    ) {
                        Uri source = Uri.parse(localMedia.path);
                        File file = imageCompressor.compress(source, this);
                        photos.add(new PhotoData(file, localMedia));
                    }
                } catch (Exception e) {
                    showErrorToast("缩放图片失败");
                }
                // Needed even on failure, because the list was already cleared or partly rebuilt.
                adapter.notifyDataSetChanged();
            } else {
                // A cancelled picker keeps the current photos.
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_PREVIEW_PHOTOS) {
            if (resultCode == Activity.RESULT_OK) {
                // Each deleted URI is matched by string against every photo's URI, then the grid
                // is refreshed.
                ArrayList<String> uris = data.getStringArrayListExtra("mDelUrls");

                for (String uri : uris) {
                    for (int j = 0; j < photos.size(); j++) {
                        if (photos.get(j).getUri().toString().equals(uri)) {
                            photos.remove(j);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == priceRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The price is shown exactly as returned, and submitPost later sends this
                // displayed text.
                priceText = data.getStringExtra("price");
                tvPrice.setText(priceText);
            }
        } else if (requestCode == typeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Defaults to 0 when the category screen returns no "type" extra.
                typeId = data.getIntExtra("type", 0);
                String typeName = data.getStringExtra("name");
                tvType.setText(typeName);
            }
        } else {
            // Any other request code goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Checks run in this order: name, description, price placeholder, category placeholder, then
     * sensitive words. The first failure stops the post; every check except the last shows its own
     * toast. The placeholders are compared literally, so the layout text must stay "输入价格" and
     * "选择分类".
     */
    private void submitPost() {
        RequestParams params = new RequestParams();
        if ("".equals(etName.getText().toString().trim())) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(mcomment.getText().toString().trim())) {
            Toast.makeText(this, "描述不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("输入价格".equals(tvPrice.getText().toString())) {
            Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("选择分类".equals(tvType.getText().toString())) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SensitiveWordChecker.containsSensitiveWords(this, mcomment.getText().toString().trim())) {
            return;
        }

        // Name and description are sent trimmed, and the price is sent as the displayed text.
        params.put("content", mcomment.getText().toString().trim());
        params.put("category", typeId);
        params.put("name", etName.getText().toString().trim());
        params.put("price", tvPrice.getText().toString() + "");
        // The array matches the photo count. With no photos the loop does nothing, and the check
        // below stops the request.
        imageFiles = new File[photos.size()];
        try {
            for (int i = 0; i < photos.size(); i++) {

                // Paths come from each photo's URI. If one lookup throws, nothing is sent.
                File imgFile = new File(FileUtils.getPathFromUri(this, photos.get(i).getUri()));
                imageFiles[i] = imgFile;
            }
            params.put("images", imageFiles);

        } catch (FileNotFoundException e) {
            LogUtils.e("" + e);
            showErrorToast("图片读取失败");
            return;
        }
        // The no-photo check comes after the form is built, so an empty list still passes the
        // earlier checks and only fails here.
        if (photos.size() == 0) {
            Toast.makeText(MiniPartTimeAddActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
        } else {
            showLoading(this, "正在发表迷你兼职...");
            // A repeatable entity lets the body be sent again on a retry. Turning off the JSON
            // streamer keeps the body as a multipart form, which carries the image files.
            params.setHttpEntityIsRepeatable(true);
            params.setUseJsonStreamer(false);
            // The URL is also passed as the tag, and onResponse compares requestUrl with the same
            // constant.
            postRequest(ApiEndpoints.craftEventRootUrl, params, ApiEndpoints.craftEventRootUrl);
        }
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String requestUrl, int cache_strategy, Object extraData) throws JSONException {
        DisplayUtils.setSoftInputVisible(this, emojiInput.editText, false);
        dismissLoading();
        if (requestUrl.equals(ApiEndpoints.craftEventRootUrl)) {
            if (statusCode == 0) {
                Intent intent = new Intent();
                intent.putExtra("TYPE", 1);
                intent.putExtra("handClass", typeId);
                setResult(Activity.RESULT_OK, intent);
                showSuccessToast("发表成功");
                clearDraft();
            } else {
                handleResponseError(statusCode, response);
            }
        }
    }

    /**
     * Resets the flag so the next visit starts with an empty form, then finishes. needSave is
     * still false on this path, so onStop does not save the draft again.
     */
    private void clearDraft() {
        prefsEditor.putBoolean("isSave", false);
        prefsEditor.commit();
        emojiInput.reset();
        photos.clear();
        finish();
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                // The back button finishes without asking for confirmation; onStop saves the draft.
                DisplayUtils.setSoftInputVisible(MiniPartTimeAddActivity.this, emojiInput.editText, false);
                needSave = true;
                finish();
                break;
            case R.id.right_LL:
                submitPost();
                break;
        }
    }
}
