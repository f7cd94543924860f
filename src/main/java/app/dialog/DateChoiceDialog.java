/*
 * Shows a date picker dialog whose year, month and day fields both seed the picker and collect the
 * user's choice. Month is 1-based in these fields and 0-based in the picker, and both directions
 * convert. Callers use the chained setters before the dialog binds, because onBindView reads the
 * fields once to initialise the picker. onDateChanged writes each picker change back to the
 * fields. The static getters let DateChoiceSureListener read those fields and the listener when
 * the user confirms.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.zenneto.R;

public class DateChoiceDialog extends BaseDialog implements DatePicker.OnDateChangedListener {

    /**
     * Month is 1-based here, so March is 3 in this field and 2 inside the DatePicker.
     */
    public int year, month, day;

    public OnDateSetListener listener;


    public DateChoiceDialog(Context context) {
        super(context);
    }

    public static OnDateSetListener getListener(DateChoiceDialog dialog) {
        return dialog.listener;
    }

    public static int getYear(DateChoiceDialog dialog) {
        return dialog.year;
    }

    public static int getMonth(DateChoiceDialog dialog) {
        return dialog.month;
    }

    public static int getDay(DateChoiceDialog dialog) {
        return dialog.day;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_date_choice;
    }

    @Override
    public void onBindView(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        DatePicker datePicker =  view.findViewById(R.id.dlg_date_picker_layout_picker);
        // Subtracting 1 converts to the picker's 0-based month; passing this registers
        // onDateChanged for later edits.
        datePicker.init(year, month - 1, day, this);
        datePicker.setCalendarViewShown(false);
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        // Confirm gets the picker as well, so it can clear the picker's focus before reading the
        // fields.
        view.findViewById(R.id.dlg_date_choice_sure).setOnClickListener(new DateChoiceSureListener(this,datePicker));
        view.findViewById(R.id.dlg_date_choice_cancel).setOnClickListener(new DateChoiceCancelListener(this));
    }

    public DateChoiceDialog setYear(int year) {
        this.year = year;
        return this;
    }

    public DateChoiceDialog setMonth(int month) {
        this.month = month;
        return this;
    }

    public DateChoiceDialog setDay(int day) {
        this.day = day;
        return this;
    }

    public DateChoiceDialog setListener(OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        // Converts back to 1-based, e.g. picker month 11 is stored as 12 (December).
        this.month = monthOfYear + 1;
        this.day = dayOfMonth;
    }


    /**
     * Receives year, month (1-based) and day when the user confirms.
     */
    public interface OnDateSetListener{
        void onDateSet(int year, int month, int day);
    }
}
