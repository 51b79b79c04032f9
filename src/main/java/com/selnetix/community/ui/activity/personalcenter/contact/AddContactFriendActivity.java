/*
 * Shows the phone's address book in a list. A tap looks up the contact's first number on the
 * server and opens UserAddFriendActivity for the matching user. ContactLoader, started at the end
 * of initData, hands its result to onContactsLoaded, which refills the contacts list that the
 * adapter reads. The tap sends a userSelectUrl request with the number as a query parameter.
 * onResponse matches the reply by that URL and either opens the friend request or shows a
 * not-registered toast.
 */
package com.selnetix.community.ui.activity.personalcenter.contact;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ContactEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.activity.UserAddFriendActivity;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加手机联系人: the phone's address book. A tap looks the contact's number up among the users
 * and, if found, opens the friend request for that user.
 */
public class AddContactFriendActivity extends BaseActivity implements ContactLoader.Callback {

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

    /**
     * Backing list for the adapter and the click listener; it is only cleared and refilled, never
     * reassigned, so both always see the same list.
     */
    private List<ContactEntity> contacts = new ArrayList<>();
    private ContactAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_add_contact_friend);
        tvTitle.setText("添加手机联系人");
        adapter = new ContactAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes contacts directly, matching getItemId, which returns the
                // position.
                ContactEntity contact = contacts.get(position);
                if (contact.phones == null || contact.phones.isEmpty()) {
                    showErrorToast("该联系人没有手机号");
                    return;
                }
                // Spaces and dashes of the address book are dropped.
                String phone = contact.phones.get(0).replaceAll("[^0-9]", "");
                // The bare URL is used as the tag so onResponse can match the reply regardless of
                // the phone query.
                onMessage2(ApiEndpoints.userSelectUrl + "?phone=" + phone, ApiEndpoints.userSelectUrl);
                showLoading(AddContactFriendActivity.this, null);
            }
        });
        // Loading starts after the adapter is attached, so onContactsLoaded can notify it.
        new ContactLoader(this, this).execute();
    }

    @Override
    public void onContactsLoaded(List<ContactEntity> contactEntities) {
        // A null result is treated as empty: the list is cleared, the adapter refreshed and the
        // empty toast shown.
        contacts.clear();
        if (contactEntities != null) {
            contacts.addAll(contactEntities);
        }
        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            showErrorToast("通讯录暂无联系人");
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.userSelectUrl)) {
            // A user is parsed from the "data" field only when code is 0; any other code, or a
            // user without userId, ends in the not-registered toast, since this handler never
            // calls handleResponseError.
            Cuser user = code == 0 ? new Gson().fromJson(json.optString("data"), Cuser.class) : null;
            if (user != null && user.getUserId() != null) {
                Intent intent = new Intent(this, UserAddFriendActivity.class);
                // Appending "" passes userId as a string whatever its type.
                intent.putExtra("userId", user.getUserId() + "");
                startActivity(intent);
            } else {
                showErrorToast("该联系人还未注册");
            }
        }
    }

    class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, and name and phone are both set on every call so a reused row
            // never shows an earlier contact.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.contact_friend_item, parent, false);
            }
            ContactEntity contact = contacts.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(contact.name);
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText(
                    contact.phones == null || contact.phones.isEmpty() ? "" : contact.phones.get(0));
            return convertView;
        }
    }
}
