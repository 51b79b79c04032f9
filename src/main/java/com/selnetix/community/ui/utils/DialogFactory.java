/*
 * Builds and shows the app's dialogs; each dialog method returns its dialog already on screen, so
 * the caller can keep it or close it. Most public methods only choose the texts and map the
 * callbacks, then hand off to four private builders: confirm for message dialogs with one or two
 * buttons, input for one text field, choose for a plain list of strings and pick for a list drawn
 * by an adapter. The two list builders report the tapped row through ItemPicker. Each caller maps
 * that position back to its own array or list, so the order of the items and the order of the
 * branches must stay in step. The password, spec and red packet dialogs build their own views with
 * column, and the adapters at the end draw the rows for pick.
 */
package com.selnetix.community.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.model.BankChildEntity;
import com.selnetix.community.model.BonusReportTypesEntity;
import com.selnetix.community.model.CarTypeEntity;
import com.selnetix.community.model.CarVpPrefixEntity;
import com.selnetix.community.model.ProdctDetailBean;
import com.selnetix.community.model.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The app's dialogs. Each calls its listener and closes itself when a button or item is picked;
 * back, a tap outside and 取消 give onCancel where the listener has one.
 */
public class DialogFactory {

    // A picked item, or the dialog left without one
    private interface ItemPicker {
        /**
         * which is the position of the tapped row, counted from 0 in the item array or adapter
         * given to choose or pick.
         */
        void onPicked(int which);

        /**
         * Only choose calls this, on 取消 and on back or a tap outside. pick never calls it.
         */
        void onCancel();
    }

    /**
     * A tap outside does not close it, but back still cancels it under ProgressDialog's default.
     * The caller keeps the returned dialog and closes it, for instance with dismissSafely.
     */
    public static Dialog showLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the dialog unless its window is already gone.
     */
    public static void dismissSafely(Dialog dialog) {
        // dismiss can throw once the owning activity's window is gone. Any exception is logged
        // through LogUtils.e and not passed on to the caller.
        try {
            // A null dialog, or one already closed, is skipped, so calling this twice on the same
            // dialog does nothing the second time.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e("" + e);
        }
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String msg,
                                                DialogCallbacks.ConfirmListener listener) {
        // 确定 gives onConfirm. 取消, back and a tap outside all give onCancel.
        return confirm(context, title, msg, "确定", "取消", listener);
    }

    /**
     * A message with one 确定 button.
     */
    public static AlertDialog showTipDialog(Context context, String msg, DialogCallbacks.ConfirmListener listener) {
        // A null cancel text leaves out the negative button, so only back or a tap outside gives
        // onCancel.
        return confirm(context, "提示", msg, "确定", null, listener);
    }

    public static AlertDialog showSimpleConfirmDialog(Context context, DialogCallbacks.ConfirmListener listener) {
        // The message is fixed and asks about hiding a red packet. The caller supplies only the
        // listener.
        return confirm(context, "提示", "确定隐藏该红包吗？", "确定", "取消", listener);
    }

    /**
     * Leads to the real-name check.
     */
    public static AlertDialog showAuthDialog(Context context, String msg, DialogCallbacks.ConfirmListener listener) {
        return confirm(context, "实名认证", msg, "去认证", "取消", listener);
    }

    /**
     * Confirm means paid (收费), cancel free (免费).
     */
    public static AlertDialog showFreeDialog(Context context, String title, String msg,
                                             DialogCallbacks.ConfirmListener listener) {
        // 免费 sits on the negative button, so choosing free and simply backing out both arrive as
        // onCancel, and the listener cannot tell them apart.
        return confirm(context, title, msg, "收费", "免费", listener);
    }

    public static AlertDialog showOrderSuccessDialog(Context context, DialogCallbacks.ConfirmListener listener) {
        // 查看订单 gives onConfirm and 返回 gives onCancel.
        return confirm(context, "提示", "下单成功", "查看订单", "返回", listener);
    }

    public static AlertDialog showSuccessDialog(Context context, DialogCallbacks.ConfirmListener listener) {
        return confirm(context, "提示", "操作成功", "确定", "取消", listener);
    }

    public static AlertDialog showExitLoginDialog(Context context, String userName,
                                                  DialogCallbacks.ConfirmListener listener) {
        // The user name passes through StringUtils.formatUserName before it goes into the message.
        return confirm(context, "退出登录", "确定退出账号 " + StringUtils.formatUserName(userName) + " 吗？",
                "退出", "取消", listener);
    }

