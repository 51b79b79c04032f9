/*
 * Settings screen that shows and toggles the message and voice notification switches stored in the
 * session, opens the password-change and about pages, checks the server for a newer version and
 * starts a download service, and logs the user out. Clicks arrive through onViewClicked, and
 * server replies arrive through onResponse, keyed by the endpoint tag. Logout runs as a chain: the
 * confirm dialog revokes the SHARE_MEDIA.WEIXIN authorization through UMShareAPI, then
 * authListener.onComplete calls logout(), which clears local account state and signs out of the
 * chat service via logoutEaseMob. logoutDialog is shared across that chain, so logout() relies on
 * the confirm dialog having been created first.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.VersionParams;
import com.hyphenate.EMCallBack;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.UpdataEntity;
import com.selnetix.community.ui.activity.login.ForgetPwOneActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.easeuichat.DemoModel;
import com.selnetix.community.ui.utils.CustomVersionDialogActivity;
import com.selnetix.community.ui.utils.DemoService;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.AccountManager;
import com.selnetix.community.ui.utils.AppUtils;
import com.selnetix.community.ui.utils.DraftUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {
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

	@BindView(R.id.ll_newmessage)
	LinearLayout llNewmessage;

	@BindView(R.id.ll_modifypwd)
	LinearLayout llModifypwd;
	@BindView(R.id.ll_updata)
	LinearLayout llUpdata;
	@BindView(R.id.ll_aboutus)
	LinearLayout llAboutus;
	@BindView(R.id.loginOut)
	Button loginOut;
	@BindView(R.id.iv_message)
	ImageView ivMessage;
	@BindView(R.id.iv_voice)
	ImageView ivVoice;



	private boolean isChecking = false;

	/**
	 * Request code for the password-change screen; onActivityResult matches it and closes this
	 * screen with RESULT_OK once that flow returns RESULT_OK.
	 */
	private int requestCodePassword = 99;
	/**
	 * Assigned only when the logout button is clicked; logout() and the chat sign-out success path
	 * both dismiss it, so it is null until the confirm dialog has been built.
	 */
	private AlertDialog logoutDialog;
	/**
	 * Replaced by each version-check reply; it starts as an empty instance, and onResponse still
	 * checks the parsed result for null.
	 */
	private UpdataEntity updateEntity = new UpdataEntity();

	private SharedPreferences.Editor preferencesEditor;
	private SharedPreferences preferences;
	/**
	 * Cached copies of the session's notification flags; they are re-read from session before each
	 * use, so session stays the source of truth.
	 */
	private boolean messageNotifyOn = true;
	private boolean voiceNotifyOn = true;

	/**
	 * Receives the result of revoking the WEIXIN authorization started from the logout confirm
	 * dialog; only success continues to the local logout, an error shows the message, and start
	 * and cancel do nothing.
	 */
	UMAuthListener authListener = new UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			logout();
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			showErrorToast("失败：" + throwable.getMessage());
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
		}
	};

	/**
	 * Inflates the layout, titles the page and draws both switch icons from the session's stored
	 * flags.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		setContentView(R.layout.activity_setting);
		tvTitle.setText("设置");
		refreshSwitches();
	}

	/**
	 * Maps each stored flag to an icon: true shows selete_button and false shows selete_offbutton.
	 * Only the icons change here; the flags are not written back.
	 */
	private void refreshSwitches() {
		messageNotifyOn = session.isMessageNotifyEnabled();
		if (messageNotifyOn == true) {
			ivMessage.setImageDrawable(getResources().getDrawable(R.drawable.selete_button));
		} else {
			ivMessage.setImageDrawable(getResources().getDrawable(R.drawable.selete_offbutton));
		}
		voiceNotifyOn = session.isVoiceNotifyEnabled();
		if (voiceNotifyOn == true) {
			ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.selete_button));
		} else {
			ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.selete_offbutton));
		}
	}

	/**
	 * Dispatches on tag, the endpoint URL passed when the request was posted; statusCode 0 means
	 * success and any other code goes to handleResponseError. Loading is dismissed first for every
	 * reply, including tags this screen does not handle.
	 */
	@Override
	public void onResponse(int statusCode, JSONObject response, String tag, int requestType, Object arg) throws
			JSONException {
		dismissLoading();
		if (tag.equals(ApiEndpoints.logoutUrl)) {
			if (statusCode == 0) {
				// On a successful logout reply, local drafts are cleared and RESULT_OK is set, so
				// the caller gets that result when this screen finishes.
				DraftUtils.clearDrafts( SettingActivity.this );
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);

			} else {
				handleResponseError(statusCode, response);
			}
		} else if (tag.equals(ApiEndpoints.versionUrl)) {   //版本更新
			if (statusCode == 0) {
				// The whole response is parsed into UpdataEntity; its data part carries
				// isMustUpdate, vCode, vUrl and desc, all used below.
				updateEntity = (UpdataEntity) JsonParser.parse(response.toString(), UpdataEntity.class);

				if (updateEntity == null || updateEntity.getData() == null
						|| updateEntity.getData().getIsMustUpdate() != 0) { //强制更新或者未更新
					showSuccessToast("已是最新版本!");
				} else {
					// AppUtils.hasNewVersion compares the server's vCode with the installed app; a
					// download starts only when it reports true, and otherwise the same up-to-date
					// toast as above is shown.
					if (AppUtils.hasNewVersion(SettingActivity.this,updateEntity.getData()
							.getVCode())) {
						// The APK is downloaded into the /LLHX/apk/ folder that
						// FileUtils.getStoragePath resolves.
						String fileN = FileUtils.getStoragePath("/LLHX/apk/");
						VersionParams versionParams = new VersionParams().setDownloadAPKPath(fileN).setRequestUrl("http://www.baidu.com");
						// CustomVersionDialogActivity takes its settings from static fields, so
						// they are set here before the service starts and stay set for any later
						// use of that class.
						CustomVersionDialogActivity.dialogIndex = 2;
						CustomVersionDialogActivity.useCustomDialog = true;
						CustomVersionDialogActivity.downloadUrl = updateEntity.getData().getVUrl();
						CustomVersionDialogActivity.updateDesc = updateEntity.getData().getDesc();
						versionParams.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
						// DemoService receives the download URL, description, app name and
						// VersionParams; the "" + prefix makes each extra a non-null String.
						Intent dIntent = new Intent(SettingActivity.this, DemoService.class);
						dIntent.putExtra("downloadUrl", "" + updateEntity.getData().getVUrl());
						dIntent.putExtra("text", "" + updateEntity.getData().getDesc());
						dIntent.putExtra("title",getResources().getString(R.string.mappname));
						dIntent.putExtra("VERSION_PARAMS_KEY", versionParams);
						startService(dIntent);
					} else {
						showSuccessToast("已是最新版本!");
					}
				}

			} else {
				handleResponseError(statusCode, response);
			}
		}
	}


	/**
	 * Local sign-out, run after the WEIXIN authorization is revoked. It unbinds the push alias for
	 * the current user id, clears the union id and the session user, closes the loading and
	 * confirm dialogs, opens LoginActivity and finishes all tracked activities, then signs out of
	 * the chat service. getCurrentUser() is read before clearUser(), and that order must be kept.
	 */
	void logout() {
		// The alias-removal result is ignored; the rest of logout proceeds without waiting for it.
		SampleApplicationLike.mPushAgent.removeAlias(session.getCurrentUser().getUserId() + "", "SELF_ACCOUND",
				new UTrack.ICallBack() {
					@Override
					public void onMessage(boolean isSuccess, String message) {

					}
				});
		AccountManager.getInstance().setUnionId(null);
		session.setLoggedIn(false);
		session.clearUser();
		dismissLoading();
		logoutDialog.dismiss();
		startActivity2(LoginActivity.class);
		ActivityTracker.getInstance().finishAll();
		logoutEaseMob();
	}

	/**
	 * Forwards every result to UMShareAPI so the share library can complete its own authorization
	 * flows, then handles the password-change return.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

		if (requestCode == requestCodePassword && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	/**
	 * Posts to versionUrl with s=1, using the URL itself as the tag so onResponse can route the
	 * reply, then shows a loading indicator that onResponse dismisses.
	 */
	private void checkForUpdate() {
		RequestParams params = new RequestParams();
		params.put("s", "1");
		postRequest(ApiEndpoints.versionUrl, params,
				ApiEndpoints.versionUrl);
		showLoading(this, "");
	}

	@OnClick({R.id.left_LL, R.id.right_LL, R.id.ll_newmessage, R.id.ll_modifypwd, R.id.ll_updata, R.id.ll_aboutus,
			R.id.loginOut, R.id
			.ll_voice})
	public void onViewClicked(View view) {
		// right_LL is listed in @OnClick but has no case, so tapping it does nothing.
		switch (view.getId()) {
		case R.id.left_LL:
			finish();
			break;
		case R.id.ll_newmessage:
			// Toggle pattern: read the current flag, draw the icon for its opposite, then store
			// the opposite. Example: a stored true draws selete_offbutton and stores false.
			messageNotifyOn = session.isMessageNotifyEnabled();
			if (!messageNotifyOn) {
				ivMessage.setImageDrawable(getResources().getDrawable(R.drawable.selete_button));
			} else {
				ivMessage.setImageDrawable(getResources().getDrawable(R.drawable.selete_offbutton));
			}
			session.setMessageNotifyEnabled(!messageNotifyOn);
			// The new value is mirrored into DemoModel so chat notification, sound and vibration
			// all follow this one switch.
			DemoModel demoModel = new DemoModel(SettingActivity.this);
			demoModel.setMsgNotification(session.isMessageNotifyEnabled());
			demoModel.setMsgSound(session.isMessageNotifyEnabled());
			demoModel.setMsgVibrate(session.isMessageNotifyEnabled());
			break;
		case R.id.ll_modifypwd:
			Intent intentPassword = new Intent(this, ForgetPwOneActivity.class);
			startActivityForResult(intentPassword, requestCodePassword);
			break;
		case R.id.ll_updata:
			checkForUpdate();
			break;
		case R.id.ll_aboutus:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case R.id.ll_voice:
			// Same toggle as the message switch, but the voice flag is only stored in session and
			// not mirrored to DemoModel.
			voiceNotifyOn = session.isVoiceNotifyEnabled();
			if (!voiceNotifyOn) {
				ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.selete_button));
			} else {
				ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.selete_offbutton));
			}
			session.setVoiceNotifyEnabled(!voiceNotifyOn);
			break;
		case R.id.loginOut:
			// The dialog shows the current user name. Confirming clears drafts, sets RESULT_OK,
			// shows loading and revokes the WEIXIN authorization, whose listener then runs
			// logout(). The returned dialog is kept so logout() can dismiss it.
			logoutDialog = DialogFactory.showExitLoginDialog(SettingActivity.this,
					session.getCurrentUser().getUserName(), new DialogCallbacks.ConfirmListener() {
						@Override
						public void onConfirm() {
							DraftUtils.clearDrafts( SettingActivity.this );
							Intent intent = new Intent();
							setResult(RESULT_OK, intent);
							showLoading(SettingActivity.this, "正在退出...");
							UMShareAPI.get(SettingActivity.this)
									.deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
						}

						@Override
						public void onCancel() {

						}
					});
			break;
		}
	}

	/**
	 * Signs out of the chat service through ChatHelper with false as the first argument.
	 * runOnUiThread makes the UI work run on the main thread whatever thread the callback uses. On
	 * success it closes the dialogs, opens LoginActivity and finishes tracked activities; on error
	 * it only dismisses loading and shows a toast.
	 */
	private void logoutEaseMob() {
		ChatHelper.getInstance().logout(false, new EMCallBack() {

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						logoutDialog.dismiss();
						startActivity2(LoginActivity.class);
						ActivityTracker.getInstance().finishAll();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						Toast.makeText(SettingActivity.this, "unbind devicetokens failed", Toast.LENGTH_SHORT)
								.show();
					}
				});
			}
		});
	}

}
