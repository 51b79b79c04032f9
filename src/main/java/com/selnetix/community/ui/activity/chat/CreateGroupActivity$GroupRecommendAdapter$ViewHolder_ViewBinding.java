/*
 * Connects one recommended-group row of CreateGroupActivity to its views. The constructor looks up
 * six child views of the row by id and stores them in the ViewHolder's fields, and unbind sets
 * those same fields back to null. Each lookup fails with an exception if the id is missing or the
 * view has another type, so the row layout must contain all six.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateGroupActivity$GroupRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CreateGroupActivity.GroupRecommendAdapter.ViewHolder target;

    @UiThread
    public CreateGroupActivity$GroupRecommendAdapter$ViewHolder_ViewBinding(CreateGroupActivity.GroupRecommendAdapter.ViewHolder target, View source) {
        // Kept so that unbind can reach the holder later; while it is non-null the bindings count
        // as live.
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
        target.tvGroupDistance = Utils.findRequiredViewAsType(source, R.id.tv_group_distance, "field 'tvGroupDistance'", TextView.class);
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
        target.tvGroupAreaname = Utils.findRequiredViewAsType(source, R.id.tv_group_areaname, "field 'tvGroupAreaname'", TextView.class);
        target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateGroupActivity.GroupRecommendAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvGroupTitle = null;
        target.tvGroupDistance = null;
        target.tvGroupNum = null;
        target.tvGroupAreaname = null;
        target.tvGroupDes = null;
    }
}
