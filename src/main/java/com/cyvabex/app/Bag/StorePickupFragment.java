/*
 * Shows pickup locations either as a list built from a JSON response in the fragment arguments or,
 * when that JSON is empty, in a location mode driven by the device's last known location.
 * onCreateView checks every required child view, builds the binding and parses the arguments.
 * onViewCreated then picks the mode from whether pickupsJson is empty. Location mode asks for
 * permission when neither fine nor coarse location is granted, and onRequestPermissionsResult
 * retries after a grant. A chosen store or address is passed to SessionManager.save, and the
 * screen is popped with a back press.
 */
package com.cyvabex.app.Bag;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.AdapterCallback;
import unnamed.AddressRecord;
import unnamed.ApiResponse;
import unnamed.AppContextProvider;
import unnamed.SessionManager;
import unnamed.Checks;
import unnamed.StorePickupClickListener;
import unnamed.FragmentStorePickupBinding;
import com.google.android.gms.location.LocationServices;
import unnamed.LogisticsInfoStock;
import com.google.android.gms.maps.GoogleMap;
import unnamed.MapReadyListener;
import com.google.gson.reflect.TypeToken;
import unnamed.PermissionCallback;
import androidx.core.content.ContextCompat;
import unnamed.PickupSelectionListener;
import unnamed.PickupStoreInfo;
import unnamed.ResponseHandler;
import unnamed.DeliveryOption;
import unnamed.StoreAdapter;
import androidx.viewbinding.ViewBindings;

/**
 * Acts as the PickupSelectionListener whose methods receive the chosen store or address.
 */
public class StorePickupFragment extends Fragment implements PickupSelectionListener {
    /**
     * Assigned only after onCreateView has found every required view; onViewCreated and
     * showMapMode read views through it, so they assume onCreateView returned a view.
     */
    public FragmentStorePickupBinding binding;
    public SupportMapFragment mapFragment;
    public GoogleMap locationProvider;

