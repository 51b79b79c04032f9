/*
 * Lists the strings passed in the "obj" extra, one per row, under a fixed title; tapping the back
 * row closes the screen.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史计划：the card's earlier repayment plans, as the "obj" extra (CardStatusEntity history).
 */
public class PlanHistoryActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_plan_history);
        tvTitle.setText("历史计划");
        // The cast is unchecked; when the extra is absent the list is null and an empty list is
        // shown instead, so the adapter never receives null.
        List<String> history = (List<String>) getIntent().getSerializableExtra("obj");
        // simple_list_item_1 renders each element with toString in a single text row.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                history == null ? new ArrayList<String>() : history));
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }
}
