/*
 * Shows a list-view layout; initView binds the list and then runs initData, whose body is empty.
 */
package com.selnetix.community.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseFragment;

public class QbspFragment extends BaseFragment {
     @BindView(R.id.list_view)
    ListView listView;
    @Override
    public int getLayoutId() {
        return R.layout.sq_right_detail_child_right;
    }

    @Override
    public void initView(View view) {
        // Views are bound before initData runs, so initData can use listView.
        bindViews(view);
        initData();
    }

    private void initData() {
    }
}
