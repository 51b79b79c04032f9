/*
 * Shows a list of headlines that arrive over EventBus; this fragment does not fetch them itself.
 * initView binds the views, registers for events, sets up the loading view, registers the root
 * view with the pager at position 1, hides the top bar and attaches the adapter. A PayloadHolder
 * keyed "nHomeSqgg" with a non-null "obj" replaces the shared headlines list on the main thread,
 * refreshes the adapter and shows the empty state when the list is empty. Tapping a row opens
 * WebViewActivity with that headline's id and title. Registration in initView is paired with
 * unregistration in onDestroyView.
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
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class NHomeSqggFragment extends BaseFragment {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.mlistview)
    MyListView mlistview;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    private NewsAdapter adapter;
    /**
     * Backing list shared with NewsAdapter; the reference is never replaced, only cleared and
     * refilled, so the adapter always reads the current data after a notify.
     */
    private List<NhomeAllDataEntity.HeadlinesEntity> headlines = new ArrayList<>();
    private CustomViewPager1 viewPager;


    /**
     * Configures text, image and button for each state (empty, error, no network, loading) and
     * applies them with build().
     */
    private void initLoadingView() {
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty).setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !").setErrorButtonText("我错了!!!").setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70").setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试").setLoadingImage(R.drawable.loading_animation).setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // To retry
            }
        }).build();
    }

    public NHomeSqggFragment() {
    }

    @SuppressLint("ValidFragment")
    public NHomeSqggFragment(CustomViewPager1 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sbyh_fragment;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        // Registered once per view creation; onDestroyView unregisters, so a recreated view
        // registers again without a stale subscription.
        EventBus.getDefault().register(this);
        initLoadingView();
        if (viewPager != null) {
            // Hands the root view to the pager as the object for position 1.
            viewPager.setObjectForPosition(view, 1);
        }
        rlTop.setVisibility(View.GONE);
        initListView();
    }

    private void initListView() {
        adapter = new NewsAdapter();
        mlistview.setAdapter(adapter);
        // The tapped position indexes the headlines list directly.
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("type", 1231);
                // String concatenation turns the id into text; a null title becomes "null".
                intent.putExtra("tid", "" + headlines.get(position).getHeadlineId());
                intent.putExtra("title", "" + headlines.get(position).getTitle());
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * The state is matched by substring in a fixed order, and the first match wins; a string
     * matching none of the keywords leaves the view unchanged. "success" hides the view.
     */
    private void showLoadingState(String nstate) {
        if (nstate.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (nstate.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (nstate.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (nstate.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (nstate.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the view is gone, so no further events touch the released views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread lets the handler mutate the shared list and the adapter without
     * extra synchronization.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataEvent(PayloadHolder payloadHolder) {
        // Events with any other key are ignored.
        if (payloadHolder.getKey().equals("nHomeSqgg")) {
            // A payload with no "obj" leaves the current list and loading state untouched.
            if (payloadHolder.getBundle().getSerializable("obj") == null) {
                return;
            }
            // The list is cleared before refilling so each event replaces, not appends to, the
            // shown headlines.
            headlines.clear();
            List<NhomeAllDataEntity.HeadlinesEntity> headlines2 = (List<NhomeAllDataEntity.HeadlinesEntity>) payloadHolder.getBundle().getSerializable("obj");
            headlines.addAll(headlines2);
            // The adapter normally exists from initListView; the else branch only covers an event
            // arriving before that.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new NewsAdapter();
                mlistview.setAdapter(adapter);
            }
            showLoadingState("success");
            // For example, an empty payload list shows the empty state, while three headlines hide
            // the loading view.
            if (headlines.size() <= 0) {
                showLoadingState("empty");
            } else {
                showLoadingState("success");
            }
        }
    }

    /**
     * Reads the fragment's headlines list directly; the item id is simply the position.
     */
    public class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return headlines.size();
        }

        @Override
        public Object getItem(int position) {
            return headlines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            // A new row is inflated, bound and tagged with its holder once; a recycled row reuses
            // the holder from its tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.new_add_area_news_list_item, null);
                viewholder = new ViewHolder(convertView);
                convertView.setTag(viewholder);
                // Scales the freshly inflated row's sizes once, at inflation, not on each reuse.
                AutoUtils.autoSize(convertView);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }


            //根据position获取头条的数据实体
            NhomeAllDataEntity.HeadlinesEntity headline = headlines.get(position);
            // Loads the cover image into the recycled view without a transition, falling back to
            // banner_image if loading fails.
            Glide.with(getActivity()).load(headline.getCoverImage()).error(R.drawable.banner_image).dontAnimate().into(viewholder.ivWyggHead1);
            // Concatenation keeps setText from receiving null; a missing value shows as "null".
            viewholder.tvWyggTitle1.setText("" + headline.getTitle());
            viewholder.tvWyggDes1.setText("" + headline.getSummary());
            viewholder.tvWyggTime1.setText("" + FormatUtils.formatEpochSeconds(headline.getCreateTime()));
            return convertView;
        }

        /**
         * Bound through NHomeSqggFragment$NewsAdapter$ViewHolder_ViewBinding when constructed.
         */
        class ViewHolder {
            @BindView(R.id.iv_wygg_head1)
            RoundedImageView ivWyggHead1;
            @BindView(R.id.tv_wygg_title1)
            TextView tvWyggTitle1;
            @BindView(R.id.tv_wygg_des1)
            TextView tvWyggDes1;
            @BindView(R.id.tv_wygg_time1)
            TextView tvWyggTime1;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
