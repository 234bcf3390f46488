package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Main.ui.perfil.EditProfileFragment;
import com.cyvabex.app.Tools.DataPickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Focus listener of a form field that opens a picker, told apart by a kind.
 * 3: EditProfileFragment's birthday: a date picker opens on the date shown (dd-MM-yyyy) or on
 * today, limited to people 18 to 118 years old; the picked date is written back as dd-MM-yyyy.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    private final int kind;
    private final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind != 3 || !hasFocus) {
            return;
        }
        final EditProfileFragment fragment = (EditProfileFragment) target;
        final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar shown = Calendar.getInstance();
        String text = fragment.birthdayInput.getText() == null ? "" : fragment.birthdayInput.getText().toString();
        try {
            if (!text.isEmpty()) {
                shown.setTime(format.parse(text));
            }
        } catch (ParseException ignored) {
            // An unreadable date opens the picker on today.
        }
        Bundle args = new Bundle();
        args.putInt("year", shown.get(Calendar.YEAR));
        args.putInt("month", shown.get(Calendar.MONTH));
        args.putInt("day", shown.get(Calendar.DAY_OF_MONTH));
        args.putBoolean("limit", true);
        args.putBoolean("limitPast", true);
        DataPickerFragment picker = new DataPickerFragment();
        picker.setArguments(args);
        picker.dateSetListener = (datePicker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            fragment.birthdayInput.setText(format.format(picked.getTime()));
            fragment.birthdayInput.clearFocus();
        };
        picker.show(fragment.getParentFragmentManager(), "datePicker");
    }
}
