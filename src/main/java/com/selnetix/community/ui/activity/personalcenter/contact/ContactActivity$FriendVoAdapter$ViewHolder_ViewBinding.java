/*
 * Binds the two views of one friend row to its ViewHolder and releases them again: the constructor
 * looks up the avatar and name views in the inflated row, and unbind clears them so the holder no
 * longer refers to that row.
 */
package com.selnetix.community.ui.activity.personalcenter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactActivity$FriendVoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContactActivity.FriendVoAdapter.ViewHolder target;

    @UiThread
    public ContactActivity$FriendVoAdapter$ViewHolder_ViewBinding(ContactActivity.FriendVoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception if the row layout lacks this id or the view found there has another
        // type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity.FriendVoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
    }
}
