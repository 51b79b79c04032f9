/*
 * Runs the group settings screen. It reads the group's chat id, numeric chat id and current pin
 * state from the launching intent, then shows the cache size and a pin icon. Taps lead to clearing
 * the cache, pinning or unpinning the group, or leaving it. Pin and leave requests go through
 * onMessage2, and onResponse matches each reply on its url. The local pin flag changes only after
 * the server reports status 0.
 */
package com.selnetix.community.ui.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.CacheUtils;
import com.selnetix.community.ui.utils.DialogFactory;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupSetActivity extends BaseActivity {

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
    @BindView(R.id.rl_group_disturb)
    RelativeLayout rlGroupDisturb;
    @BindView(R.id.rl_group_datum_edit)
    RelativeLayout rlGroupDatumEdit;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_hc)
    TextView tvHc;
    @BindView(R.id.iv_zd)
    ImageView ivZd;

    private String groupHuanxinId="";
    /**
     * Sent as groupOrChat when leaving; nothing here reassigns it, so the request carries 0.
     */
    private int groupType=0;
    /**
     * The last size string read from CacheUtils; clearCache compares it with empty and "0K" to
     * decide whether there is anything to clear.
     */
    String cacheSize = "";
    /**
     * Mirrors the server's pin state and decides which icon and which request come next.
     */
    private boolean stickTop;
    private int groupChatId = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.nm_group_set);
        tvTitle.setText("群设置");
        groupHuanxinId = getIntent().getStringExtra("huanxinID");
        stickTop = getIntent().getBooleanExtra("stickState", false);
        groupChatId = getIntent().getIntExtra("groupChatid", 0);
        showCacheSize();
        updateStickIcon();
    }

    private void updateStickIcon() {
        if (stickTop) {
            ivZd.setImageDrawable(getResources().getDrawable(R.drawable.selete_button));
        } else {
            ivZd.setImageDrawable(getResources().getDrawable(R.drawable.selete_offbutton));
        }
    }

    private void showCacheSize() {
        // If reading the size throws, cacheSize keeps its previous value, which is empty on first
        // load, and the label shows that value.
        try {
            cacheSize = CacheUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHc.setText("清除缓存      " + cacheSize);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.rl_group_datum_edit, R.id.rl_group_disturb, R.id.tv_tc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // This row opens the cache-clearing flow.
            case R.id.rl_group_datum_edit:
                clearCache();
                break;
            case R.id.tv_tc:
                showQuitDialog();
                break;
            case R.id.rl_group_disturb:
                toggleStickTop();
                break;
        }
    }

    private void toggleStickTop() {
        // The request asks for the opposite of the current state, e.g. stickTop false sends
        // stickState=true, and the single id is written in bracketed list form.
        onMessage2(ApiEndpoints.groupSetStickUrl + "?groupChatIds=["+ groupChatId+"]&stickState="+!stickTop, ApiEndpoints.groupSetStickUrl);
        // The loading text follows the current state: the unpinning message while pinned, the
        // pinning message otherwise.
        if (stickTop) {
            showLoading(this, "取消置顶中...");
        } else {
            showLoading(this, "置顶中...");
        }
    }

    private void showQuitDialog() {
        DialogFactory.showConfirmDialog(this, "提示", "是否退出该群？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                quitGroup();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void quitGroup() {
        onMessage2(ApiEndpoints.groupRemoveUsersUrl+"?huanxinId="+groupHuanxinId+"&groupOrChat="+groupType, ApiEndpoints.groupRemoveUsersUrl);
        showLoading(GroupSetActivity.this, "退出中...");
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // When the label reads "0K", or the TextUtil.isEmpty check holds, only a toast is shown and no dialog
        // opens.
        if (TextUtil.isEmpty(cacheSize) || cacheSize.equals("0K")) {
            showErrorToast("很干净哦");
        } else {
            DialogFactory.showConfirmDialog(this, "提示", "是否清除   " + cacheSize + "   缓存？", new DialogCallbacks.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Re-reading the size after clearing refreshes both the label and cacheSize,
                    // so a later tap sees the new value.
                    CacheUtils.clearCache(getApplicationContext());
                    showCacheSize();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String url, int page, Object tag) throws JSONException {
        // The base handler runs first, and the loading dialog is dismissed for any url before the
        // reply is matched.
        super.onResponse(statusCode, response, url, page, tag);
        dismissLoading();
        if (url.equals(ApiEndpoints.groupRemoveUsersUrl)) {
            if (statusCode == 0) {
                showSuccessToast("已退出");
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (url.equals(ApiEndpoints.groupSetStickUrl)) {
            if (statusCode == 0) {
                showSuccessToast("设置成功");
                // Example: stickTop false, request sent with stickState=true; status 0 flips
                // stickTop to true and the icon switches to selete_button.
                stickTop = !stickTop;
                updateStickIcon();
            } else {
                handleResponseError(statusCode, response);
            }
        }
    }
}
