/*
 * Shows a bottom sheet listing a look's products and turns each row's actions into app effects. A
 * tap closes the sheet and opens the product detail screen. The heart adds or removes a wishlist
 * favourite. The bag button adds the chosen variant to the session's order form, creating the form
 * first when there is none. The product list travels as a serializable argument: newInstance
 * stores it and onCreate reads it back, and onCreate also fetches the SessionManager singleton
 * that every action reads and updates. Network calls are asynchronous Retrofit requests whose
 * replies show toasts and update session fields.
 */
package com.cyvabex.app.Videos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.BagItem;
import unnamed.Cart;
import unnamed.OrderItem;
import unnamed.OrderItemsRequest;
import unnamed.ProductEvent;
import unnamed.ProductModel;
import unnamed.SessionManager;

/**
 * The fragment is its own row listener, so it passes itself as the adapter's third argument in
 * onViewCreated.
 */
public class CompleteLookBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements CompleteLookProductsAdapter.OnProductActionListener {

    private static final String ARG_PRODUCTS = "arg_products";
    /**
     * Null when the fragment had no arguments; the adapter then shows no rows because it swaps in
     * an empty list.
     */
    private List<ProductModel> products;
    /**
     * Stays null when onCreate had no context, and every listener callback then returns without
     * acting.
     */
    private SessionManager generalManager;

