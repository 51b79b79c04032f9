package com.selnetix.community.ui.activity.service.miniparttime;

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
 * Mini part-time category picker, over the same categories as the MiniPartTimeActivity tabs. A
 * tapped row returns RESULT_OK with "type" (handClassId) and "name".
 */
public class MiniPartTimeTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;
    private List<SecondHandNameEntity> types = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mini_part_time_type);
        tvTitle.setText("选择分类");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("type", types.get(position).getHandClassId());
                intent.putExtra("name", types.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        onMessage2(ApiEndpoints.secondHandClassesCategory2Url, ApiEndpoints.secondHandClassesCategory2Url);
        showLoading(this, "");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.secondHandClassesCategory2Url)) {
            if (code == 0) {
                types = JsonUtils.parseList(json, SecondHandNameEntity.class);
                adapter.clear();
                for (SecondHandNameEntity type : types) {
                    adapter.add(type.getName());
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
