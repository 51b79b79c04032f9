/*
 * Connects a SpeedHourHolder to its row view. The constructor finds the required iv_head_item view
 * as a CircleImageView and stores it in the holder's ivHead; unbind clears that field and the
 * stored holder.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedQhbActivity$SpeedHourHolder_ViewBinding implements Unbinder {
    private RedQhbActivity.SpeedHourHolder target;

    @UiThread
    public RedQhbActivity$SpeedHourHolder_ViewBinding(RedQhbActivity.SpeedHourHolder target, View source) {
        this.target = target;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_item, "field 'ivHead'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedQhbActivity.SpeedHourHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivHead = null;
        }
    }
}
