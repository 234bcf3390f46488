/*
 * Asks the signed-in user to re-enter their current password, re-authenticates them, and on
 * success moves to the second password step. authenticateUser sends a sign-in request built from
 * the shared user's e-mail and the password field. The answer comes back through success under
 * "authenticateWithCredentials". There the auth result and user are stored both in SessionManager
 * and in the shared BaseActivity.analytics. A security code is then requested for the user's
 * e-mail, and navigation passes the password on to step two. A "getAuthenticationToken" response
 * also leads to authenticateUser, and every failed call ends in an error toast.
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
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.EcommerceTracker;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.AuthResult;
import unnamed.ClickDispatcher2;
import unnamed.FragmentClickListener;
import unnamed.ErrorResult;
import unnamed.InputValidator;
import unnamed.SecurityCodeRequest;
import unnamed.SessionManager;
import unnamed.LoginRequest;
import unnamed.StringUtil;
import unnamed.ToastHelper;
import unnamed.VtexStoreService;

// Fragmento para el primer paso de la actualización de contraseña de usuario
public class UpdatePasswordStepOne extends Fragment implements ApiCallback {
  // Variables de instancia
  public EcommerceTracker analytics;
  public NavigationActivity navigation;
  public ConstraintLayout topNavigationBar;
  public TextView titleText;
  public TextInputLayout passwordLayout;
  public TextInputEditText currentPasswordInput;
  /**
   * Password that authenticateUser signs in with and that is forwarded to step two under the
   * "password" key, so it must hold the entered value before authenticateUser runs.
   */
  public String password;

  // Método llamado cuando se crea una instancia de este fragmento
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The two arguments are read but their values are discarded.
    if (getArguments() != null) {
      // Recuperar argumentos (si los hay)
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inicialización de variables y componentes
    this.navigation = (NavigationActivity) getActivity();
    analytics = new EcommerceTracker(requireContext());

    // Inflar el layout para este fragmento
    View v = inflater.inflate(R.layout.fragment_update_password_step_one, container, false);

    // Inicialización de vistas
    topNavigationBar = v.findViewById(R.id.top_navigation_bar);
    titleText = v.findViewById(R.id.top_navigation_bar_title);
    passwordLayout = v.findViewById(R.id.updatePasswordTextInputLayout);
    currentPasswordInput = v.findViewById(R.id.currentPassword);
    Button continueButton = v.findViewById(R.id.btnEditBag);
    TextView infoText = v.findViewById(R.id.text_info);

    // Configuración de textos
    infoText.setText(R.string.Ingresa_tu_contraseña_actual_para_continuar);

    titleText.setText(R.string.Actualizar_Contraseña);
    // Configuración de listeners de clic
    topNavigationBar.setOnClickListener(new ClickDispatcher2(26, this));
    continueButton.setOnClickListener(new FragmentClickListener(6, this));

    // Seguimiento de pantalla para análisis
    analytics.trackForm("3", "Actualizar Contraseña/Perfil",
        StringUtil.buildUrl(new StringBuilder(), (String) AppConfig.getInstance().baseUrl, "v1/acme/vtex/authentication/signin"));

    return v;
  }

  @Override
  public final void success(String requestName, String requestCode, Object obj) {
    Response response = (Response) obj;
    Object body = response.body();
    switch (requestCode) {
      // Nothing to do: navigation to step two already happened when this request was queued.
      case "sendSecurityCode":
        // Lógica para enviar código de seguridad (vacío en este caso)
        break;

      case "authenticateWithCredentials":
        AuthResult auth = (AuthResult) body;
        // The steps run in order: the auth result is persisted, SessionManager.restore runs, and
        // only then is the shared BaseActivity.analytics copy replaced.
        if (auth.isSuccess()) {
          // Guardar objeto de autenticación
          SessionManager.save(getContext(), auth, "authenticationInfo");
          SessionManager.restore(getContext());
          BaseActivity.analytics.authResult = auth;
          // Without a user in the response the session cannot continue, so the shared state is
          // cleared and the app restarts at LandingActivity.
          if (auth.getData().getUser() != null) {
            // Guardar objeto de usuario y navegar al siguiente paso
            SessionManager.save(getContext(), auth.getData().getUser(), "userObject");
            BaseActivity.analytics.user = auth.getData().getUser();
            
            // The code that step two asks for is sent to the user's e-mail now.
            ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).sendAccessKey(BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token, "vtex", new SecurityCodeRequest(auth.getData().getUser().getEmail())), "mainAPI", "sendSecurityCode", this);
            // Step two reads this value with getString("password", "").
            Bundle bundle = new Bundle();
            bundle.putString("password", this.password);
            // Navigation does not wait for the sendSecurityCode response.
            navigation.navController.navigate(R.id.action_updatePasswordStepOne_to_updatePasswordStepTwo, bundle, null);
          } else {
            // Manejar caso de usuario nulo
            ToastHelper.make(R.style.mytoast_error, getContext(), "Es necesario volver a iniciar sesión.").show();
            BaseActivity.analytics.clear();
            InputValidator.restartAt(getActivity(), LandingActivity.class);
            return;
          }
        } else if (getActivity() != null) {
          // Manejar errores de autenticación
          if (auth.getMessage().equals("WrongCredentials")) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), "Datos incorrectos, intenta de nuevo").show();
          } else if (auth.getMessage().equals("Ups! Usuario bloqueado, intentar nuevamente en 2 h.")) {
            ToastHelper.make(R.style.mytoast_error, getActivity(),
                "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.").show();
          } else {
            ToastHelper.make(R.style.mytoast_error, getActivity(), auth.getMessage()).show();
          }
        }
        break;

      // The token response body is not used; its arrival only triggers the sign-in request.
      case "getAuthenticationToken":
        Object tokenResponse = body;
        // Intentar autenticar al usuario después de obtener el token
        authenticateUser();
        break;
    }
  }

  /**
   * Failures are only shown as toasts, unlike error, which also tracks most cases.
   */
  @Override
  public final void failure(String requestName, String requestCode, String message) {
    // Manejar fallos en las solicitudes de API
    if (getActivity() != null) {
      ToastHelper.make(R.style.mytoast_error, getActivity(), message).show();
    }
  }

  @Override
  public final void error(String requestName, String requestCode, Object obj, String message) {
    // Manejar errores en las respuestas de API
    if (getActivity() == null) {
      return;
    }
    switch (requestCode) {
      case "authenticateWithCredentials":
        // If the body is null or is not an ErrorResult, the exception lands in the catch, which
        // shows the generic message and tracks it.
        try {
          ErrorResult resp = (ErrorResult) ((Response) obj).body();
          // A body marked as successful produces no toast at all.
          if (!resp.isSuccess()) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), resp.getMessage()).show();
          }
        } catch (Exception ignored) {
          ToastHelper.make(R.style.mytoast_error, getActivity(), message).show();
          analytics.trackError(message, "Actualizar Contraseña/Perfil");
        }
        break;
      default:
        ToastHelper.make(R.style.mytoast_error, getActivity(), message).show();
        analytics.trackError(message, "Actualizar Contraseña/Perfil");
    }
  }

  // Método para autenticar al usuario con sus credenciales
  public final void authenticateUser() {
    // The e-mail comes from the stored user, not from input on this screen.
    LoginRequest signInRequest = new LoginRequest(BaseActivity.analytics.user.getEmail(), this.password);
    ApiCallUtil.enqueue(
        ((VtexStoreService) AppConfig.getInstance().service).signIn(BaseActivity.analytics.apiKey, BaseActivity.analytics.token, "vtex", signInRequest),
        "mainAPI",
        "authenticateWithCredentials",
        this
    );
    // The submit is tracked with the "Continuar" label as soon as the request is queued, before
    // its result is known.
    analytics.trackFormSubmit("3", "Actualizar Contraseña/Perfil",
        StringUtil.buildUrl(new StringBuilder(), (String) AppConfig.getInstance().baseUrl, "v1/acme/vtex/authentication/signin"),
        "Continuar");
  }
}
