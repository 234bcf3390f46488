/*
 * Collects a signed-in user's profile data (name, last name, mail, phone, birth date, postal code,
 * state and two consent boxes), sends it to the store API and, once the update is confirmed,
 * reloads the account and moves on to NewsletterActivity. onCreate binds the layout, prefills
 * fields from SessionManager's user and the intent's email, and requests the state catalogue.
 * Every network reply arrives through the ApiCallback methods, which tell calls apart by the
 * method tag given to ApiCallUtil.enqueue: getCatalogoEstados fills the state dropdown, updateUser
 * triggers getUserByMail, and getUserByMail either stores the user and navigates or runs
 * validateAndSubmit again. The spinner is shown before each request and hidden in every callback.
 */
package com.cyvabex.app.Login;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.NewsletterActivity;
import com.cyvabex.app.Tools.InstantAutoComplete;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.CatalogoEstadosResponse;
import unnamed.ClickDispatcher2;
import unnamed.EcommerceTracker;
import unnamed.EditTextUtils;
import unnamed.ErrorUtils;
import unnamed.FieldFocusListener;
import unnamed.GenderFocusListener;
import unnamed.GenderItemClickListener;
import unnamed.ButtonClickListener;
import unnamed.InputFilterUtils;
import unnamed.JsonRequestBody;
import unnamed.InputValidator;
import unnamed.ProgressDrawable;
import unnamed.SessionManager;
import unnamed.StateItemClickListener;
import unnamed.UpdateProfileLoginBinding;
import unnamed.UpdateUserRequest;
import unnamed.UserSession;
import unnamed.VtexStoreService;

/**
 * Passes itself as the callback for every request it enqueues, so success, failure and error
 * receive the replies to all three calls this screen makes.
 */
public class UpdateProfileLoginActivity extends AppCompatActivity  implements ApiCallback {


    /**
     * Shows the error dialog in error(); it is created in onCreate only after the content view is
     * set.
     */
    public EcommerceTracker dialogHelper;
    public SpinKitView progressView;
    /**
     * Address the profile is saved and looked up under. It stays empty when the intent has no
     * extras and becomes null when extras exist without an "email" key. The update request and the
     * account lookup send this value, not the text in txtMail.
     */
    public String email = "";
    public UpdateProfileLoginBinding binding;
    public SessionManager session;
    /**
     * validateAndSubmit refuses to submit while this is null and sends its id as the state.
     * Nothing in this class assigns it, so it is set from outside through this public field.
     */
    public CatalogoEstadosResponse.ViewState selectedState;

    /**
     * Full state objects in the order the server returned them; every getCatalogoEstados reply
     * appends to this list.
     */
    public final ArrayList<CatalogoEstadosResponse.ViewState> states = new ArrayList<>();
    public static final int DEFAULT_STATE = 0;

    /**
     * Holds every text input layout, tilState included, so validateAndSubmit can clear all errors
     * in one loop; the order does not matter.
     */
    public final ArrayList<TextInputLayout> layouts = new ArrayList<>();
    public final ArrayList<TextInputEditText> inputs = new ArrayList<>();
    public String password;

    /**
     * Sorted names backing the txtState dropdown. Only this list is sorted, so a dropdown position
     * does not index states.
     */
    public ArrayList<String> stateNames = new ArrayList<>();


