/*
 * Binds the category ViewPager and the dot indicator container of the top header into
 * ViewHolderTop, and nulls both in unbind. A second unbind call throws IllegalStateException.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SqLeftFragment$ViewHolderTop_ViewBinding implements Unbinder {
  private SqLeftFragment.ViewHolderTop target;

  @UiThread
  public SqLeftFragment$ViewHolderTop_ViewBinding(SqLeftFragment.ViewHolderTop target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // This must be a LinearLayout, because setupCategoryPager adds one dot ImageView per pager
    // page into it.
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqLeftFragment.ViewHolderTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.points = null;
  }
}
