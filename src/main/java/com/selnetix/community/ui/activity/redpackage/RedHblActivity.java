/*
 * Shows one red packet's detail page as a list whose header carries the giver, amount, pictures,
 * receivers and action buttons, and whose rows are comments. Each server call goes out through
 * onMessage2, and onResponse tells the replies apart by endpoint, then rebinds the header,
 * refreshes silently or shows a toast. How a packet is received depends on its category: category
 * 0 is grabbed when the countdown handed tvLeft finishes, category 1 after a share reported
 * through onEvent, and category 2 after the question dialog is answered. The fields changeFlag,
 * receiveState, receiveStep and shareStep are read by the click handlers, the event callback and
 * onResponse alike, and they decide which of these paths a tap takes and whether the back key lets
 * the page close.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.BonusReportTypesEntity;
import com.selnetix.community.model.HbDetailEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.PopRedDeatilPop;
import com.selnetix.community.model.QuestionEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.RedPopMenu;
import com.selnetix.community.ui.utils.ShareHelper;
import com.selnetix.community.ui.utils.SmsCountdownTimer;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.StringUtils;
import com.selnetix.community.ui.view.MyGridView;
import com.selnetix.community.ui.widget.GifMarkImageView;
import com.selnetix.community.ui.widget.MinSizeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包领取
 */

public class RedHblActivity extends BaseActivity implements EventManager.EventListener {

