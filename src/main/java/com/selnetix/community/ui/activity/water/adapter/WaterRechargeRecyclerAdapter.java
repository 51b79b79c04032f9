/*
 * Fills a recharge row for each WaterRechargeList.DataBean. It shows the original price struck
 * through, the discounted price, name, deposit and hint text, plus a checkbox image that follows
 * the item's flag. The selection state lives in the data items, so a rebind shows whatever flag
 * each item holds.
 */
package com.selnetix.community.ui.activity.water.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnetix.community.R;
import com.selnetix.community.ui.activity.water.bean.WaterRechargeList;

import java.util.List;

public class WaterRechargeRecyclerAdapter extends
        BaseQuickAdapter<WaterRechargeList.DataBean, BaseViewHolder> {


    /**
     * The row layout passed in must contain every view id used in bindItem, or the lookups there
     * will not find their views.
     */
    public WaterRechargeRecyclerAdapter(int layoutResId, List<WaterRechargeList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WaterRechargeList.DataBean item) {

        // Binding is delegated to a protected method, so a subclass can change how a row is filled
        // without overriding convert.
        bindItem(viewHolder, item);

    }

    protected void bindItem(BaseViewHolder viewHolder, WaterRechargeList.DataBean item) {
        // The five field values are written to standard output each time a row is bound.
        System.out.println(item.getOriginalPrice());
        System.out.println(item.getDiscountPrice());
        System.out.println(item.getName());
        System.out.println(item.getDeposit());
        System.out.println(item.getHintInfo());


        TextView tv_price = (TextView) viewHolder.getView(R.id.act_waterrecharge_rv_item_tv_price);
        // The strike-through flag is added to the paint's existing flags. It runs on
        // every bind, so recycled rows stay struck through.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        tv_price.setText(item.getOriginalPrice());

        // The discounted price goes into the money view, and the item's name into the day view.
        viewHolder.setText(R.id.act_waterrecharge_rv_item_tv_money, item.getDiscountPrice());
        viewHolder.setText(R.id.act_waterrecharge_rv_item_tv_day, item.getName());
        viewHolder.setText(R.id.act_waterrecharge_rv_item_tv_cashledge, item.getDeposit());
        viewHolder.setText(R.id.act_waterrecharge_rv_item_iv_hint, item.getHintInfo());

        ImageView imageView = ((ImageView) viewHolder.getView(R.id.act_waterrecharge_rv_item_iv_select));
        // Both branches set a background, so a recycled row always shows the state of its current
        // item rather than that of a previous one.
        if (item.isFlag()) {
            imageView.setBackgroundResource(R.drawable.pick_photo_checkbox_check);
        } else {
            imageView.setBackgroundResource(R.drawable.pick_photo_checkbox_normal);
        }
    }


}
