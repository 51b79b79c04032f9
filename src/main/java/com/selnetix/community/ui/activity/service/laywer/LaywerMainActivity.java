/*
 * Shows a menu of six category rows and opens LaywerActivity for the row tapped. Each row sends
 * two int extras: "position" runs from 0 to 5, and "type" is 5 times (position + 1), so it runs
 * from 5 to 30. The bound view fields are read as soon as the layout is set, so initViews must run
 * after setContentView. The left title-bar button closes the screen.
 */
package com.selnetix.community.ui.activity.service.laywer;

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
import com.selnetix.community.ui.base.BaseActivity;

public class LaywerMainActivity extends BaseActivity {

    /**
     * Title-bar views, filled by LaywerMainActivity_ViewBinding; that binding throws if any of
     * these ids is missing from the layout or has a different view type.
     */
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
    @BindView(R.id.ll_dagongwq)
    LinearLayout llDagongwq;
    @BindView(R.id.ll_baoweihy)
    LinearLayout llBaoweihy;
    @BindView(R.id.ll_qiyews)
    LinearLayout llQiyews;
    @BindView(R.id.ll_zichantz)
    LinearLayout llZichantz;
    @BindView(R.id.ll_jiaotongsx)
    LinearLayout llJiaotongsx;
    @BindView(R.id.ll_zhishicq)
    LinearLayout llZhishicq;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be inflated before initViews, because initViews sets text and listeners
        // on the bound rows.
        setContentView(R.layout.activity_laywer_main);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("法律");
        // Row 0 sends position 0 and type 5; each later row adds 1 to position and 5 to type.
        llDagongwq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaywerMainActivity.this, LaywerActivity.class);
                // Both values are sent as int extras under the keys "position" and "type", so the
                // receiving screen must read these exact keys.
                intent.putExtra("position", 0);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        llBaoweihy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaywerMainActivity.this, LaywerActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("type", 10);
                startActivity(intent);
            }
        });
        llQiyews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaywerMainActivity.this, LaywerActivity.class);
                intent.putExtra("position", 2);
                intent.putExtra("type", 15);
                startActivity(intent);
            }
        });
        llZichantz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaywerMainActivity.this, LaywerActivity.class);
                intent.putExtra("position", 3);
                intent.putExtra("type", 20);
                startActivity(intent);
            }
        });
        llJiaotongsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaywerMainActivity.this, LaywerActivity.class);
                intent.putExtra("position", 4);
                intent.putExtra("type", 25);
                startActivity(intent);
            }
        });
        // Last row: position 5 gives type (5 + 1) * 5 = 30.
        llZhishicq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaywerMainActivity.this, LaywerActivity.class);
                intent.putExtra("position", 5);
                intent.putExtra("type", 30);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                // Closes this screen and returns to the one below it in the back stack.
                finish();
                break;
        }
    }
}
