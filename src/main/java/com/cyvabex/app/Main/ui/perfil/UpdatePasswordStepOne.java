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

import unnamed.Analytics;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.AuthenticationResponse;
import unnamed.ClickDispatcher2;
import unnamed.FragmentClickListener;
import unnamed.GenericResponse;
import unnamed.Navigator2;
import unnamed.SessionManager;
import unnamed.SignInRequest;
import unnamed.StringUtil;
import unnamed.TokenResponse;
import unnamed.ToastHelper;
import unnamed.VtexStoreService;

// Fragmento para el primer paso de la actualización de contraseña de usuario
public class UpdatePasswordStepOne extends Fragment implements ApiCallback {
  // Variables de instancia
  public Analytics analytics;
  public NavigationActivity navigation;
  public ConstraintLayout topNavigationBar;
  public TextView titleText;
  public TextInputLayout passwordLayout;
  public TextInputEditText currentPasswordInput;
  public String password;

  // Método llamado cuando se crea una instancia de este fragmento
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
    // Analytics must exist before any API callback, since error() tracks failures through it.
    analytics = new Analytics(requireContext());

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
    analytics.trackScreen("3", "Actualizar Contraseña/Perfil",
        StringUtil.buildUrl(new StringBuilder(), (String) AppConfig.getInstance().baseUrl, "v1/acme/vtex/authentication/signin"));

    return v;
  }

  @Override
  public final void success(String requestName, String requestCode, Object obj) {
    ApiResponse2 response = (ApiResponse2) obj;
    Object body = response.body;
    switch (requestCode) {
      // A security-code response needs no action on this screen.
      case "sendSecurityCode":
        // Lógica para enviar código de seguridad (vacío en este caso)
        break;

      case "authenticateWithCredentials":
        AuthenticationResponse auth = (AuthenticationResponse) body;
        // On success the response is saved through SessionManager and put on the session before
        // the user is checked. That way it is kept even when the flow ends at the landing screen.
        if (auth.isSuccess()) {
          // Guardar objeto de autenticación
          SessionManager.saveObject(getContext(), auth, "authenticationInfo");
          SessionManager.logout(getContext());
          BaseActivity.session.authentication = auth;
          // A response without a user clears the session user and sends the app to the landing
          // screen. The return skips the rest of the handler.
          if (auth.getData().getUser() != null) {
            // Guardar objeto de usuario y navegar al siguiente paso
            SessionManager.saveObject(getContext(), auth.getData().getUser(), "userObject");
            BaseActivity.session.currentUser = auth.getData().getUser();
            
            Bundle bundle = new Bundle();
            // The entered password goes to step two under the key "password", which step two reads
            // with an empty default.
            bundle.putString("password", this.password);
            navigation.navController.navigate(R.id.action_updatePasswordStepOne_to_updatePasswordStepTwo, bundle, null);
          } else {
            // Manejar caso de usuario nulo
            ToastHelper.makeToast(R.style.mytoast_error, getContext(), "Es necesario volver a iniciar sesión.").show();
            BaseActivity.session.clearCurrentUserAndNavigate();
            Navigator2.goTo(getActivity(), LandingActivity.class);
            return;
          }
        } else if (getActivity() != null) {
          // Manejar errores de autenticación
          if (auth.getMessage().equals("WrongCredentials")) {
            ToastHelper.makeToast(R.style.mytoast_error, getActivity(), "Datos incorrectos, intenta de nuevo").show();
          } else if (auth.getMessage().equals("Ups! Usuario bloqueado, intentar nuevamente en 2 h.")) {
            ToastHelper.makeToast(R.style.mytoast_error, getActivity(),
                "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.").show();
          } else {
            ToastHelper.makeToast(R.style.mytoast_error, getActivity(), auth.getMessage()).show();
          }
        }
        break;

      case "getAuthenticationToken":
        // After the token request succeeds, sign-in runs with this.password, so the password must
        // already be set when this chain starts.
        TokenResponse tokenResponse = (TokenResponse) body;
        // Intentar autenticar al usuario después de obtener el token
        authenticateUser();
        break;
    }
  }

  @Override
  public final void failure(String requestName, String requestCode, String message) {
    // Manejar fallos en las solicitudes de API
    if (getActivity() != null) {
      ToastHelper.makeToast(R.style.mytoast_error, getActivity(), message).show();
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
        try {
          // The error body is read as a GenericResponse. If that cast or read throws, the
          // transport message is shown and tracked instead. A body that reports success shows
          // nothing.
          GenericResponse resp = (GenericResponse) ((ApiResponse2) obj).body;
          if (!resp.isSuccess()) {
            ToastHelper.makeToast(R.style.mytoast_error, getActivity(), resp.getMessage()).show();
          }
        } catch (Exception ignored) {
          ToastHelper.makeToast(R.style.mytoast_error, getActivity(), message).show();
          analytics.trackError(message, "Actualizar Contraseña/Perfil");
        }
        break;
      default:
        ToastHelper.makeToast(R.style.mytoast_error, getActivity(), message).show();
        analytics.trackError(message, "Actualizar Contraseña/Perfil");
    }
  }

  // Método para autenticar al usuario con sus credenciales
  public final void authenticateUser() {
    // Sign-in uses the session user's email, so a current user must be set.
    SignInRequest signInRequest = new SignInRequest(BaseActivity.session.currentUser.getEmail(), this.password);
    ApiCallUtil.request(
        ((VtexStoreService) AppConfig.getInstance().apiService).signIn(BaseActivity.session.storeId, BaseActivity.session.token, "vtex", signInRequest),
        "mainAPI",
        "authenticateWithCredentials",
        this
    );
    // The action is tracked right after the request is queued, whatever its outcome.
    analytics.trackAction("3", "Actualizar Contraseña/Perfil",
        StringUtil.buildUrl(new StringBuilder(), (String) AppConfig.getInstance().baseUrl, "v1/acme/vtex/authentication/signin"),
        "Continuar");
  }
}
