/*
 * Collects a payment channel, one of the user's credit cards and an amount, then posts them to
 * paymentBase and opens the returned pay link in WebViewActivity. The channel has to come first:
 * the card picker gets it as the "type" extra, tapping the card row without a channel only shows a
 * toast, and choosing a new channel clears the card. Picker results come back through
 * onActivityResult into channelType and card. submit() checks both before building the request.
 * onResponse recognises the reply by the endpoint-plus-"2044" tag.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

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

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.model.WiththecardEntity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.tongtai.SelectJyTypeActivity;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷收款: takes money from one of the user's credit cards into the wallet through a payment
 * channel. The channel comes from SelectJyTypeActivity (1236), the card from
 * MineBankXykCardActivity (30); paymentBase 2044 answers with the bank's page (paylink), shown
 * like the card binding page. The right button lists the transactions.
 */
public class WiththecardActivity extends BaseActivity {

    /**
     * Request code for the channel picker; onActivityResult also expects the picker to finish with
     * result code 1236, so both numbers must match.
     */
    private static final int SELECT_TYPE = 1236;
    /**
     * Request code for the card picker; the picker has to set result code 30, which
     * onActivityResult compares literally.
     */
    private static final int SELECT_CARD = 30;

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Channel id taken from the picker's "type" extra; empty means no channel yet, which blocks
     * both the card picker and submit().
     */
    private String channelType = "";
    /**
     * Selected card, null until one is picked and set back to null whenever the channel changes.
     */
    private MineBankListEntity.RespbodyBean.CardlistBean card;

    /**
     * Sets the layout, then the fixed texts; the card placeholder set here is the same text
     * onActivityResult restores when the channel changes.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_withthecard);
        tvTitle.setText("快捷收款");
        tvRight.setText("交易记录");
        tvRight.setVisibility(View.VISIBLE);
        tvType.setText("请选择通道");
        tvCard.setText("请选择信用卡");
        etMoney.setHint("收款金额(元)");
        tvRule.setText("交易规则");
        tvSubmit.setText("确认收款");
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_type, R.id.tv_card, R.id.tv_rule, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                startActivity2(WCjyActivity.class);
                break;
            case R.id.tv_type:
                startActivityForResult(new Intent(this, SelectJyTypeActivity.class), SELECT_TYPE);
                break;
            case R.id.tv_card:
                // The card picker receives the channel as its "type" extra, so without a channel
                // the click stops at a toast.
                if (TextUtil.isEmpty(channelType)) {
                    showErrorToast("请先选择通道");
                } else {
                    Intent intent = new Intent(this, MineBankXykCardActivity.class);
                    intent.putExtra("type", channelType);
                    intent.putExtra("Select", "Select");
                    startActivityForResult(intent, SELECT_CARD);
                }
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 17));
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code and result code must both match; a cancelled picker returns a different
        // result code and leaves channel and card as they were.
        if (requestCode == SELECT_TYPE && resultCode == 1236 && data != null) {
            channelType = data.getStringExtra("type");
            tvType.setText(data.getStringExtra("title"));
            // A card belongs to one channel.
            card = null;
            tvCard.setText("请选择信用卡");
        } else if (requestCode == SELECT_CARD && resultCode == 30 && data != null) {
            card = (MineBankListEntity.RespbodyBean.CardlistBean) data.getSerializableExtra("BankData");
            // Shows the bank name plus the last four characters of accno: "123456789" gives
            // "(6789)", a value of four or fewer characters is shown whole, and a null accno gives
            // "()".
            String accno = card.getAccno() == null ? "" : card.getAccno();
            tvCard.setText(card.getBankname() + "(" + (accno.length() > 4 ? accno.substring(accno.length() - 4) : accno) + ")");
        }
    }

    private void submit() {
        // Checks run in the order channel, card, amount, and only the first failing one is
        // reported.
        String money = etMoney.getText().toString().trim();
        if (TextUtil.isEmpty(channelType)) {
            showErrorToast("请先选择通道");
        } else if (card == null) {
            showErrorToast("请选择信用卡");
        } else if (TextUtil.isEmpty(money) || isInvalidAmount(money)) {
            showErrorToast("请输入收款金额");
        } else {
            RequestParams params = new RequestParams();
            params.put("source", "1");
            params.put("code", "2044");
            params.put("p1", money);
            params.put("p2", channelType);
            params.put("account", "" + card.getAccno());
            // The tag appends "2044" to the endpoint so onResponse can tell this reply apart; the
            // loading dialog shown next is dismissed in onResponse.
            postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2044");
            showLoading(this, null);
        }
    }

    /**
     * True for text that is not a number, or is zero or negative: "abc" and "0" are invalid,
     * "0.01" is valid. Double.parseDouble also accepts forms like "1e3", which pass as 1000.
     */
    private static boolean isInvalidAmount(String money) {
        try {
            return Double.parseDouble(money) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Loading is dismissed for every reply before the tag is checked.
        dismissLoading();
        if (tag.equals(ApiEndpoints.paymentBase + "2044")) {
            // A code-0 reply whose body has no paylink opens nothing and shows no message.
            if (code == 0) {
                WiththecardEntity entity = (WiththecardEntity) JsonParser.parse(json.toString(), WiththecardEntity.class);
                if (entity != null && entity.getRespbody() != null && !TextUtil.isEmpty(entity.getRespbody().getPaylink())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("type", 15);
                    intent.putExtra("tid", entity.getRespbody().getPaylink());
                    startActivity(intent);
                }
            } else if (code == 9) {
                // For code 9 the toast shows whatever extra holds, turned into text.
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