    /**
     * The order of steps matters: views are bound and the content set before any binding field is
     * used, the static navigator is created before the prefill and the first request use it, and
     * the state request is sent last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_update_profile_login, null, false);
        int missingId;
        // Bind every view of the layout; stop at the first one that is missing
        bind:
        {
            // missingId is set before each lookup, so after a break it names the view that was not
            // found; for example, if txtPhone is absent the block exits with missingId equal to
            // R.id.txtPhone.
            missingId = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, R.id.arrow);
            if (arrow == null) break bind;
            missingId = R.id.btnUpdate;
            Button btnUpdate = (Button) ViewBindings.findChildViewById(root, R.id.btnUpdate);
            if (btnUpdate == null) break bind;
            missingId = R.id.cb_privacy;
            CheckBox cbPrivacy = (CheckBox) ViewBindings.findChildViewById(root, R.id.cb_privacy);
            if (cbPrivacy == null) break bind;
            missingId = R.id.cb_Terms;
            CheckBox cbTerms = (CheckBox) ViewBindings.findChildViewById(root, R.id.cb_Terms);
            if (cbTerms == null) break bind;
            missingId = R.id.edit_gender;
            InstantAutoComplete editGender = (InstantAutoComplete) ViewBindings.findChildViewById(root, R.id.edit_gender);
            if (editGender == null) break bind;
            missingId = R.id.header;
            // header, both consent rows, textView29 and title are only checked for presence and
            // are not passed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.header) == null) break bind;
            missingId = R.id.llCb_privacy;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llCb_privacy) == null) break bind;
            missingId = R.id.llCb_terms;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llCb_terms) == null) break bind;
            missingId = R.id.material_gender;
            TextInputLayout materialGender = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.material_gender);
            if (materialGender == null) break bind;
            missingId = R.id.progress;
            SpinKitView progress = (SpinKitView) ViewBindings.findChildViewById(root, R.id.progress);
            if (progress == null) break bind;
            missingId = R.id.textErrorPrivacy;
            TextView textErrorPrivacy = (TextView) ViewBindings.findChildViewById(root, R.id.textErrorPrivacy);
            if (textErrorPrivacy == null) break bind;
            missingId = R.id.textErrorTerms;
            TextView textErrorTerms = (TextView) ViewBindings.findChildViewById(root, R.id.textErrorTerms);
            if (textErrorTerms == null) break bind;
            missingId = R.id.textView29;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.textView29) == null) break bind;
            missingId = R.id.textinput_2_edittext;
            TextInputEditText txtMail = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.textinput_2_edittext);
            if (txtMail == null) break bind;
            missingId = R.id.tilDate;
            TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilDate);
            if (tilDate == null) break bind;
            missingId = R.id.tilLastName;
            TextInputLayout tilLastName = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilLastName);
            if (tilLastName == null) break bind;
            missingId = R.id.tilMail;
            TextInputLayout tilMail = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilMail);
            if (tilMail == null) break bind;
            missingId = R.id.tilNombre;
            TextInputLayout tilNombre = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilNombre);
            if (tilNombre == null) break bind;
            missingId = R.id.tilPhone;
            TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilPhone);
            if (tilPhone == null) break bind;
            missingId = R.id.tilPostal;
            TextInputLayout tilPostal = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilPostal);
            if (tilPostal == null) break bind;
            missingId = R.id.tilState;
            TextInputLayout tilState = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilState);
            if (tilState == null) break bind;
            missingId = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.title) == null) break bind;
            missingId = R.id.txtDate;
            TextInputEditText txtDate = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.txtDate);
            if (txtDate == null) break bind;
            missingId = R.id.txtLastName;
            TextInputEditText txtLastName = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.txtLastName);
            if (txtLastName == null) break bind;
            missingId = R.id.txtNombre;
            TextInputEditText txtNombre = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.txtNombre);
            if (txtNombre == null) break bind;
            missingId = R.id.txtPhone;
            TextInputEditText txtPhone = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.txtPhone);
            if (txtPhone == null) break bind;
            missingId = R.id.txtPostal;
            TextInputEditText txtPostal = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.txtPostal);
            if (txtPostal == null) break bind;
            missingId = R.id.txtPrivacy;
            TextView txtPrivacy = (TextView) ViewBindings.findChildViewById(root, R.id.txtPrivacy);
            if (txtPrivacy == null) break bind;
            missingId = R.id.txtState;
            InstantAutoComplete txtState = (InstantAutoComplete) ViewBindings.findChildViewById(root, R.id.txtState);
            if (txtState == null) break bind;
            missingId = R.id.txtTerms;
            TextView txtTerms = (TextView) ViewBindings.findChildViewById(root, R.id.txtTerms);
            if (txtTerms == null) break bind;
            binding = new UpdateProfileLoginBinding((ConstraintLayout) root,
                    arrow, btnUpdate, cbPrivacy, cbTerms, editGender,
                    materialGender, progress, textErrorPrivacy, textErrorTerms, txtMail,
                    tilDate, tilLastName, tilMail, tilNombre,
                    tilPhone, tilPostal, tilState, txtDate, txtLastName,
                    txtNombre, txtPhone, txtPostal, txtPrivacy, txtState,
                    txtTerms);
        }
        // binding is assigned only at the end of the block, so null here means some lookup broke
        // out; fail is reported and onCreate stops before setting any content.
        if (binding == null) {
            ErrorUtils.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return;
        }
        setContentView(root);
        session = SessionManager.getInstance();
        // Static field shared with other activities; each creation of this screen replaces it.
        BaseActivity.appState = new InputValidator();
        Intent intent = getIntent();
        // An exception while reading extras closes the screen through onBackPressed, but the rest
        // of onCreate still runs.
        try {
            if (intent.getExtras() != null) {
                email = intent.getStringExtra("email");
                intent.getStringExtra("password");
            }
        } catch (Exception ee) {
            onBackPressed();
        }

        Window window = getWindow();
        View decorView = window.getDecorView();

        // Masking keeps only the night bits. Dark mode clears the light-bar flags so icons draw
        // light on black bars; light mode sets both flags so icons draw dark on white.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkTheme = (nightModeFlags == Configuration.UI_MODE_NIGHT_YES);
        if (isDarkTheme) {
            window.setStatusBarColor(getColor(R.color.black));
            window.setNavigationBarColor(getColor(R.color.black));
            decorView.setSystemUiVisibility(0);
        } else {
            window.setStatusBarColor(getColor(R.color.white));
            window.setNavigationBarColor(getColor(R.color.white));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        dialogHelper = new EcommerceTracker(this);

        progressView = binding.progress;
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progressView.setIndeterminateDrawable((Drawable) progressDrawable);


        // TYPE_NUMBER_VARIATION_NORMAL is also 0, so both calls leave the field with no text input
        // type and no typing.
        binding.editGender.setInputType(0);
        binding.editGender.setInputType(InputType.TYPE_NUMBER_VARIATION_NORMAL);


        // genderOptions is an instance field initialized at construction, so it is already
        // non-null here even though it is declared below onCreate. The gender views are hidden
        // right after setup, and gender is not part of the update request.
        genderOptions.add("Masculino");
        genderOptions.add("Femenino");
        ArrayAdapter adapterGender = new ArrayAdapter<>(this, R.layout.catalogue_item, genderOptions);
        binding.editGender.setAdapter(adapterGender);

        binding.editGender.setOnFocusChangeListener(new GenderFocusListener(4, UpdateProfileLoginActivity.this));

        binding.editGender.setOnItemClickListener(new GenderItemClickListener(4, UpdateProfileLoginActivity.this));
        binding.editGender.setVisibility(View.GONE);
        binding.materialGender.setVisibility(View.GONE);

        binding.txtTerms.setOnClickListener(new ButtonClickListener(UpdateProfileLoginActivity.this, 0));
        binding.txtPrivacy.setOnClickListener(new ButtonClickListener(UpdateProfileLoginActivity.this, 1));

        // Phone allows 10 characters, the length left after the "+52" prefix is stripped below;
        // postal allows 5, the exact length validateAndSubmit requires.
        binding.txtNombre.setFilters(InputFilterUtils.maxLength(50));
        binding.txtMail.setFilters(InputFilterUtils.maxLength(100));
        binding.txtDate.setFilters(InputFilterUtils.maxLength(50));
        binding.txtLastName.setFilters(InputFilterUtils.maxLength(50));
        binding.txtPhone.setFilters(InputFilterUtils.maxLength(10));
        binding.txtPostal.setFilters(InputFilterUtils.maxLength(5));


        inputs.add(binding.txtNombre);
        inputs.add(binding.txtMail);
        inputs.add(binding.txtDate);
        inputs.add(binding.txtLastName);
        inputs.add(binding.txtPhone);
        inputs.add(binding.txtPostal);
        layouts.add(binding.tilNombre);
        layouts.add(binding.tilLastName);
        layouts.add(binding.tilPhone);
        layouts.add(binding.tilMail);
        layouts.add(binding.tilDate);
        layouts.add(binding.tilPostal);
        layouts.add(binding.tilState);

        // With input type 0 the date cannot be typed, so its text is set by code.
        binding.txtDate.setInputType(0);
        binding.btnUpdate.setOnClickListener(new ClickDispatcher2(27, this));
        binding.arrow.setOnClickListener(new ButtonClickListener(this, 2));

        // Any exception, such as session.user being null or its email being null, ends the prefill
        // at that step and leaves the later fields empty; the screen stays usable.
        try {
            binding.txtNombre.setText(session.user.getFirstName());
            // The stored email wins; the intent's email is used only when the stored one is empty.
            if (session.user.getEmail().length() > 0) {
                binding.txtMail.setText(session.user.getEmail());
            } else {
                binding.txtMail.setText(email);
            }
            binding.txtLastName.setText(session.user.getLastName());
            if (session.user.getBirthDate() != null) {
                // Converts the stored date pattern to a day-first one, so a value like "1990-05-17
                // 08:00:00:000" shows as "17-05-1990".
                binding.txtDate.setText(BaseActivity.appState.formatDate(session.user.getBirthDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy"));
            }
            if (session.user.getPhone() != null) {
                // Strips the country prefix, so "+525512345678" becomes "5512345678", which fits
                // the 10-character filter.
                binding.txtPhone.setText(session.user.getPhone().replace("+52", ""));
            }
        } catch (Exception ex) {
        }

        binding.txtState.setOnFocusChangeListener(new FieldFocusListener(this, 0));
        binding.txtState.setInputType(0);
        binding.txtState.setOnItemClickListener(new StateItemClickListener(this));

        binding.txtDate.setOnFocusChangeListener(new FieldFocusListener(this, 1));

        // Sends getStates with the session credentials; the reply comes back to success under the
        // tag getCatalogoEstados.
        if (BaseActivity.appState != null && progressView != null) {
            BaseActivity.appState.showProgress(this, progressView);
            VtexStoreService api = (VtexStoreService) AppConfig.getInstance().service;
            ApiCallUtil.enqueue(api.getStates(session.apiKey, session.token, "cyvabex"), "mainAPI", "getCatalogoEstados", this);
        }
    }


    /**
     * Options for the hidden gender dropdown, filled once in onCreate.
     */
    public final ArrayList<String> genderOptions = new ArrayList<>();

