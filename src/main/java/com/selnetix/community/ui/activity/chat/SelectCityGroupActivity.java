/*
 * Lets the user pick a city, then either the whole city or one area of it, using one ListView in
 * two modes keyed on selectedCity. While selectedCity is null, the rows are the cities cached in
 * the session. Tapping a city builds a SortModel and requests up to 50 areas for that city. In
 * area mode, row 0 is the whole city and row n is areas.get(n - 1), and a tap there returns the
 * result and finishes. onResponse refills the list from the city or area replies, and the back row
 * steps from area mode to city mode before it finishes.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.SortModel;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择群所在地：a city, then the whole city or one residential area of it. Returns RESULT_OK
 * with "dataCity" (SortModel), "bool" ("true" when an area was chosen) and "dataArea"
 * (AreaSearchEntity).
 */
public class SelectCityGroupActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * In city mode the rows line up with this list, which showList reloads from the session each
     * time it runs.
     */
    private List<CityEntity> cities = new ArrayList<>();
    private List<AreaSearchEntity> areas = new ArrayList<>();
    // null while the cities are listed
    private SortModel selectedCity;
    // tag of the latest area request
    private String areaRequest;
    private ArrayAdapter<String> adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_select_city_group);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedCity == null) {
                    CityEntity city = cities.get(position);
                    selectedCity = new SortModel();
                    selectedCity.setName(city.getCity_name());
                    selectedCity.setCode(city.getCode());
                    selectedCity.setCenter(city.getCenter());
                    // Areas from a previous city are dropped before showList, so area mode first
                    // shows only the whole-city row until the reply arrives.
                    areas.clear();
                    showList();
                    // The full URL serves as both the request tag and areaRequest, so onResponse
                    // can tell this request from one made for another city.
                    areaRequest = ApiEndpoints.poiByCityUrl + "?currentPage=1&maxResults=50&city=" + city.getCity_name() + "&poiName=";
                    onMessage2(areaRequest, areaRequest);
                    showLoading(SelectCityGroupActivity.this, "");
                } else {
                    // Row 0 is the whole city.
                    Intent intent = new Intent().putExtra("dataCity", selectedCity);
                    if (position == 0) {
                        intent.putExtra("bool", "false");
                    } else {
                        intent.putExtra("bool", "true");
                        // With areas [a, b, c], row 2 returns areas.get(1), which is b; row 0
                        // returns no dataArea and bool "false".
                        intent.putExtra("dataArea", areas.get(position - 1));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Shows the session's cached cities at once; the reply to the request below saves fresh
        // ones and redraws only if still in city mode.
        showList();
        onMessage2(ApiEndpoints.selectShowCitiesUrl, ApiEndpoints.selectShowCitiesUrl);
    }

    private void showList() {
        adapter.clear();
        if (selectedCity == null) {
            tvTitle.setText("选择城市");
            // A null list from the session shows as an empty list rather than failing.
            cities = session.getCityList() == null ? new ArrayList<CityEntity>() : session.getCityList();
            for (CityEntity city : cities) {
                adapter.add(city.getCity_name());
            }
        } else {
            tvTitle.setText(selectedCity.getName());
            adapter.add("全城");
            for (AreaSearchEntity area : areas) {
                adapter.add(area.getTitle());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        if (selectedCity != null) {
            // In area mode, back only returns to the city list, and a later area reply is then
            // dropped in onResponse because selectedCity is null.
            selectedCity = null;
            showList();
        } else {
            finish();
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        // The loading dialog is dismissed for every reply, including one that is ignored below.
        dismissLoading();
        if (tag.equals(ApiEndpoints.selectShowCitiesUrl)) {
            if (code == 0) {
                session.saveCityJson(json);
                if (selectedCity == null) {
                    showList();
                }
            }
        } else if (tag.startsWith(ApiEndpoints.poiByCityUrl)) {
            // Example: pick city A, go back, pick B; A's reply carries a tag that differs from
            // areaRequest and is ignored, so it cannot replace B's rows.
            if (selectedCity == null || !tag.equals(areaRequest)) {
                return;
            }
            if (code == 0) {
                areas = JsonUtils.parseList(json, AreaSearchEntity.class);
                showList();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
