/*
 * Shows the user's saved addresses in a list and has a form for adding one. Opening the screen
 * requests the list; a tap on a row returns that address to the caller and closes the screen,
 * while tv_add validates the form and posts it. Replies come back through onResponse, routed by
 * the URL used as tag. A list reply replaces addresses and refreshes the adapter, and a successful
 * add clears the form and requests the list again, so the new entry appears from the server's
 * copy.
 */
package com.selnetix.community.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MyOrderlListEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址: lists the user's addresses and adds new ones. A tap returns result code 500 with
 * "address", "name", "phone" (String) and "id" (int).
 */
public class SelectAddressActivity extends BaseActivity {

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
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Backing list shared by the adapter and the item click handler; row positions index straight
     * into it.
     */
    private List<MyOrderlListEntity.AddressEntity> addresses = new ArrayList<>();
    private AddressAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        tvTitle.setText("收货地址");
        etName.setHint("收货人");
        etPhone.setHint("手机号码");
        etArea.setHint("所在地区");
        etAddress.setHint("详细地址");
        tvAdd.setText("新增地址");
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the list here, so position is directly an index
                // into addresses.
                MyOrderlListEntity.AddressEntity item = addresses.get(position);
                Intent intent = new Intent();
                // Area and detail are joined with no separator, as in the rows: "A区" and "5号" give
                // "A区5号".
                intent.putExtra("address", item.getAreaInfo() + item.getAddressInfo());
                intent.putExtra("name", item.getMemberName());
                intent.putExtra("phone", item.getAddressPhone());
                intent.putExtra("id", item.getAddressId());
                // The caller must check for result code 500; RESULT_OK is not used.
                setResult(500, intent);
                finish();
            }
        });
        loadAddresses();
    }

    private void loadAddresses() {
        // Tagged with its own URL so onResponse can route the reply; unlike addAddress, it shows
        // no loading dialog.
        onMessage2(ApiEndpoints.addressUrl, ApiEndpoints.addressUrl);
    }

    private void addAddress() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Name, area and detail must be non-empty after trimming. This check runs first, so with a
        // blank name and a bad phone only the first toast shows.
        if (TextUtil.isEmpty(name) || TextUtil.isEmpty(area) || TextUtil.isEmpty(address)) {
            showErrorToast("请填写完整的收货信息");
            return;
        }
        // Only the length is checked, so any 11 characters pass and an empty phone fails here:
        // "12345678901" passes, "1234567890" is rejected.
        if (phone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("memberName", name);
        params.put("addressPhone", phone);
        params.put("areaInfo", area);
        params.put("addressInfo", address);
        postRequest(ApiEndpoints.addressAddUrl, params, ApiEndpoints.addressAddUrl);
        showLoading(this, null);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // right_LL is bound and clickable, but this case does nothing.
                break;
            case R.id.tv_add:
                addAddress();
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.addressUrl)) {
            if (code == 0) {
                // Clearing before adding makes each reply replace the list instead of appending to
                // it.
                addresses.clear();
                addresses.addAll(JsonUtils.parseList(json, MyOrderlListEntity.AddressEntity.class));
                adapter.notifyDataSetChanged();
            } else {
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.addressAddUrl)) {
            if (code == 0) {
                // The form is emptied only after the server accepts the entry, so a failed add
                // keeps what was typed.
                etName.setText("");
                etPhone.setText("");
                etArea.setText("");
                etAddress.setText("");
                showSuccessToast("添加成功");
                // Reloads so the list shows the new address as the server stores it.
                loadAddresses();
            } else {
                handleResponseError(code, json);
            }
        }
    }

    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; the click handler uses position, not this value.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one. Inflating with attachToRoot false
            // leaves adding the row to the ListView.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.address_item, parent, false);
            }
            // The first text joins name and phone with two spaces; the second repeats the
            // area-plus-detail join used for the result.
            MyOrderlListEntity.AddressEntity item = addresses.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getMemberName() + "  " + item.getAddressPhone());
            ((TextView) convertView.findViewById(R.id.tv_address)).setText(item.getAreaInfo() + item.getAddressInfo());
            return convertView;
        }
    }
}
