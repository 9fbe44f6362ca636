package in.welratro.parent.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;

import p.a.a.b_2;

/**
 * Date picker that reports the picked date as a b_2 through DateListener.
 */
public class MyDatePickerDialog extends DialogFragment {

    private DateListener dateListener;
    private boolean IsMax, IsMin;
    private b_2 currentDate;
    private b_2 selectedDate;

    /**
     * The framework uses this constructor when re-creating the fragment. The preset date and both
     * bound flags from the other constructor are then lost.
     */
    public MyDatePickerDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        currentDate = new b_2();

        // Without a preset date, the picker opens at the current date.
        if (selectedDate == null)
            selectedDate = currentDate;

        // DatePickerDialog takes a zero-based month, hence the minus one. onDateSet adds it back.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme,
                onDateSetListener, selectedDate.u(), selectedDate.t() - 1, selectedDate.c());

        // IsMax takes precedence over IsMin, so at most one bound is applied. On API 22 the bound
        // comes from currentDate.C(1) instead of currentDate.
        if (IsMax) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                b_2 calendar = currentDate.C(1);
                dialog.getDatePicker().setMaxDate(calendar.F().j().getTime());
            } else
                dialog.getDatePicker().setMaxDate(currentDate.F().j().getTime());
        } else if (IsMin) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                b_2 temp = currentDate.C(1);
                dialog.getDatePicker().setMinDate(temp.F().j().getTime());
            } else
                dialog.getDatePicker().setMinDate(currentDate.F().j().getTime());
        }
        return dialog;
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            month = month + 1;
            // Takes year, month and day from the picker and copies the other two values from
            // selectedDate.
            b_2 birthDate = new b_2(year, month, day, selectedDate.d(), selectedDate.s());
            if (dateListener != null)
                dateListener.onDateSetClick(birthDate);
        }
    };


    public void onDateSetClick(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    public MyDatePickerDialog(b_2 dd, boolean ismax, boolean ismin) {
        selectedDate = dd;
        IsMax = ismax;
        IsMin = ismin;
    }

    public interface DateListener {
        void onDateSetClick(b_2 birthDate);
    }
}
