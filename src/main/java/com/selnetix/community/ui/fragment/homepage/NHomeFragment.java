/*
 * Runs the neighbourhood home screen: a banner carousel, shortcut tiles, a headline marquee, paged
 * grids of menus whose items open a chat, and a two-tab content pager, with a sticky header
 * swapped in once the scroll view passes a fixed offset. Each onResume requests the home detail
 * endpoint, and onResponse spreads that result into the banner, both menu grids and the marquee,
 * then posts the headline lists over EventBus to the two tab fragments. Picking a community posts
 * a bind request; a successful bind fetches user info, saves it to the session and requests the
 * home data again. The fields hasNoMenus and menuExpanded are shared by the response handler, the
 * menu toggle and the sticky-header code, and decide which menu views each of them shows or hides.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.NhomeAllDataEntity;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.ProdctBean;
import com.selnetix.community.ui.adapter.GridPagerAdapter;
import com.selnetix.community.ui.adapter.ProductGridAdapter;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.NewLifeMontyActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.XqshActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.XyshActivity;
import com.selnetix.community.ui.activity.neighborhood.SelectCityActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.personalcenter.SelectAreaActivity;
import com.selnetix.community.ui.activity.redpackage.RedQhbActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.fragment.xqshpage.NHomeSqggFragment;
import com.selnetix.community.ui.fragment.xqshpage.NHomeSqzxFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.view.MarqueeTextView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.view.sbyh.MyScrollView;
import com.selnetix.community.view.banner.BGABanner;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class NHomeFragment extends BaseFragment implements
        EventManager.EventListener, MyScrollView.OnScrollListener,
        BGABanner.ItemClickDelegate, BGABanner.ItemAdapter {
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.viewpage)
    CustomViewPager1 viewpage;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    @BindView(R.id.iv_xysh)
    ImageView ivXysh;
    @BindView(R.id.iv_shjf)
    ImageView ivShjf;
    @BindView(R.id.iv_dncy)
    ImageView ivDncy;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_tz)
    MarqueeTextView tvTz;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_xysh)
    LinearLayout tvXysh;
    @BindView(R.id.tv_shjf)
    LinearLayout tvShjf;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_hb)
    LinearLayout tvHb;
    @BindView(R.id.ll_wdxqgj)
    LinearLayout llWdxqgj;
    @BindView(R.id.tv_wdxqgj)
    TextView tvWdxqgj;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.iv_line_top)
    ImageView ivLineTop;
    @BindView(R.id.iv_wdxqgj)
    ImageView ivWdxqgj;
    @BindView(R.id.iv_wdxqgj_top)
    ImageView ivWdxqgjTop;
    @BindView(R.id.ll_wdxqgj_top)
    LinearLayout llWdxqgjTop;
    @BindView(R.id.tv_wdxqgj_top)
    TextView tvWdxqgjTop;
    @BindView(R.id.viewpager_top)
    ViewPager viewpagerTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_eight)
    LinearLayout llEight;
    @BindView(R.id.ll_eight_top)
    LinearLayout llEightTop;
    @BindView(R.id.rl_sq)
    RelativeLayout rlSq;
    @BindView(R.id.ll_shjf)
    LinearLayout llShjf;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.rl_sq_top)
    RelativeLayout rlSqTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_sqgg)
    TextView tvSqgg;
    @BindView(R.id.tv_sqzx)
    TextView tvSqzx;
    @BindView(R.id.tv_sqgg_top)
    TextView tvSqggTop;
    @BindView(R.id.tv_sqzx_top)
    TextView tvSqzxTop;
    @BindView(R.id.ll_xqgj)
    LinearLayout llXqgj;
    /**
     * Both tab fragments are created lazily in setupViewPager and kept across calls; the non-null
     * checks in onResponse decide whether headline data is posted to them.
     */
    NHomeSqggFragment sqggFragment;
    NHomeSqzxFragment sqzxFragment;
    /**
     * Screen width in pixels, read in initLineIndicator and reused by PageChangeListener to size
     * the tab-line slide.
     */
    int screenWidth;
    /**
     * Kept from the last home response so that openBanner can map a clicked position back to its
     * entity; it stays null until the first response with a banner list.
     */
    List<NhomeAllDataEntity.BannerListEntity> bannerList;
    private AreaSearchEntity areaSearchEntity;
    /**
     * Request code for the area picker started by openAreaSelect; onActivityResult compares
     * against it through this.requestCode because its own parameter has the same name.
     */
    private int requestCode = 888;
    /**
     * Filled by onEvent from the session city info; hisCity holds either the historic or the
     * current city depending on the session flag.
     */
    private String hisCity = "";
    private String area = "";
    private String detailArea = "";
    /**
     * Index of the tab the indicator line currently sits under, used as the start point of the
     * next slide animation.
     */
    private int currentPage = 0;// 当前页
    private List<View> topGridViews;
    private List<View> bottomGridViews;
    /**
     * Written by both fillTopMenus and fillBottomMenus from the same menu list, so the two grids
     * always get the same page count.
     */
    private int pageCount;// 总页数
    /**
     * Set to true by any tap on either toggle row and never reset to false here; once true,
     * hideStickyHeader stops collapsing the menu area.
     */
    private boolean menuExpanded = false;// 是否已手动展开
    /**
     * Decides which pair of views the toggle acts on: the llEight rows when the response had an
     * empty menu list, the two view pagers otherwise.
     */
    private boolean hasNoMenus = false; //是否没有菜单
    private int maxPerPage = 8;// 每页最多容纳8个个数
    private int lineWidth;//滚动条宽度
    private int lineOffset = 0;// 滚动条偏移量
    /**
     * One list shared by every grid page in both pagers; buildProducts must fill it before the
     * grids are built, because item clicks read their ProdctBean back from these adapters.
     */
    private List<ProdctBean> products = new ArrayList<>();
    private int headerOffset;
    private int unusedIndex;

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        // Forwards to openBanner, casting the item view to ImageView and the model to the image
        // URL string that setBanners supplied.
        openBanner(banner, (ImageView) itemView, (String) model, position);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // Forwards to loadBannerImage with the same casts, so each banner page is filled from its
        // URL model.
        loadBannerImage(banner, (ImageView) itemView, (String) model, position);
    }

    /**
     * Flips the visibility of the active menu pair, judged by the visibility of its first member,
     * so both copies (in-page and sticky) always change together; the icon is then refreshed to
     * match.
     */
    private void toggleMenuVisibility() {
        if (hasNoMenus) {
            if (llEight.getVisibility() == View.VISIBLE) {
                llEight.setVisibility(View.GONE);
                llEightTop.setVisibility(View.GONE);
            } else {
                llEight.setVisibility(View.VISIBLE);
                llEightTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewpager.getVisibility() == View.VISIBLE) {
                viewpager.setVisibility(View.GONE);
                viewpagerTop.setVisibility(View.GONE);
            } else {
                viewpager.setVisibility(View.VISIBLE);
                viewpagerTop.setVisibility(View.VISIBLE);
            }
        }
        updateToggleIcon();
    }

    /**
     * Picks the n_xqgjsq drawable when the active menu is visible and n_xqgjxl when it is hidden,
     * and sets the same drawable on both toggle icons so they never disagree.
     */
    private void updateToggleIcon() {
        Drawable drawable;
        if (hasNoMenus) {
            drawable = (llEight.getVisibility() == View.VISIBLE)
                    ? getResources().getDrawable(R.drawable.n_xqgjsq)
                    : getResources().getDrawable(R.drawable.n_xqgjxl);
        } else {
            drawable = (viewpager.getVisibility() == View.VISIBLE)
                    ? getResources().getDrawable(R.drawable.n_xqgjsq)
                    : getResources().getDrawable(R.drawable.n_xqgjxl);
        }
        ivWdxqgj.setImageDrawable(drawable);
        ivWdxqgjTop.setImageDrawable(drawable);
    }

    public void loadBannerImage(BGABanner banner, ImageView imageView, String model, int position) {
        // The same drawable serves as placeholder and error image, so an empty or failing URL
        // still shows a banner; dontAnimate skips the fade when the image arrives.
        Glide.with(imageView.getContext()).load(model).placeholder(R.drawable.n_xysh_banner)
                .error(R.drawable.n_xysh_banner).dontAnimate().into(imageView);
    }

    private void loadHomeData() {
        // The URL doubles as the action key, which is how onResponse recognises this reply and
        // routes it to the banner, menu and headline code.
        onMessage2(ApiEndpoints.poiDetailInfoUrl, ApiEndpoints.poiDetailInfoUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_n_home;
    }

    private void fillTopMenus(List<NhomeAllDataEntity.PCenterMenusEntity> menus) {
        // Pages are rounded up: for example 10 menus with maxPerPage 8 give ceil(10 / 8.0) = 2
        // pages, and an empty list gives 0 pages and an adapter with no views.
        pageCount = (int) Math.ceil(menus.size() * 1.0 / maxPerPage);
        topGridViews = new ArrayList<View>();
        topGridViews.clear();
        for (int i = 0; i < pageCount; i++) {
            final GridView gridView = (GridView) View.inflate(getActivity(),
                    R.layout.item_gridview, null);
            // Each page's adapter gets the whole shared products list together with its page index
            // and the per-page limit.
            gridView.setAdapter(new ProductGridAdapter(getActivity(), products,
                    i, maxPerPage));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // position是每页里的position
                    Object obj = gridView.getItemAtPosition(position);

                    // The chat can only start when the tapped product carries an admin; items
                    // without one do nothing on tap.
                    if (obj != null && obj instanceof ProdctBean
                            && ((ProdctBean) obj).getPcenterAdmin() != null) {
                        // A null id, name or avatar becomes an empty text rather than "null".
                        String tid = textOf(((ProdctBean) obj).getPcenterAdmin().getUserId());
                        String title = textOf(((ProdctBean) obj).getPcenterAdmin().getName());
                        String img = textOf(((ProdctBean) obj).getPcenterAdmin().getCenterAdminLavatar());
                        startChat(title, tid, img);
                    }
                }
            });
            topGridViews.add(gridView);
        }
        // The grids built here go into viewpager, while fillBottomMenus feeds viewpagerTop, the
        // copy shown in the sticky header.
        GridPagerAdapter mGpGridPagerAdapter = new GridPagerAdapter(
                topGridViews);
        viewpager.setAdapter(mGpGridPagerAdapter);
    }

    private void fillBottomMenus(List<NhomeAllDataEntity.PCenterMenusEntity> menus) {
        pageCount = (int) Math.ceil(menus.size() * 1.0 / maxPerPage);
        // Same layout and click handling as fillTopMenus, built as separate GridView instances
        // because a view can sit in only one pager.
        bottomGridViews = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            final GridView gridView = (GridView) View.inflate(getActivity(),
                    R.layout.item_gridview, null);
            gridView.setAdapter(new ProductGridAdapter(getActivity(), products,
                    i, maxPerPage));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // position是每页里的position
                    Object obj = gridView.getItemAtPosition(position);
                    if (obj != null && obj instanceof ProdctBean
                            && ((ProdctBean) obj).getPcenterAdmin() != null) {
                        String tid = textOf(((ProdctBean) obj).getPcenterAdmin().getUserId());
                        String title = textOf(((ProdctBean) obj).getPcenterAdmin().getName());
                        String img = textOf(((ProdctBean) obj).getPcenterAdmin().getCenterAdminLavatar());
                        startChat(title, tid, img);
                    }
                }
            });
            bottomGridViews.add(gridView);
        }
        GridPagerAdapter mGpGridPagerAdapter = new GridPagerAdapter(
                bottomGridViews);
        viewpagerTop.setAdapter(mGpGridPagerAdapter);
    }

    /**
     * Sets the header icons, registers this fragment as the banner click delegate and lets both
     * toggle rows (in-page and sticky) expand or collapse the menus through the same method.
     */
    private void initHeader() {
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.n_csdw));
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.n_ysjwdj));
        rlTitle.setVisibility(View.VISIBLE);
        bgaBanner.setDelegate(this);
        headerOffset = DisplayUtils.dpToPx(600);
        llWdxqgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that the user has toggled the menus by hand, which stops hideStickyHeader
                // from collapsing them on its own.
                menuExpanded = true;
                toggleMenuVisibility();
            }
        });
        llWdxqgjTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExpanded = true;
                toggleMenuVisibility();
            }
        });
    }

    /**
     * Positions the tab underline so that it is centred inside one third of the screen width
     * before any page change animates it.
     */
    private void initLineIndicator() {
        lineWidth = 300;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;// 获取分辨率宽度
        // 在1/3屏幕宽度内居中
        lineOffset = (screenWidth / 3 - lineWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(lineOffset, 0);// 设置滚动条的初始偏移
        ivLine.setImageMatrix(matrix);// 设置动画初始位置
    }

    private void bindShortcutClicks() {
        tvShjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(NewLifeMontyActivity.class);
            }
        });
        tvHb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity3(RedQhbActivity.class);
            }
        });
        tvXysh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(XyshActivity.class);
            }
        });
        ivDncy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The type extra tells WebViewActivity which page to show; the banner and headline
                // paths send their own type values.
                mBundle.putInt("type", 33);
                startActivityWithExtras(
                        WebViewActivity.class, mBundle);
            }
        });
    }

    /**
     * The title comes from the session user's poiTitle when the user exists and TextUtil.isEmpty accepts it.
     * Otherwise "小区切换" is shown.
     */
    private void updateTitle(String city, String district) {
        // A non-null user still falls back to the fixed text when the poiTitle is empty; only the
        // city is written to the left label, and the district argument is not read.
        if (getUser() != null) {
            if (!TextUtil.isEmpty(session.getCurrentUser().getPoiTitle())) {
                tvTitle.setText("" + session.getCurrentUser().getPoiTitle());
            } else {
                tvTitle.setText("小区切换");
            }
        } else {
            tvTitle.setText("小区切换");
        }
        tvLeft.setText("" + city);
    }

    private void setupViewPager() {
        // Both fragments receive the outer CustomViewPager1, and reusing an existing instance
        // keeps a second setup from creating duplicates.
        if (sqggFragment == null) {
            sqggFragment = new NHomeSqggFragment(viewpage);
        }
        if (sqzxFragment == null) {
            sqzxFragment = new NHomeSqzxFragment(viewpage);
        }
        List<Fragment> fragments = new ArrayList(2);
        // Order matters: index 0 is the news tab and index 1 the notice tab, matching the
        // setCurrentItem values in onViewClicked and the order of the R.array.shequ titles.
        fragments.add(sqzxFragment);
        fragments.add(sqggFragment);
        // A limit of 2 keeps both tab fragments alive, so neither loses its view when the other
        // tab is shown.
        viewpage.setOffscreenPageLimit(2);
        viewpage.setAdapter(new SectionPagerAdapter(getChildFragmentManager(), fragments, getResources().getStringArray(R.array.shequ)));

        scrollview.setOnScrollListener(this);
        viewpage.setCurrentItem(0);
        viewpage.resetHeight(0);
        viewpage.addOnPageChangeListener(new PageChangeListener());

        resetTabState();
        // Runs last, reading the screen width that PageChangeListener later uses for its slide
        // distance.
        initLineIndicator();
    }

    @Override
    public void initView(View view) {
        // View binding must come first, because every following line uses the bound fields.
        bindViews(view);
        tvLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAreaSelect();
            }
        });
        // Registered here and unregistered in onDestroyView, so "Address" events only arrive while
        // the view exists.
        EventManager.getInstance().register(this);
        initHeader();
        setupViewPager();
        bindShortcutClicks();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 121 is used here both as the request code passed to SelectCityActivity and as its
        // result code; after a city is chosen, the title is rebuilt from the session's city info.
        if (requestCode == 121 && resultCode == 121) {
            InfoCityEntity cityEntity = session.getCityInfo();
            if (cityEntity == null) {
                showErrorToast("请手动切换城市");
                return;
            } else {
                updateTitle(cityEntity.getHiscity(), cityEntity.getDetailarea());
            }
        }
        // The area picker result is accepted when either RESULT_OK is returned or any data intent
        // comes back; the chosen community's poiId is then posted to the bind endpoint, whose
        // reply onResponse handles.
        if (requestCode == this.requestCode
                && (resultCode == Activity.RESULT_OK || data != null)) {
            areaSearchEntity = (AreaSearchEntity) data
                    .getSerializableExtra("data");
            if (areaSearchEntity != null) {
                tvTitle.setText("" + areaSearchEntity.getTitle());
            }
            RequestParams params = new RequestParams();
            params.put("poiId", "" + areaSearchEntity.getPoiId());
            postRequest(ApiEndpoints.poiBindUrl, params,
                    ApiEndpoints.poiBindUrl);


        }
    }

    public void openBanner(BGABanner banner, ImageView imageView, String model, int position) {
        Bundle mBundle = new Bundle();
        // Out-of-range positions, or no stored list, still open WebViewActivity, but with an empty
        // bundle; this is what happens when the single fallback image from setBanners is tapped
        // while bannerList is empty.
        if (bannerList != null && position >= 0 && position < bannerList.size()) {
            mBundle.putInt("type", 30);
            mBundle.putString("tid", "" + bannerList.get(position).getHref());
            mBundle.putSerializable(
                    "BANNER_ENTITY", bannerList.get(position));
        }
        startActivityWithExtras(WebViewActivity.class,
                mBundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onEvent(String action, Object extra) {
        // Only the "Address" action is handled; other actions are ignored.
        if ("Address".equals(action)) {

            InfoCityEntity cityEntity = session.getCityInfo();
            if (cityEntity == null) {
                showErrorToast("请手动切换城市");
                return;
            }

            // The session flag decides whether the historic city or the current city is shown;
            // area and detailArea are copied from the same entity either way.
            if (session.isHisCitySelected()) {
                hisCity = cityEntity.getHiscity();
            } else {
                hisCity = cityEntity.getNowcity();
            }
            area = cityEntity.getArea();
            detailArea = cityEntity.getDetailarea();
            updateLocation(hisCity, area, detailArea);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the banner, menus and headlines whenever the user
        // returns to this screen.
        loadHomeData();
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // At a scroll offset of 916 or more the compact sticky header replaces the full header;
        // below it the full header comes back, provided the llTop view is bound.
        if (scrollY >= 916) {
            showStickyHeader();
        } else if (scrollY < 916 && llTop != null) {
            hideStickyHeader();
        }
    }

    /**
     * The in-page and sticky tab labels map to the same pages: both notice labels select page 1
     * and both news labels select page 0.
     */
    @OnClick({R.id.tv_sqgg, R.id.tv_sqzx, R.id.tv_sqgg_top, R.id.tv_sqzx_top,
            R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sqgg:// 社区公告
                viewpage.setCurrentItem(1);
                resetTabState();
                break;
            case R.id.tv_sqzx:// 社区资讯
                viewpage.setCurrentItem(0);
                resetTabState();
                break;
            case R.id.tv_sqgg_top:// 社区公告
                viewpage.setCurrentItem(1);
                resetTabState();
                break;
            case R.id.tv_sqzx_top:// 社区资讯
                viewpage.setCurrentItem(0);
                resetTabState();
                break;
            case R.id.left_LL:// 左边标题
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectCityActivity.class);
                // The result for request code 121 is handled at the start of onActivityResult,
                // which refreshes the title from the session city info.
                startActivityForResult(intent, 121);
                break;
            case R.id.right_LL:// 右边标题
                Intent intent2 = new Intent(getActivity(), XqshActivity.class);
                startActivityForResult(intent2, 100);
                break;

        }
    }

    @Override
    public void onResponse(int code, JSONObject obj, String action,
                           int page, Object extra) throws JSONException {
        // Every reply is cached in localStore under its action key, together with its code under
        // the key action + "code", before it is dispatched.
        localStore.put(action + "code", "" + code);// 保存code信息
        localStore.put(action, obj);
        if (action.equals(ApiEndpoints.poiBindUrl)) {// 小区绑定
            if (code == 0) {
                // A successful bind (code 0) is followed by a user-info request for the current
                // user id, with the base URL as its action key so the reply matches the next
                // branch.
                String url = ApiEndpoints.userInfoV2Url + "?userId=" + session.getCurrentUser().getUserId();
                onMessage2(url, ApiEndpoints.userInfoV2Url);
            }
        } else if (action.equals(ApiEndpoints.userInfoV2Url)) {// 用户信息
            if (code == 0) {
                final Cuser user = JsonUtils.parseObject(obj, Cuser.class);
                // Saving the refreshed user before reloading lets the next home request and
                // updateTitle see the newly bound community.
                session.saveUser(user);
                loadHomeData();
            }
        } else if (action.equals(ApiEndpoints.poiDetailInfoUrl)) {//小区首页详细信息
            NhomeAllDataEntity data = JsonUtils.parseObject(obj, NhomeAllDataEntity.class);
            if (data != null) {
                if (data.getBannerList() != null) {//banner
                    setBanners(data.getBannerList());
                }
                if (data.getPCenterMenus() != null) {//我的小区管家
                    // Both branches hide all four menu containers, so the menu area starts
                    // collapsed after each response until the user taps a toggle.
                    if (data.getPCenterMenus() != null && data.getPCenterMenus().size() > 0) {
                        llEight.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        viewpagerTop.setVisibility(View.GONE);
                        llEightTop.setVisibility(View.GONE);
                        hasNoMenus = false;
                        // buildProducts runs before the grids are built because their adapters and
                        // click handlers read from the shared products list.
                        buildProducts(data.getPCenterMenus());
                        fillTopMenus(data.getPCenterMenus());
                        fillBottomMenus(data.getPCenterMenus());
                    } else {
                        viewpager.setVisibility(View.GONE);
                        viewpagerTop.setVisibility(View.GONE);
                        llEight.setVisibility(View.GONE);
                        llEightTop.setVisibility(View.GONE);
                        hasNoMenus = true;
                        // With an empty menu list the toggle shows llEight instead, and tapping it
                        // only shows a not-yet-open toast.
                        llEight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showErrorToast("敬请期待,暂未开放");
                            }
                        });
                        llEightTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showErrorToast("敬请期待,暂未开放");
                            }
                        });
                    }
                }
                if (data.getHeadlines() != null) {//填充公告
                    if (data.getHeadlines().size() > 0) {
                        // Only the first headline reaches the marquee; its summary and id are
                        // captured as final so the click handler can open it in WebViewActivity.
                        final String topString = data.getHeadlines().get(0).getSummary();
                        final String tid = "" + data.getHeadlines().get(0).getHeadlineId();
                        tvTz.setText("  " + topString);
                        tvTz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("type", 1231);
                                intent.putExtra("tid", "" + tid);
                                intent.putExtra("title", "" + topString);
                                intent.setClass(getActivity(), WebViewActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        tvTz.setText("  暂无公告");
                        tvTz.setOnClickListener(null);
                    }
                    // TextView.setTextSize with a single argument uses scaled-pixel units.
                    tvTz.setTextSize(32);
                    // Both EventBus posts sit inside the headlines-non-null block, so the category
                    // list reaches the news tab only when headlines are also present.
                    if (sqggFragment != null && data.getHeadlines() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("obj", (Serializable) data.getHeadlines());
                        PayloadHolder message = new PayloadHolder("nHomeSqgg", bundle);
                        EventBus.getDefault().post(message);
                    }
                    if (sqzxFragment != null && data.getHeadlineCategories() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("obj", (Serializable) data.getHeadlineCategories());
                        PayloadHolder message = new PayloadHolder("nHomeSqzx", bundle);
                        EventBus.getDefault().post(message);
                    }
                }
            }
        }
    }

    private void openAreaSelect() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SelectAreaActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Used on the admin fields so that missing values become empty strings, which startChat then
     * treats as empty and ignores.
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Restores the full header; the menus are collapsed only when the user has never toggled them,
     * and this method never makes them visible again itself.
     */
    private void hideStickyHeader() {
        if (llTop != null) {
            rlSq.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
            llShjf.setVisibility(View.VISIBLE);
            tvTz.setVisibility(View.VISIBLE);
            llWdxqgj.setVisibility(View.VISIBLE);
            if (hasNoMenus) {
                if (!menuExpanded) {
                    llEight.setVisibility(View.GONE);
                }
            } else {
                if (!menuExpanded) {
                    viewpager.setVisibility(View.GONE);
                }
            }
            llWdxqgj.setVisibility(View.VISIBLE);
            bgaBanner.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.VISIBLE);
            llWdxqgjTop.setVisibility(View.GONE);
        }
    }

    /**
     * Without a session user only a toast is shown. An empty-looking name or tid, as judged by
     * TextUtil.isEmpty, returns silently.
     */
    private void startChat(String name, String tid, String img) {
        // Without a session user only a toast appears; a missing name or id returns without any
        // message.
        if (session == null || session.getCurrentUser() == null) {
            showErrorToast("暂无负责人");
        } else {
            if (TextUtil.isEmpty(name)) {
                return;
            }
            if (TextUtil.isEmpty(tid)) {
                return;
            }
            EaseUser easeUser = new EaseUser(tid + "");
            easeUser.setAvatar("" + img);
            easeUser.setNick("" + name);
            // The contact is stored in the chat helper first, so that the nickname read back
            // through EaseUserUtils comes from the record just saved.
            ChatHelper.getInstance().init();
            ChatHelper.getInstance().saveUser(easeUser);
            EaseUser user = EaseUserUtils.getUserInfo(tid + "");
            String nickname = user.getNick();
            PersonInfoEntity entity = session.getPersonInfo();
            // The chat screen gets the contact id, the read-back nickname and the session's own
            // person info under "mineinfo".
            startActivity(new Intent(getActivity(), ChatActivity.class)
                    .putExtra("userId", tid + "")
                    .putExtra("nick", nickname).putExtra("mineinfo", entity));
        }
    }

    private void buildProducts(List<NhomeAllDataEntity.PCenterMenusEntity> list) {
        // Clearing first makes each response replace the products list rather than append to it,
        // even though the grid adapters keep pointing at the same list object.
        products.clear();
        for (int i = 0; i < list.size(); i++) {
            ProdctBean bean = new ProdctBean();
            bean.setId(list.get(i).getPCenterMenuId());
            bean.setName(list.get(i).getMenuName());
            bean.setUrl(list.get(i).getMenuLogo());
            // The admin object copied here is what the grid click handlers read to start a chat;
            // items without an admin are not clickable into chat.
            bean.setPcenterAdmin(list.get(i).getPcenterAdmin());
            products.add(bean);
        }
    }

    private void updateLocation(String hisCity, String area, String detailArea) {
        updateTitle(hisCity, detailArea);
    }

    private void setBanners(List<NhomeAllDataEntity.BannerListEntity> bean) {
        if (bean != null) {
            bannerList = bean;
            if (bean.size() > 0) {
                // Autoplay is only enabled when there is more than one image; for example a
                // one-item list shows a static banner.
                bgaBanner.setAutoPlayAble(bean.size() > 1);
                bgaBanner.setAdapter(this);
                List<String> images = new ArrayList<>();
                for (int i = 0; i < bean.size(); i++) {
                    images.add(bean.get(i).getImage());
                }
                // The same URL list is passed as both arguments to setData.
                bgaBanner.setData(images, images);
            } else {
                // An empty banner list falls back to one fixed image so the carousel is never
                // blank, while bannerList stays empty.
                List<String> images = new ArrayList<>();
                String url = "http://image.example/product/201709081734-e113d894-2dad-4c40-a1d0-1f1138b9abeb.png";
                images.add(url);
                bgaBanner.setAutoPlayAble(bean.size() > 1);
                bgaBanner.setAdapter(this);
                bgaBanner.setData(images, images);
            }
        }
    }

    private void resetTabState() {
    }

    /**
     * Hides the full header, banner, marquee and all four menu containers and shows the compact
     * header; the icon is refreshed because the menus are now hidden.
     */
    private void showStickyHeader() {
        llTop.setVisibility(View.VISIBLE);
        rlSq.setVisibility(View.GONE);
        llShjf.setVisibility(View.GONE);
        bgaBanner.setVisibility(View.GONE);
        tvTz.setVisibility(View.GONE);
        llWdxqgj.setVisibility(View.GONE);
        viewpager.setVisibility(View.GONE);
        viewpagerTop.setVisibility(View.GONE);
        llEight.setVisibility(View.GONE);
        llEightTop.setVisibility(View.GONE);
        llWdxqgjTop.setVisibility(View.VISIBLE);
        llTz.setVisibility(View.GONE);
        updateToggleIcon();
    }

    /**
     * Serves the two tab fragments from a fixed list, with titles taken from the string array at
     * the same index, so the array must have at least as many entries as the list.
     */
    public class SectionPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        String[] titles;

        public SectionPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        /**
         * Not calling super keeps a page's fragment attached when the pager drops that page,
         * instead of detaching it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Slide distance per tab step is the screen width minus 247 pixels; with a 1080-pixel
            // screen a move from page 0 to page 1 animates the line from 0 to 833 pixels.
            int width = screenWidth - 247;
            Animation translateAnimation = new TranslateAnimation(currentPage * width, position * width, 0, 0);
            // currentPage is updated only after the start point is read, so the next animation
            // begins where this one ends.
            currentPage = position;
            // setFillAfter keeps the line at its end position once the 200 ms animation finishes,
            // instead of snapping back.
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(200);

            ivLine.startAnimation(translateAnimation);// 滚动条开始滚动
            resetTabState();
            viewpage.resetHeight(position);
        }
    }


}
