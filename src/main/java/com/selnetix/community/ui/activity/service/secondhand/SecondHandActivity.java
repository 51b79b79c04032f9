/*
 * Shows second-hand items page by page, each row with name, text, price, age and first picture,
 * and loads the next page when the last row is drawn. A cursor field holds the id of the last item
 * fetched. loadFirstPage resets it, loadPage requests from it, and onResponse appends the page,
 * moves the cursor and decides whether more pages exist. Coming back from the detail or publish
 * screen with a change reloads from the first page.
 */
package com.selnetix.community.ui.activity.service.secondhand;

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
import com.selnetix.community.model.SecondHandVo;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second-hand list (二手闲置). Extras "USERNAME" and "ID" (String) limit it to one user's items;
 * without them every item is listed. Paged by handId cursor, 20 a page.
 */
public class SecondHandActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Sentinel cursor for the first page; onResponse clears the list when it sees it, so a reload
     * replaces the items instead of appending to them.
     */
    private static final int FIRST_CURSOR = 99999999;
    private int lastHandId = FIRST_CURSOR;
    /**
     * True only while the last page received was full and no next request is pending.
     */
    private boolean hasMore = false;
    // 0 lists every user's items
    private String userId = "0";
    private List<SecondHandVo> items = new ArrayList<>();
    private HandAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_second_hand);
        String userName = getIntent().getStringExtra("USERNAME");
        // A missing or empty ID leaves userId at "0".
        if (!TextUtil.isEmpty(getIntent().getStringExtra("ID"))) {
            userId = getIntent().getStringExtra("ID");
        }
        // With a name N, the title reads "N的闲置".
        tvTitle.setText(TextUtil.isEmpty(userName) ? "二手闲置" : userName + "的闲置");
        tvRight.setText("发布");
        adapter = new HandAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SecondHandActivity.this, SecondHandDetailActivity.class);
                // The detail screen gets the whole item, not its id.
                intent.putExtra("tweet", items.get(position));
                startActivityForResult(intent, 1311);
            }
        });
        loadFirstPage();
    }

    private void loadFirstPage() {
        lastHandId = FIRST_CURSOR;
        loadPage();
    }

    // second argument: the user whose items are listed
    private void loadPage() {
        // Tagged with the bare template, so every page's reply matches the same branch.
        onMessage2(String.format(ApiEndpoints.secondHandPublicUrl, lastHandId, userId), ApiEndpoints.secondHandPublicUrl);
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        if (tag.equals(ApiEndpoints.secondHandPublicUrl)) {
            if (code == 0) {
                if (lastHandId == FIRST_CURSOR) {
                    items.clear();
                }
                List<SecondHandVo> list = JsonUtils.parseList(json, SecondHandVo.class);
                items.addAll(list);
                // 20 is the page size: a full page means more may follow. With exactly 20 items
                // left, one more request comes back empty and sets this to false.
                hasMore = list.size() >= 20;
                if (hasMore) {
                    // For example, a full page ending with handId 530 makes the next request start
                    // from 530; a short page leaves the cursor as it was.
                    lastHandId = items.get(items.size() - 1).getHandId();
                }
                adapter.notifyDataSetChanged();
                // Counts the whole list, so an empty later page raises no toast.
                if (items.size() == 0) {
                    showErrorToast("暂无闲置物品");
                }
            } else {
                handleResponseError(code, json);
            }
        }
    }

    // Publish returns RESULT_OK, a delete on the detail screen returns 1100
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out with RESULT_CANCELED, keeps the pages already
        // loaded.
        if (requestCode == 1311 && (resultCode == RESULT_OK || resultCode == 1100)) {
            loadFirstPage();
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // Uses the same request code as the detail screen, so a successful publish reloads
                // through onActivityResult.
                startActivityForResult(new Intent(this, SecondHandAddActivity.class), 1311);
                break;
        }
    }

    /**
     * Holds one row's five views in the row's tag, so recycled rows skip the lookups.
     */
    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvContent;
        TextView tvPrice;
        TextView tvTime;
    }

    private class HandAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_esxz_item, parent, false);
                holder = new ViewHolder();
                holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_mnjz_1);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SecondHandVo hand = items.get(position);
            holder.tvName.setText(hand.getHandName());
            holder.tvContent.setText(hand.getContent());
            holder.tvPrice.setText(hand.getPrice());
            holder.tvTime.setText(FormatUtils.formatSmartTimeDefault(hand.getCreateTime()));
            if (hand.getLargePictures() != null && hand.getLargePictures().size() > 0) {
                Glide.with(SecondHandActivity.this).load(hand.getLargePictures().get(0).getUrl())
                        .placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.ivImage);
            } else {
                // Cancels a load still pending for the row's previous item, which would otherwise
                // overwrite the placeholder.
                Glide.clear(holder.ivImage);
                holder.ivImage.setImageResource(R.drawable.image_placeholder);
            }
            // the next page is asked for when the last row shows
            if (position == items.size() - 1 && hasMore) {
                // Cleared before requesting because getView runs many times for the last row;
                // without it, each redraw would send another request for the same cursor.
                hasMore = false;
                loadPage();
            }
            return convertView;
        }
    }
}
