// Stand-in for the app's TimeVehicleSelector (a TimeSelector clone shipped in the feezu package):
// picks a date only; the result is still "yyyy-MM-dd HH:mm".
package org.feezu.liuli.timeselector;

import android.content.Context;

public class TimeVehicleSelector extends TimeSelector {

    public interface ResultHandler extends TimeSelector.ResultHandler {
    }

    public enum SCROLLTYPE {
        HOUR(1), MINUTE(2);

        public final int value;

        SCROLLTYPE(int value) {
            this.value = value;
        }
    }

    public TimeVehicleSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
        pickTime = false;
    }
}
