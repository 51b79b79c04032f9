/*
 * Connects the five TextView fields of a bank-card row holder to their views by id, and clears
 * them again on unbind. The adapter's ViewHolder constructor calls ButterKnife.bind, which builds
 * this binding with the inflated row as the source view.
 */
package com.selnetix.community.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetix.community.R;

public class FreeShareCardChildFragment$BankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FreeShareCardChildFragment.BankAdapter.ViewHolder target;

    @UiThread
    public FreeShareCardChildFragment$BankAdapter$ViewHolder_ViewBinding(FreeShareCardChildFragment.BankAdapter.ViewHolder target,
            View source) {
        // Kept so that unbind can reach the holder; once it is set back to null, the binding
        // counts as spent.
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a different view type; the
        // quoted text only names the field in that error message.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.tvBankZdr = Utils.findRequiredViewAsType(source, R.id.tv_bank_zdr, "field 'tvBankZdr'", TextView.class);
        target.tvBankHkr = Utils.findRequiredViewAsType(source, R.id.tv_bank_hkr, "field 'tvBankHkr'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeShareCardChildFragment.BankAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankName = null;
        target.tvBankType = null;
        target.tvBankZdr = null;
        target.tvBankHkr = null;
        target.tvBankNum = null;
    }
}
