/*
 * Shows the members list in a ListView fed by paged requests to poiMemberPublicUrl, with
 * pull-to-refresh, and a tap on a row opens UserDetailActivity for that member's userId. Pages are
 * keyed by lastId: the value 99999999 requests the first page and marks the response as a
 * replacement, while any other value is the userId of the last member already loaded. The
 * adapter's getView asks for the next page when the last rows are drawn. onResponse appends the
 * results, clears the loading flag and sets noMoreData when a page is short.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MineAreaPersonEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小区成员
 */
public class MineAreaPersonActivity extends BaseActivity  {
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
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    /**
     * Reads entities directly; onResponse calls notifyDataSetChanged after every change it makes
     * to that list.
     */
    private MineAreaPersonAdapter adapter;
    /**
     * Rows in display order. ListView positions index straight into this list, both in the item
     * click handler and in getView.
     */
    private List<MineAreaPersonEntity> entities = new ArrayList<>();
    /**
     * 99999999 is the first-page marker: onResponse clears entities only while lastId still holds
     * it.
     */
    private int lastId = 99999999;
    /**
     * True while a member request is outstanding. getView requests no page meanwhile, so lastId
     * keeps its value until the response arrives.
     */
    private boolean loading = false;
    /**
     * Set when the last response held fewer than 20 members, which stops getView from requesting
     * more. A later response with 20 members turns paging back on.
     */
    private boolean noMoreData = false;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.wodehuiyuan);
        tvTitle.setText("小区成员");
        hideKeyboard();
        // The layout's search field is hidden, and nothing on this screen reads it.
        etSs.setVisibility(View.GONE);
        adapter = new MineAreaPersonAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MineAreaPersonActivity.this,UserDetailActivity.class);
                // The position maps directly to entities because no header views are added to this
                // list.
                intent.putExtra("userId",entities.get(position).getUserId());
                startActivity(intent);
            }
        });
        initPullToRefresh();
        // The first load runs with lastId still at its marker value, so its response replaces the
        // list.
        onMessage2(buildRequestUrl(),ApiEndpoints.poiMemberPublicUrl );
    }

    private void initPullToRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A delay of 0 posts the reload to the view's queue, so it runs after the refresh
                // callback has returned.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       // Resetting to the marker makes the response clear the list instead of
                       // appending to it, and loading stops getView from firing a second request
                       // meanwhile.
                       lastId = 99999999;
                       loading = true;
                        onMessage2(buildRequestUrl(),ApiEndpoints.poiMemberPublicUrl );
                    }
                }, 0);

            }
        });
    }

    private String buildRequestUrl() {
        // For example, lastId 1234 gives poiMemberPublicUrl + "?lastId=1234".
        return ApiEndpoints.poiMemberPublicUrl + "?lastId=" + lastId;
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // left_LL closes the screen and right_LL opens PointRult; other ids are ignored.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                startActivity(new Intent(this, PointRult.class));
                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so it can read entities and use the activity's inflater and resources.
     */
    public class MineAreaPersonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row comes with its ViewHolder2 in the tag and still shows the previous
            // member, so every view below is set again for this entity.
            MineAreaPersonEntity entity = entities.get(position);
            ViewHolder2 holder = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.new_add_neighbors_item,
                        parent, false);
                holder = new ViewHolder2(convertView);
                convertView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            // If the avatar fails to load, banner_image is shown instead.
            Glide.with(MineAreaPersonActivity.this).load(entity.getLavatar()).error(R.drawable.banner_image).into(holder.ivItemHead);
            holder.tvName.setText(""+entity.getUserName());
            holder.ivSex.setVisibility(View.VISIBLE);
            // Sex 0 and 1 pick the two icons, and any other value hides the icon. Visibility is
            // reset to VISIBLE first because a recycled row may have it hidden.
            if (entity.getSex() == 0) {
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.nan));
            } else if (entity.getSex() == 1) {
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.nv));
            } else {
                holder.ivSex.setVisibility(View.GONE);
            }
            // A grantId of zero or more shows the on badge; only negative values show the off
            // badge.
            if (entity.getGrantId() >= 0) {
                holder.ivHuiyuan.setImageDrawable(getResources().getDrawable(R.drawable.huiyuan_on));
            } else {
                holder.ivHuiyuan.setImageDrawable(getResources().getDrawable(R.drawable.huiyuan_off));
            }
            if (entity.getIsAuthName() == 1) {
                holder.ivShiming.setImageDrawable(getResources().getDrawable(R.drawable.shiming_on));
            } else {
                holder.ivShiming.setImageDrawable(getResources().getDrawable(R.drawable.shiming_off));
            }
            holder.ivGuanxin.setVisibility(View.VISIBLE);
            // Load the next page when the end of the list is reached
            if (entities.size() - position < 2 && !noMoreData && !loading) {
                loading = true;
                // entities is non-empty here because getView was called for one of its positions.
                // The last member's userId becomes the cursor for the next page.
                lastId = entities.get(entities.size() - 1).getUserId();
                onMessage2(buildRequestUrl(), ApiEndpoints.poiMemberPublicUrl);
            }
            return convertView;
        }
        /**
         * Holds one row's views, bound once when the row is inflated and reused through the row's
         * tag.
         */
        class ViewHolder2 {
            @BindView(R.id.iv_item_head)
            CircleImageView ivItemHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_sex)
            ImageView ivSex;
            @BindView(R.id.iv_huiyuan)
            ImageView ivHuiyuan;
            @BindView(R.id.iv_shiming)
            ImageView ivShiming;
            @BindView(R.id.iv_guanxin)
            ImageView ivGuanxin;

            ViewHolder2(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onResponse(int code, JSONObject jsonObject, String urlPath, int i2, Object i3) throws JSONException {
        // The refresh spinner is stopped for any response, whatever its path.
        pullToRefresh.setRefreshing(false);
        if (urlPath.equals(ApiEndpoints.poiMemberPublicUrl)) {
            loading = false;
            if (code == 0) {
                // Only a response to a first-page request replaces the list. After a
                // pull-to-refresh, for example, the old rows are dropped before the new page is
                // added.
                if (lastId == 99999999) {
                    entities.clear();
                }
                List<MineAreaPersonEntity> list = JsonUtils.parseList(jsonObject,MineAreaPersonEntity.class);
                for (MineAreaPersonEntity entity : list) {
                    entities.add(entity);
                }
                // Fewer than 20 results ends paging, but exactly 20 keeps it on. A final page of
                // exactly 20 therefore causes one more request, which returns fewer.
                if (list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                adapter.notifyDataSetChanged();
            } else {
                // On an error code, entities and noMoreData keep their values and loading has
                // already been cleared, so drawing the end of the list again retries the request.
                handleResponseError(code, jsonObject);
            }
        }
    }
}
