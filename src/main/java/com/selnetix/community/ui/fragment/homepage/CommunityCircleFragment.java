/*
 * Builds the neighborhood-circle screen: a title bar with an image button on each side, and a feed
 * fragment embedded below it. initView styles the bar, makes the left button open XqshActivity and
 * installs LinliquanFragment as a child under the tag 所有冒泡. The right button, wired through the
 * generated binding, opens TweetAddActivity for a result. onActivityResult hands that result to
 * the child found by the same tag, so the tag string in both places must stay identical.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.app.FragmentTransaction;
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
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.XqshActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetAddActivity;
import com.selnetix.community.ui.base.BaseFragment;

public class CommunityCircleFragment extends BaseFragment {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        // The layout must hold every id bound here plus R.id.container, which receives the
        // embedded feed.
        return R.layout.group_chat_message;
    }

    @Override
    public void initView(View view) {
        bindViews(view);

        // 左侧 图标按钮
        tvLeft.setVisibility(View.GONE);
        // The left slot shows an icon instead of text.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.n_ysjwdj));
        // 设置标题
        tvTitle.setText("邻里圈");
        // 右侧 发布动态消息按钮
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
        // The left button is wired by hand here, while right_LL is wired through @OnClick in the
        // generated binding.
        leftLL.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity3(XqshActivity.class);
            }
        });


        //添加“所有冒泡”
        addBubbleFragment();
    }


    /**
     *添加所有冒泡动态
     */
    private void addBubbleFragment() {
        Bundle data = new Bundle();
        LinliquanFragment mFragment = new LinliquanFragment();
        // The arguments are set before the transaction, so they are in place when the feed is
        // created.
        data.putBoolean("embedded",true);
        mFragment.setArguments(data);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (fragmentTransaction != null) {
            // replace removes whatever already sits in R.id.container, so running this again still
            // leaves a single feed.
            fragmentTransaction.replace(R.id.container, mFragment, "所有冒泡");
            fragmentTransaction.commit();
        }
    }

    @OnClick({R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only right_LL is routed to this handler, so the binding never reaches the default
            // branch.
            case R.id.right_LL:
                // The result returns to this fragment's onActivityResult under request code 100.
                startActivityForResult(new Intent(getActivity(), TweetAddActivity.class), 100);
                break;

            default:
                break;
        }

    }

    /**
     * The post screen's result goes on to the embedded feed, which reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is forwarded unfiltered. If no child carries the tag, the
        // lookup returns null and the result is dropped.
        android.app.Fragment feed = getChildFragmentManager().findFragmentByTag("所有冒泡");
        if (feed != null) {
            feed.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 跳转
     *
     * @param clz 跳转class
     */
    @Override
    public  void startActivity3(Class<?> clz) {
        Intent intent = new Intent();
        // The context comes from getActivity(), so this needs the fragment to be attached.
        intent.setClass(getActivity(), clz);
        startActivity(intent);
    }

}
