/*
 * Fills the fragment's list, loading-overlay and empty-view fields from its inflated layout by id,
 * and nulls them on unbind. initView and setViewState use listView and lvLoading, so both stay
 * null until this constructor has run.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.widget.XHLoadingView;

public class FreeShareCardChildFragment_ViewBinding implements Unbinder {
    private FreeShareCardChildFragment target;

    @UiThread
    public FreeShareCardChildFragment_ViewBinding(FreeShareCardChildFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another view type, so a
        // layout mismatch surfaces at bind time.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
        target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeShareCardChildFragment target = this.target;
        // Guards against a double unbind; target is cleared before the fields, so a repeat call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.lvLoading = null;
        target.llNullView = null;
    }
}
