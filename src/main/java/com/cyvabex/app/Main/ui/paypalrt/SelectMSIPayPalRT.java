package com.cyvabex.app.Main.ui.paypalrt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvabex.ck.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher2;
import unnamed.ClickHandler;
import unnamed.InstallmentOption;

/**
 * The sheet where a PayPal buyer picks how many monthly instalments to pay in. A tapped option
 * (ClickHandler's case 17) sends its term and interval to the parent under the result key
 * "msiOption" and closes the sheet; the close button (ClickDispatcher2's kind 13) only closes it.
 * The plans are the ones PayPal offers for the agreement and amount (newInstance's list), one row
 * each.
 */
public class SelectMSIPayPalRT extends BottomSheetDialogFragment {

    /** The fragment result key the chosen option is sent under. */
    public static final String RESULT_KEY = "msiOption";

    /** The plans shown, one row each in optionsList, in the order given. */
    public final List<InstallmentOption> options = new ArrayList<>();
    public LinearLayout optionsList;
    public ImageView closeButton;

    /** A sheet of these plans (kept in its arguments as terms and intervals). */
    public static SelectMSIPayPalRT newInstance(List<InstallmentOption> plans) {
        int[] terms = new int[plans.size()];
        String[] intervals = new String[plans.size()];
        for (int i = 0; i < plans.size(); i++) {
            terms[i] = plans.get(i).getOption().getTerm();
            intervals[i] = plans.get(i).getOption().intervalDuration;
        }
        Bundle args = new Bundle();
        args.putIntArray("terms", terms);
        args.putStringArray("intervals", intervals);
        SelectMSIPayPalRT sheet = new SelectMSIPayPalRT();
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        closeButton = new ImageView(inflater.getContext());
        closeButton.setImageResource(R.drawable.ic_close);
        closeButton.setOnClickListener(new ClickDispatcher2(13, this));
        list.addView(closeButton);
        TextView title = new TextView(inflater.getContext());
        title.setText("Elige tus meses sin intereses");
        list.addView(title);
        optionsList = new LinearLayout(inflater.getContext());
        optionsList.setOrientation(LinearLayout.VERTICAL);
        list.addView(optionsList);
        int[] terms = getArguments() == null ? null : getArguments().getIntArray("terms");
        String[] intervals = getArguments() == null ? null : getArguments().getStringArray("intervals");
        options.clear();
        for (int i = 0; terms != null && i < terms.length; i++) {
            InstallmentOption option = new InstallmentOption(new InstallmentOption.Option(terms[i], intervals[i]));
            options.add(option);
            TextView row = new TextView(inflater.getContext());
            row.setText(terms[i] + " meses sin intereses");
            row.setOnClickListener(new ClickHandler(17, this, option));
            optionsList.addView(row);
        }
        return list;
    }
}
