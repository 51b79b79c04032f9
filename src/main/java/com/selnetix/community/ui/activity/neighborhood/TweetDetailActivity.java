/*
 * Shows one neighborhood post passed in under the intent extra "tweet": a list header with the
 * author, time, address, device, text, pictures and like and comment counts, then a list of
 * comments and a comment box. initData binds the header, wires every listener and fires the detail
 * request. onResponse picks a branch by comparing the request tag with tweetUrl, deleteUrl or the
 * ApiEndpoints templates, refreshes the shared tweet, comments and likeUsers, and calls setResult
 * with "DATA" and "TYPE" extras. replyMode and the comment stored in inputView's tag decide
 * whether a send posts a plain comment or a reply.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CommentVo;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.LikeUsersVo;
import com.selnetix.community.model.TweetVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.LikeHelper;
import com.selnetix.community.ui.utils.ShareHelper;
import com.selnetix.community.ui.widget.EnterEmojiLayout;
import com.selnetix.community.ui.widget.EmojiLookup;
import com.selnetix.community.ui.widget.EmojiMovementMethod;
import com.selnetix.community.ui.widget.EmojiSpan;
import com.selnetix.community.ui.widget.GifMarkImageView;
import com.selnetix.community.ui.widget.ImageGridView;
import com.selnetix.community.ui.widget.MinSizeImageView;
import com.selnetix.community.ui.widget.PictureGalleryBinder;
import com.selnetix.community.ui.widget.SensitiveWordChecker;
import com.selnetix.community.ui.widget.SimpleTextWatcher;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情页
 */
public class TweetDetailActivity extends BaseActivity {
    private static final int REQUEST_CODE = 100;
    private TextView nameView;//用户昵称
    private CircleImageView iconView;//头像
    private TextView timeView;//时间
    private TextView addressView;//地址
    private TextView phoneView;//手机型号
    private LinearLayout addressLayout;//地址layout
    private TextView contentView;//内容
    private LinearLayout contentLayout;//内容layout
    private MinSizeImageView singleImageView;//单图
    private TextView likeCountView;//点赞数量
    private TextView commentCountView;//评论数量
    private ImageView shareButton;//分享按钮
    private ImageView likeButton;//点赞按钮
    private ImageView commentButton;//评论按钮
    private LinearLayout likesLayout;//赞的layout
    private LinearLayout likeUsersLayout;//赞的用户头像layout
    private ImageView deleteView;//删除动态
    private LikeHelper likeHelper;//点赞帮助类
    private CommentAdapter commentAdapter;//评论Adapter
    private String pendingTag;
    /**
     * Width of one picture cell in pixels, set once in initData, e.g. sWidthDp 360 gives 360 - 102
     * = 258 dp converted by dpToPx, then integer-divided by 3.
     */
    private int itemWidth;//图片项的宽度
    /**
     * Reassigned on every getView call, so it holds the row bound last, which need not be the row
     * the user touched.
     */
    private CommentVo currentComment;//最近绑定的评论项
    /**
     * Set in getView to the last bound comment written by the current user, alongside
     * registerForContextMenu on that row.
     */
    private CommentVo contextComment;//当前执行上下文菜单的评论
    /**
     * The default instance is replaced in initData by the intent extra; from then on every branch
     * of onResponse and every click handler reads and mutates this one object.
     */
    private TweetVo tweet = new TweetVo();//传入的动态

    /**
     * Replaced by a newly parsed list on each detail response; the adapter reads this field on
     * every call, so it always sees the latest list.
     */
    private List<CommentVo> comments = new ArrayList<CommentVo>();
    /**
     * Kept in sync locally on like toggles (current user prepended or removed) between detail
     * reloads, then handed to likeHelper.
     */
    private List<LikeUsersVo> likeUsers = new ArrayList<LikeUsersVo>();

