/*
 * Holds the context and an ordered list of buttons. SwipeMenuListView has a SwipeMenuCreator fill
 * one menu per new row, then lays out the buttons in this order.
 */
package com.selnetix.community.ui.view.SwipeListView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a swiped row reveals, left to right.
 */
public class SwipeMenu {

    private Context context;
    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
