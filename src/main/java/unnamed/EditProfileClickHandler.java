/*
 * Click listener for the edit-profile screen, where the action code picks the behavior. Action 0
 * checks the save button's form fields in a fixed order and, if they are valid, sends an
 * update-user request through the service stored in AppConfig. Any other action opens the gender
 * dropdown.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.EditProfileFragment;
import com.cyvabex.ck.R;

import java.util.ArrayList;

public final class EditProfileClickHandler implements View.OnClickListener {
    public final int action;
    public final EditProfileFragment fragment;

    public EditProfileClickHandler(EditProfileFragment editProfileFragment,
                                   int action) {
        this.action = action;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (action) {
            case 0:
                // Under action 0, clicks on any view other than btnEditBag do nothing.
                int id = view.getId();
                if (id == R.id.btnEditBag) {
                    // All errors are cleared first, so only the first empty field found by the
                    // chain below shows an error.
                    for (TextInputLayout layout : (ArrayList<TextInputLayout>) editProfileFragment.inputLayouts) {
                        layout.setError(null);
                    }
                    // Fields are checked in this order: name, last name, birthday, email, phone,
                    // state. Only the first failure is flagged.
                    if (EditTextUtils.isEmpty(editProfileFragment.nameInput)) {
                        editProfileFragment.nameLayout.setError(editProfileFragment.getString(R.string.textinput_error_required_value));
                    } else if (EditTextUtils.isEmpty(editProfileFragment.lastNameInput)) {
                        editProfileFragment.lastNameLayout.setError(editProfileFragment.getString(R.string.textinput_error_required_value));
                    } else if (EditTextUtils.isEmpty(editProfileFragment.birthdayInput)) {
                        editProfileFragment.birthdayLayout.setError(editProfileFragment.getString(R.string.textinput_error_required_value));
                    } else if (EditTextUtils.isEmpty(editProfileFragment.emailInput)) {
                        editProfileFragment.emailLayout.setError(editProfileFragment.getString(R.string.textinput_error_required_value));
                    } else if (EditTextUtils.isEmpty(editProfileFragment.phoneInput)) {
                        editProfileFragment.phoneLayout.setError(editProfileFragment.getString(R.string.textinput_error_required_value));
                    } else if (editProfileFragment.selectedState != null || !editProfileFragment.stateInput.getText().toString().isEmpty()) {
                        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                        updateUserRequest.setId(BaseActivity.analytics.user.getId());
                        updateUserRequest.setFirstName(editProfileFragment.nameInput.getText().toString());
                        updateUserRequest.setLastName(editProfileFragment.lastNameInput.getText().toString());
                        updateUserRequest.setEmail(editProfileFragment.emailInput.getText().toString());
                        updateUserRequest.setPhone(editProfileFragment.phoneInput.getText().toString());
                        InputValidator screenHelper = BaseActivity.appState;
                        String birthday = editProfileFragment.birthdayInput.getText().toString();
                        // Throws NullPointerException here if appState is null, before the static
                        // date conversion runs.
                        screenHelper.getClass();
                        // Turns the entered date into ISO order, for example "05-03-1990" becomes
                        // "1990-03-05".
                        updateUserRequest.setBirthDate(screenHelper.formatDate(birthday, "dd-MM-yyyy", "yyyy-MM-dd"));
                        CatalogoEstadosResponse.ViewState viewState = editProfileFragment.selectedState;
                        // Text typed without a catalog selection passes the check but sends no
                        // state id.
                        if (viewState != null) {
                            updateUserRequest.setStateId(viewState.getId());
                        }
                        // The progress indicator is shown before the call is queued. The fragment
                        // is passed as the callback, which presumably hides it again.
                        BaseActivity.appState.showProgress(editProfileFragment.getActivity(), editProfileFragment.progressBar);
                        ApiCall call = ((VtexStoreService) AppConfig.getInstance().service).updateUserSecurity(BaseActivity.analytics.apiKey, BaseActivity.analytics.token, "vtex", new JsonRequestBody(new com.google.gson.Gson().toJson(updateUserRequest)));
                        editProfileFragment.getContext();
                        ApiCallUtil.enqueue(call, "mainAPI", "updateUser", editProfileFragment);
                        // Records the save action together with the endpoint URL built from the
                        // base URL.
                        editProfileFragment.messageDialog.trackFormSubmit("2", "Editar Perfil", StringUtil.buildUrl(new StringBuilder(), (String) AppConfig.getInstance().baseUrl, "vtex/user/security/update"), "Guardar Cambios");
                    } else {
                        editProfileFragment.stateLayout.setError(editProfileFragment.getString(R.string.textinput_error_required_value));
                    }
                }
                return;
            default:
                // Every action code other than 0 lands here.
                editProfileFragment.genderInput.showDropDown();
                return;
        }
    }
}
