/*
 * View holder for a location list row. The first call to from finds the primary and secondary
 * TextViews and stores the holder in the row's tag; later calls return that cached holder. bind
 * fills the two views from a LocationObject. The row layout must contain R.id.primary and
 * R.id.secondary.
 */
package com.selnetix.community.ui.baiduMap;

import android.view.View;
import android.widget.TextView;

import com.selnetix.community.R;

public class LocationItemHolder  {
    private TextView primaryText, secondaryText;

    private LocationItemHolder() {
    }

    public static LocationItemHolder from(View view) {
        Object tag = view.getTag();
        if (tag instanceof LocationItemHolder) {
            return (LocationItemHolder) tag;
        }
        else {
            LocationItemHolder holder = new LocationItemHolder();
            holder.primaryText = (TextView) view.findViewById(R.id.primary);
            holder.secondaryText = (TextView) view.findViewById(R.id.secondary);
            view.setTag(holder);
            return holder;
        }
    }

    public void bind(LocationObject object, boolean selected) {
        primaryText.setText(object.name);
        secondaryText.setText(object.address);
        // An empty address hides the second line, so the row shows only the name.
        secondaryText.setVisibility(org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(object.address) ? View.GONE : View.VISIBLE);
    }
}
