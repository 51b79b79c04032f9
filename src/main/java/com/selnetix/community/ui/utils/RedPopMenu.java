/*
 * Builds a popup menu of icon-and-title rows in code and shows it as a drop-down under an anchor
 * view. setData rebuilds every row from the item list. Each row's click goes to one
 * AdapterView.OnItemClickListener, with the row index as both position and id. The listener is
 * read at click time, so it may be set before or after setData.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnetix.community.model.PopRedDeatilPop;

import java.util.List;

/**
 * The red packet screen's menu under the title bar's right icon: one row (icon and title) per
 * item. Row 1 (hide the packet) shows only for its giver.
 */
public class RedPopMenu {

    private final Context context;
    private final LinearLayout content;
    private final PopupWindow popupWindow;
    private AdapterView.OnItemClickListener listener;

    public RedPopMenu(Context context) {
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The final true makes the popup focusable, so it takes the back key and touches while
        // open.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setData(List<PopRedDeatilPop> items, boolean showHide) {
        // Clearing first makes a repeated setData replace the rows instead of adding to them.
        content.removeAllViews();
        int padding = DisplayUtils.dpToPx(10);
        for (int i = 0; i < items.size(); i++) {
            // A final copy lets each click handler keep its own row's index.
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            ImageView icon = new ImageView(context);
            icon.setImageResource(items.get(i).getTitleImage());
            row.addView(icon, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(24), DisplayUtils.dpToPx(24)));
            TextView title = new TextView(context);
            title.setText(items.get(i).getTitle());
            title.setTextColor(Color.DKGRAY);
            title.setPadding(padding, 0, 0, 0);
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // No AdapterView exists, so the parent argument is null; listeners must
                        // not use it.
                        listener.onItemClick(null, v, position, position);
                    }
                }
            });
            // Row 1 is hidden rather than left out, so each row's position still matches its item
            // index; with fewer than two items, nothing is hidden.
            if (i == 1 && !showHide) {
                row.setVisibility(View.GONE);
            }
            content.addView(row);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
