/*
 * Binds the shop header layout's views into a SqRightDetailActivity.HeadViewHolder and releases
 * them again. The constructor looks up each of the nine header views by resource id and stores it
 * in the matching holder field. unbind clears the held target and every one of those fields, and
 * it may run only once per binding.
 */
package com.selnetix.community.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 店铺详情  头部商铺信息
 */

public class SqRightDetailActivity$HeadViewHolder_ViewBinding implements Unbinder {
    private SqRightDetailActivity.HeadViewHolder target;

    @UiThread
    public SqRightDetailActivity$HeadViewHolder_ViewBinding(SqRightDetailActivity.HeadViewHolder t, View view) {
        this.target = t;
        // Each lookup throws if the id is missing from the header view or the view found is not of
        // the given class; the quoted field text names the culprit in that exception. A layout
        // change therefore fails at bind time rather than as a later null.
        t.ivStoreLogo = Utils.findRequiredViewAsType(view, R.id.iv_store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
        t.iv_store_bananer = Utils.findRequiredViewAsType(view, R.id.iv_store_bananer, "field 'iv_store_bananer'", ImageView.class);
        t.tvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        t.tvStoreGuanzhu = Utils.findRequiredViewAsType(view, R.id.tv_store_guanzhu, "field 'tvStoreGuanzhu'", TextView.class);
        t.tvStoreAddress = Utils.findRequiredViewAsType(view, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        t.tvStoreJieshao = Utils.findRequiredViewAsType(view, R.id.tv_store_jieshao, "field 'tvStoreJieshao'", TextView.class);
        t.tvStoreMore = Utils.findRequiredViewAsType(view, R.id.tv_store_more, "field 'tvStoreMore'", TextView.class);
        t.tvIou = Utils.findRequiredViewAsType(view, R.id.tv_iou, "field 'tvIou'", TextView.class);
        t.tvShopVip = Utils.findRequiredViewAsType(view, R.id.tv_shop_member, "field 'tvShopVip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SqRightDetailActivity.HeadViewHolder t = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.ivStoreLogo = null;
        t.iv_store_bananer = null;
        t.tvStoreName = null;
        t.tvStoreGuanzhu = null;
        t.tvStoreAddress = null;
        t.tvStoreJieshao = null;
        t.tvStoreMore = null;
        t.tvIou = null;
        t.tvShopVip = null;
    }
}
