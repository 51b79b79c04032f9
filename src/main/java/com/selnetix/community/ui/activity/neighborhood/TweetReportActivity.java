/*
 * Report screen for one post: it lists five fixed reasons, lets the user mark one and sends the
 * post id with a numeric reason type to the report endpoint. initData reads tweetId from the
 * intent, fills the list and disables the confirm area. The list click handler records the chosen
 * row and enables confirm, and the confirm click posts the request. onResponse shows a toast and
 * closes on code 0 and hands every other outcome to handleResponseError.
 */
package com.selnetix.community.ui.activity.neighborhood;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des：举报页面
 */
public class TweetReportActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_report)
    ListView lvReport;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * selectedIndex is the chosen reason's position; it starts at 0, so reasonSelected is what
     * tells whether a choice was actually made.
     */
    private int pendingIndex, selectedIndex;
    private List<String> reasons = new ArrayList<>();
    private ReasonAdapter adapter;
    private boolean reasonSelected = false;
     /**
      * Id of the reported post, 0 when the intent has no tweetId extra.
      */
     private int tweetId = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
         setContentView(R.layout.activity_tweet_report);
        tvTitle.setText("我要举报");
        tvRight.setText("确定");

        tweetId = getIntent().getIntExtra("tweetId",0);
        lvReport = (ListView) findViewById(R.id.lv_report);
        adapter = new ReasonAdapter();
        loadReasons();
        lvReport.setAdapter(adapter);

        refreshSubmitState();
    }

    /**
     * The order of this list fixes the reported type, position plus 10: the first reason sends 10
     * and the fifth sends 14.
     */
    private void loadReasons() {
        reasons.add("淫秽色情");
        reasons.add("敏感信息");
        reasons.add("侵犯版权");
        reasons.add("攻击我");
        reasons.add("垃圾营销");

        adapter.setReasons(reasons);
    }

    /**
     * Dismisses the loading dialog for any reply; only a 0 code from the report endpoint counts as
     * success, closing the screen after a toast.
     */
    @Override
    public void onResponse(int resultCode, JSONObject result, String url, int page, Object category) throws JSONException {
        dismissLoading();
         if (url.equals(ApiEndpoints.tweetReportUrl)) {
             if (resultCode == 0) {
                 Toast.makeText(this,"举报成功",Toast.LENGTH_LONG).show();
                 finish();
            } else {
                handleResponseError(resultCode, result);
            }
         } else {
            handleResponseError(resultCode, result);
        }
    }

    /**
     * Confirm sends tweetId and type = selectedIndex + 10; a disabled view receives no clicks, so
     * this runs only after a reason was picked.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                int type = selectedIndex+10;
                 RequestParams rp = new RequestParams();
                rp.put("tweetId",tweetId);
                rp.put("type",type);

                postRequest(ApiEndpoints.tweetReportUrl, rp, ApiEndpoints.tweetReportUrl);
                showLoading(this, "举报中...");
                break;
        }
    }

    /**
     * Row count and labels come from the activity's reasons list; setReasons also stores the list
     * here and refreshes the rows.
     */
    private class ReasonAdapter extends BaseAdapter {
        private List<String> reasons;

        public void setReasons(List<String> reasons) {
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return TweetReportActivity.this.reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return TweetReportActivity.this.reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: a row is inflated and its label and icon cached in a holder only when
         * convertView is null. The icon is shown only on the selected row once a choice exists, so
         * a recycled row never keeps an old mark.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportViewHolder holder;
            if (convertView == null) {
                holder = new ReportViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.activity_tweet_report_item, parent, false);
                holder.label = (TextView) convertView.findViewById(R.id.tv_report);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_report);

                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (ReportViewHolder) convertView.getTag();
            }

            String reason = TweetReportActivity.this.reasons.get(position);
            holder.label.setText(reason);
            holder.icon.setVisibility(reasonSelected && position == selectedIndex ? View.VISIBLE : View.GONE);
            // The list's item click listener is reassigned each time a row is bound, each
            // assignment replacing the previous one with the same behavior.
            lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                    // getChildAt counts only visible rows, so the old selection is offset by the
                    // first visible position: selectedIndex 3 with first visible 2 looks up child
                    // 1. When that row is off screen the result is null and only the new row's
                    // icon changes.
                    View previous = parent.getChildAt(selectedIndex - parent.getFirstVisiblePosition());
                    if (previous != null) {
                        ImageView images = (ImageView) previous.findViewById(R.id.iv_report);
                        images.setVisibility(View.GONE);
                    }

                    reasonSelected = true;
                    refreshSubmitState();

                    // The new position is stored before its icon is shown, so later getView calls
                    // mark this row.
                    selectedIndex = position;
                    ImageView image = (ImageView) convertView.findViewById(R.id.iv_report);
                    image.setVisibility(View.VISIBLE);
                }
            });

            return convertView;
        }

    }

    /**
     * The confirm area is enabled exactly when a reason has been chosen.
     */
    private void refreshSubmitState() {
        setSubmitEnabled(reasonSelected);
    }

    private void setSubmitEnabled(boolean enabled) {
        if (rightLL != null) {
            if (enabled) {
                rightLL.setEnabled(true);
            } else {
                rightLL.setEnabled(false);
            }
        }
    }

    /**
     * Holds a row's label and check icon, kept in the row's tag so recycled rows skip
     * findViewById.
     */
    class ReportViewHolder {
        TextView label;
        ImageView icon;
    }
}
