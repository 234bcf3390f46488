package unnamed;

import com.cyvabex.app.Main.ui.perfil.ruleta.RuletaCuponesFragment;

import retrofit2.Response;

/**
 * The reply of the coupons screen's request ("get-all-coupon"), kind 5: the user's coupons
 * replace the list and all of them are shown; an error or failure is shown as a toast. The
 * progress bar goes away on every outcome.
 */
public final class CouponsCallback implements ApiCallback {

    public final int kind;
    public final RuletaCuponesFragment fragment;

    public CouponsCallback(int kind, RuletaCuponesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void success(String api, String method, Object response) {
        if (fragment.getActivity() == null) {
            return;
        }
        InputValidator.hideProgress(fragment.getActivity(), fragment.progressBar);
        CouponResponse body = (CouponResponse) ((Response<?>) response).body();
        fragment.allCoupons.clear();
        if (body != null && body.getCoupons() != null) {
            fragment.allCoupons.addAll(body.getCoupons());
        }
        fragment.filterCoupons(2);
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        done(errorBody);
    }

    @Override
    public void failure(String api, String method, String message) {
        done(message);
    }

    private void done(String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        InputValidator.hideProgress(fragment.getActivity(), fragment.progressBar);
        fragment.filterCoupons(2);
        ToastHelper.make(com.cyvabex.ck.R.style.mytoast_error, fragment.getActivity(), fragment.getString(com.cyvabex.ck.R.string.coupons_error)).show();
    }
}
