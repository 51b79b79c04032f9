/*
 * Sends a friend request. The send button posts the other user's id with the trimmed verification
 * text while a loading dialog shows, and a reply with code 0 closes the screen with RESULT_OK.
 */
package com.selnetix.community.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加好友：发送好友申请和验证信息。Extra "userId" (String). Returns RESULT_OK once the request
 * is sent, so the profile shows "等待验证".
 */
public class UserAddFriendActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_user_add_friend);
        tvTitle.setText("好友验证");
        tvRight.setText("发送");
        etContent.setHint("请输入验证信息");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                RequestParams params = new RequestParams();
                // The id is passed through unchanged from the launching intent's "userId" extra.
                params.put("friendId", getIntent().getStringExtra("userId"));
                // A remark that is empty after trimming is still sent; no length or content check
                // is made.
                params.put("remark", etContent.getText().toString().trim());
                // The URL doubles as the request tag that onResponse compares to route the reply.
                postRequest(ApiEndpoints.friendAddUrl, params, ApiEndpoints.friendAddUrl);
                showLoading(this, "发送中...");
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        // The dialog is dismissed for every reply, before the tag is looked at.
        dismissLoading();
        if (tag.equals(ApiEndpoints.friendAddUrl)) {
            if (code == 0) {
                showSuccessToast("发送成功");
                setResult(RESULT_OK);
                finish();
            } else {
                // Any nonzero code goes to the base class handler with the raw JSON, and the
                // screen stays open.
                handleResponseError(code, json);
            }
        }
    }
}
