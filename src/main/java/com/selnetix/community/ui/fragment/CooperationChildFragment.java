/*
 * Checks a contact name, phone and cooperation text, then posts them to the cooperation endpoint.
 * The type integer is stored in the arguments bundle by newInstance and read back in initView
 * after the views are bound. The submit click builds the request and opens a loading dialog.
 * onResponse picks out the reply by its endpoint tag and then reports the outcome.
 */
package com.selnetix.community.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseFragment;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One cooperation tab: an application form (name, phone, content) sent with the tab index as
 * "type".
 */
public class CooperationChildFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int type;

    public static CooperationChildFragment newInstance(int type) {
        CooperationChildFragment fragment = new CooperationChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation_child;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        // Falls back to 0 when the arguments carry no "type" key.
        type = getArguments().getInt("type", 0);
        etName.setHint("联系人");
        etPhone.setHint("手机号码");
        etContent.setHint("合作内容");
        tvSubmit.setText("提交");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Phone is not tested for emptiness here, because the length test below already rejects an
        // empty phone (0 is not 11).
        if (TextUtil.isEmpty(name) || TextUtil.isEmpty(content)) {
            showErrorToast("请填写联系人和合作内容");
            return;
        }
        // Only the length is checked, after trimming, so inner spaces count toward the 11
        // characters.
        if (phone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("name", name);
        params.put("phone", phone);
        params.put("content", content);
        // The URL doubles as the request tag so onResponse can tell this reply apart from the
        // fragment's other requests.
        postRequest(ApiEndpoints.cooperationUrl, params, ApiEndpoints.cooperationUrl);
        showLoading(getActivity(), null);
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        // Replies with any other tag are ignored, though the loading dialog above has already been
        // dismissed.
        if (tag.equals(ApiEndpoints.cooperationUrl)) {
            if (code == 0) {
                // Only the content is cleared on success, so name and phone stay filled for
                // another submission.
                etContent.setText("");
                showSuccessToast("提交成功");
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
