/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an integer
 * id and two objects, and onClick switches on the id to decide what types those objects are and
 * which action to run. The actions include selecting addresses and sort options, sending
 * token-deletion and account-cancellation requests, handling banner and slider taps, running
 * add-to-bag flows that may first create an order form, filling store search panels, opening a map
 * intent and returning a dialog result. The fields are final, so an instance repeats the same
 * action on every click. An object that doesn't match its id fails with a ClassCastException only
 * when the click arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evmerex.sizebutton.ui.fragments.LastStepFormFragment;
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorRadioGroup;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.app.Main.ui.perfil.PerfilFragment;
import com.cyvabex.app.Main.ui.search.SortByDialogFragment;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.app.ui.cancelaccount.CancelAccountFragment;

import java.util.ArrayList;

import com.google.gson.JsonObject;

public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 through 23 have their own case, and every other value,
     * negative ones included, runs the default profile branch.
     */
    public final int handlerId;
    /**
     * First object, cast by each branch to the type its id expects. It is usually the adapter,
     * fragment or holder that owns the clicked view, but in case 20 it is a message bar, so it is
     * not necessarily an Android Context.
     */
    public final Object context;
    /**
     * Second object, also cast per branch: the tapped item, a dialog to dismiss, a progress bar, a
     * text field, or a listener to delegate to.
     */
    public final Object payload;

    /**
     * Stores the three values as given. No casting or checking happens here, so a wrong pairing
     * only shows up on the first click.
     */
    public ClickHandler(int i, Object obj, Object obj2) {
        this.handlerId = i;
        this.context = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch casts context and payload for its own id and returns right after its action,
        // so no branch falls through into the next one.
        switch (this.handlerId) {
            case 0:
                FragmentHolder fragmentHolder = (FragmentHolder) this.context;
                ItemHolder itemHolder = (ItemHolder) this.payload;
                ItemRepository itemRepository = (ItemRepository) fragmentHolder.target;
                AddressRecord address = itemHolder.address;
                // Publishes the tapped address to the repository's selection holder, so observers
                // of that selection react. The click does nothing else.
                itemRepository.selection.setValue(address);
                return;
            case 1:
                OptionArray optionArray = (OptionArray) this.context;
                PaymentMethodItem paymentMethodItem = (PaymentMethodItem) this.payload;
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) optionArray.owner;
                // The request body combines the item's billing agreement and account with the
                // signed-in user's email. The fragment itself is the callback for the call tagged
                // deleteBAToken.
                JsonObject params = new JsonObject();
                params.addProperty("billing_agreement", paymentMethodItem.getBillingAgreement());
                params.addProperty("account", paymentMethodItem.getAccount());
                params.addProperty("email", paymentMethodFragment.session.user.getEmail());
                ApiCall<DeleteTokenResponse> deleteToken = ((VtexStoreService) AppConfig.getInstance().service).deletePaypalBillingAgreement(paymentMethodFragment.session.storeId, params);
                paymentMethodFragment.getContext();
                ApiCallUtil.enqueue(deleteToken, "mainAPI", "deleteBAToken", paymentMethodFragment);
                return;
            case 2:
                RecyclerAdapter recyclerAdapter = (RecyclerAdapter) this.context;
                // Passes the removed bag item and its current adapter position to the activity for
                // tracking. The cast assumes the adapter's items field holds the BagActivity.
                BagItemViewHolder bagItemViewHolder = (BagItemViewHolder) this.payload;
                ((BagActivity) recyclerAdapter.items).trackRemoveFromCart(bagItemViewHolder.bagItem, RecyclerAdapter.getAdapterPosition(bagItemViewHolder));
                return;
            case 3:
                BannerAdapter bannerAdapter = (BannerAdapter) this.context;
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.payload;
                BannerLoader bannerLoader = bannerAdapter.loader;
                // A banner adapter without a loader ignores the tap instead of failing.
                if (bannerLoader != null) {
                    bannerLoader.load(imageViewHolder.item);
                    return;
                }
                return;
            case 4:
                CancelAccountFragment cancelAccountFragment = (CancelAccountFragment) this.context;
                ProgressBar progressBar = (ProgressBar) this.payload;
                // The user id and token come from the shared analytics holder on BaseActivity. The
                // progress bar is shown before the call is enqueued, and DeleteAccountCallback
                // gets the same bar so it can handle the outcome.
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("userId", BaseActivity.analytics.user.getUserId());
                ApiCall<DeleteUserResponse> cancelUser = ((VtexStoreService) AppConfig.getInstance().service).cancelUser(BaseActivity.analytics.token, "vtex", requestParams);
                cancelAccountFragment.cancelService.showProgress(cancelAccountFragment.activity, progressBar);
                cancelAccountFragment.requireContext();
                ApiCallUtil.enqueue(cancelUser, "mainAPI", "deleteUser", new DeleteAccountCallback(cancelAccountFragment, progressBar));
                return;
            case 5:
                BannerAdapter bannerAdapter2 = (BannerAdapter) this.context;
                BannerData bannerData = (BannerData) this.payload;
                BannerLoader bannerLoader2 = bannerAdapter2.loader;
                // Same as case 3, except the item comes from a BannerData payload instead of an
                // image view holder.
                if (bannerLoader2 != null) {
                    bannerLoader2.load(bannerData.item);
                    return;
                }
                return;
            case 6:
                FragmentHolder fragmentHolder2 = (FragmentHolder) this.context;
                String str = (String) this.payload;
                DeliveryFragment deliveryFragment = (DeliveryFragment) ((HolderWrapper) fragmentHolder2.target).fragment;
                // Stores the tapped text on the fragment before composing the full address line
                // from it.
                deliveryFragment.userCpHint = str;
                // Expects zipCodeResponse to hold at least one result, because city, state and
                // country come from the first one. For example, "Centro" becomes "Centro, City,
                // State, Country".
                String str2 = str + ", " + ((ZipCodeResponse.Result) deliveryFragment.zipCodeResponse.getResults().get(0)).getData().getAddress().getCity() + ", " + ((ZipCodeResponse.Result) deliveryFragment.zipCodeResponse.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeResponse.Result) deliveryFragment.zipCodeResponse.getResults().get(0)).getData().getAddress().getCountry().getName();
                deliveryFragment.binding.addressText.setText(str2);
                CartSection cartSection = deliveryFragment.shippingSection;
                // Shipping data is submitted only when a shipping section exists and has no items
                // yet. A null section skips the submit, and a section that already has items keeps
                // its data.
                if (cartSection != null && (cartSection.getItems() == null || deliveryFragment.shippingSection.getItems().isEmpty())) {
                    deliveryFragment.submitShippingData(Boolean.TRUE);
                }
                // 8 is View.GONE. The loading view is hidden whether or not shipping data was
                // submitted.
                deliveryFragment.binding.loadingView.setVisibility(8);
                return;
            case 7:
                DatosFiscalesPresenter datosFiscalesPresenter = (DatosFiscalesPresenter) this.context;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.payload;
                Context context = datosFiscalesPresenter.context;
                // The keyboard is hidden only through an Activity. With any other context, the
                // dropdown opens while the keyboard stays up.
                if (context instanceof Activity) {
                    InputValidator.hideKeyboard((Activity) context);
                }
                autoCompleteTextView.showDropDown();
                return;
            case 8:
                Fragment findStoreFragment = (FindStoreFragment) this.context;
                StoreListItem storeListItem = (StoreListItem) this.payload;
                // Store coordinates may use a comma as the decimal separator, so it is swapped for
                // a dot before parsing. For example, latitude "19,43" and longitude "-99,13" give
                // geo:0,0?q=19.43,-99.13 with the store name in parentheses. A value that still
                // isn't a number throws NumberFormatException.
                Uri parse = Uri.parse("geo:0,0?q=" + Double.parseDouble(storeListItem.getStore().getLatitude().replace(",", "."))
                        + "," + Double.parseDouble(storeListItem.getStore().getLongitude().replace(",", ".")) + "(" + storeListItem.getStore().getName() + ")");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // Pinning the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is not installed.
                intent.setPackage("com.google.android.apps.maps");
                findStoreFragment.startActivity(intent);
                return;
            case 9:
                HomeBannerBinder homeBannerBinder = (HomeBannerBinder) this.context;
                // Hands the banner to the slider fragment's view model. The cast assumes the
                // binder's fragment is a HorizontalBannerSliderFragment.
                HomeBanner homeBanner = (HomeBanner) this.payload;
                ((HorizontalBannerSliderFragment) homeBannerBinder.fragment).viewModel.select(homeBanner);
                return;
            case 10:
                // Delegates to a static method on the form fragment, passing the radio group, the
                // fragment and the clicked view.
                LastStepFormFragment.z((ImageSelectorRadioGroup) this.context, (LastStepFormFragment) this.payload, view);
                return;
            case 11:
                ProductSliderAdapter productSliderAdapter = (ProductSliderAdapter) this.context;
                SliderViewHolder sliderItem = (SliderViewHolder) this.payload;
                // The tapped item goes to the home's view model (which opens it) for every slider
                // type, but the analytics event below is sent only for non-carousel types.
                productSliderAdapter.tracker.load(sliderItem.item);
                String str3 = productSliderAdapter.sliderType;
                // getClass serves as a null check here: a null slider type throws
                // NullPointerException before any comparison, after the view model has already
                // been given the item.
                str3.getClass();
                if (!str3.equals("carousel") && !str3.equals("carouselWithButtons")) {
                    Context context2 = productSliderAdapter.context;
                    BannerItem item = sliderItem.item;
                    // Any exception while building or logging the event, such as a product with no
                    // categories, is swallowed. The tap still completes without an analytics
                    // event.
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context2);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", item.getProduct().getProductId());
                        String productName = item.getProduct().getProductName();
                        // Treats the text after the last colon as a size and removes " Talla:"
                        // plus that size. For example, "Camisa Talla:M" splits into "Camisa Talla"
                        // and "M", then becomes "Camisa". If " Talla:" doesn't sit right before
                        // the last segment, replace finds nothing and the name is kept.
                        if (productName.contains("Talla")) {
                            String[] split = productName.split(":");
                            if (split.length > 0) {
                                productName = productName.replace(" Talla:" + split[split.length - 1], "");
                            }
                        }
                        bundle.putString("item_name", productName);
                        // The first category is sent as both item_category and item_variant.
                        bundle.putString("item_category", (String) item.getProduct().getCategories().get(0));
                        bundle.putString("item_variant", (String) item.getProduct().getCategories().get(0));
                        bundle.putString("item_brand", item.brand);
                        bundle.putString("currency", "MXN");
                        bundle.putString("carrousel", "ProductsSlider");
                        bundle.putBoolean("fast_view", false);
                        bundle.putBoolean("pop_up", false);
                        firebaseAnalytics.logEvent("select_item", bundle);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 12:
                ProductSliderAdapter productSliderAdapter2 = (ProductSliderAdapter) this.context;
                TouchOutsideDialog touchOutsideDialog = (TouchOutsideDialog) this.payload;
                SessionManager sessionManager = productSliderAdapter2.store;
                String str5 = sessionManager.orderFormId;
                // With no order form yet, one is created first and its callback continues the
                // add. Otherwise the selected size is added at once.
                if (str5 == null || str5.isEmpty()) {
                    JsonObject requestParams2 = new JsonObject();
                    requestParams2.addProperty("utmSource", "app_android");
                    VtexStoreService vtexStoreService = (VtexStoreService) AppConfig.getInstance().service;
                    // The request uses the session manager's api key and token plus a fixed utm
                    // source. OrderFormCallback receives this adapter so the add can resume later.
                    String str6 = sessionManager.apiKey;
                    String str7 = sessionManager.token;
                    vtexStoreService.createOrderForm(str6, str7, "cyvabex", requestParams2).enqueue(new OrderFormCallback(productSliderAdapter2));
                } else {
                    productSliderAdapter2.addSelectedSizeToCart();
                }
                // The dialog closes right away in both paths, even while the order-form request is
                // still pending.
                touchOutsideDialog.dismiss();
                return;
            case 13:
                OptionArray optionArray2 = (OptionArray) this.context;
                // The position is read at click time, so it reflects list changes since binding.
                // If the holder is no longer bound, NO_POSITION (-1) is passed on unchanged.
                RecyclerView.ViewHolder viewHolder = (ColorViewHolder) this.payload;
                ((ColorSelector) optionArray2.owner).selectPosition(viewHolder.getBindingAdapterPosition());
                return;
            case 14:
                ProductAdapter productAdapter = (ProductAdapter) this.context;
                TouchOutsideDialog touchOutsideDialog2 = (TouchOutsideDialog) this.payload;
                // Same flow as case 12, except the session manager is a static field on
                // ProductAdapter and an existing order form leads to addToBag.
                String str8 = ProductAdapter.sessionManager.orderFormId;
                if (str8 == null || str8.isEmpty()) {
                    JsonObject requestParams3 = new JsonObject();
                    requestParams3.addProperty("utmSource", "app_android");
                    VtexStoreService vtexStoreService2 = (VtexStoreService) AppConfig.getInstance().service;
                    SessionManager sessionManager2 = ProductAdapter.sessionManager;
                    String str9 = sessionManager2.apiKey;
                    String str10 = sessionManager2.token;
                    vtexStoreService2.createOrderForm(str9, str10, "cyvabex", requestParams3).enqueue(new OrderFormCallback(productAdapter));
                } else {
                    productAdapter.addToBag();
                }
                touchOutsideDialog2.dismiss();
                return;
            case 15:
                ProductAdapter productAdapter2 = (ProductAdapter) this.context;
                RecyclerView.ViewHolder productItemHolder = (RecyclerView.ViewHolder) this.payload;
                // Maps the holder's current position to an item through category() and passes it
                // to the adapter's fragment.
                productAdapter2.fragment.onProductClick(productAdapter2.category(productItemHolder.getBindingAdapterPosition()));
                return;
            case 16:
                ProductSliderAdapter2 productSliderAdapter22 = (ProductSliderAdapter2) this.context;
                TouchOutsideDialog touchOutsideDialog3 = (TouchOutsideDialog) this.payload;
                // Same flow as case 12 again, for the second slider adapter, using its cartState
                // session and addSelectedToCart.
                SessionManager sessionManager3 = productSliderAdapter22.cartState;
                String str11 = sessionManager3.orderFormId;
                if (str11 == null || str11.isEmpty()) {
                    JsonObject requestParams4 = new JsonObject();
                    requestParams4.addProperty("utmSource", "app_android");
                    VtexStoreService vtexStoreService3 = (VtexStoreService) AppConfig.getInstance().service;
                    String str12 = sessionManager3.apiKey;
                    String str13 = sessionManager3.token;
                    vtexStoreService3.createOrderForm(str12, str13, "cyvabex", requestParams4).enqueue(new OrderFormCallback(productSliderAdapter22));
                } else {
                    productSliderAdapter22.addSelectedToCart();
                }
                touchOutsideDialog3.dismiss();
                return;
            case 17:
                SelectMSIPayPalRT selectMSIPayPalRT = (SelectMSIPayPalRT) this.context;
                JsonPair[] pairs = new JsonPair[3];
                InstallmentOption installmentOption = (InstallmentOption) this.payload;
                // The result bundle carries a true flag plus the chosen option's term and interval
                // duration. It is posted under the msiOption key on the parent fragment manager,
                // and the dialog is then dismissed if one exists.
                pairs[0] = new JsonPair("PayPalRTApps", Boolean.TRUE);
                pairs[1] = new JsonPair("term", installmentOption.getOption().getTerm());
                pairs[2] = new JsonPair("interval_duration", installmentOption.getOption().intervalDuration);
                Bundle resultBundle = BundleFactory.create(pairs);
                selectMSIPayPalRT.getParentFragmentManager().setFragmentResult("msiOption", resultBundle);
                Dialog dialog = selectMSIPayPalRT.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 18:
                FindStoreHolder findStoreHolder = (FindStoreHolder) this.context;
                StoreItemHolder storeItemHolder = (StoreItemHolder) this.payload;
                FindStoreFragment findStoreFragment2 = findStoreHolder.target;
                StoreResult storeItem = storeItemHolder.storeItem;
                // Advances to the panel after the current tab, stores the result's query, and
                // resets the selected variant to an empty BagItem. Only then are the product's
                // items scanned with FindStoreResultConsumer; with no product loaded, nothing is
                // scanned.
                findStoreFragment2.showPanel(findStoreFragment2.selectedTab + 1);
                findStoreFragment2.query = storeItem.getQuery();
                findStoreFragment2.selectedVariant = new BagItem();
                ProductModel productModel = findStoreFragment2.product;
                if (productModel != null) {
                    productModel.getItems().forEach(new FindStoreResultConsumer(findStoreFragment2, 1));
                    return;
                }
                return;
            case 19:
                SliderTextFragment sliderTextFragment = (SliderTextFragment) this.context;
                BannerItem bannerItem = (BannerItem) this.payload;
                // Hands the banner item to the fragment's view model.
                sliderTextFragment.viewModel.load(bannerItem);
                return;
            case 20:
                // Runs the wrapped listener with the same view first, then dismisses the bar with
                // code 1, so the action fires before the bar closes.
                TransientBar transientBar = (MessageBar) this.context;
                ((View.OnClickListener) this.payload).onClick(view);
                transientBar.dismiss(1);
                return;
            case 21:
                FragmentHolder fragmentHolder3 = (FragmentHolder) this.context;
                SortOption sortOption = (SortOption) this.payload;
                SortByDialogFragment sortByDialogFragment = (SortByDialogFragment) fragmentHolder3.target;
                // Compares by reference, so only the tapped option ends up selected. For example,
                // tapping the third of three gives false, false, true. The whole adapter is
                // refreshed because two rows can change.
                for (SortOption sortOption2 : (ArrayList<SortOption>) sortByDialogFragment.sortOptions) {
                    sortOption2.setSelected(sortOption2 == sortOption);
                }
                sortByDialogFragment.currentSort = sortOption.getValue();
                sortByDialogFragment.sortAdapter.notifyDataSetChanged();
                return;
            case 22:
                PresenterHolder presenterHolder = (PresenterHolder) this.context;
                ValueHolder valueHolder = (ValueHolder) this.payload;
                // Binds the holder's value into the presenter.
                presenterHolder.presenter.bind(valueHolder.getValue());
                return;
            case 23:
                FindStoreHolder findStoreHolder2 = (FindStoreHolder) this.context;
                ResultHolder resultHolder = (ResultHolder) this.payload;
                FindStoreFragment findStoreFragment3 = findStoreHolder2.target;
                StoreListItem item2 = resultHolder.item;
                // Advances the panel as in case 18 and fills the product name and SKU from the
                // loaded product, which must not be null here.
                findStoreFragment3.showPanel(findStoreFragment3.selectedTab + 1);
                findStoreFragment3.binding.productNameText.setText(findStoreFragment3.product.getProductName());
                // An empty query hides the size, state, color and store labels. The text set below
                // still goes into them.
                if (findStoreFragment3.query.isEmpty()) {
                    findStoreFragment3.binding.sizeLabel.setVisibility(8);
                    findStoreFragment3.binding.stateLabel.setVisibility(8);
                    findStoreFragment3.binding.colorLabel.setVisibility(8);
                    findStoreFragment3.binding.storeLabel.setVisibility(8);
                }
                // Removes a size prefix in any of three casings, then trims. For example, "Talla:
                // M" becomes "M". The cleaned text fills both the state and size labels.
                String replace = (findStoreFragment3.query.contains("talla") || findStoreFragment3.query.contains("Talla:") || findStoreFragment3.query.contains("TALLA:")) ? findStoreFragment3.query.replace("talla:", "").replace("Talla:", "").replace("TALLA:", "").trim() : findStoreFragment3.query;
                findStoreFragment3.binding.stateLabel.setText(replace);
                findStoreFragment3.binding.skuText.setText(findStoreFragment3.product.getProductId());
                findStoreFragment3.binding.sizeLabel.setText(replace);
                // Store details are filled only when a result item exists, and the price is
                // skipped when it is null.
                if (item2 != null) {
                    if (item2.getPrice() != null) {
                        findStoreFragment3.binding.priceText.setText(item2.getPrice().toString());
                    }
                    findStoreFragment3.binding.detailText.setText(item2.getDetail());
                    findStoreFragment3.binding.distanceText.setText(item2.getStore().getDistance());
                    findStoreFragment3.binding.addressText.setText(item2.getStore().getAddress());
                    findStoreFragment3.binding.phoneText.setText(item2.getStore().getPhone());
                    findStoreFragment3.binding.hoursText.setText(item2.getStore().getHours());
                    findStoreFragment3.binding.statusText.setText(item2.getStore().getStatus());
                    // Tapping the store card then runs case 8 with this fragment and item, opening
                    // the map for that store.
                    findStoreFragment3.binding.storeCard.setOnClickListener(new ClickHandler(8, findStoreFragment3, item2));
                    return;
                }
                return;
            default:
                FragmentHolder fragmentHolder4 = (FragmentHolder) this.context;
                // Ids without their own case land here and update the profile with the tapped
                // item's value.
                ProfileItem profileItem = (ProfileItem) this.payload;
                ((PerfilFragment) fragmentHolder4.target).updateProfile(profileItem.value);
                return;
        }
    }
}
