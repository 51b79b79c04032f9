/*
 * Builds a red-packet form, checks it, asks for the pay password and posts everything to
 * bonusGiveUrl. pickImage uses the slot index 0 to 5 as its request code, and onActivityResult
 * decodes each picture, shows it and stores it as Base64 in pics. Range, pay type, question and
 * the share toggle live in fields that dialogs and clicks update. checkAndPay validates the inputs
 * and location, derives category and opens the password dialog. That dialog's callback calls
 * sendPacket with the encrypted password. A successful reply sets RESULT_OK and closes the screen.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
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
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.PasswordUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发红包: a red packet at the user's current position, with up to six pictures, a text, a range,
 * and optionally a question (问答红包), share-to-grab (分享红包) and an outer link. It is paid
 * from the wallet or the red-packet balance with the pay password and sent to bonusGiveUrl.
 */
public class RedFHBActivity extends BaseActivity {

    /**
     * The selected index is sent as areaType, so the order of these entries has to stay aligned
     * with what the server expects.
     */
    private static final String[] RANGES = {"3公里", "5公里", "10公里", "全城"};
    /**
     * The selected index is sent as payType.
     */
    private static final String[] PAY_TYPES = {"余额支付", "红包余额支付"};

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
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_iv_1)
    LinearLayout llIv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_iv_2)
    LinearLayout llIv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_iv_3)
    LinearLayout llIv3;
    @BindView(R.id.ll_iv_top)
    LinearLayout llIvTop;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_iv_4)
    LinearLayout llIv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.ll_iv_5)
    LinearLayout llIv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.ll_iv_6)
    LinearLayout llIv6;
    @BindView(R.id.ll_iv_bottom)
    LinearLayout llIvBottom;
    @BindView(R.id.tv_szwtda)
    TextView tvSzwtda;
    @BindView(R.id.tv_szwtda_text)
    TextView tvSzwtdaText;
    @BindView(R.id.ll_szwtda)
    LinearLayout llSzwtda;
    @BindView(R.id.et_hbgs_num)
    EditText etHbgsNum;
    @BindView(R.id.tv_ge)
    TextView tvGe;
    @BindView(R.id.tv_txje)
    TextView tvTxje;
    @BindView(R.id.et_zje_num)
    EditText etZjeNum;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_wzfw)
    TextView tvWzfw;
    @BindView(R.id.tv_wz)
    TextView tvWz;
    @BindView(R.id.tv_wzxx)
    TextView tvWzxx;
    @BindView(R.id.tv_tggn)
    TextView tvTggn;
    @BindView(R.id.tv_wblj)
    TextView tvWblj;
    @BindView(R.id.tv_ljsp)
    TextView tvLjsp;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.ll_wj)
    LinearLayout llWj;
    @BindView(R.id.rl_wzfw)
    RelativeLayout RlWzfw;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_outUrl)
    EditText etOutUrl;
    @BindView(R.id.tv_scrhb)
    TextView tvScrhb;
    @BindView(R.id.tv_select_zffs)
    TextView tv_select_zffs;

    /**
     * Slot order 0 to 5, matching pics and the request codes used by pickImage.
     */
    private ImageView[] images;
    // Base64 JPEG of each picture slot, "" when empty.
    private String[] pics = {"", "", "", "", "", ""};
    /**
     * Index into RANGES, starting at the first entry.
     */
    private int areaType = 0;
    private int payType = 0;
    // 0 ordinary, 1 share to grab, 2 question
    private int category = 0;
    /**
     * Only counts when no question is set, because a question makes category 2.
     */
    private boolean shareToGrab = false;
    /**
     * Stays non-empty only together with both answers, which the question dialog enforces.
     */
    private String question = "";
    private String rightAnswer = "";
    private String wrongAnswer = "";
    /**
     * Filled once from the session's city info in initData; while empty, checkAndPay refuses to
     * send.
     */
    private String latitude = "";
    private String longitude = "";
    private String address = "";
    /**
     * Kept in a field so the callbacks can dismiss the dialog they belong to.
     */
    private AlertDialog passwordDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_fhb);
        tvTitle.setText("发红包");
        // Collects the bound image views in slot order for onActivityResult.
        images = new ImageView[]{iv1, iv2, iv3, iv4, iv5, iv6};
        tvSzwtda.setText("设置问题答案");
        tvSzwtdaText.setText("未设置");
        etHbgsNum.setHint("填写个数");
        tvGe.setText("个");
        tvTxje.setText("总金额");
        etZjeNum.setHint("填写金额");
        tvYuan.setText("元");
        tvWzfw.setText(RANGES[areaType]);
        tvTggn.setText("推广功能");
        tvWblj.setText("外部链接");
        tvLjsp.setText("分享后领取");
        tvZs.setText("说明");
        etContent.setHint("说点什么吧");
        etOutUrl.setHint("http://");
        tvSelectPayText();
        tvScrhb.setText("生成红包");
        // The second picture row, the extra options and the link field start hidden; clicks below
        // reveal them.
        llIvBottom.setVisibility(View.GONE);
        llWj.setVisibility(View.GONE);
        etOutUrl.setVisibility(View.GONE);
        // The packet is placed where the user is now.
        InfoCityEntity info = session.getCityInfo();
        if (info != null) {
            latitude = info.getNowlat();
            longitude = info.getNowlnt();
            // Falls back to the current city when the address is empty.
            address = TextUtil.isEmpty(info.getAddress()) ? "" + info.getNowcity() : info.getAddress();
        }
        tvWz.setText("红包位置");
        tvWzxx.setText(TextUtil.isEmpty(address) ? "获取位置信息失败" : address);
    }

    private void tvSelectPayText() {
        tv_select_zffs.setText(PAY_TYPES[payType]);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.iv_1, R.id.ll_iv_1, R.id.iv_2, R.id.ll_iv_2, R.id.iv_3, R.id.ll_iv_3,
            R.id.ll_iv_top, R.id.iv_4, R.id.ll_iv_4, R.id.iv_5, R.id.ll_iv_5, R.id.iv_6, R.id.ll_iv_6, R.id.ll_iv_bottom,
            R.id.tv_szwtda, R.id.tv_szwtda_text, R.id.ll_szwtda, R.id.et_hbgs_num, R.id.tv_ge, R.id.tv_txje,
            R.id.et_zje_num, R.id.tv_yuan, R.id.tv_wzfw, R.id.tv_tggn, R.id.tv_wblj, R.id.tv_ljsp, R.id.tv_zs,
            R.id.ll_wj, R.id.rl_wzfw, R.id.tv_scrhb, R.id.tv_select_zffs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // The image and its frame both open the picker for the same slot.
            case R.id.iv_1:
            case R.id.ll_iv_1:
                pickImage(0);
                break;
            case R.id.iv_2:
            case R.id.ll_iv_2:
                pickImage(1);
                break;
            case R.id.iv_3:
            case R.id.ll_iv_3:
                pickImage(2);
                break;
            case R.id.iv_4:
            case R.id.ll_iv_4:
                pickImage(3);
                break;
            case R.id.iv_5:
            case R.id.ll_iv_5:
                pickImage(4);
                break;
            case R.id.iv_6:
            case R.id.ll_iv_6:
                pickImage(5);
                break;
            case R.id.tv_szwtda:
            case R.id.tv_szwtda_text:
            case R.id.ll_szwtda:
                showQuestionDialog();
                break;
            case R.id.tv_wzfw:
            case R.id.rl_wzfw:
                new AlertDialog.Builder(this).setTitle("位置范围").setItems(RANGES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, so areaType and RANGES stay aligned.
                        areaType = which;
                        tvWzfw.setText(RANGES[which]);
                    }
                }).show();
                break;
            case R.id.tv_tggn:
                // Each click flips the options panel between shown and hidden.
                llWj.setVisibility(llWj.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_wblj:
                etOutUrl.setVisibility(etOutUrl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_ljsp:
                // Flips the flag; the selected state and label follow it.
                shareToGrab = !shareToGrab;
                tvLjsp.setSelected(shareToGrab);
                tvLjsp.setText(shareToGrab ? "分享后领取(已开启)" : "分享后领取");
                break;
            case R.id.tv_zs:
                showErrorToast("开启分享后领取的红包，领取人需先分享才能领取；外部链接会显示在红包详情中");
                break;
            case R.id.tv_select_zffs:
                new AlertDialog.Builder(this).setTitle("选择支付方式").setItems(PAY_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        payType = which;
                        tvSelectPayText();
                    }
                }).show();
                break;
            case R.id.tv_scrhb:
                checkAndPay();
                break;
            // Clicks on the input fields and labels listed in @OnClick land here and do nothing.
            default:
                break;
        }
    }

    private void pickImage(int slot) {
        // The slot number is the request code, and onActivityResult uses it to place the picture,
        // so codes 0 to 5 must not be reused for other requests in this activity.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 to 5 are picture slots; a cancelled pick or a missing Uri is
        // ignored.
        if (requestCode >= 0 && requestCode < 6 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = decodeScaled(data.getData());
            if (bitmap == null) {
                showErrorToast("图片读取失败");
                return;
            }
            images[requestCode].setImageBitmap(bitmap);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG quality 80 of the scaled bitmap. NO_WRAP keeps line breaks out of the Base64
            // text, and the Base64 alphabet has no commas, so sendPacket can join pictures with
            // commas.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            pics[requestCode] = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // The second row opens once the first is full.
            if (!TextUtil.isEmpty(pics[0]) && !TextUtil.isEmpty(pics[1]) && !TextUtil.isEmpty(pics[2])) {
                // Once shown, the second row stays visible.
                llIvBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picked image scaled down to about 800 px on its longer side, or null when it can't be
     * read.
     */
    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size without allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample while the halved longer side is still at least 800. For 4000 px:
            // 2000 gives 2, 1000 gives 4, 500 stops, so it decodes at 1000 px. A 1500 px image
            // stays at 1 because 750 is below 800.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 800) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure, including a null stream, ends as null, which the caller reports with a
            // toast.
            return null;
        }
    }

    /**
     * A question, its right answer and one wrong answer. An empty question turns the packet back
     * into an ordinary one.
     */
    private void showQuestionDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etQuestion = new EditText(this);
        etQuestion.setHint("问题");
        // The fields start with the saved values, so reopening the dialog edits the current
        // question.
        etQuestion.setText(question);
        final EditText etRight = new EditText(this);
        etRight.setHint("正确答案");
        etRight.setText(rightAnswer);
        final EditText etWrong = new EditText(this);
        etWrong.setHint("错误答案");
        etWrong.setText(wrongAnswer);
        layout.addView(etQuestion);
        layout.addView(etRight);
        layout.addView(etWrong);
        new AlertDialog.Builder(this).setTitle("设置问题答案").setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All three values are stored first and then validated.
                        question = etQuestion.getText().toString().trim();
                        rightAnswer = etRight.getText().toString().trim();
                        wrongAnswer = etWrong.getText().toString().trim();
                        if (TextUtil.isEmpty(question)) {
                            tvSzwtdaText.setText("未设置");
                        } else if (TextUtil.isEmpty(rightAnswer) || TextUtil.isEmpty(wrongAnswer)) {
                            // A question without both answers is dropped, but the typed answers
                            // stay stored and reappear next time.
                            question = "";
                            tvSzwtdaText.setText("未设置");
                            showErrorToast("请填写正确答案和错误答案");
                        } else {
                            tvSzwtdaText.setText(question);
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private void checkAndPay() {
        String num = etHbgsNum.getText().toString().trim();
        String money = etZjeNum.getText().toString().trim();
        // The count must be digits only and not all zeros: "05" passes, while "0", "00", "1.5" and
        // "-3" fail.
        if (TextUtil.isEmpty(num) || !num.matches("\\d+") || num.matches("0+")) {
            showErrorToast("请填写红包个数");
        } else if (TextUtil.isEmpty(money) || !money.matches("\\d+") || money.matches("0+")) {
            showErrorToast("请填写红包金额(整数元)");
        } else if (TextUtil.isEmpty(etContent.getText().toString().trim())) {
            showErrorToast("请填写红包内容");
        } else if (TextUtil.isEmpty(latitude) || TextUtil.isEmpty(longitude)) {
            showErrorToast("获取位置信息失败，请稍后重试");
        } else {
            // A set question wins over share-to-grab: a question gives 2, otherwise the toggle
            // gives 1, otherwise 0.
            category = !TextUtil.isEmpty(question) ? 2 : (shareToGrab ? 1 : 0);
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        passwordDialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // The dialog is closed before the request goes out.
                passwordDialog.dismiss();
                // The password reaches the request only after PasswordUtils.encrypt.
                sendPacket(PasswordUtils.encrypt(password));
            }

            @Override
            public void onForgetPassword() {
                passwordDialog.dismiss();
                // Both the forgot-password and the set-password paths open SetPayPdActivity.
                startActivity2(SetPayPdActivity.class);
            }

            @Override
            public void onSetPassword() {
                passwordDialog.dismiss();
                startActivity2(SetPayPdActivity.class);
            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }
        });
    }

    private void sendPacket(String password) {
        // Joins the filled slots in slot order and skips empty ones, so slots 0 and 3 give "A,B"
        // with no empty entries between them.
        StringBuilder picList = new StringBuilder();
        for (String pic : pics) {
            if (!TextUtil.isEmpty(pic)) {
                picList.append(picList.length() > 0 ? "," : "").append(pic);
            }
        }
        RequestParams params = new RequestParams();
        params.put("category", category);
        // Count and amount are sent as the text that checkAndPay validated.
        params.put("receiveNumber", etHbgsNum.getText().toString().trim());
        params.put("amount", etZjeNum.getText().toString().trim());
        params.put("areaType", areaType);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("address", address);
        params.put("description", etContent.getText().toString().trim());
        // outerUrl is sent even while the link field is hidden, with whatever text that field
        // holds.
        params.put("outerUrl", etOutUrl.getText().toString().trim());
        params.put("question", question);
        // answers puts the right answer first, which is why rightAnswer is sent as index 0.
        params.put("answers", category == 2 ? rightAnswer + "," + wrongAnswer : "");
        params.put("rightAnswer", 0);
        params.put("pics", picList.toString());
        params.put("payType", payType);
        params.put("password", password);
        postRequest(ApiEndpoints.bonusGiveUrl, params, ApiEndpoints.bonusGiveUrl);
        showLoading(this, null);
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.bonusGiveUrl)) {
            if (code == 0) {
                showSuccessToast("红包已发出");
                // RESULT_OK tells the calling screen that a packet was sent.
                setResult(RESULT_OK);
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