    private boolean resubmitted;


    /**
     * Hides the spinner first, so a branch that starts another request must show it again. The
     * body is cast by tag, and a tag not listed falls through with no action.
     */
    @Override
    public final void success(String service, String methodName, Object data) {
        BaseActivity.appState.hideProgress(this, progressView);
        Object result = (Object) ((Response) data).body();
        switch (methodName) {
            case "getCatalogoEstados":
                CatalogoEstadosResponse catalogoEstadosResponse = (CatalogoEstadosResponse) result;
                // states keeps growing across replies, while stateNames is rebuilt from scratch
                // each time.
                states.addAll(catalogoEstadosResponse.getStates());
                stateNames = new ArrayList<>();
                for (CatalogoEstadosResponse.ViewState state : catalogoEstadosResponse.getStates()) {
                    stateNames.add(state.getName());
                }
                Collections.sort(stateNames);
                ArrayAdapter adapterCommon = new ArrayAdapter<>(this, R.layout.catalogue_item, stateNames);
                binding.txtState.setAdapter(adapterCommon);
                break;

            case "updateUser":
                BaseActivity.appState.showProgress(this, progressView);
                VtexStoreService api = (VtexStoreService) AppConfig.getInstance().service;
                // After the update, looks the account up by email to read back the saved profile;
                // the reply is handled under getUserByMail.
                ApiCallUtil.enqueue(api.getUserAccounts(session.apiKey, session.token, "vtex", new JsonRequestBody(email)), "mainAPI", "getUserByMail", this);
                break;
            case "getUserByMail":
                List<UserSession> user = (List<UserSession>) result;
                // An empty list does nothing beyond hiding the spinner. A non-empty first name
                // counts as proof the update was stored: the user is saved under "userObject" and
                // made the session user before navigation. Otherwise validateAndSubmit resubmits
                // the form once, starting one more update and lookup round.
                if (!user.isEmpty()) {
                    if (user.get(0).getFirstName() != null && !user.get(0).getFirstName().isEmpty()) {
                        SessionManager.save(this, user.get(0), "userObject");
                        session.user = (user.get(0));
                        BaseActivity.appState.openActivity(this, NewsletterActivity.class);
                    } else if (!resubmitted) {
                        resubmitted = true;
                        validateAndSubmit();
                    }
                }
                break;

        }
    }


