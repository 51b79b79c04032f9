/*
 * Binds one list row's views to a GroupListAdapter ViewHolder: the constructor finds the avatar
 * and five text views under the row's root view by id and stores them in the holder's fields, and
 * unbind clears them. No click listeners are attached. There is no window-based constructor, so a
 * source view must always be supplied, and unbind throws if called twice.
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

public class GroupListActivity$GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupListActivity.GroupListAdapter.ViewHolder target;

    @UiThread
    public GroupListActivity$GroupListAdapter$ViewHolder_ViewBinding(GroupListActivity.GroupListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type in the row layout throws here, naming the
        // field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
        target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
        target.tvGroupAreaname = Utils.findRequiredViewAsType(source, R.id.tv_group_areaname, "field 'tvGroupAreaname'", TextView.class);
        target.tvGroupMessage = Utils.findRequiredViewAsType(source, R.id.tv_group_message, "field 'tvGroupMessage'", TextView.class);
        target.tvGroupMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_group_message_num, "field 'tvGroupMessageNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListActivity.GroupListAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: null means the holder was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvGroupTitle = null;
        target.tvGroupTime = null;
        target.tvGroupAreaname = null;
        target.tvGroupMessage = null;
        target.tvGroupMessageNum = null;
    }
}
