/*
 * Binds the guide page's background container and start icon to GuideChildFragment's fields by id,
 * and nulls them on unbind. initView and setBackground rely on those fields being set by this
 * constructor first.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class GuideChildFragment_ViewBinding implements Unbinder {
    private GuideChildFragment target;

    @UiThread
    public GuideChildFragment_ViewBinding(GuideChildFragment target, View source) {
        this.target = target;

        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
        target.ivStatr = Utils.findRequiredViewAsType(source, R.id.iv_statr, "field 'ivStatr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideChildFragment target = this.target;
        // A second unbind throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackground = null;
        target.ivStatr = null;
    }
}
