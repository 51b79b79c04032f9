/*
 * Wires the short-rent form's text, input and spinner fields to views under a root view, and sends
 * clicks on the time row, photo row and both bar areas to the form's onViewClicked. The time and
 * photo rows are both bound as fields and made clickable. The one-argument constructor searches
 * the window's decor view, so the layout must be set first. unbind() nulls every field, detaches
 * every listener, and throws on a second call.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds the screen's fields to the views of its layout and sends clicks to its handler;
 * unbind() undoes both.
 */
public class PublishShortRentActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run, which is how a repeated unbind() is detected.
     */
    private PublishShortRentActivity target;

    /**
     * Views with listeners, kept so unbind() can detach each one.
     */
    private View tvTimeView;
    private View tvPhotoView;
    private View leftLLView;
    private View rightLLView;

    @UiThread
    public PublishShortRentActivity_ViewBinding(PublishShortRentActivity target) {
        // The decor view holds the content layout, so all ids are looked up in the activity's
        // current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishShortRentActivity_ViewBinding(final PublishShortRentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so layout mismatches fail here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etRoomTitle = Utils.findRequiredViewAsType(source, R.id.et_room_title, "field 'etRoomTitle'", EditText.class);
        target.spRoomCate = Utils.findRequiredViewAsType(source, R.id.sp_room_cate, "field 'spRoomCate'", Spinner.class);
        target.spArea = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'spArea'", Spinner.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etRoomDesc = Utils.findRequiredViewAsType(source, R.id.et_room_desc, "field 'etRoomDesc'", EditText.class);
        // One lookup serves both the field and the click binding, so the description names both.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        // Casts the view already found instead of searching again; a view of the wrong type fails
        // here.
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        // Debouncing drops a repeat click in quick succession. This keeps a double tap from
        // opening the child screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bar areas are not stored on the activity; they exist here only to carry click
        // listeners.
        view = Utils.findRequiredView(source, R.id.left_LL, "method 'onViewClicked'");
        leftLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_LL, "method 'onViewClicked'");
        rightLLView = view;
        // Repeat taps in quick succession are dropped before reaching the handler.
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
        PublishShortRentActivity target = this.target;
        // Guards against a second unbind() touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the form must not be used after
        // unbind().
        target.tvTitle = null;
        target.tvRight = null;
        target.etRoomTitle = null;
        target.spRoomCate = null;
        target.spArea = null;
        target.etAddress = null;
        target.etPrice = null;
        target.etRoomDesc = null;
        target.tvTime = null;
        target.tvPhoto = null;

        // Each listener holds the activity through its anonymous class; removing it lets the views
        // drop that reference.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
    }
}
