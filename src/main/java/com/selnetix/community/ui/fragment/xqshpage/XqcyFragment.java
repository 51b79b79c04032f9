/*
 * Shows the members of the user's area as a list inside one pager page, loaded in pages keyed by
 * the last user id, and opens a user detail screen on tap. initView binds views, registers the
 * root with the pager, wires the adapter and listeners, and sends the first request with lastId at
 * its starting value. Load-more sets lastId to the last member's userId and requests again.
 * onResponse clears the list only while lastId still holds the starting value, appends the parsed
 * members, and stops paging once a page holds fewer than 20. The adapter reads persons directly.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MineAreaPersonEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小区成员
 */
public class XqcyFragment extends BaseFragment {
    @BindView(R.id.mlistview)
    MyListView mlistview;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    private MineAreaPersonAdapter adapter;
    private List<MineAreaPersonEntity> persons = new ArrayList<>();
    /**
     * Cursor sent as the lastId query value. The value 99999999 both starts a fresh load and tells
     * onResponse to replace the list.
     */
    private int lastId = 99999999;
    /**
     * Recomputed after each successful response. While it is true, load-more sends nothing.
     */
    private boolean noMoreData = false;
    private CustomViewPager1 viewPager;

    public XqcyFragment() {
    }

    @SuppressLint("ValidFragment")
    public XqcyFragment(CustomViewPager1 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Picks the state by the first of loading, empty, nonet, error, success that str contains.
     * Other strings change nothing.
     */
    private void showLoadingState(String str){
        if (str.contains("loading")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        }else  if (str.contains("empty")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        }else if (str.contains("nonet")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        }else if (str.contains("error")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }else if (str.contains("success")){
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    /**
     * Reads lastId at call time, so callers must set the cursor before calling.
     */
    private String buildListUrl() {
        return ApiEndpoints.poiMemberPublicUrl + "?lastId=" + lastId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sbyh_fragment;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        // Registers this page's root view with the pager at index 3.
        if (viewPager != null) viewPager.setObjectForPosition(view, 3);
        initLoadingView();
        rlTop.setVisibility(View.GONE);
        adapter = new MineAreaPersonAdapter();
        mlistview.setAdapter(adapter);
        mlistview.setLoadMoreListener(new MyListView.LoadMoreListener() {
            @Override
            public void onLoadMore(int dy) {
                // The guard needs a non-empty list because the cursor comes from its last element.
                // For example, if the last member has userId 512, the next request carries
                // lastId=512.
                if (!noMoreData && !persons.isEmpty()) {
                    lastId = persons.get(persons.size() - 1).getUserId();
                    XqcyFragment.this.onMessage2(buildListUrl(), ApiEndpoints.poiMemberPublicUrl);
                }
            }
        });
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("userId", persons.get(position).getUserId());
                startActivity(intent);
            }
        });
        // Starting value, so the first response replaces the list.
        lastId = 99999999;
        onMessage2(buildListUrl(), ApiEndpoints.poiMemberPublicUrl);
    }
    private void initLoadingView(){
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,我家程序猿跑路了 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("你挡着信号啦o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 你走")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // A retry resets the cursor, so its response clears the list before
                        // filling it.
                        lastId = 99999999;
                        XqcyFragment.this.onMessage2(buildListUrl(), ApiEndpoints.poiMemberPublicUrl);
                    }
                }).build();
    }
    @Override
    public void onResponse(int requestCode, JSONObject response, String api, int requestMethod, Object tag) throws JSONException {
        // The overlay is changed here only when the list ends up empty. A non-empty result leaves
        // it as it was.
        if (api.equals(ApiEndpoints.poiMemberPublicUrl)) {
            if (requestCode == 0) {
                // Only a fresh load replaces the list; any other cursor value appends.
                if (lastId == 99999999) {
                    persons.clear();
                }
                List<MineAreaPersonEntity> data = JsonUtils.parseList(response, MineAreaPersonEntity.class);
                for (MineAreaPersonEntity person : data) {
                    persons.add(person);
                }
                // Fewer than 20 items marks the last page. For example, a page of 20 keeps paging
                // on and a page of 19 stops it.
                noMoreData = data.size() < 20 ? true : false;
                mlistview.onLoadComplete();
                adapter.notifyDataSetChanged();
                if (persons.size() == 0){
                    showLoadingState("empty");
                }
            } else {
                // A failed response leaves the list, cursor and paging flag unchanged and passes
                // the response to the base handler.
                handleResponseError(requestCode, response);
            }
        }
    }

    public class MineAreaPersonAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return persons.size();
        }

        @Override
        public Object getItem(int position) {
            return persons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MineAreaPersonEntity person = persons.get(position);
            ViewHolder2 holder2;
            // A new row gets a holder as its tag and is scaled once. Its touch listener returns
            // false, which reports the event as not consumed, so the row's normal touch handling
            // still runs.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.new_add_neighbors_item, null);
                holder2 = new ViewHolder2(convertView);
                convertView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // 这里不拦截
                        return false;
                    }
                });
                convertView.setTag(holder2);
                AutoUtils.autoSize(convertView);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            // No placeholder is set; only the error image stands in when loading fails.
            Glide.with(getActivity())
                    .load(person.getLavatar())
                    .error(R.drawable.banner_image)
                    .into(holder2.ivItemHead);

            holder2.tvName.setText("" + person.getUserName());

            // Made visible first because a recycled row may have hidden it. Sex 0 and 1 pick an
            // icon, and any other value hides the view.
            holder2.ivSex.setVisibility(View.VISIBLE);
            if (person.getSex() == 0) {
                holder2.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.nan));
            } else if (person.getSex() == 1) {
                holder2.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.nv));
            } else {
                holder2.ivSex.setVisibility(View.GONE);
            }

            // Any grantId of 0 or more shows the on icon; only negative values show the off icon.
            if (person.getGrantId() >= 0) {
                holder2.ivHuiyuan.setImageDrawable(getResources().getDrawable(R.drawable.huiyuan_on));
            } else {
                holder2.ivHuiyuan.setImageDrawable(getResources().getDrawable(R.drawable.huiyuan_off));
            }
            // Only a value of exactly 1 selects the on icon; every other value shows off.
            if (person.getIsAuthName() == 1) {
                holder2.ivShiming.setImageDrawable(getResources().getDrawable(R.drawable.shiming_on));
            } else {
                holder2.ivShiming.setImageDrawable(getResources().getDrawable(R.drawable.shiming_off));
            }
            // Reset to visible on every bind, whatever the member data.
            holder2.ivGuanxin.setVisibility(View.VISIBLE);

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor.
         */
        class ViewHolder2 {
            @BindView(R.id.iv_item_head)
            CircleImageView ivItemHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_sex)
            ImageView ivSex;
            @BindView(R.id.iv_huiyuan)
            ImageView ivHuiyuan;
            @BindView(R.id.iv_shiming)
            ImageView ivShiming;
            @BindView(R.id.iv_guanxin)
            ImageView ivGuanxin;

            ViewHolder2(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
