/*
 * Shows the user's friends who are not yet in a chat group, lets the user search them by name, and
 * invites one or several of them into the group. On start it collects the group's member, owner
 * and admin ids and then requests the friend list. onResponse saves each friend in the chat user
 * cache, drops group members, and fills friends and allFriends with the same objects. The adapter
 * draws friends, which the filter rebuilds from allFriends on each search, so a tick set on a row
 * lives on the shared object. Invites go out through save and addMembers, and onResponse reports
 * the result.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.FriendVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.personalcenter.contact.AddContactFriendActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.widget.ScrollListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPickContactsNew2Activity extends BaseActivity {

	private String groupId="";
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
	@BindView(R.id.add_contact)
	ImageView addContact;
	@BindView(R.id.ll_add_contact)
	LinearLayout llAddContact;
	@BindView(R.id.lv_friend)
	ScrollListView lvFriend;
	@BindView(R.id.ll_friend)
	LinearLayout llFriend;
	private AddFriendAdapter adapter;
	/**
	 * Rows the adapter shows: the full list right after loading, and the filtered subset of
	 * allFriends after a search.
	 */
	private List<FriendVo> friends;
	private FriendVo selectedFriend;
	private int selectedPosition;
	private String searchText = "";

	/**
	 * allFriends holds the friends not yet in the group and is what the filter searches.
	 * Each filter pass builds its own result list.
	 */
	private List<FriendVo> allFriends = new ArrayList<>();
	/**
	 * Ids, as strings, of the group's members, owner and admins; any friend whose id matches an
	 * entry is dropped from the list. Empty when no groupId extra was passed.
	 */
	private List<String> memberIds;
	/**
	 * When true, rows show a tick mark and a tap only toggles it; when false, a tap invites that
	 * friend at once.
	 */
	private boolean selectMode = false;

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		setContentView(R.layout.activity_contact_second);
		groupId = getIntent().getStringExtra("groupId");
		// The owner and admins are appended to the member list so they are excluded from the
		// invitable friends too.
		if (groupId != null) {
			EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
			memberIds = group.getMembers();
			memberIds.add(group.getOwner());
			memberIds.addAll(group.getAdminList());
		}
		if (memberIds == null) {
			memberIds = new ArrayList<>();
		}
		initView11();
		hideKeyboard();
	}

	private void initView11() {
		tvTitle.setText("邀请好友");
		tvRight.setText("编辑");
		adapter = new AddFriendAdapter();
		friends = new ArrayList<>();
		lvFriend.setAdapter(adapter);
		lvFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Index i refers to friends, the currently filtered list, so the detail screen
				// opens for the row as it is shown.
				selectedFriend = friends.get(i);
				Intent intent = new Intent(GroupPickContactsNew2Activity.this, UserDetailActivity.class);
				intent.putExtra("userId", selectedFriend.getUserId());
				startActivity(intent);
			}
		});

		lvFriend.setTextFilterEnabled(true);

		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Filtering runs on a background thread and publishResults later replaces the
				// contents of friends; the notify here only redraws the current rows.
				searchText = editable.toString();
				adapter.getFilter().filter(searchText);
				adapter.notifyDataSetChanged();
			}
		});

		llAddContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(GroupPickContactsNew2Activity.this, AddContactFriendActivity.class);
				startActivity(intent);
			}
		});
		requestFriendList();
	}

	private void requestFriendList() {

		// onResponse tells this reply apart by comparing its url with friendPublicUrl.
		onMessage2(ApiEndpoints.friendPublicUrl, ApiEndpoints.friendPublicUrl);
	}

	@Override
	public void onResponse(int statusCode, JSONObject response, String url, int page, Object tag) throws JSONException {
		dismissLoading();
		if (url.equals(ApiEndpoints.friendPublicUrl)) {
			if (statusCode == 0) {
				// friends is replaced by the parsed list, less the group's members.
				allFriends.clear();
				friends.clear();
				// The field is replaced by a new parsed list, and the adapter reads the field
				// itself, so it now draws this list.
				friends = JSON.parseArray(response.getJSONObject("data").getJSONArray("friendVoList").toString(), FriendVo.class);
				for (int i = 0; i < friends.size(); i++) {

					//添加到 通讯录---
					EaseUser easeUser = EaseUserUtils.getUserInfo("" + friends.get(i).getUserId());
					// A friend not yet in the chat user cache gets a new entry keyed by the id
					// string; in both cases the server's avatar and name overwrite the entry
					// before it is saved.
					if (easeUser == null) {
						easeUser = new EaseUser("" + friends.get(i).getUserId());
					}
					easeUser.setAvatar(friends.get(i).getLavatar());
					easeUser.setNick(friends.get(i).getUserName());
					ChatHelper.getInstance().resetUsers();
					ChatHelper.getInstance().saveUser(easeUser);
					ChatHelper.getInstance().getModel().setSynced(true);
					ChatHelper.getInstance().getModel().setSynced(true);
				}
				// Removing at j shifts later items left, so j is stepped back to recheck the same
				// slot. Example: ids 5, 7, 9 with member "7" removes 7, and 9 is then checked at
				// index 1.
				for (int i = 0; i < memberIds.size(); i++) {
					for (int j = 0; j < friends.size(); j++) {
						if (memberIds.get(i).equals("" + friends.get(j).getUserId())) {
							friends.remove(j);
							j--;
						}
					}
				}
				// The filter searches only the friends who may still be invited.
				allFriends.addAll(friends);
				adapter.notifyDataSetChanged();
			} else {
				handleResponseError(statusCode, response);
			}
		} else if (url.equals(ApiEndpoints.groupAddUsersUrl)) {
			// Success only shows a toast; the list is not reloaded, so invited friends stay
			// listed.
			if (statusCode == 0) {
				showSuccessToast("添加成功");
			} else {
				//邀请失败
				handleResponseError(statusCode, response);
			}
		}
	}

	@OnClick({R.id.left_LL, R.id.right_LL})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_LL:
				finish();
				break;
			case R.id.right_LL:
				// With no rows shown, for instance when a search matches nobody, the mode stays as
				// it is and a toast asks the user to add friends first.
				if (friends.size() > 0) {
					if (selectMode) {
						tvRight.setText("编辑");
						// Leaving select mode sends the ticked friends; if none is ticked, save
						// only shows a toast, yet the mode still switches back.
						save();
						// Ticks are cleared on allFriends rather than friends, so friends hidden
						// by the current search lose their ticks too.
						for (FriendVo vo : allFriends) {
							vo.setSelect(false);
						}
					} else {
						tvRight.setText("邀请");
					}
					adapter.notifyDataSetChanged();
					// The flip comes after the notify; rows are rebuilt on the next layout pass
					// and read the new mode then.
					selectMode = !selectMode;
				} else {
					showErrorToast("请先添加好友");
				}
				break;
		}
	}
	/**
	 * Reads ticks from friends only, so a ticked friend hidden by the current search is not sent.
	 */
	private List<String> getSelectedIds() {
		List<String> ids = new ArrayList<>();
		if (friends != null) {
			for (int i = 0; i < friends.size(); i++) {
				if (friends.get(i).isSelect()) {
					ids.add("" + friends.get(i).getUserId());
				}
			}
		}
		return ids;
	}
	public void save() {
		List<String> userIds = getSelectedIds();
		if (userIds.size()==0) {
			showErrorToast("至少选择一位好友");
		} else {
			addMembers(userIds);
		}
	}
	/**
	 * 添加群成员
	 */
	private void addMembers(List<String> ids) {
		// The id list is joined through List.toString, so two ids go out as members=[12, 34] in
		// the query.
		onMessage2(ApiEndpoints.groupAddUsersUrl + "?huanxinId=" + groupId + "&groupOrChat=0&members=" + ids, ApiEndpoints.groupAddUsersUrl);
		showLoading(this, "加入中...");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home){
			setResult(RESULT_OK, new Intent());
			finish();
		}
		// Returns true for every item: home sets RESULT_OK and closes, and any other item is
		// consumed with no action.
		return true;
	}

	/**
	 * Reads the activity's friends field directly, so a replacement or refilter of that list shows
	 * only after a notify.
	 */
	public class AddFriendAdapter extends BaseAdapter implements Filterable {

		@Override
		public int getCount() {
			return friends.size();
		}

		@Override
		public Object getItem(int i) {
			return friends.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final FriendVo item = friends.get(i);
			ViewHolder viewHolder;
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.mine_yqhy_item, viewGroup, false);
				viewHolder = new ViewHolder(view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			// Select mode hides the tv_add label and shows the tick mark; normal mode does the
			// reverse.
			if (selectMode) {
				viewHolder.tvAdd.setVisibility(View.GONE);
				viewHolder.ivSelect.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvAdd.setVisibility(View.VISIBLE);
				viewHolder.ivSelect.setVisibility(View.GONE);
			}
			imageLoader.displayImage(viewHolder.ivHead, item.getLavatar());

			// morendizhi_button marks a ticked friend and sheweimoren_button an unticked one.
			if (item.isSelect()) {
				viewHolder.ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.morendizhi_button));
			} else {
				viewHolder.ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.sheweimoren_button));
			}

			viewHolder.tvName.setText("" + item.getUserName());

			// A new listener on every bind captures this row's index i, so a recycled view acts on
			// its current position.
			viewHolder.rl_friend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (friends != null) {
						// The tick is flipped first because save reads ticks through
						// getSelectedIds.
						boolean select = friends.get(i).isSelect();
						friends.get(i).setSelect(!select);
						AddFriendAdapter.this.notifyDataSetChanged();
						// Outside select mode the tick just set is what makes save send this
						// friend at once.
						if (!selectMode) {//add Member
							save();
							// sent at once, so the tick does not ride along with the next invite
							friends.get(i).setSelect(false);
						}
					}
				}
			});

			return view;
		}

		private FriendFilter friendFilter;

		@Override
		public Filter getFilter() {
			// One filter is created on first use and reused for every search.
			if (friendFilter == null) {
				friendFilter = new FriendFilter();
			}
			return friendFilter;
		}

		class ViewHolder {
			@BindView(R.id.iv_select)
			ImageView ivSelect;
			@BindView(R.id.iv_head)
			CircleImageView ivHead;
			@BindView(R.id.tv_name)
			TextView tvName;
			@BindView(R.id.tv_add)
			TextView tvAdd;
			@BindView(R.id.rl_friend)
			RelativeLayout rl_friend;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	private class FriendFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence charSequence) {
			// Each pass builds a new list, so the background work never touches friends, which the
			// adapter reads on the UI thread.
			List<FriendVo> filteredFriends = new ArrayList<>();
			FilterResults results = new FilterResults();
			// Null or empty text restores every friend in allFriends.
			if (charSequence == "" || charSequence == null || charSequence.equals("")) {
				filteredFriends.addAll(allFriends);
			} else {
				for (FriendVo vo : allFriends) {
					// Matching is a case-sensitive substring test on the name, e.g. "Li" matches
					// "Lily" but not "lily".
					if (vo.getUserName().contains(charSequence)) {
						filteredFriends.add(vo);
					}
				}
			}
			results.count = filteredFriends.size();
			results.values = filteredFriends;
			return results;
		}

		@Override
		protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
			// Runs on the UI thread; friends is refilled in place with references to the same
			// objects that allFriends holds.
			friends.clear();
			friends.addAll((List)filterResults.values);
			adapter.notifyDataSetChanged();
	}
	}
}
