/*
 * Lists a user's activities from a paged endpoint and loads more as the user scrolls. initView
 * reads type and userId from the arguments, wires row taps to the detail screen and starts the
 * first load. Each request sends lastId as a cursor. onResponse replaces the list when the cursor
 * holds the first-page value and appends otherwise, then moves the cursor to the id of the last
 * row. The adapter asks for the next page when it draws the last row, guarded by loading and
 * noMoreData.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ActivityVo;
import com.selnetix.community.ui.activity.service.activity.ActivityDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user's activities: type 0 the ones joined, 5 the ones published. Paged by the id of the
 * last loaded activity, 20 a page; 99999999 asks for the first page.
 */
public class ActivityListFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;

    private int type;
    private int userId;
    /**
     * Cursor sent with each request; the first-page value also tells onResponse to replace the
     * list rather than append.
     */
    private int lastId = 99999999;
    /**
     * Set when a page comes back with fewer than 20 rows, which stops the adapter asking for more.
     */
    private boolean noMoreData = false;
    /**
     * True while a request is out, so redrawing the last row does not send a duplicate request.
     */
    private boolean loading = false;
    private List<ActivityVo> activities = new ArrayList<>();
    private ActivityAdapter adapter = new ActivityAdapter();

    /**
     * Values go through the arguments bundle, which survives fragment re-creation.
     */
    public static ActivityListFragment newInstance(int type, int userId) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        // getArguments is null if the fragment was not made with newInstance.
        type = getArguments().getInt("type");
        userId = getArguments().getInt("userId");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with the tapped activity's id and the user id stored on
                // that activity.
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                intent.putExtra("id", activities.get(position).getActivityId());
                intent.putExtra("userId", activities.get(position).getUserId());
                startActivity(intent);
            }
        });
        refresh();
    }

    /**
     * Reloads from the first page.
     */
    public void refresh() {
        // The old rows stay on screen until the reply comes back and onResponse clears them.
        lastId = 99999999;
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // type and userId fill the endpoint format, then the cursor is appended as a query. The
        // endpoint string is also the tag that routes the reply back to onResponse.
        onMessage2(String.format(ApiEndpoints.activityUserUrl, type, userId) + "?lastId=" + lastId, ApiEndpoints.activityUserUrl);
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        // Replies for other tags are ignored here.
        if (tag.equals(ApiEndpoints.activityUserUrl)) {
            // Cleared on success and on error alike, so a failed page can be requested again when
            // the last row is redrawn.
            loading = false;
            if (code == 0) {
                // Only a first-page reply replaces the list. After a refresh the reply clears it,
                // the cursor becomes the last row's id, say 4512, and the next request sends
                // lastId=4512 and appends.
                if (lastId == 99999999) {
                    activities.clear();
                }
                List<ActivityVo> page = JsonUtils.parseList(json, ActivityVo.class);
                activities.addAll(page);
                // A full page of 20 may be followed by more; a page of 13 rows means the end was
                // reached.
                noMoreData = page.size() < 20;
                if (!activities.isEmpty()) {
                    lastId = activities.get(activities.size() - 1).getActivityId();
                }
                adapter.notifyDataSetChanged();
            } else {
                // Non-zero codes are handed to the base class's error handling.
                handleResponseError(code, json);
            }
        }
    }

    class ActivityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public Object getItem(int position) {
            return activities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.activity_hd_item, parent, false);
            }
            ActivityVo vo = activities.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_address)).setText(vo.getPoiTitle());
            ((TextView) convertView.findViewById(R.id.tv_bm)).setText(vo.getEnters() + "人报名");
            // The time is shown only when both dates are present, and cleared otherwise, since a
            // recycled row may still show another activity's time.
            if (vo.getStartDate() != null && vo.getEndDate() != null) {
                ((TextView) convertView.findViewById(R.id.tv_time)).setText(FormatUtils.formatDateTimeFromMillis(vo.getStartDate())
                        + "--" + FormatUtils.formatDateTimeFromMillis(vo.getEndDate()));
            } else {
                ((TextView) convertView.findViewById(R.id.tv_time)).setText("");
            }
            // The last row asks for the next page.
            if (position == activities.size() - 1 && !noMoreData && !loading) {
                // Uses the current lastId, so the request continues after the last row shown.
                loadPage();
            }
            return convertView;
        }
    }
}
