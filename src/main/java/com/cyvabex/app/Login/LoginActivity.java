/*
 * Runs the login screen: email and password, Google sign-in and Facebook login over a background
 * image or video passed in as intent extras. initViews builds the Google sign-in client, binds the
 * views, wires the listeners and starts with the login button disabled. authenticate sends
 * userEmail and the password text as a request tagged "authenticateWithCredentials". failure,
 * error and success then branch on that tag. A successful login saves the session and opens
 * NavigationActivity when the user has a name, last name and phone. Otherwise it opens
 * UpdateProfileLoginActivity with the background and credentials as extras. The progress bar is
 * shown before requests and hidden in the callbacks.
 */
package com.cyvabex.app.Login;

import android.accounts.Account;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import com.facebook.AccessToken;
import com.facebook.AccessToken;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import com.google.android.gms.common.api.ApiException;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.AuthResult;
import com.facebook.CallbackManager;
import unnamed.EcommerceTracker;
import unnamed.ErrorResult;
import unnamed.FacebookLoginCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import unnamed.GraphCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphRequest;
import unnamed.LoginClickListener;
import unnamed.LoginRequest;
import com.google.android.gms.common.internal.Preconditions;
import unnamed.ProgressDrawable;
import unnamed.QuantityFocusListener;
import unnamed.AuthenticationResponse;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.SessionManager;
import unnamed.SessionValue;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import unnamed.TextWatcherAdapter;
import unnamed.ThreadHelper;
import unnamed.ThreadTask;
import unnamed.ToastHelper;
import unnamed.UserSession;
import unnamed.VideoPreparedListener;
import unnamed.VtexStoreService;

public class LoginActivity extends BaseActivity implements ApiCallback {
	public static final int DEFAULT_CODE = 0;
	/**
	 * inputLayouts and inputs are filled in the same order, email at index 0 and password at index
	 * 1, and every entry in inputs gets the shared text watcher.
	 */
	public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
	public final ArrayList<TextInputEditText> inputs = new ArrayList<>();
	public TextInputLayout emailLayout;
	public TextInputLayout passwordLayout;
	public TextInputEditText emailInput;
	public TextInputEditText passwordInput;
	/**
	 * userEmail is assigned here only in onActivityResult. authenticate, the analytics calls and
	 * the toasts all read it, so it must hold a value before a login request.
	 */
	public String userEmail;
	public TextView forgotPasswordText;
	public ImageView  backArrow;
	public Button loginButton;
	public ImageView facebookButton;
	public ImageView googleButton;
	public ImageView backgroundImage;
	/**
	 * Empty defaults keep fileType and url non-null when the intent carries no extras.
	 */
	public String fileType = "";
	public String url = "";
	public ProgressBar progressBar2;
	public VideoView videoView;
	public GoogleSignInClient googleSignInClient;
	/**
	 * onActivityResult compares requestCode against this boxed 200; the comparison unboxes it to
	 * an int.
	 */
	public final Integer googleSignInRequestCode = 200;
	public LoginButton facebookLoginButton;
	public CallbackManager callbackManager;
	public EcommerceTracker analytics5;
	public final String screenName = "login";

	@Override
	public final int getLayoutResId() {
		return R.layout.activity_login;
	}

