package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvabex.app.Login.UpdateProfileLoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Focus of UpdateProfileLoginActivity's picked fields, by kind: 0 the state field opens its list
 * (the keyboard stays closed, the field takes no typing), 1 the birth-date field opens a date
 * picker whose choice is written "dd-MM-yyyy", the form the screen sends back in year-first order.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {

    private final UpdateProfileLoginActivity activity;
    private final int kind;

    public FieldFocusListener(UpdateProfileLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (kind == 0) {
            activity.binding.tilState.setError(null);
            activity.binding.txtState.showDropDown();
            return;
        }
        final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final Calendar date = Calendar.getInstance();
        // A date already in the field is where the picker opens; else 18 years back.
        try {
            date.setTime(format.parse(activity.binding.txtDate.getText().toString()));
        } catch (ParseException | NullPointerException e) {
            date.add(Calendar.YEAR, -18);
        }
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            date.set(year, month, day);
            activity.binding.tilDate.setError(null);
            activity.binding.txtDate.setText(format.format(date.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }
}
