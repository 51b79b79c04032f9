/*
 * Fetches one list of lawyers, chosen by the category code in the start intent, and shows it as
 * rows of title, description and image; a tapped row opens its url in the web view screen.
 * initData wires the adapter and sends the request. onResponse replaces the backing list and
 * refreshes, and the adapter reads that same field on every call.
 */
package com.selnetix.community.ui.activity.service.laywer;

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
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lawyers of one legal category. Extras "position" (row 0..5 on LaywerMainActivity) and "type"
 * (category code 5..30); the list is asked for by type. A row opens its page.
 */
public class LaywerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Swapped for a new list on each successful response; the adapter reads this field, not a
     * copy, so the swap is seen after notifyDataSetChanged.
     */
    private List<CServerListEntity> lawyers = new ArrayList<>();
    private LawyerAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_laywer);
        // The bound views are used right after setContentView, so they must be bound by the time
        // it returns.
        tvTitle.setText("律师");
        adapter = new LawyerAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LaywerActivity.this, WebViewActivity.class);
                intent.putExtra("type", 1234);
                // The concatenation makes newsurl always a String, with a null url becoming the
                // text "null".
                intent.putExtra("newsurl", "" + lawyers.get(position).getUrl());
                intent.putExtra("title", lawyers.get(position).getScTitle());
                startActivity(intent);
            }
        });
        // A missing extra gives 5. With type 12 the request goes to lawyerListUrl + "12" but is
        // tagged with the bare lawyerListUrl, so onResponse matches it whatever the type.
        onMessage2(ApiEndpoints.lawyerListUrl + getIntent().getIntExtra("type", 5), ApiEndpoints.lawyerListUrl);
        showLoading(this, "");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        // Runs before the tag check, so any response hides the spinner.
        dismissLoading();
        if (tag.equals(ApiEndpoints.lawyerListUrl)) {
            if (code == 0) {
                lawyers = JsonUtils.parseList(json, CServerListEntity.class);
                adapter.notifyDataSetChanged();
                // Only an empty successful reply shows a toast; a failure goes to
                // handleResponseError instead.
                if (lawyers.size() == 0) {
                    showErrorToast("暂无律师");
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

    private class LawyerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lawyers.size();
        }

        @Override
        public Object getItem(int position) {
            return lawyers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is and refilled below, since all three views are
                // set for every position.
                convertView = getLayoutInflater().inflate(R.layout.cserverlistitem, parent, false);
            }
            CServerListEntity lawyer = lawyers.get(position);
            ((TextView) convertView.findViewById(R.id.tv_server_name)).setText(lawyer.getScTitle());
            ((TextView) convertView.findViewById(R.id.tv_server_des)).setText(lawyer.getScDesc());
            // dontAnimate keeps recycled rows from fading in again; the banner drawable stands in
            // while loading and on failure.
            Glide.with(LaywerActivity.this).load(lawyer.getScImage()).placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image).dontAnimate().into((ImageView) convertView.findViewById(R.id.iv_head));
            return convertView;
        }
    }
}