    /**
     * Always prints two fractional digits and no leading zero for values below one, so 3.14159
     * becomes "3.14" and 0.5 becomes ".50".
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.00");
    /**
     * The empty default selects location mode; onViewCreated tests emptiness, not null, so this
     * must never be set to null.
     */
    public String pickupsJson = "";
    /**
     * Filled from pickupsJson in onCreateView and read only in list mode, which is entered only
     * for non-empty JSON.
     */
    public ApiResponse pickupResponse = null;
    /**
     * Passed to StoreAdapter with whatever value it holds when onViewCreated builds the list.
     */
    public LatLng userLatLng;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_store_pickup, null, false);
        int id=R.id.btnSelectStore;
        // The lookups run in a fixed order, and id is set before each one, so when a view is
        // missing id names the first missing view for the error at the end.
        Button btnSelectStore = (Button) ViewBindings.findChildViewById(view, R.id.btnSelectStore);
        if (btnSelectStore == null) {
            id = R.id.btnSelectStore;
        } else {
            id=R.id.clStoreMap;
            ConstraintLayout clStoreMap = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clStoreMap);
            if (clStoreMap == null) {
                id = R.id.clStoreMap;
            } else {
                id=R.id.llSelector;
                LinearLayout llSelector = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSelector);
                if (llSelector == null) {
                    id = R.id.llSelector;
                } else {
                    id=R.id.rvPickup;
                    RecyclerView rvPickup = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPickup);
                    if (rvPickup == null) {
                        id = R.id.rvPickup;
                    } else {
                        id=R.id.textView72;
                        TextView textView72= (TextView) ViewBindings.findChildViewById(view, R.id.textView72);
                        if (textView72 == null) {
                            id = R.id.textView72;
                        } else {
                            id=R.id.textView73;
                            TextView textView73= (TextView) ViewBindings.findChildViewById(view, R.id.textView73);
                            if (textView73  == null) {
                                id = R.id.textView73;
                            } else {
                                id=R.id.txtAddress;
                                TextView txtAddress = (TextView) ViewBindings.findChildViewById(view, R.id.txtAddress);
                                if (txtAddress == null) {
                                    id = R.id.txtAddress;
                                } else {
                                    id=R.id.txtDistance;
                                    TextView txtDistance = (TextView) ViewBindings.findChildViewById(view, R.id.txtDistance);
                                    if (txtDistance == null) {
                                        id = R.id.txtDistance;
                                    } else {
                                        id=R.id.txtList;
                                        TextView txtList = (TextView) ViewBindings.findChildViewById(view, R.id.txtList);
                                        if (txtList  == null) {
                                            id = R.id.txtList;
                                        } else {
                                            id=R.id.txtMap;
                                            TextView txtMap= (TextView) ViewBindings.findChildViewById(view, R.id.txtMap);
                                            if (txtMap == null) {
                                                id = R.id.txtMap;
                                            } else {
                                                id=R.id.txtName;
                                                TextView txtName = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
                                                if (txtName == null) {
                                                    id = R.id.txtName;
                                                } else {
                                                    // textView72 and textView73 must exist, but they are
                                                    // not kept in the binding.
                                                    binding =new FragmentStorePickupBinding((ConstraintLayout) view, btnSelectStore, clStoreMap, rvPickup,txtAddress,txtDistance,txtList,txtMap,txtName);
                                                    // Arguments are optional; a missing "pickupsO3" key
                                                    // leaves pickupsJson empty, which selects location
                                                    // mode in onViewCreated.
                                                    Bundle b = this.getArguments();
                                                    if (b != null) {
                                                        pickupsJson = b.getString("pickupsO3","");
                                                        pickupResponse=(new Gson()).fromJson(pickupsJson, TypeToken.get(ApiResponse.class));
                                                    }
                                                    return (ConstraintLayout) binding.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns that view's id into its full
        // package:type/entry name for the message.
        String name = view.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(name));
        // If Checks.fail returns, the fragment gets no view.
        return null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 matches the code passed to requestPermissions, and grantResults[0] belongs to
        // ACCESS_COARSE_LOCATION, the first permission requested. Granting coarse alone is
        // therefore enough to retry, while fine granted with coarse denied does not retry here.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager
                .PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is found by id in the child fragment manager, not the activity's.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // The location request and the asynchronous map load start together, and the map's view is
        // hidden meanwhile; getMapAsync calls back into MapReadyListener, which holds this
        // fragment.
        if (pickupsJson.isEmpty()) {
            requestLocation();
            if (getView() != null) {
                if (mapFragment.getView() != null) {
                    mapFragment.getView().setVisibility(View.GONE);
                }
            }

            mapFragment.getMapAsync(new MapReadyListener(this, 0));
        }

        // The two conditions are opposites, so exactly one mode is set up; in list mode the map
        // tab is disabled and hidden, so the user stays on the list.
        if(!pickupsJson.isEmpty()){
                ((TextView)binding.txtMap).setEnabled(false);
                ((TextView)binding.txtMap).setClickable(false);
                ((TextView)binding.txtMap).setVisibility(View.GONE);
                ((RecyclerView)binding.rvPickup).setVisibility(View.VISIBLE);
                ((ConstraintLayout)binding.clStoreMap).setVisibility(View.GONE);
                // requireView throws if the map child fragment has no view, so list mode relies on
                // the map being created with this layout.
                this.mapFragment.requireView().setVisibility(View.GONE);
                ArrayList<DeliveryOption> items= new ArrayList<>();
                // Reads data.pickupPoints without null checks, so list-mode JSON must contain
                // both. Rows keep the response order, and an empty list gives an empty adapter.
                for(int i=0;i<pickupResponse.data.pickupPoints.size();i++){
                    DeliveryOption item = new DeliveryOption();
                    item.setPickupPoint(pickupResponse.data.pickupPoints.get(i));
                    // initialize runs only after the pickup point has been set on the option.
                    item.initialize();
                    items.add(item);
                }
                ((RecyclerView)binding.rvPickup).setAdapter(new StoreAdapter(getContext(), items,userLatLng,new AdapterCallback(14,this)));

        }
        ((RecyclerView)binding.rvPickup).setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((TextView)binding.txtMap).setOnClickListener(new StorePickupClickListener(this, 0));
        ((TextView)binding.txtList).setOnClickListener(new StorePickupClickListener(this, 1));

    }

    /**
     * Does nothing while detached. With neither location permission granted, it requests both
     * under code 101 and returns. With either one granted, it reads the fused provider's last
     * known location and delivers success to PermissionCallback, tied to the activity so the
     * callback stops with it.
     */
    public final void requestLocation() {
        if (getContext() == null || getActivity() == null) return;

        if (
                ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            try {
                // Fine location is checked again through AppContextProvider; if that reports it
                // granted, nothing is requested and no location is read. Any exception here is
                // printed and ends the call.
                if (ContextCompat.checkSelfPermission(
                        AppContextProvider.get(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(
                            new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            },
                            101
                    );
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            LocationServices.getFusedLocationProviderClient(getActivity())
                    .getLastLocation()
                    .addOnSuccessListener(getActivity(), new PermissionCallback(11,this));
        }
    }

    /**
     * Expects the host activity to be a ResumeActivity; the cast fails otherwise. The observer is
     * bound to this fragment's view, so it ends with that view.
     */
    public final void observeLocationUpdates() {
        // getViewLifecycleOwner throws without a view, so the method stops before the view exists
        // or after it is destroyed.
        if (getView() == null) {
            return;
        }
        if(getActivity()!=null) {
            if (((ResumeActivity) getActivity()).viewModel != null) {
                // Observers registered for this view's owner are removed before a new
                // ResponseHandler is added, so repeated calls leave only one.
                if (((ResumeActivity) getActivity()).viewModel.cart != null) {
                    ((ResumeActivity) getActivity()).viewModel.cart.removeObservers(getViewLifecycleOwner());
                    ((ResumeActivity) getActivity()).viewModel.cart.observe(getViewLifecycleOwner(), new ResponseHandler(13,this));
                }
            }
        }
    }

    /**
     * The two tabs of the screen (ClickListener 0 "map", 1 "list"): the map with the chosen
     * store's card, or the list of pickup points.
     */
    public final void showMapMode(boolean map) {
        ((ConstraintLayout) binding.clStoreMap).setVisibility(map ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.rvPickup).setVisibility(map ? View.GONE : View.VISIBLE);
        // The map's own view is switched too; this step is skipped when the child fragment or its
        // view is absent.
        if (mapFragment != null && mapFragment.getView() != null) {
            mapFragment.getView().setVisibility(map ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onResultReceived(int requestCode, AddressRecord expReadyRecord, String actionType) {
    }

    @Override
    public final void onStoreSelected(LogisticsInfoStock store) {
        // The store is saved under "pickupFlowO3" before the back press pops this screen; nothing
        // happens while detached.
        if(this.getActivity()!=null) {
            SessionManager.save(getContext(), store, "pickupFlowO3");
            this.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void onAddressSelected(PickupStoreInfo store) {
        // Same flow as onStoreSelected, but the address is saved under "addressPickup".
        if(this.getActivity()!=null) {
            SessionManager.save(getContext(), store, "addressPickup");
            this.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
