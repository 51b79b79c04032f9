/*
 * Binds the six TextViews of one transaction-type row to a ViewHolder by resource id, and clears
 * them again on unbind. The constructor must run once for each inflated row view before any holder
 * field is read. unbind may run only once: it drops its target reference first, so a second call
 * throws.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.tongtai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class SelectJyTypeActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SelectJyTypeActivity.TypeAdapter.ViewHolder target;

    @UiThread
    public SelectJyTypeActivity$TypeAdapter$ViewHolder_ViewBinding(SelectJyTypeActivity.TypeAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent from the row view or is not a TextView, so the
        // row layout must contain all six ids.
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFl = Utils.findRequiredViewAsType(view, R.id.tv_fl, "field 'tvFl'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvEd = Utils.findRequiredViewAsType(view, R.id.tv_ed, "field 'tvEd'", TextView.class);
        target.tvGz = Utils.findRequiredViewAsType(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectJyTypeActivity.TypeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvTitle = null;
        target.tvFl = null;
        target.tvTime = null;
        target.tvEd = null;
        target.tvGz = null;
    }
}
