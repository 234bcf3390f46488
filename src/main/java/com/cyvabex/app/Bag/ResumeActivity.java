/*
 * The checkout screen. BagActivity opens it (with the "stock" extra when the bag's stock check
 * passed) and it hosts the checkout steps in R.id.resumeContainer, one after another: shipping
 * details (ShippingDetailFragment), delivery (DeliveryFragment, StorePickupFragment) and payment
 * (PaymentMethodFragment). Each step replaces the one before it and goes on the back stack, so back
 * returns to the previous step; backing out of the first step closes the checkout.
 */
package com.cyvabex.app.Bag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.MyApplication;
import com.cyvabex.ck.R;

import unnamed.AddToBagViewModel;
import unnamed.CartLiveData;
import unnamed.CheckoutState;
import unnamed.InputValidator;
import unnamed.SessionManager;
import unnamed.ToolbarBinding;

public class ResumeActivity extends BaseActivity {

    /**
     * The views of activity_resume the steps use: the shared top bar (each step sets its own title
     * and back handler there), the steps' container and the screen's progress indicator.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarBinding toolbar;
        public final FrameLayout container;
        public final ProgressBar progress;

        public Binding(View root, ToolbarBinding toolbar, FrameLayout container, ProgressBar progress) {
            this.root = root;
            this.toolbar = toolbar;
            this.container = container;
            this.progress = progress;
        }
    }

    public Binding binding;
    /**
     * The bag's view model, the same instance BagActivity uses (it lives in the application's
     * store). Its cart is the order form every step observes and publishes: the steps put each
     * order form the store returns there, so the bag under this screen shows it too.
     */
    public AddToBagViewModel viewModel;
    /** The progress helper the steps show and hide their indicators with. */
    public InputValidator loader;
    public SessionManager session;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_resume;
    }

    @Override
    public final void initViews() {
        View root = findViewById(R.id.resumeRoot);
        binding = new Binding(root, ToolbarBinding.bind(findViewById(R.id.toolbar)),
                (FrameLayout) findViewById(R.id.resumeContainer), (ProgressBar) findViewById(R.id.progress));
        loader = BaseActivity.appState;
        session = SessionManager.getInstance(this);
        CheckoutState.active = Boolean.TRUE;

        MyApplication application = (MyApplication) getApplication();
        ViewModelStore store = application.modelStore;
        CreationExtras extras = application instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) application).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // The same store and key BagActivity uses, so both screens share one order form.
        viewModel = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory(), extras)
                .get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + AddToBagViewModel.class.getName(), AddToBagViewModel.class);
        viewModel.cart = (CartLiveData) viewModel.repository.cartData;

        // A recreated activity keeps its restored steps.
        if (getSupportFragmentManager().findFragmentById(R.id.resumeContainer) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.resumeContainer, new ShippingDetailFragment(), "SHIPPINGDETAILFRAGMENT");
            transaction.commit();
        }
        // The first step shows the order form as the store has it now.
        viewModel.loadCart(session.orderFormId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            CheckoutState.active = Boolean.FALSE;
        }
    }
}
