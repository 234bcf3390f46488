package com.cyvabex.app.Main.ui.paypalrt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The sheet where a PayPal buyer picks how many monthly instalments to pay in. A tapped option
 * (ClickHandler's case 17) sends its term and interval to the parent under the result key
 * "msiOption" and closes the sheet; the close button (ClickDispatcher2's kind 13) only closes it.
 */
public class SelectMSIPayPalRT extends BottomSheetDialogFragment {

    /** The fragment result key the chosen option is sent under. */
    public static final String RESULT_KEY = "msiOption";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }
}
