/*
 * Collects a short-rent listing and posts it as a multipart request. Room time and photos come
 * back from two child screens through onActivityResult, which stores them in startTime, endTime
 * and photos. publish() checks the fields in a fixed order, shows only the first failure, and
 * sends the request only when all pass; onResponse closes the screen when the server returns code
 * 0. Spinner positions are turned into server ids through arrays that must stay in the same order
 * as the spinners' entries.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ImageInfoPhoto;
import com.selnetix.community.ui.activity.neighborhood.PhotoPickActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a short-rent room. On success the screen closes with result code 280, which makes
 * the list screens reload.
 */
public class PublishShortRentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_room_title)
    EditText etRoomTitle;
    @BindView(R.id.sp_room_cate)
    Spinner spRoomCate;
    @BindView(R.id.sp_area)
    Spinner spArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_room_desc)
    EditText etRoomDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    /**
     * Request codes that onActivityResult uses to tell the two child screens apart.
     */
    private static final int REQUEST_TIME = 66;
    private static final int REQUEST_PICK_PHOTOS = 1003;
    // Parallel to the spinner's names
    private int[] roomCates = {10, 20, 30};
    private String[] roomCateNames = {"整套出租", "独立单间", "床位出租"};
    // The list's area ids, parallel to short_rent_areas (position 0, 全部区域, is no area)
    private int[] areaIds = {0, 37, 38, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 566};
    /**
     * 0 means not chosen yet; publish() refuses to send while startTime is 0.
     */
    private long startTime;
    private long endTime;
    /**
     * The whole current selection. Each picker result replaces it, and it is passed back to the
     * picker as the already picked set.
     */
    private ArrayList<ImageInfoPhoto> photos = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_publish_short_rent);
        tvTitle.setText("发布短租");
        tvRight.setText("发布");
        etRoomTitle.setHint("标题");
        etAddress.setHint("地址");
        etPrice.setHint("租金(元)");
        etRoomDesc.setHint("房屋描述");
        tvTime.setText("选择出租时间");
        tvPhoto.setText("添加图片");
        // Adapter position equals the index into roomCates, which publish() relies on.
        spRoomCate.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, roomCateNames));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one without data, leaves earlier choices unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TIME) {
            startTime = data.getLongExtra("startTime", 0);
            endTime = data.getLongExtra("endTime", 0);
            // Same pattern the time screen uses, so the shown range matches what was picked there.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            tvTime.setText(format.format(startTime) + " 至 " + format.format(endTime));
        } else if (requestCode == REQUEST_PICK_PHOTOS) {
            // the picker returns the whole selection
            photos = (ArrayList<ImageInfoPhoto>) data.getSerializableExtra("data");
            tvPhoto.setText("已选" + photos.size() + "张");
        }
    }

    /**
     * Validation order is title, area, address, price, time, photos; the first failing check shows
     * its toast and nothing is sent.
     */
    private void publish() {
        String title = etRoomTitle.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        if (TextUtil.isEmpty(title)) {
            showErrorToast("请输入标题");
        } else if (spArea.getSelectedItemPosition() <= 0) {
            showErrorToast("请选择区域");
        } else if (TextUtil.isEmpty(etAddress.getText().toString().trim())) {
            showErrorToast("请输入地址");
        } else if (FormatUtils.parseCentsInt(price) <= 0) {
            showErrorToast("请输入租金");
        } else if (startTime == 0) {
            showErrorToast("请选择出租时间");
        } else if (photos.size() == 0) {
            showErrorToast("请上传图片");
        } else {
            RequestParams params = new RequestParams();
            params.put("roomTitle", title);
            // Spinner positions index the parallel id arrays; e.g. area position 2 sends
            // areaIds[2], which is 38.
            params.put("roomCate", roomCates[spRoomCate.getSelectedItemPosition()]);
            params.put("areaId", areaIds[spArea.getSelectedItemPosition()]);
            params.put("address", etAddress.getText().toString().trim());
            // 元 in the form, 分 on the server
            params.put("rentPrice", "" + FormatUtils.parseCentsInt(price));
            params.put("roomDesc", etRoomDesc.getText().toString().trim());
            params.put("roomSTime", startTime);
            params.put("roomETime", endTime);
            // Each selected photo becomes one local file, in selection order.
            File[] files = new File[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                files[i] = ImageInfoPhoto.getLocalFile(photos.get(i).path);
            }
            try {
                params.put("roomImages", files);
            } catch (FileNotFoundException e) {
                showErrorToast("图片不存在");
                return;
            }
            // A repeatable entity lets the client resend the body on a retry; with the JSON
            // streamer off, the files go as a multipart form.
            params.setHttpEntityIsRepeatable(true);
            params.setUseJsonStreamer(false);
            // The endpoint URL doubles as the tag that onResponse matches.
            postRequest(ApiEndpoints.lifeRoomAddUrl, params, ApiEndpoints.lifeRoomAddUrl);
            showLoading(this, "正在发布...");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.lifeRoomAddUrl)) {
            if (code == 0) {
                showSuccessToast("发布成功");
                setResult(280);
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_time, R.id.tv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                publish();
                break;
            case R.id.tv_time:
                // The chosen times arrive in onActivityResult under REQUEST_TIME.
                startActivityForResult(new Intent(this, ShortRentTimeActivity.class), REQUEST_TIME);
                break;
            case R.id.tv_photo:
                Intent intent = new Intent(this, PhotoPickActivity.class);
                // Caps the selection at six and pre-checks the current photos, so the result is
                // the full new set.
                intent.putExtra("EXTRA_MAX", 6);
                intent.putExtra("EXTRA_PICKED", photos);
                startActivityForResult(intent, REQUEST_PICK_PHOTOS);
                break;
        }
    }
}
