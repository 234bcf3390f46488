/*
 * Drives the account screens under Robolectric against the store server that AppTest starts. Each
 * test builds a screen, fills its views, clicks them, and pumps the main looper with waitFor until
 * replies arrive. It then checks which screen was started next and what the store now holds. One
 * server serves the whole class, so changes a test makes stay for the tests after it: failed
 * attempts, new passwords, new accounts. The shared SessionManager likewise keeps its user between
 * tests unless a test clears it or sets it.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Login.RecoverPassword;
import com.cyvabex.app.Login.RecoverPasswordStepThree;
import com.cyvabex.app.Login.RecoverPasswordStepTwo;
import com.cyvabex.app.Login.UpdateProfileLoginActivity;
import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.app.SignUp.AccessCodeActivity;
import com.cyvabex.app.SignUp.SignUpActivity;
import com.cyvabex.app.SignUp.SignUpMailActivity;
import com.cyvabex.ck.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;


import unnamed.GraphCallback;
import unnamed.SessionManager;
import unnamed.UserSession;

/** The account screens' jobs: the pre-home's buttons, logging in, recovering the password, completing the profile, signing up. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    /**
     * Starts the content provider the manifest declares for the Facebook SDK, as Android does when
     * the app's process starts (Robolectric starts no manifest providers by itself).
     */
    @Before
    public void startManifestProviders() {
        // The provider is started only while the SDK is uninitialised, so it is not set up twice
        // in one process; later code reads FacebookSdk.getApplicationId and builds an AccessToken,
        // both of which need it initialised.
        if (!com.facebook.FacebookSdk.isInitialized()) {
            Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        }
    }

    /** The stand-in's account with the e-mail. */
    static JsonObject account(String email) {
        // Walks the "accounts" array of the store's data and compares e-mails with exact,
        // case-sensitive equals; the first match is returned.
        for (com.google.gson.JsonElement element : store().getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("email").getAsString().equals(email)) {
                return element.getAsJsonObject();
            }
        }
        // Callers chain .get on the result, so an unknown e-mail ends in a NullPointerException
        // rather than a failed assertion.
        return null;
    }

    /** The text of the last toast (the app's toasts show it in their own view). */
    static String toastText() {
        // The cast holds only because the app's toasts use a TextView as their view, and
        // getLatestToast is null until some toast has shown, so callers wait for a toast before
        // reading it.
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static String next(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, whereas the waits use
        // peekNextStartedActivity, so an intent that a wait has seen is still there for this call.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void landingButtonsOpenLogInSignUpGuestAndPrivacy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the user on the shared session before the screen is built, so a sign-in left by
        // an earlier test does not carry into this one.
        SessionManager.getInstance(context).user = null;
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // mediaData is filled from a reply; the banner URL checked below comes from it.
        waitFor(() -> landing.mediaData != null);
        landing.primaryButton.performClick();
        Intent login = shadowOf(landing).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The log-in screen is handed the first banner's URL as its "url" extra.
        assertEquals(landing.mediaData.getBanners().get(0).getUrl(), login.getStringExtra("url"));
        landing.secondaryButton.performClick();
        // Each click starts one screen, and next consumes it, so every assertion sees only the
        // intent of the click just before it.
        assertEquals("com.cyvabex.app.SignUp.SignUpMailActivity", next(landing));
        landing.invitedButton.performClick();
        assertEquals("com.cyvabex.app.Main.NavigationActivity", next(landing));
        landing.footerView.performClick();
        assertEquals("com.cyvabex.app.Landing.PrivacyPolicyActivity", next(landing));
    }

    @Test
    public void logInWithEmailOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(context).user = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText("ana.lopez@example.com");
        login.passwordInput.setText("Cyvabex2024");
        // The button is enabled directly rather than left for the screen to enable from its
        // inputs.
        login.loginButton.setEnabled(true);
        login.loginButton.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("com.cyvabex.app.Main.NavigationActivity", next(login));
        // The signed-in user is read back from storage under "userObject", the key the session is
        // saved under.
        UserSession saved = SessionManager.load(context, "userObject", UserSession.class);
        assertEquals("Ana", saved.getFirstName());
    }

    @Test
    public void logInWithWrongPasswordSaysSo() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText("rosa.olvido@example.com");
        login.passwordInput.setText("wrong-one");
        login.loginButton.setEnabled(true);
        login.loginButton.performClick();
        // Both conditions are needed: the server has counted the attempt, and the toast is up. The
        // count is 1 only if no earlier test in this class failed with this account.
        waitFor(() -> account("rosa.olvido@example.com").get("failedAttempts").getAsInt() == 1
                && ShadowToast.getLatestToast() != null);
        assertEquals("Datos incorrectos, intenta de nuevo", toastText());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** Opens the screen the last one started, with the intent it was started with. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built with the very intent that started it, so its extras (such as the
        // access-code type or the e-mail) reach it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Google's sign-in on the log-in screen, with the account of the e-mail chosen: the screen it opens. */
    private static String google(String email) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in result is delivered straight to onActivityResult with request code 200, the
        // account in the "googleSignInAccount" extra.
        login.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "g-1", null, email, "", "", "", null, Long.MAX_VALUE / 1000, "obf-1", new HashSet<>())));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    @Test
    public void socialLogInsSignInWithTheAccountsEmail() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(context).user = null;
        // Ana started a password recovery and left it at its code step.
        RecoverPassword recover = Robolectric.buildActivity(RecoverPassword.class).setup().get();
        recover.passwordInput.setText("ana.lopez@example.com");
        recover.recoverButton.performClick();
        waitFor(() -> shadowOf(recover).peekNextStartedActivity() != null);
        assertEquals(AccessCodeActivity.class.getName(), next(recover));
        // Google's sign-in screen answers request 200 with the chosen account: Ana's, whose profile is complete.
        assertEquals("com.cyvabex.app.Main.NavigationActivity", google("ana.lopez@example.com"));
        assertEquals("Ana", SessionManager.load(context, "userObject", UserSession.class).getFirstName());
        // Marta's password changed since she last signed in; Google signs her in all the same.
        assertEquals("com.cyvabex.app.Main.NavigationActivity", google("marta.cambio@example.com"));

        // Facebook's log-in screen grants Luis's token; the profile's e-mail comes from Graph's "me".
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The token carries the application id the SDK holds, which is why the provider above has
        // to have started.
        com.facebook.AccessToken token = new com.facebook.AccessToken("fb-token-luis", com.facebook.FacebookSdk.getApplicationId(),
                "10001", java.util.Collections.singleton("email"), java.util.Collections.emptySet(), java.util.Collections.emptySet(),
                null, null, null, null);
        // The token is made current before the callback runs.
        com.facebook.AccessToken.setCurrentAccessToken(token);
        new unnamed.FacebookLoginCallback(28, again).onSuccess(new com.facebook.login.LoginResult(token,
                java.util.Collections.singleton("email"), java.util.Collections.emptySet()));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // His profile has no phone yet: it is completed first.
        UpdateProfileLoginActivity profile = open(again, UpdateProfileLoginActivity.class);
        assertEquals("luis.perez@example.com", profile.email);

        // Facebook's Graph "me" answer without an e-mail is refused before any request.
        ShadowToast.reset();
        // A null error with an object that has only an id takes the missing-e-mail branch.
        new GraphCallback(1, again).onCompleted(new org.json.JSONObject("{\"id\":\"7\"}"), null);
        assertEquals("No fue posible obtener el correo de tu cuenta de Facebook", toastText());
    }

    @Test
    public void recoverPasswordWithTheMailedCodeSetsTheNewOne() throws Exception {
        RecoverPassword recover = Robolectric.buildActivity(RecoverPassword.class).setup().get();
        recover.passwordInput.setText("rosa.olvido@example.com");
        recover.recoverButton.performClick();
        waitFor(() -> shadowOf(recover).peekNextStartedActivity() != null);
        AccessCodeActivity code = open(recover, AccessCodeActivity.class);
        // A recovery opens the code screen with type 2; sign-up below opens it with type 1.
        assertEquals(Integer.valueOf(2), code.type);
        // The server stores the code under "accessKeys" by e-mail; this waits until it exists so
        // it can be read back.
        waitFor(() -> store().getAsJsonObject("accessKeys").has("rosa.olvido@example.com"));
        code.txtAccessCode.setText("12345");
        code.btnContinue.performClick();
        // Five characters are refused on the screen itself: the field shows the six-character
        // error.
        assertEquals("Ingresa el código de 6 caracteres que te enviamos", code.tilCode.getError().toString());
        // Enters the code the server generated, as if read from the mail.
        code.txtAccessCode.setText(store().getAsJsonObject("accessKeys").getAsJsonObject("rosa.olvido@example.com").get("code").getAsString());
        code.btnContinue.performClick();
        RecoverPasswordStepTwo two = open(code, RecoverPasswordStepTwo.class);
        // Step two is passed with a plain save.
        two.saveButton.performClick();
        RecoverPasswordStepThree three = open(two, RecoverPasswordStepThree.class);
        three.passwordInput.setText("NuevaClave2025");
        three.confirmInput.setText("NuevaClave2025");
        three.saveButton.performClick();
        waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(three));
        // The server's account now holds the new password, so later tests in this class see it
        // rather than the old one.
        assertEquals("NuevaClave2025", account("rosa.olvido@example.com").get("password").getAsString());
    }

    @Test
    public void incompleteProfileIsCompletedThenNewsletter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText("pablo.nuevo@example.com");
        login.passwordInput.setText("Cyvabex2024");
        login.loginButton.setEnabled(true);
        login.loginButton.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Copies the session the log-in saved into the shared session before the profile screen is
        // built.
        SessionManager.getInstance(context).user = SessionManager.load(context, "userObject", UserSession.class);
        UpdateProfileLoginActivity profile = open(login, UpdateProfileLoginActivity.class);
        assertEquals("pablo.nuevo@example.com", profile.email);
        // The state list comes from a reply; picking a state before it is filled would find no
        // index.
        waitFor(() -> !profile.states.isEmpty());
        profile.binding.txtPhone.setText("5511122233");
        profile.binding.txtDate.setText("01-02-1985");
        profile.binding.txtPostal.setText("06600");
        profile.binding.cbPrivacy.setChecked(true);
        profile.binding.cbTerms.setChecked(true);
        // The first save, with no state chosen, checks the guard.
        profile.binding.btnUpdate.performClick();
        // Without a state nothing is sent: the state field takes the focus (which opens its list).
        assertTrue(profile.binding.txtState.hasFocus());
        assertEquals(null, profile.selectedState);
        assertEquals(null, account("pablo.nuevo@example.com").getAsJsonObject("user").get("phone"));
        // The person picks Jalisco in the state drop-down (its list shows the screen's adapter).
        android.widget.ListView list = new android.widget.ListView(profile);
        list.setAdapter(profile.binding.txtState.getAdapter());
        int jal = profile.stateNames.indexOf("Jalisco");
        // onItemClick is called directly, with a ListView backed by the field's own adapter. The
        // index from stateNames is passed as both position and id.
        profile.binding.txtState.getOnItemClickListener().onItemClick(list, null, jal, jal);
        profile.binding.btnUpdate.performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals("com.cyvabex.app.Main.ui.home.NewsletterActivity", next(profile));
        JsonObject user = account("pablo.nuevo@example.com").getAsJsonObject("user");
        // The ten digits typed are stored with the country prefix: "5511122233" becomes
        // "+525511122233".
        assertEquals("+525511122233", user.get("phone").getAsString());
        assertEquals("JAL", user.get("stateCode").getAsString());
    }

    @Test
    public void signUpWithTheMailedCodeMakesTheAccount() throws Exception {
        SignUpMailActivity mail = Robolectric.buildActivity(SignUpMailActivity.class).setup().get();
        // A failed Facebook profile request brings no profile: sign-up stays on this screen.
        new unnamed.MultiTypeHandler(13, mail).onCompleted(null, null);
        assertNull(shadowOf(mail).peekNextStartedActivity());
        mail.emailInput.setText("ana.lopez@example.com");
        mail.loginButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // An e-mail that already has an account is refused with this toast, and no screen is
        // started.
        assertEquals("Este correo ya se encuentra registrado.", toastText());
        mail.emailInput.setText("nueva@example.com");
        mail.loginButton.performClick();
        waitFor(() -> shadowOf(mail).peekNextStartedActivity() != null);
        AccessCodeActivity code = open(mail, AccessCodeActivity.class);
        assertEquals(Integer.valueOf(1), code.type);
        waitFor(() -> store().getAsJsonObject("accessKeys").has("nueva@example.com"));
        String mailed = store().getAsJsonObject("accessKeys").getAsJsonObject("nueva@example.com").get("code").getAsString();
        // A wrong code: the screen shows the store's answer as it comes.
        code.txtAccessCode.setText(mailed.equals("000000") ? "111111" : "000000");
        code.btnContinue.performClick();
        // The wait matches the text too, because the "already registered" toast from above is
        // still the latest until the new one shows.
        waitFor(() -> ShadowToast.getLatestToast() != null && toastText().equals("El código no es válido"));
        code.txtAccessCode.setText(mailed);
        code.btnContinue.performClick();
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        SignUpActivity signUp = open(code, SignUpActivity.class);
        signUp.txtName.setText("Nora");
        signUp.txtSurname.setText("Vega");
        signUp.txtSurname2.setText("Ruiz");
        signUp.privacy.setChecked(true);
        signUp.terms.setChecked(true);
        signUp.btnContinue.performClick();
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        assertEquals("com.cyvabex.app.Main.ui.home.NewsletterActivity", next(signUp));
        // The new account's user record on the server holds the first name entered on the form.
        assertEquals("Nora", account("nueva@example.com").getAsJsonObject("user").get("firstName").getAsString());
    }

    @Test
    public void termsScreenShowsTheStoresTerms() throws Exception {
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        // The terms screen holds an HtmlTextFragment in htmlTextFragmentContainer, and its WebView
        // is what gets loaded.
        HtmlTextFragment page = (HtmlTextFragment) terms.getSupportFragmentManager().findFragmentById(R.id.htmlTextFragmentContainer);
        WebView web = page.webView;
        // The page arrives by loadDataWithBaseURL after a reply, so the wait is on the WebView's
        // last such load.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Términos y condiciones"));
    }
}
