/*
 * Groups callback interfaces as static nested members of a holder class that has no state or
 * behaviour of its own. Each dialog kind gets one interface. Most interfaces pair their choice
 * methods with onCancel, so an implementation must handle both selection and dismissal.
 * AddBankListener, CardOptionListener, DoubleStringListener and SpecSelectListener have no cancel
 * method.
 */
package com.selnetix.community.callbacks;

/**
 * Listeners of the dialogs built by DialogFactory
 */
public class DialogCallbacks {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public interface AddBankListener {
        void onConfirm();
    }

    public interface BonusSelectListener {
        /**
         * answerRight is an int rather than a boolean, so implementations receive whatever number
         * the dialog passes.
         */
        void onAnswered(String bonusGiveId, int answerRight);

        void onCancel();
    }

    public interface CardOptionListener {
        void onDelete();

        void onEdit();
    }

    // text is shown, value is the selected id or code
    public interface DoubleStringListener {
        void onSelected(String text, String value);
    }

    public interface InputListener {
        void onCancel();

        void onInput(String input);
    }

    public interface MemberPurchaseListener {
        /**
         * These methods are named by position rather than by payment kind, so which payment each
         * one means is decided by the dialog that calls it.
         */
        void onFirstPayMethod();

        void onSecondPayMethod();

        void onThirdPayMethod();

        void onCancel();
    }

    // 支付密码
    public interface PasswordListener {
        /**
         * The entered password arrives as a plain String.
         */
        void onPasswordEntered(String password);

        void onForgetPassword();

        void onSetPassword();

        void onCancel();
    }

    public interface PayOptionListener {
        void onWhiteBarSelected();

        void onBalanceSelected();

        void onMemberCardSelected();

        void onGoldCoinSelected();

        void onCancel();
    }

    // 支付方式
    public interface PayTypeListener {
        void onWeChatSelected();

        void onAlipaySelected();

        void onBalanceSelected();

        void onMemberCardSelected();

        void onShareCoinSelected();

        void onAdCoinSelected();

        void onCreditSelected();

        void onUnionPaySelected();

        void onCancel();
    }

    public interface PhoneSelectListener {
        void onTakePhoto();

        void onPickPhoto();

        void onCancel();
    }

    public interface QrPayListener {
        void onWechatPay();

        void onAlipayPay();

        void onAppQrCode();

        void onCancel();
    }

    public interface SpecSelectListener {
        /**
         * Both actions receive the same three arguments, so an implementation can share its
         * handling of spec, count and prod.
         */
        void onAddToCart(String selectedSpec, int count, String prod);

        void onBuyNow(String selectedSpec, int count, String prod);
    }

    // 提现方式
    public interface WithdrawListener {
        void onWeChatSelected();

        void onBankCardSelected();

        void onAlipaySelected();

        void onCancel();
    }
}
