/*
 * "Added to your bag": the screen shown after a product was put in the bag. It follows the bag's
 * order form (the bag's view model, kept in the application's store) and shows how many items
 * the bag has, their subtotal and how far the bag is from free shipping (ResponseHandler kind 0
 * fills those views from each order form). "Ver bolsa" opens the bag; "Seguir comprando" and the
 * close icon go back to shopping.
 */
package com.cyvabex.app.Bag;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.MyApplication;
import com.cyvabex.ck.R;

import unnamed.AddToBagViewModel;
import unnamed.CartLiveData;
import unnamed.ResponseHandler;
import unnamed.SessionManager;

public class AddToBagActivity extends BaseActivity {

    public SessionManager session;
    public AddToBagViewModel viewModel;
    /** "ARTÍCULOS EN TU CARRITO: n" and "SUBTOTAL PRODUCTOS: $…". */
    public TextView productCountView;
    public TextView subtotalView;
    /** The free-shipping amount, and how much is missing to reach it (or that it is reached). */
    public TextView currentValueView;
    public TextView infoTextView;
    /** The bag's progress to free shipping, 0 to 100; it only shows, it can't be dragged. */
    public SeekBar seekBar;
    public Button goToBagButton;
    public Button continueButton;
    public ImageView closeButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_to_bag;
    }

    @Override
    public final void initViews() {
        session = SessionManager.getInstance(this);
        productCountView = findViewById(R.id.tvProductCount);
        subtotalView = findViewById(R.id.tvSubtotal);
        currentValueView = findViewById(R.id.tvCurrentValue);
        infoTextView = findViewById(R.id.tvShippingInfo);
        seekBar = findViewById(R.id.sbFreeShipping);
        goToBagButton = findViewById(R.id.btnGoToBag);
        continueButton = findViewById(R.id.btnContinueShopping);
        closeButton = findViewById(R.id.ivClose);
        seekBar.setEnabled(false);
        seekBar.setMax(100);

        goToBagButton.setOnClickListener(view -> {
            startActivity(new Intent(this, BagActivity.class));
            finish();
        });
        continueButton.setOnClickListener(view -> finish());
        closeButton.setOnClickListener(view -> finish());

        MyApplication application = (MyApplication) getApplication();
        CreationExtras extras = application instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) application).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // The bag's own view model (same store and key as BagActivity), so both show one order form.
        viewModel = new ViewModelProvider(application.modelStore, new ViewModelProvider.NewInstanceFactory(), extras)
                .get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + AddToBagViewModel.class.getName(), AddToBagViewModel.class);
        viewModel.cart = (CartLiveData) viewModel.repository.cartData;
        viewModel.cart.observe(this, new ResponseHandler(0, this));
        viewModel.loadCart(session.orderFormId);
    }
}
