/*
 * Lets the user pick one activity category from a fixed list and hands its numeric code back to
 * the caller. Names and codes are parallel arrays indexed by list position. A tap moves the check
 * mark from the previously tapped row to the new one and remembers that row's code. The confirm
 * area returns the code under the "type" extra with RESULT_OK, and the back area closes without a
 * result.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

public class ActivityTypesActivity extends BaseActivity {
    private static int defaultSize = 120;
    /**
     * typeValues[i] is the code for typeNames[i]. Both arrays must keep the same length and order,
     * since the adapter counts names while the click handler indexes codes.
     */
    private int[] typeValues={5,10,15,20,25,30};
    private String[] typeNames= {"交友","教育","亲子","兴趣","公益","其他"};

    private View selectedView;
    /**
     * Stays 0 if the user confirms without tapping a row, so the caller then receives 0.
     */
    private int selectedType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_activity_types1);

        tvRight.setText("确定");
        tvTitle.setText("分类");
        listView.setAdapter(new TypeAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one row keeps its check mark: the previous row's mark is hidden before the
                // tapped one is shown. For example, tapping the third row stores typeValues[2],
                // which is 15.
                if (selectedView!=null) {
                    selectedView.findViewById(R.id.iv_report).setVisibility(View.INVISIBLE);
                }
                selectedView = view;
                view.findViewById(R.id.iv_report).setVisibility(View.VISIBLE);
                selectedType = typeValues[position];
            }
        });
    }

    /**
     * Caches the row's text and check views so recycled rows skip the lookups; only nameView is
     * written in getView.
     */
    public class ItemHolder {
        private TextView nameView;
        private ImageView checkView;
    }

    private class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return typeNames.length;
        }

        @Override
        public Object getItem(int position) {
            return typeNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A row is inflated and its views cached in the tag only when the ListView has no
            // recycled row to reuse.
            if (convertView==null) {
                holder = new ItemHolder();
                convertView = getLayoutInflater().inflate(R.layout.activity_tweet_report_item,parent,false);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_report);
                holder.checkView = (ImageView) convertView.findViewById(R.id.iv_report);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.nameView.setText(typeNames[position]);
            return convertView;
        }
    }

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
    @BindView(R.id.listView)
    ListView listView;

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // Finishing with RESULT_OK delivers selectedType to the caller's onActivityResult
                // under the key "type".
                Intent intent = new Intent();
                intent.putExtra("type",selectedType);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }
}
