/*
 * Hosts a two-page pager under a title bar, with two tab labels that switch pages and a left
 * button that opens city selection. initView binds the views, builds the pager and registers a
 * touch listener with the host activity. onResume and onActivityResult refresh the city label from
 * the session, and onResume also rebuilds the search-icon animation and its click handler. The
 * first tap on the search icon plays a short grow animation that cancels itself at its first
 * repeat. Only once that animation has ended does a tap open product search.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.app.Fragment;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.TouchEventListener;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.adapter.FragmentTabAdapter;
import com.selnetix.community.ui.activity.business.GwcActivity;
import com.selnetix.community.ui.activity.business.SearchPrductListActivity;
import com.selnetix.community.ui.activity.neighborhood.SelectCityActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.fragment.SqLeftFragment;
import com.selnetix.community.ui.fragment.SqrightFragment;
import com.selnetix.community.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈
 */
public class SqFragment extends BaseFragment {

  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.left_LL)
  LinearLayout leftLL;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.right_LL)
  LinearLayout rightLL;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.tv_sp_left)
  TextView tvSpLeft;
  @BindView(R.id.tv_sp_right)
  TextView tvSpRight;
  @BindView(R.id.sq_fragment_pager)
  NoScrollViewPager sqFragmentPager;

  /**
   * Held as fields so initPager reuses existing page instances instead of creating new ones each
   * time it runs.
   */
  SqLeftFragment leftFragment;
  SqrightFragment rightFragment;

  /**
   * Index of the page chosen by the last tab tap: 0 for the left label, 1 for the right, matching
   * the pager index.
   */
  private int selectedTab;
  private int lastTab;

  @Override
  public int getLayoutId() {
    return R.layout.layout_sq;
  }

  /**
   * 搜索框缩放动画
   */
  ScaleAnimation searchAnimation = null;

  /**
   * Registered with MainActivity in initView. On every touch the activity forwards, any animation
   * on the search icon is reset; the return value is always false.
   */
  TouchEventListener touchListener = new TouchEventListener() {
    @Override
    public boolean onTouchEvent(MotionEvent e) {
      // 触摸时重置搜索按钮动画
      if (ivSearch.getAnimation() != null) {
        ivSearch.getAnimation().reset();
      }
      return false;
    }
  };
  /**
   * 动画是否已重复
   */
  private boolean animationRepeated = false;

  private void initPager() {

    // The right icon is made visible here because right_LL opens GwcActivity in onViewClicked.
    ivRight.setImageDrawable(getResources().getDrawable(R.drawable.n_gwc));
    ivRight.setVisibility(View.VISIBLE);

    if (leftFragment == null) {
      leftFragment = new SqLeftFragment();
    }
    if (rightFragment == null) {
      rightFragment = new SqrightFragment();
    }
    List<Fragment> fragments = new ArrayList<>(2);
    fragments.add(leftFragment);
    fragments.add(rightFragment);

    // With a limit equal to the page count (2), neither page is torn down while the other is
    // shown.
    sqFragmentPager.setOffscreenPageLimit(fragments.size());
    // Pages live in the child fragment manager, so they follow this fragment's lifecycle. Tab
    // titles come from R.array.sq_tabs in the same order as the list.
    sqFragmentPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments,
        getResources().getStringArray(R.array.sq_tabs)));
    sqFragmentPager.setCurrentItem(0);
  }

  private void showCity(String hiscity, String detailArea) {
    tvLeft.setText(detailArea + "");
    tvLeft.setText(hiscity + "");
  }

  @Override
  public void initView(View view) {
    // bindViews must run first, because initPager and the touch listener both use bound views. The
    // host must be MainActivity, or the cast in registerTouchListener throws.
    bindViews(view);
    initPager();
    registerTouchListener();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result carrying 121 as both request and result code refreshes the label. 121 is the
    // request code used for SelectCityActivity in onViewClicked.
    if(requestCode==121&&resultCode==121){
      //重新加载定位信息
      InfoCityEntity infoCityEntity=session.getCityInfo();
      if(infoCityEntity==null){
        showErrorToast("请手动切换城市");
      }else{
        showCity(infoCityEntity.getHiscity(),infoCityEntity.getDetailarea());
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    //重新加载定位信息
    InfoCityEntity infoCityEntity=session.getCityInfo();
    if(infoCityEntity!=null) {
      // The session flag chooses between the stored historical city and the current city.
      // startSearchAnimation runs only when city info exists, so until then this class sets no
      // click handler on the search icon.
      String address = session.isHisCitySelected()?infoCityEntity.getHiscity():infoCityEntity.getNowcity();
      tvLeft.setText(address + "");
      startSearchAnimation();
    }
  }


  @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_sp_left, R.id.tv_sp_right, R.id.rl_title})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_LL:
        Intent intent = new Intent();
        intent.setClass(getActivity(), SelectCityActivity.class);
        startActivityForResult(intent, 121);
        break;
      case R.id.right_LL:
        startActivity3(GwcActivity.class);
        break;
      case R.id.tv_sp_left:
        // selectedTab, the highlight and the pager are updated together, keeping the pager index
        // equal to the tab value.
        selectedTab = 0;
        updateTabHighlight(true);
        sqFragmentPager.setCurrentItem(0);
        break;
      case R.id.tv_sp_right:
        selectedTab = 1;
        updateTabHighlight(false);
        sqFragmentPager.setCurrentItem(1);
        break;
    }
  }

  /**
   * 搜索框动画
   */
  private void startSearchAnimation() {
    // Scales from 1x to 1.5x on both axes, pivoting on the right edge (x pivot 1.0) and the
    // vertical centre (y pivot 0.5). With a 200 ms duration, reverse mode and infinite repeats,
    // the first repeat callback comes after one 200 ms grow.
    searchAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
    searchAnimation.setDuration(200);
    searchAnimation.setFillAfter(true);
    searchAnimation.setRepeatMode(Animation.REVERSE);
    searchAnimation.setRepeatCount(Animation.INFINITE);
    ivSearch.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // hasEnded is false for a fresh animation, so the first tap plays it. Once
        // onAnimationRepeat cancels it, hasEnded turns true and the next tap opens search. The
        // handler reads the field, so it uses whichever animation onResume built last.
        if (searchAnimation.hasEnded()) {
          startActivity3(SearchPrductListActivity.class);
        } else {
          ivSearch.startAnimation(searchAnimation);
        }
      }
    });
    searchAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // Cancelling here stops the infinite repeat after the first forward pass, which is what
        // later lets hasEnded report true.
        animationRepeated = true;
        animation.cancel();
      }

    });
  }

  /**
   * 注册滑动监听
   */
  private void registerTouchListener() {
    ((MainActivity) getActivity()).addTouchListener(touchListener);
  }

  /**
   * 设置高亮
   */
  private void updateTabHighlight(boolean left) {
    // The selected side gets the green shape with white text, and the other side the white shape
    // with primary-colour text.
    if (left) {
      tvSpLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_left));
      tvSpLeft.setTextColor(getResources().getColor(R.color.white_ffffff));
      tvSpRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_right));
      tvSpRight.setTextColor(getResources().getColor(R.color.primary_color));
    } else {
      tvSpLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_left));
      tvSpLeft.setTextColor(getResources().getColor(R.color.primary_color));
      tvSpRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_right));
      tvSpRight.setTextColor(getResources().getColor(R.color.white_ffffff));
    }
  }

}
