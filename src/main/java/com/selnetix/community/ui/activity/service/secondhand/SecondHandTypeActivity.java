/*
 * Shows a category list fetched from the server and hands the tapped one back to the caller.
 * initData sets the layout, attaches an empty adapter, sends the request and shows a loading
 * dialog. onResponse then fills the adapter with one name per entry of types, in the same order,
 * so a row position indexes straight into types. layoutId() and categoryUrl() are the two points
 * an overriding screen changes.
 */
package com.selnetix.community.ui.activity.service.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.SecondHandNameEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second-hand category picker. A tapped row returns RESULT_OK with "type" (handClassId) and
 * "name". The part-time picker is the same screen over its own categories.
 */
public class SecondHandTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Replaced as a whole on each successful response. It starts empty, so no row can be tapped
     * before data arrives.
     */
    private List<SecondHandNameEntity> types = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before tvTitle and listView are used below; layoutId() is read
        // here, so an override changes which layout loads.
        setContentView(layoutId());
        tvTitle.setText("选择分类");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Position maps directly into types because the adapter holds exactly one name per
                // entry, in the same order.
                intent.putExtra("type", types.get(position).getHandClassId());
                intent.putExtra("name", types.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The URL doubles as the request tag that onResponse compares against, so both come from
        // categoryUrl().
        onMessage2(categoryUrl(), categoryUrl());
        showLoading(this, "");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        // Dismissed for every response, including ones with other tags.
        dismissLoading();
        if (tag.equals(categoryUrl())) {
            if (code == 0) {
                types = JsonUtils.parseList(json, SecondHandNameEntity.class);
                // Clearing first keeps the rows from doubling if a second response arrives.
                adapter.clear();
                for (SecondHandNameEntity type : types) {
                    adapter.add(type.getName());
                }
            } else {
                // A non-zero code leaves the previous list and types in place.
                handleResponseError(code, json);
            }
        }
    }

    protected int layoutId() {
        return R.layout.activity_second_hand_type;
    }

    protected String categoryUrl() {
        return ApiEndpoints.secondHandClassesCategory1Url;
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }
}
