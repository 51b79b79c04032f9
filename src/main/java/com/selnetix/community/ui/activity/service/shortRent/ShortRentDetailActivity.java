/*
 * Shows one rental room listing fetched from the server and lets the viewer either message the
 * room's owner or, when the viewer is that owner, delete the listing. initData sends the
 * room-detail request, and onResponse routes every reply by the tag it was sent with. The
 * room-detail reply fills the banner and text fields, highlights the listed facilities, decides
 * ownership and then starts a second request for the owner's profile. The profile reply sets the
 * landlord name and wires the contact button to a chat screen. The delete reply closes the screen
 * with a result code for the caller.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CuserDetailVo;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.LifeRoomMVo;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.view.banner.BGABanner;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own banner click delegate and item adapter, so banner pages are filled by
 * fillBannerItem below.
 */
public class ShortRentDetailActivity extends BaseActivity implements BGABanner.ItemClickDelegate<ImageView, String>, BGABanner.ItemAdapter<ImageView, String>{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_wuxian)
    TextView tvWuxian;
    @BindView(R.id.iv_wuxian)
    ImageView ivWuxian;
    @BindView(R.id.tv_youxian)
    TextView tvYouxian;
    @BindView(R.id.iv_youxian)
    ImageView ivYouxian;
    @BindView(R.id.tv_reshui)
    TextView tvReshui;
    @BindView(R.id.iv_reshui)
    ImageView ivReshui;
    @BindView(R.id.tv_dianshi)
    TextView tvDianshi;
    @BindView(R.id.iv_dianshi)
    ImageView ivDianshi;
    @BindView(R.id.tv_kongtiao)
    TextView tvKongtiao;
    @BindView(R.id.iv_kongtiao)
    ImageView ivKongtiao;
    @BindView(R.id.tv_nuanqi)
    TextView tvNuanqi;
    @BindView(R.id.iv_nunaqi)
    ImageView ivNunaqi;
    @BindView(R.id.tv_yinshui)
    TextView tvYinshui;
    @BindView(R.id.iv_yinshui)
    ImageView ivYinshui;
    @BindView(R.id.tv_yaju)
    TextView tvYaju;
    @BindView(R.id.iv_yaju)
    ImageView ivYaju;
    @BindView(R.id.tv_xiangzao)
    TextView tvXiangzao;
    @BindView(R.id.iv_xiangzao)
    ImageView ivXiangzao;
    @BindView(R.id.tv_tuoxie)
    TextView tvTuoxie;
    @BindView(R.id.iv_tuoxie)
    ImageView ivTuoxie;
    @BindView(R.id.tv_shouzhi)
    TextView tvShouzhi;
    @BindView(R.id.iv_shouzhi)
    ImageView ivShouzhi;
    @BindView(R.id.tv_maojin)
    TextView tvMaojin;
    @BindView(R.id.iv_maojin)
    ImageView ivMaojin;
    @BindView(R.id.tv_muyu)
    TextView tvMuyu;
    @BindView(R.id.iv_muyu)
    ImageView ivMuyu;
    @BindView(R.id.tv_bingxiang)
    TextView tvBingxiang;
    @BindView(R.id.iv_bingxiang)
    ImageView ivBingxiang;
    @BindView(R.id.tv_xiyiji)
    TextView tvXiyiji;
    @BindView(R.id.iv_xiyiji)
    ImageView ivXiyiji;
    @BindView(R.id.tv_yugang)
    TextView tvYugang;
    @BindView(R.id.iv_yugang)
    ImageView ivYugang;
    @BindView(R.id.tv_dianti)
    TextView tvDianti;
    @BindView(R.id.iv_dianti)
    ImageView ivDianti;
    @BindView(R.id.tv_zuofan)
    TextView tvZuofan;
    @BindView(R.id.iv_zuofan)
    ImageView ivZuofan;
    @BindView(R.id.tv_chongwu)
    TextView tvChongwu;
    @BindView(R.id.iv_chongwu)
    ImageView ivChongwu;
    @BindView(R.id.tv_juhui)
    TextView tvJuhui;
    @BindView(R.id.iv_juhui)
    ImageView ivJuhui;
    @BindView(R.id.tv_menjin)
    TextView tvMenjin;
    @BindView(R.id.iv_menjin)
    ImageView ivMenjin;
    @BindView(R.id.tv_tingche)
    TextView tvTingche;
    @BindView(R.id.iv_tingche)
    ImageView ivTingche;
    @BindView(R.id.tv_des_content)
    TextView tvDesContent;
    @BindView(R.id.tv_h_name)
    TextView tvHName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_connection)
    TextView tvConnection;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.v_line_3)
    View vLine3;
    /**
     * Section shown only to visitors who are not the room's owner; onResponse hides it for the
     * owner.
     */
    @BindView(R.id.ll_fd)
    LinearLayout llFd;
    /**
     * Room id read from the launching intent; it is 0 when the extra is absent, and it is used
     * both in the detail URL and as the delete request's parameter.
     */
    private int roomId;
    private List<ImageView> imageViews = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private List<ImageInfo> roomImages = new ArrayList<>();
    /**
     * Stays false until the room-detail reply arrives, so tapping the right title button before
     * then does nothing.
     */
    private boolean isOwner = false;
    /**
     * Owner profile, set only by a successful userKeyUrl reply; the contact click handler checks
     * it for null before using it.
     */
    CuserDetailVo userDetail;
    /**
     * Pattern "yyyy-MM-dd", used for the publish and expiry dates in onResponse.
     */
    private SimpleDateFormat dateFormat;
    private String dateText;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_dz_detail);
        tvTitle.setText("房屋详情");
        // The id is appended directly to roomDetailUrl, so id 42 requests roomDetailUrl + "42".
        roomId = getIntent().getIntExtra("roomId", 0);
        bgaBanner.setDelegate(this);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateText = dateFormat.format(new Date());
        // The second argument is the tag that onResponse compares against to recognise this reply.
        onMessage2(ApiEndpoints.roomDetailUrl + roomId, ApiEndpoints.roomDetailUrl);

        // The loading indicator is dismissed at the top of onResponse, whichever reply arrives
        // first.
        showLoading(this, "");
    }

    @Override
    public void onResponse(int statusCode, JSONObject resultInfo, String tag, int pendingCount, Object obj) throws JSONException {
        // Dismissed before branching, so it is dismissed for failed replies as well as successful
        // ones.
        dismissLoading();
        if (tag.equals(ApiEndpoints.roomDetailUrl)) {
            if (statusCode == 0) {
                LifeRoomMVo vo = JsonUtils.parseObject(resultInfo, LifeRoomMVo.class);
                // Images are only passed on when the list exists; an empty list still reaches
                // setBannerImages, which then shows a single fixed image.
                roomImages = vo.getRoomImages();
                if(roomImages!=null){
                    setBannerImages(roomImages);
                }
                // Compares as strings: the current user's id is turned into text and checked
                // against the owner id's toString, so an owner id of 7 matches user id 7.
                isOwner = ("" + session.getCurrentUser()
                        .getUserId()).equals(vo.getRoomOwnerId()
                        .toString());
                if (isOwner) {
                    llFd.setVisibility(View.GONE);
                    ivRight.setImageDrawable(getResources().getDrawable(R.drawable.delete));
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                    llFd.setVisibility(View.VISIBLE);
                }
                // The icon's word beside it shows and hides with it.
                ((View) ivRight.getParent()).setVisibility(ivRight.getVisibility());
                // The owner-profile request depends on this reply, because it needs the owner id,
                // so the two requests always run in this order.
                onMessage2(ApiEndpoints.userKeyUrl + vo.getRoomOwnerId(), ApiEndpoints.userKeyUrl);
                int roomCate = vo.getRoomCate();
                // Only categories 10, 20 and 30 have a label; any other value leaves tvType as the
                // layout set it.
                if (roomCate == 10) {
                    tvType.setText("房型 : " + "整套出租");
                } else if (roomCate == 20) {
                    tvType.setText("房型 : " + "独立单间");

                } else if (roomCate == 30) {
                    tvType.setText("房型 : " + "床位出租");
                }
                //描述
                tvDesContent.setText(vo.getRoomDesc());
                title.setText(vo.getRoomTitle());
                // 地址
                tvAddress.setText("地址 : " + vo.getAddress());
                // The publish and expiry dates go through the same yyyy-MM-dd formatter.
                tvStartTime.setText("发布日期 : " + dateFormat.format(vo.getRoomSTime()));
                tvEndTime.setText("有效日期 : " + dateFormat.format(vo.getRoomETime()));
                // Integer division drops the remainder, so "12050" shows as 120 and "99" shows as
                // 0; a non-numeric string makes parseInt throw before any facility is coloured.
                int price  = Integer.parseInt(vo.getRentPrice())/100;
                tvPrice.setText(price+"元");
                String roomFacility = vo.getRoomFacility();
                // roomFacility is a JSON array text of objects that each hold a "code" string;
                // anything else throws a JSONException out of onResponse.
                JSONArray array = new JSONArray(roomFacility);
                // Each facility object is compared with every code from 10 to 120 in steps of 5,
                // which is 23 candidates in total.
                for (int i = 0; i < array.length(); i++) {
                    for (int j = 10; j <= 120; j+=5) {
                        // The match is an exact string comparison, so "35" matches but "035", "37"
                        // or "125" match nothing and leave every view unchanged.
                        if (array.getJSONObject(i).getString("code").equals(String.valueOf(j))) {
                            // Maps the code to a view index: code 10 gives 0, code 35 gives 35/5-2
                            // = 5 (tvNuanqi), and code 120 gives 22 (tvTingche).
                            switch ((j/5)-2){ //0-22
                                case 0:
                                    // A matched facility is marked by switching its label to the
                                    // primary colour; unmatched labels keep their layout colour,
                                    // and the icons are left unchanged.
                                    tvWuxian.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 1:
                                    tvYouxian.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 2:
                                    tvReshui.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 3:
                                    tvDianshi.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 4:
                                    tvKongtiao.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 5:
                                    tvNuanqi.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 6:
                                    break;
                                case 7:
                                    tvYinshui.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 8:
                                    tvYaju.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 9:
                                    tvXiangzao.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 10:
                                    tvTuoxie.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 11:
                                    tvShouzhi.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 12:
                                    tvMaojin.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 13:
                                    tvMuyu.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 14:
                                    tvBingxiang.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 15:
                                    tvXiyiji.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 16:
                                    tvYugang.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 17:
                                    tvDianti.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 18:
                                    tvZuofan.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 19:
                                    tvChongwu.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 20:
                                    tvJuhui.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 21:
                                    tvMenjin.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                                case 22:
                                    tvTingche.setTextColor(getResources().getColor(R.color.primary_color));
                                    break;
                            }
                        }
                    }

                }

            } else {
                handleResponseError(statusCode, resultInfo);
            }
        } else if (tag.equals(ApiEndpoints.userKeyUrl)) {
            if (statusCode == 0) {
                // Saved in the field so the click handler below can read it later.
                userDetail = JsonUtils.parseObject(resultInfo, CuserDetailVo.class);
                // The landlord name line is only set when the name is non-empty, otherwise the
                // layout text stays.
                if (!TextUtil.isEmpty(userDetail.getUserName())) {
                    tvHName.setText("房东：" + userDetail.getUserName());
                }
                // The contact button has no handler until this reply succeeds, so tapping it
                // earlier does nothing here.
                tvConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userDetail != null) {
                            // The chat contact is keyed by the owner's numeric id in string form.
                            EaseUser newFriend = new EaseUser(userDetail.getUserId() + "");
                            newFriend.setAvatar(userDetail.getLavatar());
                            newFriend.setNick(userDetail.getUserName());
                            ChatHelper.getInstance().loadContactList();
                            // The contact list is loaded before the owner is saved into it, and
                            // the nick is then read back through EaseUserUtils, so ChatActivity
                            // receives the stored name rather than the raw profile field.
                            ChatHelper.getInstance().saveContact(newFriend);
                            String nick = EaseUserUtils.getUserInfo(userDetail.getUserId() + "").getNick();
                            PersonInfoEntity personInfoEntity = session.getPersonInfo();
                            // ChatActivity receives the owner's id and nick plus the current
                            // user's own profile under "mineinfo".
                            startActivity(new Intent(ShortRentDetailActivity.this, ChatActivity.class)
                                    .putExtra("userId", userDetail.getUserId() + "")
                                    .putExtra("nick", nick)
                                    .putExtra("mineinfo", personInfoEntity));
                        }
                    }
                });
            } else {
                handleResponseError(statusCode, resultInfo);
            }
        } else if (tag.equals(ApiEndpoints.lifeRoomDeleteUrl)) {
            if (statusCode == 0) {
                showSuccessToast("删除成功");
                // Result code 1100 tells the calling screen that the listing was deleted before
                // this screen closes.
                setResult(1100);
                finish();
            } else {
                handleResponseError(statusCode, resultInfo);
            }
        }
    }

    /**
     * Turns the image list into URL strings for the banner; a null list leaves the banner
     * untouched.
     */
    private void setBannerImages(List<ImageInfo> images) {
        if (images != null) {
            if (images.size() > 0) {
                // Auto-play is turned on only when there is more than one page to cycle through.
                bgaBanner.setAutoPlayAble(images.size() > 1);
                bgaBanner.setAdapter(this);
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    urls.add(images.get(i).getUrl());
                }
                bgaBanner.setData(urls, urls);
            } else {
                // An empty image list still shows one banner page, using the fixed URL below.
                List<String> urls = new ArrayList<>();
                urls.add("http://images.example/product/201709081734-e113d894-2dad-4c40-a1d0-1f1138b9abeb.png");
                // The list is empty here, so this always turns auto-play off.
                bgaBanner.setAutoPlayAble(images.size() > 1);
                bgaBanner.setAdapter(this);
                bgaBanner.setData(urls, urls);
            }

        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Loads the page's URL with Glide, showing the same drawable while loading and on failure;
        // dontAnimate drops Glide's fade-in for banner pages.
        Glide.with(itemView.getContext()).load(model).placeholder(R.drawable.n_xysh_banner).error(R.drawable.n_xysh_banner).dontAnimate().into(itemView);
    }

    /**
     * Left title button closes the screen; right title button starts deletion, and only for the
     * owner.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // For a non-owner the icon and its parent are hidden, and this check keeps a tap
                // from doing anything in case one still arrives.
                if (isOwner) {
                    delete();
                }
                break;
        }
    }

    /**
     * Nothing is sent until the user confirms; cancelling leaves the listing as it is.
     */
    private void delete() {
        // 弹出提示框
        DialogFactory.showConfirmDialog(this, "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                RequestParams params = new RequestParams();
                // The id is sent as a string form parameter, and the endpoint URL doubles as the
                // tag that onResponse matches for the delete reply.
                params.put("roomId", roomId + "");
                postRequest(ApiEndpoints.lifeRoomDeleteUrl, params, ApiEndpoints.lifeRoomDeleteUrl);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
