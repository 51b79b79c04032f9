/*
 * Looks up the fragment's progress bar and web view in its inflated layout and stores them in the
 * fragment's fields; unbind clears them again and may be called only once.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class LlhzFragment_ViewBinding implements Unbinder {
    private LlhzFragment target;

    @UiThread
    public LlhzFragment_ViewBinding(LlhzFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.mwebView = Utils.findRequiredViewAsType(source, R.id.mwebView, "field 'mwebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LlhzFragment target = this.target;
        // A second unbind fails here because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbProgress = null;
        target.mwebView = null;
    }
}
