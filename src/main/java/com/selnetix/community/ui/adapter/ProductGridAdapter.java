/*
 * Shows one page of a longer product list as grid cells, each an icon above a one-line name.
 * Position p on page n maps to list index n * pageSize + p, which is also the item id. Cells are
 * built in code and their two child views are cached in a ViewHolder tag, so a recycled cell only
 * gets new text and a new Glide load.
 */
package com.selnetix.community.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnetix.community.model.ProdctBean;

import java.util.List;

/**
 * One page of a paged icon grid: the items page * pageSize .. page * pageSize + pageSize - 1 of
 * the list, each shown as its picture over its name.
 */
public class ProductGridAdapter extends BaseAdapter {

    private Context context;
    private List<ProdctBean> list;
    private int page;
    private int pageSize;

    public ProductGridAdapter(Context context, List<ProdctBean> list, int page, int pageSize) {
        this.context = context;
        this.list = list;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // With 10 items and pageSize 8, page 0 shows 8, page 1 shows min(8, 2) = 2, and page 2
        // gets 10 - 16 = -6, which is clamped to 0.
        return Math.max(0, Math.min(pageSize, list.size() - page * pageSize));
    }

    @Override
    public ProdctBean getItem(int position) {
        return list.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new cell is built here; a recycled one already carries its holder as its tag.
        if (convertView == null) {
            int pad = dp(6);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.icon = new ImageView(context);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Sizes go through dp so the icon is 44dp square on any density, for example 88px at
            // density 2.
            cell.addView(holder.icon, new LinearLayout.LayoutParams(dp(44), dp(44)));
            holder.name = new TextView(context);
            holder.name.setGravity(Gravity.CENTER);
            holder.name.setSingleLine();
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.name.setTextColor(Color.parseColor("#333333"));
            cell.addView(holder.name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProdctBean bean = getItem(position);
        holder.name.setText(bean.getName());
        Glide.with(context).load(bean.getUrl()).dontAnimate().into(holder.icon);
        return convertView;
    }

    private int dp(int value) {
        // The cast truncates, so 6dp at density 1.33125 gives 7.9875 and is stored as 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
