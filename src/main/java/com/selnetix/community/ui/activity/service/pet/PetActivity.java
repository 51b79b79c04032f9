/*
 * Loads one fixed list of pet services and shows each as a row of title, description and image. A
 * tap goes to a store detail screen when the row carries a store id, and otherwise to the web view
 * with the row's url. initData sets up the adapter and sends the request; onResponse swaps in the
 * parsed list that the adapter reads.
 */
package com.selnetix.community.ui.activity.service.pet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CServerListEntity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pet services (宠物). A row with a store opens the store, any other row opens its page, as on
 * CServerTypeListActivity.
 */
public class PetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Replaced, not filled, by each successful response; the adapter reads this field on every
     * call.
     */
    private List<CServerListEntity> services = new ArrayList<>();
    private PetAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_pet);
        tvTitle.setText("宠物");
        adapter = new PetAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CServerListEntity service = services.get(position);
                Intent intent;
                // A store id of 0 marks a row without a store; store 42 instead passes storeId
                // "42" as a String.
                if (service.getStoreId() == 0) {
                    intent = new Intent(PetActivity.this, WebViewActivity.class);
                    intent.putExtra("type", 1234);
                    // Concatenating with "" always gives a String, with a null url becoming
                    // "null".
                    intent.putExtra("newsurl", "" + service.getUrl());
                    intent.putExtra("title", service.getScTitle());
                } else {
                    intent = new Intent(PetActivity.this, SqRightDetailActivity.class);
                    intent.putExtra("storeId", "" + service.getStoreId());
                }
                startActivity(intent);
            }
        });
        // No query part here: the url doubles as the tag that onResponse checks.
        onMessage2(ApiEndpoints.petListUrl, ApiEndpoints.petListUrl);
        // Hidden again in onResponse, whatever the tag.
        showLoading(this, "");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        // Runs for every response, before the tag test.
        dismissLoading();
        if (tag.equals(ApiEndpoints.petListUrl)) {
            if (code == 0) {
                services = JsonUtils.parseList(json, CServerListEntity.class);
                adapter.notifyDataSetChanged();
                // Shown only when a successful reply holds no rows.
                if (services.size() == 0) {
                    showErrorToast("暂无宠物服务");
                }
            } else {
                handleResponseError(code, json);
            }
        }
    }

    /**
     * Only the back container is bound to this, so it just closes the screen.
     */
    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }

    private class PetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // There is no view holder: each bind looks the three children up again on the reused
            // row.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.cserverlistitem, parent, false);
            }
            CServerListEntity service = services.get(position);
            ((TextView) convertView.findViewById(R.id.tv_server_name)).setText(service.getScTitle());
            ((TextView) convertView.findViewById(R.id.tv_server_des)).setText(service.getScDesc());
            // dontAnimate stops a recycled row from fading its image in; banner_image covers both
            // loading and failure.
            Glide.with(PetActivity.this).load(service.getScImage()).placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image).dontAnimate().into((ImageView) convertView.findViewById(R.id.iv_head));
            return convertView;
        }
    }
}
