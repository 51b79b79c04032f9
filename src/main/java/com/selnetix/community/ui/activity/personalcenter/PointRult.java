/*
 * Shows a rules page in a WebView under a title bar whose left button closes the screen; initData
 * sets the layout, the title and the URL, in that order.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;

/**
 * 积分规则: the server's rules page, like the gold-coin rules of WebViewActivity type 6.
 */
public class PointRult extends BaseActivity {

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
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_point_rult);
        // The title text is fixed here rather than taken from the intent.
        tvTitle.setText("积分规则");
        // The address is the configured community host plus a fixed path, so it follows whatever
        // host ApiEndpoints holds.
        webView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/sevenHelp/point");
    }

    /**
     * Both title-bar buttons arrive here and are told apart by view id; the left one finishes the
     * activity.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }
}