    /**
     * Six picture slots; setImages and setImageUrls put URL i into imageViews[i], so callers need
     * at most six URLs.
     */
    private static final int imageIds[] = {R.id.image0, R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
    private static final int imageCount = imageIds.length;
    /**
     * Filled by the loop in initData only when the tweet has an author; the image setters depend
     * on that loop having run.
     */
    private ImageView[] imageViews = new ImageView[imageCount];
    private int flag;
    /**
     * True after tapping another user's comment and false again after a reply succeeds;
     * sendClickListener reads it to pick the reply or the comment endpoint.
     */
    private boolean replyMode = false;

    /**
     * Inflated once; the null check in initData reuses an existing header instead of inflating a
     * second one.
     */
    private View headerView;//ListView的headerView
    private ImageGridView pictureBinder;
    private EnterEmojiLayout emojiLayout;
    private EditText inputView;
    /**
     * When non-null, its text is copied into the comment box during setup.
     */
    private String draftText;
    /**
     * True when the current user wrote the tweet, decided by comparing both user ids as strings.
     */
    private boolean isOwner;
    /**
     * Used both as the detail request URL and as its tag, so onResponse recognises the detail
     * reply by string equality with this field.
     */
    String tweetUrl;
    /**
     * Null until the user confirms deleting the tweet; it is then both URL and tag, and
     * onResponse's tweet-deletion branch matches against it.
     */
    String deleteUrl;
    boolean commentSent = false;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Tapping this view runs sendClickListener.
     */
    @BindView(R.id.sendText)
    TextView tvSend;
    /**
     * The same EditText that initData also stores in inputView, so text watchers added through
     * either name both fire on it.
     */
    @BindView(R.id.comment)
    EditText etCommunity;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_tweet_detail);
        tvTitle.setText("动态详情");
        hideKeyboard();
        // Example: sWidthDp 360 leaves 258 dp for three cells; dpToPx converts that to pixels and
        // the integer division by 3 drops any remainder.
        itemWidth = DisplayUtils.dpToPx(SampleApplicationLike.sWidthDp - 62 - 34 - 6) / 3;
        // The caller must put a serializable TweetVo under "tweet"; the next line reads its id at
        // once to build the detail URL.
        tweet = (TweetVo) getIntent().getSerializableExtra("tweet");
        tweetUrl = ApiEndpoints.tweetDetailUrl + tweet.getTweetId();