	@Override
	public final void initViews() {
		analytics5 = new EcommerceTracker(this);
		// build the Google sign-in options from the defaults
		GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
		new HashSet<>();
		new HashMap<>();
		Preconditions.checkNotNull(defaultOptions);
		HashSet<Scope> scopes = new HashSet<>(defaultOptions.getScopes());
		boolean serverAuthCodeRequested = defaultOptions.isServerAuthCodeRequested();
		boolean forceCodeForRefreshToken = defaultOptions.isForceCodeForRefreshToken();
		boolean idTokenRequested = defaultOptions.isIdTokenRequested();
		String serverClientId = defaultOptions.getServerClientId();
		Account account = defaultOptions.getAccount();
		String logSessionId = defaultOptions.getLogSessionId();
		scopes.add(GoogleSignInOptions.zab);
		if (scopes.contains(GoogleSignInOptions.zae)) {
			Scope scope = GoogleSignInOptions.zad;
			if (scopes.contains(scope)) {
				scopes.remove(scope);
			}
		}
		// F0 was added just above, so scopes is never empty here. The test therefore reduces to
		// idTokenRequested alone.
		if (idTokenRequested && (account == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.zac);
		}
		// The options' constructor is not public: its builder makes them, with the same e-mail scope.
		GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(defaultOptions).requestEmail().build();
		// The client built from these options is kept in googleSignInClient for later use.
		googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
		googleButton  = findViewById(R.id.button_login_google);
		emailLayout = findViewById(R.id.tilSearchStore);
		emailInput = findViewById(R.id.textinput_1_edittext);
		// The email field's focus changes go to a QuantityFocusListener selected by index 5.
		emailInput.setOnFocusChangeListener(new QuantityFocusListener(5, this));
		passwordLayout = findViewById(R.id.textinput_2);
		passwordInput  = findViewById(R.id.textinput_2_edittext);
		inputs.add(emailInput);
		inputs.add(passwordInput);
		inputLayouts.add(emailLayout);
		inputLayouts.add(passwordLayout);

		progressBar2 = findViewById(R.id.progress);
		ProgressDrawable progressDrawable = new ProgressDrawable(2);
		progressBar2.setIndeterminateDrawable(progressDrawable);
		backgroundImage = findViewById(R.id.image);
		videoView = findViewById(R.id.video);
		videoView.setOnPreparedListener(new VideoPreparedListener(1));
		Intent intent = getIntent();
		// Extras are read only if the intent has any. If extras exist but lack a key,
		// getStringExtra returns null, and onResume's catch handles that.
		if(intent.getExtras() != null){
			fileType = intent.getStringExtra("fileType");
			url = intent.getStringExtra("url");
		}
		// A missing version view makes setText throw. The empty catch swallows it, so the rest of
		// initViews still runs.
		try {
			TextView appText = findViewById(R.id.version);
			appText.setText("ck".toUpperCase() + "-" + "release".toUpperCase() + " 1.4.68");
		} catch (Exception e) {
		}
		backArrow = findViewById(R.id.arrow);
		forgotPasswordText = findViewById(R.id.text_forgot_password);
		loginButton = findViewById(R.id.button_login);
		facebookButton = findViewById(R.id.button_login_fb);
		facebookLoginButton = findViewById(R.id.fb_login_button);
		callbackManager = CallbackManager.Factory.create();
		// Permissions and auth type are set on the Facebook button before its callback is
		// registered.
		facebookLoginButton.setPermissions("email", "public_profile", "user_friends");
		facebookLoginButton.setAuthType("reauthenticate");

		//init listeners
		loginButton.setOnClickListener(new LoginClickListener(this, 0));
		backArrow.setOnClickListener(new LoginClickListener(this, 1));
		facebookButton.setOnClickListener(new LoginClickListener(this, 2));
		forgotPasswordText.setOnClickListener(new LoginClickListener(this, 3));
		googleButton.setOnClickListener(new LoginClickListener(this, 4));
		// The callback is registered through callbackManager, and onActivityResult forwards every
		// result to that same manager.
		facebookLoginButton.registerCallback(callbackManager, new FacebookLoginCallback(28, this));
		// One watcher instance serves both fields, so a change in either field reaches the same
		// TextWatcherAdapter.
		TextWatcherAdapter textWatcher = new TextWatcherAdapter(3, this);
		for (TextInputEditText editText : inputs) {
			editText.addTextChangedListener(textWatcher);
		}
		// The button starts disabled and stays so until something calls
		// setLoginButtonEnabled(true).
		setLoginButtonEnabled(false);
	}

