/*
 * Runs the profile edit screen. Opening the view starts two requests: the state catalogue, and an
 * account lookup built from the session's email. The catalogue result fills the state dropdown
 * and selects the session's state. The "getUser" result fills the form and reselects the state
 * from catalogStates, so that reselection only finds a match if the catalogue arrived first. An
 * "updateUser" result triggers the same lookup again under "getUserByMail". That result is stored
 * as the session user, and the screen goes back. Every success callback while the screen is
 * attached, and every failure and error callback, ends by hiding the progress bar.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Tools.InstantAutoComplete;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.CatalogoEstadosResponse;
import unnamed.EcommerceTracker;
import unnamed.EditProfileClickHandler;
import unnamed.FocusChangeListener;
import unnamed.ProgressDrawable;
import unnamed.SelectionItemClickListener;
import unnamed.SessionManager;
import unnamed.ToastHelper;
import unnamed.UserQuery;
import unnamed.UserSession;
import unnamed.VtexStoreService;

public class EditProfileFragment extends Fragment implements ApiCallback {
    public ProgressBar progressBar;
    /**
     * Hidden with GONE in onCreateView, yet getUser still writes the decoded gender into it.
     */
    public InstantAutoComplete genderInput;

    public TextInputLayout nameLayout, lastNameLayout, birthdayLayout, stateLayout, emailLayout, phoneLayout, genderLayout;
    public TextInputEditText nameInput, lastNameInput, birthdayInput, emailInput, phoneInput;
    public AutoCompleteTextView stateInput;

    /**
     * Appended to on each catalogue result. The getUser branch rebuilds the state names from this
     * list, so an empty list there leaves the catalogue branch's state text as it was.
     */
    public final ArrayList<CatalogoEstadosResponse.ViewState> catalogStates = new ArrayList<>();
    public ArrayList<String> stateNames = new ArrayList<>();

    public EcommerceTracker messageDialog;
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    /**
     * Cleared before the two labels are added, because the list lives on the fragment instance and
     * the view can be created more than once.
     */
    public final ArrayList<String> genders = new ArrayList<>();
    public CatalogoEstadosResponse.ViewState selectedState;

    public EditProfileFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        messageDialog = new EcommerceTracker(requireContext());
        ConstraintLayout topNavigationBar = rootView.findViewById(R.id.top_navigation_bar);
        TextView titleView = rootView.findViewById(R.id.top_navigation_bar_title);
        titleView.setText(R.string.Editar_Perfil);
        // Edit views
        nameLayout = rootView.findViewById(R.id.tilSearchStore);
        lastNameLayout = rootView.findViewById(R.id.textinput_2);
        birthdayLayout = rootView.findViewById(R.id.textinput_3);
        stateLayout = rootView.findViewById(R.id.textinput_4);
        emailLayout = rootView.findViewById(R.id.textinput_5);
        phoneLayout = rootView.findViewById(R.id.textinput_6);
        genderLayout = rootView.findViewById(R.id.material_gender);

        nameInput = rootView.findViewById(R.id.textinput_1_edittext);
        lastNameInput = rootView.findViewById(R.id.textinput_2_edittext);
        birthdayInput = rootView.findViewById(R.id.textinput_3_edittext);
        emailInput = rootView.findViewById(R.id.textinput_5_edittext);
        phoneInput = rootView.findViewById(R.id.textinput_6_edittext);
        stateInput = rootView.findViewById(R.id.textinput_4_autocomplete);
        genderInput = rootView.findViewById(R.id.edit_gender);

        // Progressbar
        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new ProgressDrawable(2));

        // Input type 0 blocks the keyboard, so the birthday is only changed through its focus
        // listener.
        birthdayInput.setInputType(0);
        Button saveButton = rootView.findViewById(R.id.btnEditBag);

        saveButton.setOnClickListener(new EditProfileClickHandler(this, 0));

        // genderLayout is not in this list.
        inputLayouts.add(this.nameLayout);
        inputLayouts.add(lastNameLayout);
        inputLayouts.add(birthdayLayout);
        inputLayouts.add(stateLayout);
        inputLayouts.add(emailLayout);
        inputLayouts.add(phoneLayout);
        genders.clear();
        genders.add("Masculino");
        genders.add("Femenino");

        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(getActivity(), R.layout.catalogue_item, genders);
        genderInput.setAdapter(genderAdapter);
        // Threshold 0, together with the click listener, shows the full gender list without any
        // typing.
        genderInput.setThreshold(0);

        genderInput.setCursorVisible(false);
        genderInput.setOnClickListener((view) -> {
            genderInput.showDropDown();
        });

        genderInput.setOnItemClickListener(new SelectionItemClickListener(this, 0));
        genderInput.setVisibility(View.GONE);
        // Its box goes with it: a visible TextInputLayout around a GONE field (never measured, so
        // always shorter than the end icon) asks for a new layout after every layout, forever.
        genderLayout.setVisibility(View.GONE);

        //state


        stateInput.setInputType(0);
        stateInput.setOnItemClickListener(new SelectionItemClickListener(this, 1));
        birthdayInput.setOnFocusChangeListener(new FocusChangeListener(3, this));

        // Progress is shown once for each of the two requests. Each callback hides it, so it
        // disappears when the first answer comes back.
        BaseActivity.appState.showProgress(getActivity(), this.progressBar);
        VtexStoreService catalogService = (VtexStoreService) AppConfig.getInstance().service;
        ApiCall<CatalogoEstadosResponse> catalogPage = catalogService.getStates(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "cyvabex"
        );
        ApiCallUtil.enqueue(catalogPage, "mainAPI", "getCatalogoEstados", this);
        BaseActivity.appState.showProgress(getActivity(), this.progressBar);
        VtexStoreService catalogService2 = (VtexStoreService) AppConfig.getInstance().service;
        ApiCall<List<UserSession>> usersPage = catalogService2.getUserAccounts(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                new UserQuery(BaseActivity.analytics.user.getEmail())
        );
        ApiCallUtil.enqueue(usersPage, "mainAPI", "getUser", EditProfileFragment.this);
        return rootView;
    }

    @Override
    public final void success(String tag, String action, Object response) {
        if (getContext() == null) {
            return;
        }

        Object body = ((Response) response).body();
        String gender;
        switch (action) {
            case "getCatalogoEstados":
                CatalogoEstadosResponse resp = (CatalogoEstadosResponse) body;
                this.catalogStates.addAll(resp.getStates());

                this.stateNames = new ArrayList<>();
                for (CatalogoEstadosResponse.ViewState dataState : resp.getStates()) {
                    this.stateNames.add(dataState.getName());
                    // Compares ids case-sensitively with the session's state code. If several ids
                    // match, the last one sets the text.
                    if (dataState.getId().equals(BaseActivity.analytics.user.getStateCode())) {
                        this.stateInput.setText(dataState.getName());
                    }
                }
                Collections.sort(this.stateNames);
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(
                        this.getContext(),
                        R.layout.catalogue_item,
                        this.stateNames
                );
                this.stateInput.setAdapter(stateAdapter);
                break;
            case "updateUser":
                BaseActivity.appState.showProgress(getActivity(), this.progressBar);
                VtexStoreService catalogService = (VtexStoreService) AppConfig.getInstance().service;
                ApiCall<List<UserSession>> usersPage = catalogService.getUserAccounts(
                        BaseActivity.analytics.apiKey,
                        BaseActivity.analytics.token,
                        "vtex",
                        new UserQuery(BaseActivity.analytics.user.getEmail())
                );
                ApiCallUtil.enqueue(usersPage, "mainAPI", "getUserByMail", EditProfileFragment.this);
                break;
            case "getUser":
                // Unchecked cast. A null or empty list leaves the form untouched.
                List<UserSession> userInfo = (List<UserSession>) body;
                if (userInfo != null && !userInfo.isEmpty()) {
                    UserSession fUser = userInfo.get(0);
                    nameInput.setText(fUser.getFirstName());
                    lastNameInput.setText(fUser.getLastName());
                    emailInput.setText(fUser.getEmail());
                    String gender1 = fUser.getGender();
                    String decodedGender = null;
                    if (gender1 != null) {
                        // Trims and lowercases the value before matching. For example, " Male " or
                        // "M" becomes "Masculino", and "f" or "female" becomes "Femenino". Any
                        // other value leaves the field unchanged. Passing false to setText keeps
                        // the dropdown from filtering.
                        gender = gender1.trim().toLowerCase();
                        if (!gender.equals("m") && !gender.equals("masculino") && !gender.equals("male")) {
                            if (gender.equals("f") || gender.equals("femenino") || gender.equals("female")) {
                                decodedGender = "Femenino";
                            }
                        } else {
                            decodedGender = "Masculino";
                        }
                    }
                    if (decodedGender != null) {
                        this.genderInput.setText(decodedGender, false);
                    }
                    // Uses the phone when it is present and non-empty, and otherwise the cell
                    // phone when it is set. Every "+52" is removed, so
                    // "+525512345678" becomes "5512345678".
                    if (fUser.getPhone() != null && !fUser.getPhone().isEmpty()) {
                        phoneInput.setText(fUser.getPhone().replace("+52", ""));
                    } else if (fUser.getMobile() != null) {
                        phoneInput.setText(fUser.getMobile().replace("+52", ""));
                    }
                    if (fUser.getBirthDate() != null) {
                        // Reformats the date to dd-MM-yyyy. For example, "1990-03-15 00:00:00:000"
                        // becomes "15-03-1990".
                        birthdayInput.setText(BaseActivity.appState.formatDate(fUser.getBirthDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy"));
                    }
                    this.stateNames = new ArrayList<>();
                    // Overrides the state chosen from the session with the state code of the
                    // fetched account, when the catalogue is already loaded.
                    for (CatalogoEstadosResponse.ViewState dataState : this.catalogStates) {
                        this.stateNames.add(dataState.getName());
                        if (dataState.getId().equals(fUser.getStateCode())) {
                            this.stateInput.setText(dataState.getName());
                        }
                    }
                    Collections.sort(this.stateNames);
                    ArrayAdapter<String> stateAdapter2 = new ArrayAdapter<>(
                            this.getContext(),
                            R.layout.catalogue_item,
                            this.stateNames
                    );
                    this.stateInput.setAdapter(stateAdapter2);
                }
                break;
            case "getUserByMail":
                List<UserSession> dataAcccount = (List<UserSession>) body;
                // Unlike getUser, there is no null check here, so a null body throws. The first
                // account is saved under "userObject" and replaces the in-memory session before
                // the screen goes back.
                if (!dataAcccount.isEmpty()) {
                    SessionManager.save(this.getContext(), dataAcccount.get(0), "userObject");
                    BaseActivity.analytics.user = dataAcccount.get(0);
                    // Going back detaches this screen at once: the toast is made on the activity kept before.
                    android.app.Activity host = requireActivity();
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    ToastHelper.make(R.style.mytoast_success, host, "Datos Actualizados.").show();
                }
                break;
        }
        // Runs for every action, including ones no case matches.
        BaseActivity.appState.hideProgress(getActivity(), this.progressBar);
    }


    @Override
    public final void failure(String tag, String action, String message) {
        // A failure only hides progress and shows the user no message.
        BaseActivity.appState.hideProgress(getActivity(), this.progressBar);
    }

    @Override
    public final void error(String tag, String action, Object errorObject, String message) {
        // An error also only hides progress. The error object and message are not used.
        BaseActivity.appState.hideProgress(getActivity(), this.progressBar);
    }
}
