/*
 * Shows the signed-in user's profile page (name, avatar, real-name badge and three earnings
 * figures) and sends taps on its rows to other screens. On each resume it asks for user info and
 * account money through the base class. Replies come back to onResponse, matched by string tag,
 * and each one updates the shared session user before the views. Screens opened for a result
 * return through onActivityResult keyed by request codes 40, 41, 22 and 33. Depending on the code,
 * it refreshes the name and avatar, redraws earnings, opens payment for a scanned code, or goes to
 * login. The customer-service tap fetches an account and opens a chat with it.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.QRcodeEntity;
import com.selnetix.community.model.ShareAuthirtyEntity;
import com.selnetix.community.ui.activity.business.GwcActivity;
import com.selnetix.community.ui.activity.business.MyOrderListActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.activity.personalcenter.GatheringActivity;
import com.selnetix.community.ui.activity.personalcenter.LifeCircleActivity;
import com.selnetix.community.ui.activity.personalcenter.MineTkListActivity;
import com.selnetix.community.ui.activity.personalcenter.MineWalletActivity;
import com.selnetix.community.ui.activity.personalcenter.MipcaActivityCapture;
import com.selnetix.community.ui.activity.personalcenter.MyCollectionActivity;
import com.selnetix.community.ui.activity.personalcenter.MyRenMai;
import com.selnetix.community.ui.activity.personalcenter.PayActivity;
import com.selnetix.community.ui.activity.personalcenter.PointActivity;
import com.selnetix.community.ui.activity.personalcenter.SettingActivity;
import com.selnetix.community.ui.activity.personalcenter.UserDetailEditActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.utils.StringUtils;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class WdFragment extends BaseFragment {

    /**
     * WdFragment_ViewBinding fills these views from layout_wd and sets them back to null on
     * unbind, so code running after unbind must not touch them.
     */
    @BindView(R.id.tv_rmbsy)        TextView tvRmbsy;
    @BindView(R.id.tv_jbsy)         TextView tvJbsy;
    @BindView(R.id.ll_jrsy)         LinearLayout llJrsy;
    @BindView(R.id.iv_head)         CircleImageView ivHead;
    @BindView(R.id.tv_name)         TextView tvName;
    @BindView(R.id.iv_real)         ImageView ivReal;
    @BindView(R.id.tv_wdqb)         TextView tvWdqb;
    @BindView(R.id.ll_wdqb)         LinearLayout llWdqb;
    @BindView(R.id.tv_yqhy)         TextView tvYqhy;
    @BindView(R.id.ll_yqhy)         LinearLayout llYqhy;
    @BindView(R.id.tv_wysm)         TextView tvWysm;
    @BindView(R.id.ll_wysm)         LinearLayout llWysm;
    @BindView(R.id.tv_wysk)         TextView tvWysk;
    @BindView(R.id.ll_wysk)         LinearLayout llWysk;
    @BindView(R.id.rl_top)          RelativeLayout rlTop;
    @BindView(R.id.tv_grxx)         TextView tvGrxx;
    @BindView(R.id.tv_wdfb)         TextView tvWdfb;
    @BindView(R.id.tv_wdsc)         TextView tvWdsc;
    @BindView(R.id.tv_wddd)         TextView tvWddd;
    @BindView(R.id.tv_wdgwc)        TextView tvWdgwc;
    @BindView(R.id.tv_sz)           TextView tvSz;
    @BindView(R.id.tv_wdhy)         TextView tv_wdhy;
    @BindView(R.id.ll_tgsy)         LinearLayout llTgsy;
    @BindView(R.id.tv_tgsy_text)    TextView tvTgsyText;

    Unbinder unbinder;
    /**
     * Held in a field so the repeat listener can cancel the same instance; each
     * startFlashAnimation call replaces it.
     */
    AlphaAnimation fadeAnimation;
    /**
     * Last user parsed from a user-info reply; the same object is also saved into the session.
     */
    private Cuser cuser;

    @Override
    public int getLayoutId() {
        return R.layout.layout_wd;
    }

    @Override
    public void initView(View view) {
        // Binding must come first because updateEarnings writes straight into the bound text
        // views.
        bindViews(view);
        updateEarnings();
    }

    /**
     * Reads the three figures from the session user's money record; if the session, user or record
     * is null it returns and leaves the texts as they were. A null or empty figure shows "0.00",
     * otherwise the FormatUtils result is shown.
     */
    private void updateEarnings() {
        if (session == null || session.getCurrentUser() == null
                || session.getCurrentUser().getPsrsonInfoMoney() == null) return;

        String earnings = session.getCurrentUser().getPsrsonInfoMoney().getEarnings();
        String sharepoint = session.getCurrentUser().getPsrsonInfoMoney().getSharepoint();
        String expand = session.getCurrentUser().getPsrsonInfoMoney().getExpand();
        if (!TextUtil.isEmpty(earnings)) {
            tvRmbsy.setText(FormatUtils.stripDecimalFromBigDouble(earnings));
        } else
            tvRmbsy.setText("0.00");

        if (!TextUtil.isEmpty(sharepoint)) {
            tvJbsy.setText(FormatUtils.stripDecimalFromBigDouble(sharepoint));
        } else {
            tvJbsy.setText("0.00");
        }

        if (!TextUtil.isEmpty(expand)) {
            tvTgsyText.setText(FormatUtils.stripDecimalFromBigDouble(expand));
        } else {
            tvTgsyText.setText("0.00");
        }

        // Flashes the earnings row every time the figures are redrawn, including after a wallet
        // return or a money reply.
        startFlashAnimation();
    }

    public void startFlashAnimation() {
        // Made visible before animating so the fade is seen even if the row started hidden.
        llJrsy.setVisibility(View.VISIBLE);
        //第一个参数为起始的透明度， 0表示透明  1表示不透明
        //第二个参数为终止的透明度
        fadeAnimation = new AlphaAnimation(1, 0.2f);
        fadeAnimation.setDuration(2000);//设置动画持续时间
        fadeAnimation.setFillAfter(true);//保持动画结束时状态
        //Animation.REVERSE 反向执行
        fadeAnimation.setRepeatMode(Animation.REVERSE);
        fadeAnimation.setRepeatCount(Animation.INFINITE);
        llJrsy.startAnimation(fadeAnimation);
        // The listener is attached after startAnimation, which still works because the first
        // repeat event comes only after 2000 ms.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //首次重复时停止动画
                WdFragment.this.fadeAnimation.cancel();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 40 comes back from UserDetailEditActivity and PointActivity; either RESULT_OK or
        // any returned intent triggers a name and avatar refresh from the session.
        if (requestCode == 40) {
            if (resultCode == Activity.RESULT_OK || intent != null) {
                refreshUserInfo();
            }
        } else if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity3(LoginActivity.class);
                getActivity().finish();
            }
        } else if (requestCode == 22) {//扫描支付码
            if (resultCode == Activity.RESULT_OK) {
                // The scanner's "result" extra is passed through PasswordUtils.decrypt, and a null
                // or empty outcome only shows a retry toast.
                String scanResult = PasswordUtils.decrypt(intent.getExtras().getString("result"));
                if (TextUtil.isEmpty(scanResult)) {
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_SHORT).show();
                } else {

                    // The decrypted text is parsed as a QRcodeEntity and handed whole to
                    // PayActivity as an extra.
                    QRcodeEntity qRcodeEntity = (QRcodeEntity) JsonParser.parse(scanResult.toString(), QRcodeEntity.class);
                    Intent intentt = new Intent();
                    intentt.setClass(getActivity(), PayActivity.class);
                    intentt.putExtra("QRcodeEntity", qRcodeEntity);
                    startActivity(intentt);
                }
            }
        } else if (requestCode == 41) {
            // For the wallet, only a result code of 41 (not RESULT_OK) redraws earnings, and it
            // uses the session's stored record without a new request.
            if (resultCode == 41) {
                updateEarnings();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is requested without a session user, because the user id is part of the query.
        if (session == null || session.getCurrentUser() == null) {
            return;
        }
        // The tag is the bare URL without the query string, so onResponse can match it with
        // equals.
        onMessage2(ApiEndpoints.userInfoV2Url + "?userId=" + session.getCurrentUser().getUserId(), ApiEndpoints.userInfoV2Url);
        // Shows the cached name and avatar at once, before the fresh reply replaces them.
        refreshUserInfo();
        requestAccountMoney();
    }

    //请求钱包金额
    private void requestAccountMoney() {
        // The values "1" and "2012" are sent as they are; the tag appends "2012" to the shared
        // payment URL so this reply is told apart in onResponse.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2012");
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2012");
    }

    @Override
    public void onResponse(int code, JSONObject content, String tag, int requestCode,
                           Object caseTag) throws JSONException {
        // Runs for every reply, which closes the dialog opened by requestCustomerService.
        dismissLoading();
        //判断fragment是否存在
        if (!isAdded()) {
            return;
        }
        if (tag.equals(ApiEndpoints.userInfoV2Url)) {
            if (code == 0) {
                // The parsed user replaces the session user before the views are refreshed from
                // the session.
                cuser = JsonUtils.parseObject(content, Cuser.class);
                session.saveUser(cuser);
                if (session.getCurrentUser() != null) {
                    refreshUserInfo();
                }
                // An isAuthName of 1 shows the verified badge; any other value, or no session
                // user, shows the unverified one.
                if (session.getCurrentUser() != null
                        && session.getCurrentUser().getIsAuthName() == 1) {
                    ivReal.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.yishiming_icon));
                } else {
                    ivReal.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.weishiming_icon));
                }
            } else {
                handleResponseError(code, content);
            }
        } else if (tag.equals(ApiEndpoints.grantByUserIdUrl)) {
            // The member check opens MyRenMai only when the entity's data flag is true; a non-zero
            // code is ignored with no message.
            if (code == 0) {
                ShareAuthirtyEntity shareAuthirtyEntity = (ShareAuthirtyEntity) JsonParser.parse(content.toString(), ShareAuthirtyEntity.class);
                if (shareAuthirtyEntity != null && shareAuthirtyEntity.isData()) {

                    startActivity(new Intent(getActivity(), MyRenMai.class));
                } else {
                    showErrorToast("请先成为会员!");
                }

            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2012")) {
            if (code == 0) {
                MineMoneyEntity money = (MineMoneyEntity) JsonParser.parse(content.toString(), MineMoneyEntity.class);
                if (money != null) {
                    if (money.getRespbody().getAccountinfo() != null) {
                        // This local shadows the cuser field; the money record is stored on the
                        // session user and saved before updateEarnings, which reads it back from
                        // the session.
                        Cuser cuser = session.getCurrentUser();
                        if (cuser != null) {
                            cuser.setPsrsonInfoMoney(money.getRespbody().getAccountinfo());
                            session.saveUser(cuser);
                        }
                       // Called even when there is no session user; in that case updateEarnings
                       // hits its guard and changes nothing.
                       updateEarnings();
                    }
                }
            }
        } else if (tag.equals(ApiEndpoints.airlinesInfoUrl)) {
            if (code == 0) {
                // The returned account's user id, as a string, becomes the chat identity; its
                // avatar and name are stored as an EaseUser contact.
                Cuser cust = JsonUtils.parseObject(content, Cuser.class);
                String currentUserName = String.valueOf(cust.getUserId());
                EaseUser easeUser = new EaseUser(currentUserName);
                easeUser.setAvatar(cust.getLavatar());
                easeUser.setNickname(cust.getUserName());

                // The contact list is loaded before the new contact is saved, and then the contact
                // is read back to get the nick passed to the chat.
                ChatHelper.getInstance().loadContactList();
                ChatHelper.getInstance().saveContact(easeUser);
                EaseUser easeuser = EaseUserUtils.getUserInfo(currentUserName);
                String nick = easeuser.getNick();
                // The session's PersonInfoEntity travels with the chat intent as "mineinfo".
                PersonInfoEntity infoDate = session.getPersonInfo();
                Intent intent = new Intent(getActivity(), ChatActivity.class).
                        putExtra("userId", currentUserName).putExtra("nick", nick).
                        putExtra("mineinfo", infoDate);
                startActivity(intent);
            } else {
                handleResponseError(code, content);
            }
        }
    }
    /**
     * Requires a non-null session user; callers reach it only after onResume's guard, a return
     * from code 40 or a user-info reply that left a session user.
     */
    private void refreshUserInfo() {
        tvName.setText(StringUtils.formatUserName(session.getCurrentUser().getUserName()));
        imageLoader.displayImage(ivHead, session.getCurrentUser().getLavatar());
    }

    /**
     * All 14 listed ids route here from the binding class. Request codes: 40 for the avatar,
     * personal-info and points rows; 41 for the wallet; 22 for the scanner; 33 for settings.
     */
    @OnClick({R.id.iv_head, R.id.ll_wdqb, R.id.ll_yqhy, R.id.ll_wysm, R.id.ll_wysk, R.id.tv_grxx,
             R.id.tv_wdfb, R.id.tv_wdsc, R.id.tv_wddd, R.id.tv_wdgwc, R.id.tv_sz, R.id.tv_wdhy,
            R.id.ll_tgsy,R.id.tv_my_service})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_head:
                //进入到个人信息修改
                startActivityForResult(new Intent(getActivity(), UserDetailEditActivity.class), 40);
                break;
            case R.id.ll_wdqb:
                //我的钱包
                startActivityForResult(new Intent(getActivity(), MineWalletActivity.class), 41);
                break;
            case R.id.ll_yqhy:
                //邀请会员
                startActivity(new Intent(getActivity(), MyRenMai.class));
                break;
            case R.id.ll_wysm:
                //扫码
                intent = new Intent();
                intent.setClass(getActivity(), MipcaActivityCapture.class);
                // CLEAR_TOP removes any activities above an existing scanner instance in the task
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 22);
                break;
            case R.id.ll_wysk:
                //我要收款
                ActivityNavigator.startActivity((Context) getActivity(), GatheringActivity.class);
                break;
            case R.id.tv_grxx:
                //个人信息
                startActivityForResult(new Intent(getActivity(), UserDetailEditActivity.class), 40);
                break;
            case R.id.tv_wdfb:
                //我的发布
                ActivityNavigator.startActivity((Context) getActivity(), LifeCircleActivity.class);
                break;
            case R.id.tv_wdsc:
                //我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.tv_wddd:
                //我的订单
                ActivityNavigator.startActivity((Context) getActivity(), MyOrderListActivity.class);
                break;
            case R.id.tv_wdgwc:
                //我的购物车
                ActivityNavigator.startActivity((Context) getActivity(), GwcActivity.class);
                break;
            case R.id.tv_sz:
                //设置
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 33);
                break;
            case R.id.tv_wdhy:
                //我的积分
                startActivityForResult(new Intent(getActivity(), PointActivity.class),40);
                break;
            case R.id.ll_tgsy:
                // Uses the base-class launcher rather than a plain startActivity.
                startActivity3(MineTkListActivity.class);
                break;
            case R.id.tv_my_service:
                requestCustomerService();
                break;

        }
    }

    //请求客服
    private void requestCustomerService() {
        // The URL serves as both address and reply tag; the loading dialog stays up until
        // onResponse calls dismissLoading.
        onMessage2(ApiEndpoints.airlinesInfoUrl,ApiEndpoints.airlinesInfoUrl);
        showLoading(getActivity(),getString(R.string.load_airlines));
    }
}
