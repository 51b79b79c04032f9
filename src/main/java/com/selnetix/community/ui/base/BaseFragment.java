/*
 * Abstract base fragment in which onCreateView first fetches the session, creates a NetworkImpl
 * for the host activity and this fragment, and obtains the LocalStore. It then inflates the layout
 * chosen by getLayoutId and hands the result to initView. The request helpers and error handling
 * mirror BaseActivity. Cached values are read from LocalStore by key through getCode2 and
 * getLocalJson. Toasts are shown on whichever activity ActivityTracker reports as current, not
 * necessarily the fragment's host.
 */
package com.selnetix.community.ui.base;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selnetix.community.R;
import com.selnetix.community.data.local.cache.store.LocalStore;
import com.selnetix.community.httpUtils.NetworkImpl;
import com.selnetix.community.httpUtils.ResponseListener;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.JsonUtils;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment implements ResponseListener {

    private Dialog loadingDialog;
    public LocalStore localStore;
    protected NetworkImpl networkImpl;
    protected AppContext session = null;
    public DisplayUtils imageLoader = new DisplayUtils();

    /**
     * onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These three fields are set on every onCreateView, before createContentView and initView,
        // so code called from initView can use them; before the first onCreateView they are null.
        session = AppContext.getInstance();
        networkImpl=new NetworkImpl(getActivity(),this);
        localStore = LocalStore.getInstance(getActivity());
        View contentView = createContentView(inflater, container, savedInstanceState);
        initView(contentView);
        return contentView;
    }

    /**
     * createContentView
     */
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 produces no view, so initView then receives null and onCreateView
        // returns null.
        if (layoutId == 0) {
            return null;
        }
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework.
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * 显示加载框
     *
     * @param context
     * @param message
     */
    public void showLoading(Context context, String message) {
        // A null context returns without a dialog, and an empty message falls back to the loading
        // string resource. Exceptions while showing the dialog are swallowed, leaving the previous
        // dialog reference in place.
        if (context == null) {
            return;
        }
        try {
            if (TextUtil.isEmpty(message)) {
                loadingDialog = DialogFactory.showLoadingDialog(context,
                        getResources().getString(R.string.loading));
            } else {
                loadingDialog = DialogFactory.showLoadingDialog(context, message);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {

        // Unlike BaseActivity, there is no finishing check here; any showing dialog is dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogFactory.dismissSafely(loadingDialog);
        }
    }

    /**
     * initView
     */
    public abstract void initView(View view);

    protected void bindViews(View view) {
        // Meant to be called from initView with the inflated root, because ButterKnife looks up
        // the fragment's annotated views inside that view.
        ButterKnife.bind(this, view);
    }

    /*  不带参 */
    public void startActivity3(Class<?> clazz) {
        Intent intent2 = new Intent();
        intent2.setClass(getActivity(), clazz);
        startActivity(intent2);
    }

    /* 带参 */
    public void startActivityWithExtras(Class<?> clazz, Bundle boundle) {
        Intent intent2 = new Intent(getActivity(), clazz);
        startActivity(intent2.putExtras(boundle));
    }
    /**
     * 获取布局文件ID
     *
     * @return 布局ID
     */
    public abstract int getLayoutId();

    protected DisplayUtils getImageLoader() {
        return imageLoader;
    }



    /**
     * 获取用户登录的相关信息
     *
     * @return
     */
    public String getUserId2() {
        if (session != null) {
            if (session.getCurrentUser() != null) {
                // The id is turned into text by concatenation, so an id of 42 becomes "42". The
                // method returns "" only when there is no session or no current user.
                String userID=session.getCurrentUser().getUserId()+"";
                if (!TextUtil.isEmpty(userID))
                    return userID;
            }
        }
        return "";
    }
    protected Cuser getUser() {
        if (session != null)
            if (session.getCurrentUser() != null)
                return session.getCurrentUser();
        return null;
    }
    public int getCode2(String tag2) {
        // Reads the key tag2 plus "code", so a tag2 of "home" reads "homecode", and parses the
        // stored value as an int. It returns 0 when nothing is stored, and throws
        // NumberFormatException if the stored text is not a number.
        if (!TextUtil.isEmpty(localStore.getString(tag2 + "code"))) {
            return Integer.parseInt(localStore.getString(tag2 + "code"));
        }
        return 0;
    }
    public JSONObject getLocalJson(String url) {
        // Falls back to an empty JSONObject when nothing is cached under url, so callers get an
        // object instead of null.
        JSONObject json = localStore.getJson(url);
        if (json == null) {
            try {
                json = new JSONObject("{}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
    @Override
    public void onResponse(int serviceCode, JSONObject json, String tag2, int code, Object params) throws JSONException {
    }

    protected void postRequestWithCode(String url, Object params, String tag, int code, Object params2) {
        networkImpl.sendRequest(url, params, tag, code, params2, NetworkImpl.Request.Post);
    }

    protected void postRequest(String url, Object params, String tag) {
        networkImpl.sendRequest(url, params, tag, -1, null, NetworkImpl.Request.Post);
    }

    @Override
    public void onMessage2(String url, String tag) {
        networkImpl.sendRequest(url, (Object) null, tag, -1, (Object) null, NetworkImpl.Request.Get);
    }
    protected void handleResponseError(int serviceCode, JSONObject json) {
        // Same rules as BaseActivity's version, but with a longer network-failure message for
        // serviceCode -1.
        if (-1 == serviceCode) {
            BaseFragment.this.showErrorToast("连接服务器失败，请检查网络或稍后重试");
        } else {
            if (json != null) {
                String error = JsonUtils.getMessage(json) + "";
                if (JsonUtils.getMessage(json) == null || TextUtil.isEmpty(error))
                    return;
                BaseFragment.this.showErrorToast(error);
            }
        }
    }

    public void showErrorToast(String msg) {
        // Uses the tracker's current activity as the toast context; when there is none, the toast
        // is skipped.
        if (ActivityTracker.getInstance().getCurrentActivity() == null)
            return;
        es.dmoral.toasty.Toasty.custom(
                ActivityTracker.getInstance().getCurrentActivity(),
                msg,
                getResources().getDrawable(R.drawable.ic_error_outline_white_48dp),
                getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color),
                true,
                true
        ).show();
    }

    public void showSuccessToast(String msg) {
        // Same current-activity rule as showErrorToast, shown with the check-mark icon instead of
        // the error icon.
        if (ActivityTracker.getInstance().getCurrentActivity() == null)
            return;
        es.dmoral.toasty.Toasty.custom(
                ActivityTracker.getInstance().getCurrentActivity(),
                msg,
                getResources().getDrawable(R.drawable.ic_check_white_48dp),
                getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color),
                true,
                true
        ).show();
    }

}
