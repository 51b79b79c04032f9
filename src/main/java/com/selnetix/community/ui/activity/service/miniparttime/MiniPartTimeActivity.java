/*
 * Loads a list of categories and shows one tab page per category, using a tab strip over a
 * ViewPager. loadData sends the category URL through onMessage2 and shows a loading dialog.
 * onResponse takes the result, matching it by actionUrl. On success it fills handClassList and
 * setupPager builds one MiniPartTimeChildFragment per entry. Otherwise XHLoadingView switches to
 * its empty, no-network or error display. The right title button opens MiniPartTimeAddActivity
 * with request code 1311. When that screen returns RESULT_OK, the returned handClass id chooses
 * which tabs to refresh, relying on handClassList and fragments sharing the same index order.
 */
package com.selnetix.community.ui.activity.service.miniparttime;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.SecondHandNameEntity;
import com.selnetix.community.ui.adapter.FragmentTabAdapter;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.MiniPartTimeChildFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniPartTimeActivity extends BaseActivity {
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
    @BindView(R.id.fragment_tab)
    PagerSlidingTabStrip fragmentTab;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    /**
     * Null until the first non-empty category response builds the pager; onActivityResult checks
     * for that.
     */
    List<MiniPartTimeChildFragment> fragments;
    /**
     * Never null. It is cleared and refilled on each successful category response, so a retry
     * replaces its entries instead of appending to them.
     */
    private List<SecondHandNameEntity> handClassList = new ArrayList<SecondHandNameEntity>();
    /**
     * Tab labels, in the same index order as fragments and handClassList.
     */
    private String[] tabTitles = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.mini_part_time);
        initViews();
        initLoadingView();
    }

    private void initViews() {
        tvTitle.setText("迷你兼职");
        // Shows the publish icon on the right title button, which onViewClicked turns into the
        // entry point for adding a post.
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
        ivRight.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * Styles the tab strip after setupPager has attached it to the pager. Sizes are converted to
     * pixels with the display metrics and cast to int: at density 3, the 2 dp indicator becomes 6
     * px and 13 sp becomes 39 px.
     */
    private void initTabStrip() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        fragmentTab.setShouldExpand(false);                                        // 不均分
        fragmentTab.setDividerColor(Color.TRANSPARENT);                             // 无竖线分割
        fragmentTab.setUnderlineHeight(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));// 下划线高度（单位：dp）
        fragmentTab.setIndicatorHeight(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));// 指示器高度（单位：dp）
        fragmentTab.setTextSize(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm));// 字体大小（单位：sp）
        fragmentTab.setIndicatorColor(Color.parseColor("#40bb6a"));                 // 指示器颜色
        fragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));              // 选中时字体颜色
        fragmentTab.setTabBackground(0);                                            // 不设置所选背景色
    }

    private void loadData() {
        // Both arguments are the category URL. onResponse only acts when actionUrl equals this
        // URL, so the two must stay the same string.
        onMessage2(ApiEndpoints.secondHandClassesCategory2Url, ApiEndpoints.secondHandClassesCategory2Url);
        // The dialog opened here is closed at the top of onResponse, whatever the result.
        showLoading(MiniPartTimeActivity.this, "");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                Intent intent = new Intent(this, MiniPartTimeAddActivity.class);
                // 1311 must match the request code checked in onActivityResult, or the refresh
                // after publishing never runs.
                startActivityForResult(intent, 1311);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return triggers a refresh; a cancelled add screen leaves every tab as
        // it was.
        if (requestCode == 1311 && resultCode == RESULT_OK) {
            // Defaults to 0 when the extra is missing, so only a category whose id is 0 would then
            // be refreshed.
            int handClass = data.getIntExtra("handClass", 0);
            if (fragments != null && handClassList != null) {
                // refresh the tab whose class matches the newly published entry
                for (int i = 0; i < handClassList.size(); i++) {
                    // Index i refers to the same category in both lists, because setupPager builds
                    // them in one pass. Every created tab whose id matches is refreshed; a tab
                    // created later loads its first page itself.
                    if (handClass == handClassList.get(i).getHandClassId() && fragments.get(i).getView() != null)
                        fragments.get(i).refresh();
                }
            }
        }
    }

    /**
     * id 0 is treated as success and any other id as failure. Every response first closes the
     * dialog and hides the loading view; the empty and no-network branches then show it again.
     */
    @Override
    public void onResponse(int id, JSONObject object, String actionUrl, int placeHolder, Object response) throws JSONException {
        dismissLoading();
        updateLoadingState("success");
        if (actionUrl.equals(ApiEndpoints.secondHandClassesCategory2Url)) {
            if (id == 0) {
                // The list is cleared before addAll so that a retried request does not duplicate
                // categories.
                handClassList.clear();
                List<SecondHandNameEntity> list = JsonUtils.parseList(object, SecondHandNameEntity.class);
                handClassList.addAll(list);
                // An empty list builds no pager and shows the empty display instead.
                if (handClassList.size() != 0) {
                    llView.setVisibility(View.VISIBLE);
                    setupPager(handClassList);
                } else {
                    updateLoadingState("empty");
                }
            } else {
                String msg = JsonUtils.getMessage(object);
                // Only this exact message text switches to the no-network display; any other
                // message goes to handleResponseError.
                if (msg.equals("网络请求失败")) {
                    handClassList.clear();
                    // The content is hidden and the list is emptied, so onActivityResult then has
                    // no category to match.
                    llView.setVisibility(View.GONE);
                    updateLoadingState("nonet");
                } else {
                    handleResponseError(id, object);
                }
            }
        }
    }

    /**
     * Builds titles and fragments in a single loop, so index i means the same category in
     * tabTitles, fragments and handClassList. For example, categories [A with id 3, B with id 7]
     * give tabs "A" and "B", backed by newInstance(0, 3) and newInstance(1, 7).
     */
    private void setupPager(List<SecondHandNameEntity> handClassList) {
        tabTitles = new String[this.handClassList.size()];
        fragments = new ArrayList<>(handClassList.size());
        for (int i = 0; i < handClassList.size(); i++) {
            tabTitles[i] = handClassList.get(i).getName();
            fragments.add(MiniPartTimeChildFragment.newInstance(i,
                    this.handClassList.get(i).getHandClassId()));
        }
        // A new adapter is set on each successful response, replacing the pages the pager showed
        // before.
        fragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(),
                fragments, tabTitles));
        // initTabStrip runs after this call, so its styling applies to the strip once it is bound
        // to the pager.
        fragmentTab.setViewPager(fragmentPager);
        initTabStrip();
    }

    /**
     * Sets the text, image and button label for each loading-view state, then calls build(). The
     * retry button sends the same category request again.
     */
    private void initLoadingView() {
        lvLoading
                .setEmptyText("≥﹏≤ , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadData();
                    }
                })
                .build();
    }

    /**
     * The checks run in order on substrings, so the first keyword found wins. "success" hides the
     * view, and a string with none of these keywords leaves the view unchanged.
     */
    private void updateLoadingState(String state) {
        if (state.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (state.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (state.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (state.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (state.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }
}
