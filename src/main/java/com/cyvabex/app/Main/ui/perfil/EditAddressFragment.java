/*
 * Shows an address form that creates a new address or edits an existing one, depending on the
 * "update" argument. Opening the view requests the state catalogue. Every network result comes
 * back through success, failure or error and is routed by its action string. A catalogue result
 * fills the state dropdown and, in update mode, preselects the state of editingAddress. A
 * "ZipCode" result fills municipality and neighbourhood and loads the neighbourhood popup menu.
 * Save and delete results hide the progress bar and go back. validateForm checks the fields in a
 * fixed order and stops at the first one that fails.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AddressRecord;
import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.BackClickListener;
import unnamed.CatalogoEstadosResponse;
import unnamed.EcommerceTracker;
import unnamed.EditTextUtils;
import unnamed.ErrorResult;
import unnamed.InputFilterUtils;
import unnamed.ItemRepository;
import unnamed.ProgressDrawable;
import unnamed.TextNormalizer;
import unnamed.TextWatcherAdapter;
import unnamed.ToastHelper;
import unnamed.VtexStoreService;
import unnamed.ZipCodeResponse;

public class EditAddressFragment extends Fragment implements ApiCallback {


    /**
     * Set to null in create mode. When updateMode is 1, the catalogue branch of success calls
     * getState() on it, so it must be non-null before the catalogue result arrives in that mode.
     * While it is non-null, the neighbourhood focus listener also opens the menu when focus is
     * lost.
     */
    public AddressRecord editingAddress;
    /**
     * Read from the "update" argument and 0 when that key is missing. Any non-zero value switches
     * the button labels, but the state preselection in success runs only for exactly 1.
     */
    public Integer updateMode = 0; // 0 creación, 1 actualización
    public NavigationActivity navigationActivity;

    public ConstraintLayout topNavigationBar;
    public TextView titleView;
    public Button saveButton, cancelButton;
    public ProgressBar progressBar;
    public EcommerceTracker messageDialog;

    public TextInputLayout streetLayout, zipCodeLayout, exteriorNumberLayout, interiorNumberLayout, referenceLayout, neighborhoodLayout, municipalityLayout, stateLayout;
    public TextInputEditText streetInput, zipCodeInput, exteriorNumberInput, interiorNumberInput, referenceInput, neighborhoodInput, municipalityInput;
    public AutoCompleteTextView stateInput;

    /**
     * inputLayouts holds eight layouts, including the state layout. inputs holds only the seven
     * text fields, because the state field is an AutoCompleteTextView. The first seven entries of
     * the two lists line up index by index.
     */
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    public final ArrayList<TextInputEditText> inputs = new ArrayList<>();

    /**
     * Appended to with addAll on every catalogue result and never cleared, so it keeps the server
     * order. stateNames is rebuilt and sorted on each result instead.
     */
    public final ArrayList<CatalogoEstadosResponse.ViewState> states = new ArrayList<>();
    public ArrayList<String> stateNames = new ArrayList<>();
    /**
     * Set by a dropdown click or by the update-mode preselection. validateForm rejects the form
     * while it is null.
     */
    public CatalogoEstadosResponse.ViewState selectedState;
    public PopupMenu neighborhoodMenu;
    /**
     * Makes the update-mode preselection run on the first catalogue result only, so a later result
     * does not overwrite the user's choice.
     */
    public Boolean firstLoad = true;

    public EditAddressFragment() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_address, container, false);
        // Setup base
        FragmentActivity activity = getActivity();
        final ItemRepository model = new ViewModelProvider(activity).get(ItemRepository.class);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, which keeps create mode.
            updateMode = arguments.getInt("update", 0);
        }
        messageDialog = new EcommerceTracker(requireContext());
        VtexStoreService catalogService = (VtexStoreService) AppConfig.getInstance().service;
        ApiCall<CatalogoEstadosResponse> catalogPage = catalogService.getStates(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "cyvabex"
        );
        // The action string "getCatalogoEstados" is what success switches on, so it must match
        // that case label exactly.
        ApiCallUtil.enqueue(catalogPage, "mainAPI", "getCatalogoEstados", this);
        model.item.observe(getViewLifecycleOwner(), products -> showAddress(products));
        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // reference is used for the success toast after registration.
        navigationActivity = (NavigationActivity) getActivity();
        // Bind views
        topNavigationBar = root.findViewById(R.id.top_navigation_bar);
        titleView = root.findViewById(R.id.top_navigation_bar_title);
        titleView.setText(R.string.edit_address_title_fragment);
        titleView.setOnClickListener(new BackClickListener(15, this));
        saveButton = root.findViewById(R.id.btnEditBag);
        cancelButton = root.findViewById(R.id.button_cancel);
        topNavigationBar.setOnClickListener(new BackClickListener(15, this));
        saveButton.setOnClickListener(new BackClickListener(15, this));
        cancelButton.setOnClickListener(new BackClickListener(15, this));
        progressBar = root.findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new ProgressDrawable(2));

        streetLayout = root.findViewById(R.id.tilSearchStore);
        zipCodeLayout = root.findViewById(R.id.textinput_2);
        exteriorNumberLayout = root.findViewById(R.id.textinput_3);
        interiorNumberLayout = root.findViewById(R.id.textinput_4);
        referenceLayout = root.findViewById(R.id.textinput_5);
        neighborhoodLayout = root.findViewById(R.id.textinput_6);
        municipalityLayout = root.findViewById(R.id.textinput_7);
        stateLayout = root.findViewById(R.id.textinput_8);

        streetInput = root.findViewById(R.id.textinput_1_edittext);
        zipCodeInput = root.findViewById(R.id.textinput_2_edittext);
        exteriorNumberInput = root.findViewById(R.id.textinput_3_edittext);
        interiorNumberInput = root.findViewById(R.id.textinput_4_edittext);
        referenceInput = root.findViewById(R.id.textinput_5_edittext);
        stateInput = root.findViewById(R.id.textinput_8_autocomplete);
        municipalityInput = root.findViewById(R.id.textinput_7_edittext);
        neighborhoodInput = root.findViewById(R.id.textinput_6_edittext);

        streetInput.setFilters(InputFilterUtils.maxLength(50));
        // The zip code is limited to 5 characters here, and validateForm rejects anything shorter,
        // so only exactly 5 characters pass. For example, "0612" fails and "06120" passes.
        zipCodeInput.setFilters(InputFilterUtils.maxLength(5));
        exteriorNumberInput.setFilters(InputFilterUtils.maxLength(50));
        interiorNumberInput.setFilters(InputFilterUtils.maxLength(5));
        referenceInput.setFilters(InputFilterUtils.maxLength(50));
        neighborhoodInput.setFilters(InputFilterUtils.maxLength(50));
        municipalityInput.setFilters(InputFilterUtils.maxLength(50));


        inputs.add(streetInput);
        inputs.add(zipCodeInput);
        inputs.add(exteriorNumberInput);
        inputs.add(interiorNumberInput);
        inputs.add(referenceInput);
        inputs.add(neighborhoodInput);
        inputs.add(municipalityInput);

        inputLayouts.add(streetLayout);
        inputLayouts.add(zipCodeLayout);
        inputLayouts.add(exteriorNumberLayout);
        inputLayouts.add(interiorNumberLayout);
        inputLayouts.add(referenceLayout);
        inputLayouts.add(neighborhoodLayout);
        inputLayouts.add(municipalityLayout);
        inputLayouts.add(stateLayout);


        //Colonias Popup menu
        neighborhoodMenu = new PopupMenu(getContext(), neighborhoodInput);
        // Copies the chosen item's title into the field. Returning false reports the click as not
        // consumed.
        neighborhoodMenu.setOnMenuItemClickListener((menuItem) -> {
            neighborhoodInput.setText(menuItem.getTitle().toString());
            return false;
        });

        zipCodeInput.addTextChangedListener(new TextWatcherAdapter(2, this));

        // The menu may still be empty at this point, because only a ZipCode result adds items to
        // it.
        neighborhoodInput.setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused || editingAddress != null) {
                neighborhoodMenu.show();
            }
        });

        if (updateMode == 0) {
            editingAddress = null;
            // Create mode tracks the form start against the "new" address path built from baseUrl.
            // Update mode below uses the "update" path and relabels the save and cancel buttons.
            messageDialog.trackForm("5", "Añadir Dirección", (String) AppConfig.getInstance().baseUrl + "v1/tommy/vtex/address/security/new");
        } else {
            saveButton.setText(R.string.button_save_changes);
            cancelButton.setText(R.string.button_delete_address);
            messageDialog.trackForm("6", "Editar Dirección", (String) AppConfig.getInstance().baseUrl + "v1/tommy/vtex/address/security/update");
        }


        stateInput.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                stateInput.showDropDown();
            }
        });
        // Input type 0 stops keyboard entry, so a state can only come from the dropdown.
        stateInput.setInputType(0);
        // Matches by exact displayed name rather than by selectedIdx. This is needed because the
        // adapter shows sorted names while states keeps server order, so the two positions differ.
        // If two entries share a name, the last one wins.
        stateInput.setOnItemClickListener((v, textView, selectedIdx, ignored) -> {
            for (CatalogoEstadosResponse.ViewState states1 : states) {

                if (states1.getName().equals(stateInput.getEditableText().toString())) {

                    selectedState = states1;
                }
            }
        });
        return root;
    }

    @Override
    public final void success(String tag, String action, Object response) {
        // Every action expects an ApiResponse2. Each branch then casts body to its own type, and a
        // mismatch throws ClassCastException.
        Object body = ((Response) response).body();
        switch (action) {
            case "updateAddress":
            case "deleteAddress":
                BaseActivity.appState.hideProgress(getActivity(), progressBar);
                // Goes back through the activity's back dispatcher once the update or delete
                // finishes.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case "getCatalogoEstados":
                CatalogoEstadosResponse resp = (CatalogoEstadosResponse) body;
                states.addAll(resp.getStates());


                // Compares editingAddress's state to each item's id and then to its name, ignoring
                // case, so the stored value can be either. For example, "ab" matches an item whose
                // id is "AB". If several items match, the last one is kept. If none match, the
                // field stays empty and selectedState stays null.
                if (firstLoad && updateMode == 1) {
                    for (CatalogoEstadosResponse.ViewState itemState : states) {
                        if (itemState.getId().equalsIgnoreCase(this.editingAddress.getState())) {
                            this.selectedState = itemState;
                        } else if (itemState.getName().equalsIgnoreCase(this.editingAddress.getState())) {
                            this.selectedState = itemState;
                        }
                    }
                    if (this.selectedState != null) {
                        stateInput.setText(this.selectedState.getName());
                    }
                    this.firstLoad = false;
                }

                // The names are sorted alphabetically for display only. Lookups elsewhere go by
                // name, so the ordering does not affect which ViewState is chosen.
                this.stateNames = new ArrayList<>();
                for (CatalogoEstadosResponse.ViewState dataState : resp.getStates()) {
                    this.stateNames.add(dataState.getName());
                }
                Collections.sort(this.stateNames);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        this.getContext(),
                        R.layout.catalogue_item,
                        this.stateNames
                );
                stateInput.setAdapter(adapter);
                break;
            case "registerNewAddress":
                BaseActivity.appState.hideProgress(getActivity(), progressBar);
                ErrorResult newAddressResp2 = (ErrorResult) body;
                navigationActivity.showSuccessToast("Dirección registrada");
                // The toast is shown through navigationActivity before going back, so it relies on
                // the cast made in onCreateView.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case "ZipCode":
                ZipCodeResponse zipCodeResponse = (ZipCodeResponse) body;
                // A lookup without results fills nothing.
                if (zipCodeResponse == null || zipCodeResponse.getResults() == null || zipCodeResponse.getResults().isEmpty()) {
                    break;
                }

                // Only the first result is read. The municipality is lowercased and then passed
                // through TextNormalizer. This line sits outside the try below, so an exception
                // here is not swallowed.
                municipalityInput.setText(TextNormalizer.normalize(zipCodeResponse.getResults().get(0).getData().getAddress().getCity().toLowerCase()));
                try {
                    // Neighbourhoods arrive as one string separated by "::". "Centro::Norte" puts
                    // "Centro" in the field and adds both names to the menu. "Centro" alone fills
                    // the field and leaves the menu cleared and empty. Every menu item uses id 1,
                    // and any exception in this block leaves the fields as they were.
                    String[] orderedColonies = zipCodeResponse.getResults().get(0).getData().getAddress().getNeighborhoods().split("::");
                    if (zipCodeResponse.getResults().get(0).getData().getAddress().getNeighborhoods().contains("::") == (false)) {
                        neighborhoodInput.setText(zipCodeResponse.getResults().get(0).getData().getAddress().getNeighborhoods());
                    } else {
                        neighborhoodInput.setText(orderedColonies[0]);
                    }
                    neighborhoodMenu.getMenu().clear();
                    if (orderedColonies.length > 1) {
                        for (String colony : orderedColonies) {
                            neighborhoodMenu.getMenu().add(0, 1, 0, colony);
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }

    @Override
    public final void failure(String tag, String action, String message) {
        // Hides progress even when the fragment is detached. The toast is shown only while an
        // activity is attached, and any exception from building it is ignored.
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        if (getActivity() != null) {
            try {
                ToastHelper.make(R.style.mytoast_error, getActivity(), message).show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void error(String tag, String action, Object errorObject, String message) {
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        if (getActivity() != null) {

            // A ZipCode error whose message contains "error" gets the invalid zip toast and is
            // tracked. Any other ZipCode error gets a generic toast and is not tracked.
            if (action.equals("ZipCode")) {
                if (message.contains("error")) {
                    ToastHelper.make(R.style.mytoast_error, getActivity(), "Código postal inválido").show();
                    messageDialog.trackError("Código Postal Inválido", "Añadir Dirección");
                } else {
                    ToastHelper.make(R.style.mytoast_error, getActivity(), "Error").show();
                }
            } else {
                ToastHelper.make(R.style.mytoast_error, getActivity(), "Error").show();
                // Non-zip errors are tracked with the raw message under "Añadir Dirección", in
                // update mode as well.
                messageDialog.trackError(message, "Añadir Dirección");
            }
        }
    }

    /**
     * In update mode, the address chosen in the list (ItemRepository.item) becomes editingAddress
     * and fills the form; its state is matched when the catalogue arrives. Create mode keeps the
     * form empty.
     */
    public final void showAddress(AddressRecord address) {
        if (updateMode == 0 || address == null) {
            return;
        }
        editingAddress = address;
        streetInput.setText(address.getStreet());
        zipCodeInput.setText(address.getPostalCode());
        exteriorNumberInput.setText(address.getNumber());
        interiorNumberInput.setText(address.getComplement());
        referenceInput.setText(address.getReference());
        neighborhoodInput.setText(address.getNeighborhood());
        municipalityInput.setText(address.getCity());
    }

    /**
     * Clears every layout error first, so errors from an earlier attempt do not linger. It then
     * checks street, zip, exterior number, interior number, state, municipality and neighbourhood
     * in that order. The first failure sets an error message, focuses a field and returns false.
     * The reference field is never checked, and only the street error gets an explicit icon.
     */
    public final boolean validateForm() {
        for (TextInputLayout inputLayout : inputLayouts) {
            inputLayout.setError(null);
        }

        String genericRequiredMsg = getString(R.string.textinput_error_required_value);

        // Street
        if (EditTextUtils.isEmpty(streetInput)) {
            streetLayout.setError(genericRequiredMsg);
            streetLayout.setErrorIconDrawable(getContext().getDrawable(R.drawable.ic_baseline_error_outline_24px));
            streetInput.requestFocus();
            return false;
        }

        // Zip Code
        if (EditTextUtils.isEmpty(zipCodeInput)) {
            zipCodeLayout.setError(genericRequiredMsg);
            zipCodeInput.requestFocus();
            return false;
        }
        // Runs only after the blank check, so a blank zip gets the generic message rather than
        // error_cp.
        if (zipCodeInput.getText().toString().length() < 5) {
            zipCodeLayout.setError(getString(R.string.error_cp));
            zipCodeInput.requestFocus();
            return false;
        }
        // Exterior number
        if (EditTextUtils.isEmpty(exteriorNumberInput)) {
            exteriorNumberLayout.setError(genericRequiredMsg);
            exteriorNumberInput.requestFocus();
            return false;
        }

        // Interior number
        if (EditTextUtils.isEmpty(interiorNumberInput)) {
            interiorNumberLayout.setError(genericRequiredMsg);
            interiorNumberInput.requestFocus();
            return false;
        }


        if (selectedState == null) {
            stateLayout.setError(genericRequiredMsg);
            // Focuses the state dropdown, which the focus listener then opens.
            stateInput.requestFocus();
            return false;
        }

        // Municipality
        if (EditTextUtils.isEmpty(municipalityInput)) {
            municipalityLayout.setError(genericRequiredMsg);
            municipalityInput.requestFocus();
            return false;
        }

        // Neighborhood
        if (EditTextUtils.isEmpty(neighborhoodInput)) {
            neighborhoodLayout.setError(genericRequiredMsg);
            neighborhoodInput.requestFocus();
            return false;
        }


        if (zipCodeInput.getText().equals(Boolean.FALSE)) {
            neighborhoodInput.clearFocus();
        }
        return true;
    }
}
