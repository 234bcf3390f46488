/*
 * Handles three kinds of results for the store-finder screen, chosen by the mode given at
 * construction. Mode 0 takes a store list item and requests stock for it. Mode 1 takes a bag item
 * and makes it the fragment's selected variant when its size name matches the query. Any other
 * mode takes store data and appends a list item with its formatted distance. All modes read or
 * write fields of the shared fragment, so a mode 0 request uses whichever variant a mode 1 pass
 * stored last.
 */
package unnamed;

import android.location.Location;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;

import java.text.Format;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class FindStoreResultConsumer implements Consumer {

    /**
     * Selects the branch in accept; any value other than 0 or 1 falls to the store-data branch.
     */
    public final int mode;
    public final FindStoreFragment fragment;

    public FindStoreResultConsumer(FindStoreFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                StoreListItem item = (StoreListItem) obj;

                // A stock lookup needs a variant SKU, so nothing is sent while the selected
                // variant has a null or empty SKU id.
                if (fragment.selectedVariant.getSkuId() != null && !fragment.selectedVariant.getSkuId().isEmpty()) {
                    StockSession session = fragment.locationViewModel;
                    String clientId = BaseActivity.analytics.token;
                    String asId = item.getId();
                    String variantId = fragment.selectedVariant.getSkuId();

                    StockRequest request = new StockRequest();
                    request.itemId = asId;
                    request.variantId = variantId;

                    ObfuscatedHolder holder = session.holder;
                    // The result is not returned here; it is delivered through the session's
                    // holder, and the two strings tag the call.
                    ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getCentralInventory(clientId, request), "mainAPI", "getStoreStock", holder);
                }
                break;
            case 1:
                BagItem selectedVariant = (BagItem) obj;

                // Names holding the single-size word take a separate path where the uppercase form
                // is rewritten before comparing, so "Talla: ÚNICA" becomes " Unica", trims to
                // "Unica" and matches a query of "Unica".
                if (selectedVariant.getName().contains("\u00daNICA") || selectedVariant.getName().contains("\u00danica") || selectedVariant.getName().contains("unica")) {
                    if (selectedVariant.getName().replace("Talla:", "").replace("\u00daNICA", "Unica").trim().equals(fragment.query)) {
                        fragment.selectedVariant = selectedVariant;
                    }
                } else if (selectedVariant.getName().replace("Talla:", "").replace("Talla: ", "").trim().equals(fragment.query)) {
                    // Reached when the name, with its "Talla:" prefix and outer spaces removed,
                    // equals the query, so "Talla: M" matches a query of "M".
                    fragment.selectedVariant = selectedVariant;
                }
                break;
            default:
                StoreData storeData = (StoreData) obj;
                // Fallback origin for distances, used whenever the fragment has no current
                // location.
                final Double defaultLongitude = -99.13267909374107;
                final Double defaultLatitude = 19.377564560653795;

                ArrayList<StoreListItem> items = fragment.stateItems;
                Format distanceFormat = fragment.df;

                // With no state selected, the store is skipped entirely.
                if (fragment.selectedState != null) {
                    // Stays 0.0 if parsing the store's coordinates or computing the distance
                    // throws, so such a store is still listed, showing a formatted zero distance.
                    Float distance = 0.0F;
                    // For every state except the special-cased name, a store is added only when
                    // its state equals the selected state compared in uppercase, and it is added
                    // with an empty city.
                    if (!fragment.selectedState.getName().equals("ESTADO DE M\u00c9XICO") && !fragment.selectedState.getName().equalsIgnoreCase("Estado de M\u00e9xico")) {
                        try {
                            if (fragment.currentLocation != null) {
                                distance = fragment.distanceKm(
                                        fragment.currentLocation.getLatitude(),
                                        fragment.currentLocation.getLongitude(),
                                        Double.parseDouble(storeData.getLatitude()),
                                        Double.parseDouble(storeData.getLongitude())
                                );
                            } else {
                                distance = fragment.distanceKm(
                                        defaultLatitude,
                                        defaultLongitude,
                                        Double.parseDouble(storeData.getLatitude()),
                                        Double.parseDouble(storeData.getLongitude())
                                );
                            }
                            if (storeData.getState().toUpperCase().equals(fragment.selectedState.getName().toUpperCase())) {
                                String nameString = storeData.getName();
                                String distanceString = distanceFormat.format(distance);
                                items.add(new StoreListItem("", nameString, storeData, distanceString));
                            }
                        } catch (Exception e) {
                            // Same state filter as the normal path, but the distance keeps the
                            // value it had when the exception was thrown.
                            if (storeData.getState().toUpperCase().equals(fragment.selectedState.getName().toUpperCase())) {
                                String nameString = storeData.getName();
                                String distanceString = distanceFormat.format(distance);
                                items.add(new StoreListItem("", nameString, storeData, distanceString));
                            }
                        }
                    } else {
                        // For the special-cased state, every store is added with its city, without
                        // comparing states.
                        try {
                            if (fragment.currentLocation != null) {
                                distance = fragment.distanceKm(
                                        fragment.currentLocation.getLatitude(),
                                        fragment.currentLocation.getLongitude(),
                                        Double.parseDouble(storeData.getLatitude()),
                                        Double.parseDouble(storeData.getLongitude())
                                );
                            } else {
                                distance = fragment.distanceKm(
                                        defaultLatitude,
                                        defaultLongitude,
                                        Double.parseDouble(storeData.getLatitude()),
                                        Double.parseDouble(storeData.getLongitude())
                                );
                            }
                            String cityString = storeData.getCity();
                            String nameString = storeData.getName();
                            String distanceString = distanceFormat.format(distance);
                            items.add(new StoreListItem(cityString, nameString, storeData, distanceString));
                        } catch (Exception e) {
                            String cityString = storeData.getCity();
                            String nameString = storeData.getName();
                            String distanceString = distanceFormat.format(distance);
                            items.add(new StoreListItem(cityString, nameString, storeData, distanceString));
                        }
                    }
                }
                break;
        }
    }
}
