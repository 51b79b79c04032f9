/*
 * Lists the services of one service type, whose id arrives as the serveId Intent extra, and opens
 * either a web page or a store detail screen for a tapped entry. initData sets up the title,
 * adapter and click handling, configures the loading view, then requests the list. onResponse
 * replaces serverListEntities, which the adapter and the click listener read by position. The
 * loading view switches between loading, empty, no-network and error faces, and its retry button
 * resends the request for the stored serveId.
 */
package com.selnetix.community.ui.activity.service.comeServer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CServerListEntity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class CServerTypeListActivity extends BaseActivity {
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
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    private String title = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must exist before initTitleAndList and initLoadingView touch its views.
        setContentView(R.layout.come_server_type_list);
        initTitleAndList();
        initLoadingView();
        // Must follow initTitleAndList, which is where serveId is read from the Intent; called
        // earlier, it would send the empty default.
        requestServerList(serveId);
    }

    private void initTitleAndList() {
        title = getIntent().getStringExtra("title");
        if (!TextUtil.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
        // A missing extra leaves serveId null, and the request URL then ends in the text "null".
        serveId = getIntent().getStringExtra("serveId");
        serverTypeListAdapter = new ServerTypeListAdapter();
        listView.setAdapter(serverTypeListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = serverListEntities.get(position).getUrl();
                // + "" turns the store id into a String before the comparison below, so a numeric
                // 0 becomes "0".
                String storeId = serverListEntities.get(position).getStoreId()+"";
                // Store id "0", or one for which TextUtil.isEmpty holds, opens the entry's url in
                // WebViewActivity; any other id opens SqRightDetailActivity with the id as a
                // String.
                if(TextUtil.isEmpty(storeId) || storeId.equals("0")){
                    Intent intent = new Intent();
                    intent.setClass(CServerTypeListActivity.this, WebViewActivity.class);
                    intent.putExtra("type", 1234);
                    // The "" prefix sends a null url as the text "null".
                    intent.putExtra("newsurl", "" + url);
                    intent.putExtra("title", serverListEntities.get(position).getScTitle());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(CServerTypeListActivity.this, SqRightDetailActivity.class);
                    intent.putExtra("storeId","" + storeId);
                    startActivity(intent);
                }
            }
        });
    }

    private void requestServerList(String serveId) {
        // The query is the content endpoint with serveId appended. The bare endpoint goes as the
        // second argument, and onResponse handles only results equal to it.
        onMessage2(ApiEndpoints.lifeOtherSecondContentUrl + serveId, ApiEndpoints.lifeOtherSecondContentUrl);
    }

    /**
     * Type id whose services are listed; written by initTitleAndList and read by the first request
     * and by retry.
     */
    private String serveId = "";
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // No action is attached to the right header area.
            case R.id.right_LL:
                break;
        }
    }

    private void initLoadingView() {
        // Sets the text, image and button label for each state, and build() applies them; retry
        // resends the list request.
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , \u5565\u4e5f\u6728\u6709 !")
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
                        requestServerList(serveId);
                    }
                }).build();
    }

    private void showLoadingState(String loading) {
        // The first word found by contains decides, in the order loading, empty, nonet, error,
        // success. For example, "empty" shows STATE_EMPTY, and a string with none of these words
        // leaves the view unchanged.
        if (loading.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (loading.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (loading.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (loading.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (loading.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    @Override
    public void onResponse(int typeTag, JSONObject jsonBody, String result, int tag, Object reqTag) throws JSONException {
        // Every response hides the loading view first. Only the empty and no-network cases below
        // show it again, and errors sent to handleResponseError leave it hidden.
        showLoadingState("success");
        if (result.equals(ApiEndpoints.lifeOtherSecondContentUrl)) {
            if(typeTag == 0){
                // The parsed list replaces the field, so the adapter and the click listener pick
                // it up without copying.
                serverListEntities = JsonUtils.parseList(jsonBody,CServerListEntity.class);
                // With zero entries the list stays blank and the empty face covers it.
                if(serverListEntities.size() == 0){
                    showLoadingState("empty");
                }
                serverTypeListAdapter.notifyDataSetChanged();
            }else {
                // Only a failure with exactly this message counts as no network: the stale entries
                // are dropped so taps cannot open old rows, and the retry face is shown. Any other
                // failure goes to handleResponseError.
                if(JsonUtils.getMessage(jsonBody).equals("网络请求失败")){
                    serverListEntities.clear();
                    serverTypeListAdapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                }else {
                    handleResponseError(typeTag, jsonBody);
                }
            }
        }
        // The base class still sees every response, matched or not.
        super.onResponse(typeTag, jsonBody, result, tag, reqTag);
    }

    private ServerTypeListAdapter serverTypeListAdapter;
    /**
     * Empty rather than null at the start, so the list view and the click listener work before
     * data arrives.
     */
    private List<CServerListEntity> serverListEntities = new ArrayList<>();
    public class ServerTypeListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return serverListEntities != null ? serverListEntities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return serverListEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Holders are made and tagged only for newly inflated rows; recycled rows reuse the
            // tag, and AutoUtils.autoSize runs only on new rows.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.cserverlistitem, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // All three values come from the same entry; a null title or description shows as
            // "null" because of the "" prefix.
            String scTitle = serverListEntities.get(position).getScTitle();
            String scDesc = serverListEntities.get(position).getScDesc();
            String scImage = serverListEntities.get(position).getScImage();
            holder.tvServerName.setText("" + scTitle);
            holder.tvServerDes.setText("" + scDesc);
            // banner_image is shown while the image loads and stays if loading fails.
            Glide.with(CServerTypeListActivity.this).load(scImage).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).dontAnimate().into(holder.ivHead);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_server_name)
            TextView tvServerName;
            @BindView(R.id.tv_server_des)
            TextView tvServerDes;

            ViewHolder(View view) {
                // Binding needs a row inflated from cserverlistitem, since the three ids are
                // looked up in it.
                ButterKnife.bind(this, view);
            }
        }
    }
}
