/*
 * Shows one community activity. It reads the activity id and the publisher's id from the launching
 * intent, adds a header of text rows above a list of pictures, and requests the detail from the
 * server. Every server reply arrives in onResponse, which tells replies apart by endpoint, stores
 * the parsed detail in the shared detail field, and fills the header, the picture adapter and the
 * button handlers from it. The enrol, chat, share and report actions all read that field and do
 * nothing until the first detail reply has set it. A successful enrolment requests the detail
 * again so the header shows fresh values.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ActivityDetailVo;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.ShareHelper;
import com.selnetix.community.ui.utils.FormatUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetailActivity extends BaseActivity {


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
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Same list as the bound listView field, looked up again in initViews; the header and the
     * adapter are attached through this reference.
     */
    private ListView contentList;
    private ImageAdapter imageAdapter;
    /**
     * Defaults to 0 when the intent has no "id" extra; it builds the detail URL both for the first
     * load and for the reload after enrolment.
     */
    private int activityId;
    @BindView(R.id.collection)
    Button collection;
    @BindView(R.id.entry)
    Button entry;
    /**
     * collectionButton, entryButton and joinButton are looked up by the same ids as the bound
     * collection, entry and join fields, and they are the references the click handlers use.
     */
    private Button collectionButton;
    /**
     * The publisher's id from the intent; it is compared as a string with the signed-in user's id
     * to decide whether the report label and the enrol button appear.
     */
    private int userId;
    private Button entryButton;
    @BindView(R.id.join)
    Button join;
    private Button joinButton;
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        tvTitle.setText("活动详情");
        activityId = getIntent().getIntExtra("id", 0);
        userId = getIntent().getIntExtra("userId", 0);
        // Both sides become strings, so the check does not depend on the numeric type getUserId
        // returns; only someone viewing another person's activity gets the report label.
        if (!String.valueOf(userId).equals(session.getCurrentUser().getUserId() + "")) {
            tvRight.setText("举报");
        }
        initViews();

        loadDetail();
    }

    private void loadDetail() {
        // The first argument is the full request URL with the id appended; the second is the bare
        // endpoint, which is the value onResponse compares url against to route the reply.
        onMessage2(ApiEndpoints.activityDetailUrl + activityId, ApiEndpoints.activityDetailUrl);
    }

    private void initViews() {
        setTitle("活动详情");

        contentList = (ListView) findViewById(R.id.listView);
        // Inflated without a parent, so the header root's layout parameters are not applied until
        // the ListView lays it out.
        View layout = LayoutInflater.from(this).inflate(R.layout.activity_head, null, false);

        timeView = (TextView) layout.findViewById(R.id.time);
        addressView = (TextView) layout.findViewById(R.id.address);
        ownerView = (TextView) layout.findViewById(R.id.owner);
        chargeView = (TextView) layout.findViewById(R.id.charge);
        personView = (TextView) layout.findViewById(R.id.person);
        introduceView = (TextView) layout.findViewById(R.id.introduce);
        // The header is added before any adapter is set; the list shows nothing, header included,
        // until onResponse calls setAdapter with the first detail.
        contentList.addHeaderView(layout);
        imageAdapter = new ImageAdapter();
        collectionButton = (Button) findViewById(R.id.collection);
        entryButton = (Button) findViewById(R.id.entry);
        // The publisher cannot enrol in their own activity, so the button is hidden for them and
        // shown for everyone else.
        if (String.valueOf(userId).equals(session.getCurrentUser().getUserId() + "")) {
            entryButton.setVisibility(View.GONE);
        } else {
            entryButton.setVisibility(View.VISIBLE);
        }
        joinButton = (Button) findViewById(R.id.join);
        entryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first detail reply are ignored, because the activity id in the
                // request comes from the parsed detail.
                if (detail == null) {
                    return;
                }
                onMessage2(ApiEndpoints.activityEnterUrl + detail.getActivityId(), ApiEndpoints.activityEnterUrl);
            }
        });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    return;
                }
                // The group join runs off the UI thread. The chat screen below opens at once
                // without waiting for it, and a HyphenateException is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().joinGroup(detail.getGroupid() + "");

                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // Registers the group id as a chat user, with the activity title as nick and the
                // first large picture as avatar, or an empty avatar when there are no pictures.
                EaseUser easeUser = new EaseUser(detail.getGroupid() + "");
                if (detail.getLargePictures() != null && detail.getLargePictures().size()>0) {
                    easeUser.setAvatar(((ImageInfo) detail.getLargePictures().get(0)).getUrl() + "");
                } else {
                    easeUser.setAvatar("");
                }
                easeUser.setNick(detail.getTitle());
                ChatHelper.getInstance().resetUsers();
                ChatHelper.getInstance().saveUser(easeUser);
                // The nick comes from the publisher's id, not from the group, and is passed to the
                // chat screen together with the signed-in user's profile.
                String nick = EaseUserUtils.getUserInfo("" + userId).getNick();

                PersonInfoEntity mineinfo = session.getPersonInfo();
                ActivityDetailActivity.this.startActivity(new Intent(ActivityDetailActivity.this, ChatActivity.class)
                        .putExtra("chatType", 2).putExtra("userId", detail.getGroupid() + "")
                        .putExtra("nick", nick).putExtra("mineinfo", mineinfo));
            }
        });
    }


    private void requestJoin(String nick, int groupOrChat) {
        onMessage2(ApiEndpoints.groupAddUsersUrl + "?huanxinId=" + nick + "&groupOrChat=" + groupOrChat, ApiEndpoints.groupAddUsersUrl);
        showLoading(this, "加入中...");
    }

    /**
     * Null until the first detail reply is parsed; every click handler and the adapter either
     * check it or rely on it.
     */
    ActivityDetailVo detail;

    private TextView timeView;
    private TextView addressView;
    private TextView ownerView;
    private TextView chargeView;
    private TextView personView;
    private TextView introduceView;

    @Override
    public void onResponse(int requestState, JSONObject response, String url, int startIndex, Object requestObj) throws JSONException {
        // Only successful replies are handled here; every reply, successful or not, is then passed
        // on to the base class.
        if (requestState == 0) {
            if (url.equals(ApiEndpoints.activityDetailUrl)) {
                // Replaces any earlier detail; setting the adapter and notifying makes the picture
                // list redraw from the new object.
                detail = JsonUtils.parseObject(response, ActivityDetailVo.class);
                contentList.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
                // Each detail reply installs a new share listener in place of the last one. The
                // listener reads detail when tapped, so it shares the newest data.
                collectionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = detail.getTitle();
                        String description = detail.getDescription();
                        String imageUrl = "";
                        // The first picture becomes the share image only if the list exists, is
                        // non-empty and its first entry is non-null; otherwise an empty URL is
                        // passed.
                        if (detail.getLargePictures() != null && detail.getLargePictures().size() > 0
                                && detail.getLargePictures().get(0) != null) {
                            imageUrl = ((ImageInfo) detail.getLargePictures().get(0)).getUrl();
                        }
                        new ShareHelper(ActivityDetailActivity.this, imageUrl)
                                .showShareBoard(title, ApiEndpoints.communityHost + "/extend/share2.html", description, imageUrl, "llq");
                    }
                });
                String charge = "收费";
                // Any isFree value other than 0 shows the charged label.
                if (detail.getIsFree() == 0) {
                    charge = "免费";
                }
                String beginTime = "0";
                String endTime = "0";
                // timestamps of 10 digits are in seconds
                if (detail.getStartDate().toString().length() == 10) {
                    // Appending three zeros turns seconds into milliseconds, e.g. 1500000000
                    // becomes 1500000000000; the end date follows whichever unit the start date's
                    // length selected.
                    beginTime = detail.getStartDate().toString() + "000";
                    endTime = detail.getEndDate().toString() + "000";
                } else {
                    beginTime = detail.getStartDate().toString();
                    endTime = detail.getEndDate().toString();
                }

                // Both strings now hold millisecond counts, which is what the Date constructor
                // takes; Long.valueOf throws if a string is not a plain number.
                String beginTimeString = FormatUtils.dateTimeFormat.format(new Date(Long.valueOf(beginTime)));
                String endTimeString = FormatUtils.dateTimeFormat.format(new Date(Long.valueOf(endTime)));
                String owner = "【活动名称】:" + detail.getTitle();
                String timeShow = "【活动时间】:" + beginTimeString + "--" + endTimeString;
                String address = "【活动地点】:" + detail.getPoiTitle();
                String chargeAndTime = "【活动费用】:" + charge ;
                String person = "【参与人数】:" + detail.getEnters() + "人";

                SpannableStringBuilder builder = new SpannableStringBuilder(owner);

                //前七个字显示为灰色；
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0xff666666);
                // Offsets 0 to 7 cover the seven-character label 【活动名称】: (bracket, four
                // characters, bracket, colon), so only the label is grey and the value keeps the
                // default colour. All five labels have that same length, so the one span object
                // and range are used for each row.
                builder.setSpan(redSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ownerView.setText(builder);
                SpannableStringBuilder builderTime = new SpannableStringBuilder(timeShow);
                builderTime.setSpan(redSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                timeView.setText(builderTime);
                SpannableStringBuilder builderAddress = new SpannableStringBuilder(address);
                builderAddress.setSpan(redSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                addressView.setText(builderAddress);
                SpannableStringBuilder builderChargeAndTime = new SpannableStringBuilder(chargeAndTime);
                builderChargeAndTime.setSpan(redSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                chargeView.setText(builderChargeAndTime);
                SpannableStringBuilder builderPersons = new SpannableStringBuilder(person);
                builderPersons.setSpan(redSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                personView.setText(builderPersons);


                introduceView.setText(detail.getDescription());
                // Both branches leave the button enabled; only the label shows whether the user
                // has already enrolled.
                if (detail.getIsEnter()) {
                    entryButton.setText("已报名");
                    entryButton.setEnabled(true);
                } else {
                    entryButton.setText("我要报名");
                    entryButton.setEnabled(true);
                }

            } else if (url.equals(ApiEndpoints.activityEnterUrl)) {
                // Success is judged by the text of the msg field; getString throws JSONException
                // when msg is absent, which this method declares.
                if (response.getString("msg").equals("成功")) {
                    Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
                    entryButton.setText("已报名");
                    // Reloads the detail so the header and the enrol label are refilled from the
                    // server.
                    onMessage2(ApiEndpoints.activityDetailUrl + activityId, ApiEndpoints.activityDetailUrl);
                } else {
                    Toast.makeText(this, "报名失败", Toast.LENGTH_SHORT).show();
                }
            } else if (url.equals(ApiEndpoints.groupAddUsersUrl)) {
                if (requestState == 0) {
                    showSuccessToast("申请成功，等待审核");

                } else {
                    handleResponseError(requestState, response);
                }
            }
        }
        super.onResponse(requestState, response, url, startIndex, requestObj);
    }


    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A missing picture list counts as no pictures.
            if (detail == null || detail.getLargePictures() == null) {
                return 0;
            }
            return detail.getLargePictures().size();
        }

        @Override
        public Object getItem(int position) {
            // Relies on the picture list being present; the ListView only asks for positions below
            // getCount, which is 0 when the list is null.
            return detail.getLargePictures().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageHolder holder;
            // Rows are recycled: a new row is inflated and its ImageView cached in the tag only
            // when the ListView has no old row to hand back.
            if (convertView == null) {
                holder = new ImageHolder();
                convertView = getLayoutInflater().inflate(R.layout.imageview_layout, parent, false);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            // Glide shows the banner drawable while loading and when loading fails; dontAnimate
            // turns off the load transition.
            Glide.with(ActivityDetailActivity.this).load(((ImageInfo) detail.getLargePictures().get(position)).getUrl())
                    .placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.imageView);
            return convertView;
        }
    }


    private class ImageHolder {
        ImageView imageView;
    }

    /**
     * The left area closes the screen. The right area opens the report screen with the activity
     * id, but only after the detail has loaded.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                if (detail == null) {
                    break;
                }
                Intent intent = new Intent(this, EventReportActivity.class);
                intent.putExtra("tweetId", detail.getActivityId());
                startActivity(intent);
                break;
        }
    }
}
