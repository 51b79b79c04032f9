/*
 * Shows the user's friends in two lists, a special section above the regular list, filters both
 * with a search box, and opens a profile or chat when a row is tapped. Each resume requests the
 * friend list. onResponse parses the reply into friendVos and specialFriendVos, keeps unfiltered
 * copies in allFriends and allSpecialFriends, and builds a new FriendVoAdapter over each displayed
 * list. Typing runs a NameFilter for each adapter, which searches the unfiltered copy and refills
 * the displayed list in place, so the click handlers index the same lists the rows come from.
 */
package com.selnetix.community.ui.activity.personalcenter.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.FriendVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.widget.ScrollListView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactActivity extends BaseActivity {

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
    @BindView(R.id.txt_search)
    EditText txtSearch;
    @BindView(R.id.llv_newfriend)
    LinearLayout llvNewfriend;
    @BindView(R.id.ll_care_item)
    LinearLayout llCareItem;
    @BindView(R.id.lv_care)
    ScrollListView lvCare;
    @BindView(R.id.txt_index)
    TextView txtIndex;
    @BindView(R.id.eclv_contact)
    ScrollListView eclvContact;

    /**
     * Read from the intent extra "type". "normal" makes a row tap open the user's details,
     * "message" opens a chat, and any other value makes taps do nothing.
     */
    private String contactType;
    /**
     * The regular friends currently shown. This same list object is the data of friendAdapter, so
     * filtering changes its contents.
     */
    private List<FriendVo> friendVos;
    private FriendVoAdapter friendAdapter;
    private FriendVoAdapter specialFriendAdapter;
    private List<FriendVo> specialFriendVos;
    private List<FriendVo> combinedFriendVos;
    /**
     * The unfiltered regular friends from the last response. Every search of the regular section
     * runs against this list, not against the list the adapter shows.
     */
    private List<FriendVo> allFriends = new ArrayList<FriendVo>();
    /**
     * The unfiltered special friends from the last response, searched like allFriends.
     */
    private List<FriendVo> allSpecialFriends = new ArrayList<FriendVo>();
    /**
     * The latest text from the search box; it stays null until the user types.
     */
    private String searchText = null;

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL has a case, so a tap on right_LL does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_contact_first);
        contactType = getIntent().getStringExtra("type");
        tvTitle.setText("我的好友");
        // The entry that opens AddFriendActivity stays hidden, so the click listener set on it in
        // initListeners cannot fire.
        llvNewfriend.setVisibility(View.GONE);
        // The empty lists are created here, before any reply, so the click handlers can read
        // friendVos and specialFriendVos even if no reply has arrived yet.
        initListeners();
    }

    @Override
    public void onResponse(int requestCode, org.json.JSONObject jsonObject, String action, int statusCode, Object s) throws org.json.JSONException {
        if (action.equals(ApiEndpoints.friendPublicUrl)) {
            // A requestCode of 0 is treated as success; any other value goes to
            // handleResponseError.
            if (requestCode == 0) {
                allFriends.clear();
                // getJSONObject and getJSONArray throw JSONException when data, friendVoList or
                // specialFriendVoList is missing, and this method passes that exception on to its
                // caller.
                friendVos = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("friendVoList").toString(), FriendVo.class);
                allFriends.addAll(friendVos);
                specialFriendVos = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("specialFriendVoList").toString(), FriendVo.class);
                allSpecialFriends.clear();
                allSpecialFriends.addAll(specialFriendVos);
                // The special section is hidden when the reply contains no special friends.
                if (specialFriendVos.size() == 0) {
                    llCareItem.setVisibility(View.GONE);
                } else {
                    llCareItem.setVisibility(View.VISIBLE);
                }
                // New adapters are created on each reply, so their filters start unset and the
                // lists show every friend until the search text changes again.
                friendAdapter = new FriendVoAdapter(friendVos);
                specialFriendAdapter = new FriendVoAdapter(specialFriendVos);
                lvCare.setAdapter(specialFriendAdapter);
                eclvContact.setAdapter(friendAdapter);
                friendAdapter.notifyDataSetChanged();
                specialFriendAdapter.notifyDataSetChanged();
                // Special friends go first and regular ones are inserted at index
                // specialFriendVos.size(), which is the end of that part. For example, 2 special
                // and 3 regular friends turn an empty list into 5 entries, with the special ones
                // at positions 0 and 1.
                combinedFriendVos.addAll(specialFriendVos);
                combinedFriendVos.addAll(specialFriendVos.size(), friendVos);
            } else {
                handleResponseError(requestCode, jsonObject);
            }
        }
    }

    private void initListeners() {
        friendVos = new ArrayList<>();
        specialFriendVos = new ArrayList<>();
        combinedFriendVos = new ArrayList<>();
        txtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                // nothing to filter before the first reply
                if (friendAdapter == null) return;
                // Filtering runs asynchronously, so this notify redraws the old contents;
                // NameFilter notifies again when it publishes its result.
                friendAdapter.getFilter().filter(searchText);
                friendAdapter.notifyDataSetChanged();

                // specialFriendAdapter is assigned in the same reply as friendAdapter, so it is
                // also non-null here.
                specialFriendAdapter.getFilter().filter(searchText);
                specialFriendAdapter.notifyDataSetChanged();
            }
        });
        llvNewfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ContactActivity.this, AddFriendActivity.class);
                startActivity(intent);
            }
        });
        lvCare.setFastScrollEnabled(true);
        lvCare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes specialFriendVos, which is the list lvCare's adapter shows,
                // so it still matches the tapped row after filtering.
                if ("normal".equals(contactType)) {
                    Intent intent = new Intent(ContactActivity.this, UserDetailActivity.class);
                    intent.putExtra("userId", specialFriendVos.get(i).getUserId());
                    startActivity(intent);
                } else if ("message".equals(contactType)) {
                    Intent intent = new Intent(ContactActivity.this, ChatActivity.class);
                    intent.putExtra("userId", specialFriendVos.get(i).getUserId());
                    startActivity(intent);
                }
            }
        });
        eclvContact.setFastScrollEnabled(true);
        eclvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2, long arg3) {
                // Returns without doing anything when there are no regular friends to look up.
                if (friendVos.size() == 0 || friendVos == null) {
                    return;
                } else {
                    // arg2 is the tapped row's position in friendVos, the same list that
                    // eclvContact displays.
                    FriendVo user = friendVos.get(arg2);
                    if ("normal".equals(contactType)) {
                        Intent intent = new Intent(ContactActivity.this, UserDetailActivity.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    } else if ("message".equals(contactType)) {
                        Intent intent = new Intent(ContactActivity.this, ChatActivity.class);
                        intent.putExtra("userId", user.getUserId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Adapter for one friend section. It displays the list it is given directly and provides a
     * NameFilter that rewrites that list.
     */
    public class FriendVoAdapter extends BaseAdapter implements Filterable {

        private NameFilter filter;
        /**
         * Shared with the activity field it was built from (friendVos or specialFriendVos).
         * NameFilter clears and refills it.
         */
        List<FriendVo> friends;

        public FriendVoAdapter(List<FriendVo> friends) {
            this.friends = friends;
        }

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FriendVo friendVo = friends.get(position);
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder in its tag. Only a newly inflated row
            // needs a new holder and AutoUtils sizing, so each row view gets these once.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.mine_frend_item1, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Name and avatar are set on every call because a recycled row still shows the
            // previous friend.
            viewHolder.tvName.setText(friendVo.getUserName());
            imageLoader.displayImage(viewHolder.ivHead, friendVo.getLavatar());
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // The filter is created once per adapter. Comparing this adapter with
            // specialFriendAdapter picks allSpecialFriends as the search source for the special
            // section and allFriends for any other adapter.
            if (filter == null) {
                filter = new NameFilter(this == specialFriendAdapter ? allSpecialFriends : allFriends, this);
            }
            return filter;
        }

        /**
         * Holds the row's avatar and name views, which ButterKnife binds from the row view.
         */
        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Filters all friends by user name and publishes the result into its adapter's list.
     */
    private class NameFilter extends Filter {

        /**
         * The unfiltered list that every query searches; nothing in this class changes it.
         */
        private final List<FriendVo> source;
        private final FriendVoAdapter adapter;

        NameFilter(List<FriendVo> source, FriendVoAdapter adapter) {
            this.source = source;
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android runs this method on a worker thread, so it builds a new list instead of
            // changing the adapter's list.
            List<FriendVo> filteredFriends = new ArrayList<FriendVo>();
            FilterResults results = new FilterResults();
            // A null or empty query returns every friend in source.
            if (constraint == ""||constraint==null||constraint.equals("")) {
                filteredFriends.addAll(source);
            } else {
                for (FriendVo friendVo : source) {
                    // This is a case-sensitive substring match on the user name. For example, "an"
                    // matches "Dan" but neither "Ann" nor "DAN".
                    if (friendVo.getUserName().contains(constraint)) {
                        filteredFriends.add(friendVo);
                    }
                }
            }
            results.count = filteredFriends.size();
            results.values = filteredFriends;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled in place, not replaced, because the adapter holds
            // this same list object.
            adapter.friends.clear();
            adapter.friends.addAll((List<FriendVo>) results.values);
            // This runs on the main thread, where changing the adapter's list and notifying the
            // adapter is allowed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the friend list again on every resume, passing the endpoint that onResponse
        // compares its action with, so returning to the screen reloads both sections.
        onMessage2(ApiEndpoints.friendPublicUrl, ApiEndpoints.friendPublicUrl);
    }

}
