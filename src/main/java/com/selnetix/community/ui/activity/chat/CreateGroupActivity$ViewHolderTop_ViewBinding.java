/*
 * Connects the search header of CreateGroupActivity to its views. The constructor stores the two
 * group-entry layouts, the search icon, the search box and the delete and submit icons in
 * ViewHolderTop's fields, and unbind sets them back to null. Every lookup is required, so the
 * header layout must hold each of the six ids with a matching view type.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class CreateGroupActivity$ViewHolderTop_ViewBinding implements Unbinder {
    private CreateGroupActivity.ViewHolderTop target;

    @UiThread
    public CreateGroupActivity$ViewHolderTop_ViewBinding(CreateGroupActivity.ViewHolderTop target, View source) {
        this.target = target;

        target.llFriendGroup = Utils.findRequiredViewAsType(source, R.id.ll_friend_group, "field 'llFriendGroup'", LinearLayout.class);
        target.llInterestGroup = Utils.findRequiredViewAsType(source, R.id.ll_interest_group, "field 'llInterestGroup'", LinearLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.ivHuiche = Utils.findRequiredViewAsType(source, R.id.iv_huiche, "field 'ivHuiche'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateGroupActivity.ViewHolderTop target = this.target;
        // Throws on a second unbind because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind call fails at the check above.
        this.target = null;

        target.llFriendGroup = null;
        target.llInterestGroup = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.ivDelete = null;
        target.ivHuiche = null;
    }
}
