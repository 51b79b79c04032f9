/*
 * Fills WzdjFixCarActivity's 27 view fields from a source view and connects seven of them to its
 * onViewClicked: the back and right title areas, vehicle type, plate prefix, city, plate hint and
 * register date. Each connected view is also kept in a field here so unbind can remove its
 * listener after nulling the activity's fields. Calls must come from the UI thread, and unbind may
 * run only once per binding.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

/**
 * Binds the screen's fields to the views of its layout and sends clicks to its handler;
 * unbind() undoes both.
 */
public class WzdjFixCarActivity_ViewBinding implements Unbinder {
    private WzdjFixCarActivity target;

    /**
     * One field per clickable view, filled in the constructor and cleared in unbind; unbind calls
     * setOnClickListener on each, so all seven must have been assigned.
     */
    private View leftLLView;
    private View rightLLView;
    private View tvCarTypeView;
    private View tvCarNumView;
    private View tvCityView;
    private View tvCphZqView;
    private View tvCarRegisterNumView;

    @UiThread
    public WzdjFixCarActivity_ViewBinding(WzdjFixCarActivity target) {
        // Uses the window decor view as the source, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call its onViewClicked.
     */
    @UiThread
    public WzdjFixCarActivity_ViewBinding(final WzdjFixCarActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted field name when the id is not in the layout or
        // the view has another type, so a renamed id shows up at bind time rather than on first
        // use.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The message names both the field and the method because this one view serves both; the
        // cast that follows checks its type separately.
        view = Utils.findRequiredView(source, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
        target.leftLL = Utils.castView(view, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
        leftLLView = view;
        // All seven listeners call the same onViewClicked, which has to branch on the view id; the
        // debouncing base drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
        target.rightLL = Utils.castView(view, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
        rightLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etNumType = Utils.findRequiredViewAsType(source, R.id.et_num_type, "field 'etNumType'", EditText.class);
        // Type, prefix and city rows are bound the same way: fetched, cast, remembered, then wired
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
        target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        tvCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
        target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        tvCarNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
        target.ivCphZq = Utils.findRequiredViewAsType(source, R.id.iv_cph_zq, "field 'ivCphZq'", ImageView.class);
        // Unlike the frame and engine hints below, the plate hint is also clickable, so a tap on
        // it reaches onViewClicked with the id tv_cph_zq.
        view = Utils.findRequiredView(source, R.id.tv_cph_zq, "field 'tvCphZq' and method 'onViewClicked'");
        target.tvCphZq = Utils.castView(view, R.id.tv_cph_zq, "field 'tvCphZq'", TextView.class);
        tvCphZqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no type check, so a view of any type with this id is
        // accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.etCarJiaNum = Utils.findRequiredViewAsType(source, R.id.et_car_jia_num, "field 'etCarJiaNum'", EditText.class);
        target.ivCjhZq = Utils.findRequiredViewAsType(source, R.id.iv_cjh_zq, "field 'ivCjhZq'", ImageView.class);
        // The frame and engine hint and icon views are only looked up, with no listener, so taps
        // on them are not forwarded.
        target.tvCjhZq = Utils.findRequiredViewAsType(source, R.id.tv_cjh_zq, "field 'tvCjhZq'", TextView.class);
        target.llCarJiaNum = Utils.findRequiredViewAsType(source, R.id.ll_car_jia_num, "field 'llCarJiaNum'", LinearLayout.class);
        target.etCarEngineNum = Utils.findRequiredViewAsType(source, R.id.et_car_engine_num, "field 'etCarEngineNum'", EditText.class);
        target.ivFdjZq = Utils.findRequiredViewAsType(source, R.id.iv_fdj_zq, "field 'ivFdjZq'", ImageView.class);
        target.tvFdjZq = Utils.findRequiredViewAsType(source, R.id.tv_fdj_zq, "field 'tvFdjZq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_car_register_num, "field 'tvCarRegisterNum' and method 'onViewClicked'");
        target.tvCarRegisterNum = Utils.castView(view, R.id.tv_car_register_num, "field 'tvCarRegisterNum'", TextView.class);
        tvCarRegisterNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbFirstCar = Utils.findRequiredViewAsType(source, R.id.cb_first_car, "field 'cbFirstCar'", CheckBox.class);
        // These two are bound without any listener; the activity uses them only through its
        // fields.
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
        target.llBottomKscx = Utils.findRequiredViewAsType(source, R.id.ll_bottom_kscx, "field 'llBottomKscx'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WzdjFixCarActivity target = this.target;
        // Reading and nulling target first turns a second unbind into an IllegalStateException
        // rather than a double clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbind; touching them
        // afterwards gives null.
        target.ivLeft = null;
        target.tvLeft = null;
        target.leftLL = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLL = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.etNumType = null;
        target.tvCarType = null;
        target.tvCarNum = null;
        target.tvCity = null;
        target.etCarNum = null;
        target.ivCphZq = null;
        target.tvCphZq = null;
        target.line1 = null;
        target.etCarJiaNum = null;
        target.ivCjhZq = null;
        target.tvCjhZq = null;
        target.llCarJiaNum = null;
        target.etCarEngineNum = null;
        target.ivFdjZq = null;
        target.tvFdjZq = null;
        target.tvCarRegisterNum = null;
        target.cbFirstCar = null;
        target.tvDown = null;
        target.llBottomKscx = null;

        // Listeners are removed after the fields are cleared; each anonymous listener holds the
        // activity, so leaving them would keep it reachable from the views.
        leftLLView.setOnClickListener(null);
        leftLLView = null;
        rightLLView.setOnClickListener(null);
        rightLLView = null;
        tvCarTypeView.setOnClickListener(null);
        tvCarTypeView = null;
        tvCarNumView.setOnClickListener(null);
        tvCarNumView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvCphZqView.setOnClickListener(null);
        tvCphZqView = null;
        // Last of the seven; a new clickable view needs its own field, listener block and removal
        // here alike.
        tvCarRegisterNumView.setOnClickListener(null);
        tvCarRegisterNumView = null;
    }
}
