/*
 * Loads one saved vehicle by id, fills an edit form with it, and posts the edited frame and engine
 * numbers back. initData sets the layout; initViews then reads the id, parses a bundled area JSON
 * into three index-aligned name lists, builds the city picker on them and requests the vehicle,
 * and initTextWatchers marks the plate, frame and engine inputs as valid or invalid. Every tagged
 * reply comes back through onResponse, which dismisses the loading indicator and dispatches on the
 * endpoint tag: vehicle data goes to fillVehicleInfo, and a successful update sets result 1240 and
 * closes the screen. Picker and dialog callbacks write shared fields (area codes, carTypeId,
 * prefixId) that the form logic reads later.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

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
import com.selnetix.community.callbacks.InputValidityListener;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Area;
import com.selnetix.community.model.CarTypeEntity;
import com.selnetix.community.model.CarVpPrefixEntity;
import com.selnetix.community.model.VehicleInfoEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.LengthLimitWatcher;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeVehicleSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class WzdjFixCarActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.iv_cph_zq)
    ImageView ivCphZq;
    @BindView(R.id.tv_cph_zq)
    TextView tvCphZq;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.et_car_jia_num)
    EditText etCarJiaNum;
    @BindView(R.id.iv_cjh_zq)
    ImageView ivCjhZq;
    @BindView(R.id.tv_cjh_zq)
    TextView tvCjhZq;
    @BindView(R.id.ll_car_jia_num)
    LinearLayout llCarJiaNum;
    @BindView(R.id.et_car_engine_num)
    EditText etCarEngineNum;
    @BindView(R.id.iv_fdj_zq)
    ImageView ivFdjZq;
    @BindView(R.id.tv_fdj_zq)
    TextView tvFdjZq;
    @BindView(R.id.tv_car_register_num)
    TextView tvCarRegisterNum;
    @BindView(R.id.cb_first_car)
    CheckBox cbFirstCar;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_bottom_kscx)
    LinearLayout llBottomKscx;

    /**
     * Area codes of the last picker confirmation. cityCode is also overwritten with the vehicle's
     * organisation id by fillVehicleInfo, and validateAndPickDate treats 0 as no place chosen.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    /**
     * Snapshots of the form taken by readInputs; they are only as current as the last readInputs
     * call.
     */
    private String plateNumber;
    private String frameNumber;
    private String engineNumber;
    private String registerDate;
    private String carPrefix;
    /**
     * 省
     */
    protected ArrayList<String> provinces = new ArrayList<>();
    /**
     * 市
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * 县
     */
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    /**
     * Parsed area tree. Its getRoot() list is in the same order as provinces, and each province's
     * cities are in the same order as its cityNames entry, so picker indices map straight to the
     * code lookups.
     */
    private Area area;
    OptionsPickerView optionsPicker;
    private String selectedCity = "";
    private String selectedCounty = "";
    /**
     * Province, city and county codes joined by commas with a trailing comma, rebuilt on every
     * picker confirmation.
     */
    private String areaCode = "";
    private String placeholder = "";
    /**
     * 0 means no car type chosen; set by the car type dialog or by the loaded vehicle.
     */
    private int carTypeId = 0;
    private int prefixId = 1001;
    private TimeVehicleSelector timeSelector;
    private int vehicleId =0 ; //车辆id
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initViews and initTextWatchers use the bound views, so they run only after the layout is
        // set.
        setContentView(R.layout.wz_car_info);
        initViews();
        initTextWatchers();

    }

    private void initTextWatchers() {
        // Each input gets a watcher built with a pair of bounds (6 and 6 here, 7 and 11 for the
        // engine number, 17 and 17 for the frame number) that reports validity changes through the
        // callback.
        etCarNum.addTextChangedListener(new LengthLimitWatcher(6, 6,new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean isAvtive) {
                // Invalid input shows the text marker and hides the icon; valid input does the
                // reverse. The two watchers below repeat this for the engine and frame inputs.
                if (!isAvtive){
                    tvCphZq.setVisibility(View.VISIBLE);
                    ivCphZq.setVisibility(View.GONE);
                }else {
                    tvCphZq.setVisibility(View.GONE);
                    ivCphZq.setVisibility(View.VISIBLE);
                }
            }
        }));
        etCarEngineNum.addTextChangedListener(new LengthLimitWatcher(7, 11,new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean isAvtive) {
                if (!isAvtive){
                    tvFdjZq.setVisibility(View.VISIBLE);
                    ivFdjZq.setVisibility(View.GONE);
                }else {
                    tvFdjZq.setVisibility(View.GONE);
                    ivFdjZq.setVisibility(View.VISIBLE);
                }
            }
        }));

        etCarJiaNum.addTextChangedListener(new LengthLimitWatcher(17, 17,new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean isAvtive) {
                if (!isAvtive){
                    tvCjhZq.setVisibility(View.VISIBLE);
                    ivCjhZq.setVisibility(View.GONE);
                }else {
                    tvCjhZq.setVisibility(View.GONE);
                    ivCjhZq.setVisibility(View.VISIBLE);
                }
            }
        }));

    }

    private void initViews() {
        tvTitle.setText("修改车辆");
        tvRight.setText("完成");
        line1.setVisibility(View.VISIBLE);
        llCarJiaNum.setVisibility(View.VISIBLE);
        // A missing extra yields 0, which is still appended to the lookup and update URLs.
        vehicleId= getIntent().getIntExtra("vehicleId",0);
        // Prefix and plate cannot take focus, so on this screen they show the loaded vehicle's
        // values rather than typed ones.
        tvCarNum.setFocusable(false);
        etCarNum.setFocusable(false);
        // Opens the other screen with the same vehicleId passed along as an extra.
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("vehicleId",vehicleId);
                startActivityWithExtras(WzdjHomeCenterActivity.class,bundle);
            }
        });
        // Order matters: the area lists must be filled before initCityPicker hands them to the
        // picker and searches them for the session's address.
        loadAreaData();
        initCityPicker();
        requestVehicleInfo();
        // The indicator stays up until onResponse dismisses it when the vehicle reply arrives.
        showLoading(this,"");
    }

    private void initCityPicker() {
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String tx;

                // For the four names listed here, the province itself serves as the city, the
                // label shows only the province, and all three codes are read through the chosen
                // indices.
                if ("北京市".equals(provinces.get(options1)) || "上海市".equals(provinces.get(options1)) || "天津市".equals(provinces.get(options1)) || "重庆市".equals(provinces.get(options1))) {
                    selectedCity = provinces.get(options1);
                    selectedCounty = countyNames.get(options1).get(options2).get(options3);
                    tx = "" + provinces.get(options1);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(options2).getCityCode();
                    countyCode = area.getRoot().get(options1).getCities().get(options2).getCounties().get(options3).getCountyCode();
                } else if ("澳门".contains(provinces.get(options1)) || "香港".contains(provinces.get(options1)) || "台湾省".equals(provinces.get(options1))) {
                    selectedCity = provinces.get(options1);
                    selectedCounty = cityNames.get(options1).get(options2);
                    tx = "" + provinces.get(options1) + " " + cityNames.get(options1).get(options2);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(options2).getCityCode();

                } else {
                    // General case: the label shows province and city, and the county code falls
                    // back to 0 when the chosen city has no county list in the area tree.
                    selectedCity = cityNames.get(options1).get(options2);
                    selectedCounty = countyNames.get(options1).get(options2).get(options3);
                    tx = "" + provinces.get(options1) + " " + cityNames.get(options1).get(options2);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(options2).getCityCode();
                    ArrayList<Area.RootBean.CitiesBean.CountiesBean> countyBeans = area.getRoot().get(options1).getCities().get(options2).getCounties();
                    countyCode = countyBeans != null ? countyBeans.get(options3).getCountyCode() : 0;
                }
                tvCity.setText(tx);
                // Example: provinceCode 3, cityCode 30 and countyCode 301 give "3,30,301,".
                areaCode = provinceCode + "," + cityCode + "," + countyCode + ",";
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("城市选择").setSubCalSize(16).setTitleSize(18).setContentTextSize(18).isCenterLabel(true).setLinkage(true)
                .setCyclic(false, false, false).setOutSideCancelable(true).isDialog(false).build();
        optionsPicker.setPicker(this.provinces, this.cityNames);

        // Each index stays 0, the first entry at that level, when the session lacks a full address
        // or a name finds no match.
        int l = 0, y = 0, j = 0;

        // session may be null; the preselection search runs only when province, city and county
        // are all non-empty.
        if (session != null && !TextUtil.isEmpty(session.getProvince()) && !TextUtil.isEmpty(session.getCity()) && !TextUtil.isEmpty(session.getCounty())) {

            for (int i = 0; i < provinces.size(); i++) {
                if (!provinces.get(i).equals(session.getProvince()))
                    continue;
                // The loops never break, so with duplicate names the last match at each level
                // wins.
                l = i;
                // Cities are searched only within the matched province, and counties only within
                // the matched city. This assumes cityNames has the same number of entries as
                // provinces, and countyNames.get(i) at least as many as cityNames.get(i).
                for (int k = 0; k < cityNames.get(i).size(); k++) {
                    if (cityNames.get(i).get(k).equals(session.getCity())) {
                        y = k;
                        for (int q = 0; q < countyNames.get(i).get(k).size(); q++) {
                            if (countyNames.get(i).get(k).get(q).equals(session.getCounty())) {
                                j = q;
                            }
                        }
                    }
                }
            }
        }
        // Preselects the matched province, city and county, or the first entries when nothing
        // matched.
        optionsPicker.setSelectOptions(l, y, j);
    }

    private void loadAreaData() {
        Gson gson = new Gson();
        // try-with-resources closes the stream. If opening or reading throws, the trace is printed
        // and the name lists stay empty or partly filled, leaving the picker with fewer entries.
        try (InputStream in = getResources().getAssets().open("areavehicle.json")) {
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            String json = new String(buffer, "UTF-8");
            area = gson.fromJson(json, Area.class);
            for (Area.RootBean root : area.getRoot()) {
                String province = root.getProvince();
                ArrayList<Area.RootBean.CitiesBean> cities = root.getCities();
                provinces.add(province);
                // itmd1 collects one county-name list per city of this province; itmd collects the
                // city names.
                ArrayList<ArrayList<String>> itmd1 = new ArrayList<>();
                ArrayList<String> itmd = new ArrayList<>();
                if (cities != null) {
                    for (Area.RootBean.CitiesBean city : cities) {
                        String city1 = city.getCity();
                        itmd.add(city1);
                        ArrayList<Area.RootBean.CitiesBean.CountiesBean> countiesBeen = city.getCounties();
                        ArrayList<String> itcti = new ArrayList<>();
                        if (countiesBeen != null) {
                            for (Area.RootBean.CitiesBean.CountiesBean counties : countiesBeen) {
                                String zoneStr = counties.getCounty();
                                itcti.add(zoneStr);
                            }
                            itmd1.add(itcti);
                        } else {
                            // A city without counties gets a single empty name, so the county
                            // level still has one entry for it.
                            itcti.add("");
                            itmd1.add(itcti);
                        }
                    }
                } else {
                    // A province without cities gets a single empty city name, keeping cityNames
                    // aligned with provinces.
                    itmd.add("");
                }
                cityNames.add(itmd);
                // Every province gets an entry in both cityNames and countyNames, so both lists
                // line up by index with provinces.
                countyNames.add(itmd1);
                // One extra list holding an empty name is appended after every province's real
                // county lists, so a province with 2 cities ends up with 3 county lists.
                ArrayList<String> nulinner = new ArrayList<>();
                nulinner.add("");
                itmd1.add(nulinner);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void requestVehicleInfo() {
        // The id is appended to the URL, while the bare URL is passed as the tag that onResponse
        // compares against className.
        onMessage2(ApiEndpoints.violationVehicleUrl+vehicleId,ApiEndpoints.violationVehicleUrl);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_cph_zq, R.id.tv_car_type, R.id.tv_car_num, R.id.tv_city, R.id.tv_car_register_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        requestModifyVehicle();
    }

    private void requestModifyVehicle() {
        RequestParams params = new RequestParams();
        params.put("source" , "1");
        // isTop is read straight from the checkbox at submit time.
        if (cbFirstCar.isChecked()){
            params.put("isTop", "1");
        }else {
            params.put("isTop","0");
        }
        // readInputs must run before the puts so the params carry the current text of the frame
        // and engine fields.
        readInputs();
        params.put("frameNo", frameNumber);
        params.put("engineNo", engineNumber);
        // As with the vehicle lookup, the tag leaves out the id so onResponse can recognise the
        // reply. Source, isTop and the edited frame and engine numbers are sent; isTop is "1" when
        // the checkbox is ticked and "0" otherwise.
        postRequest(ApiEndpoints.violationVehicleUpdateUrl+vehicleId, params, ApiEndpoints.violationVehicleUpdateUrl);
        showLoading(this, "修改车辆中...");
    }

    private void onCarPrefixClick() {
        // A type must be chosen first, because carTypeId 0 means none.
        if (carTypeId == 0){
            showErrorToast("请先选择车型");
        }else {
            requestCarPrefixes();
        }
    }

    private void readInputs() {
        plateNumber = etCarNum.getText().toString();
        frameNumber = etCarJiaNum.getText().toString();
        engineNumber = etCarEngineNum.getText().toString();
        registerDate = tvCarRegisterNum.getText().toString();
        carPrefix = tvCarNum.getText().toString();
    }

    private void validateAndPickDate() {
        readInputs();
        // Checks run in order and the first failure shows its toast and stops; the register date
        // picker opens only when every check passes.
        if (carTypeId == 0) {
            showErrorToast("请先选择车型");
        } else if (prefixId == 0) {
            showErrorToast("请先选择车牌前缀");
        } else if (TextUtil.isEmpty(plateNumber)) {
            showErrorToast("请先填写车牌号");
        } else if (cityCode == 0) {
            showErrorToast("请先选择车辆所属地");
        } else if (TextUtil.isEmpty(frameNumber)) {
            showErrorToast("请先填写车架号");

        } else if (TextUtil.isEmpty(engineNumber)) {
            showErrorToast("请先填写发动机号");

        } else {
            showRegisterDatePicker();
        }
    }

    private void requestCarPrefixes() {
        onMessage2(ApiEndpoints.violationVpPrefixUrl,ApiEndpoints.violationVpPrefixUrl);
        showLoading(this, "");
    }

    private void requestCarTypes() {
        onMessage2(ApiEndpoints.violationVehicleTypeUrl,ApiEndpoints.violationVehicleTypeUrl);
        showLoading(this, "");
    }
    private void showCarTypeDialog(List<CarTypeEntity> data) {
        DialogFactory.showCarTypeDialog(this,data,new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String s1, String s2) {
                tvCarType.setText(s1);
                // The second string from the dialog is parsed as the id; a non-numeric value
                // throws NumberFormatException here.
                carTypeId = Integer.parseInt(s2);
            }
        });
    }
    private void showPrefixDialog(List<CarVpPrefixEntity> data) {
        DialogFactory.showCarVpPrefixDialog(this,data,new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String s1, String s2) {
                tvCarNum.setText(s1);
                // Same parsing as in showCarTypeDialog; prefixId keeps its previous value only if
                // the dialog never calls back.
                prefixId = Integer.parseInt(s2);
            }
        });
    }


    private void showRegisterDatePicker() {
        timeSelector = new TimeVehicleSelector(this, new TimeVehicleSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the first ten characters, turning "yyyy-MM-dd HH:mm" into "yyyy-MM-dd"; a
                // shorter string would throw.
                String select_date = time.substring(0, 10);
                tvCarRegisterNum.setText(select_date);

            }
        }, "1960-01-01 00:00", "2100-01-01 00:00");
        timeSelector.show();
    }
    @Override
    public void onResponse(int responseId, JSONObject response, String className, int isCache, Object orig) throws JSONException {
        super.onResponse(responseId, response, className, isCache, orig);
        // Loading is dismissed for every reply before dispatch, whatever the tag or outcome.
        dismissLoading();
        if (className.equals(ApiEndpoints.violationVehicleTypeUrl)) {
            // responseId 0 means success; any other value goes to handleResponseError along with
            // the response.
            if (responseId==0){
                List<CarTypeEntity> data = JsonUtils.parseList(response,CarTypeEntity.class);
                // A null or empty list shows a toast instead of an empty dialog.
                if (data!=null && data.size()>0){
                    showCarTypeDialog(data);
                }else {
                    showErrorToast("暂无车型信息");
                }
            }else {
                handleResponseError(responseId,response);
            }
        } else if (className.equals(ApiEndpoints.violationVpPrefixUrl)) {
            if (responseId==0){
                List<CarVpPrefixEntity> data = JsonUtils.parseList(response,CarVpPrefixEntity.class);
                if (data!=null && data.size()>0){
                    showPrefixDialog(data);
                }else {
                    showErrorToast("暂无车牌信息");
                }
            }else {
                handleResponseError(responseId,response);
            }
        }else if (className.equals(ApiEndpoints.violationVehicleUpdateUrl)) {
            if (responseId==0){
                showSuccessToast("修改成功");
                // Result code 1240 is set before finish so the calling screen receives it.
                setResult(1240);
                finish();
            }else {
                handleResponseError(responseId,response);
            }
        }else if (className.equals(ApiEndpoints.violationVehicleUrl)) {
            if (responseId == 0){
                VehicleInfoEntity entity = JsonUtils.parseObject(response,VehicleInfoEntity.class);
                // A null parse result leaves the form as it was.
                if (entity!=null){
                    fillVehicleInfo(entity);
                }
            }else {
                handleResponseError(responseId,response);
            }
        }
    }

    private void fillVehicleInfo(VehicleInfoEntity entity) {
        // Only the type code "02" changes the field; any other value leaves its text as it was.
        if (!TextUtil.isEmpty(entity.getVpType())) {
            if (entity.getVpType().equals("02")) {
                etNumType.setText("小型车");
            }
        }
        if (!TextUtil.isEmpty(entity.getVehicleTypeName())) {
            tvCarType.setText(entity.getVehicleTypeName());
            // carTypeId is taken from the vehicle only when a type name is present, keeping the
            // label and id in step.
            carTypeId = entity.getVehicleTypeId();
        }
        if (!TextUtil.isEmpty(entity.getVpPrefix())) {
            tvCarNum.setText(entity.getVpPrefix());
        }
        if (!TextUtil.isEmpty(entity.getVpOrgName())) {
            tvCity.setText(entity.getVpOrgName());
            // The organisation id replaces cityCode so the place check in validateAndPickDate
            // passes without reopening the picker.
            cityCode = entity.getVpOrgId();

        }
        if (!TextUtil.isEmpty(entity.getVpNo())) {
            etCarNum.setText(entity.getVpNo());
        }
        if (!TextUtil.isEmpty(entity.getFrameNo())) {
            etCarJiaNum.setText(entity.getFrameNo());
        }
        if (!TextUtil.isEmpty(entity.getEngineNo())) {
            etCarEngineNum.setText(entity.getEngineNo());
        }
        if (!TextUtil.isEmpty(entity.getVehicleRegistTime() + "")) {
            // The register time is formatted by FormatUtils.formatDate before display.
            tvCarRegisterNum.setText(FormatUtils.formatDate(entity.getVehicleRegistTime() ));
        }
        // isTop 0 leaves the checkbox unticked; any other value ticks it, and requestModifyVehicle
        // later sends it back as "0" or "1".
        if (entity.getIsTop() == 0) {
            cbFirstCar.setChecked(false);
        } else {
            cbFirstCar.setChecked(true);
        }
    }

}
