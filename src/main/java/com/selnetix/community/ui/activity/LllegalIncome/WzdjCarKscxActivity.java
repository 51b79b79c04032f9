/*
 * Shows a vehicle form, checks it and posts it to the server, then opens WzdjHomeCenterActivity
 * with the vehicle id from the reply. initData sets the layout and adds length watchers. Through
 * initViews it then loads the area asset into nested name lists, builds the area picker from them
 * and, when a vehicleId extra is present, fetches that vehicle to prefill the form. Vehicle type,
 * prefix and vehicle fetches go through onMessage2 with the endpoint as key, and onResponse
 * branches on that key. Selections are kept in fields (vehicleTypeId, vpPrefixId, the area codes)
 * that submitQuery checks before sendQueryRequest runs.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.callbacks.InputValidityListener;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Area;
import com.selnetix.community.model.CarTypeEntity;
import com.selnetix.community.model.CarVpPrefixEntity;
import com.selnetix.community.model.VehicleInfoEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.LengthLimitWatcher;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeVehicleSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速查询车辆信息
 */
public class WzdjCarKscxActivity extends BaseActivity {

    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.et_num_type)
    EditText etNumType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_city)
    TextView tvCity;
    OptionsPickerView optionsPicker;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.iv_cph_zq)
    ImageView ivCphZq;
    @BindView(R.id.tv_cph_zq)
    TextView tvCphZq;
    @BindView(R.id.et_car_jia_num)
    EditText etCarJiaNum;
    @BindView(R.id.iv_cjh_zq)
    ImageView ivCjhZq;
    @BindView(R.id.tv_cjh_zq)
    TextView tvCjhZq;
    @BindView(R.id.et_car_engine_num)
    EditText etCarEngineNum;
    @BindView(R.id.iv_fdj_zq)
    ImageView ivFdjZq;
    @BindView(R.id.tv_fdj_zq)
    TextView tvFdjZq;
    @BindView(R.id.tv_car_register_num)
    TextView tvCarRegisterNum;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.cb_first_car)
    CheckBox cbFirstCar;
    @BindView(R.id.ll_car_jia_num)
    LinearLayout llCarJiaNum;
    @BindView(R.id.ll_bottom_kscx)
    LinearLayout llBottomKscx;

    /**
     * Set together by the area picker; cityCode is also filled from a loaded vehicle and is sent
     * as orgId, so zero means no area is chosen and blocks submission.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    /**
     * Parsed asset tree; picker index positions map straight into its root, cities and counties
     * lists because loadAreaData builds the name lists in the same order.
     */
    private Area areaData;
    /**
     * These string fields are copied from the views by readInputs and hold current text only right
     * after that call.
     */
    private String plateNumber;
    private String frameNumber;
    private String engineNumber;
    private String registerDate;
    private String vpPrefixText;
    private TimeVehicleSelector timeSelector;
    /**
     * Read from the launching intent; 0 means no stored vehicle, so no prefill request is made,
     * and it is the id forwarded when the add request answers with status 1.
     */
    private int vehicleId = 0;
    /**
     * Intent title; its exact text decides whether the number fields can take focus.
     */
    private String title = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setContentView comes before initViews and setupInputWatchers because both read the view
        // fields.
        super.initData(savedInstanceState);
        setContentView(R.layout.wz_car_info);
        initViews();
        setupInputWatchers();
    }

    private void setupInputWatchers() {
        // Each watcher gets a lower and an upper bound (here 6 and 6) and a listener; when invalid
        // is reported the text hint beside the field shows and its icon hides, and when valid the
        // reverse, so only one of the pair is visible after each report.
        etCarNum.addTextChangedListener(new LengthLimitWatcher(6, 6, new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                if (!isValid) {
                    tvCphZq.setVisibility(View.VISIBLE);
                    ivCphZq.setVisibility(View.GONE);
                } else {
                    tvCphZq.setVisibility(View.GONE);
                    ivCphZq.setVisibility(View.VISIBLE);
                }
            }
        }));
        // Engine number field gets bounds 7 and 11, the only pair here whose two bounds differ.
        etCarEngineNum.addTextChangedListener(new LengthLimitWatcher(7, 11, new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                if (!isValid) {
                    tvFdjZq.setVisibility(View.VISIBLE);
                    ivFdjZq.setVisibility(View.GONE);
                } else {
                    tvFdjZq.setVisibility(View.GONE);
                    ivFdjZq.setVisibility(View.VISIBLE);
                }
            }
        }));
        // Frame number field gets bounds 17 and 17.
        etCarJiaNum.addTextChangedListener(new LengthLimitWatcher(17, 17, new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                if (!isValid) {
                    tvCjhZq.setVisibility(View.VISIBLE);
                    ivCjhZq.setVisibility(View.GONE);
                } else {
                    tvCjhZq.setVisibility(View.GONE);
                    ivCjhZq.setVisibility(View.VISIBLE);
                }
            }
        }));
    }


    private void initViews() {
        llBottomKscx.setVisibility(View.VISIBLE);
        // A missing extra leaves title null, and the else branch then shows a fixed default title.
        title = getIntent().getStringExtra("title");
        if (!TextUtil.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("\u4fee\u6539\u8f66\u8f86");
        }
        line1.setVisibility(View.VISIBLE);
        llCarJiaNum.setVisibility(View.VISIBLE);
        vehicleId = getIntent().getIntExtra("vehicleId", 0);
        // Appending an empty string turns a null title into the text null, so the comparison
        // cannot throw; only an exact match makes the three number fields and the prefix view
        // focusable, otherwise they cannot take keyboard focus.
        if ((title + "").equals("\u8fdd\u89c4\u65b0\u67e5\u8be2")) {
            tvCarNum.setFocusable(true);
            etCarNum.setFocusable(true);
            etCarNum.setFocusableInTouchMode(true);
            etCarJiaNum.setFocusable(true);
            etCarJiaNum.setFocusableInTouchMode(true);
            etCarEngineNum.setFocusable(true);
            etCarEngineNum.setFocusableInTouchMode(true);
        } else {
            tvCarNum.setFocusable(false);
            etCarNum.setFocusable(false);
            etCarNum.setFocusableInTouchMode(false);
            etCarJiaNum.setFocusable(false);
            etCarJiaNum.setFocusableInTouchMode(false);
            etCarEngineNum.setFocusable(false);
            etCarEngineNum.setFocusableInTouchMode(false);
        }
        // The submit view is wired here and goes straight to submitQuery, not through
        // onViewClicked.
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitQuery();
            }
        });
        // Order matters: initCityPicker reads provinces, cities and counties, which loadAreaData
        // fills.
        loadAreaData();
        initCityPicker();
        // Only a stored vehicle is fetched; the loading dialog shown here is closed by
        // dismissLoading at the top of onResponse.
        if (vehicleId != 0) {
            requestVehicleInfo();
            showLoading(this, "");
        }
    }

    /**
     * Parallel name lists for the picker: provinces[i], cities[i][j] and counties[i][j][k] line up
     * with areaData's root, cities and counties at the same indexes.
     */
    protected ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Names of the last picked area; for the four provinces handled in the first branch below,
     * cityName is the province name itself.
     */
    private String cityName = "";
    private String countyName = "";

    private void initCityPicker() {
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String areaCode = "";
                String str;
                // Three cases by province name: the four names in the first test show only the
                // province and take the county from counties; the second group sets province and
                // city codes but leaves countyCode as it was; all others show province and city
                // and take the county code when the city has counties.
                final String province = provinces.get(options1);
                if ("\u5317\u4eac\u5e02".equals(province) || "\u4e0a\u6d77\u5e02".equals(province) || "\u5929\u6d25\u5e02".equals(province) || "\u91cd\u5e86\u5e02".equals(province)) {
                    cityName = provinces.get(options1);
                    countyName = counties.get(options1).get(options2).get(options3);
                    str = "" + provinces.get(options1);
                    provinceCode = areaData.getRoot().get(options1).getProvinceCode();
                    cityCode = areaData.getRoot().get(options1).getCities().get(options2).getCityCode();
                    countyCode = areaData.getRoot().get(options1).getCities().get(options2).getCounties().get(options3).getCountyCode();
                } else if ("\u6fb3\u95e8".contains(province) || "\u9999\u6e2f".contains(province) || "\u53f0\u6e7e\u7701".equals(province)) {
                    cityName = provinces.get(options1);
                    countyName = cities.get(options1).get(options2);
                    str = provinces.get(options1) + " " + cities.get(options1).get(options2);
                    provinceCode = areaData.getRoot().get(options1).getProvinceCode();
                    cityCode = areaData.getRoot().get(options1).getCities().get(options2).getCityCode();
                } else {
                    cityName = cities.get(options1).get(options2);
                    countyName = counties.get(options1).get(options2).get(options3);
                    str = provinces.get(options1) + " " + cities.get(options1).get(options2);
                    provinceCode = areaData.getRoot().get(options1).getProvinceCode();
                    cityCode = areaData.getRoot().get(options1).getCities().get(options2).getCityCode();
                    ArrayList<Area.RootBean.CitiesBean.CountiesBean> countyBeans = areaData.getRoot().get(options1).getCities().get(options2).getCounties();
                    // A city with no county list in the asset yields countyCode 0 rather than an
                    // index error.
                    countyCode = countyBeans != null ? countyBeans.get(options3).getCountyCode() : 0;
                }

                tvCity.setText(str);
                // The codes are joined with a trailing comma, e.g. 11, 1101 and 110101 give
                // 11,1101,110101, which is kept in areaCodes.
                areaCode = provinceCode + "," + cityCode + "," + countyCode + ",";
                areaCodes = areaCode;
            }
        }).setSubmitText("\u786e\u5b9a").setCancelText("\u53d6\u6d88").setTitleText("\u57ce\u5e02\u9009\u62e9").setSubCalSize(16).setTitleSize(18).setContentTextSize(18).isCenterLabel(true).setLinkage(true).setCyclic(false, false, false)
                .setOutSideCancelable(true).isDialog(false).build();

        // Only provinces and cities are handed to the picker, so it gets two linked columns; the
        // counties lists are read only by the select listener and the preselection search.
        optionsPicker.setPicker(provinces, cities);

        // Preselect the session's province, city and county when all are known
        final int defaultPositionX = 0;
        final int defaultPositionY = 0;
        // Cities are searched only within the matched province, and counties only within the
        // matched city. The last name match wins, and an index with no match stays 0.
        if (session != null && !TextUtil.isEmpty(session.getProvince()) && !TextUtil.isEmpty(session.getCity()) && !TextUtil.isEmpty(session.getCounty())) {

            int provinceIndex = 0;
            int cityIndex = 0;
            int countyIndex = 0;
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).equals(session.getProvince())) {
                    provinceIndex = i;
                    for (int j = 0; j < cities.get(i).size(); j++) {
                        if (cities.get(i).get(j).equals(session.getCity())) {
                            cityIndex = j;
                            for (int k = 0; k < counties.get(i).get(j).size(); k++) {
                                if (counties.get(i).get(j).get(k).equals(session.getCounty())) {
                                    countyIndex = k;
                                }
                            }
                        }
                    }
                }
            }
            optionsPicker.setSelectOptions(provinceIndex, cityIndex, countyIndex);
        } else {
            optionsPicker.setSelectOptions(defaultPositionX, defaultPositionY, 0);
        }
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), decodes it as UTF-8
     * and lets Gson build areaData, then walks it to fill the name lists.
     */
    private void loadAreaData() {
        Gson gson = new Gson();
        try {
            AssetManager assetManager = getResources().getAssets();
            byte[] buffer;
            // try-with-resources closes the asset stream even when the read throws.
            try (InputStream in = assetManager.open("areavehicle.json")) {
                int size = in.available();
                buffer = new byte[size];
                in.read(buffer);
            }
            String json = new String(buffer, "UTF-8");
            areaData = gson.fromJson(json, Area.class);
            // A province with null cities gets one empty city name, and a city with null counties
            // gets one empty county name, so each of those still has an entry at index 0.
            for (Area.RootBean rootBean : areaData.getRoot()) {
                String provinceName = rootBean.getProvince();
                ArrayList<Area.RootBean.CitiesBean> citiesBeanX = rootBean.getCities();
                provinces.add(provinceName);
                ArrayList<ArrayList<String>> countyLists = new ArrayList<>();
                ArrayList<String> city = new ArrayList<>();
                if (citiesBeanX != null) {
                    for (Area.RootBean.CitiesBean tempCitiesBeanX : citiesBeanX) {
                        city.add(tempCitiesBeanX.getCity());
                        ArrayList<Area.RootBean.CitiesBean.CountiesBean> countiesBeans = tempCitiesBeanX.getCounties();
                        ArrayList<String> counties = new ArrayList<>();
                        if (countiesBeans != null) {
                            for (Area.RootBean.CitiesBean.CountiesBean countiesBean : countiesBeans) {
                                counties.add(countiesBean.getCounty());
                            }
                            countyLists.add(counties);
                        } else {
                            counties.add("");
                            countyLists.add(counties);
                        }
                    }
                } else {
                    city.add("");
                }
                cities.add(city);
                this.counties.add(countyLists);
                // One more list holding an empty name is appended after the province's real county
                // lists, so counties.get(i) is one longer than cities.get(i) when cities exist:
                // two cities give sizes 2 and 3. For a province with null cities this list is its
                // only entry, matching its single empty city.
                ArrayList<String> emptyCounty = new ArrayList<>();
                emptyCounty.add("");

                countyLists.add(emptyCounty);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void requestVehicleInfo() {
        // The vehicle id is appended to the endpoint, while the bare endpoint is the key
        // onResponse matches to call fillVehicleInfo.
        onMessage2(ApiEndpoints.violationVehicleUrl + vehicleId, ApiEndpoints.violationVehicleUrl);
    }

    /**
     * et_num_type is bound here but falls to the default case and does nothing.
     */
    @OnClick({R.id.left_LL, R.id.tv_car_num, R.id.tv_car_register_num, R.id.tv_car_type, R.id.tv_city, R.id.et_num_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_car_num:
                onCarNumClicked();
                break;
            case R.id.tv_car_register_num:
                onRegisterDateClicked();
                break;
            case R.id.tv_car_type:
                requestCarTypes();
                break;
            case R.id.tv_city:
                hideKeyboard();
                optionsPicker.show();
                break;
            default:
                break;
        }
    }

    private void submitQuery() {
        // readInputs runs first so the checks see current field text; the checks run in a fixed
        // order and only the first missing item is reported, e.g. with type and prefix chosen but
        // the number field empty, only that one toast appears.
        readInputs();
        if (vehicleTypeId == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u578b");
        } else if (vpPrefixId == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u724c\u524d\u7f00");
        } else if (TextUtil.isEmpty(plateNumber)) {
            showErrorToast("\u8bf7\u5148\u586b\u5199\u8f66\u724c\u53f7");
        } else if (cityCode == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86\u6240\u5c5e\u5730");
        } else if (TextUtil.isEmpty(frameNumber)) {
            showErrorToast("\u8bf7\u5148\u586b\u5199\u8f66\u67b6\u53f7");
        } else if (TextUtil.isEmpty(engineNumber)) {
            showErrorToast("\u8bf7\u5148\u586b\u5199\u53d1\u52a8\u673a\u53f7");
        } else if (TextUtil.isEmpty(registerDate)) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86\u6ce8\u518c\u65f6\u95f4");
        } else {
            sendQueryRequest();
        }
    }

    private void sendQueryRequest() {
        RequestParams params = new RequestParams();
        // source is always 1 and vpType always 02, orgId carries cityCode, and registTime is the
        // date text converted by FormatUtils.toMillisString.
        params.put("source", "1");
        params.put("vehicleTypeId", "" + vehicleTypeId);
        params.put("vpType", "02");
        params.put("orgId", "" + cityCode);
        params.put("vpPrefix", "" + vpPrefixId);
        params.put("vpNo", "" + plateNumber);
        params.put("engineNo", "" + engineNumber);
        params.put("frameNo", "" + frameNumber);
        params.put("registTime", "" + FormatUtils.toMillisString(registerDate));

        // isTop is sent as 1 when the checkbox is ticked and 0 otherwise.
        if (cbFirstCar.isChecked()) {
            params.put("isTop", "1");
        } else {
            params.put("isTop", "0");
        }
        // The add endpoint doubles as the response key, and its reply is handled in the last
        // branch of onResponse.
        postRequest(ApiEndpoints.violationVehicleAddUrl, params, ApiEndpoints.violationVehicleAddUrl);
        showLoading(this, "\u5feb\u901f\u67e5\u8be2\u4e2d...");
    }

    /**
     * A prefix can only be requested after a vehicle type is chosen; otherwise a toast is shown
     * and no request is sent.
     */
    private void onCarNumClicked() {
        if (vehicleTypeId == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u578b");
        } else {
            requestVpPrefixes();
        }
    }

    private void readInputs() {
        plateNumber = etCarNum.getText().toString();
        frameNumber = etCarJiaNum.getText().toString();
        engineNumber = etCarEngineNum.getText().toString();
        registerDate = tvCarRegisterNum.getText().toString();
        vpPrefixText = tvCarNum.getText().toString();
    }

    /**
     * Same ordered checks as submitQuery minus the date, so the date picker opens only when every
     * other required item is filled.
     */
    private void onRegisterDateClicked() {
        readInputs();
        if (vehicleTypeId == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u578b");
        } else if (vpPrefixId == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u724c\u524d\u7f00");
        } else if (TextUtil.isEmpty(plateNumber)) {
            showErrorToast("\u8bf7\u5148\u586b\u5199\u8f66\u724c\u53f7");
        } else if (cityCode == 0) {
            showErrorToast("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86\u6240\u5c5e\u5730");
        } else if (TextUtil.isEmpty(frameNumber)) {
            showErrorToast("\u8bf7\u5148\u586b\u5199\u8f66\u67b6\u53f7");
        } else if (TextUtil.isEmpty(engineNumber)) {
            showErrorToast("\u8bf7\u5148\u586b\u5199\u53d1\u52a8\u673a\u53f7");
        } else {
            showDatePicker();
        }
    }

    /**
     * The prefix list is fetched on each tap; its reply opens the prefix dialog from onResponse,
     * and the type list below works the same way.
     */
    private void requestVpPrefixes() {
        onMessage2(ApiEndpoints.violationVpPrefixUrl, ApiEndpoints.violationVpPrefixUrl);
        showLoading(this, "");
    }

    private void requestCarTypes() {
        onMessage2(ApiEndpoints.violationVehicleTypeUrl, ApiEndpoints.violationVehicleTypeUrl);
        showLoading(this, "");
    }

    /**
     * The picked value string becomes vehicleTypeId through Integer.parseInt, which throws
     * NumberFormatException for non-numeric text.
     */
    private void showCarTypeDialog(List<CarTypeEntity> carTypes) {
        DialogFactory.showCarTypeDialog(this, carTypes, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String txt, String value) {
                tvCarType.setText(txt);
                vehicleTypeId = Integer.parseInt(value);
            }
        });
    }

    /**
     * The picked value replaces vpPrefixId, including its starting value, while the label goes
     * into tvCarNum.
     */
    private void showVpPrefixDialog(List<CarVpPrefixEntity> vpPrefixes) {
        DialogFactory.showCarVpPrefixDialog(this, vpPrefixes, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String txt, String value) {
                tvCarNum.setText(txt);
                vpPrefixId = Integer.parseInt(value);
            }
        });
    }

    private String areaCodes = "";
    private String remarks = "";
    private int vehicleTypeId = 0;
    /**
     * Starts at 1001, not 0, so the prefix checks in submitQuery and onRegisterDateClicked pass
     * before any prefix is picked.
     */
    private int vpPrefixId = 1001;

    /**
     * The allowed range is 1960-01-01 00:00 to 2100-01-01 00:00; the handler keeps the first 10
     * characters, e.g. 2015-06-01 08:30 becomes 2015-06-01, which readInputs later copies into
     * registerDate.
     */
    private void showDatePicker() {
        timeSelector = new TimeVehicleSelector(this, new TimeVehicleSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                time = time.substring(0, 10);
                tvCarRegisterNum.setText(time);
            }
        }, "1960-01-01 00:00", "2100-01-01 00:00");
        timeSelector.show();
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String key, int flag, Object data) throws JSONException {
        // The base handler runs first and the loading dialog is closed for every reply before
        // branching on the key; in each branch status 0 is success and other codes go to
        // handleResponseError unless another case is named.
        super.onResponse(statusCode, response, key, flag, data);
        dismissLoading();

        if (key.equals(ApiEndpoints.violationVehicleTypeUrl)) {
            if (statusCode == 0) {
                List<CarTypeEntity> carTypes = JsonUtils.parseList(response, CarTypeEntity.class);
                // An empty or null list gives a toast instead of an empty dialog; the prefix
                // branch does the same.
                if (carTypes != null && carTypes.size() > 0) {
                    showCarTypeDialog(carTypes);
                } else {
                    showErrorToast("\u6682\u65e0\u8f66\u578b\u4fe1\u606f");
                }
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (key.equals(ApiEndpoints.violationVpPrefixUrl)) {
            if (statusCode == 0) {
                List<CarVpPrefixEntity> vpPrefixes = JsonUtils.parseList(response, CarVpPrefixEntity.class);
                if (vpPrefixes != null && vpPrefixes.size() > 0) {
                    showVpPrefixDialog(vpPrefixes);
                } else {
                    showErrorToast("\u6682\u65e0\u8f66\u724c\u4fe1\u606f");
                }
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (key.equals(ApiEndpoints.violationVehicleUpdateUrl)) {
            if (statusCode == 0) {
                showSuccessToast("\u4fee\u6539\u6210\u529f");
                // On update success result code 1240 is set for the caller before the screen
                // closes.
                setResult(1240);
                finish();
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (key.equals(ApiEndpoints.violationVehicleUrl)) {
            if (statusCode == 0) {
                VehicleInfoEntity defaultVehicle = JsonUtils.parseObject(response, VehicleInfoEntity.class);
                // A null parse result leaves the form as it is.
                if (defaultVehicle != null) {
                    fillVehicleInfo(defaultVehicle);
                }
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (key.equals(ApiEndpoints.violationVehicleAddUrl)) {
            if (statusCode == 0) {
                // The data member is read as a JSON string and parsed again to get vehicleId; this
                // local shadows the field of the same name.
                JSONObject dataObject = new JSONObject(response.getString("data"));
                int vehicleId = dataObject.getInt("vehicleId");
                Bundle bundle = new Bundle();
                bundle.putInt("vehicleId", vehicleId);
                startActivityWithExtras(WzdjHomeCenterActivity.class, bundle);
            } else if (statusCode == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("vehicleId", vehicleId);
                startActivityWithExtras(WzdjHomeCenterActivity.class, bundle);
            } else {
                handleResponseError(statusCode, response);
            }
        }
    }

    /**
     * Copies each non-empty value into its view; vehicleTypeId and cityCode are set along with
     * their labels so the submit checks pass, while the prefix text is set without changing
     * vpPrefixId.
     */
    private void fillVehicleInfo(VehicleInfoEntity vehicle) {
        // Only vpType 02 sets the fixed label; any other value leaves that field unchanged.
        if (!TextUtil.isEmpty(vehicle.getVpType()) && vehicle.getVpType().equals("02")) {
            etNumType.setText("\u5c0f\u578b\u8f66");
        }
        if (!TextUtil.isEmpty(vehicle.getVehicleTypeName())) {
            tvCarType.setText(vehicle.getVehicleTypeName());
            vehicleTypeId = vehicle.getVehicleTypeId();
        }
        if (!TextUtil.isEmpty(vehicle.getVpPrefix())) {
            tvCarNum.setText(vehicle.getVpPrefix());
        }
        if (!TextUtil.isEmpty(vehicle.getVpOrgName())) {
            tvCity.setText(vehicle.getVpOrgName());
            cityCode = vehicle.getVpOrgId();
        }
        if (!TextUtil.isEmpty(vehicle.getVpNo())) {
            etCarNum.setText(vehicle.getVpNo());
        }
        if (!TextUtil.isEmpty(vehicle.getFrameNo())) {
            etCarJiaNum.setText(vehicle.getFrameNo());
        }
        if (!TextUtil.isEmpty(vehicle.getEngineNo())) {
            etCarEngineNum.setText(vehicle.getEngineNo());
        }
        if (!TextUtil.isEmpty(vehicle.getVehicleRegistTime() + "")) {
            tvCarRegisterNum.setText(FormatUtils.formatDate(vehicle.getVehicleRegistTime()));
        }
        // isTop 0 unticks the checkbox and any other value ticks it.
        if (vehicle.getIsTop() == 0) {
            cbFirstCar.setChecked(false);
        } else {
            cbFirstCar.setChecked(true);
        }
    }
}
