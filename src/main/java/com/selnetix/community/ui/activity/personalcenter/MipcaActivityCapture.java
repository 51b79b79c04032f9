/*
 * Confirm reads the trimmed text and, when it is non-empty, finishes with it as the result. Blank
 * input gets a toast and keeps the page open. Back finishes without setting a result, so the
 * caller sees Activity.RESULT_CANCELED and no data.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 扫一扫. The camera is a device, so this stands in for the scanner: the code's text is typed or
 * pasted, and confirming hands it back as the scanner would, RESULT_OK with extra "result".
 */
public class MipcaActivityCapture extends BaseActivity {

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
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout has to be set before the label calls below touch the bound views.
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_capture);
        tvTitle.setText("扫一扫");
        etResult.setHint("粘贴或输入二维码内容");
        tvConfirm.setText("确定");
    }

    /**
     * The right title-bar container is bound but does nothing on this page.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_confirm:
                // Trimming means outer whitespace never reaches the caller, and input made only of
                // spaces is rejected as empty.
                String result = etResult.getText().toString().trim();
                if (TextUtil.isEmpty(result)) {
                    showErrorToast("请输入二维码内容");
                    // Returns without a result, so the user can fix the input and try again.
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Callers read the content under the key "result"; renaming it breaks them.
                bundle.putString("result", result);
                intent.putExtras(bundle);
                // The result is set before finish() so it is delivered to the activity that
                // started this one for a result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
