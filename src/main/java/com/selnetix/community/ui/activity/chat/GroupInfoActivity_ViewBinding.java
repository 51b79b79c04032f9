/*
 * Binds the group info screen's views into GroupInfoActivity fields and routes clicks on twelve of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under a root view, assigns it to the matching activity field and, for clickable views, keeps the
 * view here and attaches a debouncing listener. unbind is the reverse path: it clears every
 * activity field it set, then detaches and drops each stored click view. The constructor must run
 * before unbind, and unbind may run only once per instance.
 */
package com.selnetix.community.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Owns the link between the activity's views and the activity until unbind; the twelve View fields
 * below exist only so unbind can reach the views whose listeners it must remove.
 */
public class GroupInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null here to detect a second call.
	 */
	private GroupInfoActivity activity;
	private View leftLLView;
	private View rightLLView;
	private View ivHead1View;
	private View ivHead2View;
	private View ivHead3View;
	private View ivHead4View;
	private View ivAddView;
	private View rlGroupDeatilView;
	private View rlGroupSetView;
	private View rlGroupDisturbView;
	private View rlGroupAdministerView;
	private View llMemberNumberView;

	/**
	 * Searches the whole window by using the decor view as root, so every id below must be
	 * somewhere in the activity's content.
	 */
	@UiThread
	public GroupInfoActivity_ViewBinding(GroupInfoActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public GroupInfoActivity_ViewBinding(GroupInfoActivity activity, View view) {
		// Stored before any lookup so unbind can later clear the same target.
		this.activity = activity;

		// Throws if no view has this id or it is not an ImageView; the quoted text only feeds that
		// error message.
		activity.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		activity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
		// Found as a plain View first because the same object is needed twice: cast for the field
		// and kept raw for the listener.
		View leftLLClick = Utils.findRequiredView(view, R.id.left_LL, "field 'leftLL' and method 'onViewClicked'");
		activity.leftLL = Utils.castView(leftLLClick, R.id.left_LL, "field 'leftLL'", LinearLayout.class);
		// Kept so unbind can later remove the listener from this exact view.
		leftLLView = leftLLClick;
		// Ignores further clicks until the earlier one has been handled and clicking is
		// re-enabled. The listener captures the constructor parameter, not the field, so nulling
		// the field alone would not release the activity.
		leftLLClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// All twelve listeners call the same method, so onViewClicked must tell the
				// sources apart by clickedView's id.
				activity.onViewClicked(clickedView);
			}
		});
		activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		activity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
		activity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		View rightLLClick = Utils.findRequiredView(view, R.id.right_LL, "field 'rightLL' and method 'onViewClicked'");
		activity.rightLL = Utils.castView(rightLLClick, R.id.right_LL, "field 'rightLL'", LinearLayout.class);
		rightLLView = rightLLClick;
		rightLLClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		activity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		// The four head images and the add image are bound as CircleImageView; a layout that uses
		// another class for these ids makes castView throw.
		View ivHead1Click = Utils.findRequiredView(view, R.id.iv_head_1, "field 'ivHead1' and method 'onViewClicked'");
		activity.ivHead1 = Utils.castView(ivHead1Click, R.id.iv_head_1, "field 'ivHead1'", CircleImageView.class);
		ivHead1View = ivHead1Click;
		ivHead1Click.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View ivHead2Click = Utils.findRequiredView(view, R.id.iv_head_2, "field 'ivHead2' and method 'onViewClicked'");
		activity.ivHead2 = Utils.castView(ivHead2Click, R.id.iv_head_2, "field 'ivHead2'", CircleImageView.class);
		ivHead2View = ivHead2Click;
		ivHead2Click.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View ivHead3Click = Utils.findRequiredView(view, R.id.iv_head_3, "field 'ivHead3' and method 'onViewClicked'");
		activity.ivHead3 = Utils.castView(ivHead3Click, R.id.iv_head_3, "field 'ivHead3'", CircleImageView.class);
		ivHead3View = ivHead3Click;
		ivHead3Click.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View ivHead4Click = Utils.findRequiredView(view, R.id.iv_head_4, "field 'ivHead4' and method 'onViewClicked'");
		activity.ivHead4 = Utils.castView(ivHead4Click, R.id.iv_head_4, "field 'ivHead4'", CircleImageView.class);
		ivHead4View = ivHead4Click;
		ivHead4Click.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View ivAddClick = Utils.findRequiredView(view, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
		activity.ivAdd = Utils.castView(ivAddClick, R.id.iv_add, "field 'ivAdd'", CircleImageView.class);
		ivAddView = ivAddClick;
		ivAddClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View rlGroupDeatilClick = Utils.findRequiredView(view, R.id.rl_group_deatil, "field 'rlGroupDeatil' and method 'onViewClicked'");
		activity.rlGroupDeatil = Utils.castView(rlGroupDeatilClick, R.id.rl_group_deatil, "field 'rlGroupDeatil'", RelativeLayout.class);
		rlGroupDeatilView = rlGroupDeatilClick;
		rlGroupDeatilClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View rlGroupSetClick = Utils.findRequiredView(view, R.id.rl_group_set, "field 'rlGroupSet' and method 'onViewClicked'");
		activity.rlGroupSet = Utils.castView(rlGroupSetClick, R.id.rl_group_set, "field 'rlGroupSet'", RelativeLayout.class);
		rlGroupSetView = rlGroupSetClick;
		rlGroupSetClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View rlGroupDisturbClick = Utils.findRequiredView(view, R.id.rl_group_disturb, "field 'rlGroupDisturb' and method 'onViewClicked'");
		activity.rlGroupDisturb = Utils.castView(rlGroupDisturbClick, R.id.rl_group_disturb, "field 'rlGroupDisturb'", RelativeLayout.class);
		rlGroupDisturbView = rlGroupDisturbClick;
		rlGroupDisturbClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		View rlGroupAdministerClick = Utils.findRequiredView(view, R.id.rl_group_administer, "field 'rlGroupAdminister' and method 'onViewClicked'");
		activity.rlGroupAdminister = Utils.castView(rlGroupAdministerClick, R.id.rl_group_administer, "field 'rlGroupAdminister'", RelativeLayout.class);
		rlGroupAdministerView = rlGroupAdministerClick;
		rlGroupAdministerClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
		activity.tvMemberNumber = Utils.findRequiredViewAsType(view, R.id.tv_memberNumber, "field 'tvMemberNumber'", TextView.class);
		// Bound without a type check, so any View subclass in the layout is accepted.
		activity.v_line = Utils.findRequiredView(view, R.id.v_line, "field 'v_line'");
		// The error message uses the field name ll_memberNumber, while the stored view uses
		// llMemberNumberView.
		View llMemberNumberClick = Utils.findRequiredView(view, R.id.ll_memberNumber, "field 'll_memberNumber' and method 'onViewClicked'");
		activity.ll_memberNumber = Utils.castView(llMemberNumberClick, R.id.ll_memberNumber, "field 'll_memberNumber'", LinearLayout.class);
		llMemberNumberView = llMemberNumberClick;
		llMemberNumberClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClicked(clickedView);
			}
		});
	}

	/**
	 * Subclasses that override this must call super, otherwise the activity fields and listeners
	 * below stay set.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// Copies the target to a local before nulling the field, so the clearing below still has a
		// reference. A second call finds null and throws instead of clearing twice.
		GroupInfoActivity target = activity;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		activity = null;

		// Releases all twenty view references held by the activity, so views cannot be used
		// through these fields after unbind.
		target.ivLeft = null;
		target.tvLeft = null;
		target.leftLL = null;
		target.tvTitle = null;
		target.ivRight = null;
		target.tvRight = null;
		target.rightLL = null;
		target.rlTitle = null;
		target.ivHead1 = null;
		target.ivHead2 = null;
		target.ivHead3 = null;
		target.ivHead4 = null;
		target.ivAdd = null;
		target.rlGroupDeatil = null;
		target.rlGroupSet = null;
		target.rlGroupDisturb = null;
		target.rlGroupAdminister = null;
		target.tvMemberNumber = null;
		target.v_line = null;
		target.ll_memberNumber = null;

		// Detaching is required, not just nulling: each listener captured the activity and would
		// otherwise keep calling onViewClicked. The views are cleared afterwards so this object no
		// longer pins them.
		leftLLView.setOnClickListener(null);
		leftLLView = null;
		rightLLView.setOnClickListener(null);
		rightLLView = null;
		ivHead1View.setOnClickListener(null);
		ivHead1View = null;
		ivHead2View.setOnClickListener(null);
		ivHead2View = null;
		ivHead3View.setOnClickListener(null);
		ivHead3View = null;
		ivHead4View.setOnClickListener(null);
		ivHead4View = null;
		ivAddView.setOnClickListener(null);
		ivAddView = null;
		rlGroupDeatilView.setOnClickListener(null);
		rlGroupDeatilView = null;
		rlGroupSetView.setOnClickListener(null);
		rlGroupSetView = null;
		rlGroupDisturbView.setOnClickListener(null);
		rlGroupDisturbView = null;
		rlGroupAdministerView.setOnClickListener(null);
		rlGroupAdministerView = null;
		llMemberNumberView.setOnClickListener(null);
		llMemberNumberView = null;
	}
}