    /**
     * Holds the header's views; it is created in initList, so nothing that touches the header may
     * run before initList.
     */
    ViewHolderTop topHolder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.selectZhongqiu)
    ImageView selectZhongqiu;
    @BindView(R.id.selectMonkey)
    ImageView selectMonkey;                // 点击猴子按钮
    @BindView(R.id.selectMonkeyDivideLine)
    View selectMonkeyDivideLine;
    @BindView(R.id.selectMonkeyDivideLine1)
    View selectMonkeyDivideLine1;
    @BindView(R.id.selectEmoji)
    ImageView selectEmoji;                 // 点击表情按钮
    @BindView(R.id.popEmoji)
    CheckBox popEmoji;                     // 弹表情
    @BindView(R.id.emoji_edit_text)
    EditText emoji_edit_text;              // 编辑区域
    @BindView(R.id.emojiKeyboardIndicator)
    LinearLayout emojiKeyboardIndicator;   // 表情指示器
    @BindView(R.id.sendText)
    TextView sendText;                     // 发送文字
    @BindView(R.id.send)
    ImageButton send;
    @BindView(R.id.emojiKeyboardLayout)
    LinearLayout emojiKeyboardLayout;        // 表情
    @BindView(R.id.ll_biaoqing)
    LinearLayout llBiaoqing;                 // 包含表情按钮的布局
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Both adapters read the receivers and comments fields directly, so replacing or extending
     * those lists must be followed by notifyDataSetChanged.
     */
    private YxRsAdapter yxRsAdapter = null;
    private CommentsAdapter commentsAdapter = null;
    /**
     * Last parsed reply for this packet, replaced by both the detail reply and the grab reply; it
     * is null until the first reply arrives, which most handlers check before use.
     */
    private HbDetailEntity detail = null;
    /**
     * True when the last comments batch held 10 or more entries, which the comment adapter takes
     * to mean another page may exist.
     */
    private boolean hasMoreComments = false;
    /**
     * 0 until the first share event of a category 1 packet; 1 once that share has triggered the
     * grab; 2 after any share that is only reported to the server.
     */
    private int shareStep = 0;
    /**
     * Copied from the category by applyReceiveState as 0, 1 or 2; the share handlers take the
     * grab-after-share path only when it is 1.
     */
    private int receiveStep = 0;
    private List<HbDetailEntity.ReceiversEntity> receivers = new ArrayList<>();
    private List<HbDetailEntity.CommentsEntity> comments = new ArrayList<>();

    /**
     * Intent extra "change"; when it is 1, the countdown is neither started nor resumed, the
     * header shows amounts directly, shares use the general link and the page may always be left.
     */
    private int changeFlag = 0;
    /**
     * Intent extra; any non-zero value skips the countdown and allows leaving, just as changeFlag
     * 1 does, and applyShareState styles the header by this value.
     */
    private int receiveState = 0;
    /**
     * Taken from the intent; when the extra is absent it stays 0 until resolveBonusGiveId or the
     * like and report handlers copy the id from detail.
     */
    private int bonusGiveId = 0;
    /**
     * Set in requestReceiveShare from the viewer's receive record and put into the shared link.
     */
    private int bonusReceiveId = 0;
    /**
     * Set by the finish callback of either countdown; once it is true, the back and key handlers
     * no longer hold the page.
     */
    private boolean countDownFinished = false;

    /**
     * Set by initPopMenu; the outer-link click uses it as the Intent's context, which works
     * because bindDetail calls initPopMenu before it sets that listener.
     */
    private Context activity;
    private RedPopMenu popMenu;

    /**
     * Header inflated in initList and added to listView, so it scrolls with the comments.
     */
    private View headerView;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // initTitleBar and initList use views of this layout, so it is set before them.
        setContentView(R.layout.red_hb);

        // Listens for system dialogs closing so that pressing the home key can pause the
        // countdown; see homeKeyReceiver.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, intentFilter);

        // Registered so that onEvent receives share events; onDestroy unregisters it.
        EventManager.getInstance().register(this);

        // 以下数据
        initTitleBar();
        // Creates topHolder and both adapters, which every reply handler uses, so it runs before
        // the first request is sent.
        initList();

        // A missing extra leaves 0; the first detail request is still sent with 0, and
        // resolveBonusGiveId fills the id from the reply later.
        bonusGiveId = getIntent().getIntExtra("bonusGiveId", 0);
        changeFlag = getIntent().getIntExtra("change", 0);
        tvLeft.setText("");
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("");

        // Read before requestDetail because onResponse uses it right away to decide on the
        // countdown and the header layout.
        receiveState = getIntent().getIntExtra("receiveState", 0);

        // Without a latitude extra, the session's current city position is used as the coordinates
        // for the grab requests.
        if (TextUtil.isEmpty(latitude)) {
            useCityLocation();
        }

        // true marks this first load; every later detail refresh sends false.
        requestDetail(bonusGiveId, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so that share events stop arriving at a destroyed
        // page.
        EventManager.getInstance().unregister(this);
    }


    /**
     * 如果使用默认的所在地
     */
    private boolean useCityLocation() {
        // Returns false and leaves the coordinates unchanged when the session has no city;
        // initData ignores the result.
        boolean ret = false;
        InfoCityEntity city = session.getCityInfo();
        if (city == null) {
            return ret;
        }
        latitude = city.getNowlat();
        longitude = city.getNowlnt();
        ret = true;

        return ret;
    }

    private void showPopMenu() {
        // Anchored to the right title icon; onViewClicked calls this only once detail exists.
        popMenu.show(ivRight);
    }

    /**
     * Rebuilt each time bindDetail runs, so the menu follows the latest detail. The four entries
     * are added with the red_jb, red_ch, red_fx and xf icons, and their order matches positions 0
     * to 3 in popItemClickListener.
     */
    public void initPopMenu(Activity activity) {
        this.activity = activity;
        popMenu = new RedPopMenu(this.activity);

        List<PopRedDeatilPop> lists = new ArrayList<>();

        PopRedDeatilPop detailPop = new PopRedDeatilPop();
        detailPop.setTitle("");
        detailPop.setTitleImage(R.drawable.red_jb);
        lists.add(detailPop);

        PopRedDeatilPop detailPop2 = new PopRedDeatilPop();
        detailPop2.setTitle("");
        detailPop2.setTitleImage(R.drawable.red_ch);
        lists.add(detailPop2);

        // show is true when the viewer is the giver, and also when detail, session or the current
        // user is missing; it is passed to the menu together with the list.
        boolean show = detail == null || session == null || session.getCurrentUser() == null || session.getCurrentUser().getUserId() == detail.getGiveCuserId();


        PopRedDeatilPop detailPop4 = new PopRedDeatilPop();   // 分享
        detailPop4.setTitleImage(R.drawable.red_fx);
        detailPop4.setTitle("");
        lists.add(detailPop4);

        PopRedDeatilPop detailPop3 = new PopRedDeatilPop();
        detailPop3.setTitle("");
        detailPop3.setTitleImage(R.drawable.xf);
        lists.add(detailPop3);

        popMenu.setData(lists, show);
        popMenu.setOnItemClickListener(popItemClickListener);

    }

    /**
     * 红包详情全局右上角列表点击事件
     */
    AdapterView.OnItemClickListener popItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order in which initPopMenu added the entries: 0 report, 1
            // confirm dialog, 2 share, 3 RedXfActivity.
            switch (position) {
                case 0:   // 举报

                    // Fetches the report types first; the report dialog opens only when that reply
                    // holds at least one type.
                    requestReportTypes();

                    break;
                case 1:

                    showConfirmDialog();

                    break;
                case 2: // 分享


                    // A category 1 packet opened without changeFlag 1 or a receiveState, and not
                    // yet shared, gets the link built by requestReceiveShare; every other case
                    // shares the general introduction link.
                    if (receiveStep == 1) {

                        if (changeFlag == 1 || (receiveState != 0)) {
                            requestUserShare();
                        } else {
                            if (shareStep == 0) {
                                requestReceiveShare();
                            } else if (shareStep == 1 || shareStep == 2) {
                                requestUserShare();
                            }
                        }

                    } else {
                        requestUserShare();
                    }

                    break;
                case 3:
                    openRedXfPage();
                    break;
                default:
                    break;

            }

            // The menu is dismissed after any position, including ones that match no case.
            popMenu.dismiss();

        }
    };

    /**
     * Copied from detail on each detail reply; handleBack and onKeyDown use it to pick the hint.
     */
    private int category = 0;
    /**
     * The share fields are reused across calls; shareUrl keeps its previous value when no user is
     * logged in.
     */
    String shareUrl = "";
    String shareExtra = "";
    String avatarUrl = "";


    /**
     * Does nothing before detail has loaded; it passes the packet's category, receive count,
     * amount, coordinates and pay type to RedXfActivity, and all of them except category and
     * payType go as strings.
     */
    private void openRedXfPage() {
        if (detail != null) {
            Bundle extra = new Bundle();
            extra.putString("", "" + bonusGiveId);
            extra.putInt("category", detail.getCategory());
            extra.putString("size", "" + detail.getReceiveNumber());
            extra.putString("moneyStr", "" + detail.getAmount());
            extra.putString("lat", "" + detail.getLatitude());
            extra.putString("", "" + detail.getLongitude());
            extra.putInt("payType", detail.getPayType());

            startActivityWithExtras(RedXfActivity.class, extra);
        }
    }

    // 举报
    private void showReportTypes(List<BonusReportTypesEntity> list) {
        // The dialog returns the entered text and the chosen type id; the id of the packet is
        // taken from detail if the intent had none, then the type id is sent as typeId and the
        // text as content.
        DialogFactory.showReportDialog(this, list, new DialogCallbacks.DoubleStringListener() {
            @Override
            public void onSelected(String txt, String selectId) {
                if (bonusGiveId == 0) {
                    bonusGiveId = detail.getBonusGiveId();
                }
                requestReport(bonusGiveId, selectId, txt);
            }
        });
    }


    /**
     * Confirming sends the bonusGiveHideUrl request for this packet, and its reply shows a success
     * toast; cancelling does nothing.
     */
    private void showConfirmDialog() {
        DialogFactory.showSimpleConfirmDialog(this, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestReceiveConfirm(resolveBonusGiveId());
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * The running timer, created by startCountDown or startCountDownMillis; the home-key receiver
     * pauses it.
     */
    private SmsCountdownTimer countDownHelper;

    /**
     * Creates a timer that is handed tvLeft and starts it; when it finishes, countDownFinished is
     * set and onCountDownFinished grabs category 0 packets. Any exception during creation or start
     * is swallowed.
     */
    private void startCountDown() {
        try {
            countDownHelper = new SmsCountdownTimer(tvLeft, "",
                    new SmsCountdownTimer.OnFinishCallback() {
                        @Override
                        public void onFinished() {
                            countDownFinished = true;

                            // 回调
                            if (detail != null) {
                                onCountDownFinished(detail.getCategory());
                            }
                        }
                    });
            countDownHelper.start();
            // Reset after start so that a page whose earlier countdown had finished is held again
            // while the new one runs.
            countDownFinished = false;

        } catch (Exception ex) {
        }

    }

    /**
     * Both coordinates are sent with every grab request; they come from the intent or from
     * useCityLocation.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * Grab request; its reply arrives in onResponse under bonusGrabUrl and, on success, shows the
     * received amount.
     */
    private void requestBonusReceive(int bonusGiveId) {

        String url = ApiEndpoints.bonusGrabUrl + "?longitude=" + longitude
                + "&latitude=" + latitude + "&bonusGiveId=" + bonusGiveId;

        onMessage2(url, ApiEndpoints.bonusGrabUrl);
        showLoading(this, "");
    }

    /**
     * Uses the same grab endpoint with answerRight appended, so its reply takes the same path as
     * an ordinary grab.
     */
    private void requestBonusAnswer(String bonusGiveId, int answerRight) {
        String url = ApiEndpoints.bonusGrabUrl + "?longitude=" + longitude
                + "&latitude=" + latitude + "&bonusGiveId=" + bonusGiveId + "&answerRight=" + answerRight;

        onMessage2(url, ApiEndpoints.bonusGrabUrl);
        showLoading(this, "");
    }


    /**
     * Shows a loading dialog, which onResponse dismisses when the reply arrives.
     */
    private void requestDetail(int bonusGiveId, boolean firstTime) {

        String url = ApiEndpoints.bonusReceiveDetailUrl + "?bonusGiveId=" + bonusGiveId
                + "&addSearchTimesState=" + firstTime;
        onMessage2(url, ApiEndpoints.bonusReceiveDetailUrl);
        showLoading(this, "");
    }

    /**
     * Same request without the loading dialog; used to refresh after comments, deletions and
     * shares.
     */
    private void requestDetailSilently(int bonusGiveId, boolean firstTime) {
        String url = ApiEndpoints.bonusReceiveDetailUrl + "?bonusGiveId=" + bonusGiveId
                + "&addSearchTimesState=" + firstTime;
        onMessage2(url, ApiEndpoints.bonusReceiveDetailUrl);
    }

    /**
     * Rebinds the whole header from entity. It runs again after every detail reply and every like,
     * so each listener it sets replaces the previous one. It also reads the detail field; every
     * caller passes detail itself, so both are the same object.
     */
    private void bindDetail(HbDetailEntity entity) {


        if (entity != null) {

            // Builds popMenu and sets the activity field, and both are needed later by the menu
            // and the outer-link click.
            initPopMenu(this);

            topHolder.tvContent.setText(entity.getDescription());
            // A long press copies the description to the clipboard and shows a toast; returning
            // false leaves the event unconsumed.
            topHolder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    //得到ClipboardManager
                    ClipboardManager clipboard =
                            (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //设置文本数据到剪贴板
                    clipboard.setText(topHolder.tvContent.getText());

                    showSuccessToast("");

                    return false;
                }
            });
            Glide.with(this).load(entity.getLavatar())
                    .placeholder(R.drawable.shangchuantouxiang)
                    .dontAnimate()
                    .error(R.drawable.shangchuantouxiang)
                    .into(topHolder.ivHead);
            // The counters are filled from entity's comment, like, view and receive totals.
            topHolder.tvName.setText("" + StringUtils.formatUserName(entity.getUserName()));
            topHolder.tvPl.setText("" + entity.getCommentTimes());
            topHolder.tvYz.setText("" + entity.getLikeTimes());
            topHolder.tvBgd.setText("" + entity.getSearchTimes());
            topHolder.tvRenshu.setText("" + entity.getReceiveTimes() + "");
            // 内部状态切换
            if (changeFlag == 1) {


                // 本身
                if (detail != null && session != null && session.getCurrentUser() != null && session.getCurrentUser().getUserId() == detail.getGiveCuserId()) {
                    topHolder.redJe.setText("" + entity.getAmount());
                    topHolder.redJe.setVisibility(View.VISIBLE);
                    topHolder.ivWzje.setVisibility(View.GONE);
                    topHolder.tvRwtx.setVisibility(View.GONE);

                }


                // When a receive record exists, the amount replaces the placeholder image; for a
                // viewer who is not the giver, tvRwtx is shown as well.
                if (detail.getBonusReceive() != null) {

                    if (detail != null && session != null && session.getCurrentUser() != null) {   // 如果是自己，就显示自己发的红包金额

                        if (session.getCurrentUser().getUserId() == detail.getGiveCuserId()) {
                            topHolder.redJe.setText("" + entity.getAmount());
                            topHolder.tvRwtx.setVisibility(View.GONE);

                        } else {     // 如果不是自己，就显示领取到的金额
                            topHolder.redJe.setText("" + entity.getBonusReceive().getReceiveAmount());
                            topHolder.tvRwtx.setVisibility(View.VISIBLE);

                        }
                    }
                    topHolder.redJe.setVisibility(View.VISIBLE);
                    topHolder.ivWzje.setVisibility(View.GONE);

                }

                topHolder.llQfx.setVisibility(View.GONE);
                topHolder.llQdt.setVisibility(View.GONE);


            } else if (detail.getBonusReceive() != null) { // 已领取，展示领取到的金额
                topHolder.redJe.setText("" + entity.getBonusReceive().getReceiveAmount());
                topHolder.redJe.setVisibility(View.VISIBLE);
                topHolder.ivWzje.setVisibility(View.GONE);
                topHolder.llQfx.setVisibility(View.GONE);
                topHolder.llQdt.setVisibility(View.GONE);

            } else {                  // 未领取
                topHolder.redJe.setVisibility(View.GONE);
                topHolder.ivWzje.setVisibility(View.VISIBLE);
                topHolder.llQfx.setVisibility(View.VISIBLE);
                topHolder.llQdt.setVisibility(View.VISIBLE);
            }

            // 状态切换 -> 链接商家按钮
            if (TextUtil.isEmpty(detail.getOuterUrl())) {   // 灰色
                topHolder.llFxLj.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else {    // 亮
                topHolder.llFxLj.setBackgroundColor(getResources().getColor(R.color.yellow_FFC045));
                topHolder.llFxLj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 1240);
                        intent.putExtra("", "" + detail.getOuterUrl());
                        intent.setClass(activity, WebViewActivity.class);
                        startActivity(intent);
                    }
                });
            }

            // 商家
            if (detail.getStoreM() != null && detail.getStoreM().getStoreId() != 0) {
                topHolder.llFxDp.setBackgroundColor(getResources().getColor(R.color.primary_color));
                topHolder.llFxDp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RedHblActivity.this, SqRightDetailActivity.class);
                        intent.putExtra("storeId", "" + detail.getStoreM().getStoreId());
                        startActivity(intent);
                    }
                });
            } else {
                topHolder.llFxDp.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            }

            // State 1 means the viewer has liked the packet: red_yz is shown and a tap sends state
            // 0; any other state shows red_zan and a tap sends 1.
            if (entity.getBonusLikeReceive() != null) {// 增加zan
                if (entity.getBonusLikeReceive().getState() != 1) {
                    topHolder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_zan));
                } else {
                    topHolder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_yz));
                }

                bindLikeListener(entity.getBonusLikeReceive());

            } else {
                topHolder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_zan));
                bindDefaultLikeListener(entity.getBonusLikeReceive());

            }

            // The receiver grid area is shown only for a non-empty list; otherwise it is hidden.
            if (entity.getReceivers() != null && entity.getReceivers().size() > 0) {
                bindReceivers(entity.getReceivers());
            } else {
                topHolder.rlYxrs.setVisibility(View.GONE);
            }

            // This first page of comments replaces the list. Ten or more entries mean another page
            // may exist: 10 comments set hasMoreComments, and 9 clear it.
            if (entity.getComments() != null) {
                comments = entity.getComments();

                if (comments.size() >= 10) {
                    hasMoreComments = true;
                } else {
                    hasMoreComments = false;
                }

                commentsAdapter.notifyDataSetChanged();
            }


            // 发送评论
            sendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cmt = emoji_edit_text.getText().toString();
                    if (TextUtil.isEmpty(cmt)) {
                        showErrorToast("");
                    } else {
                        requestComment(resolveBonusGiveId(), cmt);
                    }
                }
            });

        }

    }

    /**
     * likeReceive is captured at bind time; after a successful like, onResponse flips its state
     * and rebinds, so the next tap sends the opposite state.
     */
    private void bindLikeListener(final HbDetailEntity.BonusLikeReceive likeReceive) {

        topHolder.ivYz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the id from detail when the intent had none, as resolveBonusGiveId does.
                if (bonusGiveId == 0) {
                    bonusGiveId = detail.getBonusGiveId();
                }

                if (likeReceive.getState() == 1) {    // 取消赞
                    requestLike(bonusGiveId, 0);
                } else {
                    requestLike(bonusGiveId, 1);
                }
            }
        });
    }

    /**
     * Used when there is no like record; with a null record every tap asks to like.
     */
    private void bindDefaultLikeListener(final HbDetailEntity.BonusLikeReceive likeReceive) {
        topHolder.ivYz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeReceive == null) {
                    requestLike(resolveBonusGiveId(), 1);
                } else {
                    if (likeReceive.getState() == 1) {    // 取消赞
                        requestLike(resolveBonusGiveId(), 0);
                    } else {
                        requestLike(resolveBonusGiveId(), 1);
                    }
                }
            }
        });

    }


    /**
     * tvLeft starts empty and visible; it is the view handed to the countdown timer, and
     * handleBack and onKeyDown read its text.
     */
    private void initTitleBar() {
        tvTitle.setText("");
        tvLeft.setText("");
        tvLeft.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.red_gd));
        ivRight.setVisibility(View.VISIBLE);
    }


    /**
     * URLs of the current pictures in order; the picture click listeners read the field at click
     * time, so each index they pass refers to the latest list.
     */
    ArrayList<String> imageUrls;

    /**
     * 图片  第一种，第二种
     */
    private void bindPictures(List<HbDetailEntity.PicsInfoEntity> picsInfo) {
        // A null or empty list leaves the picture views as they were.
        if (picsInfo != null && picsInfo.size() > 0) {
            int count = picsInfo.size();

            // Built before the views are bound so that any click opens the pager on the full list.
            imageUrls = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                imageUrls.add(picsInfo.get(i).getUrl());
            }

            // A single picture uses the large image and hides both grid layouts.
            if (count == 1) {   //  第二种
                topHolder.imageSingle.setVisibility(View.VISIBLE);
                topHolder.imagesLayout0.setVisibility(View.GONE);
                topHolder.imagesLayout2.setVisibility(View.GONE);

                Glide.with(this).load(picsInfo.get(0).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.imageSingle);

                topHolder.imageSingle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 0, false);
                    }
                });

            } else {    //  第一种
                topHolder.imageSingle.setVisibility(View.GONE);
                topHolder.imagesLayout0.setVisibility(View.VISIBLE);

                bindPictureGrid(picsInfo);
            }
        }

    }

    /**
     * Each case loads picture i into slot i and makes that slot open the pager at index i. Counts
     * above 6 match no case, so no slot is loaded.
     */
    private void bindPictureGrid(List<HbDetailEntity.PicsInfoEntity> picsInfo) {
        switch (picsInfo.size()) {
            // Exactly two pictures use their own row instead of the grid.
            case 2:     //   第一种
                topHolder.imagesLayout2.setVisibility(View.VISIBLE);
                topHolder.imagesLayout0.setVisibility(View.GONE);
                Glide.with(this).load(picsInfo.get(0).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv21);

                Glide.with(this).load(picsInfo.get(1).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv22);

                topHolder.iv21.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 0, false);
                    }
                });
                topHolder.iv22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 1, false);
                    }
                });

                break;

            // Three pictures fill the first grid row only.
            case 3:     //   第一种
                topHolder.imagesLayout0.setVisibility(View.VISIBLE);
                topHolder.imagesLayout2.setVisibility(View.GONE);
                topHolder.iv1.setVisibility(View.VISIBLE);
                topHolder.iv2.setVisibility(View.VISIBLE);
                topHolder.iv3.setVisibility(View.VISIBLE);

                Glide.with(this).load(picsInfo.get(0).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv1);

                Glide.with(this).load(picsInfo.get(1).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv2);

                Glide.with(this).load(picsInfo.get(2).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv3);

                topHolder.iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 0, false);
                    }
                });

                topHolder.iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 1, false);
                    }
                });

                topHolder.iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 2, false);
                    }
                });
                break;
            // Four pictures fill the first row and one cell of the second; iv5 and iv6 are
            // INVISIBLE rather than GONE, so they still take up their space in the row.
            case 4:
                topHolder.imagesLayout0.setVisibility(View.VISIBLE);
                topHolder.imagesLayout2.setVisibility(View.GONE);
                topHolder.iv1.setVisibility(View.VISIBLE);
                topHolder.iv2.setVisibility(View.VISIBLE);
                topHolder.iv3.setVisibility(View.VISIBLE);
                topHolder.iv4.setVisibility(View.VISIBLE);
                topHolder.imagesLayout1.setVisibility(View.VISIBLE);

                topHolder.iv5.setVisibility(View.INVISIBLE);
                topHolder.iv6.setVisibility(View.INVISIBLE);


                Glide.with(this).load(picsInfo.get(0).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv1);

                Glide.with(this).load(picsInfo.get(1).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv2);

                Glide.with(this).load(picsInfo.get(2).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv3);

                Glide.with(this).load(picsInfo.get(3).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv4);

                topHolder.iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 0, false);
                    }
                });

                topHolder.iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 1, false);
                    }
                });

                topHolder.iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 2, false);
                    }
                });
                topHolder.iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 3, false);
                    }
                });

                break;
            // Five pictures leave only iv6 INVISIBLE, keeping its space.
            case 5:
                topHolder.imagesLayout0.setVisibility(View.VISIBLE);
                topHolder.imagesLayout2.setVisibility(View.GONE);
                topHolder.iv1.setVisibility(View.VISIBLE);
                topHolder.iv2.setVisibility(View.VISIBLE);
                topHolder.iv3.setVisibility(View.VISIBLE);
                topHolder.imagesLayout1.setVisibility(View.VISIBLE);
                topHolder.iv4.setVisibility(View.VISIBLE);
                topHolder.iv5.setVisibility(View.VISIBLE);
                topHolder.iv6.setVisibility(View.INVISIBLE);

                Glide.with(this).load(picsInfo.get(0).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv1);

                Glide.with(this).load(picsInfo.get(1).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv2);

                Glide.with(this).load(picsInfo.get(2).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv3);

                Glide.with(this).load(picsInfo.get(3).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv4);

                Glide.with(this).load(picsInfo.get(4).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv5);

                topHolder.iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 0, false);
                    }
                });

                topHolder.iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 1, false);
                    }
                });

                topHolder.iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 2, false);
                    }
                });
                topHolder.iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 3, false);
                    }
                });

                topHolder.iv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 4, false);
                    }
                });

                break;
            // Six pictures fill both rows of three.
            case 6:
                topHolder.imagesLayout0.setVisibility(View.VISIBLE);
                topHolder.imagesLayout2.setVisibility(View.GONE);
                topHolder.iv1.setVisibility(View.VISIBLE);
                topHolder.iv2.setVisibility(View.VISIBLE);
                topHolder.iv3.setVisibility(View.VISIBLE);
                topHolder.iv4.setVisibility(View.VISIBLE);
                topHolder.iv5.setVisibility(View.VISIBLE);
                topHolder.imagesLayout1.setVisibility(View.VISIBLE);
                topHolder.iv6.setVisibility(View.VISIBLE);

                Glide.with(this).load(picsInfo.get(0).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv1);

                Glide.with(this).load(picsInfo.get(1).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv2);

                Glide.with(this).load(picsInfo.get(2).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv3);

                Glide.with(this).load(picsInfo.get(3).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv4);

                Glide.with(this).load(picsInfo.get(4).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv5);

                Glide.with(this).load(picsInfo.get(5).getUrl())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(topHolder.iv6);

                topHolder.iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 0, false);
                    }
                });

                topHolder.iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 1, false);
                    }
                });

                topHolder.iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 2, false);
                    }
                });
                topHolder.iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 3, false);
                    }
                });

                topHolder.iv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 4, false);
                    }
                });

                topHolder.iv6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePager(imageUrls, 5, false);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Passes the URL list, the start index and the edit flag; every caller in this class passes
     * false for the flag.
     */
    private void openImagePager(ArrayList<String> imageUrls, int pager, boolean editMode) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("mArrayUri", imageUrls);
        intent.putExtra("mPagerPosition", pager);
        intent.putExtra("needEdit", editMode);
        startActivity(intent);
    }

    /**
     * 显示已领取的人
     */
    private void bindReceivers(List<HbDetailEntity.ReceiversEntity> receivers) {
        // The list is swapped in before the grid adapter is notified, because the adapter reads
        // this field.
        topHolder.rlYxrs.setVisibility(View.VISIBLE);
        this.receivers = receivers;
        yxRsAdapter.notifyDataSetChanged();

        // The arrow opens RedFriendsActivity for this packet, resolving the id from detail when
        // the intent had none.
        topHolder.ivYxrsYjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extra = new Bundle();
                extra.putInt("", resolveBonusGiveId());
                startActivityWithExtras(RedFriendsActivity.class, extra);
            }
        });
    }

    /**
     * Runs after bindDetail, so its hiding overrides the visibility bindDetail set. Category 0
     * hides both task buttons and the hint, 1 keeps only the share button llQfx, 2 keeps only the
     * question button llQdt, and any other category changes nothing, including receiveStep.
     */
    private void applyReceiveState(int category) {
        switch (category) {
            case 0:
                topHolder.llQdt.setVisibility(View.GONE);
                topHolder.llQfx.setVisibility(View.GONE);
                topHolder.tvRwtx.setVisibility(View.GONE);
                receiveStep = 0;
                break;
            case 1:
                topHolder.llQdt.setVisibility(View.GONE);
                // tvRwtx is shown only to a viewer who is not the giver; with no detail, session
                // or user it is left as it was.
                if (detail != null && session != null && session.getCurrentUser() != null) {
                    if (session.getCurrentUser().getUserId() == detail.getGiveCuserId()) {
                        topHolder.tvRwtx.setVisibility(View.GONE);

                    } else {
                        topHolder.tvRwtx.setVisibility(View.VISIBLE);
                    }
                }
                receiveStep = 1;
                break;
            case 2:
                topHolder.llQfx.setVisibility(View.GONE);

                if (detail != null && session != null && session.getCurrentUser() != null) {
                    if (session.getCurrentUser().getUserId() == detail.getGiveCuserId()) {
                        topHolder.tvRwtx.setVisibility(View.GONE);

                    } else {
                        topHolder.tvRwtx.setVisibility(View.VISIBLE);
                    }
                }
                receiveStep = 2;
                break;
        }
    }

    private void initList() {
        // The header is inflated on its own and then given to ViewHolderTop, which binds its
        // views.
        headerView = View.inflate(this, R.layout.red_hb_head0, null);
        topHolder = new ViewHolderTop(headerView);

        // Added before setAdapter, as older ListView versions require; the header then counts as
        // position 0.
        listView.addHeaderView(headerView);

        bindHeaderClicks();

        yxRsAdapter = new YxRsAdapter();
        // The receiver grid lives inside the header, so its adapter is set through topHolder.
        topHolder.ivYxrGrid.setAdapter(yxRsAdapter);

        commentsAdapter = new CommentsAdapter();
        listView.setAdapter(commentsAdapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so comment i sits at position i + 1; a long press on
                // position 3, for example, offers to delete comments.get(2). Returning true
                // consumes the long press.
                if (position != 0) {

                    if (comments != null) {
                        if (comments.get(position - 1) != null) {
                            confirmDeleteComment(comments.get(position - 1).getCommentId());
                        }
                    }
                }

                return true;
            }
        });
    }

    /**
     * 删除评论
     */
    private void confirmDeleteComment(final int commentId) {
        // Confirming sends the delete request for that comment id, and its reply triggers a silent
        // refresh.
        DialogFactory.showConfirmDialog(this,
                "",
                "",
                new DialogCallbacks.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestDeleteComment(commentId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 为header上的某些view绑定事件
     */
    private void bindHeaderClicks() {
        // 点击头像
        topHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            // Tapping the avatar opens the giver's profile once detail has loaded.
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    openUserDetail(detail.getGiveCuserId());
                }
            }
        });

        // 点击红包知识
        topHolder.llQdt.setOnClickListener(new View.OnClickListener() {
            // The question is fetched for the packet in detail; the reply opens the question
            // dialog.
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    requestQuestion("" + detail.getBonusGiveId());
                }
            }
        });

        topHolder.llQfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Category 1 packets on the grab path share the receive link first; once shared,
                // and in every other case, the general link is used.
                if (receiveStep == 1) {

                    if (changeFlag == 1) {
                        requestUserShare();

                    } else {

                        if (shareStep == 0) {
                            requestReceiveShare();

                        } else if (shareStep == 1 || shareStep == 2) {
                            requestUserShare();

                        }

                    }

                } else {
                    requestUserShare();
                }

            }
        });
    }

    /**
     * Builds the packet's page link from bonusGiveId, the viewer's receive id when one exists, and
     * the encrypted user id, then opens the share board with the viewer's avatar.
     */
    private void requestReceiveShare() {
        hideKeyboard();

        shareExtra = "";

        String args = "";
        if (detail != null) {
            if (detail.getBonusReceive() != null) {
                // A receive id of 0 counts as no record, so no bonusReceiveId parameter is added.
                if (detail.getBonusReceive().getBonusReceiveId() != 0) {
                    bonusReceiveId = detail.getBonusReceive().getBonusReceiveId();

                    args = "&bonusReceiveId=" + bonusReceiveId;


                }
            }
        }

        if (getCurrentUser() != null) {
            // The user id is encrypted with PasswordUtils before it goes into the link.
            String encodeUserId = PasswordUtils.encrypt("" + getCurrentUser().getUserId());
            shareUrl = ApiEndpoints.bonusReceiveDetailH5Url + bonusGiveId + args
                    + "&userId=" + encodeUserId;
        }

        if (getCurrentUser() != null) {
            avatarUrl = getCurrentUser().getLavatar();
        } else {
            avatarUrl = "";
        }

        // A new ShareHelper is made for each share; success shows a success toast, and failure,
        // cancel or error each show an error toast.
        shareHelper = new ShareHelper(this, 0, new ShareHelper.ShareCallback() {
            @Override
            public void onSuccess(String str) {
                showSuccessToast(str);
            }

            @Override
            public void onFailure(String str) {
                showErrorToast(str);
            }

            @Override
            public void onCancel(String str) {
                showErrorToast(str);
            }

            @Override
            public void onError(String str) {
                showErrorToast(str);
            }
        }, avatarUrl);
        shareHelper.showShareBoard(shareExtra, shareUrl, shareExtra, avatarUrl, "");
    }

    ShareHelper shareHelper;

    /**
     * Shares the general introduction page, which carries only the encrypted user id.
     */
    private void requestUserShare() {
        hideKeyboard();

        if (getCurrentUser() != null) {
            String encodeUserId = PasswordUtils.encrypt("" + getCurrentUser().getUserId());
            shareUrl = ApiEndpoints.bonusReceiveIntroduceUrl + "?userId=" + encodeUserId;
        }

        shareExtra = "";

        if (getCurrentUser() != null) {
            avatarUrl = getCurrentUser().getLavatar();
        } else {
            avatarUrl = "";
        }

        shareHelper = new ShareHelper(this, 0, new ShareHelper.ShareCallback() {
            @Override
            public void onSuccess(String str) {
                showSuccessToast(str);
            }

            @Override
            public void onFailure(String str) {
                showErrorToast(str);
            }

            @Override
            public void onCancel(String str) {
                showErrorToast(str);
            }

            @Override
            public void onError(String str) {
                showErrorToast(str);
            }
        }, avatarUrl);
        shareHelper.showShareBoard(shareExtra, shareUrl, shareExtra, avatarUrl, "");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                // The title's left button follows the same leave rules as the back key.
                handleBack();
                break;
            case R.id.right_LL:
                // popMenu is built by initPopMenu from bindDetail, so this check keeps the menu
                // from being shown before the first detail reply.
                if (detail != null)
                    showPopMenu();

                break;
        }
    }


    /**
     * The id is passed as a string here because it comes from detail's getter through string
     * concatenation.
     */
    private void requestQuestion(String bonusGiveId) {
        String url = ApiEndpoints.bonusSearchQuestionUrl + "?bonusGiveId=" + bonusGiveId;
        onMessage2(url, ApiEndpoints.bonusSearchQuestionUrl);
        showLoading(this, "");
    }


    private void openUserDetail(int userId) {
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    public void onResponse(int status, JSONObject response, String url,
                           int requestFrom, Object tag) throws JSONException {
        // dismissLoading runs for every reply, including those whose request never showed the
        // dialog.
        super.onResponse(status, response, url, requestFrom, tag);
        dismissLoading();

        // Each branch treats status 0 as success; any other status goes to handleResponseError,
        // except for the grab endpoint, which handles its own failures.
        if (url.equals(ApiEndpoints.bonusSearchQuestionUrl)) {
            if (status == 0) {
                QuestionEntity quiz = JsonUtils.parseObject(response, QuestionEntity.class);
                if (quiz != null) {
                    showQuestionDialog(quiz);
                }
            } else {
                handleResponseError(status, response);
            }

        } else if (url.equals(ApiEndpoints.bonusReceiveDetailUrl)) {
            if (status == 0) {
                // Detail reply: on success the header is bound in full and the countdown may
                // start.
                detail = JsonUtils.parseObject(response, HbDetailEntity.class);
                if (detail != null) {

                    detail = JsonUtils.parseObject(response, HbDetailEntity.class);

                    if (detail != null) {
                        // Stored so that the back hint can be built later.
                        category = detail.getCategory();
                        // bindDetail sets the base header, then applyReceiveState and
                        // applyShareState hide or show views by category and receiveState, so
                        // their settings win wherever they overlap.
                        bindDetail(detail);
                        applyReceiveState(detail.getCategory());
                        applyShareState(receiveState);
                        // 图片
                        bindPictures(detail.getPicsInfo());

                        //倒计时
                        if (!(changeFlag == 1) && receiveState == 0) {

                            if ((detail.getReceiveState() != 1) && (detail.getReceiveState() != 2)) {
                                startCountDown();

                            }
                        }

                        // A server receive state of 2 forces the same finished layout as
                        // applyShareState(2).
                        if (detail.getReceiveState()==2 ){
                            topHolder.llQdt.setVisibility(View.GONE);
                            topHolder.llQfx.setVisibility(View.GONE);
                            topHolder.tvRwtx.setVisibility(View.GONE);
                            topHolder.tv_yuan.setVisibility(View.GONE);
                            topHolder.redJe.setVisibility(View.VISIBLE);
                            topHolder.redJe.setText("");
                            topHolder.ivWzje.setVisibility(View.GONE);

                        }
                    }
                }
            } else {
                handleResponseError(status, response);
            }

        } else if (url.equals(ApiEndpoints.bonusGrabUrl)) {
            if (status == 0) {
                // The grab reply replaces detail, and applyReceiveAmount reads the receive record
                // from it.
                detail = JsonUtils.parseObject(response, HbDetailEntity.class);
                if (detail != null) {
                    applyReceiveAmount(detail);
                }

            } else {
                // On failure the reply's message decides between the generic error handling
                // followed by finish() and switching the header to the same finished layout used
                // for receive state 2; any exception thrown here is swallowed.
                try {
                    String msg = JsonUtils.getMessage(response) + "";
                    if (msg.equals("")) {
                        handleResponseError(status, response);
                        finish();
                    } else if (msg.contains("")) {
                        topHolder.llQdt.setVisibility(View.GONE);
                        topHolder.llQfx.setVisibility(View.GONE);
                        topHolder.tvRwtx.setVisibility(View.GONE);
                        topHolder.tv_yuan.setVisibility(View.GONE);
                        topHolder.redJe.setVisibility(View.VISIBLE);
                        topHolder.redJe.setText("");
                        topHolder.ivWzje.setVisibility(View.GONE);                    } else {
                        handleResponseError(status, response);
                    }
                } catch (Exception e) {

                }
            }

        } else if (url.equals(ApiEndpoints.likeCommentCommentUrl)) {
            if (status == 0) {
                // The posted comment is cleared from the input, and the silent refresh then
                // reloads the first comment page.
                emoji_edit_text.setText("");
                requestDetailSilently(bonusGiveId, false);
            } else {
                handleResponseError(status, response);
            }

            // delete comment
        } else if (url.equals(ApiEndpoints.likeCommentRemoveUrl)) {
            if (status == 0) {
                // After a deletion the detail is reloaded silently, which replaces the comment
                // list.
                requestDetailSilently(bonusGiveId, false);
            } else {
                handleResponseError(status, response);
            }

        } else if (url.equals(ApiEndpoints.likeCommentLikeUrl)) {

            // The reply is not parsed; the local like record is flipped and likeTimes is changed
            // by one, then the header is rebound. For example, state 0 with 5 likes becomes state
            // 1 with 6, and state 1 with 6 goes back to 0 with 5.
            if (status == 0) {
                HbDetailEntity.BonusLikeReceive entity = detail.getBonusLikeReceive();
                if (entity == null) {
                    // With no record yet, a new one is created; unless its state is 1 it is
                    // switched to liked.
                    entity = new HbDetailEntity.BonusLikeReceive();
                }

                if (entity.getState() != 1) {
                    entity.setState(1);
                    if (detail != null) {
                        int likeTimes = detail.getLikeTimes();
                        likeTimes += 1;
                        detail.setLikeTimes(likeTimes);
                    }
                } else {
                    entity.setState(0);
                    if (detail != null) {
                        int likeTimes = detail.getLikeTimes();
                        likeTimes -= 1;
                        detail.setLikeTimes(likeTimes);
                    }
                }
                // Storing the record back means the next bindDetail sees a non-null record and
                // uses bindLikeListener.
                detail.setBonusLikeReceive(entity);
                if (detail != null) {
                    bindDetail(detail);
                    applyReceiveState(detail.getCategory());
                    applyShareState(receiveState);
                    // 图片
                    bindPictures(detail.getPicsInfo());
                }

            } else {
                handleResponseError(status, response);
            }

        } else if (url.equals(ApiEndpoints.bonusEnergyAfterSharedUrl)) {
            /*分享回调*/
            if (status == 0) {

                // After a share is reported, the detail is reloaded silently to pick up the new
                // state.
                requestDetailSilently(bonusGiveId, false);

            } else {
                handleResponseError(status, response);
            }

        } else if (url.equals(ApiEndpoints.bonusCommentsUrl)) {
            if (status == 0) {
                // A later comments page is appended to the list rather than replacing it; an empty
                // page changes nothing, and hasMoreComments stays false from the request.
                List<HbDetailEntity.CommentsEntity> tempList = JsonUtils.parseList(response, HbDetailEntity.CommentsEntity.class);
                if (tempList != null && tempList.size() > 0) {
                    comments.addAll(tempList);

                    if (tempList.size() >= 10) {
                        hasMoreComments = true;
                    } else {
                        hasMoreComments = false;
                    }

                    commentsAdapter.notifyDataSetChanged();
                }

            } else {
                handleResponseError(status, response);
            }

        } else if (url.equals(ApiEndpoints.likeCommentReportTypesUrl)) {
            if (status == 0) {
                // Report types open the report dialog only when the list is non-empty.
                List<BonusReportTypesEntity> list = JsonUtils.parseList(response, BonusReportTypesEntity.class);
                if (list != null && list.size() > 0) {
                    showReportTypes(list);
                }

            } else {
                handleResponseError(status, response);

            }
        } else if (url.equals(ApiEndpoints.likeCommentReportUrl)) {

            if (status == 0) {
                showSuccessToast("");

            } else {
                handleResponseError(status, response);
            }
        } else if (url.equals(ApiEndpoints.bonusGiveHideUrl)) {
            if (status == 0) {
                showSuccessToast("");

            } else {
                handleResponseError(status, response);
            }
        }
    }

    private int getReceiveStateOrDefault() {
        if (detail != null) {
            return detail.getReceiveState();
        } else {
            return 4;
        }

    }

    /**
     * Styles the header by the receiveState extra; values other than 0, 1 and 2 change nothing.
     * Value 2 is the finished layout that onResponse also uses when the server's receive state is
     * 2.
     */
    private void applyShareState(int receiveState) {

        switch (receiveState) {
            case 0:
                topHolder.tv_yuan.setVisibility(View.VISIBLE);
                break;
            case 1:
                topHolder.tv_yuan.setVisibility(View.VISIBLE);
                topHolder.redJe.setVisibility(View.VISIBLE);
                topHolder.tvRwtx.setVisibility(View.GONE);
                break;
            case 2:
                topHolder.llQdt.setVisibility(View.GONE);
                topHolder.llQfx.setVisibility(View.GONE);
                topHolder.tvRwtx.setVisibility(View.GONE);
                topHolder.tv_yuan.setVisibility(View.GONE);
                topHolder.redJe.setVisibility(View.VISIBLE);
                topHolder.redJe.setText("");

                topHolder.ivWzje.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only category 0 is grabbed automatically when the countdown ends; the other categories wait
     * for a share or an answer.
     */
    private void onCountDownFinished(int category) {
        switch (category) {
            case 0:
                requestBonusReceive(bonusGiveId);
                break;
        }
    }

    /**
     * Switches on the reply's category but reads the receive record from this.detail, which
     * onResponse has just set to that same reply; categories 0 to 2 behave alike, and any other
     * category changes nothing.
     */
    private void applyReceiveAmount(HbDetailEntity detail) {
        switch (detail.getCategory()) {
            case 0:
                if (this.detail.getBonusReceive() != null) {
                    topHolder.redJe.setText("" + this.detail.getBonusReceive().getReceiveAmount());
                    topHolder.redJe.setVisibility(View.VISIBLE);
                    topHolder.ivWzje.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (this.detail.getBonusReceive() != null) {
                    topHolder.redJe.setText("" + this.detail.getBonusReceive().getReceiveAmount());
                    topHolder.redJe.setVisibility(View.VISIBLE);
                    topHolder.ivWzje.setVisibility(View.GONE);

                }
                break;
            case 2:
                if (this.detail.getBonusReceive() != null) {

                    topHolder.redJe.setText("" + this.detail.getBonusReceive().getReceiveAmount());
                    topHolder.redJe.setVisibility(View.VISIBLE);
                    topHolder.ivWzje.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The dialog reports the packet id and whether the answer was right, and both go into the grab
     * request; cancelling does nothing.
     */
    private void showQuestionDialog(QuestionEntity quiz) {
        DialogFactory.showQuestionDialog(this, quiz,
                new DialogCallbacks.BonusSelectListener() {
                    @Override
                    public void onAnswered(String bonusGiveId, int answerRight) {
                        requestBonusAnswer(bonusGiveId, answerRight);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Leaving is allowed when the countdown text is empty, the countdown has finished, or the page
     * was opened with changeFlag 1 or a non-zero receiveState; otherwise a toast shows the
     * countdown text followed by the category's hint.
     */
    private void handleBack() {
        String tip = tvLeft.getText().toString();
        if (TextUtil.isEmpty(tip)
                || countDownFinished
                || changeFlag == 1
                || receiveState != 0) {
            finish();
        } else {
            showErrorToast("" + tvLeft.getText().toString() + "" + getBackHint(category));
        }
    }

    /**
     * Applies the same test as handleBack to every key code, not only Back; while leaving is held,
     * the key is consumed by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        String tip = tvLeft.getText().toString();
        if (TextUtil.isEmpty(tip)
                || countDownFinished
                || changeFlag == 1
                || receiveState != 0) {
            ret = super.onKeyDown(keyCode, event);

        } else {
            showErrorToast("" + tvLeft.getText().toString() + "" + getBackHint(category));
        }

        return ret;
    }

    /**
     * Hint for categories 0 to 2; any other category gives an empty string.
     */
    private String getBackHint(int category) {
        String ret = "";
        switch (category) {
            case 0:
                ret = "\u5373\u53ef\u62a2\u593a\u7ea2\u5305";
                break;

            case 1:
                ret = "\u5206\u4eab\u7ea2\u5305\u540e,\u5373\u53ef\u62a2\u593a\u7ea2\u5305";
                break;

            case 2:
                ret = "\u6b63\u786e\u56de\u7b54\u95ee\u9898\u540e,\u5373\u53ef\u62a2\u593a\u7ea2\u5305";
                break;
        }

        return ret;
    }


    /**
     * 获取合法的BonusGiveId
     */
    private int resolveBonusGiveId() {
        // Stores detail's id into the field the first time it is needed and returns it from then
        // on; before detail loads it still returns 0.
        if (bonusGiveId == 0) {
            if (detail != null) {
                bonusGiveId = detail.getBonusGiveId();
            }

        }
        return bonusGiveId;
    }

    //=====================================  回调
    @Override
    public void onEvent(String eventName, Object eventData) {

        // Only the "share" event with data 2 is acted on; eventData must be an Integer, since the
        // cast unboxes it and any other type throws.
        if (eventName.equals("share")) {
            if (eventData != null) {
                switch ((int) eventData) {
                    case 2:
                        if (receiveStep == 1) {

                            // With changeFlag 1 or a receiveState, the share is only reported to
                            // the server.
                            if (changeFlag == 1 || receiveState != 0) {
                                requestShare();

                            } else {
                                if (shareStep == 0) {
                                    // The first share of a category 1 packet on the grab path
                                    // triggers the grab, and shareStep moves to 1 so that the next
                                    // share takes the reporting path.
                                    shareStep = 1;
                                    requestBonusReceive(resolveBonusGiveId());
                                } else if (shareStep == 1 || shareStep == 2) {
                                    shareStep = 2;
                                    requestShare();
                                }

                            }

                        } else {
                            // Packets of other categories only report the share, and shareStep is
                            // set to 2.
                            shareStep = 2;
                            requestShare();
                        }
                        break;
                }
            }
        }

    }

    /**
     * Both toast overrides use Toasty with the application context and the primary colour,
     * differing only in icon; nothing is shown if there is no application context.
     */
    @Override
    public void showErrorToast(String msg) {
        if (getApplicationContext() != null) {
            Toasty.custom(getApplicationContext(),
                    msg,
                            getResources().getDrawable(R.drawable.ic_error_outline_white_48dp),
                            getResources().getColor(R.color.primary_color),
                            getResources().getColor(R.color.primary_color),
                    true,
                    true)
                    .show();
        }
    }

    @Override
    public void showSuccessToast(String msg) {
        if (getApplicationContext() != null) {
            Toasty.custom(getApplicationContext(),
                    msg,
                    getResources().getDrawable(R.drawable.ic_check_white_48dp),
                            getResources().getColor(R.color.primary_color),
                            getResources().getColor(R.color.primary_color),
                    true,
                    true)
                    .show();
        }
    }

    //================================================================  service
    private void requestComment(int bonusGiveId, String cmt) {
        // The text is encrypted before it goes into the query, and CommentsAdapter decrypts it for
        // display.
        cmt = PasswordUtils.encrypt(cmt);

        String url = ApiEndpoints.likeCommentCommentUrl + "?bonusGiveId=" + bonusGiveId
                + "&content=" + cmt;
        onMessage2(url, ApiEndpoints.likeCommentCommentUrl);
        showLoading(this, "");
    }

    private void requestDeleteComment(int commentId) {
        // The reply to this request triggers a silent detail refresh.
        String url = ApiEndpoints.likeCommentRemoveUrl + "?commentId=" + commentId;
        onMessage2(url, ApiEndpoints.likeCommentRemoveUrl);
        showLoading(this, "");
    }

    private void requestLike(int bonusGiveId, int canceled) {

        // canceled is sent as state, 1 to like and 0 to take the like back; no loading dialog is
        // shown.
        String url = ApiEndpoints.likeCommentLikeUrl + "?bonusGiveId=" + bonusGiveId
                + "&state=" + canceled;
        onMessage2(url, ApiEndpoints.likeCommentLikeUrl);
    }

    /*
     * 分享回调
     */
    private void requestShare() {
        // Reports a completed share; its reply triggers a silent detail refresh.
        String url = ApiEndpoints.bonusEnergyAfterSharedUrl;
        onMessage2(url, ApiEndpoints.bonusEnergyAfterSharedUrl);
    }

    /**
     * 刷新更多评论
     */
    private void requestMoreComments() {
        // The page number comes from the comments already held at 10 per page: with 10 comments,
        // page 2 is asked for, and with 20, page 3.
        String url = ApiEndpoints.bonusCommentsUrl + "?bonusGiveId=" + resolveBonusGiveId() + "&currentPage=" + (comments.size() / 10 + 1);
        // One request per page: the reply sets hasMoreComments again.
        hasMoreComments = false;
        onMessage2(url, ApiEndpoints.bonusCommentsUrl);
    }

    private void requestReportTypes() {
        String url = ApiEndpoints.likeCommentReportTypesUrl;
        onMessage2(url, ApiEndpoints.likeCommentReportTypesUrl);
        showLoading(this, "");
    }

    private void requestReport(int bonusGiveId, String id, String reason) {
        // The chosen type id is sent as typeId and the entered text as content.
        String url = ApiEndpoints.likeCommentReportUrl + "?bonusGiveId=" + bonusGiveId
                + "&typeId=" + id + "&content=" + reason;
        onMessage2(url, ApiEndpoints.likeCommentReportUrl);
        showLoading(this, "");
    }

    private void requestReceiveConfirm(int bonusGiveId) {
        // Reply shows a success toast on status 0.
        String url = ApiEndpoints.bonusGiveHideUrl + "?bonusGiveId=" + bonusGiveId;
        onMessage2(url, ApiEndpoints.bonusGiveHideUrl);
        showLoading(this, "");
    }


    //=======     yx r grid view

    public class YxRsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Shows at most 9 avatars: 10 or more receivers give 9 cells, fewer give one cell
            // each; for example, 12 gives 9 and 7 gives 7.
            return receivers != null && receivers.size() >= 10 ? 9 : receivers.size();
        }

        @Override
        public Object getItem(int position) {
            return receivers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            YxRsAdapter.ViewHolder holder = null;

            // A new cell is inflated and scaled by AutoUtils only once; recycled cells reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(RedHblActivity.this, R.layout.red_head_item, null);
                holder = new YxRsAdapter.ViewHolder(convertView);

                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

            } else {
                holder = (YxRsAdapter.ViewHolder) convertView.getTag();
            }

            // The avatar is loaded with the same image as its placeholder and its error fallback.
            HbDetailEntity.ReceiversEntity entity = receivers.get(position);

            Glide.with(RedHblActivity.this).load(entity.getLavatar())
                    .placeholder(R.drawable.banner_image)
                    .dontAnimate()
                    .error(R.drawable.banner_image)
                    .into(holder.ivHeadItem);

            // The click reads receivers when it happens, so it follows the current list.
            holder.ivHeadItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserDetail(receivers.get(position).getUserId());
                }
            });
            return convertView;
        }


        class ViewHolder {
            @BindView(R.id.iv_head_item)
            CircleImageView ivHeadItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    public class CommentsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Comment rows only; the header is added to the list separately and is not counted
            // here.
            int count = comments.size();

            return count;
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Rows are inflated once and then reused through the holder kept in the view's tag.
            if (convertView == null) {
                convertView = View.inflate(RedHblActivity.this, R.layout.red_comments_item, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HbDetailEntity.CommentsEntity entity = comments.get(position);
            Glide.with(RedHblActivity.this).load(entity.getLavatar())
                    .placeholder(R.drawable.banner_image)
                    .dontAnimate()
                    .error(R.drawable.banner_image)
                    .into(holder.ivHeadItem);
            // Names go through StringUtils.formatUserName, as in the header.
            holder.tvCommentName.setText(StringUtils.formatUserName(entity.getUserName()));

            // Only non-empty content is decrypted and shown.
            if (!TextUtil.isEmpty(entity.getContent())) {
                holder.tvCommentContent.setText(PasswordUtils.decrypt(entity.getContent()));
            }


            // 增加分页处理
            if (comments.size() - position <= 1) {
                if (hasMoreComments) {
                    requestMoreComments();
                }
            }

            return convertView;
        }


        class ViewHolder {
            @BindView(R.id.iv_head_item)
            CircleImageView ivHeadItem;
            @BindView(R.id.tv_comment_name)
            TextView tvCommentName;
            @BindView(R.id.tv_comment_content)
            TextView tvCommentContent;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Bound once to the header view in initList; all header updates go through its fields.
     */
    class ViewHolderTop {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.red_je)
        TextView redJe;
        @BindView(R.id.tv_rwtx)
        TextView tvRwtx;
        @BindView(R.id.tv_yuan)
        TextView tv_yuan;
        @BindView(R.id.red_hb_head1)
        LinearLayout redHbHead1;

        @BindView(R.id.ll_qdt)
        LinearLayout llQdt;
        @BindView(R.id.ll_qfx)
        LinearLayout llQfx;
        @BindView(R.id.tv_renshu)
        TextView tvRenshu;

        @BindView(R.id.rl_yxrs)
        RelativeLayout rlYxrs;

        @BindView(R.id.iv_yxr_grid)
        MyGridView ivYxrGrid;
        @BindView(R.id.iv_yxrs_yjt)
        ImageView ivYxrsYjt;

        @BindView(R.id.red_hb_head2)
        LinearLayout redHbHead2;

        @BindView(R.id.tv_content)
        TextView tvContent;
        // 单张图片
        @BindView(R.id.imageSingle)
        MinSizeImageView imageSingle;

        // 9宫格区域
        @BindView(R.id.imagesLayout0)
        LinearLayout imagesLayout0;
        @BindView(R.id.iv_1)
        GifMarkImageView iv1;
        @BindView(R.id.iv_2)
        GifMarkImageView iv2;
        @BindView(R.id.iv_3)
        GifMarkImageView iv3;
        @BindView(R.id.imagesLayout1)
        LinearLayout imagesLayout1;
        @BindView(R.id.iv_4)
        GifMarkImageView iv4;
        @BindView(R.id.iv_5)
        GifMarkImageView iv5;
        @BindView(R.id.iv_6)
        GifMarkImageView iv6;

        @BindView(R.id.iv_bgd)
        ImageView ivBgd;
        @BindView(R.id.tv_bgd)
        TextView tvBgd;
        @BindView(R.id.iv_pl)
        ImageView ivPl;
        @BindView(R.id.tv_pl)
        TextView tvPl;

        @BindView(R.id.iv_yz)
        ImageView ivYz;

        @BindView(R.id.iv_wzje)
        ImageView ivWzje;
        @BindView(R.id.tv_yz)
        TextView tvYz;

        @BindView(R.id.goodCommentLayout)
        LinearLayout goodCommentLayout;

        @BindView(R.id.rl_bottom)
        RelativeLayout rlBottom;

        @BindView(R.id.red_hb_head3)
        LinearLayout redHbHead3;

        @BindView(R.id.tv_lj_fx)
        TextView tvLjFx;
        @BindView(R.id.ll_fx_lj)
        LinearLayout llFxLj;

        @BindView(R.id.tv_dp)
        TextView tvDp;
        @BindView(R.id.ll_fx_dp)
        LinearLayout llFxDp;

        @BindView(R.id.red_hb_head4)
        LinearLayout redHbHead4;

        @BindView(R.id.imagesLayout2)
        LinearLayout imagesLayout2;
        @BindView(R.id.iv_2_1)
        GifMarkImageView iv21;
        @BindView(R.id.iv_2_2)
        GifMarkImageView iv22;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 监听 home 键
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        // Keys and values of the extra that comes with ACTION_CLOSE_SYSTEM_DIALOGS.
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_RECENT_APPS = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);

                // Only the home key reason pauses the countdown, and only when the page is on the
                // countdown path (changeFlag not 1, receiveState 0); the recent-apps reason does
                // nothing.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序到了后台
                    if (countDownHelper != null && !(changeFlag == 1) && receiveState == 0) {
                        countDownHelper.pause();
                    }
                } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
                    //表示长按home键,显示最近使用的程序列表
                }
            }
        }
    };


    // 按钮暂停 -》按钮开始 继续倒计时

    @Override
    protected void onResume() {
        super.onResume();

        // Any exception while resuming the countdown is swallowed.
        try {

            // A stored value other than 9000 and 0 is used as the point to resume the countdown
            // from, replacing any previous timer; startCountDownMillis writes 9000 back, so one
            // stored value resumes only once.
            long cd = session.getCountDownMillis();

            if (TextUtil.isEmpty("" + cd)) {
                cd = 0;
            }


            if (cd != 9000L && cd != 0 && !(changeFlag == 1) && receiveState == 0) {
                countDownHelper = null;
                startCountDownMillis(cd);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Like startCountDown, but it starts from cd with a step of 1000 and writes 9000 to the
     * session first; its finish handling is the same.
     */
    private void startCountDownMillis(long cd) {
        session.setCountDownMillis(9000L);

        countDownHelper = new SmsCountdownTimer(cd,
                1000, tvLeft, "",
                new SmsCountdownTimer.OnFinishCallback() {
                    @Override
                    public void onFinished() {
                        countDownFinished = true;

                        // 回调
                        if (detail != null) {
                            onCountDownFinished(detail.getCategory());
                        }
                    }
                });
        countDownHelper.start();

        countDownFinished = false;
    }


}
