/*
 * Shows a grid of service types for the parent id passed in the launching Intent, and opens
 * CServerTypeListActivity for a tapped type. initData builds the title, loading view and adapter,
 * then starts the request. onResponse later fills serverEntities, which the adapter and the item
 * click listener both read by position. showLoadingState switches the XHLoadingView between its
 * loading, empty, no-network and error faces, and its retry button repeats the same request with
 * the stored parentId.
 */
package com.selnetix.community.ui.activity.service.comeServer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CServerEntity;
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

public class CServerTypeActivity extends BaseActivity {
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
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    /**
     * initTitle overwrites this default with the Intent extra, which may be null.
     */
    private String title = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before the following steps, since they use the title text view,
        // the loading view and the grid from it.
        setContentView(R.layout.come_server_type);
        initTitle();
        initLoadingView();
        // Read before the request below and kept in a field so the retry listener can resend the
        // same query later; a missing extra leaves it null.
        parentId = getIntent().getStringExtra("parentId");
        serverTypeAdapter = new ServerTypeAdapter();
        gridView.setAdapter(serverTypeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CServerTypeActivity.this, CServerTypeListActivity.class);
                // Both extras go through + "" so they travel as Strings, and a null id or name
                // arrives as the text "null". The position indexes serverEntities, so the list
                // must match what the adapter last displayed.
                intent.putExtra("serveId",serverEntities.get(position).getServeId() + "");
                intent.putExtra("title",serverEntities.get(position).getServeName() + "");
                startActivity(intent);
            }
        });
        requestServerTypes(parentId);
    }

    private void initTitle() {
        title = getIntent().getStringExtra("title");
        // A title that TextUtil.isEmpty rejects is replaced on screen by an empty string.
        if (!TextUtil.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
    }

    private void requestServerTypes(String parentId) {
        // The full URL is the endpoint constant with parentId appended, so parentId "5" gives
        // lifeOtherSecondUrl + "5". The bare constant goes as the second argument, and onResponse
        // handles only responses whose result equals that same constant.
        onMessage2(ApiEndpoints.lifeOtherSecondUrl + parentId, ApiEndpoints.lifeOtherSecondUrl);
    }

    /**
     * Parent id of the types to show; set in initData and reused by the retry listener.
     */
    private String parentId = "";

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // The right header area is wired for clicks but does nothing here.
            case R.id.right_LL:
                break;
        }
    }

    private void initLoadingView() {
        // Sets the text, image and button label for each loading-view state, and build() applies
        // them; the retry callback reruns the type request.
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
                        requestServerTypes(parentId);
                    }
                }).build();
    }

    private void showLoadingState(String loading) {
        // The checks use contains in a fixed order, so the first matching word wins. For example,
        // "nonet" passes the loading and empty checks and selects STATE_NO_NET, while a string
        // with none of the five words changes nothing.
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
        // Every response hides the loading view first. The branches below may show it again as
        // empty or no-network, and other error responses leave it hidden.
        showLoadingState("success");
        if (result.equals(ApiEndpoints.lifeOtherSecondUrl)) {
            if(typeTag == 0){
                // A successful parse replaces the list object rather than filling the old one, so
                // the adapter and the click listener read the new list through the field.
                serverEntities = JsonUtils.parseList(jsonBody,CServerEntity.class);
                // An empty result leaves the grid blank and shows the empty face over it.
                if(serverEntities.size() == 0){
                    showLoadingState("empty");
                }
                serverTypeAdapter.notifyDataSetChanged();
            }else {
                // Only a failure whose message equals this fixed text is treated as no network:
                // the old items are cleared so the grid stops showing stale types, and the
                // no-network face offers retry. Every other failure goes to handleResponseError.
                if(JsonUtils.getMessage(jsonBody).equals("网络请求失败")){
                    serverEntities.clear();
                    serverTypeAdapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                }else {
                    handleResponseError(typeTag, jsonBody);
                }
            }
        }
        // The base class sees every response, including ones for other endpoints that the branch
        // above ignores.
        super.onResponse(typeTag, jsonBody, result, tag, reqTag);
    }

    private ServerTypeAdapter serverTypeAdapter;
    /**
     * Starts as an empty list so getCount and the click listener work before the first response
     * arrives.
     */
    private List<CServerEntity> serverEntities = new ArrayList<>();

    public class ServerTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return serverEntities != null ? serverEntities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return serverEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A holder is built and stored as the tag only for newly inflated rows; recycled rows
            // reuse the tag, and AutoUtils.autoSize runs only on new rows.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.cserveritem, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String serveName = serverEntities.get(position).getServeName();
            // Prefixing "" makes a null name show as the text "null".
            holder.tvName.setText("" + serveName);
            // The same banner image serves as placeholder while the logo loads and as fallback
            // when it fails to load.
            Glide.with(CServerTypeActivity.this).load(serverEntities.get(position).getServeLogo()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).dontAnimate().into(holder.ivImage);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_image)
            CircleImageView ivImage;

            ViewHolder(View view) {
                // ButterKnife.bind fills tvName and ivImage from the row, so the holder must be
                // built from a row inflated from cserveritem.
                ButterKnife.bind(this, view);
            }
        }
    }
}
