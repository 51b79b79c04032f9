/*
 * Collects a user's name, ID number, email, a region from a three-level picker, a street address
 * and a bank branch, then hands them to RealNameNewNextActivity. initData fills and locks any
 * identity fields already known in the session, then builds the region picker from
 * assets/area.json. Tapping the bank field posts code 2103 and tapping search posts code 2046.
 * onResponse routes each reply by its URL tag to a choice dialog. Picking a branch stores its name
 * and code, which submitAndNext requires before it packs an AddCxkEntity for the next screen, and
 * a result of 1312 from that screen also closes this one.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.AddCxkEntity;
import com.selnetix.community.model.Area;
import com.selnetix.community.model.BankChildEntity;
import com.selnetix.community.model.BankNameEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RealNameNewActivity extends BaseActivity {


    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search_bank)
    TextView tv_search_bank;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_bank_name)
    TextView edBankName;
    @BindView(R.id.ed_bank_child_name)
    EditText edBankChildName;
    @BindView(R.id.btn_next)
    TextView btnNext;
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

    /**
     * Built once in initCityPicker from the three parallel lists below; its wheel indexes address
     * those lists and area.getRoot() at the same positions.
     */
    OptionsPickerView cityPicker;
    private String emptyText = "";
    /**
     * Parallel lists for the picker: provinces[i] is a province name, cities[i] holds its city
     * names and counties[i][j] holds the county names of city j.
     */
    protected ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
    private Area area;
    /**
     * Codes of the last picked region, read from area rather than from the name lists; countyCode
     * is 0 when the region has no third level.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    private String selectedCity = "";
    private String selectedCounty = "";
    /**
     * Comma-joined province, city and county codes with a trailing comma, e.g. codes 3, 12 and 45
     * give "3,12,45,"; it stays empty until the picker is confirmed.
     */
    private String addressCode = "";
    /**
     * Read from the "type" intent extra, defaulting to "04", and passed unchanged to the next
     * screen.
     */
    private String type = "";

    /**
     * Rebuilt from the form on every branch search and every submit; startNextActivity adds the
     * branch fields and sends it on.
     */
    private AddCxkEntity entity = null;
    /**
     * Set only by picking from the branch dialog and cleared when another bank is picked, so
     * submitAndNext can tell a typed branch name from a chosen one.
     */
    private String selectedBankChildCode = "";
    private String selectedBankChildName = "";


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setContentView comes first because the lines after it use the layout's views.
        setContentView(R.layout.add_cxk_new);
        tvTitle.setText("实名认证");
        hideKeyboard();
        type = getIntent().getStringExtra("type");
        if (TextUtil.isEmpty(type)) {
            type = "04";
        }
        fillUserInfo();
        initListeners();
    }

    private void fillUserInfo() {
        // Only for a signed-in user: each non-empty real name or ID number from the session is
        // shown and its field loses its key listener, so the keyboard can no longer edit it; empty
        // values leave the field open for typing.
        if (isAuthenticated()) {
            Cuser user = session.getCurrentUser();
            if (!TextUtils.isEmpty(user.getRealName())) {
                edName.setText(user.getRealName() + "");
                edName.setKeyListener(null);
            }
            if (!TextUtils.isEmpty(user.getIdCard())) {
                edIdcard.setText(user.getIdCard() + "");
                edIdcard.setKeyListener(null);
            }

        }
    }

    private void initListeners() {
        // loadAreaData must run before initCityPicker, which hands these lists to the picker and
        // searches them for the saved region.
        loadAreaData();
        initCityPicker();

        tv_search_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A branch search needs some typed text as its query; the rest of the form is
                // checked inside queryBankChildNames.
                if (!TextUtil.isEmpty(edBankChildName.getText().toString())) {
                    queryBankChildNames();
                } else {
                    showErrorToast("请输入支行相关信息");
                }

            }
        });
        edBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryBankNames();
            }
        });
    }

    private void initCityPicker() {
        cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String address;
                // 直辖市只显示省和区县
                if ("北京市".equals(provinces.get(options1))
                        || "上海市".equals(provinces.get(options1))
                        || "天津市".equals(provinces.get(options1))
                        || "重庆市".equals(provinces.get(options1))) {
                    // For the four names checked above, the shown text skips the city level, e.g.
                    // "province county", while cityCode still comes from the city entry.
                    selectedCity = provinces.get(options1);
                    selectedCounty = counties.get(options1).get(option2).get(options3);
                    address = provinces.get(options1) + " "
                            + counties.get(options1).get(option2).get(options3);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(option2).getCityCode();
                    countyCode = area.getRoot().get(options1).getCities()
                            .get(option2).getCounties().get(options3).getCountyCode();
                } else if (("澳门").contains(provinces.get(options1))
                        || ("香港").contains(provinces.get(options1))
                        || ("台湾省").equals(provinces.get(options1))) {
                    // 港澳台只显示两级
                    selectedCity = provinces.get(options1);
                    // In this branch the second-level name takes the county's place and countyCode
                    // is fixed at 0, so addressCode reads e.g. "3,12,0,".
                    selectedCounty = cities.get(options1).get(option2);
                    address = provinces.get(options1) + " "
                            + cities.get(options1).get(option2);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(option2).getCityCode();
                    countyCode = 0;
                } else {
                    // All three levels are used here; a city with no county list in area gets
                    // countyCode 0 instead of an index lookup.
                    selectedCity = cities.get(options1).get(option2);
                    selectedCounty = counties.get(options1).get(option2).get(options3);
                    address = provinces.get(options1) + " "
                            + cities.get(options1).get(option2) + " "
                            + counties.get(options1).get(option2).get(options3);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(option2).getCityCode();
                    ArrayList<Area.RootBean.CitiesBean.CountiesBean> countyBeans = area.getRoot().get(options1).getCities()
                            .get(option2).getCounties();
                    countyCode = countyBeans != null ? countyBeans.get(options3).getCountyCode() : 0;
                }

                tvAddress.setText(address);
                // The trailing comma lets the detail address be appended straight onto this code
                // when the entity is built.
                addressCode = provinceCode + "," + cityCode + "," + countyCode + ",";
            }
        }).setSubmitText("确定").setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setContentTextSize(18)
                .isCenterLabel(true)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true).isDialog(false).build();

        // setLinkage(true) makes the second and third wheels follow the first, which relies on
        // cities and counties lining up with provinces by index.
        cityPicker.setPicker(provinces, cities, counties);
        // The default 0, 0, 0 stays when the session lacks any of province, city or county, or
        // when a saved name is not found.
        int select1 = 0;
        int select2 = 0;
        int select3 = 0;
        // 默认选中会话中保存的省市区
        if (session != null && !TextUtil.isEmpty(session.getProvince()) && !TextUtil.isEmpty(session.getCity()) && !TextUtil.isEmpty(session.getCounty())) {
            // Only the province whose name matches the session searches its cities, and only a
            // matching city searches its counties; e.g. matches at 2, 1 and 4 give
            // setSelectOptions(2, 1, 4), and a later match overwrites an earlier one.
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).equals(session.getProvince())) {
                    select1 = i;
                } else {
                    continue;
                }
                for (int j = 0; j < cities.get(i).size(); j++) {
                    if (cities.get(i).get(j).equals(session.getCity())) {
                        select2 = j;
                        for (int k = 0; k < counties.get(i).get(j).size(); k++) {
                            if (counties.get(i).get(j).get(k).equals(session.getCounty())) {
                                select3 = k;
                            }
                        }
                    }
                }
            }
        }

        cityPicker.setSelectOptions(select1, select2, select3);
    }


    /**
     * 从 assets 读取省市区数据
     */
    private void loadAreaData() {
        Gson gson = new Gson();
        try (InputStream inputStream = getResources().getAssets().open("area.json")) {
            // The whole asset is read into one byte array and decoded as UTF-8 before Gson parses
            // it into area.
            int size = inputStream.available();
            byte[] bytes = new byte[size];
            inputStream.read(bytes);
            String json = new String(bytes, "UTF-8");
            area = gson.fromJson(json, Area.class);
            // Each root entry adds one province name to provinces, one list of city names to
            // cities and one list of county lists to counties, keeping the three lists indexed
            // alike.
            for (Area.RootBean rootBean : area.getRoot()) {
                String province = rootBean.getProvince();
                ArrayList<Area.RootBean.CitiesBean> cities = rootBean.getCities();
                provinces.add(province);
                ArrayList<ArrayList<String>> citieLists = new ArrayList<>();
                ArrayList<String> countryList = new ArrayList<>();
                // A province with no cities, or a city with no counties, gets a single empty
                // string so the picker still has an entry at that level.
                if (cities != null) {
                    for (Area.RootBean.CitiesBean city : cities) {
                        countryList.add(city.getCity());
                        ArrayList<Area.RootBean.CitiesBean.CountiesBean> counties = city.getCounties();
                        ArrayList<String> countyList = new ArrayList<>();
                        if (counties != null) {
                            for (Area.RootBean.CitiesBean.CountiesBean county : counties) {
                                countyList.add(county.getCounty());
                            }
                            citieLists.add(countyList);
                        } else {
                            countyList.add("");
                            citieLists.add(countyList);
                        }
                    }
                    this.cities.add(countryList);

                } else {
                    countryList.add("");
                    this.cities.add(countryList);
                }
                this.counties.add(citieLists);
                ArrayList<String> countyList = new ArrayList<>();
                countyList.add("");
                citieLists.add(countyList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * right_LL is routed here but has no case, so its tap falls to default and does nothing.
     */
    @OnClick({R.id.tv_address, R.id.left_LL, R.id.right_LL, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_address:
                // The keyboard is hidden first so it does not cover the picker.
                hideKeyboard();
                cityPicker.show();
                break;
            case R.id.btn_next:
                submitAndNext();
                break;
            default:
                break;
        }
    }

    /**
     * 查询银行名称列表
     */
    private void queryBankNames() {
        // The form must be filled up to the detail address before the bank list is fetched; the
        // first empty field stops the request with its own toast.
        String name = edName.getText().toString();
        String idcard = edIdcard.getText().toString();
        String email = edEmail.getText().toString();
        String address = tvAddress.getText().toString();
        String detailAddress = edAddress.getText().toString();

        if (TextUtil.isEmpty(name)) {
            showErrorToast("请校验姓名");
            return;
        }

        if (TextUtil.isEmpty(idcard)) {
            showErrorToast("请校验身份证号");
            return;
        }

        if (TextUtil.isEmpty(email)) {
            showErrorToast("请校验邮箱地址");
            return;
        }

        if (TextUtil.isEmpty(address)) {
            showErrorToast("请选择户籍地址");
            return;
        }

        if (TextUtil.isEmpty(detailAddress)) {
            showErrorToast("请填写详细地址");
            return;
        }

        // Code 2103 sends no form data; the same code is appended to the URL as the tag onResponse
        // uses to show the bank list.
        RequestParams params = new RequestParams();
        String code = "2103";
        params.put("code", code);
        params.put("source", "1");
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + code);
        // The loading indicator is dismissed at the start of onResponse.
        showLoading(this, "搜索中...");
    }


    /**
     * 根据 银行 查询支行名称
     */
    private void queryBankChildNames() {
        String name = edName.getText().toString();
        String idcard = edIdcard.getText().toString();
        String email = edEmail.getText().toString();
        String address = tvAddress.getText().toString();
        String detailAddress = edAddress.getText().toString();
        String bankName = edBankName.getText().toString();
        String bankChildName = edBankChildName.getText().toString();

        if (TextUtil.isEmpty(name)) {
            showErrorToast("请校验姓名");
            return;
        }

        if (TextUtil.isEmpty(idcard)) {
            showErrorToast("请校验身份证号");
            return;
        }

        if (TextUtil.isEmpty(email)) {
            showErrorToast("请校验邮箱地址");
            return;
        }

        if (TextUtil.isEmpty(address)) {
            showErrorToast("请选择户籍地址");
            return;
        }

        if (TextUtil.isEmpty(detailAddress)) {
            showErrorToast("请填写详细地址");
            return;
        }

        if (TextUtil.isEmpty(bankName)) {
            showErrorToast("请选择银行名称");
            return;
        }

        if (TextUtil.isEmpty(bankChildName)) {
            showErrorToast("请填写支行名称");
            return;
        }

        // The entity is rebuilt from the current form, so later steps see the values that were
        // checked for this search.
        entity = new AddCxkEntity();
        entity.setName(name);
        entity.setIdcard(idcard);
        entity.setEmail(email);
        entity.setBankName(bankName);
        entity.setHjAddress(address);
        // e.g. addressCode "3,12,45," and detail "Road 8" give "3,12,45,Road 8".
        entity.setHjxxAddressCode(addressCode + detailAddress);


        RequestParams params = new RequestParams();
        String code = "2046";
        params.put("code", code);
        params.put("source", "1");
        // p1 is the bank chosen in the bank dialog and p2 is the typed branch text.
        params.put("p1", bankName);
        params.put("p2", bankChildName);
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + code);
        showLoading(this, "搜索中...");
    }


    /**
     * 下一步
     */
    private void submitAndNext() {
        String name = edName.getText().toString();
        String idcard = edIdcard.getText().toString();
        String email = edEmail.getText().toString();
        String address = tvAddress.getText().toString();
        String detailAddress = edAddress.getText().toString();
        String bankName = edBankName.getText().toString();
        String bankChildName = edBankChildName.getText().toString();


        // Same checks as the branch search, but passing them is not enough: a branch must also
        // have been picked from the dialog.
        if (TextUtil.isEmpty(name)) {
            showErrorToast("请校验姓名");
            return;
        }

        if (TextUtil.isEmpty(idcard)) {
            showErrorToast("请校验身份证号");
            return;
        }

        if (TextUtil.isEmpty(email)) {
            showErrorToast("请校验邮箱地址");
            return;
        }

        if (TextUtil.isEmpty(address)) {
            showErrorToast("请选择户籍地址");
            return;
        }

        if (TextUtil.isEmpty(detailAddress)) {
            showErrorToast("请填写详细地址");
            return;
        }

        if (TextUtil.isEmpty(bankName)) {
            showErrorToast("请填写银行名称");
            return;
        }

        if (TextUtil.isEmpty(bankChildName)) {
            showErrorToast("请填写支行名称");
            return;
        }

        entity = new AddCxkEntity();
        entity.setName(name);
        entity.setIdcard(idcard);
        entity.setEmail(email);
        entity.setBankName(bankName);
        entity.setHjAddress(address);
        entity.setHjxxAddressCode(addressCode + detailAddress);

        // Typing a branch name without picking it, or picking a new bank after choosing a branch,
        // leaves these empty and stops here.
        if (TextUtil.isEmpty(selectedBankChildName) || TextUtil.isEmpty(selectedBankChildCode)) {
            showErrorToast("支行信息错误,请重新选择输入");
            return;
        } else {
            startNextActivity(selectedBankChildName, selectedBankChildCode);

        }

    }

    @Override
    public void onResponse(int requestCode, JSONObject jsonObject, String requestURL, int mark, Object data) throws JSONException {
        dismissLoading();
        if (requestURL.equals(ApiEndpoints.paymentBase + "2046")) {
            if (requestCode == 0) {
                BankChildEntity response = (BankChildEntity) JsonParser.parse(jsonObject.toString(), BankChildEntity.class);
                if (response != null && response.getRespbody() != null
                        && response.getRespbody().getSubbanklist() != null
                        && response.getRespbody().getSubbanklist().size() > 0) {
                    showBankChildDialog(response.getRespbody().getSubbanklist());
                }
            } else if (requestCode == 9) {
                showErrorToast(data + "");
            } else {
                handleResponseError(requestCode, jsonObject);
            }


        } else if (requestURL.equals(ApiEndpoints.paymentBase + "2103")) {
            if (requestCode == 0) {
                BankNameEntity response = (BankNameEntity) JsonParser.parse(jsonObject.toString(), BankNameEntity.class);
                if (response != null && response.getRespbody() != null
                        && response.getRespbody().getBanklist() != null
                        && response.getRespbody().getBanklist().size() > 0) {
                    showBankNameDialog(response.getRespbody().getBanklist());
                }
            } else if (requestCode == 9) {
                showErrorToast(data + "");
            } else {
                handleResponseError(requestCode, jsonObject);
            }
        }

    }


    /**
     * The dialog reports string1 as the branch name and string2 as its code; both are stored for
     * submitAndNext and the name is shown in the field.
     */
    private void showBankChildDialog(List<BankChildEntity.RespbodyEntity.SubbanklistEntity> list) {
        DialogFactory.showSubBankListDialog(this, list, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String string1, String string2) {
                edBankChildName.setText(string1);
                selectedBankChildName = string1;
                selectedBankChildCode = string2;
            }
        });

    }

    /**
     * A new bank makes any earlier branch invalid, so the branch text and the stored name and code
     * are cleared and a new search is needed.
     */
    private void showBankNameDialog(List<String> list) {
        DialogFactory.showBankNameDialog(this, list, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String string1, String string2) {
                edBankName.setText(string1);
                edBankChildName.setText("");
                selectedBankChildName = "";
                selectedBankChildCode = "";
            }
        });

    }


    private void startNextActivity(String bankChildName, String bankChildCode) {
        // submitAndNext builds entity just before calling here; the branch name and code are
        // added, then the entity and type go to the next screen under request code 1312.
        if (entity != null) {
            entity.setBankchildName(bankChildName);
            entity.setBankchildNameCode(bankChildCode);

            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            bundle.putString("type", type);
            startActivityForResult(new Intent(this, RealNameNewNextActivity.class).putExtras(bundle), 1312);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1312; any other result, such as a
        // plain back press on the next screen, leaves this form open with its values.
        if (requestCode == 1312 && resultCode == 1312) {
            finish();
        }
    }
}
