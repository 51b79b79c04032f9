/*
 * Lets the user choose a bill category and a date filter, either a start and end day or a single
 * month, and hands the choice back to the calling screen. Tapping the type field requests
 * categories from the server, and onResponse fills a list the user picks from. Tapping a date
 * field sets selectTarget. Year, month and day picker wheels then update selectedCalendar, and
 * dateListener writes the formatted date into whichever field selectTarget names. The finish
 * button turns the shown dates into compact yyyyMMdd strings, puts them in the intent with result
 * code 1250, and closes the screen.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import com.selnetix.community.model.BillCategoriesEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.feezu.liuli.timeselector.TimeVehicleSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.feezu.liuli.timeselector.view.PickerView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the filter form state in its fields: the chosen category, which date field the wheels
 * write into, and the calendar the wheels move, bounded by minCalendar and maxCalendar.
 */
public class BillScreenActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_screen_type)
    TextView tvScreenType;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.v_start_day_line)
    View vStartDayLine;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    @BindView(R.id.v_end_day_line)
    View vEndDayLine;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_month_line)
    View vMonthLine;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * 分类名称
     */
    private String categoryName = "";
    /**
     * 分类id
     */
    private int categoryId = 0;
    /**
     * The adapter reads the outer categories field on every call, so it shows a reassigned list
     * after notifyDataSetChanged.
     */
    CategoryAdapter categoryAdapter;
    List<BillCategoriesEntity> categories = new ArrayList<>();

    /**
     * 选择时间包括：年、月、日
     */
    @BindView(R.id.month_pv)
    PickerView monthPv;
    @BindView(R.id.day_pv)
    PickerView dayPv;
    @BindView(R.id.year_pv)
    PickerView yearPv;
    /**
     * Used both to parse the bounds in initDateRange and to format selectedCalendar for
     * dateListener, so dateListener always receives 16-character "yyyy-MM-dd HH:mm" text.
     */
    private final String pattern = "yyyy-MM-dd HH:mm";
    /**
     * Shared by the three wheel listeners and by submitResult's month branch. It holds the date
     * the wheels currently show, with the month counted from 0 as Calendar does.
     */
    private Calendar selectedCalendar = Calendar.getInstance();
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private final int maxMinute = 59;
    private int maxHour = 23;
    private final int baseMinute = 0;
    private int minHour = 0;
    private final int monthsPerYear = 12;
    private boolean yearChanged;
    private boolean monthChanged;
    private boolean dayChanged;
    private boolean hourChanged;
    private boolean minuteChanged;
    private String startTime;
    private String endTime;
    private int startHour;
    private int endHour;
    private int startMinute;
    private int endMinute;
    private ArrayList<String> yearList;
    private ArrayList<String> monthList;
    private ArrayList<String> dayList;
    private ArrayList<String> hourList;
    private ArrayList<String> minuteList;

    /**
     * Bit flags tested in populateColumns to decide whether the hour and minute lists hold a full
     * range or a single value.
     */
    private int scrollFlags =
            TimeVehicleSelector.SCROLLTYPE.HOUR.value + TimeVehicleSelector.SCROLLTYPE.MINUTE.value;
    private int minYear;
    private int minMonth;
    private int minDay;
    private int minHourOfDay;
    private int minMinuteOfHour;
    private int maxYear;
    private int maxMonth;
    private int maxDay;
    private int nowHourOfDay;
    private int maxMinuteOfHour;
    /**
     * 0 means no field is active and wheel changes are ignored; 1 is the start day, 2 the end day,
     * 3 the month. It is set by tapping a field and reset to 0 by clearing or switching modes.
     */
    private int selectTarget = 0;
    private DateChangeListener dateListener;
    private final long animDuration = 200;
    /**
     * Delay in milliseconds before refreshMonths rebuilds the day wheel, giving the month wheel's
     * new data time to apply.
     */
    private final long scrollDelay = 90;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The content view must be set before tvTitle and the other bound views are used below;
        // everything after this line depends on that order.
        super.initData(savedInstanceState);
        setContentView(R.layout.bill_sx);
        tvTitle.setText("筛选条件");

        tvRight.setText("完成");
        categoryAdapter = new CategoryAdapter();
        listView.setAdapter(categoryAdapter);
        // Tapping a row copies that category's name and id into the form and hides the list again.
        // The size check keeps a tap on an empty list from indexing into it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (categories != null && categories.size() > 0) {
                    categoryName = categories.get(i).getCategoryName();
                    categoryId = categories.get(i).getCategoryId();
                    tvType.setText(categoryName);
                }
                listView.setVisibility(View.GONE);
            }
        });

        // Receives "yyyy-MM-dd HH:mm" text from the wheels. Text of 10 characters or fewer is
        // dropped, and only the first 10 characters are kept, so "2024-03-15 00:00" gives
        // "2024-03-15" for a day field or "2024-03" for the month field.
        dateListener = dateText -> {
            if (dateText.length() <= 10) {
                return;
            }
            String datePart = dateText.substring(0, 10);

            switch (selectTarget) {
                case 1:
                    tvStartDay.setText(substringOrEmpty(datePart, 0, 10));
                    // Only warns when the range is reversed; the text is kept and submitResult
                    // does not repeat the check.
                    checkDateRange();
                    break;
                case 2:
                    tvEndDay.setText(substringOrEmpty(datePart, 0, 10));
                    checkDateRange();
                    break;
                case 3:
                    tvMonth.setText(substringOrEmpty(datePart, 0, 7));
                    break;
                default:
                    break;
            }
        };

        // Builds the wheel data first, then setupDateInputs fills the visible fields with today's
        // date.
        initDateRange();
        setupDateInputs();
    }

    /**
     * Both fields must hold text, so a cleared field skips the comparison.
     * FormatUtils.isFirstDateLater decides the order of the two date strings.
     */
    private void checkDateRange() {
        String startText = tvStartDay.getText().toString();
        String endText = tvEndDay.getText().toString();
        if (!TextUtil.isEmpty(startText) && !TextUtil.isEmpty(endText)) {
            if (FormatUtils.isFirstDateLater(startText, endText)) {
                showErrorToast("起始日期不能大于结束日期");
            }
        }
    }

    /**
     * Runs at start-up and after each mode switch. It shows either the two day fields or the month
     * field, resets them to today's date and normal colours, and sets new click listeners that
     * replace the earlier ones. A tapped field turns blue and becomes the wheel target through
     * selectTarget.
     */
    private void setupDateInputs() {
        if (tvScreenType.getText().toString().equals("按日选择")) {
            // 切换到按日选择模式
            llMonth.setVisibility(View.GONE);
            llDay.setVisibility(View.VISIBLE);

            // 获取当前日期并设置
            tvStartDay.setText(currentDateSubstring(0, 10));
            tvEndDay.setText(currentDateSubstring(0, 10));

            // 重置UI状态
            tvStartDay.setTextColor(getResources().getColor(R.color.black_333333));
            vStartDayLine.setBackgroundColor(getResources().getColor(R.color.gray_bfbfbf));
            tvEndDay.setTextColor(getResources().getColor(R.color.black_333333));
            vEndDayLine.setBackgroundColor(getResources().getColor(R.color.gray_bfbfbf));

            // 开始日期点击事件
            tvStartDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvStartDay.setTextColor(getResources().getColor(R.color.blue_007fcf));
                    vStartDayLine.setBackgroundColor(getResources().getColor((R.color.blue_007fcf)));
                    tvEndDay.setTextColor(getResources().getColor(R.color.black_333333));
                    vEndDayLine.setBackgroundColor(getResources().getColor((R.color.gray_bfbfbf)));
                    selectTarget = 1;
                }
            });

            // 结束日期点击事件
            tvEndDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvEndDay.setTextColor(getResources().getColor(R.color.blue_007fcf));
                    vEndDayLine.setBackgroundColor(getResources().getColor((R.color.blue_007fcf)));
                    tvStartDay.setTextColor(getResources().getColor(R.color.black_333333));
                    vStartDayLine.setBackgroundColor(getResources().getColor((R.color.gray_bfbfbf)));
                    selectTarget = 2;
                }
            });
        } else {
            // 切换到按月选择模式
            llMonth.setVisibility(View.VISIBLE);
            llDay.setVisibility(View.GONE);

            // 获取当前月份并设置
            tvMonth.setText(currentDateSubstring(0, 7));

            // 重置UI状态
            tvMonth.setTextColor(getResources().getColor(R.color.black_333333));
            vMonthLine.setBackgroundColor(getResources().getColor(R.color.gray_bfbfbf));

            // 月份选择点击事件
            tvMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvMonth.setTextColor(getResources().getColor(R.color.blue_007fcf));
                    vMonthLine.setBackgroundColor(getResources().getColor((R.color.blue_007fcf)));
                    selectTarget = 3;
                }
            });
        }
    }

    /**
     * Clear and mode switch both reset selectTarget to 0, so later wheel movement writes nowhere
     * until the user taps a field again.
     */
    @OnClick({R.id.iv_clear, R.id.right_LL, R.id.tv_screen_type, R.id.tv_type, R.id.left_LL})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_LL:  // 返回按钮
                finish();
                break;

            case R.id.iv_clear:  // 清除按钮
                selectTarget = 0;
                clearFilters();
                break;

            case R.id.tv_type:   // 筛选类型按钮
                loadCategories();
                break;

            case R.id.right_LL:  // 完成按钮
                submitResult();
                break;

            case R.id.tv_screen_type:  // 筛选方式切换按钮
                selectTarget = 0;
                toggleScreenType();
                break;
        }
    }

    /**
     * In day mode each field must give an 8-character compact date, or a toast is shown and the
     * screen stays open. In month mode the end day is derived from the month. The caller receives
     * sTime, eTime, nameID and a display text, all under result code 1250.
     */
    private void submitResult() {

        if (tvScreenType.getText().toString().equals("按日选择")) {
            String startText = tvStartDay.getText().toString();
            String endText = tvEndDay.getText().toString();

            // After clearFilters the field is empty, so toCompactDate returns "" and the user is
            // asked to pick a date.
            if (TextUtil.isEmpty(this.toCompactDate("" + startText))) {
                showErrorToast("请选择起始日期");
                return;
            }
            if (TextUtil.isEmpty(this.toCompactDate("" + endText))) {
                showErrorToast("请选择结束日期");
                return;
            }

            String startCompact = toCompactDate(startText);
            String endCompact = toCompactDate(endText);
            getIntent().putExtra("sTime", startCompact);
            getIntent().putExtra("eTime", endCompact);
            getIntent().putExtra("nameID", "" + categoryId);
            getIntent().putExtra("text", tvStartDay.getText().toString() + " 至 " + tvEndDay.getText().toString());
            setResult(1250, getIntent());
            finish();
        } else {
            // A month "2024-03" gives "2024-03-01" as the start. The end day number comes from
            // selectedCalendar, first moved to the month in the text.
            String monthText = tvMonth.getText().toString();
            // Runs only for "yyyy-MM" text. Setting the day to 1 before changing year and month
            // keeps a day such as 31 from rolling the calendar into the next month.
            if (monthText.length() == 7) {
                this.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                this.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(monthText.substring(0, 4)));
                this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(monthText.substring(5, 7)) - 1);
            }
            String startText = tvMonth.getText().toString() + "-01";
            // daysInSelectedMonth gives the number of selectable days in that month. For a past
            // month such as "2024-02" this is 29, so endText is "2024-02-29". For the current
            // month it stops at today's day from maxCalendar.
            String endText = tvMonth.getText().toString() + "-" + this.padTwoDigits(this.daysInSelectedMonth());

            // An empty month text gives startText "-01", which is only 3 characters and compacts
            // to "", so this toast fires.
            if (TextUtil.isEmpty(this.toCompactDate("" + startText))) {
                showErrorToast("请选择筛选月份");
                return;
            }

            String startCompact = toCompactDate(startText);
            String endCompact = toCompactDate(endText);
            getIntent().putExtra("sTime", startCompact);
            getIntent().putExtra("eTime", endCompact);
            getIntent().putExtra("nameID", "" + categoryId);
            getIntent().putExtra("text", tvMonth.getText().toString());
            setResult(1250, getIntent());
            finish();
        }
    }

    /**
     * Takes "yyyy-MM-dd" and drops the dashes, for example "2024-03-15" becomes "20240315". Any
     * input that is not exactly 10 characters returns "", which callers treat as "nothing chosen".
     */
    private String toCompactDate(String date) {
        if (date.length() != 10) {
            return "";
        }
        String compact = substringOrEmpty(date, 0, 4) + substringOrEmpty(date, 5, 7) + substringOrEmpty(date, 8, 10);
        return compact.length() == 8 ? compact : "";
    }

    /**
     * The label text doubles as the mode flag that setupDateInputs, clearFilters and submitResult
     * all compare against "按日选择".
     */
    private void toggleScreenType() {
        if (tvScreenType.getText().toString().equals("按日选择")) {
            tvScreenType.setText("按月选择");
        } else {
            tvScreenType.setText("按日选择");
        }
        setupDateInputs();
    }

    /**
     * Blanks the fields of the current mode only; the fields of the other mode are reset when
     * setupDateInputs next runs.
     */
    private void clearFilters() {
        if (tvScreenType.getText().toString().equals("按日选择")) {
            llMonth.setVisibility(View.GONE);
            llDay.setVisibility(View.VISIBLE);
            tvStartDay.setTextColor(getResources().getColor(R.color.black_333333));
            vStartDayLine.setBackgroundColor(getResources().getColor((R.color.gray_bfbfbf)));
            tvEndDay.setTextColor(getResources().getColor(R.color.black_333333));
            vEndDayLine.setBackgroundColor(getResources().getColor(R.color.gray_bfbfbf));
            tvStartDay.setText("");
            tvEndDay.setText("");
        } else {
            llMonth.setVisibility(View.VISIBLE);
            llDay.setVisibility(View.GONE);
            tvMonth.setTextColor(getResources().getColor(R.color.black_333333));
            vMonthLine.setBackgroundColor(getResources().getColor(R.color.gray_bfbfbf));
            tvMonth.setText("");
        }
    }

    /**
     * The same endpoint constant is what onResponse compares the tag against to recognise the
     * reply. The loading indicator stays until onResponse dismisses it.
     */
    private void loadCategories() {
        onMessage2(ApiEndpoints.commissionBillCategoriesUrl, ApiEndpoints.commissionBillCategoriesUrl);
        showLoading(this, "");
    }

    /**
     * Dismisses loading for every reply, then acts only on the category request. Result 0 replaces
     * categories with the parsed list and shows it; any other result goes to handleResponseError.
     * A null parse leaves the list hidden and getCount returns 0.
     */
    @Override
    public void onResponse(int result, JSONObject response, String tag, int type, Object o) throws JSONException {
        super.onResponse(result, response, tag, type, o);
        dismissLoading();
        if (tag.equals(ApiEndpoints.commissionBillCategoriesUrl)) {
            if (result == 0) {
                categories.clear();
                categories = JsonUtils.parseList(response, BillCategoriesEntity.class);
                if (categories != null) {
                    listView.setVisibility(View.VISIBLE);
                    categoryAdapter.notifyDataSetChanged();
                }
            } else {
                handleResponseError(result, response);
            }
        }
    }

    /**
     * Rows come from the bill_category_item layout; recycled views keep their TextView in a
     * ViewHolder tag, so findViewById runs only when a row is first inflated.
     */
    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categories != null ? categories.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return categories.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.bill_category_item, viewGroup, false);
                holder.textView = (TextView) view.findViewById(R.id.tv_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            BillCategoriesEntity entity = categories.get(i);
            holder.textView.setText(entity.getCategoryName());
            return view;
        }

        private class ViewHolder {
            TextView textView;
        }
    }

    /**
     * The wheel range runs from 1960-01-01 00:00 to the current date and time. The order matters:
     * applyTimeLimits may move both bounds, computeTimeBounds reads them, populateColumns fills
     * the wheels, the listeners are attached, and refreshMonths then trims the month list for the
     * selected year.
     */
    private void initDateRange() {
        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        minCalendar.setTime(org.feezu.liuli.timeselector.Utils.DateUtil.parse("1960-01-01 00:00", pattern));
        maxCalendar.setTime(org.feezu.liuli.timeselector.Utils.DateUtil.parse(FormatUtils.currentDateTime(), pattern));
        if (minCalendar.getTime().getTime() >= maxCalendar.getTime().getTime()) {

        } else if (this.applyTimeLimits()) {
            this.computeTimeBounds();
            // 初始化年月日
            this.populateColumns();
            // 設置選擇器改變事件
            this.setPickerListeners();
            this.refreshMonths();
        }
    }

    /**
     * Splits both bounds into fields, with months counted from 1. The flags form a chain that
     * populateColumns reads as an else-if: the first true one decides which wheel spans a range.
     * With the 1960 lower bound the years differ, so yearChanged is true. selectedCalendar starts
     * at the lower bound until initPickerValues moves it.
     */
    private void computeTimeBounds() {
        this.minYear = this.minCalendar.get(Calendar.YEAR);
        this.minMonth = this.minCalendar.get(Calendar.MONTH) + 1;
        this.minDay = this.minCalendar.get(Calendar.DAY_OF_MONTH);
        this.minHourOfDay = this.minCalendar.get(Calendar.HOUR_OF_DAY);
        this.minMinuteOfHour = this.minCalendar.get(Calendar.MINUTE);

        // 获取最大日期
        this.maxYear = this.maxCalendar.get(Calendar.YEAR);
        this.maxMonth = this.maxCalendar.get(Calendar.MONTH) + 1;
        this.maxDay = this.maxCalendar.get(Calendar.DAY_OF_MONTH);
        this.nowHourOfDay = this.maxCalendar.get(Calendar.HOUR_OF_DAY);
        this.maxMinuteOfHour = this.maxCalendar.get(Calendar.MINUTE);

        this.yearChanged = this.minYear != this.maxYear;
        this.monthChanged = !this.yearChanged && this.minMonth != this.maxMonth;
        this.dayChanged = !this.monthChanged && this.minDay != this.maxDay;
        this.hourChanged = !this.dayChanged && this.minHourOfDay != this.nowHourOfDay;
        this.minuteChanged = !this.hourChanged && this.minMinuteOfHour != this.maxMinuteOfHour;
        this.selectedCalendar.setTime(this.minCalendar.getTime());
    }

    /**
     * With yearChanged, the year wheel lists every year from minYear to maxYear. Months start at
     * minMonth, and days run from minDay to getActualMaximum(5), the last day of minCalendar's
     * month. In the narrower cases each coarser column holds a single value. Hour and minute lists
     * become full ranges only when scrollFlags has the matching bit.
     */
    private void populateColumns() {
        this.resetWheelLists();
        int col;
        if (this.yearChanged) {
            col = this.minYear;

            while (col <= this.maxYear) {
                this.yearList.add(String.valueOf(col++));
            }

            col = this.minMonth;

            while (col <= 12) {
                this.monthList.add(this.padTwoDigits(col++));
            }

            col = this.minDay;

            while (col <= this.minCalendar.getActualMaximum(5)) {
                this.dayList.add(this.padTwoDigits(col++));
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.HOUR.value) != TimeVehicleSelector.SCROLLTYPE.HOUR.value) {
                this.hourList.add(this.padTwoDigits(this.minHourOfDay));
            } else {
                for (col = this.minHourOfDay; col <= maxHour; col++) {
                    this.hourList.add(this.padTwoDigits(col));
                }
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.MINUTE.value) != TimeVehicleSelector.SCROLLTYPE.MINUTE.value) {
                this.minuteList.add(this.padTwoDigits(this.minMinuteOfHour));
            } else {
                for (col = this.minMinuteOfHour; col <= 59; col++) {
                    this.minuteList.add(this.padTwoDigits(col));
                }
            }
        } else if (this.monthChanged) {
            this.yearList.add(String.valueOf(this.minYear));

            col = this.minMonth;

            while (col <= this.maxMonth) {
                this.monthList.add(this.padTwoDigits(col++));
            }

            col = this.minDay;

            while (col <= this.minCalendar.getActualMaximum(5)) {
                this.dayList.add(this.padTwoDigits(col++));
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.HOUR.value) != TimeVehicleSelector.SCROLLTYPE.HOUR.value) {
                this.hourList.add(this.padTwoDigits(this.minHourOfDay));
            } else {
                for (col = this.minHourOfDay; col <= maxHour; col++) {
                    this.hourList.add(this.padTwoDigits(col));
                }
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.MINUTE.value) != TimeVehicleSelector.SCROLLTYPE.MINUTE.value) {
                this.minuteList.add(this.padTwoDigits(this.minMinuteOfHour));
            } else {
                for (col = this.minMinuteOfHour; col <= 59; col++) {
                    this.minuteList.add(this.padTwoDigits(col));
                }
            }
        } else if (this.dayChanged) {
            this.yearList.add(String.valueOf(this.minYear));
            this.monthList.add(this.padTwoDigits(this.minMonth));

            col = this.minDay;

            while (col <= this.maxDay) {
                this.dayList.add(this.padTwoDigits(col++));
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.HOUR.value) != TimeVehicleSelector.SCROLLTYPE.HOUR.value) {
                this.hourList.add(this.padTwoDigits(this.minHourOfDay));
            } else {
                for (col = this.minHourOfDay; col <= maxHour; col++) {
                    this.hourList.add(this.padTwoDigits(col));
                }
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.MINUTE.value) != TimeVehicleSelector.SCROLLTYPE.MINUTE.value) {
                this.minuteList.add(this.padTwoDigits(this.minMinuteOfHour));
            } else {
                for (col = this.minMinuteOfHour; col <= 59; col++) {
                    this.minuteList.add(this.padTwoDigits(col));
                }
            }
        } else if (this.hourChanged) {
            this.yearList.add(String.valueOf(this.minYear));
            this.monthList.add(this.padTwoDigits(this.minMonth));
            this.dayList.add(this.padTwoDigits(this.minDay));

            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.HOUR.value) != TimeVehicleSelector.SCROLLTYPE.HOUR.value) {
                this.hourList.add(this.padTwoDigits(this.minHourOfDay));
            } else {
                for (col = this.minHourOfDay; col <= nowHourOfDay; col++) {
                    this.hourList.add(this.padTwoDigits(col));
                }
            }
            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.MINUTE.value) != TimeVehicleSelector.SCROLLTYPE.MINUTE.value) {
                this.minuteList.add(this.padTwoDigits(this.minMinuteOfHour));
            } else {
                for (col = this.minMinuteOfHour; col <= 59; col++) {
                    this.minuteList.add(this.padTwoDigits(col));
                }
            }
        } else if (this.minuteChanged) {
            this.yearList.add(String.valueOf(this.minYear));
            this.monthList.add(this.padTwoDigits(this.minMonth));
            this.dayList.add(this.padTwoDigits(this.minDay));
            this.hourList.add(this.padTwoDigits(this.minHourOfDay));

            if ((this.scrollFlags & TimeVehicleSelector.SCROLLTYPE.MINUTE.value) != TimeVehicleSelector.SCROLLTYPE.MINUTE.value) {
                this.minuteList.add(this.padTwoDigits(this.minMinuteOfHour));
            } else {
                for (col = this.minMinuteOfHour; col <= maxMinuteOfHour; col++) {
                    this.minuteList.add(this.padTwoDigits(col));
                }
            }
        }
        this.initPickerValues();
    }

    /**
     * Pads to two characters for the wheels and date text, for example 7 gives "07" and 12 gives
     * "12".
     */
    private String padTwoDigits(int value) {
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    /**
     * Returns true without changes when startTime or endTime is empty. Otherwise it parses both
     * "HH:mm" strings, for example "08:30" gives hour 8 and minute 30. It rejects the input when
     * the bounds have equal times of day, or when both given times fall before the lower bound's
     * time. If accepted, minCalendar moves up to the start time on its own day and maxCalendar
     * moves down to the end time on its own day.
     */
    private boolean applyTimeLimits() {
        if (!TextUtil.isEmpty(startTime) && !TextUtil.isEmpty(endTime)) {
            String[] startTimeS = startTime.split(":");
            String[] endTimeS = endTime.split(":");
            startHour = Integer.parseInt(startTimeS[0]);
            startMinute = Integer.parseInt(startTimeS[1]);
            endHour = Integer.parseInt(endTimeS[0]);
            endMinute = Integer.parseInt(endTimeS[1]);

            Calendar origStartCalendar = Calendar.getInstance();
            Calendar origEndCalendar = Calendar.getInstance();
            origStartCalendar.setTime(minCalendar.getTime());
            origEndCalendar.setTime(maxCalendar.getTime());

            origStartCalendar.set(Calendar.HOUR_OF_DAY, startHour);
            origStartCalendar.set(Calendar.MINUTE, startMinute);
            origEndCalendar.set(Calendar.HOUR_OF_DAY, endHour);
            origEndCalendar.set(Calendar.MINUTE, endMinute);


            // These four calendars keep only today's date with the chosen hour and minute, so the
            // comparisons below look at times of day alone.
            Calendar origStartHourMinute = Calendar.getInstance();
            Calendar origEndHourMinute = Calendar.getInstance();
            Calendar inputStartHourMinute = Calendar.getInstance();
            Calendar inputEndHourMinute = Calendar.getInstance();
            origStartHourMinute.set(Calendar.HOUR_OF_DAY, minCalendar.get(Calendar.HOUR_OF_DAY));
            origStartHourMinute.set(Calendar.MINUTE, minCalendar.get(Calendar.MINUTE));
            origEndHourMinute.set(Calendar.HOUR_OF_DAY, maxCalendar.get(Calendar.HOUR_OF_DAY));
            origEndHourMinute.set(Calendar.MINUTE, maxCalendar.get(Calendar.MINUTE));
            inputStartHourMinute.set(Calendar.HOUR_OF_DAY, origStartCalendar.get(Calendar.HOUR_OF_DAY));
            inputStartHourMinute.set(Calendar.MINUTE, origStartCalendar.get(Calendar.MINUTE));
            inputEndHourMinute.set(Calendar.HOUR_OF_DAY, origEndCalendar.get(Calendar.HOUR_OF_DAY));
            inputEndHourMinute.set(Calendar.MINUTE, origEndCalendar.get(Calendar.MINUTE));
            if (origStartHourMinute.getTime().getTime() != origEndHourMinute.getTime().getTime()) {
                if (!(inputStartHourMinute.getTime().getTime() < origStartHourMinute.getTime().getTime() && inputEndHourMinute.getTime().getTime() < origStartHourMinute.getTime().getTime())) {
                    minCalendar
                            .setTime(minCalendar.getTime().getTime() < origStartCalendar.getTime().getTime() ? origStartCalendar.getTime() : minCalendar.getTime());
                    maxCalendar
                            .setTime(maxCalendar.getTime().getTime() > origEndCalendar.getTime().getTime() ? origEndCalendar.getTime() : maxCalendar.getTime());
                    minHour = origStartCalendar.get(Calendar.HOUR_OF_DAY);
                    maxHour = origEndCalendar.get(Calendar.HOUR_OF_DAY);
                    return true;
                } else {
                    showErrorToast("Wrong parames");
                    return false;
                }
            } else {
                showErrorToast("Wrong parames");
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Creates each list on first use and empties it otherwise, so populateColumns always starts
     * from empty lists that the wheels keep referring to.
     */
    private void resetWheelLists() {
        if (this.yearList == null) {
            this.yearList = new ArrayList();
        }

        if (this.monthList == null) {
            this.monthList = new ArrayList();
        }

        if (this.dayList == null) {
            this.dayList = new ArrayList();
        }

        if (this.hourList == null) {
            this.hourList = new ArrayList();
        }

        if (this.minuteList == null) {
            this.minuteList = new ArrayList();
        }

        this.yearList.clear();
        this.monthList.clear();
        this.dayList.clear();
        this.hourList.clear();
        this.minuteList.clear();
    }

    /**
     * Each wheel writes its value into selectedCalendar and then reports the formatted date
     * through dateListener. A year change rebuilds months, which in turn rebuild days after
     * scrollDelay. So the date reported on a year change is sent before the day wheel is clamped.
     */
    private void setPickerListeners() {
        this.yearPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                BillScreenActivity.this.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
                BillScreenActivity.this.refreshMonths();
                BillScreenActivity.this.dateListener
                        .onDateSelected(org.feezu.liuli.timeselector.Utils.DateUtil.format(BillScreenActivity.this.selectedCalendar.getTime(), pattern));

            }
        });
        this.monthPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Setting the day to 1 first stops a day like 31 from overflowing into the next
                // month. The old day is then clamped to the new month's length, for example 31
                // becomes 29 for February 2024.
                int day = BillScreenActivity.this.selectedCalendar.get(Calendar.DAY_OF_MONTH);
                BillScreenActivity.this.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                BillScreenActivity.this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
                BillScreenActivity.this.selectedCalendar.set(Calendar.DAY_OF_MONTH,
                        Math.min(day, BillScreenActivity.this.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                BillScreenActivity.this.refreshDays();
                BillScreenActivity.this.dateListener
                        .onDateSelected(org.feezu.liuli.timeselector.Utils.DateUtil.format(BillScreenActivity.this.selectedCalendar.getTime(), pattern));

            }
        });
        this.dayPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                BillScreenActivity.this.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
                BillScreenActivity.this.dateListener
                        .onDateSelected(org.feezu.liuli.timeselector.Utils.DateUtil.format(BillScreenActivity.this.selectedCalendar.getTime(), pattern));

            }
        });
    }

    /**
     * Selects today's year, month and day and moves selectedCalendar to match. If
     * FormatUtils.currentDate does not give 10 characters, the wheels keep their first entries and
     * selectedCalendar stays at the lower bound.
     */
    private void initPickerValues() {
        this.yearPv.setData(this.yearList);
        this.monthPv.setData(this.monthList);
        this.dayPv.setData(this.dayList);
        String currentYear = this.currentDateSubstring(0, 4);
        String currentMonth = this.currentDateSubstring(5, 7);
        String currentDay = this.currentDateSubstring(8, 10);
        if (!TextUtil.isEmpty(currentYear) && !TextUtil.isEmpty(currentMonth) && !TextUtil.isEmpty(currentDay)) {
            this.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(currentYear));
            this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(currentMonth) - 1);
            this.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(currentDay));
            this.yearPv.setSelected(currentYear);
            this.monthPv.setSelected(currentMonth);
            this.dayPv.setSelected(currentDay);
        }

        this.updatePickerScrollable();
    }

    /**
     * Substrings only a source of exactly 10 characters; a 7-character month text or an empty
     * field gives "".
     */
    private String substringOrEmpty(String source, int start, int end) {
        return !TextUtil.isEmpty(source) && source.length() == 10 ? source.substring(start, end) : "";
    }

    /**
     * Reads today's date from FormatUtils.currentDate and applies the same 10-character rule as
     * substringOrEmpty.
     */
    private String currentDateSubstring(int start, int end) {
        String currentDate = FormatUtils.currentDate();
        return !TextUtil.isEmpty(currentDate) && currentDate.length() == 10 ? currentDate.substring(start, end) : "";
    }

    /**
     * A wheel with a single entry cannot scroll, for example the month wheel when only one month
     * is selectable.
     */
    private void updatePickerScrollable() {
        yearPv.setCanScroll(this.yearList.size() > 1);
        monthPv.setCanScroll(this.monthList.size() > 1);
        dayPv.setCanScroll(this.dayList.size() > 1);
    }

    /**
     * The lower-bound year offers minMonth to 12, the upper-bound year offers 1 to maxMonth, and
     * any other year offers 1 to 12. The wheel is selected by Calendar.MONTH used as an index. If
     * the current year ends at June and October (index 9) was selected, 9 is out of range for 6
     * entries, so index 5 is chosen and the calendar moves to June.
     */
    private void refreshMonths() {
        this.monthList.clear();
        int year = this.selectedCalendar.get(Calendar.YEAR);
        int col;
        if (year == this.minYear) {
            col = this.minMonth;

            while (col <= 12) {
                this.monthList.add(this.padTwoDigits(col++));
            }
        } else if (year == this.maxYear) {
            col = 1;

            while (col <= this.maxMonth) {
                this.monthList.add(this.padTwoDigits(col++));
            }
        } else {
            col = 1;

            while (col <= 12) {
                this.monthList.add(this.padTwoDigits(col++));
            }
        }

        this.monthPv.setData(this.monthList);
        int month = this.selectedCalendar.get(Calendar.MONTH);
        if (month < this.monthList.size()) {
            this.monthPv.setSelected(month);
        } else {
            this.monthPv.setSelected(this.monthList.size() - 1);
            this.selectedCalendar.set(Calendar.MONTH, this.monthList.size() - 1);
        }

        this.monthPv.postDelayed(new Runnable() {
            public void run() {
                BillScreenActivity.this.refreshDays();
            }
        }, scrollDelay);
    }

    private void animatePulse(long duration, View view) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F, 1.0F);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 1.3F, 1.0F);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0F, 1.3F, 1.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY);
        animator.setDuration(duration).start();
    }

    /**
     * Day choices follow the same bound rules as months: from minDay in the lower-bound month, up
     * to maxDay in the upper-bound month, and the whole month otherwise. The index is day minus 1.
     * If maxDay is 15 and day 28 was selected, index 27 is clamped to 14 and the calendar day
     * becomes 15.
     */
    private void refreshDays() {
        this.dayList.clear();
        int year = this.selectedCalendar.get(Calendar.YEAR);
        int month = this.selectedCalendar.get(Calendar.MONTH) + 1;

        int col;
        if (year == this.minYear && month == this.minMonth) {
            col = this.minDay;

            while (col <= this.selectedCalendar.getActualMaximum(5)) {
                this.dayList.add(this.padTwoDigits(col++));
            }
        } else if (year == this.maxYear && month == this.maxMonth) {
            col = 1;

            while (col <= this.maxDay) {
                this.dayList.add(this.padTwoDigits(col++));
            }
        } else {
            col = 1;

            while (col <= this.selectedCalendar.getActualMaximum(5)) {
                this.dayList.add(this.padTwoDigits(col++));
            }
        }

        this.dayPv.setData(this.dayList);
        int day = this.selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int dayIndex = day > 0 ? day - 1 : day;
        if (dayIndex >= this.dayList.size()) {
            dayIndex = this.dayList.size() - 1;
            this.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.dayList.get(dayIndex)));
        }
        this.dayPv.setSelected(dayIndex);

        this.dayPv.postDelayed(new Runnable() {
            public void run() {

            }
        }, scrollDelay);
    }

    /**
     * Rebuilds dayList with the same rules as refreshDays and returns its size. Because the lists
     * start at day 1 except in the lower-bound month, the size equals the last selectable day
     * number; submitResult uses it as the end day.
     */
    private int daysInSelectedMonth() {
        this.dayList.clear();
        int year = this.selectedCalendar.get(Calendar.YEAR);
        int month = this.selectedCalendar.get(Calendar.MONTH) + 1;

        int col;
        if (year == this.minYear && month == this.minMonth) {
            col = this.minDay;

            while (col <= this.selectedCalendar.getActualMaximum(5)) {
                this.dayList.add(this.padTwoDigits(col++));
            }
        } else if (year == this.maxYear && month == this.maxMonth) {
            col = 1;

            while (col <= this.maxDay) {
                this.dayList.add(this.padTwoDigits(col++));
            }
        } else {
            col = 1;

            while (col <= this.selectedCalendar.getActualMaximum(5)) {
                this.dayList.add(this.padTwoDigits(col++));
            }
        }
        return this.dayList != null && this.dayList.size() > 0 ? this.dayList.size() : 0;
    }

    /**
     * Implemented by dateListener in initData, which receives selectedCalendar formatted with
     * pattern each time a wheel changes.
     */
    public interface DateChangeListener {
        void onDateSelected(String dateText);
    }
}