    /**
     * The balance text, with 去充值 as confirm.
     */
    public static AlertDialog showWebMoneyDialog(Context context, String text, DialogCallbacks.ConfirmListener listener) {
        // The text is shown unchanged as the message. 去充值 gives onConfirm.
        return confirm(context, "余额不足", text, "去充值", "取消", listener);
    }

    public static AlertDialog showWebBuySuccessDialog(Context context, String text,
                                                      DialogCallbacks.ConfirmListener listener) {
        return confirm(context, "购买成功", text, "确定", "取消", listener);
    }

    /**
     * Where to find the card number (isCard) or the expiry date on a credit card.
     */
    public static AlertDialog showCardInfoDialog(Context context, boolean isCard) {
        // isCard picks both the title and the message. The listener is null, so confirm's null
        // checks make 确定, back and a tap outside plain closes.
        String msg = isCard ? "卡号为信用卡正面的16位数字" : "有效期为信用卡正面的月/年，如 09/25";
        return confirm(context, isCard ? "卡号说明" : "有效期说明", msg, "确定", null, null);
    }

    public static AlertDialog showEditTextDialog(Context context, String title, String hint, int inputType,
                                                 final DialogCallbacks.InputListener listener) {
        // A new EditText is made for each call and passed to input, which wraps it in a padded
        // column.
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        // An inputType of 0 keeps the EditText's default text input. Any other value replaces it,
        // for example InputType.TYPE_CLASS_NUMBER for digits only.
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        return input(context, title, editText, listener);
    }

    /**
     * The SMS code sent for a large payment.
     */
    public AlertDialog showSmsDialog(Activity activity, DialogCallbacks.InputListener listener) {
        // Called on a DialogFactory instance, not statically. The field takes digits, and input
        // trims the code before it reaches the listener.
        EditText editText = new EditText(activity);
        editText.setHint("请输入短信验证码");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        return input(activity, "短信验证", editText, listener);
    }

