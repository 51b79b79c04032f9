/*
 * Static helpers that hide parts of names, ID numbers and bank card numbers for display.
 */
package com.selnetix.community.ui.utils;

public class MaskUtils {
    //隐藏第一个字，保留其余部分
    public static String maskFirstChar(String name) {
        if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(name)) {
            name = name == null ? "" : name;
            return name;
        } else {
            // "Alice" becomes "*lice"; a one-character name becomes "*".
            name = "*" + name.substring(1, name.length());
            return name;
        }
    }

    //保留前3位和后4位
    public static String maskMiddle(String id) {
        if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(id)) {
            id = id == null ? "" : id;
            return id;
        } else {
            String empty = "  ";
            String temp = "****";
            // Keeps the first three and last four characters, so "12345678901" becomes "123  ****
            // 8901"; the input is expected to have at least seven characters.
            String premiddle = id.substring(0, 3);
            String endmiddle = id.substring(id.length() - 4, id.length());
            id = premiddle + empty + temp + empty + endmiddle;
            return id;
        }
    }

    //bankCard银行卡号，正则表达式
    private static String maskByRegex(String bankCard, String regex) {
        String regexstring = "*";
        String mask = bankCard.replaceAll(regex, regexstring);
        return mask;
    }

    /**
     * mask银行卡号中除前四位和后四位以外的数字
     */
    public static String maskBankCard(String bankCard) {
        if (bankCard == null || bankCard.isEmpty()) {
            bankCard = null;
        } else {
            // Each digit with four digits directly before and after it in the original string is
            // replaced, so "6222021234567890" becomes "6222********7890". Null or empty input
            // yields null, not "".
            String tag = "(?<=\\d{4})\\d(?=\\d{4})";
            bankCard = maskByRegex(bankCard, tag);
        }
        return bankCard;
    }

    //mask银行卡号，只保留后四位
    public static String maskCardLast4(String bankCard) {
        if (bankCard == null || bankCard.isEmpty()) {
            bankCard = null;
        } else {
            String empty = "  ";
            String temp = "xxxx";
            String endmiddle = bankCard.substring(bankCard.length() - 4, bankCard.length());
            // Only the last four characters survive, so "6222021234567890" becomes "xxxx  xxxx
            // xxxx  7890"; at least four characters are needed.
            bankCard = temp + empty + temp + empty + empty + temp + empty + endmiddle;
        }
        return bankCard;
    }

}
