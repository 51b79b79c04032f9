/*
 * Fills one list row's ViewHolder with its image and three text views, looked up in the row's
 * inflated view. unbind releases the holder and nulls those four fields, and throws if called a
 * second time.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NHomeSqggFragment$NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NHomeSqggFragment.NewsAdapter.ViewHolder target;

    @UiThread
    public NHomeSqggFragment$NewsAdapter$ViewHolder_ViewBinding(NHomeSqggFragment.NewsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has a different type, so a
        // layout change that drops one of these ids fails at bind time.
        target.ivWyggHead1 = Utils.findRequiredViewAsType(source, R.id.iv_wygg_head1, "field 'ivWyggHead1'", RoundedImageView.class);
        target.tvWyggTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_wygg_title1, "field 'tvWyggTitle1'", TextView.class);
        target.tvWyggDes1 = Utils.findRequiredViewAsType(source, R.id.tv_wygg_des1, "field 'tvWyggDes1'", TextView.class);
        target.tvWyggTime1 = Utils.findRequiredViewAsType(source, R.id.tv_wygg_time1, "field 'tvWyggTime1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NHomeSqggFragment.NewsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.ivWyggHead1 = null;
        target.tvWyggTitle1 = null;
        target.tvWyggDes1 = null;
        target.tvWyggTime1 = null;
    }
}
