/*
 * Lists one user's tweets by hosting a TaLinliquanFragment in the container. It reads the int "ID"
 * and "USERNAME" extras from the caller. When the id is the signed-in user's, a publish icon opens
 * TweetAddActivity with request code 100, and an OK result from it refreshes the fragment. A
 * fragment that already exists under the "所有冒泡" tag is reused instead of being added again.
 */
package com.selnetix.community.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.activity.neighborhood.TweetAddActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.homepage.TaLinliquanFragment;
import com.selnetix.community.ui.utils.StringUtils;

/**
 * @Class：UserTweetActivity
 * @Description：用户的所有动态
 */
public class UserTweetActivity extends BaseActivity {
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
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_user_tweet);

        Bundle args = new Bundle();
        // Read as an int, which matches the int extra UserDetailActivity sends. A missing extra
        // gives 0.
        final int id = getIntent().getIntExtra("ID", 0);
        final String userName = getIntent().getStringExtra("USERNAME");
        // Hidden by default; it becomes visible only on the signed-in user's own page, and its
        // parent follows its visibility.
        ivRight.setVisibility(View.GONE);
        if (id == session.getCurrentUser().getUserId()) {
            tvTitle.setText("我的动态");
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
            ivRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    startActivityForResult(new Intent(UserTweetActivity.this,
                            TweetAddActivity.class), 100);

                }
            });
        } else {
            // Other users' pages show a title built from the formatted name, with no publish
            // action.
            ivRight.setOnClickListener(null);
            tvTitle.setText(StringUtils.formatUserName(userName) + "的动态");
        }
        // The icon's word beside it shows and hides with it.
        ((View) ivRight.getParent()).setVisibility(ivRight.getVisibility());
        // When the fragment manager already holds the tagged fragment, as happens after the
        // activity is recreated, it is kept and setup stops here. Otherwise a second list would be
        // added to the container.
        tweetFragment = (TaLinliquanFragment) getFragmentManager().findFragmentByTag("所有冒泡");
        if (tweetFragment != null)
            return;
        tweetFragment = new TaLinliquanFragment();
        // The fragment is told to list one user's tweets, chosen by this id and name.
        args.putSerializable("mType", TaLinliquanFragment.Type.user);
        args.putInt("userId", id);
        args.putString("userName", userName);
        tweetFragment.setArguments(args);
        FragmentTransaction txn = getFragmentManager().beginTransaction();
        // Logs whether beginTransaction returned a transaction.
        Log.d("", txn == null ? "is null" : "is good");
        txn.add(R.id.container, tweetFragment, "所有冒泡");

        txn.commit();

    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_LL:

                finish();

                break;
            case R.id.right_LL:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used for TweetAddActivity. The null check covers a refresh
        // before the fragment field is set.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (tweetFragment != null)
                tweetFragment.refreshTweets();
        }
    }

    /**
     * Set during initData, either to the fragment found by tag or to a newly added one.
     */
    TaLinliquanFragment tweetFragment;
}
