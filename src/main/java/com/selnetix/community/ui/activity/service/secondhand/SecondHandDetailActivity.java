/*
 * Shows one second-hand listing passed in the launching intent: the poster's avatar and name,
 * relative post time, price, an emoji-rendered description and up to three picture thumbnails.
 * initData sets the layout, reads the listing and decides whether the signed-in user posted it. It
 * then wires the actions: the owner gets a delete button, and other users get contact and report
 * buttons. Deleting posts a request whose reply comes back through onResponse, which on success
 * sets result 1100 and closes the screen. Thumbnails open a full image pager, and the title bar's
 * right area opens a share board for the listing's web page.
 */
package com.selnetix.community.ui.activity.service.secondhand;

import android.content.Context;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.SecondHandVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeReportActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a SecondHandVo under the "tweet" extra. The bound view fields are used right after
 * setContentView in initData, so they must already be bound at that point.
 */
public class SecondHandDetailActivity extends BaseActivity {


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
    ImageView ivMnjzHead;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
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


    /**
     * Listing read from the "tweet" extra; it stays null if the extra is missing, and
     * onViewClicked checks for that before sharing.
     */
    private SecondHandVo secondHandVo;

    private ImageGridView imageGridView;

    /**
     * True only when a user is signed in and that user's id string equals the poster's id string;
     * it decides whether delete or contact/report is shown.
     */
    private boolean isOwner = false;

    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Thumbnail edge in pixels, set once in initData from the screen width.
     */
    private   int IMAGE_SIZE  ;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Screen width in dp minus 102 dp (62 + 34 + 6), converted to pixels and split three ways;
        // for example, a 360 dp screen gives the pixel size of 258 dp divided by 3.
        IMAGE_SIZE=DisplayUtils.dpToPx(SampleApplicationLike.sWidthDp - 62 - 34 - 6)/3;


