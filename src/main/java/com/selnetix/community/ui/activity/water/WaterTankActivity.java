/*
 * Lists the water machines returned by the list URL and opens WaterTankDetailActivity for the
 * tapped one. initData wires a ListView adapter to the tanks list and sends the request.
 * onResponse refills that list in place and notifies the adapter, or passes a non-zero code to the
 * error handler. A tapped row's Lst.Data travels to the detail screen as a Serializable extra
 * under WaterTankDetailActivity.WATER_DETAIL_EXTRA.
 */
package com.selnetix.community.ui.activity.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.activity.water.adapter.WaterTankListAdapter;
import com.selnetix.community.ui.activity.water.bean.Lst;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水机设备列表. A row opens WaterTankDetailActivity with the machine as its extra.
 */
public class WaterTankActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.act_watertank_lv)
    ListView listView;
    private List<Lst.Data> tanks = new ArrayList<>();
    private WaterTankListAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_watertank);
        tvTitle.setText("水机设备");
        adapter = new WaterTankListAdapter(tanks, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WaterTankActivity.this, WaterTankDetailActivity.class);
                // No header view is added, so position indexes tanks directly; Lst.Data and its
                // nested types are Serializable, which lets putExtra carry the whole object.
                intent.putExtra(WaterTankDetailActivity.WATER_DETAIL_EXTRA, tanks.get(position));
                startActivity(intent);
            }
        });
        onMessage2(ApiEndpoints.purewaterListUrl, ApiEndpoints.purewaterListUrl);
        showLoading(this, "加载中...");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        dismissLoading();
        // Only the list request's tag is handled; a response under any other tag just closes the
        // loading dialog.
        if (tag.equals(ApiEndpoints.purewaterListUrl)) {
            if (code == 0) {
                // the adapter holds this same list
                tanks.clear();
                tanks.addAll(JsonUtils.parseList(json, Lst.Data.class));
                adapter.notifyDataSetChanged();
                // An empty reply still clears and redraws the list before the toast, so rows from
                // an earlier load do not remain.
                if (tanks.size() == 0) {
                    showErrorToast("暂无水机设备");
                }
            } else {
                handleResponseError(code, json);
            }
        }
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }
}
