/*
 * Shows a service page made of a title bar, a list header of fixed shortcuts that each open a
 * service screen, and a list of service categories fetched for the user's city. initView binds the
 * views, hides the left title button and builds the list with its header. Each onResume resolves a
 * city code from the session's stored city info and, when one is found, requests the category
 * list. onResponse replaces serverList with the parsed result and refreshes the adapter, whose
 * rows read serverList directly, and tapping a row opens a category screen with that entry's name
 * and id.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.lifeOtherEntuty;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.service.activity.EventNewActivity;
import com.selnetix.community.ui.activity.service.comeServer.CServerTypeActivity;
import com.selnetix.community.ui.activity.service.laywer.LaywerMainActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeActivity;
import com.selnetix.community.ui.activity.service.pet.PetActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandActivity;
import com.selnetix.community.ui.activity.service.shortRent.ShortRentListActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务
 */
public class FwFragment extends BaseFragment {

    /**
     * Title-bar and list views filled in by the generated binding; leftLL and rightLL also send
     * their clicks to onViewClicked.
     */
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
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Holder for the header's shortcut views, created in initListView, so it is null until then.
     */
    ViewHolderTop viewHolderTop;
    private View headerView;
    /**
     * Backing data for ServerTitleAdapter; it starts empty, so the list shows no rows before the
     * first response, and onResponse replaces the whole list rather than filling this one.
     */
    private List<lifeOtherEntuty> serverList = new ArrayList<>();
    ServerTitleAdapter serverTitleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fw;
    }

    @Override
    public void initView(View view) {
        // initTitle and initListView dereference leftLL, tvTitle and listview, which must already
        // be bound when they run.
        bindViews(view);
        initTitle();
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list follows whichever city the session holds at that
        // moment; an empty code (no city info, no name, or no match in the city list) skips the
        // request.
        if (!TextUtil.isEmpty(getCityCode())) {
            loadServerList(getCityCode());
        }
    }

    private void initListView() {
        // The header is inflated with no parent and added before setAdapter, which older Android
        // versions require; it takes list position 0 and shifts every category row down by one.
        headerView = View.inflate(getActivity(), R.layout.main_server_head, null);
        viewHolderTop = new ViewHolderTop(headerView);
        listview.addHeaderView(headerView);
        serverTitleAdapter = new ServerTitleAdapter();
        listview.setAdapter(serverTitleAdapter);
        bindTopClicks();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1) {
                    return;
                }
                // Subtracting one maps the list position to the serverList index, e.g. tapping
                // position 3 opens entry 2; parentId is sent as a string by concatenating with an
                // empty string.
                Intent intent = new Intent();
                intent.setClass(getActivity(), CServerTypeActivity.class);
                intent.putExtra("title", serverList.get(position - 1).getServeName());
                intent.putExtra("parentId", "" + serverList.get(position - 1).getServeId());
                startActivity(intent);
            }
        });
    }

    /**
     * Six of the text shortcuts hand a target screen class to startActivity3, while tvLlhz builds
     * its own intent to WebViewActivity carrying type 5 and tid "0".
     */
    private void bindTopClicks() {
        viewHolderTop.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewHolderTop.tvMnjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(MiniPartTimeActivity.class);
            }
        });
        viewHolderTop.tvEsxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(SecondHandActivity.class);
            }
        });
        viewHolderTop.tvLlhz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("tid", "0");
                startActivity(intent);
            }
        });
        viewHolderTop.tvDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(ShortRentListActivity.class);
            }
        });
        viewHolderTop.tvHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(EventNewActivity.class);

            }
        });
        viewHolderTop.tvCw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(PetActivity.class);
            }
        });
        viewHolderTop.tvFlzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(LaywerMainActivity.class);
            }
        });

    }

    /**
     * Holds the header's banner and seven shortcut views; the constructor fills them through the
     * matching generated binding, and the returned Unbinder is not kept.
     */
    class ViewHolderTop {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_mnjz)
        TextView tvMnjz;
        @BindView(R.id.tv_esxz)
        TextView tvEsxz;
        @BindView(R.id.tv_llhz)
        TextView tvLlhz;
        @BindView(R.id.tv_dz)
        TextView tvDz;
        @BindView(R.id.tv_hd)
        TextView tvHd;
        @BindView(R.id.tv_cw)
        TextView tvCw;
        @BindView(R.id.tv_flzx)
        TextView tvFlzx;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initTitle() {
        leftLL.setVisibility(View.GONE);
        tvTitle.setText("服务");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 根据定位信息 获取cityCode
     */
    private String getCityCode() {
        // An empty string is the "no code" result that onResume checks before loading.
        String code = "";
        InfoCityEntity infoCityEntity = session.getCityInfo();
        String cityName = "";
        if (infoCityEntity == null) {
            return code;
        } else {
            // When the session marks the historic city as selected, its name is used, otherwise
            // the current city's; that name is then matched against the session's city list.
            cityName = session.isHisCitySelected() ? infoCityEntity.getHiscity() : infoCityEntity.getNowcity();
            code = findCityCode(cityName);
        }
        return code;
    }

    private String findCityCode(String cityName) {
        String code = "";
        List<CityEntity> cityLists = session.getCityList();
        if (!TextUtil.isEmpty(cityName) && cityLists != null) {
            for (int i = 0; i < cityLists.size(); i++) {
                // The loop never stops early, so when several entries share the name, the last
                // one's code wins: for entries A→01, B→02, A→03 and name A the result is 03. An
                // empty name, a null list or no match leave the result empty.
                code = cityName.equals(cityLists.get(i).getCity_name()) ? cityLists.get(i).getCode() : code;
            }
        }
        return code;
    }


    private void loadServerList(String cityCode) {
        // The request URL carries the city code, but onResponse only acts when its url equals the
        // bare ApiEndpoints.lifeOtherUrl, the same value passed here as the second argument.
        String url = ApiEndpoints.lifeOtherUrl + cityCode;
        onMessage2(url, ApiEndpoints.lifeOtherUrl);
    }

    @Override
    public void onResponse(int tag, JSONObject responseString, String url, int action, Object mExtra) throws JSONException {
        if (url.equals(ApiEndpoints.lifeOtherUrl)) {
            // Only a tag of 0 replaces the list; any other tag leaves the current rows as they
            // are.
            if (tag == 0) {
                // Assigning a new list works because the adapter reads serverList on every call;
                // notifyDataSetChanged then redraws the rows from it.
                serverList = JsonUtils.parseList(responseString, lifeOtherEntuty.class);
                serverTitleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row count, items and views all read the fragment's serverList, so positions here are
     * serverList indices, with the header excluded.
     */
    public class ServerTitleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null serverList is treated as zero rows.
            return serverList != null ? serverList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return serverList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the row click handler ignores the id and indexes
            // serverList by position instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A row is inflated and its holder stored as the view's tag only when nothing is
            // recycled; recycled rows get their holder back from the tag, and AutoUtils.autoSize
            // scales each fresh row just once.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.main_server_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String title = serverList.get(position).getServeName();
            // Appending an empty string turns a null name into the text "null" rather than passing
            // null.
            viewHolder.tvTitleText.setText(title + "");
            // The logo is loaded into the reused ImageView with banner_image shown while loading
            // and on failure, and with no transition animation.
            Glide.with(getActivity()).load(serverList.get(position).getServeLogo()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).dontAnimate().into(viewHolder.ivServerLogo);
            return convertView;
        }

        /**
         * One holder per inflated row, kept in the row's tag and bound through the matching
         * generated binding.
         */
        class ViewHolder {
            @BindView(R.id.iv_server_logo)
            ImageView ivServerLogo;
            @BindView(R.id.tv_title_text)
            TextView tvTitleText;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
