package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.PrivacyPolicyActivity;
import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.app.Login.UpdateProfileLoginActivity;
import com.cyvabex.ck.R;

import retrofit2.Response;

/**
 * The click listener of two forms, told apart by what it is made for and a kind.
 * UpdateProfileLoginActivity: 0 the terms text, 1 the privacy text, 2 the back arrow.
 * DatosFiscalesPresenter (the fiscal-data form): 0 the clear button (empties the typed fields and
 * drops the picked regime and use), 1 the postal-code search button (fills the address from it).
 */
public final class ButtonClickListener implements View.OnClickListener {

    private final Object host;
    private final int kind;

    public ButtonClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof UpdateProfileLoginActivity) {
            UpdateProfileLoginActivity activity = (UpdateProfileLoginActivity) host;
            switch (kind) {
                case 0:
                    activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
                    break;
                case 1:
                    activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                    break;
                default:
                    activity.onBackPressed();
                    break;
            }
        } else if (host instanceof DatosFiscalesPresenter) {
            DatosFiscalesPresenter presenter = (DatosFiscalesPresenter) host;
            if (kind == 0) {
                IncDatosFiscalesBinding binding = presenter.binding;
                binding.editNombre.setText(null);
                binding.editRfc.setText(null);
                binding.editEmail.setText(null);
                binding.editCodigoPostal.setText(null);
                binding.editNumeroExterior.setText(null);
                binding.editTelefono.setText(null);
                binding.editCelular.setText(null);
                binding.editColonia.setText(null);
                binding.editMunicipio.setText(null);
                binding.editCiudad.setText(null);
                binding.editCalle.setText(null);
                presenter.regimeOption = null;
                presenter.usageOption = null;
            } else {
                searchPostalCode(presenter);
            }
        }
    }

    /**
     * Looks the typed postal code up and fills the address fields from the first result: the
     * first of its neighborhoods, the city (also as municipality), the state (picked in the
     * states list when it is there) and the country. A code that isn't five digits, or that the
     * store doesn't know, is marked on its field.
     */
    private static void searchPostalCode(final DatosFiscalesPresenter presenter) {
        final IncDatosFiscalesBinding binding = presenter.binding;
        final String zipCode = DatosFiscalesPresenter.textOf(binding.editCodigoPostal);
        if (!zipCode.matches("[0-9]{5}")) {
            presenter.showError(binding.editCodigoPostal, R.string.textinput_error_required_value);
            return;
        }
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getPostalAddress(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                zipCode), "mainAPI", "getPostalAddress", new ApiCallback() {
            @Override
            public void success(String api, String method, Object response) {
                ZipCodeResponse reply = (ZipCodeResponse) ((Response) response).body();
                if (reply == null || reply.getResults() == null || reply.getResults().isEmpty()) {
                    presenter.showError(binding.editCodigoPostal, R.string.postal_code_not_found);
                    return;
                }
                ZipCodeResponse.PostalAddress address = reply.getResults().get(0).getData().getAddress();
                String neighborhoods = address.getNeighborhoods() == null ? "" : address.getNeighborhoods();
                binding.editColonia.setText(neighborhoods.split("::")[0]);
                binding.editCiudad.setText(address.getCity());
                binding.editMunicipio.setText(address.getCity());
                binding.dropdownEstado.setText(address.getState(), false);
                presenter.stateOption = null;
                for (CatalogoEstadosResponse.ViewState state : presenter.estados) {
                    if (state.getName() != null && state.getName().equalsIgnoreCase(address.getState())) {
                        presenter.stateOption = state;
                    }
                }
                if (address.getCountry() != null) {
                    binding.textPais.setText(address.getCountry().getName());
                }
                presenter.clearError(binding.editCodigoPostal);
            }

            @Override
            public void error(String api, String method, Object response, String errorBody) {
                presenter.showError(binding.editCodigoPostal, R.string.postal_code_not_found);
            }

            @Override
            public void failure(String api, String method, String message) {
                presenter.showError(binding.editCodigoPostal, R.string.postal_code_not_found);
            }
        });
    }
}
