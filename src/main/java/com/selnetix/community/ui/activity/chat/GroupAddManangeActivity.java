/*
 * Sets up a list screen on the shared public_list layout, with pull-to-refresh, loading and
 * empty-state views bound, and stores the "huanxinID" extra. Its click handler matches the two
 * title-bar containers but takes no action for either.
 */
package com.selnetix.community.ui.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

public class GroupAddManangeActivity extends BaseActivity {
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
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    /**
     * Replaced by the "huanxinID" extra in initData, which becomes null when the extra is absent.
     */
    private String huanxinId = "";
    private int page = 0;
    String placeholder = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The shared public_list layout supplies the list, refresh, loading and empty views bound
        // above.
        setContentView(R.layout.public_list);
        huanxinId = getIntent().getStringExtra("huanxinID");
    }


    /**
     * Both cases break without acting, so taps on either title-bar container have no effect.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                break;
            case R.id.right_LL:
                break;
        }
    }
}
