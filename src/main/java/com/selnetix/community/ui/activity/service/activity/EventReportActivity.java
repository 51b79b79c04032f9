/*
 * Lets the user pick one of five reasons for reporting an activity and posts the choice to the
 * report endpoint. The id of the reported activity comes from the launching intent. The reasons
 * feed a ListView through an inner adapter. Tapping a row moves the check icon to it, records its
 * index and enables the confirm button. Confirming sends the activity id and a type derived from
 * that index, shows a loading dialog, and onResponse closes the screen on success.
 */
package com.selnetix.community.ui.activity.service.activity;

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
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportActivity extends BaseActivity {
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
    @BindView(R.id.lv_report)
    ListView lvReport;
    private List<String> reportReasons = new ArrayList<>();
    private ReportAdapter reportAdapter;
    /**
     * selectedIndex starts at 0 and holds the adapter position of the last tapped row; tweetId
     * holds the id read from the intent.
     */
    private int selectedIndex, tweetId, reportType;
    /**
     * Set to true by the first row tap and never reset; it decides whether the confirm button is
     * enabled.
     */
    private boolean hasSelection = false;
    private int[] reportTypes = {10, 15, 20, 25, 30};

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_tweet_report);
        tvTitle.setText("举报");
        tvRight.setText("确定");
        // A missing extra yields id 0, which is then sent as activityId.
        tweetId = getIntent().getIntExtra("tweetId", 0);
        // The adapter must exist before initReasons, which hands the reason list to it.
        reportAdapter = new ReportAdapter();
        initReasons();
        lvReport.setAdapter(reportAdapter);
        // The confirm button starts disabled, since no reason has been tapped yet.
        updateSubmitState();
    }

    private void initReasons() {
        reportReasons.add("页面描述与线下活动不一致");
        reportReasons.add("没有按时举办");
        reportReasons.add("活动有欺诈行为");
        reportReasons.add("传播色情暴力反动等不良信息");
        reportReasons.add("垃圾营销");
        reportAdapter.setReasons(reportReasons);
    }

    @Override
    public void onResponse(int resp, JSONObject object, String tag, int what, Object id) throws JSONException {
        // The loading dialog shown on submit is dismissed for every response.
        dismissLoading();
        // Only the report endpoint's tag is handled. resp 0 shows success and closes the screen,
        // and any other resp for that tag goes to handleResponseError. Responses with other tags
        // go to handleResponseError.
        if (tag.equals(ApiEndpoints.activityReportUrl)) {
            if (resp == 0) {
                showSuccessToast("举报成功");
                finish();
            } else {
                handleResponseError(resp, object);
            }
        } else {
            handleResponseError(resp, object);
        }
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // The type is the row index plus 10; for example, the third reason, at index 2, is
                // sent as 12.
                int reportType = selectedIndex + 10;
                RequestParams p = new RequestParams();
                p.put("activityId",tweetId);
                p.put("type", reportType);
                String url = ApiEndpoints.activityReportUrl;
                // The endpoint URL doubles as the request tag, which is what onResponse compares
                // against.
                postRequest(url, p, url);
                showLoading(this, "举报中...");
                break;
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState() {
        setSubmitEnabled(hasSelection);
    }

    /**
     * 提交按钮状态
     *
     * @param enabled
     */
    private void setSubmitEnabled(boolean enabled) {
        // Before the views are bound, rightLL is null and the call does nothing.
        if (rightLL != null) {
            if (enabled) {
                rightLL.setEnabled(true);
            } else {
                rightLL.setEnabled(false);
            }
        }
    }

    /**
     * Caches a row's title and check icon, so a recycled row skips the findViewById lookups.
     */
    class ReportViewHolder {
        TextView titleView;
        ImageView iconView;
    }

    private class ReportAdapter extends BaseAdapter {
        private List<String> reasons;

        /**
         * Stores the list and refreshes the ListView; getCount and getItem read reportReasons,
         * which is the list initReasons passes in.
         */
        public void setReasons(List<String> reasons) {
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return reportReasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reportReasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ReportViewHolder holder;
            // A new row is inflated and tagged with its holder only when there is no recycled view
            // to reuse.
            if (convertView == null) {
                holder = new ReportViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.activity_tweet_report_item, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_report);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_report);
                convertView.setTag(holder);
            } else {
                holder = (ReportViewHolder) convertView.getTag();
            }
            String title = reportReasons.get(position);
            // Each getView call sets the list's item click listener again, replacing the previous
            // one with an identical listener.
            holder.titleView.setText(title);
            //设置item点击监听
            lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getChildAt counts visible children, so the adapter position is offset by the
                    // first visible position; a row scrolled out of view has no child.
                    View selectedChild = parent.getChildAt(selectedIndex - parent.getFirstVisiblePosition());
                    // Example: with selectedIndex 5 and first visible position 3, child 2 is the
                    // previously checked row and its icon is hidden. On the first tap,
                    // selectedIndex is still 0, so row 0's icon is hidden if that row is on
                    // screen.
                    if (selectedChild != null) {
                        ImageView i = (ImageView) selectedChild.findViewById(R.id.iv_report);
                        i.setVisibility(View.GONE);
                    }
                    // Any tap marks a selection and enables the confirm button; selectedIndex then
                    // moves to the tapped row, which onViewClicked turns into the report type.
                    hasSelection = true;
                    updateSubmitState();
                    selectedIndex = position;
                    // The icon is shown on the tapped row's own view, so the newly selected row
                    // displays the check.
                    ImageView icon = (ImageView) view.findViewById(R.id.iv_report);
                    icon.setVisibility(View.VISIBLE);
                }
            });
            return convertView;
        }
    }


}
