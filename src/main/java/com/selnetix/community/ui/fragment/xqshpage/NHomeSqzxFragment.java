/*
 * Shows a list of headline categories that arrive as EventBus messages, and opens a category page
 * when a row is tapped. initView binds the views, configures the loading view, registers for
 * events and attaches NewsAdapter to the list. onMessageEvent refills the shared categories list,
 * refreshes the adapter and switches the loading view between the empty and hidden states. Both
 * the adapter and the click listener read that one list. Registration in initView is paired with
 * unregistering in onDestroyView.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.model.NhomeAllDataEntity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.NewCommunityActionActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 社区资讯
 */
@SuppressLint("ValidFragment")
public class NHomeSqzxFragment extends BaseFragment {


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.mlistview)
    MyListView mlistview;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    private NewsAdapter newsAdapter;

    /**
     * The list is cleared and refilled in place, so the adapter and the click listener always read
     * the current content through this same reference.
     */
    private List<NhomeAllDataEntity.HeadlineCategoriesEntity> categories = new ArrayList<>();

    /**
     * With this constructor viewPager stays null, so initView skips the pager step.
     */
    public NHomeSqzxFragment() {
    }

    private CustomViewPager1 viewPager;

    /**
     * The pager is kept so that initView can give it this fragment's root view for position 0.
     */
    @SuppressLint("ValidFragment")
    public NHomeSqzxFragment(CustomViewPager1 viewPage) {
        this.viewPager = viewPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sbyh_fragment;
    }

    @Override
    public void initView(View view) {

        // This runs before the steps below, which read lvLoading, rlTop and mlistview.
        bindViews(view);
        initLoadingView();
        // This receives PayloadHolder messages through onMessageEvent until onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, 0);
        }

        rlTop.setVisibility(View.GONE);


        initListView();
    }

    private void initLoadingView() {
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false).setErrorImage(R.drawable.ic_chat_empty).setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !").setErrorButtonText("我错了!!!").setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70").setNoNetImage(R.drawable.ic_chat_empty).setNoNetButtonText("网弄好了，重试").setLoadingImage(R.drawable.loading_animation).setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
            }
        }).build();
    }

    /**
     * The state is matched by substring, in the order loading, empty, nonet, error, success, and
     * the first match wins. For example, "empty" makes the view visible in STATE_EMPTY. A string
     * that matches none of these leaves the view unchanged.
     */
    private void showLoadingState(String loadingState) {
        if (loadingState.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (loadingState.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (loadingState.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (loadingState.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (loadingState.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    private void initListView() {
        newsAdapter = new NewsAdapter();
        mlistview.setAdapter(newsAdapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row position i indexes categories directly, because getCount returns
                // categories.size().
                startCategoryActivity(categories.get(i).getCategoryId());
            }
        });
    }

    private void startCategoryActivity(int categoryId) {
        // The category id is passed to the next screen as an int extra named "categoryId".
        startActivity(new Intent(getActivity(), NewCommunityActionActivity.class).putExtra("categoryId", categoryId));
    }

    /**
     * The adapter produces one row per entry in the enclosing fragment's categories list.
     */
    public class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int i) {
            return categories.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is just the row position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered. Its holder is kept in the
            // tag, and AutoUtils scales it once, at inflation.
            if (null == view) {
                view = View.inflate(getActivity(), R.layout.new_add_area_news_list_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
                AutoUtils.autoSize(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            NhomeAllDataEntity.HeadlineCategoriesEntity headlineCategoriesEntity = categories.get(i);

            // The image loads with no transition animation, and banner_image is shown if loading
            // fails.
            Glide.with(getActivity()).load(headlineCategoriesEntity.getImage()).error(R.drawable.banner_image).dontAnimate().into(viewHolder.ivWyggHead1);

            // The empty-string prefix converts the value to text, so a null name is shown as the
            // word null.
            viewHolder.tvWyggTitle1.setText("" + headlineCategoriesEntity.getCategoryName());
            viewHolder.tvWyggDes1.setText("" + headlineCategoriesEntity.getContent());
            // The time field is cleared on every bind, so a recycled row never keeps old text
            // there.
            viewHolder.tvWyggTime1.setText("");
            return view;
        }

        class ViewHolder {
            @BindView(R.id.iv_wygg_head1)
            RoundedImageView ivWyggHead1;
            @BindView(R.id.tv_wygg_title1)
            TextView tvWyggTitle1;
            @BindView(R.id.tv_wygg_des1)
            TextView tvWyggDes1;
            @BindView(R.id.tv_wygg_time1)
            TextView tvWyggTime1;

            /**
             * ButterKnife fills the four annotated fields from the row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery happens on the main thread, so the handler can update the adapter and views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PayloadHolder payloadHolder) {

        // Only messages keyed "nHomeSqzx" are handled.
        if (payloadHolder.getKey().equals("nHomeSqzx")) {
            // If the bundle has no "obj" entry, the old list and loading state are kept.
            if (payloadHolder.getBundle().getSerializable("obj") != null) {
                categories.clear();
                List<NhomeAllDataEntity.HeadlineCategoriesEntity> entities = (List<NhomeAllDataEntity.HeadlineCategoriesEntity>) payloadHolder.getBundle().getSerializable("obj");

                categories.addAll(entities);
                // The adapter normally exists from initListView. The else branch attaches a new
                // one if it doesn't.
                if (newsAdapter != null) {
                    newsAdapter.notifyDataSetChanged();
                } else {
                    newsAdapter = new NewsAdapter();
                    mlistview.setAdapter(newsAdapter);
                }
                showLoadingState("success");
                // An empty list shows the empty state; any entries hide the loading view.
                if (categories.size() <= 0) {
                    showLoadingState("empty");
                } else {
                    showLoadingState("success");
                }


            }
        }
    }


}
