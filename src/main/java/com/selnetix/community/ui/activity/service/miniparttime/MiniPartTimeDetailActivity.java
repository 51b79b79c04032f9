/*
 * Shows one posted service item passed in the Intent extra "tweet": poster avatar and name, time,
 * optional address, price, content text with `:name:` emoji spans, and up to three picture
 * thumbnails. `initData` fills every view and wires the listeners. Whether the viewer owns the
 * item decides what is shown: the owner gets the delete button, and everyone else gets contact and
 * report. Delete sends a request tagged with its own URL, so `onResponse` can recognise the reply
 * by comparing URLs. The share button builds a share link from the item's event id and the current
 * user's id.
 */
package com.selnetix.community.ui.activity.service.miniparttime;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.PlaceVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.ShareHelper;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.widget.EmojiLookup;
import com.selnetix.community.ui.widget.EmojiSpan;
import com.selnetix.community.ui.widget.ImageGridView;
import com.selnetix.community.ui.widget.SimpleTextWatcher;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniPartTimeDetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_mnjz_head)
    RoundedImageView ivMnjzHead;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_mnjz_1)
    ImageView ivMnjz1;
    @BindView(R.id.iv_mnjz_2)
    ImageView ivMnjz2;
    @BindView(R.id.iv_mnjz_3)
    ImageView ivMnjz3;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.iv_sp)
    ImageView ivSp;
    @BindView(R.id.iv_bf)
    ImageView ivBf;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * The item being shown, read once from the Intent; every listener below reads it. If it or its
     * poster is null, `initData` leaves the screen unfilled.
     */
    private PlaceVo tweet;
    /**
     * True only when a user is signed in and that user's id, as a string, equals the poster's id;
     * it drives the delete, contact and report visibility.
     */
    private boolean isMine = false;

    private ImageGridView dialog;

    private int imageSize;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Screen width in dp minus fixed margins, converted to pixels and split into thirds. For
        // example, a width of 360 dp gives 360 − 62 − 34 − 6 = 258 dp, and `dpToPx` of that is
        // divided by 3.
        imageSize = DisplayUtils.dpToPx(SampleApplicationLike.sWidthDp - 62 - 34 - 6) / 3;
        setContentView(R.layout.activity_jtbj_detail);
        ivRight.setImageDrawable(getResources().getDrawable(com.selnetix.community.R.drawable.fenxiang_icon));
        ivRight.setVisibility(View.VISIBLE);
        // Needs `PlaceVo` to be `Serializable` for the caller's `putExtra`. Null here skips the
        // whole block, leaving the layout's defaults.
        tweet = (PlaceVo) getIntent().getSerializableExtra("tweet");
        if (tweet != null && tweet.getCuser() != null) {
            // Both ids are turned into strings, so a numeric id and a string id with the same
            // digits still compare equal.
            isMine = session.getCurrentUser() != null && (session.getCurrentUser().getUserId() + "").equals(tweet.getCuser().getUserId().toString());
            tvTitle.setText(tweet.getName() + "");
            ivMnjzHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MiniPartTimeDetailActivity.this, UserDetailActivity.class);
                    intent.putExtra("userId", tweet.getCuser().getUserId());
                    startActivity(intent);
                }
            });
            // With no signed-in user, the delete button keeps its layout visibility and gets no
            // listener.
            if (session.getCurrentUser() != null) {
                isMine = (session.getCurrentUser().getUserId() + "").equals(tweet.getCuser().getUserId() + "") ? true : false;
                if (!isMine) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.showConfirmDialog(MiniPartTimeDetailActivity.this, "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The request URL also serves as the request tag; `onResponse`
                                // matches the reply on it.
                                RequestParams mParams = new RequestParams();
                                mParams.put("eventId", tweet.getEventId() + "");
                                postRequest(ApiEndpoints.craftEventRemoveUrl, mParams, ApiEndpoints.craftEventRemoveUrl);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
            // Copies the poster into the chat user list before opening `ChatActivity`, with the
            // poster's id, the nick and the current user's profile as extras.
            tvLx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EaseUser user = new EaseUser(tweet.getCuser().getUserId() + "");
                    user.setAvatar(tweet.getCuser().getLavatar());
                    user.setNick(tweet.getCuser().getUserName());
                    // The contact is saved before `getUserInfo` reads the nick back, so the lookup
                    // runs after the poster has been stored.
                    ChatHelper.getInstance().loadContactList();
                    ChatHelper.getInstance().saveContact(user);
                    EaseUser userInfo = EaseUserUtils.getUserInfo(tweet.getCuser().getUserId() + "");
                    String nick = userInfo.getNick();
                    PersonInfoEntity info = session.getPersonInfo();
                    startActivity(new Intent(MiniPartTimeDetailActivity.this, ChatActivity.class).putExtra("userId", tweet.getCuser().getUserId() + "").putExtra("nick", nick).putExtra("mineinfo", info));
                }
            });
            ivBf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showErrorToast("待开放...");
                }
            });
            tvJb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report screen gets the event id under the key "handId".
                    Intent intent = new Intent(MiniPartTimeDetailActivity.this, MiniPartTimeReportActivity.class);
                    intent.putExtra("handId", tweet.getEventId());
                    startActivity(intent);
                }
            });

            // Contact and report make sense only for someone else's item, so the owner sees
            // neither.
            if (isMine) {
                tvLx.setVisibility(View.GONE);
                tvJb.setVisibility(View.GONE);
            } else {
                tvLx.setVisibility(View.VISIBLE);
                tvJb.setVisibility(View.VISIBLE);
            }

            // The avatar is loaded as a bitmap into a custom target and set on the image view by
            // hand once it is ready.
            Glide.with(MiniPartTimeDetailActivity.this).load(tweet.getCuser().getLavatar()).asBitmap().dontAnimate().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    ivMnjzHead.setImageBitmap(resource);
                }
            });

            tvTitleName.setText(tweet.getCuser().getUserName());

            tvTime.setText(FormatUtils.formatSmartTimeDefault(tweet.getCreateTime()));
            // `INVISIBLE` keeps the address row's space, so the layout doesn't shift when an item
            // has no address.
            if (tweet.getAddress() == null) {
                tvDw.setVisibility(View.INVISIBLE);
            } else {
                tvDw.setVisibility(View.VISIBLE);
                tvDw.setText(tweet.getAddress());
            }
            // This watcher must be attached before `setText` at the end of this block, so the
            // initial content passes through it and gets its emoji spans. The cast to `Editable`
            // below requires `tvOne` to hold an editable buffer.
            tvOne.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    /**
                     * 处理一个字或两个字的情况
                     */
                    if (count == 1 || count == 2) {
                        // An insert of one or two characters is treated as a possible emoji
                        // character. If `emojiMap` knows it, it is swapped for `:name:` text and
                        // covered with an `EmojiSpan`.
                        String input = s.subSequence(start, start + count).toString();
                        String emotion = EmojiLookup.emojiMap.get(input);
                        if (emotion != null) {
                            // 替换成 :cookie: 这种形式
                            String emotionText = String.format(":%s:", emotion);
                            Editable editable = (Editable) tvOne.getText();
                            editable.replace(start, start + count, emotionText);
                            editable.setSpan(
                                    new EmojiSpan(MiniPartTimeDetailActivity.this, emotion),
                                    start,
                                    start + emotionText.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Short inserts never reach the colon scan, even when no emoji matched.
                        return;
                    }

                /* scan strings */
                    boolean isScanningEmoji = false;
                    int emotionStart = 0;

                    // Only the changed range `[start, start + count)` is scanned, so both colons
                    // of a name must arrive in the same change. For example, `setText(":x:")`
                    // arrives as start 0, count 3, and the whole string is scanned.
                    for (int i = start, maxEnd = start + count; i < maxEnd; ++i) {
                        if (s.charAt(i) == ':') {

                            // find the second ':'
                            // e.g. :smile:
                            if (!isScanningEmoji) {
                                isScanningEmoji = true;
                                emotionStart = i;
                                continue;
                            }

                            // Two adjacent colons hold no name, so the second one becomes the new
                            // opening colon.
                            if (i - emotionStart < 2) {
                                emotionStart = i;
                                continue;
                            }

                            // found a complete emoji string
                            String combination = s.subSequence(emotionStart + 1, i).toString();
                            // The span is applied only if it resolves a drawable for the name. For
                            // example, in `":a:b:"` where only "b" is known, the colon at index 2
                            // restarts the scan and the span covers indexes 2 to 5.
                            EmojiSpan emojiSpan = new EmojiSpan(MiniPartTimeDetailActivity.this, combination);
                            if (emojiSpan.getDrawable() != null) {
                                int end = i + 1;
                                Editable editable = (Editable) tvOne.getText();
                                editable.setSpan(
                                        emojiSpan,
                                        emotionStart,
                                        end,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                isScanningEmoji = false;
                            } else {
                                // no emoji for this name, letter i is a new start
                                emotionStart = i;
                            }
                        }
                    }
                }
            });

            // Setting the text fires the watcher above with start 0 and the full length, which
            // converts every `:name:` in the content.
            tvOne.setText(tweet.getContent());

            tvPrice.setText(tweet.getPrice() + "");

            loadImages();
        }
    }

    /**
     * Rebuilt from all pictures on each thumbnail click and handed to `ImagePagerActivity`.
     * Pictures past the third aren't shown as thumbnails but are still in this list.
     */
    List<String> imageUrls;

    /**
     * When the picture list is null or empty, the image row's visibility is left untouched.
     */
    private void loadImages() {
        if (tweet.getLargePictures() != null && !tweet.getLargePictures().isEmpty()) {
            llImage.setVisibility(View.VISIBLE);
            // Slots two and three start out `INVISIBLE`, keeping their space, and are shown only
            // when enough pictures exist.
            ivMnjz2.setVisibility(View.INVISIBLE);
            ivMnjz3.setVisibility(View.INVISIBLE);
            Glide.with(this).load(tweet.getLargePictures().get(0).getUrl()).override(180, 180).placeholder(com.selnetix.community.R.drawable.banner_image).dontAnimate().error(com.selnetix.community.R.drawable.banner_image).into(ivMnjz1);

            ivMnjz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every thumbnail passes the full URL list and differs only in
                    // `mPagerPosition`, so the pager opens at the tapped picture.
                    imageUrls = new ArrayList<>();
                    imageUrls.clear();
                    for (int i = 0; i < tweet.getLargePictures().size(); i++) {
                        imageUrls.add(tweet.getLargePictures().get(i).getUrl());
                    }
                    Intent intent = new Intent(MiniPartTimeDetailActivity.this, ImagePagerActivity.class);
                    // The cast works because `ArrayList` implements `Serializable`.
                    intent.putExtra("mArrayUri", (Serializable) imageUrls);
                    intent.putExtra("mPagerPosition", 0);
                    intent.putExtra("needEdit", false);
                    startActivity(intent);
                }
            });


            // Two or more pictures: the second slot is filled and opens the pager at index 1.
            if (tweet.getLargePictures().size() >= 2) {
                ivMnjz2.setVisibility(View.VISIBLE);
                Glide.with(this).load(tweet.getLargePictures().get(1).getUrl()).override(180, 180).placeholder(com.selnetix.community.R.drawable.banner_image).dontAnimate().error(com.selnetix.community.R.drawable.banner_image).into(ivMnjz2);

                ivMnjz2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        for (int i = 0; i < tweet.getLargePictures().size(); i++) {
                            imageUrls.add(tweet.getLargePictures().get(i).getUrl());
                        }
                        Intent intent = new Intent(MiniPartTimeDetailActivity.this, ImagePagerActivity.class);
                        intent.putExtra("mArrayUri", (Serializable) imageUrls);
                        intent.putExtra("mPagerPosition", 1);
                        intent.putExtra("needEdit", false);
                        startActivity(intent);
                    }
                });
            }

            // Three or more pictures: slot three shows index 2 and opens the pager at 2, and slot
            // two is shown and loaded with index 1.
            if (tweet.getLargePictures().size() >= 3) {
                ivMnjz3.setVisibility(View.VISIBLE);
                ivMnjz2.setVisibility(View.VISIBLE);

                Glide.with(this).load(tweet.getLargePictures().get(2).getUrl()).override(180, 180).placeholder(com.selnetix.community.R.drawable.banner_image).dontAnimate().error(com.selnetix.community.R.drawable.banner_image).into(ivMnjz3);

                Glide.with(this).load(tweet.getLargePictures().get(1).getUrl()).override(180, 180).placeholder(com.selnetix.community.R.drawable.banner_image).dontAnimate().error(com.selnetix.community.R.drawable.banner_image).into(ivMnjz2);

                ivMnjz3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        for (int i = 0; i < tweet.getLargePictures().size(); i++) {
                            imageUrls.add(tweet.getLargePictures().get(i).getUrl());
                        }
                        Intent intent = new Intent(MiniPartTimeDetailActivity.this, ImagePagerActivity.class);
                        intent.putExtra("mArrayUri", (Serializable) imageUrls);
                        intent.putExtra("mPagerPosition", 2);
                        intent.putExtra("needEdit", false);
                        startActivity(intent);
                    }
                });
            }


        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // Hides the soft keyboard before the share board appears, when a view has focus.
                if (getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String title_llq = tweet.getName();
                String content_llq = tweet.getContent();
                // For event id 42 and user id 7, this gives `communityHost +
                // "/extend/share.html/42?userId=7"`. It reads the current user's id directly, with
                // no null check like the one `initData` uses.
                String url_llq = ApiEndpoints.communityHost + "/extend/share.html/" + tweet.getEventId() + "?userId=" + session.getCurrentUser().getUserId();
                String image_llq = "";
                // The share image is the first picture's URL. It is "" when the list is null or
                // empty or its first entry is null.
                if (tweet.getLargePictures() != null && !tweet.getLargePictures().isEmpty()) {
                    if (tweet.getLargePictures().get(0) != null) {
                        image_llq = tweet.getLargePictures().get(0).getUrl();
                    } else {
                        image_llq = "";
                    }
                } else {
                    image_llq = "";
                }
                ShareHelper helper = new ShareHelper(MiniPartTimeDetailActivity.this, image_llq);
                helper.showShareBoard(title_llq, url_llq, content_llq, image_llq, "llq");

                break;
        }
    }

    @Override
    public void onResponse(int status, JSONObject response, String url, int resultid, Object appendData) throws JSONException {
        super.onResponse(status, response, url, resultid, appendData);
        // Replies for other URLs fall through to the base class alone.
        if (url.equals(ApiEndpoints.craftEventRemoveUrl)) {
            if (status == 0) {
                showSuccessToast("删除成功");
                // Result code 1100 tells the caller that the item was deleted, before this screen
                // closes.
                setResult(1100);
                finish();
            } else {
                handleResponseError(status, response);
            }
        }
    }

}
