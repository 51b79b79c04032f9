/*
 * Shows another user's profile, or the signed-in user's own profile, for the integer "userId"
 * extra, and changes friendship from it. initData fixes isSelf, labels the screen through
 * initViews, fires two requests and wires the avatar and friend buttons. onResponse routes each
 * reply by its baseUrl: the user-key reply fills userDetail, the avatar, the name and the chat
 * button, and the chat-user reply chooses between the add and delete buttons. The delete request
 * and the add-friend screen's result then flip those buttons locally, without fetching again.
 * Until the user-key reply succeeds, userDetail is null and each click handler that needs it does
 * nothing.
 */
package com.selnetix.community.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ChatUserDetailVo;
import com.selnetix.community.model.CuserDetailVo;
import com.selnetix.community.model.IsFriend;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.ui.activity.neighborhood.MyActivity;
import com.selnetix.community.ui.activity.service.secondhand.BigUserIconActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.StringUtils;
import com.selnetix.community.ui.utils.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户详情界面
 */
public class UserDetailActivity extends BaseActivity {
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
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.userBackgroundLayout)
    FrameLayout userBackgroundLayout;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.icon_sharow)
    RelativeLayout iconSharow;
    @BindView(R.id.titleTweet)
    TextView titleTweet;
    @BindView(R.id.clickTweet)
    LinearLayout clickTweet;
    @BindView(R.id.titleSecond)
    TextView titleSecond;
    @BindView(R.id.clickSecondHand)
    LinearLayout clickSecondHand;
    @BindView(R.id.titleActivity)
    TextView titleActivity;
    @BindView(R.id.clickActivity)
    LinearLayout clickActivity;
    @BindView(R.id.ll_ta)
    LinearLayout llTa;
    @BindView(R.id.tv_delete_friend)
    TextView tvDeleteFriend;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.sendMessage)
    TextView sendMessage;
    @BindView(R.id.sendMessageLayout)
    LinearLayout sendMessageLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Hidden at first, so the delete button appears only when the chat-user reply reports an
        // existing or pending friendship.
        tvDeleteFriend.setVisibility(View.GONE);
        // A missing extra gives 0, which is then compared with the session user id like any other
        // id.
        userId = getIntent().getIntExtra("userId", 0);
        // isSelf must be set before initViews, which picks every label and the chat row's
        // visibility from it.
        isSelf = (session.getCurrentUser().getUserId() == userId);
        initViews();
        //去获取该信息
        onMessage2(ApiEndpoints.userKeyUrl + userId, ApiEndpoints.userKeyUrl);

        // Each onMessage2 call passes, as its second argument, the baseUrl value that onResponse
        // compares against to pick its branch. The two replies can arrive in either order because
        // they fill separate views.
        onMessage2(ApiEndpoints.chatUserUrl + userId, ApiEndpoints.chatUserUrl);
        // The full-size avatar opens only after the user-key reply has set userDetail. It passes
        // the same getLavatar value that is loaded into the small icon.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetail != null) {
                    Intent intent = new Intent(UserDetailActivity.this, BigUserIconActivity.class);
                    intent.putExtra("icon", userDetail.getLavatar());
                    startActivity(intent);
                }
            }
        });
        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id goes out as a String here. The request code ties the result to
                // onActivityResult.
                Intent intent = new Intent(UserDetailActivity.this, UserAddFriendActivity.class);
                intent.putExtra("userId", userId + "");
                startActivityForResult(intent, REQUEST_ADD_FRIEND);
            }
        });
        tvDeleteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserDetailActivity.this);
                builder.setMessage("确认删除吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog closes before the request is sent. The
                                // friendDeleteUrl branch of onResponse swaps the buttons on
                                // success.
                                onMessage2(ApiEndpoints.friendDeleteUrl + userId, ApiEndpoints.friendDeleteUrl);

                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * Runs once from initData, after isSelf is known. The chat row is hidden on one's own page
     * because there is no one to message.
     */
    private void initViews() {
        if (isSelf) {
            tvTitle.setText("个人主页");
            titleTweet.setText("我的动态");
            titleSecond.setText("我的二手");
            titleActivity.setText("我的活动");
        } else {
            tvTitle.setText("TA的个人主页");
            titleTweet.setText("TA的动态");
            titleSecond.setText("TA的二手");
            titleActivity.setText("TA的活动");
        }
        // This is the same view as the bound sendMessageLayout field, looked up by its id.
        findViewById(R.id.sendMessageLayout).setVisibility(isSelf ? View.GONE : View.VISIBLE);

        clickTweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetail != null) {
                    Intent intent = new Intent(UserDetailActivity.this, UserTweetActivity.class);
                    // The tweet screen receives the name passed through
                    // StringUtils.formatUserName, while the activity and second-hand screens
                    // receive the raw name. The id goes as an int, which UserTweetActivity reads
                    // with getIntExtra.
                    intent.putExtra("USERNAME", StringUtils.formatUserName(userDetail.getUserName()));
                    intent.putExtra("ID", userId);
                    startActivity(intent);
                }
            }
        });

        clickActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetail != null) {
                    Intent intent = new Intent(UserDetailActivity.this, MyActivity.class);
                    intent.putExtra("USERNAME", userDetail.getUserName());
                    intent.putExtra("ID", userId);
                    startActivity(intent);
                }
            }
        });
        clickSecondHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the null check, this screen opens only when TextUtil.isEmpty returns false for the
                // user name.
                if (userDetail != null && !TextUtil.isEmpty(userDetail.getUserName())) {
                    Intent intent = new Intent(UserDetailActivity.this, SecondHandActivity.class);
                    intent.putExtra("USERNAME", userDetail.getUserName());
                    // Unlike the tweet and activity screens, the second-hand screen receives the
                    // id as a String, so its reader must use the matching extra type.
                    intent.putExtra("ID", userId + "");
                    startActivity(intent);
                }
            }
        });
        // Asks for the options menu to be rebuilt now that the titles are set.
        invalidateOptionsMenu();
    }

    private int userId;
    /**
     * Null until the user-key reply succeeds. Every click handler checks it, so early taps are
     * ignored.
     */
    private CuserDetailVo userDetail;
    private IsFriend isFriend;
    /**
     * Set only by a successful chat-user reply; its isFriend and status values decide which friend
     * button shows.
     */
    private ChatUserDetailVo chatUserDetail;
    private boolean isSelf;

    /**
     * Routes each reply by comparing baseUrl with the endpoint constants. Only status 0 counts as
     * success; the user-key and delete branches pass any other status to handleResponseError.
     */
    @Override
    public void onResponse(int status, JSONObject response, String baseUrl, int what, Object tag) throws JSONException {
        if (baseUrl.equals(ApiEndpoints.userKeyUrl)) {
            if (status == 0) {
                userDetail = JsonUtils.parseObject(response, CuserDetailVo.class);

                // The avatar, the name and the chat listener are all set only on success, so the
                // chat button has no listener of its own until this reply arrives.
                imageLoader.displayImage(icon, userDetail.getLavatar());
                name.setText(StringUtils.formatUserName(userDetail.getUserName()));

                sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (userDetail != null) {
                            EaseUser easeUser = new EaseUser(userId + "");
                            easeUser.setAvatar(userDetail.getLavatar());
                            easeUser.setNick(userDetail.getUserName());
                            // The user cache is reset and then this one user is saved. The nick
                            // read back just below comes from the entry saved here, under the same
                            // id string.
                            ChatHelper.getInstance().resetUsers();
                            ChatHelper.getInstance().saveUser(easeUser);

                            String nick = EaseUserUtils.getUserInfo(userId + "").getNick();
                            // The signed-in user's own info travels with the chat intent as
                            // "mineinfo".
                            PersonInfoEntity personInfo = session.getPersonInfo();
                            startActivity(new Intent(UserDetailActivity.this, ChatActivity.class)
                                    .putExtra("userId", userId + "")
                                    .putExtra("nick", nick)
                                    .putExtra("mineinfo", personInfo));

                        }


                    }
                });


            } else {

                handleResponseError(status, response);
            }

        } else if (baseUrl.equals(ApiEndpoints.friendDeleteUrl)) {
            if (status == 0) {
                // A successful delete puts the add button back and hides the delete button,
                // without asking the server again.
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                tvAddFriend.setVisibility(View.VISIBLE);
                tvAddFriend.setEnabled(true);
                tvDeleteFriend.setVisibility(View.GONE);
            } else {
                handleResponseError(status, response);
            }
        } else if (baseUrl.equals(ApiEndpoints.chatUserUrl)) {
            if (status == 0) {
                // isFriend 1 with status 2 shows an enabled delete button. isFriend 1 with status
                // 1 shows a disabled, black "等待验证" label in the delete button's place. isFriend 0
                // shows the add button. Any other value, or a non-zero reply status, leaves the
                // buttons as they were.
                chatUserDetail = JsonUtils.parseObject(response, ChatUserDetailVo.class);
                //判断是否是好友，如果是好友就给删除好友
                if (chatUserDetail.getIsFriend() == 1) {//之前是好友

                    if (chatUserDetail.getStatus() == 2) {//审核通过
                        tvDeleteFriend.setVisibility(View.VISIBLE);
                        tvDeleteFriend.setEnabled(true);
                        tvAddFriend.setVisibility(View.GONE);
                    } else if (chatUserDetail.getStatus() == 1) {//等待验证
                        tvDeleteFriend.setVisibility(View.VISIBLE);
                        tvDeleteFriend.setText("等待验证");
                        tvDeleteFriend.setTextColor(Color.BLACK);
                        tvDeleteFriend.setEnabled(false);
                        tvAddFriend.setVisibility(View.GONE);
                    }
                } else if (chatUserDetail.getIsFriend() == 0) {//之前没是好友
                    tvDeleteFriend.setVisibility(View.GONE);
                    // The delete button is re-enabled even while hidden, which undoes an earlier
                    // pending state.
                    tvDeleteFriend.setEnabled(true);
                    tvAddFriend.setVisibility(View.VISIBLE);

                }

            }
        }
    }


    /**
     * The request code passed to startActivityForResult for the add-friend screen and checked in
     * onActivityResult.
     */
    static final int REQUEST_ADD_FRIEND = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful add-friend request, the add button turns into a disabled "等待验证"
        // label. A cancelled result leaves it unchanged.
        if (requestCode == REQUEST_ADD_FRIEND && resultCode == RESULT_OK) {
            tvAddFriend.setText("等待验证");
            tvAddFriend.setEnabled(false);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The left header area closes the screen. The right header area is bound but does nothing
     * here.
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

}
