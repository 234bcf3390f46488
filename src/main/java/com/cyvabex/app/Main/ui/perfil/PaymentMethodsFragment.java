/*
 * Lists the signed-in buyer's payment methods in a RecyclerView. onCreateView builds the screen,
 * shows a progress indicator and requests the buyer profile for the current user, passing this
 * fragment as the callback; success then copies the profile's payment methods into payments and
 * notifies the adapter, while error and failure hide the indicator and show a toast through the
 * hosting NavigationActivity.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.BuyerProfile;
import unnamed.ClickDispatcher2;
import unnamed.ProgressDrawable;
import unnamed.SessionManager;
import unnamed.TypedListAdapter;
import unnamed.VtexStoreService;

public class PaymentMethodsFragment extends Fragment implements ApiCallback {
   /**
    * Set in onCreateView; error and failure call through it, so the fragment must be hosted by
    * NavigationActivity.
    */
   public NavigationActivity activity;
   public TypedListAdapter adapter;
   public ConstraintLayout navigationBar;
   public RecyclerView recyclerView;
   public ProgressBar progressBar;
   /**
    * Created once and never reassigned: the same object goes to the adapter's constructor, and
    * success refills it in place.
    */
   public final ArrayList payments = new ArrayList();

   @Override
   public final void error(String api, String endpoint, Object response, String message) {
      BaseActivity.appState.hideLoader(this.getActivity(), this.progressBar);
      this.activity.showErrorToast(message);
   }

   @Override
   public final void failure(String api, String endpoint, String message) {
      // Both unsuccessful paths end the loading state before the toast so the indicator does not
      // stay visible after the request ends.
      BaseActivity.appState.hideLoader(this.getActivity(), this.progressBar);
      this.activity.showErrorToast(message);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (this.getArguments() != null) {
         this.getArguments().getString("param1");
         this.getArguments().getString("param2");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      View view = layoutInflater.inflate(R.layout.fragment_payment_methods, viewGroup, false);
      this.activity = (NavigationActivity)this.getActivity();
      this.navigationBar = (ConstraintLayout)view.findViewById(R.id.top_navigation_bar);
      ((TextView)view.findViewById(R.id.top_navigation_bar_title)).setText("Métodos de Pago");
      this.progressBar = (ProgressBar)view.findViewById(R.id.progress);
      ProgressDrawable progressDrawable = new ProgressDrawable(2);
      this.progressBar.setIndeterminateDrawable(progressDrawable);
      this.navigationBar.setOnClickListener(new ClickDispatcher2(5, this));
      view.getContext();
      this.recyclerView = (RecyclerView)view.findViewById(R.id.list);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
      this.getActivity();
      ArrayList list = this.payments;
      TypedListAdapter listAdapter = new TypedListAdapter(1, list);
      this.adapter = listAdapter;
      this.recyclerView.setAdapter(listAdapter);
      // Loading is shown before the request starts; each callback below hides it again, whatever
      // the outcome.
      BaseActivity.appState.showLoading(this.getActivity(), this.progressBar);
      // The request needs BaseActivity.analytics.user to be set, since its email selects whose
      // profile is fetched; the API version and account name come from the
      // SessionManager singleton.
      ApiCall<BuyerProfile> call = ((VtexStoreService)AppConfig.getInstance().service).getCheckoutProfiles(SessionManager.getInstance().apiKey, SessionManager.getInstance().token, "vtex", BaseActivity.analytics.user.getEmail());
      this.getContext();
      ApiCallUtil.enqueue(call, "mainAPI", "getBuyerProfile", this);
      return view;
   }

   @Override
   public final void success(String api, String endpoint, Object response) {
      BaseActivity.appState.hideLoader(this.getActivity(), this.progressBar);
      Response apiResponse = (Response)response;
      // Only the getBuyerProfile endpoint is handled; any other endpoint name just ends the
      // loading state.
      if (endpoint.equals("getBuyerProfile")) {
         BuyerProfile profile = (BuyerProfile)apiResponse.body();
         // A null profile or null method list leaves the previous entries in place, while an empty
         // list clears them. Duplicates are kept as delivered, so two identical methods become two
         // entries.
         if (profile != null && profile.getPaymentMethods() != null) {
            List paymentMethods = profile.getPaymentMethods();
            ArrayList currentPayments = this.payments;
            currentPayments.clear();
            currentPayments.addAll(paymentMethods);
            this.adapter.notifyDataSetChanged();
         }
      }

   }
}
