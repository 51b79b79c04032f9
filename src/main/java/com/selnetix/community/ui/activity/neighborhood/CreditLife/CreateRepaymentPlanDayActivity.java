/*
 * Lets the user pick one or more repayment days, lying between a bill day and a refund day passed
 * as intent extras, from a grid of toggleable cells, and returns them to the caller. initData sets
 * the layout, reads the two extras and, when both are non-empty, calls loadDays. loadDays fills
 * the shared days list and attaches a DayAdapter that renders directly from that list. Tapping a
 * cell flips that entry's check flag and redraws the grid; tapping the confirm view joins the
 * checked days into a comma-separated string and finishes with result code 1260.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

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

import com.selnetix.community.R;
import com.selnetix.community.model.CreateRepaymentPlanDataEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class CreateRepaymentPlanDayActivity extends BaseActivity {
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
    @BindView(R.id.gd_view_day)
    GridView gdViewDay;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private DayAdapter dayAdapter;
    /**
     * Shared by loadDays, the item click handler, DayAdapter and submitDays; the adapter holds
     * this same list instance, so flag changes show after notifyDataSetChanged.
     */
    List<CreateRepaymentPlanDataEntity> days = new ArrayList<>();
    private String billDate = "";
    private String refundDate = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before the no-argument initData below writes to the title and the
        // grid.
        setContentView(R.layout.create_repayment_plan_day);
        initData();
    }

    /**
     * Builds the selectable days from the two extras; Integer.parseInt throws
     * NumberFormatException if either is not an integer string.
     */
    private void loadDays() {
        days.clear();
        List<CreateRepaymentPlanDataEntity> dayLeft = new ArrayList<>();
        List<CreateRepaymentPlanDataEntity> dayRight = new ArrayList<>();
        int bill = Integer.parseInt(billDate);
        int refund = Integer.parseInt(refundDate);

        // Same-month case: days after the bill day up to and including the refund day, e.g. bill 5
        // and refund 20 give 06 through 20; equal values give no days.
        if (bill <= refund) {
            //账单日之后到还款日的
            for (int i = bill + 1; i <= refund; i++) {
                CreateRepaymentPlanDataEntity dataEntity = new CreateRepaymentPlanDataEntity();
                dataEntity.setDay(formatDay(i));
                days.add(dataEntity);
            }
        } else{
            //本月的
            int maxday = getMaxDayOfMonth();
            // Wrap-around case: from the bill day itself to the current month's last day, then
            // next month's days before the refund day, e.g. bill 25 and refund 10 in a 30-day
            // month give 25 to 30, then 01 to 09.
            for(int i=bill;i<=maxday;i++){
                CreateRepaymentPlanDataEntity entity = new CreateRepaymentPlanDataEntity();
                entity.setDay(formatDay(i));
                dayRight.add(entity);
            }
            //下月的
            for (int i=1;i<refund;i++){
                CreateRepaymentPlanDataEntity dataEntity = new CreateRepaymentPlanDataEntity();
                dataEntity.setDay(formatDay(i));
                dayLeft.add(dataEntity);
            }
            // Current-month days go first so the grid reads in calendar order across the month
            // boundary.
            days.addAll(dayRight);
            days.addAll(dayLeft);
        }

        // When no days result, neither an adapter nor a click listener is set and the grid stays
        // empty.
        if (days != null && days.size() > 0) {
            dayAdapter = new DayAdapter(days);
            gdViewDay.setAdapter(dayAdapter);
            gdViewDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes days directly, which matches the grid because the
                    // adapter renders this same list in order.
                    days.get(position).setIscheck(!days.get(position).isIscheck());
                    dayAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Pads 1 to 9 with a leading zero, e.g. 5 gives "05"; 0, negatives and values from 10 up
     * become plain decimal text, e.g. 12 gives "12".
     */
    private String formatDay(int day) {
        String text = "";
        if (day < 10 && day > 0) {
            text = "0" + day;
        } else {
            text = day + "";
        }
        return text;
    }

    /**
     * Number of days in the current month, read from a Calendar for the present time, e.g. 29 in a
     * leap-year February.
     */
    public int getMaxDayOfMonth() {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        int daysOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        return daysOfMonth;
    }

    private void initData() {
        tvTitle.setText("设置还款日期");
        billDate = getIntent().getStringExtra("billdate");
        refundDate = getIntent().getStringExtra("refunddate");

        // Days are loaded only when TextUtil.isEmpty returns false for both extras. Otherwise the grid stays
        // empty.
        if (!TextUtil.isEmpty(billDate) && !TextUtil.isEmpty(refundDate)) {
            loadDays();
        }
    }


    @OnClick({R.id.left_LL, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Only the back layout and the confirm view reach this method; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_ok:
                submitDays();
                break;
        }
    }

    /**
     * Appends each checked day in list order with a comma before it, e.g. checked 06 and 12 give
     * ",06,12", then the leading comma is cut to give "06,12".
     */
    private void submitDays() {
        String day = "";
        if (days != null && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i).isIscheck()) {
                    day += "," + days.get(i).getDay();
                }
            }
        }

        if (day.length() > 0 && day.substring(0, 1).equals(",")) {
            day = day.substring(1, day.length());
        }
        // With nothing checked the string stays empty, so the screen stays open and shows an error
        // toast.
        if (TextUtil.isEmpty(day)) {
            showErrorToast("请选择还款日期");
        } else {
            // The result travels in this activity's own launching intent under the key days,
            // returned with result code 1260.
            getIntent().putExtra("days", day);
            setResult(1260, getIntent());
            finish();
        }
    }


    /**
     * Renders each entry of the list it is given as one grid cell; it keeps the activity's list
     * reference, so both share the check flags.
     */
    public class DayAdapter extends BaseAdapter {
        private List<CreateRepaymentPlanDataEntity> entities;

        public DayAdapter(List<CreateRepaymentPlanDataEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell carries its ViewHolder as the tag, so inflation, binding and
            // AutoUtils sizing happen only for new cells.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.plan_day_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

                final CreateRepaymentPlanDataEntity entity = entities.get(position);
                holder.tvItemNum.setText("" + entity.getDay());
                System.out.println("参数  + "+entity.getDay());

                // Both branches set background and text color, so a recycled cell never keeps the
                // look of the entry it showed before.
                if (entity.isIscheck()) {
                    //对勾
                    holder.tvItemNum.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green));
                    holder.tvItemNum.setTextColor(getResources().getColor(R.color.white));
                } else {
                    //无
                    holder.tvItemNum.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                    holder.tvItemNum.setTextColor(getResources().getColor(R.color.black_2a2a2a));
                }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_item_num)
            TextView tvItemNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
