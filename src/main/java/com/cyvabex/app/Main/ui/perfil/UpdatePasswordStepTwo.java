/*
 * Second step of the password change: the user types a new password, its confirmation, and the
 * code sent to their e-mail. The password from step one arrives in the arguments.
 * validatePasswords checks the confirmation field against InputValidator.PASSWORD_PATTERN and
 * against the new password. It marks the first problem on the confirmation layout. The reset
 * response arrives in success, which shows the server's message and returns to the profile when
 * the status reports success.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.regex.Matcher;

import unnamed.EcommerceTracker;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.FragmentClickListener;
import unnamed.InputValidator;
import unnamed.PasswordStepTwoClickListener;
import unnamed.ResetPasswordResponse;
import unnamed.StringUtil;
import unnamed.ToastHelper;

// Fragmento que representa el segundo paso de la actualización de contraseña
public class UpdatePasswordStepTwo extends Fragment implements ApiCallback {

  // Variables de instancia
  public NavigationActivity navigation;
  public EcommerceTracker analytics;
  public ConstraintLayout topNavigationBar;
  /**
   * Layouts that display validation errors; only confirmPasswordLayout ever receives a message
   * here, while the other is just cleared.
   */
  public TextInputLayout passwordTextInputLayout, confirmPasswordLayout;
  public TextInputEditText passwordInput, confirmPasswordInput;
  public TextView titleText, infoText;
  public Button confirmButton;
  public Button cancelButton;

  /**
   * Starts as an empty string, so it is never null even without arguments.
   */
  public String password = "";

  // Método llamado cuando se crea la vista del fragmento
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.navigation = (NavigationActivity) getActivity();
    analytics = new EcommerceTracker(requireContext());

    // Inflar el layout para este fragmento
    View v = inflater.inflate(R.layout.fragment_update_password_step_two, container, false);
    
    // Inicialización de vistas
    topNavigationBar = v.findViewById(R.id.top_navigation_bar);
    titleText = v.findViewById(R.id.top_navigation_bar_title);
    confirmButton = v.findViewById(R.id.btnEditBag);
    cancelButton = v.findViewById(R.id.button_cancel);
    infoText = v.findViewById(R.id.text_info);
    titleText.setText(R.string.Actualizar_Contraseña);

    passwordInput = v.findViewById(R.id.textinput_1_edittext);
    confirmPasswordInput = v.findViewById(R.id.textinput_2_edittext);
    TextInputEditText fieldCode = v.findViewById(R.id.textinput_3_edittext);

    passwordTextInputLayout = v.findViewById(R.id.textinput_1);
    confirmPasswordLayout = v.findViewById(R.id.textinput_2);
    TextInputLayout fieldCodeLayout = v.findViewById(R.id.textinput_3);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // When the "password" key is missing, the default "" is used.
      this.password = arguments.getString("password", "");
    }

    // Relies on the shared user set up earlier, as step one does after signing in.
    infoText.setText("Ahora necesitas informar el código que fue recibido a través de: " + BaseActivity.analytics.user.getEmail()
        + " y confirmar tu nueva contraseña.");

    // Configuración de listeners de clics
    topNavigationBar.setOnClickListener(new PasswordStepTwoClickListener(this, 0));
    confirmButton.setOnClickListener(new PasswordStepTwoClickListener(this, 1));
    cancelButton.setOnClickListener(new FragmentClickListener(7, this));

    // Seguimiento de pantalla para análisis
    analytics.trackForm("4", "Nueva Contraseña/Perfil",
        StringUtil.buildUrl(new StringBuilder(), (String) AppConfig.getInstance().baseUrl,
            "v1/acme/vtex/authentication/resetpassword/withpassword"));

    return v;
  }

  // Método llamado cuando una solicitud a la API es exitosa
  @Override
  public final void success(String requestName, String requestCode, Object obj) {
    Response response2 = (Response) obj;
    // The cast assumes the body is a ResetPasswordResponse.
    ResetPasswordResponse response = (ResetPasswordResponse) response2.body();

    // Nothing happens once detached. Any status containing "true" counts as success; other
    // statuses show the server's message as an error.
    if (getContext() != null) {
      if (response.getStatus().contains("true")) {
        ToastHelper.make(R.style.mytoast_success, getContext(), response.getMessage()).show();
        // Returns to the profile destination without arguments.
        this.navigation.navController.navigate(R.id.action_updatePasswordStepTwo_to_navigation_perfil, null, null);
      } else {
        ToastHelper.make(R.style.mytoast_error, getContext(), response.getMessage()).show();
      }
    }
  }

  // Método llamado cuando una solicitud a la API falla
  @Override
  public final void failure(String requestName, String requestCode, String message) {
    if (getContext() != null) {
      // Failures only show a toast; they are not tracked.
      ToastHelper.make(R.style.mytoast_error, getContext(), message).show();
    }
  }

  // Método llamado cuando hay un error en la solicitud a la API
  @Override
  public final void error(String requestName, String requestCode, Object obj, String message) {
    if (getContext() != null) {
      ToastHelper.make(R.style.mytoast_error, getContext(), message).show();
      // Tracked under "Actualizar Contraseña", a different label from the form's "Nueva
      // Contraseña/Perfil".
      analytics.trackError(message, "Actualizar Contraseña");
    }
  }

  // Método para validar que las contraseñas coincidan y cumplan con los requisitos
  public final boolean validatePasswords() {
    // Old errors are cleared first, so a passing check leaves nothing displayed.
    passwordTextInputLayout.setError(null);
    confirmPasswordLayout.setError(null);

    String confirmPass = confirmPasswordInput.getText().toString();

    // Only the confirmation is matched against the pattern; because the two fields must also be
    // equal, this covers the new password too.
    Matcher passwordMatcher = InputValidator.PASSWORD_PATTERN.matcher(confirmPass);

    // find() passes if any part of the text matches, unless the pattern itself is anchored.
    if (!passwordMatcher.find()) {
      confirmPasswordLayout.setError(getString(R.string.error_password));
      confirmPasswordLayout.requestFocus();
      return false;
    } else if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
      confirmPasswordLayout.setError(getString(R.string.textinput_error_matching_password));
      confirmPasswordLayout.requestFocus();
      return false;
    }

    // Reached only when the confirmation matches the pattern and equals the new password.
    return true;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The two arguments are read but their values are discarded.
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }
}
