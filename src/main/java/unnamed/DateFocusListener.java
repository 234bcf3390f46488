package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.cyvabex.app.Products.ProductDetailActivity;

import java.util.Calendar;

/**
 * Opens a date picker when a date field gets the focus. kind 7 is the gift card's send date on
 * the product screen: from today up to 180 days ahead, written into the dialog's date field.
 */
public final class DateFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final ProductDetailActivity activity;

    public DateFocusListener(int kind, ProductDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus || kind != 7) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                new DateSetListener(activity.giftDialogBinding.dateInput),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, 180);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }
}
