// Stand-in for the app's TimeCardSelector (a TimeSelector clone shipped in the feezu package):
// picks a date only; the result is still "yyyy-MM-dd HH:mm".
package org.feezu.liuli.timeselector;

import android.content.Context;

import org.feezu.liuli.timeselector.Utils.DateUtil;

import java.util.Date;

public class TimeCardSelector extends TimeSelector {

    public interface ResultHandler extends TimeSelector.ResultHandler {
    }

    public TimeCardSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
        pickTime = false;
    }

    /**
     * From now up to 2100-01-01 00:00.
     */
    public TimeCardSelector(Context context, ResultHandler resultHandler) {
        this(context, resultHandler, DateUtil.format(new Date(), FORMAT), "2100-01-01 00:00");
    }
}