    /**
     * products must be a Serializable List (ArrayList is one) or the cast throws
     * ClassCastException; null passes through and ends as an empty row list. Keeping the list in
     * the arguments lets it come back when the system recreates the fragment.
     */
    public static CompleteLookBottomSheetDialogFragment newInstance(List<ProductModel> products) {
        CompleteLookBottomSheetDialogFragment fragment = new CompleteLookBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRODUCTS, (Serializable) products);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            products = (List<ProductModel>) getArguments().getSerializable(ARG_PRODUCTS);
        }
        if (getContext() != null) {
            generalManager = SessionManager.getInstance(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_look_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView btnClose = view.findViewById(R.id.btn_close);
        if (btnClose != null) {
            btnClose.setOnClickListener(this::onCloseClick);
        }

        RecyclerView rvProducts = view.findViewById(R.id.rv_complete_look_products);
        // If the view or the context is missing, the list gets no adapter and the sheet shows only
        // its layout.
        if (rvProducts != null && getContext() != null) {
            rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
            rvProducts.setAdapter(new CompleteLookProductsAdapter(getContext(), products, this));
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    // ======================================================
    // CALLBACKS DE CompleteLookProductsAdapter.OnProductActionListener
    // ======================================================

    @Override
    public void onProductClicked(ProductModel product) {
        // This guard returns before dismiss(), so tapping a product without an id leaves the sheet
        // open.
        if (product == null || product.getProductId() == null || getContext() == null) return;

        // The sheet closes before the detail screen starts, so going back from the detail screen
        // does not return to this sheet.
        dismiss();

        Bundle b = new Bundle();
        b.putString("productId", product.getProductId());

        Intent detailIntent = new Intent(getContext(), ProductDetailActivity.class);
        detailIntent.putExtras(b);
        getContext().startActivity(detailIntent);
    }

    @Override
    public void onToggleFavorite(ProductModel product, boolean isFavorite) {
        // The context is read once and captured by the callbacks below, because getContext()
        // returns null if the fragment detaches before a reply arrives.
        Context ctx = getContext();
        if (ctx == null || product == null || generalManager == null) return;

        if (generalManager.user == null) {
            // El usuario no tiene sesión iniciada.
            generalManager.showLogin();
            return;
        }

        ProductEvent productEvent = generalManager.wishlist;
        // The wishlist comes with the main screen; until it has, nothing can be added to it.
        if (productEvent == null) return;
        // isFavorite is the state the row already shows, because the adapter flips the heart
        // before calling. So true means add and false means remove.
        if (isFavorite) {
            productEvent.addFavorite(product, new ApiCallback() {
                @Override
                public void success(String title, String message, Object rawData) {
                    // Rows are not rebound on success because each heart already shows the new
                    // state.
                    generalManager.wishlist.update(generalManager.wishlistState);
                    Toast.makeText(ctx, "Agregado a favoritos", Toast.LENGTH_SHORT).show();
                }

                // On failure or error a toast shows and the rows rebind, dropping the state given on
                // click.
                @Override
                public void failure(String errorCode, String errorMessage, String details) {
                    onFavoriteFailed(ctx);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object rawData, String details) {
                    onFavoriteFailed(ctx);
                }
            });
        } else {
            // Removal is keyed by the product id alone, while adding passes the whole
            // ProductModel.
            productEvent.removeFavorite(product.getProductId(), new ApiCallback() {
                @Override
                public void success(String title, String message, Object rawData) {
                    generalManager.wishlist.update(generalManager.wishlistState);
                    Toast.makeText(ctx, "Eliminado de favoritos", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(String errorCode, String errorMessage, String details) {
                    onFavoriteFailed(ctx);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object rawData, String details) {
                    onFavoriteFailed(ctx);
                }
            });
        }
    }

    /** Tells the user the favourite change failed and rebinds the rows so each heart shows the wishlist. */
    private void onFavoriteFailed(Context ctx) {
        Toast.makeText(ctx, "No se pudo actualizar favoritos", Toast.LENGTH_SHORT).show();
        View view = getView();
        // getView() is null once the sheet's view is gone, for example when the user closed it
        // before the reply; only the toast shows then.
        if (view == null) return;
        RecyclerView rvProducts = view.findViewById(R.id.rv_complete_look_products);
        if (rvProducts != null && rvProducts.getAdapter() != null) {
            // The full rebind makes each row's bind() read isFavorite from the session again,
            // which undoes the heart flipped on click.
            rvProducts.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onAddToBag(ProductModel product, BagItem selectedVariant) {
        Context ctx = getContext();
        // A null variant is dropped silently; the adapter only calls with one after resolving it
        // from the spinner or the first variant.
        if (ctx == null || selectedVariant == null || generalManager == null) return;
        // A bag needs an order form: without one it is made first, as the product screen does,
        // and the add follows its reply.
        if (TextUtils.isEmpty(generalManager.orderFormId)) {
            createOrderForm(ctx, selectedVariant);
            return;
        }
        addToOrder(ctx, selectedVariant);
    }

    /**
     * Makes the session's order form and keeps it as the product screen's "createOrder" reply does
     * (saved id, bag count, cart); then the variant is added to it.
     */
    private void createOrderForm(Context ctx, BagItem selectedVariant) {
        // The form is requested with the session's api key and token, the fixed "cyvabex" argument
        // and an empty JSON body.
        AppConfig.getInstance().service.createOrderForm(generalManager.apiKey, generalManager.token, "cyvabex", new JsonObject()).enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Cart order = response.body();
                    // The id is saved under the "orderId" key and put on the session before
                    // addToOrder runs, because addToOrder sends generalManager.orderFormId as the
                    // target form.
                    SessionManager.save(ctx, order.getOrderFormId(), "orderId");
                    generalManager.orderFormId = order.getOrderFormId();
                    // bagCount is kept as a string, so a new form with no items gives "0".
                    generalManager.bagCount = "" + order.getItems().size();
                    generalManager.cart = order;
                    addToOrder(ctx, selectedVariant);
                } else {
                    // A non-2xx reply or an empty body stops here: no form id is stored and the
                    // variant is not added, so the next tap tries to create a form again.
                    Toast.makeText(ctx, "No se pudo agregar a la bolsa", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                Toast.makeText(ctx, "Error al conectar con la bolsa", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Adds one unit of the variant to the session's order form. */
    private void addToOrder(Context ctx, BagItem selectedVariant) {
        // giftCardData is cleared before the item is built from it, so the request carries a null
        // gift card even if an earlier flow left data on the session.
        generalManager.giftCardData = null;

        OrderItemsRequest cartRequest = new OrderItemsRequest();
        List<OrderItem> items = new ArrayList<>();
        items.add(new OrderItem(1, 0, selectedVariant.getId(), generalManager.giftCardData));
        cartRequest.setItems(items);

        // The variant is recorded on the session before the request and stays there whether or not
        // the add succeeds.
        generalManager.selectedItem = selectedVariant;

        AppConfig.getInstance().service.addOrderFormItems(generalManager.apiKey, generalManager.token, "cyvabex", generalManager.orderFormId, cartRequest).enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Cart cart = response.body();
                    if (cart.getItems() != null) {
                        // The count is the size of the returned cart's item list, not a sum of
                        // quantities; when the list is null the previous count is kept.
                        generalManager.bagCount = cart.getItems().size() + "";
                    }
                    Toast.makeText(ctx, "Producto agregado a la bolsa", Toast.LENGTH_SHORT).show();
                } else {
                    // A rejected add leaves bagCount and the order form as they were.
                    Toast.makeText(ctx, "No se pudo agregar a la bolsa", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                Toast.makeText(ctx, "Error al conectar con la bolsa", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
