/*
 * A date dialog preset from arguments, with optional range limits. setArguments copies year,
 * month, day and the limit flags into fields, and onCreateDialog builds the DatePickerDialog from
 * them each time it is shown.
 */
package com.cyvabex.app.Tools;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cyvabex.ck.R;

import java.util.Calendar;

public class DataPickerFragment extends DialogFragment {

    public DatePickerDialog.OnDateSetListener dateSetListener;

    public int day;

    public boolean limit = false;
    public boolean limitPast = false;
    public boolean limitFuture = false;

    public int month;
    public int year;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // month is passed straight to DatePickerDialog, which counts months from 0.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),R.style.TimePickerTheme, dateSetListener, year, month, day);
        Calendar c = Calendar.getInstance();
        // limitFuture wins over the other flags: the range is today up to 180 days ahead.
        if(limitFuture){
            // Only dates from today up to 180 days ahead
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 180);
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        }else{
            if(limit) {

                // limit caps the date at 18 years before now.
                c.add(Calendar.YEAR, -18);
                dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            }
            if(limitPast) {
                // The calendar is shared, so with limit also set this subtracts 100 more years,
                // giving a minimum 118 years back; alone it gives 100 years back.
                c.add(Calendar.YEAR, -100);
                dialog.getDatePicker().setMinDate(c.getTimeInMillis());

            }
        }
        return dialog;

    }


    @Override
    public final void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // The bundle must not be null; a missing int key reads as 0.
        year = bundle.getInt("year");
        month = bundle.getInt("month");
        day = bundle.getInt("day");
        limit = bundle.getBoolean("limit", false);
        limitPast = bundle.getBoolean("limitPast", false);
        // The next-180-days range (a gift card's delivery date) comes the same way.
        limitFuture = bundle.getBoolean("limitFuture", false);
    }
}
