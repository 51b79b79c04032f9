/*
 * Lets the user type a price and return it to the calling screen. A text watcher keeps the trimmed
 * text in `price` and enables the confirm button only while the field isn't blank. Confirm sends
 * the price back as extra "price", formatted to two decimal places, with `RESULT_OK`. Back closes
 * the screen without setting a result.
 */
package com.selnetix.community.ui.activity.service.miniparttime;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.FormatUtils;

public class MiniPartTimePriceActivity extends BaseActivity {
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
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * Last trimmed field text, updated on every edit; it stays null until the first change.
     */
    private String price;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_second_hand_price);
        tvTitle.setText("价格");
        tvRight.setText("确定");
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the trimmed length is exactly 7, so it appears once as
                // the seventh character is typed.
                if(etPrice.getText().toString().trim().length() == 7){
                    Toast.makeText(MiniPartTimePriceActivity.this, "物品价格应该在7位之内", Toast.LENGTH_SHORT).show();
                }
                price = etPrice.getText().toString().trim();
                updateConfirmState();
            }
        });
        // Sets the initial button state before any typing, so an empty field starts with confirm
        // disabled.
        updateConfirmState();
    }

    private void updateConfirmState() {
        // Confirm is enabled only when `FileUtils.isTextBlank` reports the field as not blank.
        boolean enable = !FileUtils.isTextBlank(etPrice);
        setConfirmEnabled(enable);
    }

    private void setConfirmEnabled(boolean enable) {
        // Does nothing if the right title area isn't bound.
        if (rightLL != null) {
            if (enable) {
                rightLL.setEnabled(true);
            } else {
                rightLL.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                hideKeyboard();
                finish();
                break;
            case R.id.right_LL:
                hideKeyboard();
                Intent intent = new Intent();
                // The stored price is passed through `formatTwoDecimalPlaces` before it is
                // returned.
                intent.putExtra("price", FormatUtils.formatTwoDecimalPlaces(price));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
