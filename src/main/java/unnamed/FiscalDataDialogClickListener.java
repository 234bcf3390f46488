/*
 * Handles clicks in a fiscal-data dialog. Mode 0 hides the keyboard and dismisses the dialog; any
 * other mode validates the form and submits an invoice request. Validation stops at the first bad
 * field and shows one error on it through the presenter. Once every check passes, the dialog
 * enters its loading state. A request is then filled from the form fields and the presenter's
 * selected options, and the call is handed to ApiCallUtil.enqueue together with the dialog.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Main.ui.perfil.orders.DatosFiscalesDialogFragment;
import com.cyvabex.ck.R;

public final class FiscalDataDialogClickListener implements View.OnClickListener {
   public final int mode;
   public final DatosFiscalesDialogFragment dialog;

   public FiscalDataDialogClickListener(DatosFiscalesDialogFragment dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      int mode = this.mode;
      DatosFiscalesDialogFragment fragment1 = this.dialog;
      DatosFiscalesDialogFragment fragment = fragment1;
      switch(mode) {
      case 0:
         // Mode 0 closes without validating; dismissAllowingStateLoss lets the dismissal run even
         // after the host has saved its state.
         InputValidator.hideKeyboard(fragment1.getActivity());
         fragment.dismissAllowingStateLoss();
         return;
      default:
         DatosFiscalesPresenter presenter = fragment1.presenter;
         IncDatosFiscalesBinding mBinding = presenter.binding;
         TextInputEditText postalCodeInput = mBinding.editCodigoPostal;
         TextInputEditText emailInput = mBinding.editEmail;
         TextInputEditText rfcInput = mBinding.editRfc;
         TextInputEditText businessNameInput = mBinding.editNombre;
         // Checks run in a fixed order (name, RFC, regime, usage, email, postal code), and each
         // click reports only the first failure.
         if (DatosFiscalesPresenter.textOf(businessNameInput).isEmpty()) {
            presenter.showError(businessNameInput, R.string.textinput_error_required_value);
         } else {
            // Uppercasing before matching lets lowercase input pass, and the same uppercased value
            // is later sent in the request.
            String rfc = DatosFiscalesPresenter.textOf(rfcInput).toUpperCase();
            if (rfc.isEmpty()) {
               presenter.showError(rfcInput, R.string.textinput_error_required_value);
            } else if (presenter.personType == 1 && !rfc.matches("^[A-ZÑ&]{4}[0-9]{6}[A-Z0-9]{3}$")) {
               presenter.showError(rfcInput, R.string.txt_error_rfc_fisica);
            } else if (presenter.personType == 2 && !rfc.matches("^[A-ZÑ&]{3}[0-9]{6}[A-Z0-9]{3}$")) {
               presenter.showError(rfcInput, R.string.txt_error_rfc_moral);
            } else if (presenter.personType == 0 && !rfc.matches("^[A-ZÑ&]{3,4}[0-9]{6}[A-Z0-9]{3}$")) {
               presenter.showError(rfcInput, R.string.txt_error_rfc);
            } else if (presenter.regimeOption == null) {
               presenter.showError(mBinding.dropdownRegimenFiscal, R.string.textinput_error_required_value);
            } else if (presenter.usageOption == null) {
               presenter.showError(mBinding.dropdownUsoCfdi, R.string.textinput_error_required_value);
            } else {
               String email = DatosFiscalesPresenter.textOf(emailInput);
               if (email.isEmpty()) {
                  presenter.showError(emailInput, R.string.textinput_error_required_value);
               } else if (!InputValidator.isValidEmail(email)) {
                  presenter.showError(emailInput, R.string.txt_error_email);
               } else {
                  String postalCode = DatosFiscalesPresenter.textOf(postalCodeInput);
                  if (postalCode.isEmpty()) {
                     presenter.showError(postalCodeInput, R.string.textinput_error_required_value);
                  } else if (!postalCode.matches("^[0-9]{5}$")) {
                     presenter.showError(postalCodeInput, R.string.txt_error_cp);
                  } else {
                     InputValidator.hideKeyboard(fragment.getActivity());
                     fragment.setLoading(true);
                     DatosFiscalesPresenter invoicePresenter = fragment.presenter;
                     String orderFormId = fragment.orderFormId;
                     String orderId = fragment.orderId;
                     InvoiceRequest request = new InvoiceRequest();
                     String value;
                     // Prefer the trimmed order id; fall back to the order form id
                     if (orderId == null || orderId.trim().isEmpty()) {
                        // orderFormId goes through sanitize, while a non-blank orderId is only
                        // trimmed; for example, orderId "  A1 " is sent as "A1".
                        value = InvoiceRequest.sanitize(orderFormId);
                     } else {
                        value = orderId.trim();
                     }

                     request.orderId = value;
                     IncDatosFiscalesBinding binding = invoicePresenter.binding;
                     // Street, municipality, exterior number, state, city and neighborhood are
                     // copied without any of the checks above.
                     value = DatosFiscalesPresenter.textOf(binding.editNombre);
                     request.businessName = InvoiceRequest.sanitize(value);
                     request.rfc = InvoiceRequest.sanitize(DatosFiscalesPresenter.textOf(binding.editRfc).toUpperCase());
                     CfdiResponse.CfdiOption option = invoicePresenter.regimeOption;
                     if (option == null) {
                        value = "";
                     } else {
                        value = option.getValue();
                     }

                     request.regime = InvoiceRequest.sanitize(value);
                     option = invoicePresenter.usageOption;
                     if (option == null) {
                        value = "";
                     } else {
                        value = option.getValue();
                     }

                     request.usage = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editEmail);
                     request.email = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editCodigoPostal);
                     request.postalCode = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editCalle);
                     request.street = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editMunicipio);
                     request.municipality = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editNumeroExterior);
                     request.exteriorNumber = InvoiceRequest.sanitize(value);
                     // paymentOption is not checked during validation, so a missing choice is sent
                     // as sanitize("").
                     CfdiResponse.CfdiOption paymentOption = invoicePresenter.paymentOption;
                     if (paymentOption != null) {
                        value = paymentOption.getValue();
                     } else {
                        value = "";
                     }

                     request.paymentForm = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.dropdownEstado);
                     request.state = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editCiudad);
                     request.city = InvoiceRequest.sanitize(value);
                     value = DatosFiscalesPresenter.textOf(binding.editColonia);
                     request.neighborhood = InvoiceRequest.sanitize(value);
                     // The raw order form id is passed to invoiceOrder separately from
                     // request.orderId, which may hold the trimmed order id instead.
                     value = fragment.orderFormId;
                     // The api key and token come from the SessionManager singleton, and the
                     // service comes from AppConfig, cast to the store service type.
                     ApiCall<Object> call = ((VtexStoreService)AppConfig.getInstance().service).invoiceOrder(SessionManager.getInstance().apiKey, SessionManager.getInstance().token, "YOUR_ACCOUNT_NAME", value, request);
                     fragment.getContext();
                     ApiCallUtil.enqueue(call, "mainAPI", "facturarCompra", fragment);
                  }
               }
            }
         }
      }

   }
}
