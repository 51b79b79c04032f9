/*
 * Shows a full-screen translucent overlay on an activity with a pulsing button that opens
 * RedQhbActivity and a close button. show adds the inflated view through the activity's
 * WindowManager, fades it in and starts the pulse; hide clears the shown flag, cancels the pulse,
 * fades out and removes the view when the fade ends. The shown flag guards both methods and ends
 * the pulse chain. MainActivity keeps its show count under SHOW_COUNT_KEY.
 */
package com.selnetix.community.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetix.community.R;
import com.selnetix.community.ui.activity.redpackage.RedQhbActivity;

public class PopView {

    /**
     * Key in default shared preferences holding how many times the overlay has been shown.
     */
    public static final String SHOW_COUNT_KEY = "ARG_SHOW_COUNT";

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.pop_button)
    ImageView popButton;
    @BindView(R.id.pop_close)
    ImageView popClose;

    /**
     * Set at the start of show and cleared at the start of hide, so it is already false while the
     * fade-out is still running.
     */
    private boolean shown = false;
    Activity activity;
    WindowManager windowManager;
    private View contentView;

    public PopView(final Activity activity) {
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent; its size and placement come from the LayoutParams given in
        // show.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_view, null);

        // Binding must come first, because popButton and popClose are null until it runs.
        ButterKnife.bind(this, contentView);
        popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        popButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons end in hide, so the overlay fades out after the target activity is
                // started.
                Intent intent = new Intent(activity, RedQhbActivity.class);
                activity.startActivity(intent);
                hide();
            }
        });
    }

    public void show() {
        if (!isShowing()) {
            shown = true;
            // Full-width, full-height params with a translucent format, so the content behind the
            // panel stays visible.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            windowManager.addView(contentView, layoutParams);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
            root.startAnimation(animation);
            // Starts a pulse that runs until hide(): pulseUp and pulseDown start each other when
            // they end, scaling between 1.15 and 0.85 every 600 ms.
            pulseUp();
        }
    }

    /**
     * Scales the button to 1.15 over 600 ms; the listener set here replaces the one from
     * pulseDown, because the view's animator holds a single listener.
     */
    private void pulseUp() {
        popButton.animate().scaleX(1.15f).scaleY(1.15f).setDuration(600).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The chain continues only while shown; hide clears the flag before
                        // cancelling, so an end callback from the cancel starts no further step.
                        if (isShowing()) {
                            pulseDown();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

    }

    private void pulseDown() {
        // Scales back down to 0.85 over 600 ms, so one full pulse takes 1200 ms.
        popButton.animate().scaleX(.85f).scaleY(.85f).setDuration(600).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isShowing()) {
                            pulseUp();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

    }

    public boolean isShowing() {
        return shown;
    }

    public void hide() {
        if (isShowing()) {
            shown = false;
            // Stops the running pulse step so the button keeps whatever scale it had reached.
            popButton.animate().cancel();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
            root.startAnimation(animation);
            // The listener is attached right after startAnimation; the animation runs on later
            // frames, so its end is still reported here.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view leaves the window only after the fade-out finishes, not at the
                    // moment hide is called.
                    windowManager.removeView(contentView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }
}
