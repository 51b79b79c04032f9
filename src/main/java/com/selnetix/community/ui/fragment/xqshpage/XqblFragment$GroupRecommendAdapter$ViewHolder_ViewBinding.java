/*
 * Connects the six views of one group row to the fields of its ViewHolder, then clears them again.
 * The constructor looks up each view by id in the inflated row and casts it to the type the field
 * expects. unbind empties the same fields and may succeed only once for each binding, since the
 * target reference is dropped on the first call.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XqblFragment$GroupRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value is what marks this
     * binding as already cleared.
     */
    private XqblFragment.GroupRecommendAdapter.ViewHolder target;

    @UiThread
    public XqblFragment$GroupRecommendAdapter$ViewHolder_ViewBinding(XqblFragment.GroupRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing from the row or the
        // view has another type. A layout edit that drops or retypes one of these views therefore
        // fails here, when the row is bound.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvGroupAreaname = Utils.findRequiredViewAsType(source, R.id.tv_group_areaname, "field 'tvGroupAreaname'", TextView.class);
        target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
        target.tvGroupDistance = Utils.findRequiredViewAsType(source, R.id.tv_group_distance, "field 'tvGroupDistance'", TextView.class);
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
        target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XqblFragment.GroupRecommendAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvGroupAreaname = null;
        target.tvGroupDes = null;
        target.tvGroupDistance = null;
        target.tvGroupNum = null;
        target.tvGroupTitle = null;
    }
}