    /**
     * The 6-digit pay password, with links to reset (忘记密码) or set (设置密码) it.
     */
    public AlertDialog showPasswordDialog(Activity activity, final DialogCallbacks.PasswordListener listener) {
        // The column stacks the password field above a row that holds the two links side by side.
        LinearLayout layout = column(activity);
        final EditText editText = new EditText(activity);
        editText.setHint("请输入支付密码");
        // The number class with the password variation brings up a numeric keypad and masks the
        // digits as they are typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter(6) stops input after six characters. No minimum is set, so the listener can
        // receive fewer digits, or an empty string.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        layout.addView(editText);
        LinearLayout links = new LinearLayout(activity);
        TextView forget = link(activity, "忘记密码");
        TextView set = link(activity, "设置密码");
        links.addView(forget);
        links.addView(set);
        layout.addView(links);
        // Unlike input, the text goes to onPasswordEntered untrimmed. 取消 and back or a tap outside
        // each give onCancel.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("支付密码")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPasswordEntered(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel();
                    }
                })
                .create();
        // The links are plain TextViews, not dialog buttons. Tapping one calls the listener while
        // the dialog stays open, so the caller closes it, if needed, through the returned dialog.
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onForgetPassword();
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetPassword();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * One spec of the product and a quantity; the listener gets "specValue&#prdDId", the
     * quantity and the spec's price.
     */
    public AlertDialog showSpecDialog(final Activity activity, ProdctDetailBean product,
                                      final DialogCallbacks.SpecSelectListener listener) {
        LinearLayout layout = column(activity);
        final RadioGroup group = new RadioGroup(activity);
        // A product with no spec list gets no radio buttons. Every tap on a buy button then ends
        // in the toast below.
        final List<ProdctDetailBean.SpecVoListEntity> specs = product.getSpecVoList() == null
                ? new ArrayList<ProdctDetailBean.SpecVoListEntity>() : product.getSpecVoList();
        for (int i = 0; i < specs.size(); i++) {
            RadioButton button = new RadioButton(activity);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // With three specs the ids are 1, 2 and 3, and id 2 maps back to specs.get(1).
            button.setId(i + 1);
            button.setText(specs.get(i).getSpecValue() + "  ¥" + specs.get(i).getPrdDPrice());
            group.addView(button);
        }
        // A lone spec is checked in advance, so the buyer only has to give a quantity.
        if (specs.size() == 1) {
            group.check(1);
        }
        layout.addView(group);
        final EditText count = new EditText(activity);
        count.setHint("购买数量");
        // The quantity starts at 1. The digits-only input rules out signs and points but not an
        // empty field.
        count.setText("1");
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(count);
        // The null listeners are replaced after show. Kept as they are, AlertDialog would close
        // the dialog on every button tap, even with no spec chosen.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(product.getPrdMName())
                .setView(layout)
                .setPositiveButton("立即购买", null)
                .setNeutralButton("加入购物车", null)
                .create();
        // getButton returns null until the dialog has been shown, so show must come before the
        // handlers below are attached.
        dialog.show();
        // One handler serves both buttons and tells them apart by comparing the clicked view with
        // the positive button.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = group.getCheckedRadioButtonId();
                // num stays 0 when the field is empty or its text does not parse, such as a number
                // too large for an int. The check below then shows the toast.
                int num = 0;
                try {
                    num = Integer.parseInt(count.getText().toString());
                } catch (NumberFormatException e) {
                }
                // The dialog stays open on this path because the buttons' own dismissing handler
                // was replaced.
                if (checked <= 0 || num <= 0) {
                    Toast.makeText(activity, "请选择规格和数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                ProdctDetailBean.SpecVoListEntity spec = specs.get(checked - 1);
                // For a spec value of 红色 and a detail id of 1001, the listener gets "红色&#1001".
                String selected = spec.getSpecValue() + "&#" + spec.getPrdDId();
                // The dialog closes before either listener method runs.
                dialog.dismiss();
                // 立即购买 leads to onBuyNow and 加入购物车 to onAddToCart. Both get the same string,
                // quantity and spec price.
                if (v == dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
                    listener.onBuyNow(selected, num, spec.getPrdDPrice());
                } else {
                    listener.onAddToCart(selected, num, spec.getPrdDPrice());
                }
            }
        };
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(pick);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(pick);
        return dialog;
    }

    /**
     * The red packet question: the listener gets the packet id and 1 for the right answer, else 0.
     */
    public static AlertDialog showQuestionDialog(Context context, final QuestionEntity quiz,
                                                 final DialogCallbacks.BonusSelectListener listener) {
        // A null answer list gives an empty list, which leaves 取消, back or a tap outside as the
        // only ways out.
        List<String> answers = quiz.getAnswers() == null ? new ArrayList<String>() : quiz.getAnswers();
        return choose(context, quiz.getQuestion(), answers.toArray(new String[answers.size()]), new ItemPicker() {
            @Override
            public void onPicked(int which) {
                // getRightAnswer is compared with the 0-based row. With answers A, B and C and a
                // right answer of 1, tapping B sends 1 and any other row sends 0. The bonus id
                // becomes a string by concatenation.
                listener.onAnswered("" + quiz.getBonusGiveId(), which == quiz.getRightAnswer() ? 1 : 0);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public static AlertDialog showRedPacketDialog(Context context, String avatar, String userName,
                                                  DialogCallbacks.ConfirmListener listener) {
        // The column is centred and holds a 60dp round avatar above the sender's name.
        LinearLayout layout = column(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView head = new CircleImageView(context);
        layout.addView(head, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(60)));
        // dontAnimate makes Glide set the loaded image on the round view directly, with no
        // crossfade.
        Glide.with(context).load(avatar).dontAnimate().into(head);
        TextView name = new TextView(context);
        name.setText(StringUtils.formatUserName(userName) + " 发了一个红包");
        layout.addView(name);
        // The title and message are null, so the dialog shows only this layout, with 开红包 as
        // onConfirm and 取消, back or a tap outside as onCancel.
        return confirm(context, null, null, "开红包", "取消", listener, layout);
    }

    public static AlertDialog showPhotoSelectDialog(Context context, final DialogCallbacks.PhoneSelectListener listener) {
        // Row 0 is 拍照. Any other row, here only 从相册选择, goes to onPickPhoto.
        return choose(context, "选择图片", new String[]{"拍照", "从相册选择"}, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                if (which == 0) {
                    listener.onTakePhoto();
                } else {
                    listener.onPickPhoto();
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * A single 删除 item.
     */
    public static AlertDialog showDeleteBankButtonDialog(Context context, final DialogCallbacks.AddBankListener listener) {
        // The list has one row, so any tap gives onConfirm. 取消 and back reach the empty onCancel,
        // and the listener hears nothing.
        return choose(context, null, new String[]{"删除"}, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * A single 添加银行卡 item.
     */
    public static AlertDialog showDeleteBankDialog(Context context, final DialogCallbacks.AddBankListener listener) {
        // Here too the only row gives onConfirm, and leaving without a pick reaches the listener
        // through no method.
        return choose(context, null, new String[]{"添加银行卡"}, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 删除, and 修改 for a card that can be edited.
     */
    public static AlertDialog showDeleteFixBankDialog(Context context, boolean editable,
                                                      final DialogCallbacks.CardOptionListener listener) {
        // When editable is false only row 0 exists, so onEdit can only be reached for an editable
        // card.
        String[] items = editable ? new String[]{"删除", "修改"} : new String[]{"删除"};
        return choose(context, null, items, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                if (which == 0) {
                    listener.onDelete();
                } else {
                    listener.onEdit();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static AlertDialog showWithdrawDialog(Context context, final DialogCallbacks.WithdrawListener listener) {
        // Row order fixes the mapping: 0 is WeChat, 1 is the bank card, and anything else is
        // Alipay.
        return choose(context, "提现方式", new String[]{"微信", "储蓄卡", "支付宝"}, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                if (which == 0) {
                    listener.onWeChatSelected();
                } else if (which == 1) {
                    listener.onBankCardSelected();
                } else {
                    listener.onAlipaySelected();
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public static AlertDialog showSelectPayDialog(Context context, final DialogCallbacks.PayTypeListener listener) {
        // The switch below reads positions in this array, so adding or moving an entry means
        // changing the cases too. Row 7, 银联支付, is handled by default.
        String[] items = {"微信", "支付宝", "余额", "会员卡", "分享金币", "广告金币", "白条", "银联支付"};
        return choose(context, "支付方式", items, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                switch (which) {
                    case 0:
                        listener.onWeChatSelected();
                        break;
                    case 1:
                        listener.onAlipaySelected();
                        break;
                    case 2:
                        listener.onBalanceSelected();
                        break;
                    case 3:
                        listener.onMemberCardSelected();
                        break;
                    case 4:
                        listener.onShareCoinSelected();
                        break;
                    case 5:
                        listener.onAdCoinSelected();
                        break;
                    case 6:
                        listener.onCreditSelected();
                        break;
                    default:
                        listener.onUnionPaySelected();
                        break;
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * 白条, 余额, 会员卡 (only when showMemberCard) and 金币.
     */
    public static AlertDialog showSelectNativeDialog(Context context, final DialogCallbacks.PayOptionListener listener,
                                                     final boolean showMemberCard) {
        // Without the member card the list is one row shorter, so position 2 then means 金币.
        String[] items = showMemberCard ? new String[]{"白条", "余额", "会员卡", "金币"} : new String[]{"白条", "余额", "金币"};
        return choose(context, "支付方式", items, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                if (which == 0) {
                    listener.onWhiteBarSelected();
                } else if (which == 1) {
                    listener.onBalanceSelected();
                } else if (which == 2 && showMemberCard) {
                    listener.onMemberCardSelected();
                } else {
                    listener.onGoldCoinSelected();
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public static AlertDialog showQrPayDialog(Context context, final DialogCallbacks.QrPayListener listener) {
        // 0 is WeChat, 1 is Alipay, and anything else is the in-app QR code.
        return choose(context, "收款方式", new String[]{"微信", "支付宝", "本App扫码"}, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                if (which == 0) {
                    listener.onWechatPay();
                } else if (which == 1) {
                    listener.onAlipayPay();
                } else {
                    listener.onAppQrCode();
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * The three ways to pay for a shop membership: 金币, 余额 and the shop's IOU.
     */
    public static AlertDialog showShopMemberDialog(Context context, final DialogCallbacks.MemberPurchaseListener listener) {
        // The third label comes from the string resource shop_iou, and its row goes to
        // onThirdPayMethod.
        String[] items = {"金币", "余额", context.getString(R.string.shop_iou)};
        return choose(context, "支付方式", items, new ItemPicker() {
            @Override
            public void onPicked(int which) {
                if (which == 0) {
                    listener.onFirstPayMethod();
                } else if (which == 1) {
                    listener.onSecondPayMethod();
                } else {
                    listener.onThirdPayMethod();
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * Report reasons: the listener gets the reason's name and id.
     */
    public static AlertDialog showReportDialog(Context context, final List<BonusReportTypesEntity> types,
                                               final DialogCallbacks.DoubleStringListener listener) {
        // names is filled in the same order as types, so the tapped row indexes straight back into
        // types.
        List<String> names = new ArrayList<String>();
        for (BonusReportTypesEntity type : types) {
            names.add(type.getTypeName());
        }
        return pick(context, "举报", new JbAdapter(names), new ItemPicker() {
            @Override
            public void onPicked(int which) {
                // The type id becomes a string by concatenation, whatever its numeric type.
                listener.onSelected(types.get(which).getTypeName(), "" + types.get(which).getTypeId());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Bank names: the listener gets the name and its position.
     */
    public static AlertDialog showBankNameDialog(Context context, final List<String> names,
                                                 final DialogCallbacks.DoubleStringListener listener) {
        // The adapter is given names itself, so a row's position is also its index in names.
        return pick(context, "选择银行", new BanknameAdapter(names), new ItemPicker() {
            @Override
            public void onPicked(int which) {
                // The second value is the row position as text. For example, the third bank gives
                // "2".
                listener.onSelected(names.get(which), "" + which);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Branches of a bank: the listener gets the branch name and its code.
     */
    public static AlertDialog showSubBankListDialog(Context context,
                                                    final List<BankChildEntity.RespbodyEntity.SubbanklistEntity> banks,
                                                    final DialogCallbacks.DoubleStringListener listener) {
        // Built in list order, so the tapped row maps to the same index in banks.
        List<String> names = new ArrayList<String>();
        for (BankChildEntity.RespbodyEntity.SubbanklistEntity bank : banks) {
            names.add(bank.getSubbankname());
        }
        return pick(context, "选择支行", new BankNameAllAdapter(names), new ItemPicker() {
            @Override
            public void onPicked(int which) {
                // The branch name and the bank code both come from the tapped entry. The code is
                // passed on as the entry returns it.
                listener.onSelected(banks.get(which).getSubbankname(), banks.get(which).getBankcodeid());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Vehicle types: the listener gets the name and the type id.
     */
    public static AlertDialog showCarTypeDialog(Context context, final List<CarTypeEntity> types,
                                                final DialogCallbacks.DoubleStringListener listener) {
        // CarTypeAdapter reads types directly and draws each row with the type's image as well as
        // its name.
        return pick(context, "车辆类型", new CarTypeAdapter(types), new ItemPicker() {
            @Override
            public void onPicked(int which) {
                listener.onSelected(types.get(which).getVehicleTypeName(), "" + types.get(which).getVehicleTypeId());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Plate prefixes: the listener gets the prefix and its id.
     */
    public static AlertDialog showCarVpPrefixDialog(Context context, final List<CarVpPrefixEntity> prefixes,
                                                    final DialogCallbacks.DoubleStringListener listener) {
        // Filled in list order, so the row position indexes prefixes.
        List<String> names = new ArrayList<String>();
        for (CarVpPrefixEntity prefix : prefixes) {
            names.add(prefix.getVpPrefix());
        }
        return pick(context, "车牌前缀", new CarVpPrefixAdapter(names), new ItemPicker() {
            @Override
            public void onPicked(int which) {
                // The prefix and its id come from the tapped entry, and the id becomes a string by
                // concatenation.
                listener.onSelected(prefixes.get(which).getVpPrefix(), "" + prefixes.get(which).getVpPrefixId());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Overload for message dialogs without a custom view.
     */
    private static AlertDialog confirm(Context context, String title, String msg, String ok, String cancel,
                                       DialogCallbacks.ConfirmListener listener) {
        return confirm(context, title, msg, ok, cancel, listener, null);
    }

    /**
     * Shared builder of the message dialogs. A null title or message leaves that part out, and a
     * null listener turns every button and cancel into a plain close.
     */
    private static AlertDialog confirm(Context context, String title, String msg, String ok, String cancel,
                                       final DialogCallbacks.ConfirmListener listener, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setView(view)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Runs for back and a tap outside, not for the buttons. Button taps dismiss
                    // rather than cancel, so one close never sends onCancel twice.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
        // A null cancel text skips the negative button, as in showTipDialog and
        // showCardInfoDialog.
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        // show creates the dialog, displays it and returns it in one step.
        return builder.show();
    }

    /**
     * Shared builder of the one-field dialogs. The listener must not be null, because both buttons
     * and cancel call it without a check.
     */
    private static AlertDialog input(Context context, String title, final EditText editText,
                                     final DialogCallbacks.InputListener listener) {
        LinearLayout layout = column(context);
        layout.addView(editText);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed: " 1234 " arrives as "1234", and a field of only
                        // spaces as an empty string.
                        listener.onInput(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * A tapped row is reported through onPicked, and the dialog then closes by itself, so no
     * picker has to dismiss it.
     */
    private static AlertDialog choose(Context context, String title, String[] items, final ItemPicker picker) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.onPicked(which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        picker.onCancel();
                    }
                })
                .show();
    }

    /**
     * Works like choose but draws its rows with an adapter. 取消 has a null listener and no cancel
     * listener is set, so leaving without a pick reaches no callback.
     */
    private static AlertDialog pick(Context context, String title, BaseAdapter adapter, final ItemPicker picker) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.onPicked(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A vertical column with 20dp on each side, half that at the top and no bottom padding. It is
     * the custom view of the input, password, spec and red packet dialogs.
     */
    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(20);
        layout.setPadding(padding, padding / 2, padding, 0);
        return layout;
    }

    /**
     * A text link in the fully opaque colour 0xFF41CC84. It has 8dp above and below and 16dp on
     * the right, so links placed side by side keep a gap.
     */
    private static TextView link(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF41CC84);
        int padding = DisplayUtils.dpToPx(8);
        view.setPadding(0, padding, padding * 2, padding);
        return view;
    }

    // Rows of one text each (R.id.bank_name)
    abstract static class TextRowAdapter extends BaseAdapter {
        /**
         * The list is kept as passed, not copied. getCount and getView read it on each call.
         */
        final List<String> texts;

        TextRowAdapter(List<String> texts) {
            this.texts = texts;
        }

        @Override
        public int getCount() {
            return texts.size();
        }

        @Override
        public Object getItem(int position) {
            return texts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the rows have no ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated from item_dialog_bank_name only when no recycled view is offered.
            // Its TextView is then stored as the tag, so recycled rows skip the lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_bank_name, parent, false);
                convertView.setTag(bankName(convertView));
            }
            ((TextView) convertView.getTag()).setText(texts.get(position));
            return convertView;
        }

        // the row's text, bound through the adapter's own ViewHolder
        abstract TextView bankName(View row);
    }

    static class BanknameAdapter extends TextRowAdapter {
        BanknameAdapter(List<String> texts) {
            super(texts);
        }

        @Override
        TextView bankName(View row) {
            // The ViewHolder only carries the ButterKnife binding. Only its TextView is kept,
            // through the row's tag.
            return new ViewHolder(row).bankName;
        }

        static class ViewHolder {
            @BindView(R.id.bank_name)
            TextView bankName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    static class BankNameAllAdapter extends TextRowAdapter {
        BankNameAllAdapter(List<String> texts) {
            super(texts);
        }

        @Override
        TextView bankName(View row) {
            // Same binding as in BanknameAdapter, through this class's own ViewHolder.
            return new ViewHolder(row).bankName;
        }

        static class ViewHolder {
            @BindView(R.id.bank_name)
            TextView bankName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    static class JbAdapter extends TextRowAdapter {
        JbAdapter(List<String> texts) {
            super(texts);
        }

        @Override
        TextView bankName(View row) {
            // Binds the report reason row the same way.
            return new ViewHolder(row).bankName;
        }

        static class ViewHolder {
            @BindView(R.id.bank_name)
            TextView bankName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    static class CarVpPrefixAdapter extends TextRowAdapter {
        CarVpPrefixAdapter(List<String> texts) {
            super(texts);
        }

        @Override
        TextView bankName(View row) {
            // Binds the plate prefix row the same way.
            return new ViewHolder(row).bankName;
        }

        static class ViewHolder {
            @BindView(R.id.bank_name)
            TextView bankName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    // Rows of a vehicle type: name and logo
    static class CarTypeAdapter extends BaseAdapter {
        private final List<CarTypeEntity> types;

        CarTypeAdapter(List<CarTypeEntity> types) {
            this.types = types;
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Unlike TextRowAdapter, the tag here holds the whole ViewHolder, because each row has
            // both a name and a logo.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_car_type, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bankName.setText(types.get(position).getVehicleTypeName());
            // The logo is loaded on every bind. Given a recycled view, Glide drops the image load
            // it began for that view's previous row.
            Glide.with(parent.getContext()).load(types.get(position).getVehicleTypeImage()).dontAnimate().into(holder.ivLogo);
            return convertView;
        }

        static class ViewHolder {
            @BindView(R.id.bank_name)
            TextView bankName;
            @BindView(R.id.iv_logo)
            CircleImageView ivLogo;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
