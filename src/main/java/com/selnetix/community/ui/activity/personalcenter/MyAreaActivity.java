/*
 * Shows the user's residential area from the session user and lets the user switch to another
 * area. initData fills the text fields through showArea and separately asks for the area detail,
 * whose first image becomes the picture. Switching takes several steps. The 切换 row opens
 * SelectAreaActivity for a result, and onActivityResult posts a bind request. A successful bind
 * reloads the user info, which is saved to the session before the fields and picture are
 * refreshed. Every reply comes back through onResponse, which tells the requests apart by their
 * tag string.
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

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.PoiDetailEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的小区: the user's residential area (name, manager, property company, address, picture) from
 * the session user. 切换 picks another area and binds it; the right button lists the members.
 */
public class MyAreaActivity extends BaseActivity {

    /**
     * Request code for SelectAreaActivity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int SELECT_AREA = 888;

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
    @BindView(R.id.iv_area_image)
    ImageView ivAreaImage;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_fzr)
    LinearLayout llFzr;
    @BindView(R.id.tv_wy)
    TextView tvWy;
    @BindView(R.id.ll_sswy)
    LinearLayout llSswy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_xqdz)
    LinearLayout llXqdz;
    @BindView(R.id.tv_qh)
    TextView tvQh;
    @BindView(R.id.ll_lx)
    LinearLayout llLx;
    @BindView(R.id.ll_qh)
    LinearLayout llQh;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_my_area);
        tvTitle.setText("我的小区");
        tvRight.setText("成员");
        tvRight.setVisibility(View.VISIBLE);
        tvQh.setText("切换小区");
        // The text comes only from the cached session user. The picture needs the separate detail
        // request below.
        showArea();
        // The URL is also passed as the tag, so onResponse matches the reply by comparing its tag
        // with poiDetailUrl.
        onMessage2(ApiEndpoints.poiDetailUrl, ApiEndpoints.poiDetailUrl);
    }

    /**
     * With no session user, the views keep their layout text. With a user, an empty area title
     * shows "暂未绑定小区", and each other empty value leaves only its label, for example "所属物业:  ".
     */
    private void showArea() {
        Cuser cuser = getCurrentUser();
        if (cuser == null) {
            return;
        }
        tvAreaTitle.setText(TextUtil.isEmpty(cuser.getPoiTitle()) ? "暂未绑定小区" : cuser.getPoiTitle());
        tvName.setText("小区负责人:  " + (TextUtil.isEmpty(cuser.getCenterAdminName()) ? "" : cuser.getCenterAdminName()));
        tvWy.setText("所属物业:  " + (TextUtil.isEmpty(cuser.getCenterName()) ? "" : cuser.getCenterName()));
        tvAddress.setText("小区地址:  " + (TextUtil.isEmpty(cuser.getPoiAddress()) ? "" : cuser.getPoiAddress()));
    }

    @OnClick({R.id.left_LL, R.id.tv_right, R.id.ll_lx, R.id.ll_qh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_right:
                startActivity2(MineAreaPersonActivity.class);
                break;
            case R.id.ll_lx:
                Cuser cuser = getCurrentUser();
                // The admin id is a boxed number and is checked for null before intValue().
                // UserDetailActivity receives it as the int extra "userId". With no user or no id,
                // only the toast is shown.
                if (cuser != null && cuser.getCenterAdminUserId() != null) {
                    startActivity(new Intent(this, UserDetailActivity.class).putExtra("userId", cuser.getCenterAdminUserId().intValue()));
                } else {
                    showErrorToast("暂无负责人");
                }
                break;
            case R.id.ll_qh:
                startActivityForResult(new Intent(this, SelectAreaActivity.class), SELECT_AREA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result does nothing. Otherwise the chosen entity's poiId is
        // posted as a string, and the loading dialog stays up until onResponse.
        if (requestCode == SELECT_AREA && resultCode == RESULT_OK && data != null) {
            AreaSearchEntity area = (AreaSearchEntity) data.getSerializableExtra("data");
            RequestParams params = new RequestParams();
            params.put("poiId", "" + area.getPoiId());
            postRequest(ApiEndpoints.poiBindUrl, params, ApiEndpoints.poiBindUrl);
            showLoading(this, null);
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Loading is dismissed for every reply, including the detail reply that never showed it.
        dismissLoading();
        if (tag.equals(ApiEndpoints.poiDetailUrl)) {
            if (code == 0) {
                PoiDetailEntity detail = JsonUtils.parseObject(json, PoiDetailEntity.class);
                // Only the first image is loaded. A null or empty list leaves the current picture
                // as it is.
                if (detail != null && detail.getImageList() != null && detail.getImageList().size() > 0) {
                    loadImage(ivAreaImage, detail.getImageList().get(0));
                }
            }
        } else if (tag.equals(ApiEndpoints.poiBindUrl)) {
            // A successful bind does not change the session user. The user is fetched again by
            // userId, tagged with userInfoV2Url, and the next branch handles the reply.
            if (code == 0 && getCurrentUser() != null) {
                onMessage2(ApiEndpoints.userInfoV2Url + "?userId=" + getCurrentUser().getUserId(), ApiEndpoints.userInfoV2Url);
            } else {
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.userInfoV2Url)) {
            // A failed user-info reply is dropped silently, so the screen keeps showing the old
            // area.
            if (code == 0) {
                // The session must be saved before showArea, because showArea reads only the
                // session user. The detail request then fetches the new area's picture.
                session.saveUser(JsonUtils.parseObject(json, Cuser.class));
                showSuccessToast("修改小区成功");
                showArea();
                onMessage2(ApiEndpoints.poiDetailUrl, ApiEndpoints.poiDetailUrl);
            }
        }
    }
}
