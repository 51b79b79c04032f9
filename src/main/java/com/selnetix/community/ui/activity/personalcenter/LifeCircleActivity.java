/*
 * Serves as a menu of the user's own content. Each of four rows opens another screen, and three of
 * them pass the current user's ID and name so the screen lists only that user's items.
 * onViewClicked reads the current user on every click. The three user-specific rows do nothing
 * when no one is logged in, while the house row opens MyHouseActivity either way.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.activity.UserTweetActivity;
import com.selnetix.community.ui.activity.neighborhood.MyActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandActivity;
import com.selnetix.community.ui.base.BaseActivity;

/**
 * 我的发布: the user's own posts, second-hand items, activities and rental listings.
 */
public class LifeCircleActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mynews)
    LinearLayout mynews;
    @BindView(R.id.mySecondHand)
    LinearLayout mySecondHand;
    @BindView(R.id.myActivity)
    LinearLayout myActivity;
    @BindView(R.id.myhouse)
    LinearLayout myhouse;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_life_circle);
        tvTitle.setText("我的发布");
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.mynews, R.id.mySecondHand, R.id.myActivity, R.id.myhouse})
    public void onViewClicked(View view) {
        // The user is read once per click before the switch, so a login or logout between clicks
        // takes effect on the next click.
        Cuser cuser = getCurrentUser();
        Intent intent;
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.mynews:
                // Without a user the click is silently ignored; no toast and no navigation.
                if (cuser != null) {
                    intent = new Intent(this, UserTweetActivity.class);
                    // "ID" is an int extra for UserTweetActivity and MyActivity but a String for
                    // SecondHandActivity. An extra put as one type cannot be read back as the
                    // other, so each type here has to match how that screen reads it.
                    intent.putExtra("ID", cuser.getUserId().intValue());
                    intent.putExtra("USERNAME", cuser.getUserName());
                    startActivity(intent);
                }
                break;
            case R.id.mySecondHand:
                if (cuser != null) {
                    intent = new Intent(this, SecondHandActivity.class);
                    intent.putExtra("USERNAME", cuser.getUserName());
                    // Concatenation gives the String form of the ID, for example 42 becomes "42".
                    intent.putExtra("ID", cuser.getUserId() + "");
                    startActivity(intent);
                }
                break;
            case R.id.myActivity:
                if (cuser != null) {
                    intent = new Intent(this, MyActivity.class);
                    intent.putExtra("USERNAME", cuser.getUserName());
                    intent.putExtra("ID", cuser.getUserId().intValue());
                    startActivity(intent);
                }
                break;
            // Needs no user data, so unlike the rows above it is not guarded by the login check.
            case R.id.myhouse:
                startActivity2(MyHouseActivity.class);
                break;
        }
    }
}
