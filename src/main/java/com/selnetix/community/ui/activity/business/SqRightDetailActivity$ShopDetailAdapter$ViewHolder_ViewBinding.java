/*
 * Binds the three views of one product grid cell (image, name, price) into a
 * ShopDetailAdapter.ViewHolder and clears them on unbind, which throws if it is called twice.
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

/**
 * 店铺详情
 */

public class SqRightDetailActivity$ShopDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SqRightDetailActivity.ShopDetailAdapter.ViewHolder target;

    @UiThread
    public SqRightDetailActivity$ShopDetailAdapter$ViewHolder_ViewBinding(SqRightDetailActivity.ShopDetailAdapter.ViewHolder t, View view) {
        this.target = t;
        // The quoted field text only appears in the exception raised when the id is absent from
        // the cell layout or holds a different view type.
        t.ivPro = Utils.findRequiredViewAsType(view, R.id.iv_pro, "field 'ivPro'", ImageView.class);
        t.tvProName = Utils.findRequiredViewAsType(view, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        t.tvProPrice = Utils.findRequiredViewAsType(view, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SqRightDetailActivity.ShopDetailAdapter.ViewHolder t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any repeat call hit the check above.
        this.target = null;
        t.ivPro = null;
        t.tvProName = null;
        t.tvProPrice = null;
    }
}
