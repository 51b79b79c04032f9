/*
 * Collects a user's name, ID number, email, a picked area, a detailed address, a bank and a
 * branch, then passes them as an AddCxkEntity to AddCxkBankNewNextActivity. initData fills the
 * form from the session and reads area.json into three parallel name lists that feed a linked
 * three-column picker. It also wires the bank and branch search taps. Those taps post requests
 * tagged with the service URL plus "2103" or "2046". onResponse matches the tag and opens a bank
 * or branch list dialog, and the choice is kept in fields that submit reads later. Type "06" hides
 * three rows and relaxes the checks on email, picked area and branch.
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

public class AddCxkBankNewActivity extends BaseActivity {

    private String unusedText = "";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_bank_name)
    TextView edBankName;
    @BindView(R.id.ed_bank_child_name)
    EditText edBankChildName;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ll_hjdz)
    LinearLayout llHjdz;
    @BindView(R.id.ll_yxdz)
    LinearLayout llYxdz;
    @BindView(R.id.ll_zhmc)
    LinearLayout llZhmc;
    /**
     * Parsed contents of area.json. The picker callback reads codes from it by the same indexes it
     * uses for the name lists, so its province and city order must match provinceNames, cityNames
     * and countyNames.
     */
    private Area area ;
    private int provinceCode; // 省编号
    private int cityCode; // 城市编号
    private int countyCode; // 区县编号

    /**
     * Parallel lists indexed by province, then city, then county. loadAreaData adds one entry per
     * province, and the picker uses them as its three linked columns.
     */
    protected ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    private String cityName = "";
    private String countyName = "";
    /**
     * Built by the picker as "province,city,county," with a trailing comma, for example codes 1, 2
     * and 3 give "1,2,3,". It stays empty until the user confirms a pick.
     */
    private String addressCodePrefix = "";

    @BindView(R.id.tv_search_bank)
    TextView tv_search_bank;
    /**
     * Read from the launching intent. "06" switches the form to its shorter variant, and any other
     * value keeps all rows.
     */
    private String type ="";
    /**
     * Rebuilt by requestBankChildren and by submit. openNextStep does nothing while it is still
     * null.
     */
    private AddCxkEntity cxkEntity = null;

    /**
     * Set only from a choice in the branch dialog and cleared when a new bank is chosen, so typed
     * branch text alone never fills these.
     */
    private String bankChildCode = "";
    private String bankChildName = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.add_cxk_new);
        tvTitle.setText("绑定储蓄卡");
        hideKeyboard();
        type = getIntent().getStringExtra("type");
        // Falls back to "02" when the launching intent gives no type, so the later type checks
        // always have a value to compare.
        if(TextUtil.isEmpty(type)){
            type="02";
        }
        if(type.equals("06")){
            // 06类型隐藏户籍地址、邮箱地址和支行名称
            llHjdz.setVisibility(View.GONE);
            llYxdz.setVisibility(View.GONE);
            llZhmc.setVisibility(View.GONE);
        }else {
            llHjdz.setVisibility(View.VISIBLE);
            llYxdz.setVisibility(View.VISIBLE);
            llZhmc.setVisibility(View.VISIBLE);
        }
        // Both calls write into the bound views, so they run after setContentView.
        fillUserInfo();
        bindListeners();
    }

    /*填充用户信息*/
    private void fillUserInfo() {
        // Prefills name and ID from the logged-in user. Setting a null key listener makes a
        // prefilled field uneditable, while a blank value leaves the field open for typing.
        if (isAuthenticated()) {
            Cuser user = session.getCurrentUser() ;
            if (!TextUtils.isEmpty(user.getRealName())) { // 填充真实姓名
                edName.setText(user.getRealName() + "");
                edName.setKeyListener(null);
            }
            if (!TextUtils.isEmpty(user.getIdCard())) { // 填充身份证号
                edIdcard.setText(user.getIdCard() + "");
                edIdcard.setKeyListener(null);
            }
        }
    }

    private void bindListeners(){
        // loadAreaData must run first, because initCityPicker hands the filled lists to the picker
        // and searches them for the session's saved area.
        loadAreaData();
        initCityPicker();
        tv_search_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch search needs some typed text because that text is sent as the search
                // term.
                if(!TextUtil.isEmpty(edBankChildName.getText().toString())) {
                    requestBankChildren();
                }else{
                    showErrorToast("请输入支行相关信息");
                }
            }
        });

        edBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestBankNames validates the form before posting anything.
                requestBankNames();
            }
        });
    }

    OptionsPickerView cityPickerView ;

    private void initCityPicker() {
        cityPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String info = "";
                String pNameTemp = provinceNames.get(options1);
                // For these four names the text joins the province and the county and skips the
                // city column. cityName takes the province name, while all three codes are still
                // read from area.
                if ("北京市".equals(pNameTemp) || "上海市".equals(pNameTemp) || "天津市".equals(pNameTemp) || "重庆市".equals(pNameTemp)) {
                    cityName = provinceNames.get(options1);
                    countyName = countyNames.get(options1).get(options2).get(options3);
                    info = provinceNames.get(options1) + " "
                            + countyNames.get(options1).get(options2).get(options3);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(options2).getCityCode();
                    countyCode = area.getRoot().get(options1).getCities().get(options2).getCounties().get(options3).getCountyCode();

                } else if ("澳门".contains(pNameTemp) || "香港".contains(pNameTemp) || "台湾省".equals(pNameTemp)) {

                    cityName = provinceNames.get(options1);
                    countyName = cityNames.get(options1).get(options2);
                    info = provinceNames.get(options1) + " "
                            + cityNames.get(options1).get(options2);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(options2).getCityCode();
                    countyCode = 0;

                } else {
                    cityName = cityNames.get(options1).get(options2);
                    countyName = countyNames.get(options1).get(options2).get(options3);
                    info = provinceNames.get(options1) + " "
                            + cityNames.get(options1).get(options2) + " "
                            + countyNames.get(options1).get(options2).get(options3);
                    provinceCode = area.getRoot().get(options1).getProvinceCode();
                    cityCode = area.getRoot().get(options1).getCities().get(options2).getCityCode();
                    ArrayList<Area.RootBean.CitiesBean.CountiesBean> counties = area.getRoot().get(options1).getCities().get(options2).getCounties();
                    countyCode = counties != null ? counties.get(options3).getCountyCode() : 0;
                }

                tvAddress.setText(info);
                // With provinceCode 1, cityCode 2 and countyCode 0 this becomes "1,2,0,". Later
                // steps prepend it to the detailed address.
                addressCodePrefix = provinceCode + "," + cityCode + "," + countyCode + ",";
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setContentTextSize(18)
                .isCenterLabel(true)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        //添加选项数据
        cityPickerView.setPicker(provinceNames, cityNames, countyNames);
        // Each index starts at 0, the first entry in its column. They stay at 0 when the session
        // lacks a province, city or county name, or when no name matches.
        int proinceIndex = 0 ;
        int cityIndex = 0 ;
        int countyIndex = 0 ;

        // 自动填充省市区信息
        if (session != null && !TextUtil.isEmpty(session.getProvince()) && !TextUtil.isEmpty(session.getCity()) && !TextUtil.isEmpty(session.getCounty())) {
            String p = session.getProvince() ;
            String c = session.getCity();
            String c2 = session.getCounty() ;
            // Scans every province, city and county. An index is set only when the whole path
            // above it also matches, so a county is chosen only inside the saved city of the saved
            // province. If a name repeats, the last match wins.
            for (int i = 0; i < provinceNames.size(); i++) {
                String proinceName = provinceNames.get(i);
                if (proinceName.equals(p)) {
                    proinceIndex = i ;
                }
                for (int j = 0; j < cityNames.get(i).size(); j++) {
                    String cName = cityNames.get(i).get(j);
                    if (proinceName.equals(p) && cName.equals(c)) {
                        cityIndex = j ;
                    }
                    for (int k = 0; k < countyNames.get(i).get(j).size(); k++) {
                        String cName2 = countyNames.get(i).get(j).get(k);
                        if (proinceName.equals(p) && cName.equals(c) && cName2.equals(c2)) {
                            countyIndex = k ;
                        }
                    }

                }

            }
        }
        // Preselects the found path, so the picker opens at the user's saved area.
        cityPickerView.setSelectOptions(proinceIndex, cityIndex, countyIndex);
    }

    // 加载本地地址数据
    private void loadAreaData() {
        Gson gson = new Gson();
        // Reads the asset into one buffer sized by available() and decodes it as UTF-8 JSON into
        // area.
        try (InputStream is = getResources().getAssets().open("area.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);

            area = gson.fromJson(new String(buffer, "UTF-8"),Area.class);
            // For each province, one entry is appended to each of the three lists, keeping their
            // indexes aligned with area.getRoot().
            for (int i = 0; i < area.getRoot().size(); i++) {
                String province = area.getRoot().get(i).getProvince();
                ArrayList<Area.RootBean.CitiesBean> city = area.getRoot().get(i).getCities();
                provinceNames.add(province);
                //存放城镇
                ArrayList<ArrayList<String>> countyNamesTemp = new ArrayList<>();
                ArrayList<String> cityNamesTemp = new ArrayList<>();
                if (city != null) {
                    for (int j = 0; j < city.size(); j++) {
                        String cityTemp = city.get(j).getCity();
                        cityNamesTemp.add(cityTemp);
                        //存放县乡，无则存空串
                        ArrayList<Area.RootBean.CitiesBean.CountiesBean> district = city.get(j).getCounties();
                        ArrayList<String> districtTemp = new ArrayList<>();
                        // A city with no county list gets a single empty county, so the third
                        // column always has an entry at that city's position.
                        if (district != null) {
                            for (int k = 0; k < district.size(); k++) {
                                String districtName = district.get(k).getCounty();
                                districtTemp.add(districtName);
                            }
                            countyNamesTemp.add(districtTemp);
                        } else {
                            districtTemp.add("");
                            countyNamesTemp.add(districtTemp);
                        }
                    }
                    cityNames.add(cityNamesTemp);
                } else {
                    //无地级市， 则省直接管辖县级
                    cityNamesTemp.add("");
                    cityNames.add(cityNamesTemp);
                }
                // The list is added before the line below appends one more list holding an empty
                // string. Because it is the same object, countyNames sees that extra entry too, at
                // the index after the province's last city.
                countyNames.add(countyNamesTemp);
                //添加省直辖县级行政单位
                ArrayList<String> cityList = new ArrayList<>();
                cityList.add("");
                countyNamesTemp.add(cityList);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * right_LL is bound here but has no case, so a tap on it does nothing.
     */
    @OnClick({R.id.tv_address, R.id.left_LL, R.id.btn_next, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                hideKeyboard();
                cityPickerView.show();
                break;
            case R.id.left_LL:
                finish();
                break;
            case R.id.btn_next:
                submit();
               break;
        }
    }

    /**
     * Checks the form in on-screen order and shows only the first failing message. For type "06",
     * email and picked area may be empty. When every check passes it posts code "2103" without
     * sending any form values, and tags the request with the URL plus the code so onResponse can
     * tell it apart.
     */
    private void requestBankNames(){
        String name = edName.getText().toString();
        String idCard = edIdcard.getText().toString();
        String email = edEmail.getText().toString();
        String address = tvAddress.getText().toString();
        String address2 = edAddress.getText().toString();

        if(TextUtil.isEmpty(name)){
            showErrorToast("请校验姓名");
        }else if(TextUtil.isEmpty(idCard)){
            showErrorToast("请校验身份证号");
        }else if(!type.equals("06") && TextUtil.isEmpty(email)){
            showErrorToast("请校验邮箱地址");
        }else if(!type.equals("06") && TextUtil.isEmpty(address)){
            showErrorToast("请选择户籍地址");
        }else if(TextUtil.isEmpty(address2)){
            showErrorToast("请填写详细地址");
        }else{
            RequestParams params = new RequestParams();
            params.put("code", "2103");
            params.put("source", "1");
            postRequest(ApiEndpoints.SERVICE_URL, params, ApiEndpoints.SERVICE_URL + "2103");
            // The loading dialog stays until onResponse dismisses it.
            showLoading(this, "搜索中...");
        }
    }

    /**
     * Unlike the other two checks, this one requires email and picked area for every type. It also
     * needs the bank and branch text, then rebuilds cxkEntity and posts code "2046" with the bank
     * name as p1 and the typed branch text as p2.
     */
    private void requestBankChildren() {
        String name = edName.getText().toString();
        String idCard = edIdcard.getText().toString();
        String email = edEmail.getText().toString();
        String address = tvAddress.getText().toString();
        String address2 = edAddress.getText().toString();
        String bankName = edBankName.getText().toString();
        String bankChild = edBankChildName.getText().toString();
        if(TextUtil.isEmpty(name)){
            showErrorToast("请校验姓名");
        }else if(TextUtil.isEmpty(idCard)){
            showErrorToast("请校验身份证号");
        }else if(TextUtil.isEmpty(email)){
            showErrorToast("请校验邮箱地址");
        }else if(TextUtil.isEmpty(address)){
            showErrorToast("请选择户籍地址");
        }else if(TextUtil.isEmpty(address2)){
            showErrorToast("请填写详细地址");
        }else{
            if(TextUtil.isEmpty(bankName)){
                showErrorToast("请选择银行名称");
            }else  if(TextUtil.isEmpty(bankChild)){
                showErrorToast("请填写支行名称");
            }else{

                cxkEntity = new AddCxkEntity();
                cxkEntity.setName(name);
                cxkEntity.setIdcard(idCard);
                cxkEntity.setEmail(email);
                cxkEntity.setBankName(bankName);
                cxkEntity.setHjAddress(address);
                // Stored as the area prefix followed by the detail: prefix "1,2,3," and detail
                // "Room 5" give "1,2,3,Room 5".
                cxkEntity.setHjxxAddressCode(addressCodePrefix + address2);

                RequestParams params = new RequestParams();
                params.put("code", "2046");
                params.put("source", "1");
                params.put("p1",bankName);
                params.put("p2", bankChild);
                postRequest(ApiEndpoints.SERVICE_URL, params, ApiEndpoints.SERVICE_URL + "2046");
                showLoading(this, "搜索中...");
            }
        }
    }

    /**
     * Runs the same checks as requestBankNames, plus bank name and, except for type "06", branch
     * text. When they pass it rebuilds cxkEntity from the current form, so edits made after a
     * branch search are picked up.
     */
    private void submit(){
        String name = edName.getText().toString();
        String idCard = edIdcard.getText().toString();
        String email = edEmail.getText().toString();
        String address = tvAddress.getText().toString();
        String address2 = edAddress.getText().toString();
        String bankName = edBankName.getText().toString();
        String bankChild = edBankChildName.getText().toString();

        if(TextUtil.isEmpty(name)){
            showErrorToast("请校验姓名");
        }else if(TextUtil.isEmpty(idCard)){
            showErrorToast("请校验身份证号");
        }else if(!type.equals("06") && TextUtil.isEmpty(email)){
            showErrorToast("请校验邮箱地址");
        }else if(!type.equals("06") && TextUtil.isEmpty(address)){
            showErrorToast("请选择户籍地址");
        }else if(TextUtil.isEmpty(address2)){
            showErrorToast("请填写详细地址");
        }else if(TextUtil.isEmpty(bankName)){
            showErrorToast("请填写银行名称");
        }else if(!type.equals("06") && TextUtil.isEmpty(bankChild)){
            showErrorToast("请填写支行名称");
        }else{

            cxkEntity = new AddCxkEntity();
            cxkEntity.setName(name);
            cxkEntity.setIdcard(idCard);
            cxkEntity.setEmail(email);
            cxkEntity.setBankName(bankName);
            cxkEntity.setHjAddress(address);
            // Type "06" stores the detailed address without the area prefix, because its area row
            // is hidden and the prefix may be empty.
            if(!type.equals("06")) {
                cxkEntity.setHjxxAddressCode(addressCodePrefix + address2);
            }else{
                cxkEntity.setHjxxAddressCode(address2);
            }

            // Other types need a branch picked from the dialog: typed text alone leaves
            // bankChildName and bankChildCode empty and stops here. Type "06" goes on with
            // whatever they hold, which may be empty strings.
            if(!type.equals("06")) {
                if (!TextUtil.isEmpty(bankChildName) && !TextUtil.isEmpty(bankChildCode)) {
                    openNextStep(bankChildName,bankChildCode);
                } else {
                    showErrorToast("支行信息错误,请重新选择输入");
                }
            }else{
                openNextStep(bankChildName,bankChildCode);
            }
        }
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String requestCode, int method, Object userData) throws JSONException {
        // Dismissed first, so the loading dialog is cleared whatever the outcome.
        dismissLoading();
        if (requestCode.equals(ApiEndpoints.SERVICE_URL + "2046")) { // 搜索支行
            if (statusCode == 0) { // 搜索支行成功
                BankChildEntity entity = (BankChildEntity) JsonParser.parse(response.toString(), BankChildEntity.class);
                if (entity != null && entity.getRespbody() != null && entity.getRespbody().getSubbanklist() != null && entity.getRespbody().getSubbanklist().size() > 0) {
                    showBankChildDialog(entity.getRespbody().getSubbanklist());
                }
            } else if (statusCode == 9) { // 系统错误
                showErrorToast("" + userData);
            } else {
                handleResponseError(statusCode, response);
            }
        } else if(requestCode.equals(ApiEndpoints.SERVICE_URL + "2103")){//搜索银行
            if (statusCode == 0) { // 搜索银行成功
                BankNameEntity entity = (BankNameEntity) JsonParser.parse(response.toString(), BankNameEntity.class);
                if (entity != null && entity.getRespbody() != null && entity.getRespbody().getBanklist() != null && entity.getRespbody().getBanklist().size() > 0) {
                    showBankNameDialog(entity.getRespbody().getBanklist());
                }
            } else if (statusCode == 9) { // 系统错误
                showErrorToast("" + userData);
            } else {
                handleResponseError(statusCode, response);
            }
        }
    }

    /**
     * Shows the found branches. The chosen name fills the branch field, and the name and code are
     * kept for submit.
     */
    private void showBankChildDialog(List<BankChildEntity.RespbodyEntity.SubbanklistEntity> banklist) {

        DialogFactory.showSubBankListDialog(this, banklist, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String name, String code) {
                edBankChildName.setText(name);
                bankChildName = name;
                bankChildCode = code;
            }
        });
    }

    /**
     * Only the name from the choice is used, and the code argument is ignored. Picking a bank
     * clears any earlier branch, so a branch from another bank cannot be carried into submit.
     */
    private void showBankNameDialog(List<String> banklist){
        DialogFactory.showBankNameDialog( this, banklist, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String name, String code) {
                edBankName.setText(name);
                //重置支行名称
                edBankChildName.setText("");
                bankChildName = "";
                bankChildCode = "";
            }
        });
    }

    /**
     * Adds the branch name and code to cxkEntity and starts the next screen for a result, passing
     * the entity and type. 1312 serves both as the request code and as the result code
     * onActivityResult waits for.
     */
    private void openNextStep(String bankName,String bankCode){
        if(cxkEntity != null){
            cxkEntity.setBankchildName(bankName);
            cxkEntity.setBankchildNameCode(bankCode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity",cxkEntity);
            bundle.putString("type",type);
            startActivityForResult(new Intent(this, AddCxkBankNewNextActivity.class)
            .putExtras(bundle),1312);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the next screen returns 1312 this screen closes too. Any other result leaves the
        // form open for edits.
        if(requestCode == 1312 && resultCode == 1312){
            finish();
        }
    }
}
