/*
 * Feeds a list view with one numbered text line per water machine, for example "1 设备->" followed
 * by the first machine's model. Row views are reused: the first inflation stores a ViewHolder in
 * the view's tag, and later calls read it back instead of searching again.
 */
package com.selnetix.community.ui.activity.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.ui.activity.water.bean.Lst;

import java.util.List;

/**
 * 水机设备列表适配器
 */
public class WaterTankListAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so changes to it show up after the list view
     * refreshes.
     */
    private List<Lst.Data> tanks;
    private Context context;

    public WaterTankListAdapter(List<Lst.Data> list, Context context) {
        tanks = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tanks.size();
    }

    @Override
    public Object getItem(int position) {
        return tanks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with no parent, so layout parameters set on the root of the item
            // layout are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.act_watertank_list_item, null);
            viewHolder.itemText = (TextView) convertView.findViewById(R.id.act_watertank_rv_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The index is shifted by one so numbering starts at 1; the model is read from the live
        // list on every call.
        viewHolder.itemText.setText((position + 1) + " 设备->" + tanks.get(position).getModel());


        return convertView;
    }


    /**
     * Caches the row's text view so a reused row is updated without another findViewById.
     */
    class ViewHolder {
        TextView itemText;
    }
}
