/*
 * Connects each view field of a received-list row holder to its child view in an inflated row, and
 * later releases those references. ButterKnife.bind in that holder's constructor finds this class
 * by name. It uses the same row layout ids as the given-row binding, except that it adds
 * tv_time_qd and omits tv_xf, tv_address and tv_time. The constructor must come first, and unbind
 * may run at most once; a second call throws because the target is already null.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.GifMarkImageView;
import com.selnetix.community.ui.widget.MinSizeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the holder it filled so that unbind can null exactly the fields it set.
 */
public class RedJlChildFragment$ReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, and that null is what the guard in unbind tests.
     */
    private RedJlChildFragment.ReceiveAdapter.ViewHolder target;

    /**
     * Every lookup searches beneath source, the root view of one row. A missing or mistyped view
     * throws here, naming the field in the quoted text.
     */
    @UiThread
    public RedJlChildFragment$ReceiveAdapter$ViewHolder_ViewBinding(RedJlChildFragment.ReceiveAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each line pairs an id with the field's declared class, so changing a widget type in the
        // layout requires the matching change on that line.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'",
                CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'",
                ImageView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'",
                TextView.class);
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'",
                TextView.class);
        target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'",
                TextView.class);
        target.llGoAddress = Utils.findRequiredViewAsType(source, R.id.ll_go_address, "field 'llGoAddress'",
                LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
                TextView.class);
        target.imageSingle = Utils.findRequiredViewAsType(source, R.id.imageSingle, "field 'imageSingle'",
                MinSizeImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'",
                GifMarkImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'",
                GifMarkImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'",
                GifMarkImageView.class);
        target.imagesLayout0 = Utils.findRequiredViewAsType(source, R.id.imagesLayout0, "field 'imagesLayout0'",
                LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'",
                RelativeLayout.class);
        target.ivBgd = Utils.findRequiredViewAsType(source, R.id.iv_bgd, "field 'ivBgd'",
                ImageView.class);
        target.tvBgd = Utils.findRequiredViewAsType(source, R.id.tv_bgd, "field 'tvBgd'",
                TextView.class);
        // tv_time_qd is the one lookup this received-row binding has that the given-row binding
        // lacks; the adapter writes the receive time into it.
        target.tv_time_qd = Utils.findRequiredViewAsType(source, R.id.tv_time_qd, "field 'tv_time_qd'", TextView.class);
        target.ivPl = Utils.findRequiredViewAsType(source, R.id.iv_pl, "field 'ivPl'",
                ImageView.class);
        target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'",
                TextView.class);
        target.ivYz = Utils.findRequiredViewAsType(source, R.id.iv_yz, "field 'ivYz'",
                ImageView.class);
        target.tvhbje = Utils.findRequiredViewAsType(source, R.id.tv_hbje, "field 'tvhbje'",
                TextView.class);
        target.tvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'tvYz'",
                TextView.class);
        target.tvgo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvgo'",
                TextView.class);
        target.goodCommentLayout = Utils.findRequiredViewAsType(source, R.id.goodCommentLayout, "field 'goodCommentLayout'",
                LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'",
                RelativeLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
                LinearLayout.class);
        target.imagesLayout2 = Utils.findRequiredViewAsType(source, R.id.imagesLayout2, "field 'imagesLayout2'",
                LinearLayout.class);
        target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_2_1, "field 'iv21'",
                GifMarkImageView.class);
        target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv22'",
                GifMarkImageView.class);
    }

    /**
     * Clears the stored target before nulling the fields, so the holder stops referencing its row
     * views and any repeated call fails fast.
     */
    @Override
    @CallSuper
    public void unbind() {
        RedJlChildFragment.ReceiveAdapter.ViewHolder target = this.target;
        // This guard is the only protection against a double unbind; without the earlier null
        // assignment, a second call would quietly null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the order they were bound; a field bound in the constructor but
        // left out here would keep its view reachable.
        target.ivHead = null;
        target.tvName = null;
        target.ivSex = null;
        target.tvRealname = null;
        target.tvAreaName = null;
        target.tvJuli = null;
        target.llGoAddress = null;
        target.tvContent = null;
        target.imageSingle = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.imagesLayout0 = null;
        target.rlTop = null;
        target.ivBgd = null;
        target.tvBgd = null;
        target.tv_time_qd = null;
        target.ivPl = null;
        target.tvPl = null;
        target.ivYz = null;
        target.tvhbje = null;
        target.tvYz = null;
        target.tvgo = null;
        target.goodCommentLayout = null;
        target.rlBottom = null;
        target.container = null;
        target.imagesLayout2 = null;
        target.iv21 = null;
        target.iv22 = null;
    }
}
