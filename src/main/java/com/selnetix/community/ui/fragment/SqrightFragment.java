/*
 * Loads the top-level product categories (parentId=0) into a plain text list and reloads them on
 * pull-to-refresh. initView binds the views, hides the built-in title bar, builds an ArrayAdapter
 * over the categories list and then starts the first load. onResponse replaces that list's
 * contents in place and notifies the adapter, so the adapter and the click handler read the same
 * entries. A tapped row passes its category id and name to SqRightListActivity as string extras.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ProdctBean;
import com.selnetix.community.ui.activity.business.SqRightListActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "商圈" store side: the store categories. A tap opens the nearby stores of that category.
 */
public class SqrightFragment extends BaseFragment {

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
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    private List<ProdctBean> categories = new ArrayList<>();
    private ArrayAdapter<ProdctBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.sq_right;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        // The host fragment has its own title bar.
        rlTitle.setVisibility(View.GONE);
        adapter = new ArrayAdapter<ProdctBean>(getActivity(), android.R.layout.simple_list_item_1, categories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The default row layout is a single TextView, so the cast holds. The text is set
                // from getName() rather than from ProdctBean's toString().
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(getItem(position).getName());
                return tv;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), SqRightListActivity.class);
                // Both extras become strings through concatenation with "", so an id of 7 arrives
                // as "7".
                intent.putExtra("typeid", "" + categories.get(position).getId());
                intent.putExtra("type", "" + categories.get(position).getName());
                startActivity(intent);
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });
        loadCategories();
    }

    private void loadCategories() {
        // The endpoint URL itself is the tag that onResponse matches.
        onMessage2(ApiEndpoints.prdCateUrl + "?parentId=0", ApiEndpoints.prdCateUrl);
    }

    /**
     * The title bar is hidden, so neither button is reachable.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Stops the refresh spinner for every reply, whatever its tag or code, including the first
        // load where no pull took place.
        pullToRefresh.setRefreshing(false);
        if (tag.equals(ApiEndpoints.prdCateUrl)) {
            if (code == 0) {
                // Clearing and then adding keeps the same list instance the adapter was built on.
                categories.clear();
                categories.addAll(JsonUtils.parseList(json, ProdctBean.class));
                adapter.notifyDataSetChanged();
            } else {
                // On error the list keeps showing its previous entries.
                handleResponseError(code, json);
            }
        }
    }
}
