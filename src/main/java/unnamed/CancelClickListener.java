package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cyvabex.app.ui.cancelaccount.CancelAccountFragment;
import com.cyvabex.ck.R;

/**
 * Clicks of the cancel-account screen, told apart by a kind.
 * 0: accept. Without the "I understand" box checked, the user is told to check it and nothing is
 * sent. Otherwise a confirmation dialog (kept in the fragment's dialog field) asks once more; its
 * accept sends the deletion (ClickHandler kind 4, "deleteUser", with the dialog's progress bar)
 * and its cancel closes it.
 * 1: cancel: back to the profile menu.
 */
public final class CancelClickListener implements View.OnClickListener {

    private final CancelAccountFragment fragment;
    private final int kind;

    public CancelClickListener(CancelAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                if (!fragment.binding.checkBox.isChecked()) {
                    ToastHelper.make(R.style.mytoast_error, fragment.requireContext(),
                            fragment.getString(R.string.cancel_account_check_required)).show();
                    return;
                }
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setContentView(R.layout.dialog_cancel_account);
                ProgressBar progressBar = dialog.findViewById(R.id.progress);
                Button accept = dialog.findViewById(R.id.btn_dialog_accept);
                Button cancel = dialog.findViewById(R.id.btn_dialog_cancel);
                accept.setOnClickListener(new ClickHandler(4, fragment, progressBar));
                cancel.setOnClickListener(v -> dialog.dismiss());
                fragment.dialog = dialog;
                dialog.show();
                break;
            }
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
