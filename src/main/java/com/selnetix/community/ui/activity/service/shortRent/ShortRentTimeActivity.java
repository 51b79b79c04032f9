/*
 * Lets the user pick an arrival time and a departure time, then returns them to the caller.
 * pickTime opens a time selector limited to the coming year and stores the parsed result in
 * startTime or endTime, depending on which row was tapped. The confirm click sends both times back
 * only when both are set and the departure is later than the arrival.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a check-in and a check-out time. 确定 returns RESULT_OK with "startTime" and "endTime"
 * (long, ms).
 */
public class ShortRentTimeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Used both to build the selector's range and to parse its result, so the two must share this
     * pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * 0 means not picked; the confirm check treats 0 as unset.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_short_rent_time);
        tvTitle.setText("选择时间");
        tvRight.setText("确定");
        tvStartTime.setText("入住时间");
        tvEndTime.setText("离开时间");
    }

    // Times from now up to one year ahead
    private void pickTime(final TextView target) {
        // Read once, so both ends of the range come from the same instant; the upper end adds 365
        // days in milliseconds as a long.
        long now = System.currentTimeMillis();
        new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The text is set before parsing, so a string that fails to parse still shows
                // while the stored time stays unchanged.
                target.setText(time);
                try {
                    long millis = format.parse(time).getTime();
                    // Identity comparison with the bound field decides which time the result
                    // fills.
                    if (target == tvStartTime) {
                        startTime = millis;
                    } else {
                        endTime = millis;
                    }
                } catch (ParseException e) {
                    // On a parse failure only the trace is printed; confirm then rejects a time
                    // that is still 0.
                    e.printStackTrace();
                }
            }
        }, format.format(new Date(now)), format.format(new Date(now + 365L * 24 * 3600 * 1000))).show();
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_start_time:
                pickTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                pickTime(tvEndTime);
                break;
            case R.id.right_LL:
                // Equal times are rejected too; departure must be strictly later than arrival.
                if (startTime == 0 || endTime == 0) {
                    showErrorToast("请选择入住和离开时间");
                } else if (startTime >= endTime) {
                    showErrorToast("离开时间需晚于入住时间");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
