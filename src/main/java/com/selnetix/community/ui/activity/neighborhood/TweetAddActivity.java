/*
 * Screen for composing a neighborhood post with text, up to six photos and an optional location,
 * then sending it as a multipart form. initData wires the listeners, builds the photo grid over
 * the photos list and restores photos and location from a saved draft. Child screens for picking
 * photos, previewing or deleting them, choosing a location and choosing a topic report back
 * through onActivityResult, which updates that state and re-evaluates the send area. A tap on the
 * right title area checks the text and calls publishTweet; the server reply reaches onResponse,
 * matched by endpoint URL, which on success sets a result and closes the screen.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.selnetix.community.model.TopicVo;
import com.selnetix.community.model.TweetDraft;
import com.selnetix.community.ui.adapter.PhotoGridAdapter;
import com.selnetix.community.ui.baiduMap.LocationObject;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.AppUtils;
import com.selnetix.community.ui.utils.DraftUtils;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ImageCompressor;
import com.selnetix.community.ui.widget.EnterEmojiLayout;
import com.selnetix.community.ui.widget.SensitiveWordChecker;
import com.selnetix.community.ui.widget.SimpleTextWatcher;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des：编辑社区页面
 */
@SuppressWarnings("ALL")
public class TweetAddActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.emojiLayout)
    LinearLayout emojiLayout;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.popEmoji)
    CheckBox popEmoji;
    @BindView(R.id.ll_biaoqing)
    LinearLayout llBiaoqing;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.send)
    ImageButton send;

    private EnterEmojiLayout emojiInput;
    private EditText contentEditor;
    public static final int REQUEST_PICK_PHOTOS = 1003;
    public static final int REQUEST_EDIT_PHOTOS = 1007;
    /**
     * Upper limit on attached photos; pickPhotos compares it with photos.size() and also passes it
     * to the picker as that screen's maximum.
     */
    public static final int MAX_PICK_COUNT = 6;
    static final int REQUEST_TOPIC = 100;
    public static final int REQUEST_LOCATION = 101;
    /**
     * Attached photos in display order; the grid adapter is built with and given this list, and
     * every change to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<PhotoData> photos = new ArrayList<>();//图片
    PhotoGridAdapter photoAdapter;
    /**
     * Created during field initialization with this activity; onActivityResult uses it to turn
     * each picked image into a compressed file.
     */
    private ImageCompressor imageCompressor = new ImageCompressor(this);
    private ImageSize thumbnailSize;
    /**
     * Last chosen location, taken from the draft or the location picker; address holds its name
     * and coordinates its latitude and longitude joined by a comma, and both go into the post
     * request, staying null when no location was chosen.
     */
    private LocationObject location;
    private String address;
    private String coordinates;
    /**
     * topicId and topicName are set only when the topic screen returns a topic with a name.
     */
    private int topicId;
    private String topicName;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * When non-null, this text is copied into the editor during initData.
     */
    private String initialText = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_tweet_add);

        tvTitle.setText("发动态");
        tvRight.setText("发送");

        hideKeyboard();
        // Tapping the position row opens location search in pick mode; its answer comes back under
        // REQUEST_LOCATION.
        llPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TweetAddActivity.this, LocationSearchActivity.class);
                intent.putExtra("flag", LocationSearchActivity.FLAG_PICK_LOCATION);
                startActivityForResult(intent, REQUEST_LOCATION);
            }
        });

        emojiInput = new EnterEmojiLayout(this, null);
        // The user types into the bound comment field; updateSendButton and publishTweet read it.
        contentEditor = comment;
        if (initialText != null) {
            contentEditor.setText(initialText);
        }
        // On every edit this warns with a toast once the text reaches 600 characters and
        // recomputes whether the send area is enabled.
        contentEditor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (contentEditor.length() >= 600) {
                    Toast.makeText(TweetAddActivity.this, "最多输入600个字", Toast.LENGTH_LONG).show();
                }
                updateSendButton();
            }
        });

        comment.requestFocus();

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // getDimension returns pixels as a float, and the cast drops the fraction, giving a square
        // thumbnail size.
        int size = (int) getResources().getDimension(R.dimen.px_200);
        thumbnailSize = new ImageSize(size, size);

        photoAdapter = new PhotoGridAdapter(this, photos);
        gridView.setAdapter(photoAdapter);
        photoAdapter.setData(photos);

        // Position i equal to the photo count is the cell after the last photo, which starts
        // picking; smaller positions open the pager on that photo. With three photos, tapping
        // index 3 picks more and index 1 previews the second photo.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == getPhotoCount()) {
                    pickPhotos();
                } else {
                    Intent intent = new Intent(TweetAddActivity.this, ImagePagerActivity.class);
                    // The pager gets every photo's URI as a string plus the tapped index, and with
                    // needEdit set it may report removed URIs under REQUEST_EDIT_PHOTOS.
                    ArrayList<String> mArrayUri = new ArrayList<String>();
                    // 需要将图片的uri转换成String类型的再集合
                    for (Iterator iterator = photos.iterator(); iterator
                            .hasNext(); ) {
                        PhotoData p = (PhotoData) iterator.next();
                        mArrayUri.add(p.getUri().toString());
                    }
                    intent.putExtra("mArrayUri", mArrayUri);// 将uri集合放在intent
                    // 传入要显示的图片的pos
                    intent.putExtra("mPagerPosition", i);
                    intent.putExtra("needEdit", true);
                    startActivityForResult(intent, REQUEST_EDIT_PHOTOS);
                }
            }
        });
        gridView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the grid's normal scrolling and
                // item clicks still happen.
                return false;
            }
        });


        // This watcher is on the same view as the one above, so each edit runs both.
        comment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (comment.getText().toString().length() >= 600) {
                    Toast.makeText(TweetAddActivity.this, "最多输入600个字", Toast.LENGTH_LONG).show();
                }
                updateSendButton();
            }
        });

        // A saved draft restores its photos and location; the location is formatted as a fresh
        // pick would be, so latitude 31.2 and longitude 121.5 become "31.2,121.5".
        TweetDraft draft = DraftUtils.loadTweetDraft(this);
        if (!draft.isEmpty()) {
            if (draft.getInput() != null) {
            }
            if (draft.getPhotos() != null) {
                photos.addAll(draft.getPhotos());
            }
            location = draft.getLocation();
            if (location != null) {
                coordinates = location.latitude + "," + location.longitude;
                address = location.name;
                tvPosition.setText(location.name);
            }

            photoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The picker receives the full maximum and the currently attached images rather than the
     * remaining room, because its result replaces the whole list in onActivityResult. With 6
     * photos attached, count is 0 and only the error toast appears; with 4 attached, the picker
     * opens with those 4 already selected.
     */
    private void pickPhotos() {
        int count = MAX_PICK_COUNT - photos.size();
        if (count <= 0) {
            showErrorToast(String.format("最多能添加%d张图片", MAX_PICK_COUNT));
        } else {
            Intent intent = new Intent(TweetAddActivity.this, PhotoPickActivity.class);
            intent.putExtra("EXTRA_MAX", MAX_PICK_COUNT);
            ArrayList<ImageInfoPhoto> mList = new ArrayList<ImageInfoPhoto>();
            for (PhotoData photoData : photos) {
                mList.add(photoData.getmImageinfo());
            }

            intent.putExtra("EXTRA_PICKED", mList);
            startActivityForResult(intent, REQUEST_PICK_PHOTOS);
        }
    }

    /**
     * Used by the grid click handler to find the add cell; a null list counts as zero.
     */
    private int getPhotoCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * Each branch matches the request code its screen was started with, unknown codes go to the
     * superclass, and updateSendButton runs at the end in every case because photos or text may
     * have changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_PHOTOS) {
            if (resultCode == RESULT_OK) {
                try {
                    // The list is cleared first because the picker returns the complete selection,
                    // earlier photos included; if compression throws partway, photos processed
                    // before the failure stay and a toast reports the error.
                    photos.clear();
                    ArrayList<ImageInfoPhoto> imgIds = (ArrayList<ImageInfoPhoto>) data.getSerializableExtra("data");
                    for (ImageInfoPhoto imgResult : imgIds) {
                        Uri uri = Uri.parse(imgResult.path);
                        File file = imageCompressor.compress(uri, this);
                        photos.add(new PhotoData(file, imgResult));
                    }

                } catch (Exception e) {
                    showErrorToast("缩放图片失败");
                }
                photoAdapter.notifyDataSetChanged();
            } else {
                // Any result other than RESULT_OK from the picker keeps the attached photos.
                photoAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == REQUEST_EDIT_PHOTOS) {
            if (resultCode == RESULT_OK) {
                // mDelUrls holds the URI strings removed in the pager, and each is matched against
                // photos by URI string equality.
                ArrayList<String> urls = data.getStringArrayListExtra("mDelUrls");
                for (String url : urls) {
                    for (int i = 0; i < photos.size(); i++) {
                        if (photos.get(i).getUri().toString().equals(url)) {
                            photos.remove(i);
                        }
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_LOCATION) {
            // The chosen location is stored and its name shown; coordinates are built as latitude
            // and longitude joined by a comma.
            if (resultCode == RESULT_OK && data != null) {
                //位置返回
                location = (LocationObject) data.getSerializableExtra("data");
                coordinates = location.latitude + "," + location.longitude;
                address = location.name;
                tvPosition.setText(location.name);
            }
        } else if (requestCode == REQUEST_TOPIC) {

            // A topic with no name resets the text to itself and moves the cursor to the end; a
            // named topic is remembered and its name is appended to the text, with the cursor
            // placed after it.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            TopicVo mTopic = (TopicVo) data.getSerializableExtra("topic");
            if (mTopic.getTopicName() == null) {
                String str = comment.getText().toString();
                comment.setText(str);
                comment.setSelection(str.length());
            } else {
                topicId = mTopic.getTopicId();
                topicName = mTopic.getTopicName();
                String str = comment.getText() + mTopic.getTopicName();
                comment.setText(str);
                comment.setSelection(str.length());
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        updateSendButton();
    }

    /**
     * Disables the right title area only when there is no text and the adapter reports exactly one
     * item; empty text with an adapter count of 3 still leaves it enabled. Returns early while the
     * view is unbound.
     */
    private void setSendEnabled(boolean enabled) {
        if (rightLL == null) {
            return;
        }
        if (enabled || photoAdapter.getCount() != 1) {
            rightLL.setEnabled(true);
        } else {
            rightLL.setEnabled(false);
        }
    }

    /**
     * FileUtils.isTextBlank decides whether the editor holds text, and its negation is passed to
     * setSendEnabled.
     */
    private void updateSendButton() {
        boolean hasContent = !FileUtils.isTextBlank(contentEditor);
        setSendEnabled(hasContent);
    }

    /**
     * Builds a multipart request holding the text, one file per photo resolved from its URI,
     * device info, address and coordinates. It stops without a toast when the sensitive-word check
     * matches, with a toast on empty text, and with a toast if any photo path cannot be resolved;
     * in each of these cases nothing is sent.
     */
    private void publishTweet() {
        RequestParams rp = new RequestParams();
        String content = contentEditor.getText().toString();
        if (SensitiveWordChecker.containsSensitiveWords(this, content)) {
            return;
        }
        if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(content) || content.equals("")) {
            showErrorToast("说点什么吧...");
            return;
        }
        rp.put("content", content);
        File[] files = new File[photos.size()];
        try {
            for (int i = 0; i < photos.size(); i++) {
                files[i] = new File(FileUtils.getPathFromUri(this, photos.get(i).getUri()));
            }
            rp.put("tweetImg", files);
        } catch (FileNotFoundException e) {
            showErrorToast("图片读取失败");
            return;
        }
        rp.put("device", AppUtils.getDevice());
        rp.put("address", address);
        rp.put("location", coordinates);
        // The body is marked repeatable and JSON streaming is turned off, so the parameters, files
        // included, go out as a plain multipart form.
        rp.setHttpEntityIsRepeatable(true);
        rp.setUseJsonStreamer(false);

        // The endpoint URL is also the request tag that onResponse compares against; the loading
        // dialog shown next is dismissed at the start of onResponse.
        postRequest(ApiEndpoints.tweetUrl, rp, ApiEndpoints.tweetUrl);
        showLoading(this, "动态发布中...");
    }


    /**
     * Every reply dismisses the loading dialog, but only the post endpoint is handled. Code 0
     * returns RESULT_OK with TYPE 1 to the calling screen and closes; any other code goes to
     * handleResponseError.
     */
    @Override
    public void onResponse(int resultCode, JSONObject result, String url, int page, Object category) throws JSONException {
        dismissLoading();
        if (url.equals(ApiEndpoints.tweetUrl)) {
            if (resultCode == 0) {
                Intent mIntent = new Intent();
                mIntent.putExtra("TYPE", 1);
                // 设置结果，并进行传送
                this.setResult(RESULT_OK, mIntent);
                closeAfterPublish();
            } else {
                handleResponseError(resultCode, result);
            }
        }
    }

    /**
     * Clears the photos, hides the soft keyboard only when some view has focus so a window token
     * exists, then finishes.
     */
    private void closeAfterPublish() {
        photos.clear();
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();
    }

    /**
     * Left finishes without saving a draft. Right hides the keyboard and publishes only when the
     * editor text is non-empty: the first check catches empty text with no grid items and the
     * second catches any remaining empty text, so photos alone do not allow a post.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                hideKeyboard();
                if (comment.getText().toString().isEmpty() && photoAdapter.getCount() <= 0) {
                    showErrorToast("说点什么吧...");
                } else if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(contentEditor.getText().toString()) || contentEditor.getText().toString().equals("")) {
                    showErrorToast("说点什么吧...");
                } else {
                    publishTweet();
                }
                break;
        }
    }
}
