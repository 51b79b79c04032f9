/*
 * Binds and releases the four views of one news row holder. The constructor looks each view up by
 * id inside the row's view and stores it on the holder, and unbind clears those fields. The target
 * reference is nulled first, so a second unbind call throws IllegalStateException rather than
 * running twice.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewCommunityActionActivity$NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it; null afterwards.
   */
  private NewCommunityActionActivity.NewsAdapter.ViewHolder target;

  @UiThread
  public NewCommunityActionActivity$NewsAdapter$ViewHolder_ViewBinding(NewCommunityActionActivity.NewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent from the
    // row or has another view type.
    target.ivWyggHead1 = Utils.findRequiredViewAsType(source, R.id.iv_wygg_head1, "field 'ivWyggHead1'", RoundedImageView.class);
    target.tvWyggTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_wygg_title1, "field 'tvWyggTitle1'", TextView.class);
    target.tvWyggDes1 = Utils.findRequiredViewAsType(source, R.id.tv_wygg_des1, "field 'tvWyggDes1'", TextView.class);
    target.tvWyggTime1 = Utils.findRequiredViewAsType(source, R.id.tv_wygg_time1, "field 'tvWyggTime1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommunityActionActivity.NewsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWyggHead1 = null;
    target.tvWyggTitle1 = null;
    target.tvWyggDes1 = null;
    target.tvWyggTime1 = null;
  }
}
