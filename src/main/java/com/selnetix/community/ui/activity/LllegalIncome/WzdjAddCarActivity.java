/*
 * Collects a new vehicle's details on the wz_car_info form and posts them to the vehicle-add
 * endpoint. Vehicle type and plate prefix come from server lists fetched on tap and shown in
 * dialogs, the city from a picker built from a bundled asset, and the register date from a date
 * selector. Each choice is kept in a field that submit later reads. Every request is tagged with
 * its own URL so onResponse can tell the replies apart, and the screen closes after a successful
 * add.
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
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.callbacks.InputValidityListener;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Area;
import com.selnetix.community.model.CarTypeEntity;
import com.selnetix.community.model.CarVpPrefixEntity;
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
 * 添加车辆: the same form as WzdjCarKscxActivity, sent with 完成. The callers reload their vehicles
 * on resume, so the screen just closes on success.
 */
public class WzdjAddCarActivity extends BaseActivity {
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
    @BindView(R.id.et_num_type)
    EditText etNumType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.et_car_jia_num)
    EditText etCarJiaNum;
    @BindView(R.id.ll_car_jia_num)
    LinearLayout llCarJiaNum;
    @BindView(R.id.et_car_engine_num)
    EditText etCarEngineNum;
    @BindView(R.id.tv_car_register_num)
    TextView tvCarRegisterNum;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.cb_first_car)
    CheckBox cbFirstCar;
    @BindView(R.id.tv_cph_zq)
    TextView tvCphZq;
    @BindView(R.id.iv_cph_zq)
    ImageView ivCphZq;
    @BindView(R.id.tv_cjh_zq)
    TextView tvCjhZq;
    @BindView(R.id.iv_cjh_zq)
    ImageView ivCjhZq;
    @BindView(R.id.tv_fdj_zq)
    TextView tvFdjZq;
    @BindView(R.id.iv_fdj_zq)
    ImageView ivFdjZq;

    /**
     * Zero means no type chosen yet; both the plate-prefix tap and submit refuse to go on while it
     * is zero.
     */
    private int vehicleTypeId = 0;
    // the same default prefix as WzdjCarKscxActivity
    private int vpPrefixId = 1001;
    /**
     * Zero until a city is picked; submit rejects the form while it stays zero.
     */
    private int cityCode = 0;
    /**
     * Parsed asset data; the picker's two indices map straight into its root list and each
     * province's city list.
     */
    private Area areaData;
    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * One city-name list per province, at the same index as provinces, so the two picker columns
     * line up.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private OptionsPickerView<String> cityPicker;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.wz_car_info);
        tvTitle.setText("添加车辆");
        tvRight.setText("完成");
        etNumType.setText("小型车");
        // Makes the divider and frame-number row visible, since submit requires a frame number.
        line1.setVisibility(View.VISIBLE);
        llCarJiaNum.setVisibility(View.VISIBLE);
        // Bounds passed as min and max: the plate gets 6 and 6, the frame number 17 and 17, and
        // the engine number 7 and 11, so an 8-character engine number lies inside its range and a
        // 12-character one outside.
        watchLength(etCarNum, 6, 6, tvCphZq, ivCphZq);
        watchLength(etCarJiaNum, 17, 17, tvCjhZq, ivCjhZq);
        watchLength(etCarEngineNum, 7, 11, tvFdjZq, ivFdjZq);
        // Built once here, so a tap on the city row only has to show it.
        initCityPicker();
    }

    // Shows the hint while the length is out of range, the check icon once it is in range
    private void watchLength(EditText editText, int min, int max, final TextView hint, final ImageView ok) {
        editText.addTextChangedListener(new LengthLimitWatcher(min, max, new InputValidityListener.ValidityListener() {
            @Override
            public void onValidityChanged(boolean valid) {
                // Hint and check icon are always set to opposite states, so exactly one of the two
                // is visible after each change.
                hint.setVisibility(valid ? View.GONE : View.VISIBLE);
                ok.setVisibility(valid ? View.VISIBLE : View.GONE);
            }
        }));
    }

    // Province and city columns from assets/areavehicle.json; the city code is sent as orgId
    private void initCityPicker() {
        try {
            InputStream in = getAssets().open("areavehicle.json");
            // Sizes the buffer from available(), fills it with one read, then decodes it as UTF-8
            // for Gson.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            areaData = new Gson().fromJson(new String(buffer, "UTF-8"), Area.class);
            for (Area.RootBean province : areaData.getRoot()) {
                provinces.add(province.getProvince());
                ArrayList<String> names = new ArrayList<>();
                // A province without a city list still gets an empty entry, so index i in cities
                // always matches province i.
                if (province.getCities() != null) {
                    for (Area.RootBean.CitiesBean city : province.getCities()) {
                        names.add(city.getCity());
                    }
                }
                cities.add(names);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An empty column means the province has no cities; returning here leaves the
                // previous city text and code untouched and avoids indexing an empty list.
                if (cities.get(options1).size() == 0) {
                    return;
                }
                // Example: province index 2 with city index 0 shows the province name, a space and
                // its first city, and takes cityCode from root entry 2, city 0.
                tvCity.setText(provinces.get(options1) + " " + cities.get(options1).get(options2));
                cityCode = areaData.getRoot().get(options1).getCities().get(options2).getCityCode();
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("城市选择").build();
        // The second column depends on the first: for the province at index i the picker offers
        // cities.get(i).
        cityPicker.setPicker(provinces, cities);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.et_num_type, R.id.tv_car_type, R.id.tv_car_num, R.id.tv_car_register_num, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                submit();
                break;
            case R.id.tv_car_type:
                // The URL doubles as the request tag, which onResponse compares to route the
                // reply.
                onMessage2(ApiEndpoints.violationVehicleTypeUrl, ApiEndpoints.violationVehicleTypeUrl);
                showLoading(this, "");
                break;
            case R.id.tv_car_num:
                // The prefix list is fetched only after a type is chosen, matching the first check
                // in submit.
                if (vehicleTypeId == 0) {
                    showErrorToast("请先选择车型");
                } else {
                    onMessage2(ApiEndpoints.violationVpPrefixUrl, ApiEndpoints.violationVpPrefixUrl);
                    showLoading(this, "");
                }
                break;
            case R.id.tv_car_register_num:
                new TimeVehicleSelector(this, new TimeVehicleSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Keeps the first ten characters, the date part of a value shaped like the
                        // range bounds, so "2015-06-01 00:00" becomes "2015-06-01".
                        tvCarRegisterNum.setText(time.substring(0, 10));
                    }
                }, "1960-01-01 00:00", "2100-01-01 00:00").show();
                break;
            case R.id.tv_city:
                // The keyboard is hidden first so it is not left over the picker.
                hideKeyboard();
                cityPicker.show();
                break;
            default:
                break;
        }
    }

    // Same checks, in the same order, and the same parameters as WzdjCarKscxActivity
    private void submit() {
        String plateNumber = etCarNum.getText().toString();
        String frameNumber = etCarJiaNum.getText().toString();
        String engineNumber = etCarEngineNum.getText().toString();
        String registerDate = tvCarRegisterNum.getText().toString();
        // Checks run in this order and stop at the first failure, so only one toast appears; with
        // a type chosen but an empty plate and no city, the user sees only the plate message.
        if (vehicleTypeId == 0) {
            showErrorToast("请先选择车型");
        } else if (TextUtil.isEmpty(plateNumber)) {
            showErrorToast("请先填写车牌号");
        } else if (cityCode == 0) {
            showErrorToast("请先选择车辆所属地");
        } else if (TextUtil.isEmpty(frameNumber)) {
            showErrorToast("请先填写车架号");
        } else if (TextUtil.isEmpty(engineNumber)) {
            showErrorToast("请先填写发动机号");
        } else if (TextUtil.isEmpty(registerDate)) {
            showErrorToast("请先选择车辆注册时间");
        } else {
            // Every value is sent as a string; the int ids become text by concatenation with "".
            RequestParams params = new RequestParams();
            params.put("source", "1");
            params.put("vehicleTypeId", "" + vehicleTypeId);
            params.put("vpType", "02");
            params.put("orgId", "" + cityCode);
            params.put("vpPrefix", "" + vpPrefixId);
            params.put("vpNo", plateNumber);
            params.put("engineNo", engineNumber);
            params.put("frameNo", frameNumber);
            // The displayed yyyy-MM-dd date is passed through FormatUtils.toMillisString before
            // sending.
            params.put("registTime", FormatUtils.toMillisString(registerDate));
            // "1" when the box is ticked, "0" otherwise.
            params.put("isTop", cbFirstCar.isChecked() ? "1" : "0");
            // Tagged with its own URL so onResponse treats the reply as the add result; the
            // loading view is shown right after posting.
            postRequest(ApiEndpoints.violationVehicleAddUrl, params, ApiEndpoints.violationVehicleAddUrl);
            showLoading(this, "");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        // Loading is dismissed for every reply, success or error, before any routing.
        dismissLoading();
        // A nonzero code goes to handleResponseError whatever the tag, so none of the branches
        // below run on failure.
        if (code != 0) {
            handleResponseError(code, json);
        } else if (tag.equals(ApiEndpoints.violationVehicleTypeUrl)) {
            List<CarTypeEntity> carTypes = JsonUtils.parseList(json, CarTypeEntity.class);
            DialogFactory.showCarTypeDialog(this, carTypes, new DialogCallbacks.DoubleStringListener() {
                @Override
                public void onSelected(String text, String value) {
                    tvCarType.setText(text);
                    // The dialog's value string becomes the id; picking another type later
                    // replaces it but leaves vpPrefixId as it was.
                    vehicleTypeId = Integer.parseInt(value);
                }
            });
        } else if (tag.equals(ApiEndpoints.violationVpPrefixUrl)) {
            List<CarVpPrefixEntity> prefixes = JsonUtils.parseList(json, CarVpPrefixEntity.class);
            DialogFactory.showCarVpPrefixDialog(this, prefixes, new DialogCallbacks.DoubleStringListener() {
                @Override
                public void onSelected(String text, String value) {
                    tvCarNum.setText(text);
                    // Replaces the default prefix id with the one chosen in the dialog.
                    vpPrefixId = Integer.parseInt(value);
                }
            });
        } else if (tag.equals(ApiEndpoints.violationVehicleAddUrl)) {
            // Closes straight after the success toast, with no result passed back to the caller.
            showSuccessToast("添加成功");
            finish();
        }
    }
}