	@Override
	public final void onResume() {
		super.onResume();
		//screen view tracker
		UserSession userSession = SessionManager.getInstance(this).user;
		if (userSession != null) {
			analytics5.trackScreenView(screenName, "logged");
		} else {
			analytics5.trackScreenView(screenName, "not logged");
		}

		// Hiding the progress bar on every resume clears a spinner left over from an earlier
		// attempt.
		appState.hideProgress(this, progressBar2);
		try {
			// With fileType "video" the URL plays in the VideoView. With the empty default or any
			// other string, the image branch loads url. If fileType is null, equals throws and the
			// catch below loads the image instead.
			if (fileType.equals("video")) {
				videoView.setVisibility(View.VISIBLE);
				backgroundImage.setVisibility(View.GONE);
				videoView.setVideoPath(url);
				videoView.start();
			} else {
				backgroundImage.setVisibility(View.VISIBLE);
				videoView.setVisibility(View.GONE);
				com.bumptech.glide.Glide.with(this)
						.load(url)
						.centerCrop()
						.transition(DrawableTransitionOptions.withCrossFade())
						.into(backgroundImage);
			}
		} catch (Exception e) {
			// This fallback repeats the image branch exactly, so every exception in the try ends
			// with the background image visible.
			backgroundImage.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.GONE);
			com.bumptech.glide.Glide.with(this)
					.load(url)
					.centerCrop()
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(backgroundImage);
		}
	}

	/**
	 * Toggles the button state together with both hint colors. Enabled uses the dark button
	 * drawable and black hints; disabled uses a plain grey background and dark grey hints.
	 */
	public final void setLoginButtonEnabled(boolean enabled) {
		if (enabled) {
			loginButton.setEnabled(true);
			loginButton.setBackgroundResource(R.drawable.button_primary_dark_color);
			emailLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.black)));
			passwordLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.black)));
		} else {
			loginButton.setEnabled(false);
			loginButton.setBackgroundColor(getResources().getColor(R.color.grey_button));
			emailLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.dark_grey)));
			passwordLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.dark_grey)));
		}
	}

	/**
	 * Reads userEmail and the password field's current text at call time, then sends the request
	 * tagged "authenticateWithCredentials" for the ApiCallback methods to route.
	 */
	public final void authenticate() {
		ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).signIn(
				analytics.apiKey,
				analytics.token,
				"vtex",
				new LoginRequest(userEmail, passwordInput.getText().toString())
		), "mainAPI", "authenticateWithCredentials", this);
	}

	/**
	 * Asks for the id, name, link, email and picture fields for the current access token. The
	 * response is delivered asynchronously to a GraphCallback built with index 1 and this
	 * activity.
	 */
	public final void requestFacebookProfile() {
		Date defaultExpiration = new Date(Long.MAX_VALUE);
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		GraphCallback callback = new GraphCallback(1, this);
		String tag = GraphRequest.TAG;
		GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
		Bundle bundle = new Bundle();
		bundle.putString("fields", "id,name,link,email,picture");
		request.setParameters(bundle);
		request.executeAsync();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Only results carrying the Google request code are read as sign-in results.
		if (requestCode == this.googleSignInRequestCode) {
			Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(intent);
			try {
				// getResult throws ApiException when sign-in failed. The catch only reads the
				// status code, so no progress bar is shown and no login request is sent.
				GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) signInAccountTask.getResult(ApiException.class);
				// For a non-null account, userEmail is set from it, the progress bar is shown and
				// authenticate is called.
				if (googleSignInAccount != null) {
					userEmail = googleSignInAccount.getEmail();
					appState.showProgress(this, progressBar2);
					authenticate();
				}
			} catch (ApiException exception) {
				int statusCode = exception.getStatusCode();
				ToastHelper.make(R.style.mytoast_error, this, "No se pudo iniciar sesión con Google (" + statusCode + ").").show();
			}
		}
		// facebook
		callbackManager.onActivityResult(requestCode, resultCode, intent);

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public final void failure(String api, String method, String error) {
		// hide progress bar
		appState.hideProgress(this, progressBar2);
		// For "registerUserFirebase" nothing is shown. A credentials login gets a fixed retry
		// message, and any other method shows the raw error text.
		switch (method) {
			case "registerUserFirebase":
				break;
			case "authenticateWithCredentials":
				ToastHelper.make(R.style.mytoast_error, this, "No fue posible iniciar sesión, por favor intente de nuevo").show();
				break;
			default:
				ToastHelper.make(R.style.mytoast_error, this, error).show();
				break;
		}
	}

	@Override
	public final void error(String api, String method, Object obj,  String error) {
		// hide progress bar
		appState.hideProgress(this, progressBar2);
		switch (method) {
			case "registerUserFirebase":
				break;
			case "authenticateWithCredentials":
				try {
					// These lines try to read the response's HTTP code for analytics. If the cast
					// or any field access throws, the catch decides the message from the error
					// text instead.
					Response<ErrorResult> errorResponse = (Response<ErrorResult>) obj;
					ErrorResult errorResult = errorResponse.body();
					analytics5.trackUnsuccessfulLogin(userEmail, String.valueOf(errorResponse.code()));
					analytics5.trackError(error, "Iniciar Sesión");
					if(error != null && error.contains("Usuario bloqueado, intentar nuevamente")){
						ToastHelper.make(R.style.mytoast_error, this, "Ha excedido el límite de intentos, su usuario ha sido bloqueado " +
								"temporalmente. Intente de nuevo más tarde.").show();
					}else{
						ToastHelper.make(R.style.mytoast_error, this, "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.").show();
					}
				} catch (Exception e) {
					// Only error text containing the blocked-user phrase gets the lockout message;
					// all other text falls back to the wrong-credentials message.
					if(error.contains("Usuario bloqueado, intentar nuevamente")){
						ToastHelper.make(R.style.mytoast_error, this, "Ha excedido el límite de intentos, su usuario ha sido bloqueado " +
								"temporalmente. Intente de nuevo más tarde.").show();
					}else{
						ToastHelper.make(R.style.mytoast_error, this, "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.").show();
					}
				}
				break;
			default:
				ToastHelper.make(R.style.mytoast_error, this, error).show();
				// Unlike the credentials branch, the other methods here show the raw error text as
				// well as tracking it.
				analytics5.trackError(error, "Iniciar Sesión");
				break;
		}
	}

	@Override
	public final void success(String api, String method, Object obj) {
		Response<?> apiResponse = (Response<?>) obj;
		// Results are routed by the method tag. A "getAuthenticationToken" success triggers
		// authenticate, and the credentials login is handled below.
		switch (method) {
			case "getAuthenticationToken":
				AuthenticationResponse res = (AuthenticationResponse) apiResponse.body();
				authenticate();
				break;
			case "authenticateWithCredentials":
				AuthResult authenticationData = (AuthResult) apiResponse.body();
				// An unsuccessful result hides the progress bar and picks the message by status:
				// "WrongCredentials", "BlockedUser", or a generic one for anything else.
				if(!authenticationData.isSuccess()) {
					appState.hideProgress(this, progressBar2);
					if(authenticationData.getMessage().equals("WrongCredentials")) {
						ToastHelper.make(R.style.mytoast_error, this, "Datos incorrectos, intenta de nuevo").show();
					}else if (authenticationData.getMessage().equals("BlockedUser")){
						ToastHelper.make(R.style.mytoast_error, this, "Ha excedido el límite de intentos, su usuario ha sido bloqueado " +
								"temporalmente. Intente de nuevo más tarde.").show();
					}else {
						ToastHelper.make(R.style.mytoast_error, this, "No fue posible iniciar sesión, por favor intente de nuevo").show();
					}
				}else{
					// The auth data is saved, refreshed and cached before the user is checked, so
					// it is stored even when the user is missing.
					SessionManager.save(this, authenticationData, "authenticationInfo");
					SessionManager.restore(this);
					analytics.authResult = authenticationData;
					// With a null user only a toast is shown, and the activity stays on this
					// screen.
					if(authenticationData.getData().getUser() == null){
						appState.hideProgress(this, progressBar2);
						ToastHelper.make(R.style.mytoast_error, this, "La información del correo " + userEmail +
								" se encuentra incompleta, favor de hacer un registro nuevamente.").show();
					}else{
						appState.hideProgress(this, progressBar2);
						SessionManager.save(this, authenticationData.getData().getUser(), "userObject");
						analytics.user = authenticationData.getData().getUser();

						analytics5.trackRegister(true,userEmail,true);
						analytics5.trackRegister(false,userEmail,true);
						// The profile counts as complete only when name, last name and phone are
						// all non-null. Any null sends the user to UpdateProfileLoginActivity
						// instead.
						if(authenticationData.getData().getUser().getFirstName() != null
								&& authenticationData.getData().getUser().getLastName() != null
								&& authenticationData.getData().getUser().getPhone() != null){
							SessionManager.save(this, authenticationData.getData().getUser(), "userObject");
							analytics.user = authenticationData.getData().getUser();
							try{
								// The user id is stored in SessionValue.userId. Two ThreadTasks
								// that differ only in their last argument, 0 and 1, run when it is
								// non-empty. A null id makes isEmpty throw, and the catch absorbs
								// it.
								SessionValue.userId = analytics.user.getUserId();
								if(!SessionValue.userId.isEmpty()){
									ThreadHelper.run(
											new ThreadTask(Integer.parseInt("7437"), SessionValue.userId, 0),
											new ThreadTask(Integer.parseInt("7437"), SessionValue.userId, 1)
									);
								}
							} catch (Exception e) {
								e.toString();
							}
							// Navigation sits after the try/catch, so a failure there never blocks
							// opening NavigationActivity.
							appState.openActivity(this, NavigationActivity.class);
						}else{
							Bundle args = new Bundle();
							try {
								// url, fileType, email and the typed password are passed as
								// extras. The empty catch means the screen still opens if reading
								// the password text throws.
								args.putString("url", url);
								args.putString("fileType", fileType);
								args.putString("email", userEmail);
								args.putString("password", passwordInput.getText().toString());
							}catch (Exception ignored){}
							appState.openActivity(this, UpdateProfileLoginActivity.class, args);
						}
					}
				}
				break;
		}
	}

}
