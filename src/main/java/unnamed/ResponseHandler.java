/*
 * Turns observed results into screen updates for the bag, checkout, gift, store-finder and
 * home-banner screens. Each instance is built with an integer kind and a target object. onChanged
 * switches on kind, casts the target and the result to the types that branch expects, and writes
 * into the target's views and fields. The cart branches share steps: totals arrive in cents and
 * are divided by 100, then formatted with a US currency format, and several branches also log
 * ecommerce events to Firebase Analytics. Kind and target must be paired by the caller, since each
 * branch casts the target as soon as a result arrives.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.PermissionChecker;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.cyvabex.app.Bag.AddToBagActivity;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.DialogBagFragment;
import com.cyvabex.app.Bag.GiftSelectFragment;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.ui.home.GridBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.SliderBannerBankFragment;
import com.cyvabex.app.Main.ui.home.VideoWithButtonsBannerFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

// Observer shared by several screens: `kind` selects the handler and `target`
// is the object that handler updates with the observed result.
public final class ResponseHandler implements Observer {
  /**
   * Selects the branch in onChanged. Values 3 and 11 go to the private helpers, and any value
   * outside 0 to 14 falls to the default video-banner branch.
   */
  public final int kind;
  /**
   * Receiver of the update, cast differently by each branch; no branch checks it for null.
   */
  public final Object target;

  /**
   * General form: the caller must pass a target of the type the chosen kind casts to, for example
   * a BagActivity for kind 1.
   */
  public ResponseHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Shortcut for the session-holder branch: kind is fixed to 2 and tag is not stored, so handlers
   * built with different tags behave the same.
   */
  public ResponseHandler(SessionHolder holder, String tag) {
    this.kind = 2;
    this.target = holder;
  }

  /**
   * Runs once per emission of the observed data. Each branch reads only the current result and
   * this handler keeps no state, so one instance can take repeated emissions. The unchecked casts
   * of raw lists and map entries are why the warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void onChanged(Object result) {
    switch (kind) {
      case 0: {
        // Kind 0 refreshes the add-to-bag screen's item count, subtotal and free-shipping progress
        // from the latest cart.
        AddToBagActivity activity = (AddToBagActivity) target;
        Cart responseCart = (Cart) result;
        if (responseCart != null) {
          // A cart whose item list is null counts as zero items, the same count a null cart writes
          // in the else branch.
          int itemCount = (responseCart.getItems() != null) ? responseCart.getItems().size() : 0;
          activity.session.bagCount = String.valueOf(itemCount);

          activity.productCountView.setText("ART\u00cdCULOS EN TU CARRITO: " + itemCount);

          // getTotal holds cents, so 45000 becomes 450.0, which the US currency format renders as
          // $450.00.
          Float cartTotal = responseCart.getTotal().floatValue() / 100.0F; // Convert centavos to pesos

          NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

          // If building the labelled text throws, the bare formatted amount is shown instead, so
          // the subtotal view is still updated.
          try {
            activity.subtotalView.setText("SUBTOTAL PRODUCTOS: " + formatter.format(cartTotal));
          } catch (Exception e) {
            activity.subtotalView.setText(formatter.format(cartTotal));
          }

          // Progress Bar and Message Logic
          if (activity.session.thresholds != null && !activity.session.thresholds.isEmpty()) {
            // Only the first threshold is used; with no thresholds, the bar and message keep their
            // previous state. The amount goes through its string form and Double.parseDouble so
            // DecimalFormat can group it; 1500 shows as $1,500.00.
            String thresholdValue = activity.session.thresholds.get(0).getAmount().toString();
            activity
                .currentValueView
                .setText("$" + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(thresholdValue)));
            float shippingLimit = activity.session.thresholds.get(0).getAmount().floatValue();

            float remainingAmount = shippingLimit - cartTotal;

            // Percent of the way to free shipping, truncated: a 450.00 cart against a 1000
            // threshold gives 45. A zero threshold with a positive total divides to infinity,
            // which the int cast turns into Integer.MAX_VALUE and the clamp below turns into 100.
            int progressValue = (int) ((cartTotal / shippingLimit) * 100);

            // Totals above the threshold would give more than 100, so the value is capped before
            // it reaches the seek bar.
            activity.seekBar.setProgress(progressValue > 100 ? 100 : progressValue);

            // An equal total counts as reached. Otherwise the remainder is shown: 1000 - 450 = 550
            // gives Te faltan $550.00.
            if (cartTotal >= shippingLimit) {
              activity.infoTextView.setText(" \u00a1TU ENV\u00cdO ES GRATIS! ");

            } else {
              activity.infoTextView.setText("Te faltan " + formatter.format(remainingAmount)
                      + " para obtener env\u00edo gratis.");
            }
          }

        } else {
          // A null cart resets only the shared bag count; the labels keep their previous text.
          activity.session.bagCount = "0";
        } // Cart null
        break;
      }
      case 1: {
        // Kind 1 drives the bag screen. It runs the stock check, then picks the empty or filled
        // layout, then sets totals, the item list with swipe-to-delete, analytics and the
        // complete-the-look request.
        BagActivity activity = (BagActivity) target;
        Cart cart = (Cart) result;
        // cartType is passed as the screen name to trackScreenView further down.
        String checkoutButton = activity.cartType;
        // Set the cart data
        activity.session.cart = cart;
        // The session cart was already replaced by this result, so a null emission clears it
        // before the empty layout is shown in the else branch.
        if (cart != null) {
          // STOCK VALIDATION
          if (cart.getItems() != null && !activity.busy) {
            boolean hasOutOfStock = false;
            for (BagItem item : cart.getItems()) {
              // Calling equals on the constant copes with items whose availability is null.
              if ("withoutStock".equals(item.getAvailability())) {
                hasOutOfStock = true;
                break;
              }
            }
            if (hasOutOfStock) {
              activity.busy = true;

              // Dialog that forces deletion
              if (activity.dialog == null || !activity.dialog.isShowing()) {
                // A dialog that is already showing is left alone rather than stacked. The new one
                // cannot be cancelled, so the user must press the continue button wired below.
                activity.dialog = new Dialog(activity);
                activity.dialog.setContentView(R.layout.dialog_delete_item);
                // The transparent window background means only the layout's own background is
                // drawn.
                activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.dialog.setCancelable(false);

                Button btnContinue = activity.dialog.findViewById(R.id.btnContinuar);
                btnContinue.setOnClickListener(new DialogClickListener(activity, 6));

                activity.dialog.show();
              }
            }
          }

          // The progress indicator shows while stock is not confirmed or the singleton session has
          // no cart. In this branch only the empty-cart and null-cart paths hide it again.
          if (!activity.stockOk || SessionManager.getInstance().cart == null) {
            InputValidator.showProgress(activity, activity.progressBar2);
          }

          // A null item list is not treated as empty and falls into the filled-bag branch.
          if (cart.getItems() != null && cart.getItems().isEmpty()) {

            // Always 0 here, since the list is empty.
            activity.session.bagCount = "" + cart.getItems().size();

            activity.emptyBagContainer.setVisibility(View.VISIBLE);  // Show the empty message
            activity.bagContainer.setVisibility(View.GONE);  // Hide container
            InputValidator.hideProgress(activity, activity.progressBar2);

          } else {
            activity.emptyBagContainer.setVisibility(View.GONE);     // Hide the empty message
            activity.bagContainer.setVisibility(View.VISIBLE);       // Show container

            // Payment process
            Float cartTotal = cart.getTotal().floatValue() / 100.0F; // Convert cents to pesos

            // The bag count is the number of cart lines. cartTotal above uses the same
            // cents-to-pesos conversion as kind 0 and also feeds the shipping label, the catch
            // fallback and the view_cart value.
            activity.session.bagCount = "" + cart.getItems().size();

            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

            try {
              // The subtotal comes from the first totalizer. The total and discount views are
              // reset to placeholders, so a charge missing from this cart does not leave an old
              // amount on screen.
              activity.subtotalLabel.setText(formatter.format((cart.getTotalizers().get(0).getValue() / 100)));
              activity.totalText.setText(R.string.Example_precio00);
              activity.discountLabel.setText("-");

              // In this loop the Shipping charge goes to discountLabel, shown as the Gratis string
              // when zero, and the Discounts charge goes to totalText. Charges with other ids are
              // ignored.
              for (Cart.CartCharge charge : cart.getTotalizers()) {
                if (charge.getId().equals("Shipping")) {
                  if (charge.getValue() == 0) {
                    activity.discountLabel.setText(R.string.Gratis);
                  } else {
                    activity
                        .discountLabel
                        .setText(formatter.format((charge.getValue() / 100)));
                  }
                }
                if (charge.getId().equals("Discounts")) {
                  activity
                      .totalText
                      .setText(formatter.format((charge.getValue() / 100)));
                }
              }

            } catch (Exception e) {

              // Reached when totalizers are null or empty, or a charge has a null id. The cart
              // total stands in for the subtotal, and views already set inside the try keep their
              // values.
              activity.subtotalLabel.setText(formatter.format(cartTotal));
            }

            // The shipping label receives the whole cart total, independent of the totalizer loop.
            activity.shippingLabel.setText(formatter.format(cartTotal));

            List<BagItem> o1Cart = cart.getItems();

            // Clear the previous data and add the new item
            activity.items.clear();
            // Items are replaced rather than appended, so repeated emissions do not duplicate
            // rows.
            activity.items.addAll(o1Cart);

            // Activate the swipe gesture for the delete effect
            if (activity.itemDecoration != null) {
              // The previous helper is detached first. Without this, each emission would add
              // another swipe handler to the same RecyclerView.
              activity.itemDecoration.attachToRecyclerView(null);
            }
            activity.itemDecoration =
                new androidx.recyclerview.widget.ItemTouchHelper(
                    new SwipeCallback(1, activity));

            // Notify the changes in the adapter
            activity
                .bagAdapter
                .notifyDataSetChanged();
            activity
                .itemDecoration
                .attachToRecyclerView(activity.itemsList);

            // The logged-in state is taken from the SessionManager singleton for this context, not
            // from activity.session.
            UserSession user = SessionManager.getInstance(activity).user;

            if (user != null) {
              // User is logged in
              activity.analyticsTracker.trackScreenView(checkoutButton, "logged");
            } else {
              // User is not logged in
              activity.analyticsTracker.trackScreenView(checkoutButton, "not logged");
            }

            // Gtag view_cart
            EcommerceTracker tracker = activity.analyticsTracker;
            List<BagItem> cartItems = cart.getItems();
            double cartValue = cartTotal.doubleValue();
            try {
              // Any failure while building the event, such as a seller with a null offer, is
              // swallowed, so analytics does not interrupt the bag refresh.
              FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(tracker.context);
              // One Bundle per cart line, in list order; quantity is always sent as the string 1.
              Parcelable[] theItems = new Parcelable[cartItems.size()];
              for (int i = 0; i < cartItems.size(); i++) {
                BagItem bagItem = cartItems.get(i);
                Bundle itemGtag = new Bundle();
                itemGtag.putString("item_id", bagItem.getProductId());
                itemGtag.putString("item_name", EcommerceTracker.cleanProductName(bagItem.getName()));
                itemGtag.putString("quantity", "1");
                if (bagItem.getCategory() != null) {
                  // A non-null category name wins, and an empty name adds no category at all. The
                  // department is tried only when the name is null.
                  if (bagItem.getCategory().getName() != null) {
                    if (!bagItem.getCategory().getName().isEmpty()) {
                      itemGtag.putString("item_category", bagItem.getCategory().getName());
                    }
                  } else if (bagItem.getCategory().getDepartment() != null
                      && !bagItem.getCategory().getDepartment().isEmpty()) {
                    itemGtag.putString("item_category", bagItem.getCategory().getDepartment());
                  }
                }
                if (bagItem.getSizes() != null && bagItem.getSizes().size() > 0) {
                  // Only the first size is sent as the variant.
                  itemGtag.putString("item_variant", bagItem.getSizes().get(0));
                }
                if (bagItem.getSellers() != null && bagItem.getSellers().size() > 0) {
                  // Price is the first seller's offer price; an item without sellers gets no price
                  // key.
                  itemGtag.putDouble("price",
                      bagItem.getSellers().get(0).getOffer().getPrice().doubleValue());
                }
                theItems[i] = itemGtag;
              }
              Bundle mainBundle = new Bundle();
              mainBundle.putString("currency", "MXN");
              // value is the cart total in pesos from above, not a sum of item prices.
              mainBundle.putDouble("value", cartValue);
              mainBundle.putString("index", "1");
              mainBundle.putBoolean("carrousel", false);
              mainBundle.putBoolean("fast_view", false);
              mainBundle.putBoolean("pop_up", false);
              mainBundle.putParcelableArray("items", theItems);
              firebaseAnalytics.logEvent("view_cart", mainBundle);
            } catch (Exception e) {
              e.getLocalizedMessage();
            }

            try {
              // Complete-the-look products are requested only while that list has no adapter or no
              // rows, so later cart emissions do not repeat the call.
              if (activity.completeYlList.getAdapter() == null || activity.completeYlList.getAdapter().getItemCount() == 0) {
                JsonObject params = new JsonObject();
                // Only the first cart item's categories are serialized with Gson. An empty item
                // list cannot reach this point, because it takes the empty branch.
                params.add(
                        "categories", new Gson().toJsonTree(cart.getItems().get(0).getCategories()));
                VtexStoreService store = (VtexStoreService) AppConfig.getInstance().service;
                SessionManager session = activity.session;
                ApiCall<List<ProductModel>> call =
                    store.getCompleteTheLookProducts(session.apiKey, session.token, "lightsoft", params);
                activity.getBaseContext();
                // The call goes to ApiCallUtil.enqueue under the tag getCompleteYL with the
                // activity. Any exception while preparing it is dropped by the empty catch.
                ApiCallUtil.enqueue(call, "mainAPI", "getCompleteYL", activity);
              }
            } catch (Exception e) {
            }
          }
        } else {
          // A null cart hides the progress indicator and shows the empty layout with a bag count
          // of 0.
          InputValidator.hideProgress(activity, activity.progressBar2);

          activity.session.bagCount = "0";
          activity.emptyBagContainer.setVisibility(View.VISIBLE);
          activity.bagContainer.setVisibility(View.GONE);
        }
        break;
      }
      case 2: {
        // Kind 2 notifies the holder's listener only while the holder's active flag is set.
        SessionHolder self = (SessionHolder) target;
        ApiResult res = (ApiResult) result;
        if (self.active.get()) {
          // It notifies when the result carries data or has code 5. A null result never notifies;
          // a result with null data but code 5 still does.
          if (((res != null) ? res.data : null) != null || ((res != null) ? res.code : 0) == 5) {
            int code = res.code;
            ResultListener l = self.listener;
            // The listener field is read once into a local, so a reset of that field between the
            // null check and the call cannot lead to a call on null.
            if (l != null) {
              l.onComplete();
            }
          }
        }
        break;
      }
      case 3:
        // Kind 3 fills the delivery step of checkout; see updateDelivery.
        updateDelivery(result);
        break;
      case 4: {
        // Kind 4 repeats kind 0's count, subtotal and free-shipping progress on the bag dialog
        // fragment's views.
        DialogBagFragment self = (DialogBagFragment) target;
        Cart cart = (Cart) result;
        if (cart != null) {
          // Calculate the number of items in the cart
          int itemCount = (cart.getItems() != null) ? cart.getItems().size() : 0;
            // As in kind 0, a null item list counts as zero.
            self
                .session
                .bagCount = String.valueOf(itemCount);

            self.itemCountText.setText("ART\u00cdCULOS EN TU CARRITO: " + itemCount);

            Float cartTotal = cart.getTotal().floatValue() / 100.0F; // Convert centavos to pesos
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

            try {
              self.subtotalText.setText("SUBTOTAL PRODUCTOS: " + currencyFormat.format(cartTotal));
            } catch (Exception e) {
              self.subtotalText.setText(currencyFormat.format(cartTotal));
            }

            // Progress Bar and Message Logic
            if (self.session.thresholds != null && !self.session.thresholds.isEmpty()) {
              String thresholdValue = self.session.thresholds.get(0).getAmount().toString();
              self.discountText.setText("$" + new DecimalFormat("###,###,##0.00")
                      .format(Double.parseDouble(thresholdValue)));
              float shippingLimit = self.session.thresholds.get(0).getAmount().floatValue();
              float remainingAmount = shippingLimit - cartTotal;
              // Same math as kind 0: a 1200 cart against a 1000 threshold gives 120, capped to
              // 100, and the free-shipping message is shown.
              int progressValue = (int) ((cartTotal / shippingLimit) * 100);
              self.progressBar.setProgress(progressValue > 100 ? 100 : progressValue);

              if (cartTotal >= shippingLimit) {
                self.shippingMessageText.setText(" \u00a1TU ENV\u00cdO ES GRATIS! ");
              } else {
                self.shippingMessageText.setText(
                    "Te faltan "
                        + currencyFormat.format(remainingAmount)
                        + " para obtener env\u00edo gratis.");
              }
            }

        } else {
            // A null cart resets only the bag count.
            self.session.bagCount = "0";
        }
        break;
      }
      case 5: {
        // Kind 5 reloads the find-store lists from a list of stores.
        FindStoreFragment self = (FindStoreFragment) target;
        ArrayList finalCs = (ArrayList) result;
        ArrayList localCs = self.pendingStores;
        // pendingStores is cleared and refilled in place rather than replaced, so every holder of
        // that list object sees the new stores. The result must be a non-null list; addAll throws
        // on null after the loader is already hidden.
        localCs.clear();
        InputValidator.hideProgress(self.getActivity(), self.binding.loader);
        localCs.addAll(finalCs);
        ArrayList mapResults = self.stateItems;
        // stateItems is emptied before the consumer pass, so entries from an earlier emission do
        // not survive. After every pending store has gone through FindStoreResultConsumer, the
        // list is sorted with SortComparator kind 9.
        mapResults.clear();

        localCs.forEach(
            new FindStoreResultConsumer(self, 2));

        Collections.sort(mapResults, new SortComparator(9));

        // With a state already selected, panel 2 is shown and selectedTab records it; otherwise
        // only the adapter is refreshed.
        if (self.selectedState != null) {
          self.stateAdapter.notifyDataSetChanged();
          int finalId1 = 2;
          self.selectedTab = 2;
          self.showPanel(finalId1);
        } else {
          self.stateAdapter.notifyDataSetChanged();
        }

        // The find-store screen has no map, so no store markers are added here.

        break;
      }
      case 6: {
        // Kind 6 loads the first gift group of the cart into the gift picker.
        GiftSelectFragment self = (GiftSelectFragment) target;
        Cart cart = (Cart) result; {
          // Everything runs in one try with an empty catch. A null cart or a cart without gift
          // groups stops at the first failing step and leaves the later fields as they were.
          try {
            self.cartId = cart.getId();

            Cart.CartGiftGroup cartGiftGroup = cart.getGiftGroups().get(0);
            self.giftId = cartGiftGroup.id;
            // A missing max selection means one gift.
            self.maxGifts = (cartGiftGroup.getMaxSelection() != null) ? cartGiftGroup.getMaxSelection() : 1;

            // refrescar UI (título, cantidad, etc.)
            self.refreshGifts();

            // refreshGifts has already run with the new ids and limit before the gift list is
            // refilled.
            List<BagItem> list2 = cartGiftGroup.getItems();
            self.gifts.clear();
            self.gifts.addAll(list2);

            // Adapter
            self.giftAdapter.maxSelect = Math.max(self.maxGifts, 1);
            // maxSelect, set just above, is at least 1 even when maxGifts is 0 (Math.max(0, 1) =
            // 1). Clearing selectedIds keeps choices from a previous cart from counting against
            // the new limit.
            self.giftAdapter.selectedIds.clear();   // limpia la selección previa
            self.giftAdapter.notifyDataSetChanged();
          } catch (Exception e) {
          }
        }
        break;
      }
      case 7: {
        // Kind 7 shows a grid banner in two columns; a null banner or null item list leaves the
        // recycler untouched.
        GridBannerSliderFragment self = (GridBannerSliderFragment) target;
        HomeBanner banner = (HomeBanner) result;
        if (banner == null || banner.getItems() == null) {
          break;
        }
        // Configurar grid con 2 columnas
        GridLayoutManager layoutManager =
            new GridLayoutManager(self.getContext(), 2);
        ((RecyclerView) self.binding.bannerRecycler).setLayoutManager(layoutManager);
        // A new layout manager and adapter are set on every emission, replacing the previous ones.
        List<BannerItem> items = banner.getItems();
        banner.getComponentType();
        banner.getOrientation();
        // Asignar el adaptador con los items del banner
        BannerAdapter adapter =
            new BannerAdapter(
                items,
                self.getContext(),
                self.viewModel,
                0);
        ((RecyclerView) self.binding.bannerRecycler).setAdapter(adapter);
        break;
      }
      case 8: {
        // Kind 8 forwards an event to every registered listener, each on its own Executor.
        ListenerRegistry self = (ListenerRegistry) target;
        ListenerEvent event = (ListenerEvent) result;
        HashMap hashMap;
        // The map is copied under the lock and iterated outside it. Listeners can then register or
        // unregister during delivery without a ConcurrentModificationException, and the executor
        // calls happen outside the lock.
        synchronized (self.listeners) {
          hashMap = self.listeners;
          hashMap = new HashMap(hashMap);
        }
        Set set = hashMap.entrySet();
        // Each entry's value is that listener's Executor; the whole entry and the event go to
        // NotifyRunnable kind 28.
        for (Map.Entry entry : (Set<Map.Entry>) set) {
          ((Executor) entry
              .getValue())
              .execute(
                  new NotifyRunnable(28, entry, event));
        }
        break;
      }
      case 9: {
        // Kind 9 passes the raw result straight to the target function.
        ResultFunction self = (ResultFunction) target;
        self.invoke(result);
        break;
      }
      case 10: {
        // Kind 10 does not read the event's content; any emission refreshes the favorites badge.
        ProductDetailActivity productDetailactivity = (ProductDetailActivity) target;
        ProductEvent productEvent = (ProductEvent) result;
        productDetailactivity.updateFavoritesBadge();
        break;
      }
      case 11:
        // Kind 11 fills the shipping detail step; see updateShipping.
        updateShipping(result);
        break;
      case 12: {
        // Kind 12 styles a bank offers slider with a heading, colors and a horizontal list. It
        // stops when the banner is null or the fragment has no context.
        SliderBannerBankFragment self = (SliderBannerBankFragment) target;
        HomeBanner banner = (HomeBanner) result;
        if (banner == null || self.getContext() == null) {
          break;
        }

        // Título principal
        if (banner.getHeading() != null && !banner.getHeading().isEmpty()) {
          // A null or empty heading hides the text instead of showing a blank row.
          self.offerText.setText(banner.getHeading());
          self.offerText.setVisibility(View.VISIBLE);
        } else {
          self.offerText.setVisibility(View.GONE);
        }

        // Color de fondo
        try {
          // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
          // anything else. The catch maps that to white, the same as a missing color.
          if (banner.getColor() != null && !banner.getColor().isEmpty()) {
            self.headerLayout.setBackgroundColor(
                Color.parseColor(banner.getColor()));
          } else {
            self.headerLayout.setBackgroundColor(
                self.requireContext().getColor(R.color.white));
          }
        } catch (Exception e) {
          self.headerLayout.setBackgroundColor(
              self.requireContext().getColor(R.color.white));
        }

        // Color de texto
        try {
          // Same parsing rule for the text color, with black as the fallback.
          if (banner.getTextcolor() != null && !banner.getTextcolor().isEmpty()) {
            self.offerText.setTextColor(
                Color.parseColor(banner.getTextcolor()));
          } else {
            self.offerText.setTextColor(
                self.requireContext().getColor(R.color.black));
          }
        } catch (Exception e) {
          self.offerText.setTextColor(
              self.requireContext().getColor(R.color.black));
        }

        // Configurar RecyclerView
        LinearLayoutManager layoutManager =
            new LinearLayoutManager(self.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so the offers scroll sideways.
        layoutManager.setOrientation(0);
        self
            .offersList
            .setLayoutManager(layoutManager);

        // Obtener los items del banner
        List<BannerItem> bannerImages =
            (banner.getItems() != null) ? banner.getItems() : new ArrayList<BannerItem>();

        // Asignar adaptador
        OptionArray sliderAdapter =
            new OptionArray(bannerImages, self.bannerId, self.getContext(), self, 5);
        // A null item list was replaced by an empty list above, so the adapter always gets a list.
        self.offersList.setAdapter(sliderAdapter);
        break;
      }
      case 13: {
        // Kind 13 builds the store-pickup list and map markers from the cart's pickup options,
        // sorted by distance from the user.
        StorePickupFragment self = (StorePickupFragment) target;
        Cart cart = (Cart) result;
        ArrayList<DeliveryOption> newList = new ArrayList();
        // Fixed coordinate that the camera is centered on below at zoom 10, whatever the user's
        // position is.
        LatLng userOriginal = new LatLng(19.377564560653795, -99.13267909374107);
        if (cart != null) {
          // Only SLAs of the first shipping section whose channel is pickup-in-point are kept; a
          // null cart or null shipping data gives an empty list.
          if (cart.getShippingData() != null)
            for (DeliveryOption delivery : cart
                .getShippingData()
                .getSections()
                .get(0).getSlas()) {
              // equals is called on the option's channel, so every SLA needs a non-null channel.
              if (delivery.getDeliveryChannel().equals("pickup-in-point"))
                newList.add(delivery);
            }
        }
        LatLng updatedPos = self.userLatLng;
        // Without a user position nothing more happens: no distances, no list adapter and no
        // markers.
        if (updatedPos != null) {
          double latitud = updatedPos.latitude;

          // locA is the user's position. locB is reused for each store, and its starting
          // coordinates are overwritten in the loop.
          Location locA = new Location("punto A");

          double longitud = updatedPos.longitude;
          locA.setLatitude(latitud);
          locA.setLongitude(longitud);
          Location locB = new Location("punto B");
          locB.setLatitude(latitud);
          locB.setLongitude(longitud);
          for (DeliveryOption option : newList) {
            // Geo coordinates are stored longitude first: index 1 is latitude and index 0
            // longitude.
            locB.setLatitude((Double) option.getPickupStoreInfo().getAddress().getGeoCoordinates().get(1));
            locB.setLongitude((Double) option.getPickupStoreInfo().getAddress().getGeoCoordinates().get(0));
            float distancia = locA.distanceTo(locB);
            // distanceTo returns meters; dividing by 10000 stores 25000 m as 2.5.
            distancia /= 10000F;
            option.setDistancia((double) distancia);
          }

          // With a map, the camera moves; without one, the fragment backs out through the
          // back-press dispatcher.
          if (self.locationProvider != null) {
              self.locationProvider.moveCamera(CameraUpdateFactory.newLatLngZoom(userOriginal, 10.0F));
          } else {
              if (self.getActivity() != null) {
                self.getActivity().getOnBackPressedDispatcher().onBackPressed();
              }
          }

          // A failure from the map (the map library wraps its RemoteException) is handled the same
          // way as a missing controller.
          try {
            GoogleMap controller = self.locationProvider;
            if (controller != null) {
              // The marker listener gets newList before it is sorted, but it is the same list
              // object, so it also sees the in-place sort below.
              StoreMarkerListener markerListener = new StoreMarkerListener(self, newList, updatedPos);
              controller.setOnMarkerClickListener(markerListener);
            }
          } catch (Exception e) {
              if (self.getActivity() != null) {
                self.getActivity().getOnBackPressedDispatcher().onBackPressed();
              }
          }

          // Sorted in place with DistanceComparator kind 25, so adapter rows, marker tags and both
          // listeners share one order.
          newList.sort(new DistanceComparator(25));
          RecyclerView.Adapter adapter =
              new StoreAdapter(
                  self.getContext(),
                  newList,
                  self.userLatLng,
                  new StoreClickListener(self, newList, updatedPos, 8));
          ((RecyclerView) self
              .binding
              .storesRecycler)
              .setAdapter(adapter);
          // i counts only markers actually added, so each tag matches that store's index in the
          // sorted list.
          int i = 0;
          for (DeliveryOption option : newList) {
            // Marker creation stops as soon as the map is gone.
            if (self.locationProvider == null)
              break;
            if (!option.getDeliveryChannel().equals("pickup-in-point"))
              continue;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(
                (Double) option.getPickupStoreInfo().getAddress().getGeoCoordinates().get(1),
                (Double) option.getPickupStoreInfo().getAddress().getGeoCoordinates().get(0)));
            markerOptions.title(option.getPickupStoreInfo().getName());
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
            Marker marker =
                self
                    .locationProvider
                    .addMarker(markerOptions);

            int finalI = i;
            try {
                // The Integer tag ties this marker to its index in newList.
                marker.setTag(Integer.valueOf(finalI));
            } catch (RuntimeException e) {
                // If tagging a marker fails (the map's remote call broke), the remaining markers
                // are not added, and onResult returns straight away.
                return;
            }

            ++i;
          }
        }

        break;
      }
      case 14: {
        // Kind 14 keeps the loaded stores. When location is allowed, it asks for the last known
        // location and hands the result to LocationListener2; otherwise it sorts the stores.
        StoresFragment self = (StoresFragment) target;
        // Guardar tiendas
        self.stores = (ArrayList) result;
        // Ocultar loading
        InputValidator.hideProgress(self.requireActivity(), self.progressBar);
        // hasLocationPermission is the fragment's own flag; the platform permissions are still
        // checked below. If both are denied, neither the location request nor sortStores runs.
        if (self.hasLocationPermission) {
          self.fusedLocationClient =
              LocationServices.getFusedLocationProviderClient(self.requireActivity());
          // 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse location is enough.
          if (PermissionChecker.checkSelfPermission(
                self
                    .requireContext(), "android.permission.ACCESS_FINE_LOCATION")
                == 0
                || PermissionChecker.checkSelfPermission(
                    self
                        .requireContext(),
                    "android.permission.ACCESS_COARSE_LOCATION")
                    == 0) {
            Task<Location> locationTask =
                self
                    .fusedLocationClient
                    .getLastLocation();
            LocationListener2 listener2 = new LocationListener2(self, 2);
            // TaskExecutors.MAIN_THREAD makes the success callback run on the main thread, where
            // the fragment's views can be touched.
            locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener2);
          }
        } else {
          // Without the location permission, the loaded stores are shown in name order.
          self.sortStores();
        }
        break;
      }
      default: {
        // The default branch covers every kind not listed, including negatives, and plays the
        // first banner item's video.
        VideoWithButtonsBannerFragment self = (VideoWithButtonsBannerFragment) target;
        HomeBanner banner = (HomeBanner) result;
        if (banner == null || banner.getItems() == null) {
          break;
        }
        // Obtener URL del video del primer banner
        self.videoUrl = banner.getItems().get(0).getVideoUrl();
        // The first item must exist and have a non-null URL; an empty list throws
        // IndexOutOfBoundsException. YouTube links go to the YouTube player, other URLs play only
        // if they end in .mp4, and any other URL leaves both views as they were.
        if (self.videoUrl.contains("youtube.com") || self.videoUrl.contains("youtu.be")) {
          // Mostrar YouTube y ocultar VideoView
          String useCheckingInput =
              self.videoUrl;
          ((VideoView) self.binding.videoView).setVisibility(View.GONE);
          ((YouTubePlayerView) self.binding.youtubePlayer)
              .setVisibility(View.VISIBLE);

          // Extraer el ID del video de YouTube
          String videoPresentLabel = null;
          // Short-link form takes the text after the last slash, cut at ?, so youtu.be/abc123?t=5
          // gives abc123.
          if (useCheckingInput.contains("youtu.be/")) {
            // Formato: https://youtu.be/VIDEO_ID o
            // https://youtu.be/VIDEO_ID?params
            int lastSlash = useCheckingInput.lastIndexOf("/");
            videoPresentLabel = useCheckingInput.substring(lastSlash + 1);
            // Quitar parámetros si existen
            if (videoPresentLabel.contains("?"))
              videoPresentLabel = videoPresentLabel.split("\\?")[0];
          } else if (useCheckingInput.contains("youtube.com/watch?v=")) {
            // Formato: https://www.youtube.com/watch?v=VIDEO_ID
            int vIndex = useCheckingInput.indexOf("v=");
            // Watch form takes the text after v=, cut at &, so watch?v=abc123&list=x gives abc123.
            // Other youtube.com shapes, such as embed links, fall to the empty id.
            videoPresentLabel = useCheckingInput.substring(vIndex + 2);
            // Quitar parámetros adicionales si existen
            if (videoPresentLabel.contains("&"))
              videoPresentLabel = videoPresentLabel.split("&")[0];
          } else {
            // Formato desconocido
            videoPresentLabel = "";
          }

          // Registrar el listener del reproductor con el ID del video
          ((YouTubePlayerView) self.binding.youtubePlayer)
              .addYouTubePlayerListener(
                  new PlayerListener(2, videoPresentLabel));
        } else if (self.videoUrl.endsWith(".mp4")) {
          // Mostrar VideoView y ocultar YouTube
          String useCheckingInput =
              self.videoUrl;
          ((VideoView) self.binding.videoView).setVisibility(View.VISIBLE);
          ((YouTubePlayerView) self.binding.youtubePlayer)
              .setVisibility(View.GONE);

          // start is called right after the URI is set; VideoView begins playback once the stream
          // is prepared.
          Uri videoUri = Uri.parse(useCheckingInput);
          ((VideoView) self.binding.videoView).setVideoURI(videoUri);
          ((VideoView) self.binding.videoView).setOnPreparedListener(new VideoPreparedListener(self));
          ((VideoView) self.binding.videoView).start();
        }
        break;
      }
    }
  }

  /**
   * Fills the delivery step from the cart: total, client name and email, shipping cost and
   * estimate, pickup, employee badge, giftcard recipient and address state, then logs
   * add_shipping_info. Most blocks sit in their own try, so a missing part of the cart skips only
   * that block; a null result changes nothing.
   */
  private void updateDelivery(Object result) {
    DeliveryFragment self = (DeliveryFragment) target;
    Cart delivery = (Cart) result;
    if (delivery != null) {
      self
          .order = delivery;
      // Precio total
      NumberFormat formatoMoneda = NumberFormat.getCurrencyInstance(Locale.US);
      // Cents to pesos, so 129900 shows as $1,299.00.
      self
          .binding
          .totalText
          .setText(formatoMoneda.format(delivery.getTotal().floatValue() / 100.0F));
      // Datos del cliente
      try {
        // Only the first word of the last name is shown: a last name of X Y yields firstName X. A
        // null profile or last name skips both the name and the email.
        String[] delivery2 =
            delivery
                .getClientProfile().lastName.split(" ");
        self
            .binding
            .clientNameText
            .setText(delivery.getClientProfile().firstName + " " + delivery2[0]);
        self
            .binding
            .clientEmailText
            .setText(delivery.getClientProfile().getEmail());
      } catch (Exception e) {
      }
      // shippingSection and items come from the shipping data. If this fails, shippingSection
      // keeps the value from an earlier emission, and the availability check after the badge block
      // reads that value.
      try {
        // Obtener la sección de entrega
        self
            .shippingSection = delivery
                .getShippingData().getSections()
                .get(0);
        self.items = new ArrayList();
        self
            .items = delivery
                .getShippingData().getItems();
        // The totalizers are scanned again for each delivery channel, and each pass writes the
        // same shipping cost.
        for (DeliveryChannel option :
            self
                .shippingSection
                .getDeliveryChannels()) {
          try {
            for (Cart.CartCharge charge : delivery.getTotalizers()) {
              if (charge.getId().equals("Shipping")) {
                if (charge.getValue() == 0) {
                  // The cost, like the estimate and drop list below, is written only while
                  // fechaEnvio is empty.
                  if (self.fechaEnvio.isEmpty())
                    self
                        .binding
                        .shippingCostText
                        .setText("Gratis");
                } else {
                  if (self.fechaEnvio.isEmpty())
                    self
                        .binding
                        .shippingCostText
                        .setText(formatoMoneda.format((charge.getValue() / 100)));
                }
              }
            }
          } catch (Exception e) {
          }
          if (option.getId().equals("delivery")) {
            // Lógica para entrega a domicilio
            for (DeliveryOption o1 :
                self.shippingSection.getSlas()) {
              // Only the SLA named Envío Regular supplies the estimate. bd becomes días hábiles,
              // so 3bd shows as Entrega estimada 3 días hábiles.
              if (o1.getName().equals("Env\u00edo Regular")) {
                if (o1.getShippingEstimate() != null) {
                  if (self.fechaEnvio.isEmpty())
                    self
                        .binding
                        .estimatedDeliveryText
                        .setText("Entrega estimada "
                            + o1.getShippingEstimate().replace("bd", " d\u00edas h\u00e1biles"));
                }
              }
            }
            // Any SLA at all shows the drop list, again only while fechaEnvio is empty.
            if (self.shippingSection.getSlas() != null && !self.shippingSection.getSlas().isEmpty()
                && self.fechaEnvio.isEmpty()) {
              self
                  .binding
                  .deliveryDropList
                  .setVisibility(View.VISIBLE); // Mostrar DropList
            }
          }
          // The pickup container is shown, and its list visibility refreshed, only when fechaEnvio
          // is empty and the section has SLAs.
          if (option.getId().equals("pickup-in-point")
              && self.shippingSection.getSlas() != null
              && !self.shippingSection.getSlas().isEmpty()) {
            // Lógica para recogida en tienda
            if (self.fechaEnvio.equals("")) {
              self
                  .binding
                  .pickupContainer
                  .setVisibility(View.VISIBLE);
              self.updatePickupListVisibility();
            }
            if (delivery.getItems() != null && delivery.getItems().size() > 0) {
              // The name is upper-cased before the check, so the txt_giftcard string must be upper
              // case to match. A match on the first item hides the pickup container even after
              // updatePickupListVisibility.
              if (delivery
                  .getItems().get(0).getName().toUpperCase()
                  .contains(self.getActivity().getString(R.string.txt_giftcard))) {
                self
                    .binding
                    .pickupContainer
                    .setVisibility(View.GONE);
              }
            }
          }
        }
      } catch (Exception e) {
      }
      // Checa si el usuario es empleado
      try {
        // A badge name containing Empleado (case-sensitive) shows the employee badge; null staff
        // data or an empty badge list hides it. A null badge list or badge name throws into the
        // catch and leaves the badge unchanged.
        Boolean esempleado = false;
        if (delivery.getStaffData() != null && !delivery.getStaffData().getBadges().isEmpty()) {
          for (StaffBadge badge : delivery.getStaffData().getBadges()) {
            if (badge.getName().contains("Empleado")) {
              esempleado = true;
            }
          }
        }
        if (esempleado) {
          self
              .binding
              .employeeBadge
              .setVisibility(View.VISIBLE); // Mostrar si es empleado
        } else {
          self
              .binding
              .employeeBadge
              .setVisibility(View.GONE); // Ocultar si no lo es
        }
      } catch (Exception e) {
      }
      // Mostrar u ocultar las opciones de envío
      if (self.shippingSection.getSlas() != null && !self.shippingSection.getSlas().isEmpty()) {
        // The check above reads shippingSection outside any try, so it must have been set by this
        // emission or an earlier one.
        self
            .binding
            .shippingOptionsContainer
            .setVisibility(View.VISIBLE); // Mostrar envíos disponibles
      } else {
        self
            .binding
            .shippingOptionsContainer
            .setVisibility(View.GONE); // Ocultar si no hay envíos
      }
      self
          .orderId = delivery
              .getId();
      try {
        delivery.getShippingData().getAddress().getAddressId();
      } catch (Exception e) {
      }
      if (null != delivery.getItems()) {
        // Items are skipped while the fragment has no activity, since the giftcard string is read
        // through the activity.
        for (BagItem item : delivery.getItems()) {
          if (self.getActivity() == null)
            continue;
          // Detecta giftcards
          if (item.getName().toUpperCase()
              .contains(self.getActivity().getString(R.string.txt_giftcard))) {
            // An upper-cased name containing the txt_giftcard string hides the address and
            // delivery sections. Recipient data comes from the first attachment only.
            self
                .binding
                .addressSection
                .setVisibility(View.GONE);
            self
                .binding
                .deliveryOptionsSection
                .setVisibility(View.GONE);
            self
                .binding
                .addressPicker
                .setVisibility(View.GONE);
            if (item.getAttachments() != null && item.getAttachments().size() > 0) {
              self
                  .binding
                  .giftRecipientNameText
                  .setText(item.getAttachments().get(0).getContent().getRecipientName());
              self
                  .binding
                  .giftRecipientEmailText
                  .setText(item.getAttachments().get(0).getContent().getRecipientEmail());
              self
                  .binding
                  .giftSenderNameText
                  .setText(item.getAttachments().get(0).getContent().getSenderName());
              self
                  .binding
                  .giftMessageText
                  .setText(item.getAttachments().get(0).getContent().getMessage());
              self
                  .binding
                  .giftSenderEmailText
                  .setText(item.getAttachments().get(0).getContent().getSenderEmail());
              self
                  .binding
                  .giftcardInfoContainer
                  .setVisibility(View.VISIBLE);
            }
            // canSelectAddress ends true only for a giftcard item with at least one selected address.
            // When several items match, the last one decides.
            if (delivery.getShippingData() != null) {
              if (delivery.getShippingData().getSelectedAddresses() != null) {
                if (delivery.getShippingData().getSelectedAddresses().size() > 0) {
                  self
                      .binding
                      .addressPicker
                      .setVisibility(View.GONE);
                  if (self.fechaEnvio.isEmpty())
                    self
                        .binding
                        .deliveryDropList
                        .setVisibility(View.VISIBLE);
                  self
                      .canSelectAddress = true;
                } else {
                  self
                      .binding
                      .addressPicker
                      .setVisibility(View.VISIBLE);
                  self
                      .binding
                      .deliveryDropList
                      .setVisibility(View.GONE);
                  self
                      .canSelectAddress = false;
                }
              } else {
                self
                    .binding
                    .addressPicker
                    .setVisibility(View.VISIBLE);
                self
                    .binding
                    .deliveryDropList
                    .setVisibility(View.GONE);
                self
                    .canSelectAddress = false;
              }
            } else {
              self
                  .binding
                  .addressPicker
                  .setVisibility(View.VISIBLE);
              self
                  .binding
                  .deliveryDropList
                  .setVisibility(View.GONE);
              self
                  .canSelectAddress = false;
            }
          }
        }
      }
      // Gtag
      Context context = self
          .getContext();
      // Parametros Gtag
      String sipping_tier = (delivery.getShippingData() != null && delivery.getShippingData().getSections() != null
              && delivery.getShippingData().getSections().size() > 0
              && delivery.getShippingData().getSections().get(0).getSelectedSla() != null
              && !delivery.getShippingData().getSections().get(0).getSelectedSla().isEmpty())
          ? delivery.getShippingData().getSections().get(0).getSelectedSla()
          : "";
      // shipping_tier, built above, is the first section's selected SLA or an empty string. The
      // event is logged only when a first totalizer exists; its value in cents is divided by 100d,
      // so 50000 gives 500.0.
      if (delivery.getTotalizers() != null && !delivery.getTotalizers().isEmpty()
          && delivery.getTotalizers().get(0) != null) {
        List<BagItem> items = delivery.getItems();
        Double value = (delivery.getTotalizers().get(0).getValue() / 100d);
        try {
          FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
          Parcelable[] theItems = new Parcelable[items.size()];
          for (int i = 0; i < items.size(); i++) {
            BagItem bagItem = items.get(i);
            Bundle itemGtag = new Bundle();
            itemGtag.putString("item_id", bagItem.getProductId());
            // Quitar la talla del nombre del producto
            String itemName = bagItem.getName();
            // Strips the size suffix: Camisa Talla:M splits to a last part M, and removing Talla:M
            // leaves Camisa. A name with Talla but without that suffix is left as it is.
            if (itemName.contains("Talla")) {
              String[] partes = itemName.split(":");
              if (partes.length > 0) {
                itemName = itemName.replace(" Talla:" + partes[partes.length - 1], "");
              }
            }
            itemGtag.putString("item_name", itemName);
            itemGtag.putString("quantity", "1");
            if (bagItem.getCategory() != null) {
              if (bagItem.getCategory().getName() != null) {
                if (!bagItem.getCategory().getName().isEmpty()) {
                  itemGtag.putString("item_category", bagItem.getCategory().getName());
                }
              } else if (bagItem.getCategory().getDepartment() != null
                  && !bagItem.getCategory().getDepartment().isEmpty()) {
                itemGtag.putString("item_category", bagItem.getCategory().getDepartment());
              }
            }
            if (bagItem.getSizes() != null && bagItem.getSizes().size() > 0) {
              itemGtag.putString("item_variant", bagItem.getSizes().get(0));
            }
            // A null seller list falls back to the item's own price, unlike the bag screen event;
            // an empty seller list sends no price.
            if (bagItem.getSellers() != null) {
              if (bagItem.getSellers().size() > 0) {
                itemGtag.putDouble("price",
                    bagItem.getSellers().get(0).getOffer().getPrice().doubleValue());
              }
            } else if (bagItem.getPrice() != null) {
              itemGtag.putDouble("price", bagItem.getPrice().doubleValue());
            }
            theItems[i] = itemGtag;
          }
          Bundle mainBundle = new Bundle();
          mainBundle.putString("currency", "MXN");
          mainBundle.putString("coupon", "");
          mainBundle.putString("shipping_tier", sipping_tier); // custom parameter
          mainBundle.putDouble("value", value);
          mainBundle.putString("index", "1");
          mainBundle.putBoolean("carrousel", false);
          mainBundle.putBoolean("fast_view", false);
          mainBundle.putBoolean("pop_up", false);
          mainBundle.putParcelableArray("items", theItems);
          firebaseAnalytics.logEvent("add_shipping_info", mainBundle);
        } catch (Exception e) {
          e.getLocalizedMessage();
        }
      }
    }
  }

  /**
   * Fills the shipping detail step: totals, coupon state, gift groups and item lists, then two
   * shipping-info analytics calls. A null cart, or one with a null or empty id, changes nothing.
   */
  private void updateShipping(Object result) {
    ShippingDetailFragment self = (ShippingDetailFragment) target;
    Cart cart = (Cart) result;
    ArrayList<BagItem> giftcardList = self.giftcardList;
    if (cart != null && cart.getId() != null && !cart.getId().isEmpty()) {
      self
          .cartId = cart.getId();
      // Precio total
      NumberFormat formatoMoneda = NumberFormat.getCurrencyInstance(Locale.US);
      // The first totalizer is the subtotal, so 35000 gives $350.00. The defaults of $0.00
      // discount and Gratis shipping are written first and replaced by any matching charge, so a
      // cart without those charges shows the defaults.
      if (cart.getTotalizers().size() > 0) {
        self
            .binding
            .subtotalText
            .setText(formatoMoneda.format((cart.getTotalizers().get(0).getValue() / 100d)));
        self
            .binding
            .totalText
            .setText(formatoMoneda.format(cart.getTotal().floatValue() / 100.0F));
        self
            .binding
            .discountText
            .setText("$0.00");
        self
            .binding
            .shippingText
            .setText("Gratis");
        try {
          for (Cart.CartCharge charge : cart.getTotalizers()) {
            if (charge.getId().equals("Discounts")) {
              self
                  .binding
                  .discountText
                  .setText(formatoMoneda.format((charge.getValue() / 100d)));
            }
            // A Shipping charge also makes the shipping text and label visible; nothing here hides
            // them when the charge is absent.
            if (charge.getId().equals("Shipping")) {
              self
                  .binding
                  .shippingText
                  .setVisibility(View.VISIBLE);
              self
                  .binding
                  .shippingLabel
                  .setVisibility(View.VISIBLE);
              if (charge.getValue() == 0) {
                self
                    .binding
                    .shippingText
                    .setText("Gratis");
              } else {
                self
                    .binding
                    .shippingText
                    .setText(formatoMoneda.format((charge.getValue() / 100d)));
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      Boolean anycupon;
      // anycupon is true when no coupon code is applied. That state shows the coupon input; a code
      // switches to the applied-coupon view.
      if (cart.getCouponData() == null || cart.getCouponData().getCode() == null) {
        anycupon = true;
      } else {
        anycupon = false;
      }
      if (cart.getGiftGroups() != null && !cart.getGiftGroups().isEmpty()) {
        self
            .binding
            .giftsSection
            .setVisibility(View.VISIBLE);
      }
      // Cupon aplicado
      try {
        Boolean hasPromoItem = false;
        for (BagItem item : cart.getItems()) {
          if (item.isPromo()) {
            hasPromoItem = true;
          }
        }
        // Promo items reveal the coupon input first, but the block below decides. With a coupon
        // applied, the input and button are hidden again and only the hint stays visible.
        if (hasPromoItem) {
          self
              .binding
              .couponInput
              .setVisibility(View.VISIBLE);
          self
              .binding
              .applyCouponButton
              .setVisibility(View.VISIBLE);
          self
              .binding
              .couponHintText
              .setVisibility(View.VISIBLE);
        }
        if (anycupon) {
          self
              .binding
              .couponInput
              .setVisibility(View.VISIBLE);
          self
              .binding
              .applyCouponButton
              .setVisibility(View.VISIBLE);
          self
              .binding
              .appliedCouponText
              .setVisibility(View.GONE);
          self
              .binding
              .removeCouponButton
              .setVisibility(View.GONE);
          self
              .binding
              .couponHintText
              .setText(self.getResources().getString(R.string.tienes_un_c_digo_de_promoci_n));
          self
              .binding
              .couponErrorText
              .setVisibility(View.GONE);
        } else {
          self
              .binding
              .couponInput
              .setVisibility(View.GONE);
          self
              .binding
              .applyCouponButton
              .setVisibility(View.GONE);
          self
              .binding
              .appliedCouponText
              .setVisibility(View.VISIBLE);
          self
              .binding
              .removeCouponButton
              .setVisibility(View.VISIBLE);
          self
              .binding
              .appliedCouponText
              .setText(cart.getCouponData().getCode());
          self
              .binding
              .couponErrorText
              .setVisibility(View.GONE);
        }

        // A couponNotFound message counts only when its text contains what the user typed. It is
        // then shown as a success-style toast, and the input is cleared.
        if (cart.getMessages() != null) {
          if (!cart.getMessages().isEmpty()) {
            if (!self.binding.couponInput.getText().toString().isEmpty()) {
              for (ErrorInfo errorCoupon : cart.getMessages()) {
                try {
                  if (errorCoupon == null)
                    continue;
                  if (errorCoupon.getCode().equals("couponNotFound")) {
                    if (errorCoupon
                        .getText()
                        .contains(
                            self
                                .binding
                                .couponInput
                                .getText()
                                .toString())) {
                      ToastHelper.make(
                          R.style.mytoast_success, self.requireContext(), errorCoupon.getText())
                          .show();
                      // Borra el cupón no encontrado
                      self
                          .binding
                          .couponInput
                          .getText()
                          .clear();
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
      } catch (Exception e) {
        e.toString();
      }
      self
          .binding
          .itemsRecycler
          .setLayoutManager(new LinearLayoutManager(self.getContext()));
      self
          .binding
          .giftsRecycler
          .setLayoutManager(new LinearLayoutManager(self.getContext()));
      // Filtra productos con isFree=true y los muestra en giftsRecycler
      giftcardList.clear();

      // Free items from every gift group, not just the first, go into giftcardList. The list is
      // cleared first, so repeated emissions do not pile up.
      if (cart.getGiftGroups() != null)
      for (int i = 0; i < cart.getGiftGroups().size(); i++) {
        if (!(cart.getGiftGroups().get(i).getItems() == null)) {
          for (BagItem bagi : cart.getGiftGroups().get(i).getItems()) {
            if (Boolean.TRUE.equals(bagi.isFree())) {
              giftcardList.add(bagi);
            }
          }
        }
      }
      // Set recyclerview of products
      Context bagFragmentContext = self.getContext();
      int giftCardListSize = giftcardList.size();
      // A new GiftAdapter is built on each emission, with the list's current size.
      self
          .giftAdapter = new GiftAdapter(giftcardList, bagFragmentContext, true, giftCardListSize);

      self
          .binding
          .giftsRecycler
          .setAdapter(self.giftAdapter);
      self
          .giftAdapter
          .notifyDataSetChanged();
      Cart.CartGiftGroup giftGroup = null;

      if (cart.getGiftGroups() != null && !cart.getGiftGroups().isEmpty()) {
        giftGroup = cart.getGiftGroups().get(0);
      }

      // The gift panel looks only at the first group, which counts as having gifts when it has
      // items.
      boolean hasGifts = (giftGroup != null && giftGroup.getItems() != null && !giftGroup.getItems().isEmpty());
      self
          .hasGifts = hasGifts;

      if (hasGifts) {
        int maxGroup = (giftGroup.getMaxSelection() != null) ? giftGroup.getMaxSelection() : 1;

        self
            .binding
            .giftLimitText
            .setText("Puedes elegir hasta " + maxGroup + " obsequio(s)");

        // Si algún obsequio del grupo ya está marcado como gratuito, ya se eligió en el carrito
        self.giftsChosenInCart = false;
        // Any free item in the first group means the gifts were already chosen: the choose button
        // and picker panel are hidden, and the chosen list and confirm panel shown. Otherwise the
        // reverse applies.
        for (BagItem it : giftGroup.getItems()) {
          if (Boolean.TRUE.equals(it.isFree())) {
            self
                .giftsChosenInCart = true;
            break;
          }
        }

        // UI
        self
            .binding
            .chooseGiftsButton
            .setVisibility(self.giftsChosenInCart ? View.GONE : View.VISIBLE);
        self
            .binding
            .giftsRecycler
            .setVisibility(self.giftsChosenInCart ? View.VISIBLE : View.GONE);
        self
            .binding
            .confirmGiftsPanel
            .setVisibility(self.giftsChosenInCart ? View.VISIBLE : View.GONE);
        self
            .binding
            .giftsPanel
            .setVisibility(!self.giftsChosenInCart ? View.VISIBLE : View.GONE);
        self.updateGiftsUi();
      } else {
        self.giftsChosenInCart = false;
        self
            .binding
            .giftsPanel
            .setVisibility(View.GONE);
        self.updateGiftsUi();
      }

      self
          .binding
          .itemsRecycler
          .setAdapter(
              new CheckoutItemAdapter(1, self.getContext(), cart.getItems()));

      // Analytics need a first totalizer; without one the method returns after the lists are set.
      if (cart.getTotalizers() == null || cart.getTotalizers().isEmpty() || cart.getTotalizers().get(0) == null) {
        return;
      }
      // Items del carrito
      List<BagItem> cartItems = cart.getItems();
      // Contexto
      Context context = self
          .getContext();
      // Construir objetos de análisis
      EcommerceTracker analyticsTracker = new EcommerceTracker(context);
      // trackShippingInfo is called once with true and once with false, both with the same items
      // and the subtotal in pesos.
      analyticsTracker
          .trackShippingInfo(true, cartItems, (cart.getTotalizers().get(0).getValue() / 100d));
      analyticsTracker
          .trackShippingInfo(false, cartItems, (cart.getTotalizers().get(0).getValue() / 100d));

    }
  }
}
