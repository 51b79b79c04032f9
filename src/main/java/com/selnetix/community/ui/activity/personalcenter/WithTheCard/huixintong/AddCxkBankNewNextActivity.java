/*
 * Second step of adding a debit card: collects the phone and card number, plus three ID photos
 * from the gallery when the user is not real-named. Each pick returns through onActivityResult,
 * which scales the image with decodeScaled and keeps it as Base64 JPEG text in the field for its
 * request code. submit checks the form in a fixed order and posts one request that carries those
 * fields and the step-1 bank data. onResponse picks that reply out by its tag, updates the cached
 * user on success and returns to the caller.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AddCxkEntity;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加储蓄卡, step 2: phone and card number for the bank, branch and address of step 1 (extra
 * "entity", AddCxkEntity; "type" the channel). A user not yet real-named also uploads the three ID
 * photos (ll_id). Sent with paymentBase 2100; success ends with result 1312.
 */
public class AddCxkBankNewNextActivity extends BaseActivity {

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
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.iv_idcard_z)
    RoundedImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_b)
    RoundedImageView ivIdcardB;
    @BindView(R.id.iv_scsfz)
    RoundedImageView ivScsfz;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ed_bankNum)
    EditText edBankNum;
    @BindView(R.id.ll_id)
    LinearLayout llId;

    // Gallery request codes, one per photo: front, back, handheld.
    private static final int PICK_FRONT = 1;
    private static final int PICK_BACK = 2;
    private static final int PICK_HANDHELD = 3;
    /**
     * Base64 JPEG text of each photo. They stay empty until picked, so a real-named user submits
     * them empty.
     */
    private String picFront = "", picBack = "", picHandheld = "";
    private AddCxkEntity cxkEntity;
    /**
     * Channel code sent as p9; defaults to "02" when the extra is absent or empty.
     */
    private String type = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.with_addcxk_next);
        tvTitle.setText("添加储蓄卡");
        btnNext.setText("提交");
        cxkEntity = (AddCxkEntity) getIntent().getSerializableExtra("entity");
        // Without step-1 data an empty entity is used, so the getter calls below never run on a
        // null entity.
        if (cxkEntity == null) {
            cxkEntity = new AddCxkEntity();
        }
        type = getIntent().getStringExtra("type");
        if (TextUtil.isEmpty(type)) {
            type = "02";
        }
        // Name and ID number are prefilled from step 1 and stay editable; a null value becomes an
        // empty field.
        edName.setText(cxkEntity.getName() == null ? "" : cxkEntity.getName());
        edIdcard.setText(cxkEntity.getIdcard() == null ? "" : cxkEntity.getIdcard());
        // A real-named user has given his ID photos already.
        llId.setVisibility(isAuthenticated() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.btn_next, R.id.iv_idcard_z, R.id.iv_idcard_b, R.id.iv_scsfz})
    public void onViewClicked(View view) {
        // Hides the keyboard before every branch, including the photo pickers.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.iv_idcard_z:
                pickImage(PICK_FRONT);
                break;
            case R.id.iv_idcard_b:
                pickImage(PICK_BACK);
                break;
            case R.id.iv_scsfz:
                pickImage(PICK_HANDHELD);
                break;
            case R.id.btn_next:
                submit();
                break;
            // right_LL is bound but has no action here.
            default:
        }
    }

    private void pickImage(int requestCode) {
        // Opens the gallery. The request code comes back in onActivityResult and selects which
        // photo slot is filled.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = decodeScaled(data.getData());
        if (bitmap == null) {
            showErrorToast("图片读取失败");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoded as JPEG at quality 80 whatever the source format. NO_WRAP keeps the Base64
        // text on a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        // Any other request code leaves all three photos unchanged.
        if (requestCode == PICK_FRONT) {
            picFront = base64;
            ivIdcardZ.setImageBitmap(bitmap);
        } else if (requestCode == PICK_BACK) {
            picBack = base64;
            ivIdcardB.setImageBitmap(bitmap);
        } else if (requestCode == PICK_HANDHELD) {
            picHandheld = base64;
            ivScsfz.setImageBitmap(bitmap);
        }
    }

    /**
     * The picked image scaled down to about 675 px on its longer side, or null when it can't be
     * read.
     */
    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels. The stream is opened
            // again for the real decode because the first read consumed it.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample while half of the current scaled side still reaches 675. Example:
            // 4000x3000 gives 2000, then 1000 (both at least 675), then 500, so the sample is 4
            // and the bitmap is 1000x750. When the size can't be read, both dimensions are -1 and
            // the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 675) {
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

    private void submit() {
        String name = edName.getText().toString().trim();
        String idcard = edIdcard.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String bankNum = edBankNum.getText().toString().trim();
        // Checks stop at the first failure, so only one toast appears. Photos are required only
        // when the user isn't real-named.
        if (TextUtil.isEmpty(name)) {
            showErrorToast("请输入姓名");
        } else if (TextUtil.isEmpty(idcard)) {
            showErrorToast("请输入是身份证号");
        } else if (phone.length() != 11) {
            showErrorToast("请您校验手机号码");
        } else if (TextUtil.isEmpty(bankNum)) {
            showErrorToast("请输入银行卡号码");
        } else if (!isAuthenticated() && TextUtil.isEmpty(picFront)) {
            showErrorToast("请上传身份证正面");
        } else if (!isAuthenticated() && TextUtil.isEmpty(picBack)) {
            showErrorToast("请上传身份证反面");
        } else if (!isAuthenticated() && TextUtil.isEmpty(picHandheld)) {
            showErrorToast("请上传手持身份证照");
        } else {
            // The same fields RealNameNewNextActivity sends, with the bank data of step 1.
            RequestParams params = new RequestParams();
            params.put("source", "1");
            params.put("code", "2100");
            params.put("name", name);
            params.put("idCard", idcard);
            params.put("account", bankNum);
            params.put("tel", phone);
            // String concatenation turns a null entity field into the text "null".
            params.put("p1", "" + cxkEntity.getBankName());
            params.put("p2", "" + cxkEntity.getBankchildName());
            params.put("p3", "01");
            params.put("p4", picFront);
            params.put("p5", picBack);
            params.put("p6", "" + cxkEntity.getBankchildNameCode());
            params.put("p7", "" + cxkEntity.getHjxxAddressCode());
            params.put("p8", "" + cxkEntity.getEmail());
            params.put("p9", type);
            params.put("p10", picHandheld);
            // The tag is the endpoint plus the code, and onResponse uses it to pick out this
            // reply.
            postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2100");
            // onResponse dismisses this dialog first, whatever the reply.
            showLoading(this, "提交中...");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.paymentBase + "2100")) {
            if (code == 0) {
                // The cached user now has a card and is real-named.
                if (getCurrentUser() != null) {
                    MineMoneyEntity.RespbodyBean.AccountinfoBean info = getCurrentUser().getPsrsonInfoMoney();
                    // Only a card count of "0" or empty is set to "1"; any other value is kept.
                    if (info != null && ("0".equals(info.getCardnum()) || TextUtil.isEmpty(info.getCardnum()))) {
                        info.setCardnum("1");
                    }
                    getCurrentUser().setIsAuthName(1);
                }
                showSuccessToast("添加成功");
                // The caller gets result code 1312 only on success; every other outcome leaves
                // this screen open.
                setResult(1312);
                finish();
            } else if (code == 9) {
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
