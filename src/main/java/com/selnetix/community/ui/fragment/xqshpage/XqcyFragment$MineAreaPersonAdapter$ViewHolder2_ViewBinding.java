/*
 * Connects the avatar, name and four icon views of one member row to the fields of ViewHolder2,
 * and releases them again. The constructor finds each view by id and checks its type. unbind
 * empties the same six fields and works only once for each binding.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XqcyFragment$MineAreaPersonAdapter$ViewHolder2_ViewBinding implements Unbinder {
    /**
     * Kept from construction until the first unbind; null afterwards means the bindings are gone.
     */
    private XqcyFragment.MineAreaPersonAdapter.ViewHolder2 target;

    @UiThread
    public XqcyFragment$MineAreaPersonAdapter$ViewHolder2_ViewBinding(XqcyFragment.MineAreaPersonAdapter.ViewHolder2 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the row lacks the id or holds a view of
        // another type.
        target.ivGuanxin = Utils.findRequiredViewAsType(source, R.id.iv_guanxin, "field 'ivGuanxin'", ImageView.class);
        target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
        target.ivItemHead = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'ivItemHead'", CircleImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XqcyFragment.MineAreaPersonAdapter.ViewHolder2 target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuanxin = null;
        target.ivHuiyuan = null;
        target.ivItemHead = null;
        target.ivSex = null;
        target.ivShiming = null;
        target.tvName = null;
    }
}
