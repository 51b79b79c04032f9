/*
 * Connects a ShortRentDetailActivity to the views of its layout through Butter Knife. The
 * constructor looks up each id under a root view, checks or casts its type, and stores it into a
 * field of the activity; it also wires the two title-bar containers to the activity's
 * onViewClicked. unbind undoes this by clearing every view field and both click listeners. The
 * binding holds the activity in target from construction until unbind, and unbind may run only
 * once per instance. Construction must come after the layout is inflated, because a missing id or
 * a view of the wrong type makes the lookups throw.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.view.banner.BGABanner;

public class ShortRentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set by the constructor and cleared by unbind, which also
     * uses null here to detect a second unbind.
     */
    private ShortRentDetailActivity target;

    /**
     * The clickable containers are kept here as well as in target's fields, because unbind nulls
     * those fields before it removes the listeners and still needs these references for that.
     */
    private View leftLLView;
    private View rightLLView;

    /**
     * Binds against the window's decor view, so every lookup searches the whole window. The
     * content layout must already be set, or the required lookups find nothing and throw.
     */
    @UiThread
    public ShortRentDetailActivity_ViewBinding(ShortRentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same bindings can resolve against any inflated view tree that
     * holds these ids. Each lookup below throws IllegalStateException if the id is absent, which
     * stops binding at the first missing view.
     */
    @UiThread
    public ShortRentDetailActivity_ViewBinding(final ShortRentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step; the quoted text only
        // labels the field in the exception message when the lookup or the cast fails.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The left container is found as a plain View first because it serves two purposes: it is
        // stored in a field and it receives a click listener. The message names both so a failure
        // points at each.
        View leftView = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and fails with the field name if
        // it is not, instead of a bare ClassCastException.
        target.leftLL = Utils.castView(leftView, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        // Saved for unbind so the listener can be removed after target.leftLL has been cleared.
        leftLLView = leftView;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onViewClicked once.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Left and right containers call the same method, so the clicked view passed here
                // is the only thing that tells them apart.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Same pattern as the left container: one lookup serves both the field and the click
        // listener.
        View rightView = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(rightView, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        // Kept for unbind, like leftLLView.
        rightLLView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvHName = Utils.findRequiredViewAsType(source, R.id.tv_h_name, "field 'tvHName'", TextView.class);
        target.tvConnection = Utils.findRequiredViewAsType(source, R.id.tv_connection, "field 'tvConnection'", TextView.class);
        target.llFd = Utils.findRequiredViewAsType(source, R.id.ll_fd, "field 'llFd'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The divider fields are bound as plain View with no cast, so any view type under these
        // ids is accepted.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvDesContent = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'tvDesContent'", TextView.class);
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
        // The icon and text fields from here to the banner come in ImageView and TextView pairs,
        // one pair per id stem. A pair fails as a whole only if either of its ids is missing.
        target.ivWuxian = Utils.findRequiredViewAsType(source, R.id.iv_wuxian, "field 'ivWuxian'", ImageView.class);
        target.tvWuxian = Utils.findRequiredViewAsType(source, R.id.tv_wuxian, "field 'tvWuxian'", TextView.class);
        target.ivYouxian = Utils.findRequiredViewAsType(source, R.id.iv_youxian, "field 'ivYouxian'", ImageView.class);
        target.tvYouxian = Utils.findRequiredViewAsType(source, R.id.tv_youxian, "field 'tvYouxian'", TextView.class);
        target.ivReshui = Utils.findRequiredViewAsType(source, R.id.iv_reshui, "field 'ivReshui'", ImageView.class);
        target.tvReshui = Utils.findRequiredViewAsType(source, R.id.tv_reshui, "field 'tvReshui'", TextView.class);
        target.ivDianshi = Utils.findRequiredViewAsType(source, R.id.iv_dianshi, "field 'ivDianshi'", ImageView.class);
        target.tvDianshi = Utils.findRequiredViewAsType(source, R.id.tv_dianshi, "field 'tvDianshi'", TextView.class);
        target.ivKongtiao = Utils.findRequiredViewAsType(source, R.id.iv_kongtiao, "field 'ivKongtiao'", ImageView.class);
        target.tvKongtiao = Utils.findRequiredViewAsType(source, R.id.tv_kongtiao, "field 'tvKongtiao'", TextView.class);
        // The field and the id are both spelled ivNunaqi and iv_nunaqi, unlike their text partner;
        // renaming either side alone breaks this lookup.
        target.ivNunaqi = Utils.findRequiredViewAsType(source, R.id.iv_nunaqi, "field 'ivNunaqi'", ImageView.class);
        target.tvNuanqi = Utils.findRequiredViewAsType(source, R.id.tv_nuanqi, "field 'tvNuanqi'", TextView.class);
        target.ivYinshui = Utils.findRequiredViewAsType(source, R.id.iv_yinshui, "field 'ivYinshui'", ImageView.class);
        target.tvYinshui = Utils.findRequiredViewAsType(source, R.id.tv_yinshui, "field 'tvYinshui'", TextView.class);
        target.ivYaju = Utils.findRequiredViewAsType(source, R.id.iv_yaju, "field 'ivYaju'", ImageView.class);
        target.tvYaju = Utils.findRequiredViewAsType(source, R.id.tv_yaju, "field 'tvYaju'", TextView.class);
        target.ivXiangzao = Utils.findRequiredViewAsType(source, R.id.iv_xiangzao, "field 'ivXiangzao'", ImageView.class);
        target.tvXiangzao = Utils.findRequiredViewAsType(source, R.id.tv_xiangzao, "field 'tvXiangzao'", TextView.class);
        target.ivTuoxie = Utils.findRequiredViewAsType(source, R.id.iv_tuoxie, "field 'ivTuoxie'", ImageView.class);
        target.tvTuoxie = Utils.findRequiredViewAsType(source, R.id.tv_tuoxie, "field 'tvTuoxie'", TextView.class);
        target.ivShouzhi = Utils.findRequiredViewAsType(source, R.id.iv_shouzhi, "field 'ivShouzhi'", ImageView.class);
        target.tvShouzhi = Utils.findRequiredViewAsType(source, R.id.tv_shouzhi, "field 'tvShouzhi'", TextView.class);
        target.ivMaojin = Utils.findRequiredViewAsType(source, R.id.iv_maojin, "field 'ivMaojin'", ImageView.class);
        target.tvMaojin = Utils.findRequiredViewAsType(source, R.id.tv_maojin, "field 'tvMaojin'", TextView.class);
        target.ivMuyu = Utils.findRequiredViewAsType(source, R.id.iv_muyu, "field 'ivMuyu'", ImageView.class);
        target.tvMuyu = Utils.findRequiredViewAsType(source, R.id.tv_muyu, "field 'tvMuyu'", TextView.class);
        target.ivBingxiang = Utils.findRequiredViewAsType(source, R.id.iv_bingxiang, "field 'ivBingxiang'", ImageView.class);
        target.tvBingxiang = Utils.findRequiredViewAsType(source, R.id.tv_bingxiang, "field 'tvBingxiang'", TextView.class);
        target.ivXiyiji = Utils.findRequiredViewAsType(source, R.id.iv_xiyiji, "field 'ivXiyiji'", ImageView.class);
        target.tvXiyiji = Utils.findRequiredViewAsType(source, R.id.tv_xiyiji, "field 'tvXiyiji'", TextView.class);
        target.ivYugang = Utils.findRequiredViewAsType(source, R.id.iv_yugang, "field 'ivYugang'", ImageView.class);
        target.tvYugang = Utils.findRequiredViewAsType(source, R.id.tv_yugang, "field 'tvYugang'", TextView.class);
        target.ivDianti = Utils.findRequiredViewAsType(source, R.id.iv_dianti, "field 'ivDianti'", ImageView.class);
        target.tvDianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tvDianti'", TextView.class);
        target.ivZuofan = Utils.findRequiredViewAsType(source, R.id.iv_zuofan, "field 'ivZuofan'", ImageView.class);
        target.tvZuofan = Utils.findRequiredViewAsType(source, R.id.tv_zuofan, "field 'tvZuofan'", TextView.class);
        target.ivChongwu = Utils.findRequiredViewAsType(source, R.id.iv_chongwu, "field 'ivChongwu'", ImageView.class);
        target.tvChongwu = Utils.findRequiredViewAsType(source, R.id.tv_chongwu, "field 'tvChongwu'", TextView.class);
        target.ivJuhui = Utils.findRequiredViewAsType(source, R.id.iv_juhui, "field 'ivJuhui'", ImageView.class);
        target.tvJuhui = Utils.findRequiredViewAsType(source, R.id.tv_juhui, "field 'tvJuhui'", TextView.class);
        target.ivMenjin = Utils.findRequiredViewAsType(source, R.id.iv_menjin, "field 'ivMenjin'", ImageView.class);
        target.tvMenjin = Utils.findRequiredViewAsType(source, R.id.tv_menjin, "field 'tvMenjin'", TextView.class);
        target.ivTingche = Utils.findRequiredViewAsType(source, R.id.iv_tingche, "field 'ivTingche'", ImageView.class);
        target.tvTingche = Utils.findRequiredViewAsType(source, R.id.tv_tingche, "field 'tvTingche'", TextView.class);
        // BGABanner is the app's own view type, so the cast checks against that class; a plain
        // view under this id would throw here.
        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so these fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared at once while the fields below are still
        // reachable through the copy.
        ShortRentDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so this binding no longer holds the activity once unbind
        // returns.
        this.target = null;

        // Each field set by the constructor is nulled so the activity keeps no references to views
        // from the window it was bound to.
        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.rlTitle = null;
        target.tvHName = null;
        target.tvConnection = null;
        target.llFd = null;
        target.title = null;
        target.vLine = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvAddress = null;
        target.vLine2 = null;
        target.tvDes = null;
        target.tvDesContent = null;
        target.vLine3 = null;
        target.ivWuxian = null;
        target.tvWuxian = null;
        target.ivYouxian = null;
        target.tvYouxian = null;
        target.ivReshui = null;
        target.tvReshui = null;
        target.ivDianshi = null;
        target.tvDianshi = null;
        target.ivKongtiao = null;
        target.tvKongtiao = null;
        target.ivNunaqi = null;
        target.tvNuanqi = null;
        target.ivYinshui = null;
        target.tvYinshui = null;
        target.ivYaju = null;
        target.tvYaju = null;
        target.ivXiangzao = null;
        target.tvXiangzao = null;
        target.ivTuoxie = null;
        target.tvTuoxie = null;
        target.ivShouzhi = null;
        target.tvShouzhi = null;
        target.ivMaojin = null;
        target.tvMaojin = null;
        target.ivMuyu = null;
        target.tvMuyu = null;
        target.ivBingxiang = null;
        target.tvBingxiang = null;
        target.ivXiyiji = null;
        target.tvXiyiji = null;
        target.ivYugang = null;
        target.tvYugang = null;
        target.ivDianti = null;
        target.tvDianti = null;
        target.ivZuofan = null;
        target.tvZuofan = null;
        target.ivChongwu = null;
        target.tvChongwu = null;
        target.ivJuhui = null;
        target.tvJuhui = null;
        target.ivMenjin = null;
        target.tvMenjin = null;
        target.ivTingche = null;
        target.tvTingche = null;
        target.bgaBanner = null;

        // The listeners hold target through their anonymous class, so removing them lets the views
        // stop referring to the activity; the saved references are then dropped too.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
