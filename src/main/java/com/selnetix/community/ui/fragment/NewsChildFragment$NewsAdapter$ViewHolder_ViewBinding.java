/*
 * Connects each news row's ViewHolder to the views in its inflated row layout, and later detaches
 * them. The constructor finds seven views by resource id and stores them straight into the
 * holder's package-visible fields. unbind clears those fields so the holder no longer references
 * the row's views.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class NewsChildFragment$NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsChildFragment.NewsAdapter.ViewHolder target;

  @UiThread
  public NewsChildFragment$NewsAdapter$ViewHolder_ViewBinding(NewsChildFragment.NewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks that id or the view has another type,
    // and the quoted field name appears in the error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivNewsImage1 = Utils.findRequiredViewAsType(source, R.id.iv_news_image1, "field 'ivNewsImage1'", ImageView.class);
    target.ivNewsImage2 = Utils.findRequiredViewAsType(source, R.id.iv_news_image2, "field 'ivNewsImage2'", ImageView.class);
    target.ivNewsImage3 = Utils.findRequiredViewAsType(source, R.id.iv_news_image3, "field 'ivNewsImage3'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChildFragment.NewsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivNewsImage1 = null;
    target.ivNewsImage2 = null;
    target.ivNewsImage3 = null;
    target.llImage = null;
    target.tvTime = null;
    target.tvFrom = null;
  }
}
