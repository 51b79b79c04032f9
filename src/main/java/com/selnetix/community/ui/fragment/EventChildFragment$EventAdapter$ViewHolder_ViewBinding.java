/*
 * Binds the six views of one event list row into the fields of its holder. Each view is looked up
 * by id in the row view and cast to its widget type, so a missing or mistyped view fails when the
 * row is bound rather than later. unbind nulls those fields and then drops the target reference,
 * so the holder no longer points at the row's views.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * View bindings for {@link EventChildFragment.EventAdapter.ViewHolder}.
 */
public class EventChildFragment$EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventChildFragment.EventAdapter.ViewHolder target;

  @UiThread
  public EventChildFragment$EventAdapter$ViewHolder_ViewBinding(EventChildFragment.EventAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row layout, and its message
    // names the field given in the string.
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
    EventChildFragment.EventAdapter.ViewHolder target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvStates = null;
    target.tvBm = null;

    this.target = null;
  }
}
