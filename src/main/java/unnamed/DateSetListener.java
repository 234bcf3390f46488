package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Writes the picked date, as dd/MM/yyyy, into a text field. Without a field (the product screen's
 * onCreateDialog builds its picker without one) the date is only kept in picked.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final TextView target;
    public String picked;

    public DateSetListener() {
        this(null);
    }

    public DateSetListener(TextView target) {
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month counts from 0
        picked = String.format(Locale.ROOT, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
        if (target != null) {
            target.setText(picked);
            target.setError(null);
        }
    }
}
