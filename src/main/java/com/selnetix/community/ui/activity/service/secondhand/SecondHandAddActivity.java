/*
 * Collects a second-hand listing (name, description, price, category and up to six photos) and
 * posts it as a form request with the images attached. Price and category come from sub-activities
 * started for a result, and photos come from a picker and a pager preview; onActivityResult routes
 * each result by its request code and updates the labels or the photo list. The photos list is
 * handed to PhotoGridAdapter and changed in place, so each change is followed by
 * notifyDataSetChanged. A draft is written in onStop only after the left title button sets
 * shouldSaveDraft, and the "isSave" flag in the "pushssave" preferences makes the next initData
 * restore it. A successful publish response clears that flag and finishes the activity.
 */
package com.selnetix.community.ui.activity.service.secondhand;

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
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimePriceActivity;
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

public class SecondHandAddActivity extends BaseActivity {
    /**
     * Request code for the photo picker; onActivityResult matches it to rebuild the photo list.
     */
    public static final int pickRequestCode = 1003;
    /**
     * Request code for the pager preview, whose result lists the deleted photo URIs.
     */
    public static final int previewRequestCode = 1007;
    /**
     * Cap on photos, checked in openPhotoPicker and also passed to the picker as EXTRA_MAX.
     */
    public static final int maxPhotos = 6;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.comment)
    EditText mcomment;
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
    String typeName;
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
    @BindView(R.id.linear)
    LinearLayout linear;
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
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.popEmoji)
    CheckBox popEmoji;
    @BindView(R.id.emojiKeyboardIndicator)
    LinearLayout emojiKeyboardIndicator;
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
    PhotoGridAdapter photoAdapter;
    private EditText emojiEditText;
    private EnterEmojiLayout enterEmojiLayout;
    private File[] imageFiles;
    private String goodName;
    private String description;
    private String price;
    /**
     * Grid positions 0 to size-1 map to these entries in order, and position size is the add cell.
     */
    private ArrayList<PhotoData> photos = new ArrayList<>();
    private ImageSize imageDisplayOptions;
    private String draftComment = null;
    /**
     * Turns each picked image URI into a compressed file in onActivityResult.
     */
    private ImageCompressor photoFileHelper = new ImageCompressor(this);
    private MenuItem menuItem;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Request codes for the price and category pickers, kept distinct from 1003 and 1007 so the
     * onActivityResult branches cannot collide.
     */
    private int priceRequestCode = 90;
    private int typeRequestCode = 80;
    /**
     * Category id from the category picker (0 if the extra is missing) or from the draft; it is
     * sent as handClass.
     */
    private int goodType;
    /**
     * Read from "isSave" at start and decides whether restoreDraft runs.
     */
    private boolean draftSaved;
    /**
     * Replaced by DraftUtils.load in restoreDraft, then refilled and saved in onStop.
     */
    private PlaceDraft draft = new PlaceDraft();
    /**
     * Set only by the left title button, so a finish from clearDraft after publishing saves no
     * draft.
     */
    private boolean shouldSaveDraft;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_hand_add);
        tvTitle.setText("发布闲置二手");
        tvRight.setText("发布");
        hideKeyboard();
        preferences = getSharedPreferences("pushssave", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // True only when an earlier onStop saved a draft and no successful publish has cleared the
        // flag since.
        draftSaved = preferences.getBoolean("isSave", false);
        bottomLayout.setVisibility(View.GONE);
        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SecondHandAddActivity.this, MiniPartTimePriceActivity.class);
                startActivityForResult(intent, priceRequestCode);
            }
        });
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SecondHandAddActivity.this, SecondHandTypeActivity.class);
                startActivityForResult(intent, typeRequestCode);
            }
        });
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        final int size = (int) getResources().getDimension(R.dimen.px_124);
        imageDisplayOptions = new ImageSize(size, size);
        // Built in code with null attributes; its editText is later used to hide the soft keyboard
        // and to receive the draft description.
        enterEmojiLayout = new EnterEmojiLayout(this, null);
        emojiEditText = enterEmojiLayout.editText;
        if (draftComment != null) {
            emojiEditText.setText(draftComment);
        }
        // Runs before the adapter is created, so the grid's first bind already shows the draft
        // photos.
        if (draftSaved) {
            restoreDraft();
        }
        photoAdapter = new PhotoGridAdapter(this, photos);
        gridView.setAdapter(photoAdapter);
        photoAdapter.setData(photos);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // the cell after the last photo is the "add" button
                if (position == getPhotoCount()) {
                    openPhotoPicker();
                } else {
                    // With 3 photos, positions 0 to 2 open the preview at that index. The URIs go
                    // as strings so the preview's deletions can be matched back by string.
                    Intent intent = new Intent(SecondHandAddActivity.this, ImagePagerActivity.class);
                    ArrayList<String> mlist = new ArrayList<>();
                    for (PhotoData url : photos) {
                        mlist.add(url.getUri().toString());
                    }
                    intent.putExtra("mArrayUri", mlist);
                    intent.putExtra("mPagerPosition", position);
                    intent.putExtra("needEdit", true);
                    startActivityForResult(intent, previewRequestCode);
                }
            }
        });
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the event unconsumed, so the grid still gets taps and
                // scrolling.
                return false;
            }
        });
        emojiEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Kept up to date on every keystroke, trimmed; the toast appears only when the
                // trimmed length is exactly 20.
                goodName = etName.getText().toString().trim();
                if (goodName.length() == 20) {
                    Toast.makeText(SecondHandAddActivity.this, "物品名称不能超过20个字符",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mcomment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                description = mcomment.getText().toString().trim();
                if (description.length() == 600) {
                    Toast.makeText(SecondHandAddActivity.this, "物品描述不能超过600个字符",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // requestFocus returns true when focus is taken. Because etName is tried first, the
        // description branch that shows the bottom layout runs only if the name field refuses
        // focus.
        if(etName.requestFocus()){
            bottomLayout.setVisibility(View.GONE);
        }else if (mcomment.requestFocus()){
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private int getPhotoCount() {
        // Null-safe count; it is used to tell the add cell from a photo cell.
        return photos == null ? 0 : photos.size();
    }

    private void openPhotoPicker() {
        // With 6 photos, 6 - 6 = 0 and only the toast is shown.
        if (maxPhotos - photos.size() <= 0) {
            showErrorToast(String.format("最多能添加%d张图片", maxPhotos));
        } else {
            Intent intent = new Intent(this, PhotoPickActivity.class);
            intent.putExtra("EXTRA_MAX", maxPhotos);
            // The current selection is passed so the picker can show it; its result replaces the
            // whole list rather than adding to it.
            ArrayList<ImageInfoPhoto> mImages = new ArrayList<>();
            for (PhotoData photo : photos) {
                mImages.add(photo.getmImageinfo());
            }
            intent.putExtra("EXTRA_PICKED", mImages);
            startActivityForResult(intent, pickRequestCode);
        }
    }

    private void restoreDraft() {
        draft = DraftUtils.load(this);
        // An empty draft leaves every field as laid out.
        if (!draft.isEmpty()) {
            etName.setText(draft.getGoodName());
            mcomment.setText(draft.getGoodDes());
            emojiEditText.setText(draft.getGoodDes());
            photos.addAll(draft.getPhotos());
            // A stored price of 0 puts back the placeholder text that publish treats as having no
            // price.
            if (draft.getPrice()==0){
                tvPrice.setText("输入价格");
            }else {
                tvPrice.setText(""+draft.getPrice());
            }
            tvType.setText(draft.getTypeName());
            goodType = draft.getType();
        }
    }

    @Override
    protected void onStop() {
        if (shouldSaveDraft) {
            draft.setGoodName(etName.getText().toString());
            draft.setGoodDes(mcomment.getText().toString());
            // the placeholder "输入价格" parses as 0, no price
            draft.setPrice(FormatUtils.parseCentsInt(tvPrice.getText().toString()) / 100);
            draft.setTypeName(tvType.getText().toString());
            draft.setType(goodType);
            draft.setPhotos(photos);
            DraftUtils.save(this, draft);
            // commit writes the flag synchronously before the activity stops, so the next initData
            // sees it.
            preferencesEditor.putBoolean("isSave", true).commit();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pickRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    // The list is cleared first because the picker returns the full selection, not
                    // just the additions.
                    photos.clear();
                    ArrayList<ImageInfoPhoto> picked = (ArrayList<ImageInfoPhoto>) data.getSerializableExtra("data");
                    for (ImageInfoPhoto uri : picked) {
                        Uri mUri = Uri.parse(uri.path);
                        File file = photoFileHelper.compress(mUri, this);
                        photos.add(new PhotoData(file, uri));
                    }
                } catch (Exception e) {
                    showErrorToast("缩放图片失败");
                }
                photoAdapter.notifyDataSetChanged();
            } else {
                // A cancelled pick keeps the previous list and only refreshes the grid.
                photoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == previewRequestCode) {
            if (resultCode == RESULT_OK) {
                // remove the photos deleted in the preview
                ArrayList<String> mDelUrls = data.getStringArrayListExtra("mDelUrls");
                for (String url : mDelUrls) {
                    for (int i = 0; i < photos.size(); i++) {
                        if (photos.get(i).getUri().toString().equals(url)) {
                            photos.remove(i);
                        }
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == priceRequestCode) {
            if (resultCode == RESULT_OK) {
                // The raw string is shown as is; publish later formats whatever the label shows.
                price = data.getStringExtra("price");
                tvPrice.setText(price);
            }
        } else if (requestCode == typeRequestCode) {
            if (resultCode == RESULT_OK) {
                goodType = data.getIntExtra("type", 0);
                typeName = data.getStringExtra("name");
                tvType.setText(typeName);
            }
        } else {
            // Request codes not handled here go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void publish() {
        RequestParams params = new RequestParams();
        // Checks run in order (name, description, price placeholder, category placeholder,
        // sensitive words), and only the first failure is reported.
        if ("".equals(etName.getText().toString().trim())) {
            Toast.makeText(SecondHandAddActivity.this, "物品名称不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(mcomment.getText().toString().trim())) {
            Toast.makeText(SecondHandAddActivity.this, "物品描述不能为空", Toast.LENGTH_SHORT).show();
        } else if ("输入价格".equals(tvPrice.getText().toString())) {
            Toast.makeText(SecondHandAddActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
        } else if ("选择分类".equals(tvType.getText().toString())) {
            Toast.makeText(SecondHandAddActivity.this, "请选择分类", Toast.LENGTH_SHORT).show();
        }
        else if (SensitiveWordChecker.containsSensitiveWords(this, mcomment.getText().toString().trim())) {
        } else {
            params.put("content", mcomment.getText().toString().trim());
            // The trimmed name is sent under both handName and name.
            params.put("handName", etName.getText().toString().trim());
            params.put("handClass", goodType);
            params.put("name", etName.getText().toString().trim());
            // The price sent comes from the label text, so a result from the price picker and a
            // restored draft price go through the same formatting.
            String price = FormatUtils.formatPercentString(tvPrice.getText().toString());
            params.put("price", price);
            imageFiles = new File[photos.size()];
            try {
                for (int i = 0; i < photos.size(); i++) {
                    // If any path lookup throws, secondHandImg is not added at all. The request
                    // is then not sent.
                    File file = new File(FileUtils.getPathFromUri(this, photos.get(i).getUri()));
                    imageFiles[i] = file;
                }
                params.put("secondHandImg", imageFiles);
            } catch (FileNotFoundException e) {
                LogUtils.e(e + "");
                showErrorToast("图片读取失败");
                return;
            }
            // With no photos, the empty file array was already put in the params, but this check
            // stops the request before it is sent.
            if (photos.size() == 0) {
                Toast.makeText(SecondHandAddActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
            } else {
                showLoading(this, "正在发表二手闲置...");
                // Lets the multipart body be read more than once, and keeps it a form body instead
                // of JSON.
                params.setHttpEntityIsRepeatable(true);
                params.setUseJsonStreamer(false);
                // The URL is also passed as the tag, and onResponse uses it to pick out this
                // request.
                postRequest(ApiEndpoints.secondHandUrl, params, ApiEndpoints.secondHandUrl);
            }
        }
    }

    @Override
    public void onResponse(int statusCode, JSONObject res, String url, int what, Object obj) throws JSONException {
        // Hides the keyboard and dismisses the loading dialog for every response, including
        // errors.
        DisplayUtils.setSoftInputVisible(this, enterEmojiLayout.editText, false);
        dismissLoading();
        if (url.equals(ApiEndpoints.secondHandUrl)) {
            // Status 0 is the success case; the caller gets TYPE 1 and the chosen category.
            if (statusCode == 0) {
                Intent intent = new Intent();
                intent.putExtra("TYPE", 1);
                intent.putExtra("handClass", goodType);
                setResult(RESULT_OK, intent);
                showSuccessToast("发表成功");
                clearDraft();
            } else {
                handleResponseError(statusCode, res);
            }
        }
    }

    private void clearDraft() {
        // Once the flag is false, the next initData skips restoreDraft, even though the stored
        // draft itself is left in place.
        preferencesEditor.putBoolean("isSave", false);
        preferencesEditor.commit();
        enterEmojiLayout.reset();
        photos.clear();
        // This finish does not save a draft, because shouldSaveDraft is still false.
        finish();
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                DisplayUtils.setSoftInputVisible(this, enterEmojiLayout.editText, false);
                // Must be set before finish so that the onStop that follows writes the draft.
                shouldSaveDraft = true;
                finish();
                break;
            case R.id.right_LL:
                // Every check and the network request start from here.
                publish();
                break;
        }
    }
}
