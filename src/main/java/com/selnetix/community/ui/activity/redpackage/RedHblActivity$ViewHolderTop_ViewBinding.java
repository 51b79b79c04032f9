/*
 * Looks up every view of the red packet page header by id in the inflated header view and stores
 * each into the matching field of RedHblActivity.ViewHolderTop, then sets all of those fields back
 * to null on unbind. The constructor runs once for the header in initList, and from then on the
 * activity reads and changes these views on every reply. unbind may be called only once, because
 * it clears target and throws on a second call.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MyGridView;
import com.selnetix.community.ui.widget.GifMarkImageView;
import com.selnetix.community.ui.widget.MinSizeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedHblActivity$ViewHolderTop_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind clears it so that a repeated unbind can be detected.
   */
  private RedHblActivity.ViewHolderTop target;

  /**
   * Each lookup is required: if source lacks one of these ids, or the view under it is not of the
   * stated class, binding fails with an exception instead of leaving a null field.
   */
  @UiThread
  public RedHblActivity$ViewHolderTop_ViewBinding(RedHblActivity.ViewHolderTop target, View source) {
    this.target = target;
    // Giver row and amount: avatar, name, amount text, the tvRwtx hint and the unit label that the
    // finished layout hides.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.redJe = Utils.findRequiredViewAsType(source, R.id.red_je, "field 'redJe'", TextView.class);
    target.tvRwtx = Utils.findRequiredViewAsType(source, R.id.tv_rwtx, "", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    // The two task buttons; RedHblActivity opens a question from llQdt and a share from llQfx.
    target.llQdt = Utils.findRequiredViewAsType(source, R.id.ll_qdt, "", LinearLayout.class);
    target.llQfx = Utils.findRequiredViewAsType(source, R.id.ll_qfx, "", LinearLayout.class);
    target.redHbHead1 = Utils.findRequiredViewAsType(source, R.id.red_hb_head1, "field 'redHbHead1'", LinearLayout.class);
    // Receiver count, the avatar grid fed by YxRsAdapter, and the arrow that opens the full
    // receiver list.
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.rlYxrs = Utils.findRequiredViewAsType(source, R.id.rl_yxrs, "", RelativeLayout.class);
    target.ivYxrGrid = Utils.findRequiredViewAsType(source, R.id.iv_yxr_grid, "field 'ivYxrGrid'", MyGridView.class);
    target.ivYxrsYjt = Utils.findRequiredViewAsType(source, R.id.iv_yxrs_yjt, "", ImageView.class);
    target.redHbHead2 = Utils.findRequiredViewAsType(source, R.id.red_hb_head2, "field 'redHbHead2'", LinearLayout.class);
    // Description and picture areas: one large image, a grid of two rows of three cells, and
    // further down a separate two-image row.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageSingle = Utils.findRequiredViewAsType(source, R.id.imageSingle, "field 'imageSingle'", MinSizeImageView.class);
    target.imagesLayout0 = Utils.findRequiredViewAsType(source, R.id.imagesLayout0, "field 'imagesLayout0'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", GifMarkImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", GifMarkImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", GifMarkImageView.class);
    target.imagesLayout1 = Utils.findRequiredViewAsType(source, R.id.imagesLayout1, "field 'imagesLayout1'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", GifMarkImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", GifMarkImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", GifMarkImageView.class);
    // Counters for views, comments and likes; ivWzje stands in for the amount until one is known.
    target.ivBgd = Utils.findRequiredViewAsType(source, R.id.iv_bgd, "", ImageView.class);
    target.tvBgd = Utils.findRequiredViewAsType(source, R.id.tv_bgd, "", TextView.class);
    target.ivPl = Utils.findRequiredViewAsType(source, R.id.iv_pl, "", ImageView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "", TextView.class);
    target.ivYz = Utils.findRequiredViewAsType(source, R.id.iv_yz, "", ImageView.class);
    target.ivWzje = Utils.findRequiredViewAsType(source, R.id.iv_wzje, "", ImageView.class);
    target.tvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "", TextView.class);
    // Outer-link and store buttons, whose background colour shows whether they are active.
    target.goodCommentLayout = Utils.findRequiredViewAsType(source, R.id.goodCommentLayout, "field 'goodCommentLayout'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.redHbHead3 = Utils.findRequiredViewAsType(source, R.id.red_hb_head3, "field 'redHbHead3'", LinearLayout.class);
    target.tvLjFx = Utils.findRequiredViewAsType(source, R.id.tv_lj_fx, "", TextView.class);
    target.llFxLj = Utils.findRequiredViewAsType(source, R.id.ll_fx_lj, "", LinearLayout.class);
    target.tvDp = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tvDp'", TextView.class);
    target.llFxDp = Utils.findRequiredViewAsType(source, R.id.ll_fx_dp, "field 'llFxDp'", LinearLayout.class);
    target.redHbHead4 = Utils.findRequiredViewAsType(source, R.id.red_hb_head4, "field 'redHbHead4'", LinearLayout.class);
    // Row used only when a packet has exactly two pictures.
    target.imagesLayout2 = Utils.findRequiredViewAsType(source, R.id.imagesLayout2, "field 'imagesLayout2'", LinearLayout.class);
    target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_2_1, "field 'iv21'", GifMarkImageView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv22'", GifMarkImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the view fields can still be
    // nulled after the null check.
    RedHblActivity.ViewHolderTop target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Resets every field assigned in the constructor; a view added there must also be cleared
    // here.
    target.ivHead = null;
    target.tvName = null;
    target.redJe = null;
    target.tvRwtx = null;
    target.tv_yuan = null;
    target.llQdt = null;
    target.llQfx = null;
    target.redHbHead1 = null;
    target.tvRenshu = null;
    target.rlYxrs = null;
    target.ivYxrGrid = null;
    target.ivYxrsYjt = null;
    target.redHbHead2 = null;
    target.tvContent = null;
    target.imageSingle = null;
    target.imagesLayout0 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.imagesLayout1 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.ivBgd = null;
    target.tvBgd = null;
    target.ivPl = null;
    target.tvPl = null;
    target.ivYz = null;
    target.ivWzje = null;
    target.tvYz = null;
    target.goodCommentLayout = null;
    target.rlBottom = null;
    target.redHbHead3 = null;
    target.tvLjFx = null;
    target.llFxLj = null;
    target.tvDp = null;
    target.llFxDp = null;
    target.redHbHead4 = null;
    target.imagesLayout2 = null;
    target.iv21 = null;
    target.iv22 = null;
  }
}
