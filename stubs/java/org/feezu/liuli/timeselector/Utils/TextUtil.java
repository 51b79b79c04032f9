// Stand-in for the feezu TimeSelector library's TextUtil.
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