    /**
     * Only hides the spinner; no message is shown.
     */
    @Override
    public final void failure(String serviceName, String methodName, String errorMessage) {
        BaseActivity.appState.hideProgress(this, progressView);
    }

    /**
     * Shows the dialog with the status code and the screen title before hiding the spinner.
     */
    @Override
    public final void error(String serviceName, String statusMsg, Object errorObject, String statusCode) {
        dialogHelper.trackError(statusCode, "Terminar Registro");
        BaseActivity.appState.hideProgress(this, progressView);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, marking it and hiding the
     * spinner. Only when every check passes does it build the request and enqueue updateUser. Does
     * nothing at all when navigator or progressView is null.
     */
    public final void validateAndSubmit() {
        if (BaseActivity.appState != null && progressView != null) {
            BaseActivity.appState.showProgress(this, progressView);
            // Disabling errors clears messages from the previous attempt. hideProgress runs on
            // each pass, so the spinner is already gone after the first layout and is shown again
            // only just before sending.
            for (TextInputLayout inp : layouts) {
                inp.setErrorEnabled(false);
                BaseActivity.appState.hideProgress(this, progressView);
            }

            if (EditTextUtils.isEmpty(binding.txtNombre)) {
                binding.tilNombre.setError(this.getString(R.string.textinput_error_required_value));
                // Set a different error icon
                binding.tilNombre.setErrorIconDrawable(this.getDrawable(2131231205));
                binding.txtNombre.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (EditTextUtils.isEmpty(binding.txtLastName)) {
                binding.tilLastName.setError(this.getString(R.string.textinput_error_required_value));
                binding.txtLastName.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (EditTextUtils.isEmpty(binding.txtMail)) {
                if (session.user != null) {
                    if (session.user.getEmail() != null) {
                        binding.txtMail.setText(session.user.getEmail());
                    } else {
                        binding.txtMail.setText(email);
                    }
                } else {
                    binding.txtMail.setText(email);
                }
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (!InputValidator.isValidEmail(binding.txtMail.getText().toString())) {
                binding.tilMail.setError(this.getString(R.string.textinput_error_invalid_email));
                binding.txtMail.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (EditTextUtils.isEmpty(binding.txtPhone)) {
                binding.tilPhone.setError(this.getString(R.string.textinput_error_required_value));
                binding.txtPhone.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (!InputValidator.PHONE_PATTERN.matcher(binding.txtPhone.getText().toString()).find()) {
                binding.tilPhone.setError(this.getString(R.string.textinput_error_invalid_phone));
                binding.tilPhone.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (EditTextUtils.isEmpty(binding.txtDate)) {
                binding.tilDate.setError(this.getString(R.string.textinput_error_required_value));
                binding.txtDate.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (EditTextUtils.isEmpty(binding.txtPostal) || binding.txtPostal.getText().toString().length() != 5) {
                binding.tilPostal.setError(this.getString(R.string.textinput_error_required_value));
                binding.txtPostal.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else if (!binding.cbPrivacy.isChecked()) {
                binding.textErrorPrivacy.setVisibility(View.VISIBLE);
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else {
                binding.textErrorPrivacy.setVisibility(View.GONE);
            }

            if (!binding.cbTerms.isChecked()) {
                binding.textErrorTerms.setVisibility(View.VISIBLE);
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            } else {
                binding.textErrorTerms.setVisibility(View.GONE);
            }
            // The state is checked last, after both consent boxes.
            if (selectedState == null) {
                binding.tilState.setError(this.getString(R.string.textinput_error_required_value));
                binding.txtState.requestFocus();
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            }

            // Clears the errors again before the spinner is shown once for the actual request.
            for (TextInputLayout layout : layouts) {
                layout.setError(null);
                BaseActivity.appState.hideProgress(this, progressView);
            }
            BaseActivity.appState.showProgress(this, progressView);

            // session.user must be non-null here because its id identifies the account. The email
            // comes from the email field, and the phone is sent as both phone and home phone.
            if (session.user == null) {
                BaseActivity.appState.hideProgress(this, progressView);
                return;
            }
            UpdateUserRequest request = new UpdateUserRequest();
            request.setId(session.user.getId());
            request.setFirstName(binding.txtNombre.getText().toString());
            request.setLastName(binding.txtLastName.getText().toString());
            request.setEmail(email);
            request.setPhone(binding.txtPhone.getText().toString());
            request.setHomePhone(binding.txtPhone.getText().toString());
            // Converts the displayed date back to year-first form, so "17-05-1990" is sent as
            // "1990-05-17".
            request.setBirthDate(BaseActivity.appState.formatDate(binding.txtDate.getText().toString(), "dd-MM-yyyy", "yyyy-MM-dd"));
            request.setStateId(selectedState.getId());
            request.applyDefaults();
            // Gson turns the request into a JSON string, which is wrapped and sent. The tag
            // "updateUser" makes success start the account lookup.
            String gsonString = new Gson().toJson(request);
            VtexStoreService api = (VtexStoreService) AppConfig.getInstance().service;
            ApiCallUtil.enqueue(api.updateUserSecurity(session.apiKey, session.token, "vtex", new JsonRequestBody(gsonString)), "mainAPI", "updateUser", this);
        }
    }
}
