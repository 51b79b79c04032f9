/*
 * Shows a list of transaction types fetched from the server and returns the one the user taps to
 * the calling screen. initData sets the layout, attaches a TypeAdapter to the ListView and starts
 * the request with a loading indicator. onResponse replaces typeList with the parsed entries and
 * refreshes the adapter. The adapter and the item-click handler read the shared typeList field on
 * each call, so they see whichever list it currently holds. Tapping a row puts its name and type
 * into the launching intent and finishes with result code 1236.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.tongtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.SelectTypeEntity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择交易类型
 */
public class SelectJyTypeActivity extends BaseActivity {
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
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * The field is replaced rather than refilled when a response arrives, so code must read this
     * field and must not keep a reference to an older list.
     */
    private List<SelectTypeEntity> typeList = new ArrayList<>();

    private TypeAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.selcet_jytype_list);
        tvTitle.setText("交易类型");
        // The adapter is attached before the request starts so that onResponse has an adapter to
        // notify; until then the list shows no rows.
        initList();

        loadTypes();
    }

    private void loadTypes() {

        // The endpoint URL is passed twice; onResponse recognises this reply by comparing
        // returnCode with the same URL.
        onMessage2(ApiEndpoints.paymentChannelUrl, ApiEndpoints.paymentChannelUrl);
        showLoading(this,"");
    }

    private void initList() {

        adapter = new TypeAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String title = typeList.get(position).getName();
                String typeid = typeList.get(position).getType();
                // The extras are added to the intent that started this activity, so any extras the
                // caller sent come back together with title and type.
                getIntent().putExtra("title",title);
                getIntent().putExtra("type",typeid);
                setResult(1236,getIntent());
                finish();
            }
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(int jsonType, JSONObject json, String returnCode, int flag, Object objectTag) throws JSONException {
        super.onResponse(jsonType, json, returnCode, flag, objectTag);

        // The loading indicator is hidden for every response, whatever request it belongs to.
        dismissLoading();

        if(returnCode.equals(ApiEndpoints.paymentChannelUrl)){
            if(jsonType == 0){
                typeList.clear();
                // clear empties the old list object, then the field is pointed at the newly parsed
                // list; because the adapter reads the field on each call, the refresh below shows
                // the new entries.
                typeList = JsonUtils.parseList(json, SelectTypeEntity.class);

                if(typeList!=null){
                    adapter.notifyDataSetChanged();
                }
            }else {
                handleResponseError(jsonType, json);
            }
        }
    }

    public class TypeAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public Object getItem(int i) {
            return typeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // Rows are recycled: a view is inflated, scaled and given a ViewHolder only when the
            // list has none to reuse; otherwise the holder kept in the view's tag is taken back.
            if (view == null) {
                view = View.inflate(SelectJyTypeActivity.this, R.layout.select_jy_type_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
                AutoUtils.autoSize(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            SelectTypeEntity entity = typeList.get(position);
            // Every field is set on each pass, with an empty string for a blank value, so a reused
            // row never keeps text from the entry it showed before.
            if (!TextUtil.isEmpty(entity.getName()))
                holder.tvNumber.setText(entity.getName());
            else
                holder.tvNumber.setText("");

            if (!TextUtil.isEmpty(entity.getIntegral()))
                holder.tvTitle.setText(entity.getIntegral());
            else
                holder.tvTitle.setText("");

            if (!TextUtil.isEmpty(entity.getRate()))
                holder.tvFl.setText(entity.getRate());
            else
                holder.tvFl.setText("");

            if (!TextUtil.isEmpty(entity.getTradingHours()))
                holder.tvTime.setText(entity.getTradingHours());
            else
                holder.tvTime.setText("");

            if (!TextUtil.isEmpty(entity.getQuota()))
                holder.tvEd.setText(entity.getQuota()+"");
            else
                holder.tvEd.setText("");

            // The tvGz view is shown only when the entry has a non-empty URL; GONE also removes
            // the space it takes in the row.
            if(!TextUtil.isEmpty(entity.getUrl())){
                holder.tvGz.setVisibility(View.VISIBLE);
            }else {
                holder.tvGz.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so the captured position matches the row's
            // current entry; the URL is read from typeList at click time and sent to
            // WebViewActivity with type 1237.
            holder.tvGz.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(SelectJyTypeActivity.this, WebViewActivity.class);
                    i.putExtra("type", 1237);
                    i.putExtra("tid", typeList.get(position).getUrl());
                    startActivity(i);
                }
            });
            return view;
        }

        class ViewHolder {
            @BindView(R.id.tv_number)
            TextView tvNumber;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_fl)
            TextView tvFl;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_ed)
            TextView tvEd;
            @BindView(R.id.tv_gz)
            TextView tvGz;

            ViewHolder(View view) {
                // Fills the six fields through the matching view binding, which throws if the row
                // layout lacks any of the ids.
                ButterKnife.bind(this, view);
            }
        }
    }
}
