/*
 * Fills the six view fields of an event list row holder from the row's inflated view and clears
 * them again on unbind. Each lookup needs the id to exist in the row layout with the declared
 * widget type; this binding sets no click listeners.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class EventActivity$EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventActivity.EventAdapter.ViewHolder target;

  @UiThread
  public EventActivity$EventAdapter$ViewHolder_ViewBinding(EventActivity.EventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity.EventAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvStates = null;
    target.tvBm = null;
  }
}
