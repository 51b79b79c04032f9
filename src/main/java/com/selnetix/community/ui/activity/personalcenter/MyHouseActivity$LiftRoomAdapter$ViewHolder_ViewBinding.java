/*
 * Copies the row views of a LiftRoomAdapter.ViewHolder out of an inflated row into the holder's
 * fields, and clears them again on unbind. The constructor looks up each view by id under the
 * given source view. unbind nulls the fields and may run only once per binding.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class MyHouseActivity$LiftRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyHouseActivity.LiftRoomAdapter.ViewHolder target;

    @UiThread
    public MyHouseActivity$LiftRoomAdapter$ViewHolder_ViewBinding(MyHouseActivity.LiftRoomAdapter.ViewHolder target, View source) {
        // Kept so unbind can reach the holder later; unbind resets it to null, which is how a
        // second call is detected.
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // given class, and the message names the field.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
        target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHouseActivity.LiftRoomAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvStates = null;
        target.tvJl = null;
    }
}
