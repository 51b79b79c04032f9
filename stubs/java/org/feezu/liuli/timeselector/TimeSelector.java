// Stand-in for the feezu TimeSelector library's TimeSelector: a date dialog, then a time dialog,
// limited to the given range; the result is handed over as "yyyy-MM-dd HH:mm".
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.feezu.liuli.timeselector.Utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selectedCalendar = Calendar.getInstance();
    // Subclasses that pick a date only clear this
    boolean pickTime = true;

    /**
     * Both bounds are "yyyy-MM-dd HH:mm"; one that can't be read is taken as now. The dialog
     * opens on now, kept inside the range.
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        Date start = DateUtil.parse(startDate, FORMAT);
        Date end = DateUtil.parse(endDate, FORMAT);
        if (start != null) {
            startCalendar.setTime(start);
        }
        if (end != null) {
            endCalendar.setTime(end);
        }
        clamp();
    }

    public void show() {
        // The choice runs through the system DatePickerDialog and then the TimePickerDialog,
        // unlike the library, which shows its own dialog of PickerView wheels for year, month,
        // day, hour and minute.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedCalendar.set(year, month, dayOfMonth);
                if (pickTime) {
                    showTime();
                } else {
                    deliver();
                }
            }
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(Math.max(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis()));
        dialog.show();
    }

    private void showTime() {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selectedCalendar.set(Calendar.MINUTE, minute);
                deliver();
            }
        }, selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), true).show();
    }

    private void deliver() {
        clamp();
        handler.handle(DateUtil.format(selectedCalendar.getTime(), FORMAT));
    }

    private void clamp() {
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
    }
}
