/*
 * Connects the list, top bar, empty view and loading overlay of the group list page to the
 * fragment's fields, and clears them again. The constructor looks up each view by id and type.
 * unbind nulls the same four fields and succeeds only once.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.widget.XHLoadingView;

public class XqblFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind, which is how a repeated unbind is detected.
     */
    private XqblFragment target;

    @UiThread
    public XqblFragment_ViewBinding(XqblFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view has another
        // type.
        target.llNullView = Utils.findRequiredViewAsType(source, R.id.ll_null_view, "field 'llNullView'", LinearLayout.class);
        target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", XHLoadingView.class);
        target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", MyListView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XqblFragment target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNullView = null;
        target.lvLoading = null;
        target.mlistview = null;
        target.rlTop = null;
    }
}
