/*
 * Shows the signed-in user's avatar, name, phone and real-name state, and lets the user edit the
 * name and pick a new avatar. A picked image is scaled down, shown at once and kept as a Base64
 * JPEG string. save posts the trimmed name and, when one was picked, that string. onResponse
 * dismisses the spinner that save shows and, on code 0, stores the returned user in the session
 * before finishing.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息: the user's avatar and nickname, with the phone and real-name state shown. Saving
 * stores the user the server returns and ends with RESULT_OK, so the "me" tab shows the change.
 */
public class UserDetailEditActivity extends BaseActivity {

    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_real)
    TextView tvReal;

    /**
     * The picked avatar as Base64 JPEG, sent only when one was picked.
     */
    private String avatar = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_user_detail_edit);
        tvTitle.setText("个人信息");
        tvRight.setText("保存");
        // The right title text acts as the save button; its container right_LL carries the click.
        tvRight.setVisibility(View.VISIBLE);
        etName.setHint("昵称");
        Cuser cuser = getCurrentUser();
        // With no current user, the fields keep their hints and no avatar is loaded.
        if (cuser != null) {
            etName.setText(cuser.getUserName());
            tvPhone.setText("手机号: " + (cuser.getPhone() == null ? "" : cuser.getPhone()));
            // Only an isAuthName of 1 counts as verified; any other value shows the not-verified
            // label.
            tvReal.setText(cuser.getIsAuthName() == 1 ? "已实名" : "未实名");
            loadImage(ivHead, cuser.getLavatar());
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.iv_head, R.id.tv_real})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                save();
                break;
            case R.id.iv_head:
                // Opens a picker for any image type; the chosen content Uri comes back through
                // onActivityResult with PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.tv_real:
                // The real-name flow opens only when isAuthenticated() returns false; otherwise
                // the tap does nothing.
                if (!isAuthenticated()) {
                    startActivity2(RealNameNewNextActivity.class);
                }
                break;
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // The name is required, so an empty or all-space entry stops the save before any request.
        if (TextUtil.isEmpty(name)) {
            showErrorToast("请输入昵称");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userName", name);
        // Without a new pick, avatar is still empty and the field is left out of the request.
        if (!TextUtil.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        postRequest(ApiEndpoints.userUpdateUrl, params, ApiEndpoints.userUpdateUrl);
        showLoading(this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold; a cancelled pick or a missing Uri leaves the shown image and
        // avatar as they were.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = decodeScaled(data.getData());
            if (bitmap != null) {
                ivHead.setImageBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Recompresses as JPEG at quality 80, so the upload is JPEG whatever the source
                // format; NO_WRAP keeps the Base64 text free of line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                avatar = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            }
        }
    }

    /**
     * The picked image scaled down to about 200 px on its shorter side, or null when it can't be
     * read.
     */
    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels, so the sample size
            // can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // The first pass consumes this stream, so a fresh one is opened for the second decode.
            in.close();
            int sample = 1;
            // sample doubles while the shorter side divided by the doubled sample is still at
            // least 200. For 1000 x 800, 800/2 = 400 and 800/4 = 200 raise sample to 4, then 800/8
            // = 100 stops it, so the decode is 250 x 200. Images under 400 on the shorter side
            // decode at full size.
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= 200) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.userUpdateUrl)) {
            if (code == 0) {
                // The reply is parsed straight into a Cuser; the session is updated only when
                // parsing yields one, but success is reported either way.
                Cuser cuser = JsonUtils.parseObject(json, Cuser.class);
                if (cuser != null) {
                    session.saveUser(cuser);
                }
                showSuccessToast("保存成功");
                // RESULT_OK is set before finish so that the caller receives it.
                setResult(RESULT_OK);
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
