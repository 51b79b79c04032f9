/*
 * Builds the logged-in user's receive code each time the page opens. A map of fixed values and
 * user-derived fields is turned into JSON with fastjson and encrypted with PasswordUtils. The
 * result is drawn as a 600×600 QR image into a cache file, which is then decoded into ivCode. With
 * no user, only the title and button text are set and the page shows no code. Clicks go through
 * onViewClicked: back finishes, and the set-amount text opens RamGatheringActivity.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.zxing.encoding.QrCodeEncoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 我要收款: the user's receive code. Another user scans it in the "me" tab, which decrypts it
 * into a QRcodeEntity and opens PayActivity; with no amount in the code the payer types one.
 * "设置金额" opens RamGatheringActivity for a code with a fixed amount.
 */
public class GatheringActivity extends BaseActivity {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_set_amount)
    TextView tvSetAmount;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_gathering);
        tvTitle.setText("我要收款");
        tvSetAmount.setText("设置金额");
        // The logged-out case returns after a toast but leaves the page open, so the name line and
        // the code stay empty.
        Cuser cuser = getCurrentUser();
        if (cuser == null) {
            showErrorToast("请先登录");
            return;
        }
        // The label uses the user name as it is; string concatenation turns a null name into the
        // text "null".
        tvName.setText("向" + cuser.getUserName() + "付款");
        // The same fields RamGatheringActivity encodes, without amount and order number.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("source", "1");
        map.put("code", "2025");
        // Concatenating with "" turns the user ID into text; a null ID becomes the text "null"
        // rather than throwing.
        map.put("p1", cuser.getUserId() + "");
        map.put("p2", "02");
        map.put("p5", "");
        map.put("orderNo", "");
        map.put("p7", "向" + cuser.getUserName() + "支付");
        map.put("p8", "向" + cuser.getUserName() + "支付");
        map.put("p9", cuser.getCuserState() + "");
        // The QR carries the encrypted string, not the plain JSON, so a scanner must decrypt it
        // with the same scheme before it can read any field.
        String content = PasswordUtils.encrypt(new com.alibaba.fastjson.JSONObject(map).toJSONString());
        // A single fixed file in the cache directory, overwritten each time the page opens.
        File file = new File(getCacheDir(), "gathering.png");
        // createQrImage reports whether it wrote the file. On false nothing is decoded, and ivCode
        // keeps its layout image.
        if (QrCodeEncoder.createQrImage(content, 600, 600, null, file.getPath())) {
            ivCode.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    /**
     * Back finishes, the right container does nothing, and set amount pushes RamGatheringActivity
     * on top, so returning from it comes back to this code.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_set_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_set_amount:
                startActivity2(RamGatheringActivity.class);
                break;
        }
    }
}
