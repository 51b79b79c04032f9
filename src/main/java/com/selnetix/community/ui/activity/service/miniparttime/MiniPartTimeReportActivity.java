/*
 * Lets the user pick one of five reasons and posts it with the item id to the report endpoint; a
 * successful response closes the screen.
 */
package com.selnetix.community.ui.activity.service.miniparttime;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a mini part-time post or a second-hand item, whose id comes in the "handId" extra. The
 * chosen reason is sent as type 10 + its index, like the other report screens.
 */
public class MiniPartTimeReportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_report)
    ListView lvReport;
    /**
     * Order matters here: a reason's index becomes the code sent, so reordering or inserting
     * entries changes what the server receives.
     */
    private String[] reportReasons = {"虚假信息", "有欺诈行为", "传播色情暴力反动等不良信息", "垃圾营销", "其他"};
    private int handId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mini_part_time_report);
        tvTitle.setText("举报");
        tvRight.setText("确定");
        // Without the extra, the id sent is 0.
        handId = getIntent().getIntExtra("handId", 0);
        lvReport.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvReport.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, reportReasons));
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        // Hides the "举报中..." spinner for any response, before checking the tag.
        dismissLoading();
        if (tag.equals(ApiEndpoints.secondHandReportUrl)) {
            if (code == 0) {
                showSuccessToast("举报成功");
                // Leaves only on success; on failure the screen stays open so the user can retry.
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // In single-choice mode this is the checked row, or INVALID_POSITION when none is
                // picked.
                int index = lvReport.getCheckedItemPosition();
                if (index == ListView.INVALID_POSITION) {
                    showErrorToast("请选择举报原因");
                    break;
                }
                RequestParams params = new RequestParams();
                params.put("handId", handId);
                // Picking "其他" at index 4 sends type 14; the first reason sends 10.
                params.put("type", index + 10);
                // The endpoint also serves as the tag that onResponse compares against.
                postRequest(ApiEndpoints.secondHandReportUrl, params, ApiEndpoints.secondHandReportUrl);
                showLoading(this, "举报中...");
                break;
        }
    }
}
