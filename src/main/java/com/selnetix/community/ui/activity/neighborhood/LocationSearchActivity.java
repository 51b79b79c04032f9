/*
 * Lists places found by a SearchManager started at the coordinates stored in the session's city
 * info, and lets the user narrow them by keyword or pick one. Results arrive through a callback
 * that appends them to places, skipping ids already present, and the adapter redraws from that
 * list. Scrolling to the last row asks for more results until the manager reports it is complete;
 * a new trimmed keyword clears the list and starts over, while the same keyword is ignored. The
 * places list is shared by the callback, the adapter and the row-click handler, so a row position
 * indexes into it directly.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.selnetix.community.R;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.baiduMap.LocationItemHolder;
import com.selnetix.community.ui.baiduMap.LocationObject;
import com.selnetix.community.ui.baiduMap.SearchManager;
import com.selnetix.community.ui.baiduMap.SearchTask;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在位置：places around the located point, searchable by keyword. A tapped place goes back as
 * "data" (LocationObject) with RESULT_OK.
 */
public class LocationSearchActivity extends BaseActivity {
    public static final int FLAG_PICK_LOCATION = 1;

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

    private SearchManager searchManager = new SearchManager();
    private List<LocationObject> places = new ArrayList<>();
    private PlaceAdapter adapter = new PlaceAdapter();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        tvTitle.setText("所在位置");
        tvRight.setText("搜索");
        etSs.setHint("搜索地点");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes places directly because the adapter shows places in
                // list order; putExtra accepts the object because LocationObject is Serializable
                // or Parcelable.
                setResult(RESULT_OK, new Intent().putExtra("data", places.get(position)));
                finish();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Nothing is needed on state changes; the work happens in onScroll.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for once the last row shows.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !searchManager.isComplete()) {
                    searchManager.search();
                }
            }
        });
        etSs.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; search drops calls whose trimmed text matches the current
                // keyword.
                search(s.toString().trim());
            }
        });
        // The start point may be null when the stored coordinates are missing or unreadable.
        searchManager.start(this, locatedPoint(), new SearchTask.ResultListener() {
            @Override
            public void onResult(List<LocationObject> result) {
                for (LocationObject place : result) {
                    // The geo and nearby searches may both find a place.
                    if (!contains(place)) {
                        places.add(place);
                    }
                }
                // One redraw per batch, after all new places are added.
                adapter.notifyDataSetChanged();
            }
        });
        // First request, made before any keyword is typed.
        searchManager.search();
    }

    /**
     * Reads latitude from getNowlat and longitude from getNowlnt; any exception, such as a null
     * city info or non-numeric text, yields null instead of stopping setup.
     */
    private LatLng locatedPoint() {
        InfoCityEntity info = session.getCityInfo();
        try {
            return new LatLng(Double.parseDouble(info.getNowlat()), Double.parseDouble(info.getNowlnt()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Linear scan comparing ids with equals on each stored place, so every check costs one pass
     * over places.
     */
    private boolean contains(LocationObject place) {
        for (LocationObject p : places) {
            if (p.id.equals(place.id)) {
                return true;
            }
        }
        return false;
    }

    private void search(String keyword) {
        // An unchanged keyword keeps the current list: typing "park " after "park" trims to the
        // same text and starts nothing new.
        if (keyword.equals(searchManager.getKeyword())) {
            return;
        }
        searchManager.setKeyword(keyword);
        // The old keyword's results are cleared and redrawn empty before the new search, so they
        // never mix with the new ones.
        places.clear();
        adapter.notifyDataSetChanged();
        searchManager.search();
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // Repeats the text watcher's search, so it only restarts when the typed keyword
                // differs from the current one.
                search(etSs.getText().toString().trim());
                break;
        }
    }

    class PlaceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int position) {
            return places.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when the list offers no recycled view; either way the row is
            // refilled from places at this position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.location_search_item, parent, false);
            }
            LocationItemHolder.from(convertView).bind(places.get(position), false);
            return convertView;
        }
    }
}
