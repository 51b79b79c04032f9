/*
 * Binds one view, the image, as both the ivIcon field and the click target that closes the screen.
 */
package com.selnetix.community.ui.activity.service.secondhand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds the screen's fields to the views of its layout and sends clicks to its handler;
 * unbind() undoes both.
 */
public class BigUserIconActivity_ViewBinding implements Unbinder {
    private BigUserIconActivity target;

    /**
     * Same view as ivIcon, held separately so unbind can remove the listener after the field is
     * nulled.
     */
    private View ivIconView;

    @UiThread
    public BigUserIconActivity_ViewBinding(BigUserIconActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigUserIconActivity_ViewBinding(final BigUserIconActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both roles; castView then throws unless the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        ivIconView = view;
        // A second tap in the same frame is dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BigUserIconActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws.
        this.target = null;

        target.ivIcon = null;

        ivIconView.setOnClickListener(null);
        ivIconView = null;
    }
}
