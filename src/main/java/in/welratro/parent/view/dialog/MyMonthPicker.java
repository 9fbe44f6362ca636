/*
 * Shows a month-and-year picker built on the platform DatePickerDialog and reports the chosen date
 * through a listener. The caller may pass a start date and flags that cap or floor the picker at
 * the current moment. onCreateDialog fills in the current date when none was given, builds the
 * dialog, applies the limit and hides the day column. On confirm, onDateSet rebuilds a DateTime
 * from the picked fields and the start date's hour and minute, and hands it to the listener set
 * through onDateSetClick.
 */
package in.welratro.parent.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;

import java.util.Calendar;

import org.joda.time.DateTime;

public class MyMonthPicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private DateTime selectedDate;

    /**
     * A null date is allowed; onCreateDialog then starts the picker at the current date and time.
     */
    public MyMonthPicker(DateTime date, boolean isMax, boolean isMin) {
        selectedDate = date;
        IsMax = isMax;
        IsMin = isMin;
    }

    public MyMonthPicker() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private MyDatePickerDialog.DateListener dateListener;
    private boolean IsMax = false;
    private boolean IsMin = false;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        final int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Calendar months run from 0 and Joda months from 1, so January arrives as 0 and becomes 1
        // here; the dialog call below subtracts the 1 again.
        DateTime date = new DateTime(yy, mm + 1, dd, hour, min);
        if (selectedDate == null) {
            selectedDate = date;
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                R.style.MyDatePickerDialogTheme, this, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
        // IsMax is tested first, so when both flags are set only the upper limit applies. The
        // limit is the current moment including hour and minute, not the start of the day.
        if (IsMax) {
            // On API 22 the limit is pushed one day ahead
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                DateTime nextDay = date.plusDays(1);
                dialog.getDatePicker().setMaxDate(nextDay.toLocalDateTime().toDate().getTime());
            } else {
                dialog.getDatePicker().setMaxDate(date.toLocalDateTime().toDate().getTime());
            }
        } else if (IsMin) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                DateTime nextDay = date.plusDays(1);
                dialog.getDatePicker().setMinDate(nextDay.toLocalDateTime().toDate().getTime());
            } else {
                dialog.getDatePicker().setMinDate(date.toLocalDateTime().toDate().getTime());
            }
        }

        // Hide the day spinner so only month and year can be picked
        int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
        View daySpinner = dialog.getDatePicker().findViewById(daySpinnerId);
        if (daySpinner != null) {
            daySpinner.setVisibility(View.GONE);
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month goes back to Joda's 1-based range, and the time of day comes from
        // selectedDate, which onCreateDialog sets before the dialog exists. With the day column
        // hidden, dayOfMonth is whatever day the picker still holds.
        DateTime dateTime = new DateTime(year, month + 1, dayOfMonth, selectedDate.getHourOfDay(), selectedDate.getMinuteOfHour());
        if (dateListener != null) {
            dateListener.onDateSetClick(dateTime);
        }
    }

    public void onDateSetClick(MyDatePickerDialog.DateListener dateListener) {
        this.dateListener = dateListener;
    }

    public interface DateListener {
        void onDateSetClick(DateTime dateTime);
    }
}
