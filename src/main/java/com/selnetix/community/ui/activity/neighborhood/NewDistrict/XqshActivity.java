/*
 * Shows the community-life screen for the current user's residential area. It has an image banner
 * filled from the POI detail endpoint, an info block filled from the session user, and four
 * fragment pages under two TabLayouts bound to one ViewPager. initData builds the pages and tabs
 * and sends the detail request, and onResponse routes each reply by URL. Scrolling past the banner
 * height swaps the inline header for a pinned copy (llViewTop) and back. Changing area runs a
 * chain: a SelectAreaActivity result leads to a poiBindUrl post, then a userInfoV2Url fetch, then
 * the session user is saved, the info is refreshed and the detail is requested again.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.PoiDetailEntity;
import com.selnetix.community.ui.adapter.FragmentTabAdapter;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.personalcenter.SelectAreaActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.fragment.xqshpage.LlhzFragment;
import com.selnetix.community.ui.fragment.xqshpage.SbyhFragment;
import com.selnetix.community.ui.fragment.xqshpage.XqblFragment;
import com.selnetix.community.ui.fragment.xqshpage.XqcyFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.TabLayoutUtils;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.view.sbyh.MyScrollView;
import com.selnetix.community.view.banner.BGABanner;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小区生活
 */
public class XqshActivity extends BaseActivity implements MyScrollView.OnScrollListener, BGABanner.ItemClickDelegate<ImageView, String>, BGABanner.ItemAdapter<ImageView, String> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    @BindView(R.id.tv_xq_name)
    TextView tvXqName;
    @BindView(R.id.tv_xq_detail)
    TextView tvXqDetail;
    @BindView(R.id.ll_xqxq)
    LinearLayout llXqxq;
    @BindView(R.id.iv_zkxq)
    ImageView ivZkxq;
    @BindView(R.id.tv_qhxq)
    TextView tvQhxq;
    @BindView(R.id.rl_xq)
    RelativeLayout rlXq;
    @BindView(R.id.tv_xqfzr)
    TextView tvXqfzr;
    @BindView(R.id.tv_sswy)
    TextView tvSswy;
    @BindView(R.id.tv_xqdz)
    TextView tvXqdz;
    @BindView(R.id.tv_ytlx)
    TextView tvYtlx;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    CustomViewPager1 viewpage;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.ll_view_top)
    LinearLayout llViewTop;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Each view with a _top suffix mirrors an inline view in the pinned header, so every text
     * write and panel toggle below is applied to both views of the pair.
     */
    @BindView(R.id.tabLayout_top)
    TabLayout tabLayoutTop;
    @BindView(R.id.iv_zkxq_top)
    ImageView ivZkxqTop;
    @BindView(R.id.tv_xq_name_top)
    TextView tvXqNameTop;
    @BindView(R.id.tv_xq_detail_top)
    TextView tvXqDetailTop;
    @BindView(R.id.ll_xqxq_top)
    LinearLayout llXqxqTop;
    @BindView(R.id.rl_xq_top)
    RelativeLayout rlXqTop;
    @BindView(R.id.tv_qhxq_top)
    TextView tvQhxqTop;
    @BindView(R.id.tv_xqfzr_top)
    TextView tvXqfzrTop;
    @BindView(R.id.tv_sswy_top)
    TextView tvSswyTop;
    @BindView(R.id.tv_xqdz_top)
    TextView tvXqdzTop;
    @BindView(R.id.tv_ytlx_top)
    TextView tvYtlxTop;
    @BindView(R.id.ll_right_top)
    LinearLayout llRightTop;

    /**
     * Created once in initData and stored in fragments in tab order; that order must match
     * tabTitles and the icons set by index.
     */
    SbyhFragment sbyhFragment;
    XqblFragment xqblFragment;
    LlhzFragment llhzFragment;
    XqcyFragment xqcyFragment;
    private WindowManager windowManager;
    /**
     * Titles by position, handed to FragmentTabAdapter, so title i labels fragments.get(i).
     */
    private String[] tabTitles = new String[]{"身边优惠", "小区部落", "邻里互助", "小区成员"};
    private FragmentManager fragmentManager;
    List<Fragment> fragments;
    private TabLayout.Tab firstTab;
    private TabLayout.Tab firstTopTab;
    private TabLayout.Tab secondTab;
    private TabLayout.Tab thirdTab;
    private TabLayout.Tab fourthTab;
    private TabLayout.Tab secondTopTab;
    private TabLayout.Tab thirdTopTab;
    private TabLayout.Tab fourthTopTab;
    private AreaSearchEntity areaSearchResult;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Request code for the SelectAreaActivity launch; onActivityResult acts only on results
     * carrying this value.
     */
    private int requestCode = 888;
    /**
     * Last parsed detail reply; set only when the detail request succeeds and parsing returns
     * non-null.
     */
    PoiDetailEntity poiDetail;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.n_xqsh);
        tvTitle.setText("小区生活");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.n_lxgly));
        ivRight.setVisibility(View.VISIBLE);
        fragmentManager = getFragmentManager();
        if (sbyhFragment == null)
            sbyhFragment = new SbyhFragment(viewpage);
        if (xqblFragment == null)
            xqblFragment = new XqblFragment(viewpage);
        if (llhzFragment == null)
            llhzFragment = new LlhzFragment(viewpage);
        if (xqcyFragment == null)
            xqcyFragment = new XqcyFragment(viewpage);
        // Capacity 4 matches the four pages and the four tab titles.
        fragments = new ArrayList<>(4);
        fragments.add(sbyhFragment);
        fragments.add(xqblFragment);
        fragments.add(llhzFragment);
        fragments.add(xqcyFragment);
        viewpage.setAdapter(new FragmentTabAdapter(getFragmentManager(), fragments, tabTitles));
        // resetHeight(0) sizes the custom pager for the first page; PageChangeListener calls it
        // again on every page change so the pager follows the selected page.
        viewpage.setCurrentItem(0);
        viewpage.resetHeight(0);
        // Both TabLayouts follow the same pager, so choosing a tab in either one changes the page
        // and keeps both selections in step.
        tabLayout.setupWithViewPager(viewpage);
        tabLayoutTop.setupWithViewPager(viewpage);
        // Posted so the indicator margins are set after the tab strip has been laid out and its
        // children exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorMargins(tabLayout, 10, 10, -20);

            }
        });
        tabLayoutTop.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorMargins(tabLayoutTop, 10, 10, -20);

            }
        });
        // getTabAt only returns these four tabs because setupWithViewPager above has already
        // created one tab per adapter page.
        firstTab = tabLayout.getTabAt(0);
        secondTab = tabLayout.getTabAt(1);
        thirdTab = tabLayout.getTabAt(2);
        fourthTab = tabLayout.getTabAt(3);
        firstTab.setIcon(R.drawable.n_sbyh);
        secondTab.setIcon(R.drawable.n_xqbl);
        thirdTab.setIcon(R.drawable.n_llhz);
        fourthTab.setIcon(R.drawable.n_xqcw);

        firstTopTab = tabLayoutTop.getTabAt(0);
        secondTopTab = tabLayoutTop.getTabAt(1);
        thirdTopTab = tabLayoutTop.getTabAt(2);
        fourthTopTab = tabLayoutTop.getTabAt(3);
        firstTopTab.setIcon(R.drawable.n_sbyh);
        secondTopTab.setIcon(R.drawable.n_xqbl);
        thirdTopTab.setIcon(R.drawable.n_llhz);
        fourthTopTab.setIcon(R.drawable.n_xqcw);
        scrollview.setOnScrollListener(this);
        bgaBanner.setDelegate(this);
        // The detail request is asynchronous and fills the banner later, while refreshXqInfo fills
        // the text at once from the session user.
        requestPoiDetail();
        refreshXqInfo();
        // Run after the tabs have icons, so the icon ImageViews exist when their margins are
        // cleared.
        removeBottomMargins(tabLayout,0);
        removeBottomMargins(tabLayoutTop,0);
        viewpage.addOnPageChangeListener(new PageChangeListener());

    }
    /**
     * 递归遍历子视图，清除其中所有ImageView的底边距
     * @param viewGroup 当前节点的父视图
     */
    private void removeBottomMargins(ViewGroup viewGroup, int bottomMargin ) {
        // Depth-first walk: every nested ViewGroup is descended, and each ImageView found at any
        // depth gets a zero bottom margin.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                // 递归调用，处理子视图的子节点
                removeBottomMargins((ViewGroup) child,bottomMargin);
            } else if (child instanceof ImageView) { // 你想要修改的特定视图类型
                // 转换到MarginLayoutParams（或更具体的子类如LinearLayout.LayoutParams）
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                params.bottomMargin = 0; // 设置底边距为0
                child.requestLayout(); // 重新布局以应用改变
            }
        }
    }

    private void requestPoiDetail() {
         // The second argument is the key that onResponse matches against; for userInfoV2Url the
         // first carries a query string while the key stays the bare URL.
         onMessage2( ApiEndpoints.poiDetailUrl, ApiEndpoints.poiDetailUrl);

    }
    @Override
    public void onResponse(int requestCode, JSONObject json, String url, int status, Object extra) throws JSONException {

        if (url.equals(ApiEndpoints.poiDetailUrl)) {
            if(requestCode == 0){
                poiDetail = JsonUtils.parseObject(json, PoiDetailEntity.class);
                if (poiDetail != null){
                    setBannerData(poiDetail.getImageList());
                }
            }else {
                // Only detail failures go to handleResponseError; failed bind or user-info replies
                // get no handling in this method.
                handleResponseError(requestCode,json);
            }
        }else if(url.equals(ApiEndpoints.poiBindUrl)) {
            if (requestCode == 0) {
                // A successful bind triggers a fetch of the current user's updated record, which
                // the next branch consumes.
                onMessage2(ApiEndpoints.userInfoV2Url + "?userId=" + session.getCurrentUser().getUserId(), ApiEndpoints.userInfoV2Url);
            }

        }else if(url.equals(ApiEndpoints.userInfoV2Url)){
            if(requestCode == 0){
                Toast.makeText(this,"修改小区成功",Toast.LENGTH_SHORT).show();
                Cuser cuser = JsonUtils.parseObject(json, Cuser.class);
                // The user is saved before refreshXqInfo, which reads from the session, and the
                // detail is requested again so the banner shows the new area's images.
                session.saveUser(cuser);
                refreshXqInfo();
                requestPoiDetail();
            }
        }
        // The base handler runs after the branch for every URL, including ones not matched here.
        super.onResponse(requestCode, json, url, status, extra);
    }
    private void refreshXqInfo() {
        if(getCurrentUser()!=null){
            Cuser cuser = session.getCurrentUser();
            // An empty field still rewrites the label with no value, so text from a previously
            // bound area does not stay on screen after a switch.
            if(!TextUtil.isEmpty(cuser.getPoiTitle())){
                tvXqName.setText(""+cuser.getPoiTitle());
                tvXqNameTop.setText(""+cuser.getPoiTitle());
            }else {
                tvXqName.setText("");
                tvXqNameTop.setText("");
            }
            if(!TextUtil.isEmpty(cuser.getCenterAdminName())){
                tvXqfzr.setText("小区负责人:  "+cuser.getCenterAdminName());
                tvXqfzrTop.setText("小区负责人:  "+cuser.getCenterAdminName());
            }else {
                tvXqfzr.setText("小区负责人:  ");
                tvXqfzrTop.setText("小区负责人:  ");
            }
            if(!TextUtil.isEmpty(cuser.getCenterName())){
                tvSswy.setText("所属物业:  "+cuser.getCenterName());
                tvSswyTop.setText("所属物业:  "+cuser.getCenterName());
            }else {
                tvSswy.setText("所属物业:  ");
                tvSswyTop.setText("所属物业:  ");
            }
            if(!TextUtil.isEmpty(cuser.getPoiAddress())){
                tvXqdz.setText("小区地址:  "+cuser.getPoiAddress());
                tvXqdzTop.setText("小区地址:  "+cuser.getPoiAddress());
            }else {
                tvXqdz.setText("小区地址:  ");
                tvXqdzTop.setText("小区地址:  ");
            }



        }

    }
    private void setBannerData(List<String> imgList) {
        // A null list leaves the banner untouched. An empty list shows one fixed fallback image.
        // Autoplay is on only with more than one image: 3 images autoplay, 1 does not.
        if(imgList != null){
            if(imgList.size()>0){
                bgaBanner.setAutoPlayAble(imgList.size()<=1 ? false : true);
                bgaBanner.setAdapter(this);
                bgaBanner.setData(imgList, imgList);
               // The same list is kept for onBannerItemClick, so a tapped position indexes the
               // images the banner shows.
               imageUrls = (ArrayList<String>) imgList;
            }else {
                List<String> list = new ArrayList<String>();
                list.add("http://images.example/product/201709081734-e113d894-2dad-4c40-a1d0-1f1138b9abeb.png");
                bgaBanner.setAutoPlayAble(list.size()<=1 ? false : true);
                bgaBanner.setAdapter(this);
                bgaBanner.setData(list, list);

                imageUrls = (ArrayList<String>) list;
            }

        }

    }
    /***
     * 广告点击事件
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The banner position becomes the viewer's starting page; with no stored URLs the tap does
        // nothing.
        int index = position;
        if (imageUrls.size() > 0) {
            startImagePager(imageUrls, index,false);
        }

    }
    /**
     * 查看原图
     */
    private void startImagePager(ArrayList<String> uris, int pos, boolean needEdit) {
        // ImagePagerActivity receives the URL list, the start index and the needEdit flag; the
        // banner always passes false.
        Intent imgIntent = new Intent(this, ImagePagerActivity.class);
        imgIntent.putExtra("mArrayUri", uris);
        imgIntent.putExtra("mPagerPosition", pos);
        imgIntent.putExtra("needEdit",needEdit);
        startActivity(imgIntent);
    }
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // The same drawable serves as placeholder and error image; dontAnimate skips Glide's fade
        // when the bitmap arrives.
        Glide.with(itemView.getContext()).load(model).placeholder(R.drawable.n_xysh_banner).error(R.drawable.n_xysh_banner).dontAnimate().into(itemView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are read once the window gains focus, after layout, because getHeight returns 0
        // before layout. Until then both stay 0, so onScrollChanged compares against 0.
        if (hasFocus) {
            tabLayoutHeight = tabLayout.getHeight();
            bannerHeight = bgaBanner.getHeight();
        }
    }

    private int bannerHeight;
    private int tabLayoutHeight;

    public class PageChangeListener implements  ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Resizing on selection lets pages of different content height fit inside the outer
            // scroll view.
            viewpage.resetHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    @Override
    public void onScrollChanged(int scrollY) {
        // With bannerHeight 400, scrollY 400 or more collapses and 399 expands; at exactly 400 the
        // first branch wins.
        if (scrollY >= bannerHeight) {
            showCollapsedHeader(); // 展示折叠后的头部
        } else if (scrollY <= bannerHeight && llViewTop != null) {
            showExpandedHeader(); // 展示展开后的头部
        }
    }

    private void showCollapsedHeader() {

        // Collapsing also hides both detail panels, so after re-expanding the detail stays closed
        // until the user toggles it again.
        llViewTop.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        llXqxq.setVisibility(View.GONE);
        bgaBanner.setVisibility(View.GONE);
        rlXqTop.setVisibility(View.GONE);
        rlXq.setVisibility(View.GONE);
        // Called after the panels are hidden, so the icon switches to the expand drawable.
        updateExpandIcon();
    }

    private void updateExpandIcon() {
        Drawable drawable = null;
        // The icon follows rlXq only, and one drawable instance is set on both headers so they
        // always match.
        if(rlXq.getVisibility() == View.VISIBLE){
            drawable = getResources().getDrawable(R.drawable.n_sqxq);
        }else {
            drawable = getResources().getDrawable(R.drawable.n_zkxq);
        }
        ivZkxq.setImageDrawable(drawable);
        ivZkxqTop.setImageDrawable(drawable);


    }

    private void toggleDetail() {
        // Both panels are flipped together from rlXq's state, so the inline and pinned copies stay
        // in step.
        if(rlXq.getVisibility() == View.VISIBLE){
            rlXq.setVisibility(View.GONE);
            rlXqTop.setVisibility(View.GONE);

        }else {
            rlXq.setVisibility(View.VISIBLE);
            rlXqTop.setVisibility(View.VISIBLE);

        }
        updateExpandIcon();

    }

    private void showExpandedHeader() {
        if (llViewTop != null) {
            // Only the banner, inline tabs and inline info return; the detail panels keep whatever
            // state they had.
            tabLayout.setVisibility(View.VISIBLE);
            llViewTop.setVisibility(View.GONE);
            llXqxq.setVisibility(View.VISIBLE);
            bgaBanner.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_qhxq, R.id.tv_xq_detail,R.id.tv_qhxq_top,R.id.tv_xq_detail_top,R.id.tv_ytlx,R.id.tv_ytlx_top})
    public void onViewClicked(View view) {
        // Each inline control and its _top twin map to the same action; right_LL, tv_ytlx and
        // tv_ytlx_top all open the admin chat.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                openChatWithAdmin();
                break;
            case R.id.tv_qhxq:
                openAreaSelector();
                break;
            case R.id.tv_qhxq_top:
                openAreaSelector();
                break;
            case R.id.tv_xq_detail:
                toggleDetail();
                break;
            case R.id.tv_xq_detail_top:
                toggleDetail();
                break;
            case R.id.tv_ytlx:
                openChatWithAdmin();
                break;
            case R.id.tv_ytlx_top:
                openChatWithAdmin();
                break;

        }
    }

    private void openAreaSelector() {
        Intent Intent = new Intent(this, SelectAreaActivity.class);
        // The result comes back through onActivityResult, matched by the requestCode field.
        startActivityForResult(Intent, requestCode);
    }

    private void openChatWithAdmin() {
        if(getCurrentUser() != null){
            Cuser cuser = session.getCurrentUser();
                // Without an admin name no chat opens and a toast is shown instead; with no
                // current user nothing happens.
                if(!TextUtil.isEmpty(cuser.getCenterAdminName())){
                if(cuser != null){
                    // The admin's user id is the chat id, with the avatar and nick taken from the
                    // session user.
                    EaseUser easeUser = new EaseUser("" + cuser.getCenterAdminUserId());
                    easeUser.setAvatar("" + cuser.getCenterAdminlavatar());
                    easeUser.setNick("" + cuser.getCenterAdminName());
                    ChatHelper.getInstance().loadContactList();
                    // The contact is saved first and then read back through
                    // EaseUserUtils.getUserInfo to get the nick handed to ChatActivity.
                    ChatHelper.getInstance().saveContact(easeUser);
                    String nick = EaseUserUtils.getUserInfo("" + cuser.getCenterAdminUserId()).getNick();
                    PersonInfoEntity mineinfo = session.getPersonInfo();
                    // ChatActivity receives the admin id, the nick and the user's own
                    // PersonInfoEntity.
                    startActivity(new Intent(this, ChatActivity.class)
                            .putExtra( "userId", "" + cuser.getCenterAdminUserId()).putExtra("nick",nick).putExtra("mineinfo",mineinfo));
                }
                }else {
                    showErrorToast("暂无负责人");
            }
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The parameter shadows the field, so this.requestCode names the stored launch code; other
        // request codes and cancelled results are ignored.
        if(requestCode == this.requestCode){
            if(resultCode == RESULT_OK && data != null){
                // The chosen area arrives as a serializable AreaSearchEntity under the data key,
                // and its poiId is posted to bind the user to that area.
                areaSearchResult = (AreaSearchEntity) data.getSerializableExtra("data");
                RequestParams p = new RequestParams();
                p.put("poiId",""+areaSearchResult.getPoiId());
                // The bind reply starts the chain in onResponse that reloads the user and the
                // screen.
                postRequest(ApiEndpoints.poiBindUrl, p, ApiEndpoints.poiBindUrl);
            }
        }
    }

}
