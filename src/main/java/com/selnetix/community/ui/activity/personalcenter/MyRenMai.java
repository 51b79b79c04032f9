/*
 * Shows the user's invite code and offers two ways to pass on an invite link: opening a share-card
 * screen or opening a share board. initData requests the code and shows a loading dialog.
 * onResponse builds the invite link from the returned code, fills in the code text and only then
 * attaches both click listeners, so taps before a successful reply do nothing. Every reply is also
 * handed on to the base class's onResponse.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ShareCodeVo;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.ShareHelper;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRenMai extends BaseActivity {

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
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_decode)
    TextView tvDecode;

    /**
     * Empty until a successful share-code reply; the invite tap checks for empty before opening
     * the card screen.
     */
    private String inviteUrl = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_my_ren_mai);
        tvTitle.setText("邀请好友");
        // The share-code URL serves as both request URL and tag, and onResponse matches it by
        // equality.
        onMessage2(ApiEndpoints.shareCodeUrl, ApiEndpoints.shareCodeUrl);
        showLoading(this, "");
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String url, int tag, Object data) throws JSONException {
        // The loading dialog is dismissed for every reply, whether it succeeded or not.
        dismissLoading();
        if (url.equals(ApiEndpoints.shareCodeUrl)) {
            if (statusCode == 0) {
                final ShareCodeVo shareCode = JsonUtils.parseObject(response, ShareCodeVo.class);
                final String baseUrl = ApiEndpoints.communityAppBase + "/v2/user/reg";
                // Example: an invite code ABC123 gives the reg path followed by
                // ?inviteCode=ABC123&score=0&type=1; score and type are fixed here.
                inviteUrl = baseUrl + "?inviteCode=" + shareCode.getInviteCode() + "&score=" + 0 + "&type=" + 1;
                tvDecode.setText("邀请码：" + shareCode.getInviteCode());
                ivInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtil.isEmpty(inviteUrl)) {
                            showErrorToast("获取邀请码失败!");
                        } else {
                            Intent intent = new Intent(MyRenMai.this, MyShareCardActivity.class);
                            intent.putExtra("url", inviteUrl);
                            startActivity(intent);
                        }
                    }
                });
                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title takes the user's name from the session, and the share link is
                        // rebuilt exactly as inviteUrl was.
                        String title = "来自" + session.getCurrentUser().getUserName() + "邀请";
                        String url = baseUrl + "?inviteCode=" + shareCode.getInviteCode() + "&score=" + 0 + "&type=" + 1;
                        String image;
                        // The user's avatar is used when a current user exists, otherwise a fixed
                        // default icon URL; the same image goes to the helper and to the share
                        // board.
                        if (getCurrentUser() != null) {
                            image = getCurrentUser().getLavatar();
                        } else {
                            image = "http://cdn.example/life/default_share_icon.png";
                        }
                        new ShareHelper(MyRenMai.this, image).showShareBoard(title, url,
                                "邻里间的距离，就是指尖到屏幕之间的距离", image,
                                "yq");
                    }
                });

            }
        }
        // Runs after the branch for every URL and status, so the base class also sees replies this
        // class has handled.
        super.onResponse(statusCode, response, url, tag, data);
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL finishes the screen; right_LL clicks reach here and are ignored.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            default:
                break;
        }
    }
}
