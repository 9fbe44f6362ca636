/*
 * Wraps the platform DatePickerDialog in a DialogFragment that opens on a given date or today. It
 * can cap selection at today or start it from today. The picked day goes to DateListener as a Joda
 * DateTime that keeps the hour and minute of the opening date.
 */
package in.welratro.parent.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;

import org.joda.time.DateTime;

/**
 * Date picker that reports the picked date as a DateTime through DateListener.
 */
public class MyDatePickerDialog extends DialogFragment {

    private DateListener dateListener;
    /**
     * Set only by the three-argument constructor. The empty constructor leaves both false and
     * selectedDate null.
     */
    private boolean IsMax, IsMin;
    private DateTime currentDate;
    private DateTime selectedDate;

    public MyDatePickerDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        currentDate = new DateTime();

        // selectedDate defaults to now here, so the hour and minute carried into the picked date
        // are the current time.
        if (selectedDate == null)
            selectedDate = currentDate;

        // DatePickerDialog months run 0 to 11 while Joda months run 1 to 12, hence the minus one;
        // for example, March (3) opens as month 2.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme,
                onDateSetListener, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

        // IsMax takes precedence over IsMin, so at most one bound is applied. On API 22 the bound
        // comes from currentDate.plusDays(1) instead of currentDate.
        if (IsMax) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                DateTime nextDay = currentDate.plusDays(1);
                dialog.getDatePicker().setMaxDate(nextDay.toLocalDateTime().toDate().getTime());
            } else
                dialog.getDatePicker().setMaxDate(currentDate.toLocalDateTime().toDate().getTime());
        } else if (IsMin) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                DateTime nextDay = currentDate.plusDays(1);
                dialog.getDatePicker().setMinDate(nextDay.toLocalDateTime().toDate().getTime());
            } else
                dialog.getDatePicker().setMinDate(currentDate.toLocalDateTime().toDate().getTime());
        }
        return dialog;
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Converts back to Joda's 1-based month before building the DateTime.
            month = month + 1;
            // Seconds and milliseconds are dropped; for example, picking 5 June with a 14:30
            // opening date yields 5 June 14:30:00.
            DateTime pickedDate = new DateTime(year, month, day, selectedDate.getHourOfDay(), selectedDate.getMinuteOfHour());
            if (dateListener != null)
                dateListener.onDateSetClick(pickedDate);
        }
    };


    public void onDateSetClick(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Values set here are plain fields, not fragment arguments, so an instance recreated through
     * the empty constructor starts without them.
     */
    public MyDatePickerDialog(DateTime date, boolean isMax, boolean isMin) {
        selectedDate = date;
        IsMax = isMax;
        IsMin = isMin;
    }

    public interface DateListener {
        void onDateSetClick(DateTime pickedDate);
    }
}
