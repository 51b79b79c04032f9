/*
 * Shows the user's vehicles in a swipeable list, deletes a row after confirmation, and opens
 * WzdjFixCarActivity for a tapped row or WzdjAddCarActivity from tv_down. Each onResume reloads
 * the list, and onResponse tells replies apart by their request tag: a list reply replaces
 * vehicles, and a successful delete removes one entry. selectedIndex links the swipe, the confirm
 * dialog, the delete request and its reply, so it must still point at the same row when the reply
 * comes. The adapter reads the shared vehicles list directly, so each change is followed by
 * notifyDataSetChanged.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MineVehiclesEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.view.SwipeListView.SwipeMenu;
import com.selnetix.community.ui.view.SwipeListView.SwipeMenuCreator;
import com.selnetix.community.ui.view.SwipeListView.SwipeMenuItem;
import com.selnetix.community.ui.view.SwipeListView.SwipeMenuListView;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WzdjCarGarageActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.list_view)
    SwipeMenuListView listView;
    @BindView(R.id.tv_down)
    TextView tvDown;
    private CarGarageAdapter adapter = new CarGarageAdapter();
    /**
     * Only changed in place (clear, addAll, remove) and never reassigned, so the adapter reads the
     * current contents.
     */
    private List<MineVehiclesEntity> vehicles = new ArrayList<>();
    /**
     * Set when a row's delete item is tapped, then read again when the dialog is confirmed and
     * when the delete reply arrives; it is 0 until then.
     */
    private int selectedIndex = 0;  // 选中的列表索引


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setContentView comes first because initViews reads views from this layout.
        setContentView(R.layout.wz_car_garage_list);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("车库");
        listView.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        // Every row gets one red delete item 90 dp wide, which matches the single menu index 0
        // handled below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(
                        WzdjCarGarageActivity.this);
                item.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // At density 2.0, dpToPx(90) gives 180 pixels.
                item.setWidth(dpToPx(90));
                item.setTitle("删除");
                item.setTitleSize(16);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The position is saved because neither the dialog callback nor the later
                        // delete reply has another way to know which row was chosen.
                        selectedIndex = position;
                        confirmDelete ();
                        break;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes vehicles directly because the adapter maps positions one to one; only
                // the vehicle id is passed on, under the key vehicleId.
                if (vehicles != null && vehicles.size() > 0) {
                    int vId = vehicles.get(i).getVehicleId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("vehicleId", vId);
                    startActivityWithExtras(WzdjFixCarActivity.class, bundle);
                }
            }
        });
    }

    private int dpToPx(int dp) {
        // applyDimension multiplies by the display density and the cast truncates, so 90 dp at
        // density 2.625 is 236.25, returned as 236.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }



    public class CarGarageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return vehicles.size();
        }

        @Override
        public Object getItem(int i) {
            return vehicles.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids shift after a reload or delete.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A recycled row already holds its ViewHolder in its tag; only new rows are inflated,
            // bound and scaled by AutoUtils.
            if (view == null) {
                view = View.inflate(WzdjCarGarageActivity.this, R.layout.wz_xzcl_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
                AutoUtils.autoSize(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            MineVehiclesEntity vehicle = vehicles.get(i);
            // banner_image shows while the image loads and if it fails, so a recycled row does not
            // keep its previous picture.
            Glide.with(WzdjCarGarageActivity.this).load(vehicle.getVehicleImage()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).dontAnimate().into(holder.ivCarIcon);
            // String concatenation accepts any value type and turns null into the text "null".
            holder.tvCarNum.setText(""+vehicle.getVpNo());

            return view;
        }

        class ViewHolder {
            @BindView(R.id.cb_clxz)
            CheckBox cbClxz;
            @BindView(R.id.iv_car_icon)
            ImageView ivCarIcon;
            @BindView(R.id.tv_car_num)
            TextView tvCarNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private void confirmDelete() {
        // The title is the selected plate; on confirm, selectedIndex is read again rather than
        // using a captured vehicle.
        DialogFactory.showConfirmDialog(this, "" + vehicles.get(selectedIndex).getVpNo(), "是否删除该车辆", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (vehicles != null && vehicles.size() > 0) {
                    int vehicleId = vehicles.get(selectedIndex).getVehicleId();
                    // Only the request is sent here; the row stays in the list until onResponse
                    // sees success.
                    deleteVehicle(vehicleId);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void deleteVehicle(int vId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("source", "1");
        requestParams.put("vehicleId", vId + "");
        // The URL also serves as the tag that routes the reply in onResponse.
        postRequest(ApiEndpoints.violationVehicleDeleteUrl, requestParams, ApiEndpoints.violationVehicleDeleteUrl);
        showLoading(this, "");
    }

    private void loadVehicleList() {
        onMessage2(ApiEndpoints.violationVehiclesUrl, ApiEndpoints.violationVehiclesUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVehicleList();
    }

    @Override
    public void onResponse(int statusCode, JSONObject data, String tag, int flag, Object object) throws JSONException {
        super.onResponse(statusCode, data, tag, flag, object);
        dismissLoading();
        // List replies replace the data and delete replies remove the saved row; any other tag
        // only closes the loading dialog.
        if (tag.equals(ApiEndpoints.violationVehiclesUrl)) {
            // Status 0 means success; any other code goes to handleResponseError with the raw
            // data.
            if (statusCode == 0) {
                List<MineVehiclesEntity> list = JsonUtils.parseList(data, MineVehiclesEntity.class);
                // An empty parsed list clears the rows; only a null one leaves them unchanged.
                if (list != null) {
                    vehicles.clear();
                    vehicles.addAll(list);
                    adapter.notifyDataSetChanged();

                }

            } else handleResponseError(statusCode, data);
        } else if (tag.equals(ApiEndpoints.violationVehicleDeleteUrl)) {
            if (statusCode == 0) {
                // Removal uses the saved index, not the vehicle id, so the list must not be
                // reloaded or reordered between the swipe and this reply.
                vehicles.remove(selectedIndex);
                adapter.notifyDataSetChanged();
            } else handleResponseError(statusCode, data);
        }
    }


    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_down})
    public void onViewClicked(View view) {
        // right_LL does nothing; tv_down opens the add screen without extras.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_down:
                startActivity2(WzdjAddCarActivity.class);
                break;
        }
    }




}
