package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The screens' shared helper for progress indicators, input and formatting (BaseActivity.appState).
 * It keeps no state, so every member is static: the screens call them through BaseActivity.appState,
 * through an instance of their own or through the class.
 *
 * Two kinds of progress: showProgress also blocks touches on the window until hideProgress (or
 * unlockScreen), so nothing is tapped twice while a request runs; showLoading only shows the
 * indicator. A null activity (a fragment already detached) or a null indicator is skipped.
 */
public final class InputValidator {

    /** A Mexican phone number: ten digits, found anywhere in the text (callers use find()). */
    public static final Pattern PHONE_PATTERN = Pattern.compile("[0-9]{10}");
    /** An RFC (tax id): three or four letters, the six-digit date and a three-character suffix. */
    public static final Pattern RFC_PATTERN = Pattern.compile("^[A-Z\u00d1&]{3,4}[0-9]{6}[A-Z0-9]{3}$", Pattern.CASE_INSENSITIVE);
    /** A password of at least eight characters with a lower-case letter, an upper-case letter and a digit. */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** Drops blanks as they are typed into an e-mail field. */
    public static final InputFilter emailFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source.charAt(i));
            }
        }
        // null keeps the typed text as it is.
        return kept;
    };

    public static void showProgress(Activity activity, View progress) {
        showLoading(activity, progress);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static void hideProgress(Activity activity, View progress) {
        hideLoader(activity, progress);
        unlockScreen(activity, progress);
    }

    public static void showLoading(Activity activity, View progress) {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public static void hideLoader(Activity activity, View progress) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /** Lets the window take touches again, leaving the indicator as it is. */
    public static void unlockScreen(Activity activity, View progress) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Rewrites a date from one pattern to another, for example "2024-03-05 10:00:00:000" with
     * "yyyy-MM-dd hh:mm:ss:SSS" to "dd/MM/yyyy" gives "05/03/2024". Text that doesn't fit the first
     * pattern (or null) comes back unchanged, so a screen still shows what the server sent.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
            return new SimpleDateFormat(toPattern, new Locale("es", "MX")).format(parsed);
        } catch (ParseException | IllegalArgumentException e) {
            return date;
        }
    }

    /** The server's date-time form, "2024-03-05T10:00:00" (anything after the seconds is ignored). */
    public static Date parseDate(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("No date", 0);
        }
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
    }

    /** True when date lies from begin to end, both included. */
    public static boolean isBetween(Date begin, Date end, Date date) {
        return !date.before(begin) && !date.after(end);
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /** Hides the soft keyboard from whichever view has the focus. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        dismissInput(activity, focused != null ? focused : activity.getWindow().getDecorView());
    }

    /** Hides the soft keyboard opened for view. */
    public static void dismissInput(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openActivity(Activity activity, Class<?> screen) {
        openActivity(activity, screen, null);
    }

    /** Opens screen on top of activity, with extras as its intent's extras when given. */
    public static void openActivity(Activity activity, Class<?> screen, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens screen as the only one of a new task and closes activity, so back leaves the app
     * instead of returning to a signed-out screen (used after the session is closed).
     */
    public static void restartAt(Activity activity, Class<?> screen) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** A plain decimal number, such as "7.5" or "28" ("28 MX" and "-1" don't match). */
    public static final Pattern DECIMAL = Pattern.compile("^\\d+(\\.\\d+)?$");

    /**
     * Like openActivity, for a screen whose result comes back to activity's onActivityResult
     * (request code 0).
     */
    public static void openActivityForResult(Activity activity, Class<?> screen, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, 0);
    }

    /** Tells the user that the product went into the bag. */
    public static void showAddedToCart(Activity activity) {
        ToastHelper.make(com.cyvabex.ck.R.style.mytoast_success, activity,
                activity.getString(com.cyvabex.ck.R.string.added_to_bag)).show();
    }
}
