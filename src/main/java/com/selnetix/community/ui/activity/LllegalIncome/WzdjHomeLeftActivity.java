/*
 * Shows a list of violation-query records fetched from one endpoint, with pull-to-refresh and a
 * loading view whose retry both re-run the same request. onResponse replaces the shared violations
 * field with the parsed records, and the adapter, the row renderer and the item click listener all
 * read that field directly. Tapping a row opens WzdjHomeCenterActivity with the record's
 * vehicleId, and the right title button opens WzdjCarKscxActivity with vehicleId 0. initView3 uses
 * the layout's views, so it runs after setContentView.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.os.Bundle;
import android.text.Html;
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
import com.selnetix.community.model.ViolationQuery;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class WzdjHomeLeftActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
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
    private WgcxAdapter adapter;
    /**
     * Replaced as a whole by onResponse rather than changed in place; the adapter has no copy, so
     * rows always reflect whatever list this field currently holds.
     */
    List<ViolationQuery> violations = new ArrayList<>();
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.public_list);
        initView3();
    }

    private void initView3() {
        tvTitle.setText("违规查询");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.add_gray));
        adapter = new WgcxAdapter();
        // The adapter keeps no data of its own and reads violations on every call.
        listView.setAdapter(adapter);
        setupRefresh();
        setupLoadingView();
        // The initial load; onResponse later fills the list and sets the loading view's state.
        loadViolations();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // A row position is used directly as an index into violations, the same list
                // getView renders.
                bundle.putInt("vehicleId",violations.get(position).getVehicleId());
                startActivityWithExtras(WzdjHomeCenterActivity.class, bundle);

            }
        });
    }

    private void setupLoadingView() {
        // Sets the images and texts shown for the empty, error, no-network and loading states; a
        // retry from the error or no-network state simply repeats the request.
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false)
                     .setErrorImage(R.drawable.ic_chat_empty)
                     .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                     .setErrorButtonText("我错了!!!")
                     .setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                     .setNoNetImage(R.drawable.ic_chat_empty)
                     .setNoNetButtonText("网弄好了，重试")
                     .setLoadingImage(R.drawable.loading_animation)
                     .setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // No state reset is needed here, because onResponse sets the loading view's state
                // on every reply.
                loadViolations();
            }
        }).build();
    }
    // Maps a state keyword to the loading view's visibility and state
    private void updateLoadingState(String state) {
        // Keywords are tested with contains in a fixed order, and the first match wins, so "empty"
        // is checked before "error"; a string matching none of them leaves the view unchanged.
        if (state.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
            return;
        }
        if (state.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
            return;
        }
        if (state.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
            return;
        }
        if (state.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
            return;
        }
        if (state.contains("success")) {
            // Success hides the view entirely, so the state set next is not visible until another
            // keyword shows the view again.
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
            return;
        }
    }
    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The delay literal 000 is octal zero, so loadViolations is posted to run on a
                // later pass of the main loop rather than inside the refresh callback.
                pullToRefresh.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                       loadViolations();
                    }
                }, 000);
            }
        });
    }
    /**
     * The left container closes the screen, and the right one starts a new query.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                Bundle bundle = new Bundle();
                // The new-query screen gets vehicleId 0 along with its title, whereas a row tap
                // passes the record's real vehicleId.
                bundle.putInt("vehicleId",0);
                bundle.putString("title","违规新查询");
                ActivityNavigator.startActivity(this, WzdjCarKscxActivity.class,bundle);
                break;
        }
    }
    private void loadViolations(){
        // The same constant is passed twice; onResponse recognizes this reply by comparing its url
        // with that constant.
        onMessage2(ApiEndpoints.violationQueryUrl,ApiEndpoints.violationQueryUrl);
    }
    @Override
    public void onResponse(int flag, JSONObject object, String url, int code, Object bootstrap) throws JSONException {
        // Every reply, whatever its url or flag, first stops the refresh spinner and hides the
        // loading view; only the empty branch below shows it again.
        dismissLoading();
        pullToRefresh.setRefreshing(false);
        updateLoadingState("success");
        if(url.equals(ApiEndpoints.violationQueryUrl)){
            // A flag of 0 takes the parsing path; any other flag hands the flag and JSON to
            // handleResponseError.
            if(flag==0){
                // With three records the list has size 3, the adapter is notified and three rows
                // appear. With an empty array the size is 0, the rows are cleared and the empty
                // state is shown. With null nothing is notified, and getCount treats null as zero.
                violations = JsonUtils.parseList(object, ViolationQuery.class);
                if(violations!=null){
                    if(violations.size()>0){
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.notifyDataSetChanged();
                        updateLoadingState("empty");
                    }
                }
            }else {
                handleResponseError(flag, object);
            }
        }
    }

    public class WgcxAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The null check covers the case where parseList has put null into violations.
            return violations!=null?violations.size():0;
        }

        @Override
        public Object getItem(int position) {
            return violations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflation and AutoUtils sizing happen only for a new row; a recycled row already
            // carries its holder in its tag.
            if(convertView==null){
                convertView = getLayoutInflater().inflate(R.layout.wz_wgcx_item,parent,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            ViolationQuery query = violations.get(position);
            // An empty org name clears the text, so a recycled row does not keep the previous
            // row's address; the plate number below follows the same rule.
            if(!TextUtil.isEmpty(query.getOrgName())){
                holder.tvCarAddress.setText(query.getOrgName());
            }else {
                holder.tvCarAddress.setText("");
            }
            if(!TextUtil.isEmpty(query.getVpNo())){
                holder.tvBusinessName.setText(query.getVpNo());
            }else {
                holder.tvBusinessName.setText("");
            }
            // Glide shows banner_image when the vehicle image fails to load.
            Glide.with(WzdjHomeLeftActivity.this).load(query.getVehicleImage()).error(R.drawable.banner_image).into(holder.ivBusinessIcon);
            StringBuffer buffer = new StringBuffer();
            // With totalPoints 6 this yields a black "扣分 : " followed by a red "6分"; Html.fromHtml
            // turns the font tags into colored spans.
            buffer.append("<font color='black'>扣分 : </font> <font color='#ff4949'>"+query.getTotalPoints() + "分").append("</font>");
            holder.tvCarKf.setText(Html.fromHtml(buffer.toString()));
            // A fresh buffer keeps the fine text from being appended after the points text.
            buffer = new StringBuffer();
            buffer.append("<font color='black'>罚款 : </font> <font color='#ff4949'>"+query.getTotalFine() + "元").append("</font>");
            holder.tvCarFk.setText(Html.fromHtml(buffer.toString()));
            return convertView;
        }
        class  ViewHolder{
            @BindView(R.id.iv_business_icon)
            CircleImageView ivBusinessIcon;
            @BindView(R.id.tv_business_name)
            TextView tvBusinessName;
            @BindView(R.id.tv_car_address)
            TextView tvCarAddress;
            @BindView(R.id.tv_car_kf)
            TextView tvCarKf;
            @BindView(R.id.tv_car_fk)
            TextView tvCarFk;
            @BindView(R.id.tv_hzsj)
            TextView tvHzsj;
            ViewHolder(View view) {
                // ButterKnife.bind fills these fields through the generated ViewHolder_ViewBinding
                // class.
                ButterKnife.bind(this,view);
            }
        }
    }
}
