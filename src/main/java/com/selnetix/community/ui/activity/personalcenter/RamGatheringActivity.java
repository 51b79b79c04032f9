/*
 * Takes an amount the user wants to receive, lets them pick a payment route in a dialog, and shows
 * the result as a QR code image. The button reads the amount, and the dialog callbacks set payType
 * and payChannel before any request is built, because later steps read those fields. For the first
 * two dialog choices, createOrder posts one request, onResponse passes the returned order id to
 * requestPayOrder, and the pay link in that second reply becomes the QR content. The third choice
 * never calls the network: requestQrCode serializes a local map, encrypts it and encodes that
 * string. showQrCode writes the image on a worker thread and loads it into ivCode on the UI
 * thread.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.GetOrderEntity;
import com.selnetix.community.model.PayOrderEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.AppUtils;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.zxing.encoding.QrCodeEncoder;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心--我要收款
 */

public class RamGatheringActivity extends BaseActivity {

    /**
     * 收款金额
     */
    String amount = "";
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
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    private String pendingText = "";
    // 支付方式弹窗
    private AlertDialog payTypeDialog = null;

    /**
     * Besides going into the pay request, payType is read by showQrCode to choose the label and
     * file name, and an empty value selects the third label.
     */
    private String payType = ""; // 01-微信、02-支付宝
    /**
     * Both wallet choices set this to "00", and requestPayOrder sends it as p2.
     */
    private String payChannel = "";


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setContentView(R.layout.activity_ram_gathering);
        tvTitle.setText("我要收款");
        bindRechargeClick();

    }

    /**
     * The amount is read again on every tap, so the dialog and later requests use the latest text.
     * When TextUtil.isEmpty(amount) is true, only a toast is shown and no dialog opens.
     */
    private void bindRechargeClick() {
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                amount = edNum.getText().toString().trim();
                if (TextUtil.isEmpty(amount)) {
                    Toast.makeText(getApplicationContext(), "请输入您的收款金额！", Toast.LENGTH_SHORT).show();
                } else {
                    showPayTypeDialog();
                }

            }
        });
    }

    /**
     * The tag PAY_URL + "2023" is what onResponse uses to route the reply to the order-id branch.
     * The order number is generated locally for each call, and the loading spinner stays until
     * onResponse dismisses it.
     */
    private void createOrder() {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2023");
        params.put("p1", FormatUtils.formatDecimalString(amount));
        params.put("p2", "向" + session.getCurrentUser().getUserName() + "支付");
        params.put("p3", "向" + session.getCurrentUser().getUserName() + "支付");
        params.put("orderNo", AppUtils.generateOrderNo());
        postRequest(ApiEndpoints.PAY_URL, params, ApiEndpoints.PAY_URL + "2023");
        showLoading(this, "");
    }

    /**
     * orderNo is the id taken from the 2023 reply, not a new local one, and payType and payChannel
     * must already be set by the dialog callback.
     */
    private void requestPayOrder(String orderNo) {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2022");
        params.put("p1", payType);
        params.put("p2", payChannel);
        params.put("p3", FormatUtils.formatDecimalString(amount));
        params.put("p4", "");
        params.put("p5", "向" + session.getCurrentUser().getUserName() + "支付");
        params.put("p6", "向" + session.getCurrentUser().getUserName() + "支付");
        params.put("p7", "");
        params.put("orderNo", orderNo);
        postRequest(ApiEndpoints.PAY_URL, params, ApiEndpoints.PAY_URL + "2022");
        showLoading(this, "");
    }


    /**
     * Replies are told apart only by their tag. Status 0 continues the chain, status 9 shows
     * params as text, and any other status just closes the spinner.
     */
    @Override
    public void onResponse(int statusCode, JSONObject response, String tag, int seq, Object params) throws JSONException {
        // The spinner is dismissed before any branch, so it closes even for unknown tags or
        // statuses.
        dismissLoading();
        if (tag.equals(ApiEndpoints.PAY_URL + "2022")) {
            if (statusCode == 0) {
                PayOrderEntity payOrderEntity = (PayOrderEntity) JsonParser.parse(response.toString(), PayOrderEntity.class);
                // Only a link that passes TextUtil.isEmpty and is non-empty as a string is turned into a QR
                // code. Otherwise nothing is shown.
                if (!TextUtil.isEmpty(payOrderEntity.getRespbody().getPaylink())) {
                    String payLink = payOrderEntity.getRespbody().getPaylink().toString();
                    if (!payLink.equals("")) {
                        showQrCode(payLink);
                    }
                }
            } else if (statusCode == 9) {
                showErrorToast(params + "");
            }
        } else if (tag.equals(ApiEndpoints.PAY_URL + "2023")) {
            if (statusCode == 0) {
                GetOrderEntity getOrderEntity = (GetOrderEntity) JsonParser.parse(response.toString(), GetOrderEntity.class);
                // An empty order id ends the chain silently, so no pay request is sent and no QR
                // code appears.
                if (!TextUtil.isEmpty(getOrderEntity.getRespbody().getOrderid())) {
                    requestPayOrder(getOrderEntity.getRespbody().getOrderid().toString());
                }
            } else if (statusCode == 9) {
                showErrorToast(params + "");
            }
        }
    }

    private void showPayTypeDialog() {
        // The dialog is kept in a field so each callback can dismiss it. Each callback sets
        // payType before the next step, because both the request and showQrCode read it.
        payTypeDialog = DialogFactory.showQrPayDialog(RamGatheringActivity.this, new DialogCallbacks.QrPayListener() {
            @Override
            public void onWechatPay() {
                payType = "01";
                payChannel = "00";
                payTypeDialog.dismiss();
                createOrder();
            }

            @Override
            public void onAlipayPay() {
                payType = "02";
                payChannel = "00";
                payTypeDialog.dismiss();
                createOrder();
            }

            @Override
            public void onAppQrCode() {
                // An empty payType makes showQrCode pick the third label. payChannel is left as it
                // was, since requestQrCode does not read it.
                payType = "";
                payTypeDialog.dismiss();
                requestQrCode();
            }

            @Override
            public void onCancel() {
                payTypeDialog.dismiss();
            }
        });
    }

    /**
     * 获取二维码
     */
    private void requestQrCode() {
        // Of the user input, only the amount goes in, as p5. The other values come from the
        // session or are fixed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("source", "1");
        map.put("code", "2025");
        map.put("p1", session.getCurrentUser().getUserId() + "");
        String messageJm = "" + session.getCurrentUser().getCuserState();
        map.put("p2", "02");
        map.put("p3", "");
        map.put("p4", "");
        map.put("p5", FormatUtils.formatDecimalString(amount));
        map.put("p6", "");
        map.put("orderNo", AppUtils.generateOrderNo());
        map.put("p7", "向" + session.getCurrentUser().getUserName() + "支付");
        map.put("p8", "向" + session.getCurrentUser().getUserName() + "支付");
        map.put("p9", session.getCurrentUser().getCuserState() + "");
        // The JSON key order follows HashMap iteration, not the order of the put calls above. The
        // encrypted string is passed straight to showQrCode as the QR content.
        com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject(map);
        String journal = jsonObj.toJSONString();
        String appEntity = PasswordUtils.encrypt(journal);
        showQrCode(appEntity);
    }

    /**
     * Only the left area does anything: it closes the screen. A tap on the right area is accepted
     * and ignored.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    /**
     * The label comes from payType, for example "02" gives 支付宝 and the file 支付宝收款码.png in the
     * storage folder, and the same text is used in the tip below.
     */
    private void showQrCode(final String content) {
        String payName = "";
        if (payType.equals("01")) {
            payName = "微信";
        } else if (payType.equals("02")) {
            payName = "支付宝";
        } else  {
            payName = "安居社区";
        }
        String Path = FileUtils.getStoragePath("/AJSQ/img/");
        File nomedir = new File(Path);
        // Creates the folder tree, if missing, before the worker thread writes the PNG into it.
        if (!nomedir.exists()) {
            nomedir.mkdirs();
        }
        final File file = new File(Path, payName + "收款码.png");
        // The 800×800 encoding, with the launcher icon passed in, runs off the UI thread. If
        // createQrImage returns false, the view is not updated and no message is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                boolean createBitmap = QrCodeEncoder.createQrImage(content, 800, 800, bitmap, file.getPath());
                if (createBitmap){
                    // The bitmap is decoded back from the saved file, and both view changes are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ivCode.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                            showSuccessToast("收款码自动保存" + file.getPath());
                        }
                    });
                }
            }
        }).start();
        // The tip is set at once, before the image is ready, so it can appear while ivCode still
        // shows an older code or none.
        tvTs.setText("温馨提示：请您将该二维码截图并用" + payName + "打开扫一扫，继续完成后续支付业务！");
        tvTs.setVisibility(View.VISIBLE);
    }

}
