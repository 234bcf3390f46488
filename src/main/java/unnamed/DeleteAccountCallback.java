package unnamed;

import android.widget.ProgressBar;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.ui.cancelaccount.CancelAccountFragment;
import com.cyvabex.ck.R;

/**
 * Takes the reply of cancelUser ("deleteUser"), sent from the cancel-account confirmation
 * (ClickHandler kind 4). In every case the dialog's progress stops. A deleted account closes the
 * dialog and goes on to the thanks screen; a refused or lost request leaves the dialog open and
 * says why.
 */
public final class DeleteAccountCallback implements ApiCallback {

    public final CancelAccountFragment fragment;
    /** The confirmation dialog's progress bar. */
    public final ProgressBar progressBar;

    public DeleteAccountCallback(CancelAccountFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void success(String api, String method, Object response) {
        BaseActivity.appState.hideProgress(fragment.activity, progressBar);
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        fragment.activity.navController.navigate(R.id.action_cancelAccountFragment_to_thanksFragment, null, null);
    }

    @Override
    public void error(String api, String method, Object response, String error) {
        BaseActivity.appState.hideProgress(fragment.activity, progressBar);
        fragment.cancelAccountHelper.trackError(error, "Cancelar cuenta");
        fragment.activity.showErrorToast(error);
    }

    @Override
    public void failure(String api, String method, String error) {
        BaseActivity.appState.hideProgress(fragment.activity, progressBar);
        fragment.activity.showErrorToast(error);
    }
}
