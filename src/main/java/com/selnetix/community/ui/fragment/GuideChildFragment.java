/*
 * Shows one guide page chosen by an int index passed in its arguments. getLayoutId reads the
 * index, and initView paints the matching background and shows the start icon only on the last
 * page. Tapping that icon records the guide as shown, opens the login screen and finishes the host
 * activity.
 */
package com.selnetix.community.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selnetix.community.R;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.base.BaseFragment;

public class GuideChildFragment extends BaseFragment {

    @BindView(R.id.ll_background)
    LinearLayout llBackground;
    @BindView(R.id.iv_statr)
    ImageView ivStatr;
    /**
     * Page index, with 0 to 4 handled in setBackground; it stays 0 when no arguments were set,
     * which gives the first page.
     */
    private int type = 0;

    public static GuideChildFragment newInstance(int type) {

        GuideChildFragment fragment = new GuideChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        return R.layout.guide_child;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        setBackground(type);
        // only the last guide page shows the start button
        if (type == 4) {
            ivStatr.setVisibility(View.VISIBLE);
        } else {
            ivStatr.setVisibility(View.GONE);
        }
        // The icon's word beside it shows and hides with it.
        ((View) ivStatr.getParent()).setVisibility(ivStatr.getVisibility());
        ivStatr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                session.setGuideShown(true);
                startActivity3(LoginActivity.class);
                // finish removes the guide's activity, so Back from the login screen does not
                // return to it.
                getActivity().finish();
            }
        });
    }

    private void setBackground(int type) {
        // Values outside 0 to 4 match no case and leave the layout's own background in place.
        switch (type) {
            case 0:
                llBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_0));
                break;
            case 1:
                llBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_1));
                break;
            case 2:
                llBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_2));
                break;
            case 3:
                llBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_3));
                break;
            case 4:
                llBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_4));
                break;
        }
    }
}