        // Set before any bound view is touched, since ivRight and the other views are used
        // straight after.
        setContentView(R.layout.activity_esxz_detail);

        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang_icon));
        ivRight.setVisibility(View.VISIBLE);
        secondHandVo = (SecondHandVo) getIntent().getSerializableExtra("tweet");
        // Without a listing or its poster there is nothing to show, so setup stops here with the
        // layout unfilled and no click handlers attached.
        if (null == secondHandVo || null == secondHandVo.getCuser()) {
            return;
        }
        // Both ids are turned into strings before comparing, so the check works whatever numeric
        // type they use; with no signed-in user isOwner stays false.
        isOwner = session.getCurrentUser() != null && ("" + session.getCurrentUser().getUserId()).equals("" + secondHandVo.getCuser().getUserId());
        tvTitle.setText("" + secondHandVo.getHandName());

        // Tapping the avatar opens the poster's profile by user id.
        ivMnjzHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecondHandDetailActivity.this, UserDetailActivity.class);
                intent.putExtra("userId", secondHandVo.getCuser().getUserId());
                startActivity(intent);
            }
        });

        // Delete is configured only for a signed-in user; otherwise the button keeps the layout's
        // visibility and gets no click handler.
        if (session.getCurrentUser() != null) {
            isOwner = ("" + session.getCurrentUser().getUserId()).equals("" + secondHandVo.getCuser().getUserId());
            if (!isOwner) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first, and only onConfirm posts the delete, with the
                    // listing id as "handId". The endpoint URL is also passed as the third
                    // argument, and onResponse matches the reply by that URL.
                    DialogFactory.showConfirmDialog(SecondHandDetailActivity.this,"提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            RequestParams params = new RequestParams();
                            params.put("handId", secondHandVo.getHandId() + "");
                            postRequest(ApiEndpoints.secondHandDeleteUrl, params, ApiEndpoints.secondHandDeleteUrl);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        }
        tvLx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers the poster as a chat contact (id string, avatar, name), then looks the
                // nick up by the same id string. It opens the chat with the poster's id, that nick
                // and the current user's profile as "mineinfo".
                EaseUser easeUser = new EaseUser("" + secondHandVo.getCuser().getUserId());
                easeUser.setAvatar(secondHandVo.getCuser().getLavatar());
                easeUser.setNick(secondHandVo.getCuser().getUserName());
                ChatHelper.getInstance().loadContactList();
                ChatHelper.getInstance().saveContact(easeUser);
                String nick = EaseUserUtils.getUserInfo("" + secondHandVo.getCuser().getUserId()).getNick();
                PersonInfoEntity personInfoEntity = session.getPersonInfo();
                startActivity(new Intent(SecondHandDetailActivity.this, ChatActivity.class).putExtra("userId", "" + secondHandVo.getCuser().getUserId()).
                        putExtra("nick", nick).putExtra("mineinfo", personInfoEntity));
            }
        });
        // The play button only shows an error toast and does nothing else.
        ivBf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorToast("待开放...");
            }
        });

        tvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with the listing id under "handId".
                Intent intent = new Intent(SecondHandDetailActivity.this, MiniPartTimeReportActivity.class);

                intent.putExtra("handId", secondHandVo.getHandId());
                startActivity(intent);
            }
        });

        // The owner cannot contact or report their own listing; everyone else, including
        // signed-out users, sees both buttons.
        if (isOwner) {
            tvLx.setVisibility(View.GONE);
            tvJb.setVisibility(View.GONE);
        } else {
            tvLx.setVisibility(View.VISIBLE);
            tvJb.setVisibility(View.VISIBLE);
        }

        // The avatar is loaded as a Bitmap into a custom target, and its bitmap is placed on
        // ivMnjzHead when ready.
        Glide.with(this).load(secondHandVo.getCuser().getLavatar()).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                ivMnjzHead.setImageBitmap(bitmap);
            }
        });
        tvTitleName.setText(secondHandVo.getCuser().getUserName());
        // Creation time is shown in the relative form produced by FormatUtils.
        tvTime.setText(FormatUtils.formatSmartTimeDefault(secondHandVo.getCreateTime()));

        // Replaces typed emoji with ":name:" spans and renders ":name:" tokens already in the text
        tvOne.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // One or two changed characters are treated as a single typed emoji (two covers
                // characters that need a surrogate pair). If emojiMap knows it, it is replaced in
                // place with ":name:" and an EmojiSpan covers the whole token. For example, a
                // one-character emoji at start 4 mapped to "smile" becomes ":smile:" spanning 4 to
                // 11.
                if (count == 1 || count == 2) {
                    String key = s.subSequence(start, start + count).toString();
                    String vaule = EmojiLookup.emojiMap.get(key);
                    if (vaule != null) {
                        String newStr = String.format(":%s:", vaule);
                        // The cast requires tvOne to hold an editable text buffer.
                        Editable mEditable = (Editable) tvOne.getText();
                        mEditable.replace(start, start + count, newStr);
                        mEditable.setSpan(new EmojiSpan(SecondHandDetailActivity.this, vaule), start, start + newStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Longer changes, such as the setText below, are scanned for ":name:" tokens,
                    // but only inside the changed range.
                    String value = null;
                    boolean flag = false;
                    int startIndex = 0;
                    int end = start + count;
                    for (int i = start; i < end; i++) {
                        if (s.charAt(i) == ':') {
                            if (!flag) {
                                flag = true;
                                startIndex = i;
                            } else {
                                // Adjacent colons ("::") enclose no name, so the later colon
                                // becomes the new opening colon.
                                if (i - startIndex < 2) {
                                    startIndex = i;
                                    continue;
                                }
                                // For "a:smile:b" the colons at 1 and 7 give the name "smile" and,
                                // if its drawable exists, a span over 1 to 8; the scan then waits
                                // for a fresh opening colon.
                                value = s.subSequence(startIndex + 1, i).toString();
                                EmojiSpan emojiSpan = new EmojiSpan(SecondHandDetailActivity.this, value);
                                if (emojiSpan.getDrawable() != null) {
                                    Editable mEditable = (Editable) tvOne.getText();
                                    mEditable.setSpan(emojiSpan, startIndex, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    flag = false;
                                } else {
                                    // Unknown name: the closing colon is reused as the next
                                    // opening colon. So in ":x:smile:", if "x" has no drawable,
                                    // the span lands on ":smile:" (2 to 9).
                                    startIndex = i;
                                }
                            }
                        }
                    }
                }
            }
        });


        // Set after the watcher is attached, so ":name:" tokens stored in the description are
        // rendered as emoji.
        tvOne.setText(secondHandVo.getContent());

        // The price is shown in its plain string form, with no currency formatting.
        tvPrice.setText(secondHandVo.getPrice() + "");

        loadImages();
    }

    /**
     * URL list handed to the image pager; each thumbnail click rebuilds it from getLargePictures.
     */
    List<String> List;

    @Override
    public void onResponse(int code, JSONObject rootJson, String url, int statuCode, Object object) throws JSONException {
        super.onResponse(code, rootJson, url, statuCode, object);

        if (url.equals(ApiEndpoints.secondHandDeleteUrl)) {
            if (code == 0) {
                showSuccessToast("删除成功");
                setResult(1100);
                finish();
            } else {
                handleResponseError(code, rootJson);
            }
        }
    }

    /**
     * Shows up to three thumbnails, and each opens the pager at its own index with the full URL
     * list. A null or empty list leaves llImage as the layout defines it.
     */
    private void loadImages() {

        if (secondHandVo.getLargePictures() != null && !secondHandVo.getLargePictures().isEmpty()) {
            llImage.setVisibility(View.VISIBLE);
            // Slots two and three start INVISIBLE rather than GONE, so they keep their place in
            // the row until filled.
            ivMnjz2.setVisibility(View.INVISIBLE);
            ivMnjz3.setVisibility(View.INVISIBLE);
            // Thumbnails are requested at 180 x 180 pixels, with the banner image as both
            // placeholder and error fallback.
            Glide.with(this).load(secondHandVo.getLargePictures().get(0).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(ivMnjz1);
            ivMnjz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager always gets every picture URL, even past the three thumbnails;
                    // with 5 pictures, for example, the third slot opens index 2 of 5.
                    List = new ArrayList<String>();
                    List.clear();
                    for (int i = 0; i < secondHandVo.getLargePictures().size(); i++) {
                        List.add(secondHandVo.getLargePictures().get(i).getUrl());
                    }
                    Intent intent = new Intent(SecondHandDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("mArrayUri", (Serializable) List);
                    intent.putExtra("mPagerPosition", 0);
                    intent.putExtra("needEdit",false);
                    startActivity(intent);
                }
            });
            // Two or more pictures reveal the second slot.
            if (secondHandVo.getLargePictures().size() >= 2) {
                ivMnjz2.setVisibility(View.VISIBLE);
                Glide.with(this).load(secondHandVo.getLargePictures().get(1).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(ivMnjz2);


                ivMnjz2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List = new ArrayList<String>();
                        List.clear();
                        for (int i = 0; i < secondHandVo.getLargePictures().size(); i++) {
                            List.add(secondHandVo.getLargePictures().get(i).getUrl());
                        }
                        Intent intent = new Intent(SecondHandDetailActivity.this, ImagePagerActivity.class);
                        intent.putExtra("mArrayUri", (Serializable) List);
                        intent.putExtra("mPagerPosition", 1);
                        intent.putExtra("needEdit",false);
                        startActivity(intent);
                    }
                });
            }

            // With three or more pictures the third slot is shown; pictures past the third get no
            // thumbnail.
            if (secondHandVo.getLargePictures().size() >= 3) {
                ivMnjz3.setVisibility(View.VISIBLE);
                ivMnjz2.setVisibility(View.VISIBLE);
                Glide.with(this).load(secondHandVo.getLargePictures().get(2).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(ivMnjz3);
                Glide.with(this).load(secondHandVo.getLargePictures().get(1).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(ivMnjz2);



                ivMnjz3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List = new ArrayList<String>();
                        List.clear();
                        for (int i = 0; i < secondHandVo.getLargePictures().size(); i++) {
                            List.add(secondHandVo.getLargePictures().get(i).getUrl());
                        }
                        Intent intent = new Intent(SecondHandDetailActivity.this, ImagePagerActivity.class);
                        intent.putExtra("mArrayUri", (Serializable) List);
                        intent.putExtra("mPagerPosition", 2);
                        intent.putExtra("needEdit",false);
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * Handles the two title-bar areas bound to this method: the left one closes the screen and the
     * right one shares the listing.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:

                // Hides the soft keyboard from whichever view has focus before the share board
                // appears; when no view is focused there is nothing to hide.
                InputMethodManager imm = (InputMethodManager) SecondHandDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (secondHandVo == null) {
                    break;
                }
                String title = secondHandVo.getHandName();
                // For example, with handId 42 and current user id 7 the link is communityHost +
                // "/extend/share.html/42?userId=7". This line expects a signed-in user.
                String url = ApiEndpoints.communityHost + "/extend/share.html/" + secondHandVo.getHandId() + "?userId=" + session.getCurrentUser().getUserId();
                String content = secondHandVo.getContent();
                // Stays empty when there is no first picture, so the share board then gets an
                // empty image URL.
                String imageUrl = "";
                if (secondHandVo.getLargePictures() != null && !secondHandVo.getLargePictures().isEmpty() && secondHandVo.getLargePictures().get(0) != null) {
                    imageUrl = secondHandVo.getLargePictures().get(0).getUrl();
                }
                ShareHelper shareHelper = new ShareHelper(SecondHandDetailActivity.this, imageUrl);
                shareHelper.showShareBoard(title, url, content, imageUrl, "llq");
                break;
            default:
                break;
        }
    }


}