        // The send listener reads inputView, the bound comment field the user types into.
        emojiLayout = new EnterEmojiLayout(this, null);
        // From here on inputView and etCommunity refer to one widget.
        inputView = etCommunity;
        if (draftText != null) inputView.setText(draftText);
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included; each edit at or past 300 shows the toast
                // again, but the text is not cut, since the length limit is enforced when sending.
                if (inputView.length() >= 300) {
                    Toast.makeText(TweetDetailActivity.this, "最多输入300个字", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Keeps an already inflated header instead of creating a second one.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.activity_tweet_detail_head, null, false);
        }
        /**
         * init listView headerView
         */
        iconView = (CircleImageView) headerView.findViewById(R.id.icon);
        nameView = (TextView) headerView.findViewById(R.id.name);
        timeView = (TextView) headerView.findViewById(R.id.time);
        addressView = (TextView) headerView.findViewById(R.id.address);
        addressLayout = (LinearLayout) headerView.findViewById(R.id.ll_address);
        // Tapping the address opens MyLocationActivity with the tweet's location object.
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TweetDetailActivity.this, MyLocationActivity.class);
                intent.putExtra("location", tweet.getLocation());
                startActivity(intent);
            }
        });
        deleteView = (ImageView) headerView.findViewById(R.id.delete);
        contentLayout = (LinearLayout) headerView.findViewById(R.id.contentLayout);
        singleImageView = (MinSizeImageView) headerView.findViewById(R.id.imageSingle);
        // The avatar and the name below both open the author's profile using the author's user id.
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userid = tweet.getCuser().getUserId();
                Intent intent = new Intent(TweetDetailActivity.this, UserDetailActivity.class);
                intent.putExtra("userId", userid);
                startActivity(intent);
            }
        });
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userid = tweet.getCuser().getUserId();
                Intent intent = new Intent(TweetDetailActivity.this, UserDetailActivity.class);
                intent.putExtra("userId", userid);
                startActivity(intent);
            }
        });
        phoneView = (TextView) headerView.findViewById(R.id.phone);
        contentView = (TextView) headerView.findViewById(R.id.content);
        shareButton = (ImageView) headerView.findViewById(R.id.shareBtn);
        likeCountView = (TextView) headerView.findViewById(R.id.tv_likeBtn);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_commentBtn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first, when some view has focus, so it does not sit over
                // the share board.
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                String title = tweet.getCuser().getUserName() + "的邻里圈";
                // The share link carries the tweet id and the sharing user's id as a query
                // parameter.
                String url = ApiEndpoints.communityHost + "/extend/share2.html/" + tweet.getTweetId() + "?userId=" + session.getCurrentUser().getUserId();
                String description = tweet.getContent();
                String thumbnail = "";
                // Uses the first large picture as thumbnail; a null, empty or null-first list
                // leaves it as the empty string.
                if (tweet.getLargePictures() != null && !tweet.getLargePictures().isEmpty()
                        && tweet.getLargePictures().get(0) != null)
                    thumbnail = tweet.getLargePictures().get(0).getUrl();
                ShareHelper shareHelper = new ShareHelper(TweetDetailActivity.this, thumbnail);
                shareHelper.showShareBoard(title, url, description, thumbnail, "llq");
            }
        });
        likeButton = (ImageView) headerView.findViewById(R.id.likeBtn);
        // A liked value of 1 marks the button selected; the like click reads that selected state
        // to decide which way to toggle.
        if (tweet.getLiked() == 1) {
            likeButton.setSelected(true);
        } else {
            likeButton.setSelected(false);
        }
        commentButton = (ImageView) headerView.findViewById(R.id.commentBtn);
        likesLayout = (LinearLayout) headerView.findViewById(R.id.likesAllLayout);
        likeUsersLayout = (LinearLayout) headerView.findViewById(R.id.likeUsersLayout);
        /**
         * load header data
         */
        listView.addHeaderView(headerView, null, false);
        // Only a null address hides the row; an empty string still shows it.
        if (tweet.getAddress() != null) {
            addressLayout.setVisibility(View.VISIBLE);
            addressView.setText(tweet.getAddress());
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        // Everything below, including the comment adapter and the detail request, runs only when
        // the tweet has an author, so a tweet without one shows no comments.
        if (tweet.getCuser() != null) {
            // Compares as strings, so the author's boxed user id must be non-null for toString to
            // work.
            isOwner = ("" + session.getCurrentUser().getUserId()).equals(tweet.getCuser().getUserId().toString());
            if (!isOwner) {
                deleteView.setVisibility(View.GONE);
                // Only non-owners get the report label in the title bar; the right_LL handler in
                // onViewClicked opens the report screen either way.
                tvRight.setText("举报");
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
            // The icon's word beside it shows and hides with it.
            ((View) deleteView.getParent()).setVisibility(deleteView.getVisibility());
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogFactory.showConfirmDialog(TweetDetailActivity.this, "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The full URL is stored in the field before the request so that
                            // onResponse can match this exact string as the tag.
                            deleteUrl = ApiEndpoints.tweetDeleteUrl + tweet.getTweetId();
                            TweetDetailActivity.this.onMessage2(deleteUrl, deleteUrl);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                }
            });

            phoneView.setText(tweet.getDevice());
            nameView.setText(tweet.getCuser().getUserName());
            timeView.setText(FormatUtils.formatSmartTimeDefault(tweet.getCreateTime()));
            // Only an exactly empty content hides the text block; otherwise the text passes
            // through DisplayUtils.formatContent.
            if ("".equals(tweet.getContent())) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                contentView.setText(DisplayUtils.formatContent(tweet.getContent()));
            }
            imageLoader.displayImage(iconView, tweet.getCuser().getLavatar());
            // Turns emoji typed or inserted into the header text into image spans; the same logic
            // is repeated in addEmojiWatcher for comment rows.
            contentView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // An insert of one or two chars may be a single emoji character, including a
                    // surrogate pair. If emojiMap maps it, the text is replaced by ":key:" and
                    // spanned over its full length. For example, key "abc" becomes ":abc:", a
                    // 5-char span starting at start.
                    if (count == 1 || count == 2) {
                        String inputEmoji = s.subSequence(start, start + count).toString();
                        String emojiKey = EmojiLookup.emojiMap.get(inputEmoji);
                        if (emojiKey != null) {
                            String key = String.format(":%s:", emojiKey);
                            Editable editable = (Editable) contentView.getText();
                            editable.replace(start, start + count, key);
                            EmojiSpan span = new EmojiSpan(TweetDetailActivity.this, emojiKey);
                            editable.setSpan(span, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // For larger inserts, scans for ":name:" tags; state 0 waits for an
                        // opening colon; a second colon right after the first ("::") restarts at
                        // the later one; otherwise the name between the colons is tried, and if
                        // EmojiSpan has a drawable both colons are covered, else the closing colon
                        // becomes the next opening. Example: inserted "a:smile:b" at start 0 gives
                        // colons at 1 and 7, name "smile", span from 1 to 8.
                        int state = 0;
                        int tagStart = 0;
                        for (int pos = start, max = start + count; pos < max; pos++) {
                            char ch = s.charAt(pos);
                            if (ch == ':') {
                                if (state == 0) {
                                    state = 1;
                                    tagStart = pos;
                                } else {
                                    if (pos - tagStart < 2) {
                                        tagStart = pos;
                                    } else {
                                        String name = s.subSequence(tagStart + 1, pos).toString();
                                        EmojiSpan span = new EmojiSpan(TweetDetailActivity.this, name);

                                        Drawable drawable = span.getDrawable();
                                        if (drawable != null) {
                                            ((Editable) contentView.getText()).setSpan(span, tagStart, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            state = 0;
                                        } else {
                                            tagStart = pos;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Lets the emoji spans in the content take part in touch handling.
            contentView.setMovementMethod(EmojiMovementMethod.getInstance());
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    cmb.setText(contentView.getText());
                    showSuccessToast("已复制");
                    return false;
                }
            });
            // Zero likes shows an empty label instead of "0".
            likeCountView.setText(tweet.getLikes() == 0 ? "" : "" + tweet.getLikes());
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (tweet == null) {
                        showErrorToast("动态载入失败，不能点赞");
                        return;
                    }
                    ImageView curLikeButton = (ImageView) v;
                    // Selected means the user already likes it, so this click sends 0 (unlike),
                    // otherwise 1; tweet.liked is set before the response and the tweet goes along
                    // as actionObj so onResponse can read which way was requested.
                    int curTweetLiked = curLikeButton.isSelected() ? 0 : 1;
                    tweet.setLiked(curTweetLiked);
                    String likeUrl = String.format(ApiEndpoints.tweetByIdsUrl, tweet.getTweetId(), curTweetLiked);
                    // The tag is the unformatted template, which is what onResponse compares
                    // against, while the request goes to the formatted URL.
                    postRequestWithCode(likeUrl, new RequestParams(), ApiEndpoints.tweetByIdsUrl, 0, tweet);
                }
            });
            // Counts above 99 are shown as "···"; e.g. 150 gives "···", 0 gives an empty label and
            // hides it below.
            commentCountView.setText(tweet.getComments() == 0 ? "" : "" + tweet.getComments());
            if (tweet.getComments() > 99) {
                commentCountView.setText("···");
            }

            if (tweet.getComments() > 0) {
                commentCountView.setVisibility(View.VISIBLE);
            } else {
                commentCountView.setVisibility(View.GONE);
            }
            // Fills imageViews from the header; the image setters index into this array, so they
            // work only after this loop.
            for (int i = 0; i < imageCount; ++i) {
                imageViews[i] = (ImageView) headerView.findViewById(imageIds[i]);
                imageViews[i].setFocusable(false);
                imageViews[i].setLongClickable(true);
            }
            // The gallery binder gets imageClickListener, which reads an ImageGridTag from the
            // tapped view's tag to open the pager.
            pictureBinder = new PictureGalleryBinder(headerView, imageClickListener, getImageLoader(), itemWidth);
            // A non-null picture list shows the single-image view even when the list is empty;
            // null is turned into an empty list for the binder.
            if (tweet.getLargePictures() != null) {
                singleImageView.setVisibility(View.VISIBLE);
                pictureBinder.setImages(tweet.getLargePictures());
            } else {
                pictureBinder.setImages(new ArrayList<ImageInfo>());
                singleImageView.setVisibility(View.GONE);
            }
            // Starts with the tweet's like count; the list of like users is supplied later through
            // setLikeUsers in onResponse.
            likeHelper = new LikeHelper(headerView, tweet.getLikes(), this, getImageLoader(), emptyClickListener);
            /**
             * init comment
             */
            commentAdapter = new CommentAdapter();
            // At this point comments is still empty, so the list shows only the header until the
            // detail response arrives.
            listView.setAdapter(commentAdapter);
            // URL and tag are the same string, so the reply lands in the tweetUrl branch of
            // onResponse.
            onMessage2(tweetUrl, tweetUrl);


            /**
             * 输入文字监听
             */
            etCommunity.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (etCommunity.getText().toString().trim().length() >= 300) {
                        Toast.makeText(TweetDetailActivity.this, "最多输入300个字", Toast.LENGTH_LONG).show();
                    }
                }
            });

            /**
             * 发送评论
             */

            tvSend.setOnClickListener(sendClickListener);


            // A long press on any comment row offers deletion; since the header is position 0, the
            // comment is comments.get(position - 1), e.g. the first comment row, position 1, maps
            // to comments.get(0).
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    DialogFactory.showConfirmDialog(TweetDetailActivity.this, "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //删除评论
                            commentAdapter.notifyDataSetChanged();
                            String deleteUrl = ApiEndpoints.tweetCommentDeleteUrl + comments.get(position - 1).getCommentId();
                            // The tag is the base template, not the full URL, so onResponse can
                            // match the comment-deletion branch by a constant.
                            TweetDetailActivity.this.onMessage2(deleteUrl, ApiEndpoints.tweetCommentDeleteUrl);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }

    }

    /*
        设置多张图片
     */
    public void setImageUrls(String imageUrlString) {
        // Splits a comma-separated string into slot URLs; e.g. "a,b" fills slots 0 and 1, while
        // null leaves every slot untouched; slots past the URL count keep whatever they showed
        // before.
        String[] imageUrls;
        if (imageUrlString == null) {
            imageUrls = new String[0];
        } else {
            imageUrls = imageUrlString.split(",");
        }
        for (int i = 0; i < imageUrls.length; ++i) {
            imageViews[i].setVisibility(View.VISIBLE);
            // GifMarkImageView slots also get the URL itself, in addition to the Glide load below.
            if (imageViews[i] instanceof GifMarkImageView) {
                ((GifMarkImageView) imageViews[i]).setUrl(imageUrls[i]);
            }
            // The banner drawable covers both the wait and a failed load; dontAnimate turns off
            // Glide's transition when the image is set.
            Glide.with(this).load(imageUrls[i])
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(imageViews[i]);
        }
    }

    /*
        设置多张图片
     */
    public void setImages(List<ImageInfo> images) {
        // Same as setImageUrls, but takes the URLs from ImageInfo items; an empty list changes
        // nothing, and slots past the list size keep their old content.
        String[] imageUrls;
        int len = images.size();
        if (len == 0) {
            imageUrls = new String[0];
        } else {
            imageUrls = new String[len];
            for (int i = 0; i < len; ++i) {
                imageUrls[i] = images.get(i).getUrl();
            }
        }
        for (int i = 0; i < imageUrls.length; ++i) {
            imageViews[i].setVisibility(View.VISIBLE);
            if (imageViews[i] instanceof GifMarkImageView) {
                ((GifMarkImageView) imageViews[i]).setUrl(imageUrls[i]);
            }
            Glide.with(this).load(imageUrls[i])
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(imageViews[i]);

        }
    }

    @Override
    public void onResponse(int errorNo, JSONObject response, String tag, int method, Object actionObj) throws JSONException {
        dismissLoading();
        if (tag.equals(tweetUrl)) {
            if (errorNo == 0) {
                comments.clear();
                // The response carries data.commentList and data.likeUsersList, parsed with
                // fastjson into new lists that replace the fields.
                comments = JSON.parseArray(response
                        .getJSONObject("data").getJSONArray("commentList").toString(), CommentVo.class);
                likeUsers = JSON.parseArray(response
                        .getJSONObject("data").getJSONArray("likeUsersList").toString(), LikeUsersVo.class);

                likeHelper.setLikeUsers(likeUsers);
                // A new adapter is set on each reload; the ListView keeps its header.
                commentAdapter = new CommentAdapter();
                listView.setAdapter(commentAdapter);
                commentAdapter.notifyDataSetChanged();
            } else {
                handleResponseError(errorNo, response);
            }
        } else if (tag.equals(ApiEndpoints.tweetCommentUrl)) {
            if (errorNo == 0) {
                // Reloads the detail so the new comment appears, while the count is bumped locally
                // for the header and the result.
                onMessage2(tweetUrl, tweetUrl);
                showSuccessToast("评论成功");
                inputView.setText("");
                commentSent = true;
                tweet.setComments(tweet.getComments() + 1);
                commentCountView.setText(tweet.getComments() == 0 ? "" : "" + tweet.getComments());
                Intent intent = new Intent();
                intent.putExtra("DATA", tweet);
                intent.putExtra("TYPE", 2);
                // TYPE 2 with the updated tweet under DATA; the caller receives it when this
                // screen finishes.
                setResult(RESULT_OK, intent);
            } else {
                handleResponseError(errorNo, response);
            }
        } else if (tag.equals(ApiEndpoints.tweetByIdsUrl)) {
            if (errorNo == 0) {
                // actionObj is the tweet passed at click time, whose liked flag was already set to
                // the requested state, so anything but 1 means an unlike.
                TweetVo unLikedTweetVo = (TweetVo) actionObj;
                TweetVo currentTweet = tweet;
                if (unLikedTweetVo.getLiked() != 1) {
                    currentTweet.setLiked(0);
                    // An unlike lowers the count, e.g. 5 to 4, and removes the first like user
                    // whose id equals the current user's.
                    currentTweet.setLikes(currentTweet.getLikes() - 1);
                    for (int i = 0; i < likeUsers.size(); i++) {
                        if (likeUsers.get(i).getUserId().equals(session.getCurrentUser().getUserId())) {
                            likeUsers.remove(i);
                            break;
                        }
                    }
                } else {
                    LikeUsersVo item = new LikeUsersVo();
                    item.setLavatar(session.getCurrentUser().getLavatar());
                    item.setUserId(session.getCurrentUser().getUserId());
                    item.setUserName(session.getCurrentUser().getUserName());
                    // A like puts the current user first in the like list and raises the count by
                    // one.
                    likeUsers.add(0, item);
                    currentTweet.setLikes(currentTweet.getLikes() + 1);
                }
                likeHelper.setLikeUsers(likeUsers);
                // The button state follows the stored liked flag rather than the old button state.
                if (currentTweet.getLiked() == 1) {
                    likeButton.setSelected(true);
                } else {
                    likeButton.setSelected(false);
                }
                likeCountView.setText(currentTweet.getLikes() == 0 ? "" : "" + currentTweet.getLikes());
                Intent intent = new Intent();
                intent.putExtra("DATA", currentTweet);
                intent.putExtra("TYPE", 2);
                setResult(RESULT_OK, intent);
            } else {
                handleResponseError(errorNo, response);
            }

        } else if (tag.equals(ApiEndpoints.tweetReplyUrl)) {
            // A reply resets the box to plain comment mode; the comment object stays in
            // inputView's tag, but replyMode false makes the next send ignore it.
            if (errorNo == 0) {
                onMessage2(tweetUrl, tweetUrl);
                commentSent = true;
                inputView.setHint("评论动态");
                inputView.setText("");
                replyMode = false;
                tweet.setComments(tweet.getComments() + 1);
                commentCountView.setText(tweet.getComments() == 0 ? "" : "" + tweet.getComments());
                Intent intent = new Intent();
                intent.putExtra("DATA", tweet);
                intent.putExtra("TYPE", 2);
                setResult(RESULT_OK, intent);
            } else {
                handleResponseError(errorNo, response);
            }

        } else if (tag.equals(deleteUrl)) {
            // TYPE 1 with no DATA reports the deletion to the caller, then the screen closes.
            if (errorNo == 0) {
                Intent intent = new Intent();
                intent.putExtra("TYPE", 1);
                setResult(RESULT_OK, intent);
                Toast toast = Toast.makeText(TweetDetailActivity.this, "删除成功", Toast.LENGTH_SHORT);
                toast.show();
                finish();
            } else {
                handleResponseError(errorNo, response);
            }
            commentAdapter.notifyDataSetChanged();
        } else if (tag.equals(ApiEndpoints.tweetCommentDeleteUrl)) {
            if (errorNo == 0) {
                // Lowers the comment count locally, reports the updated tweet and reloads the
                // detail so the deleted row disappears.
                tweet.setComments(tweet.getComments() - 1);
                commentCountView.setText(tweet.getComments() == 0 ? "" : "" + tweet.getComments());
                Intent intent = new Intent();
                intent.putExtra("DATA", tweet);
                intent.putExtra("TYPE", 2);
                setResult(RESULT_OK, intent);
                onMessage2(tweetUrl, tweetUrl);
                Toast toast = Toast.makeText(TweetDetailActivity.this, "删除成功", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                handleResponseError(errorNo, response);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                etCommunity.setText("");
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.right_LL:
                Intent intent = new Intent(this, TweetReportActivity.class);
                intent.putExtra("tweetId", tweet.getTweetId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Caches the row views of one comment item so a recycled row skips the findViewById lookups.
     */
    private class CommentViewHolder {
        CircleImageView avatarView;
        TextView timeView;
        TextView nameView;
        TextView replyView;
        TextView replyUserView;
        RelativeLayout commentLayout;
        TextView contentView;
    }

    /**
     * Reads the comments field directly, so a new list replacing it is picked up on the next
     * layout; item ids are just positions.
     */
    private class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            currentComment = (CommentVo) comments.get(position);
            CommentViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new CommentViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.activity_tweet_detail_item, parent, false);
                viewHolder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.Commentlayout);
                viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.icon);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.content);
                viewHolder.replyView = (TextView) convertView.findViewById(R.id.tv_reply);
                viewHolder.replyUserView = (TextView) convertView.findViewById(R.id.tv_replyuser);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CommentViewHolder) convertView.getTag();
            }
            // The watcher is attached before the text is set further down, so the new content goes
            // through the emoji span conversion.
            addEmojiWatcher(viewHolder.contentView);
            // Own comments register the row for a context menu and clear any click listener left
            // from a recycled row; other users' comments get a tap that switches the box to reply
            // mode.
            if (("" + session.getCurrentUser().getUserId()).equals(currentComment.getUser().getUserId().toString())) {
                //能删除自己的评论
                registerForContextMenu(viewHolder.commentLayout);
                viewHolder.commentLayout.setOnClickListener(null);
                contextComment = currentComment;
            } else {
                viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // replyMode and the comment kept in inputView's tag decide where the
                        // next send goes. The send listener reads that tag to get the comment id
                        // for the reply endpoint.
                        replyMode = true;
                        CommentVo comment = comments.get(position);
                        // The reply needs the tweet id on the comment, which is then kept as
                        // inputView's tag for sendClickListener.
                        comment.setTweetId(tweet.getTweetId());
                        inputView.setHint("回复 " + comments.get(position).getUser().getUserName());
                        inputView.setTag(comment);
                        inputView.requestFocus();
                        DisplayUtils.setSoftInputVisible(TweetDetailActivity.this, inputView, true);
                    }
                });
            }

            imageLoader.displayImage(viewHolder.avatarView, currentComment.getUser().getLavatar());
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TweetDetailActivity.this, UserDetailActivity.class);
                    // Looks the comment up by position at tap time rather than using
                    // currentComment, which may point to another row by then.
                    intent.putExtra("userId", comments.get(position).getUser().getUserId());
                    startActivity(intent);
                }
            });

            // Without a reply target, the reply label is hidden and the reply name cleared so a
            // recycled row does not keep an old one.
            if (currentComment.getReplyUser() == null) {
                viewHolder.nameView.setText(currentComment.getUser().getUserName());
                viewHolder.replyView.setVisibility(View.GONE);
                viewHolder.replyUserView.setText("");
            } else {
                viewHolder.nameView.setText(currentComment.getUser().getUserName());
                viewHolder.replyView.setVisibility(View.VISIBLE);
                viewHolder.replyUserView.setText(currentComment.getReplyUser().getUserName());
            }
            viewHolder.timeView.setText(FormatUtils.formatSmartTimeDefault(currentComment.getCreateTime()));
            viewHolder.contentView.setText(DisplayUtils.formatContent(currentComment.getContent()));
            return convertView;
        }
    }

    /**
     * Opens the full-screen pager with the URI array, the start position and the needEdit flag
     * read from the tapped cell's tag.
     */
    protected View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageGridView.ImageGridTag gridTag = (ImageGridView.ImageGridTag) v.getTag();
            Intent intent = new Intent(TweetDetailActivity.this, ImagePagerActivity.class);
            intent.putExtra("mArrayUri", gridTag.arrayUri);
            intent.putExtra("mPagerPosition", gridTag.pagerPosition);
            intent.putExtra("needEdit", gridTag.needEdit);
            startActivity(intent);
        }
    };
    /**
     * Handed to LikeHelper so its clicks do nothing.
     */
    protected View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    View.OnClickListener sendClickListener = new View.OnClickListener() {
        // Checks in order: the tweet is loaded, the trimmed text is not empty and at most 300
        // chars (e.g. 301 is rejected, 300 passes), and there are no sensitive words; only then
        // does it post the untrimmed text as "content".
        @Override
        public void onClick(View v) {
            if (tweet == null) {
                showErrorToast("话题载入失败，不能发送评论");
                return;
            }

            if ("\n".equals(inputView.getText())) {
                Toast.makeText(TweetDetailActivity.this, "评论不能为空", Toast.LENGTH_LONG).show();
            } else {
                String context = inputView.getText().toString().trim();
                int length = context.length();
                if (length == 0) {
                    Toast.makeText(TweetDetailActivity.this, "评论不能为空", Toast.LENGTH_LONG).show();
                } else if (length > 300) {
                    Toast.makeText(TweetDetailActivity.this, "评论数不能超过300字", Toast.LENGTH_LONG).show();
                } else {
                    if (!SensitiveWordChecker.containsSensitiveWords(v.getContext(), context)) {

                        CommentVo comment = (CommentVo) inputView.getTag();
                        RequestParams params = new RequestParams();
                        String input = inputView.getText().toString();
                        // A second sensitive-word check runs on the untrimmed text that is
                        // actually sent.
                        if (SensitiveWordChecker.containsSensitiveWords(TweetDetailActivity.this, input)) {
                            return;
                        }
                        if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(input)) {
                            showErrorToast("说点什么吧...");
                            return;
                        }
                        params.put("content", input);
                        // In reply mode the URL gets the tweet id and the tagged comment's id;
                        // either way the tag is the unformatted template onResponse matches, and
                        // the comment object goes along as actionObj.
                        if (replyMode) {
                            String commentUrl = String.format(ApiEndpoints.tweetReplyUrl, tweet.getTweetId(), comment.getCommentId());
                            postRequestWithCode(commentUrl, params, ApiEndpoints.tweetReplyUrl, 0, comment);
                        } else {
                            String commentUrl = String.format(ApiEndpoints.tweetCommentUrl, tweet.getTweetId());
                            postRequestWithCode(commentUrl, params, ApiEndpoints.tweetCommentUrl, 0, comment);
                        }
                        // The keyboard is hidden and a sending toast shown right away, before any
                        // response arrives.
                        hideKeyboard();
                        showSuccessToast("正在发送评论...");
                    }

                }
            }
        }
    };


    /**
     * Adds the same emoji conversion as the header content watcher to the given view: an insert of
     * one or two chars found in emojiMap becomes ":key:" with an EmojiSpan, and longer inserts are
     * scanned for ":name:" tags that have a drawable.
     */
    private void addEmojiWatcher(final TextView textView) {
        textView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 || count == 2) {
                    String inputEmoji = s.subSequence(start, start + count).toString();
                    String emojiKey = EmojiLookup.emojiMap.get(inputEmoji);
                    if (emojiKey != null) {
                        String key = String.format(":%s:", emojiKey);
                        Editable editable = (Editable) textView.getText();
                        editable.replace(start, start + count, key);
                        EmojiSpan span = new EmojiSpan(TweetDetailActivity.this, emojiKey);
                        editable.setSpan(span, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    int state = 0;
                    int tagStart = 0;
                    for (int pos = start, max = start + count; pos < max; pos++) {
                        char ch = s.charAt(pos);
                        if (ch == ':') {
                            if (state == 0) {
                                state = 1;
                                tagStart = pos;
                            } else {
                                if (pos - tagStart < 2) {
                                    tagStart = pos;
                                } else {
                                    String name = s.subSequence(tagStart + 1, pos).toString();
                                    EmojiSpan span = new EmojiSpan(TweetDetailActivity.this, name);

                                    Drawable drawable = span.getDrawable();
                                    if (drawable != null) {
                                        ((Editable) textView.getText()).setSpan(span, tagStart, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        state = 0;
                                    } else {
                                        tagStart = pos;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


}
