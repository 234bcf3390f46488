/*
 * Handles clicks on the product detail screen, with clickId choosing the action. 0 opens
 * favourites, or guest login when there is no user session. 1 toggles the description, 2 looks up
 * and requests a size guide, 3 hides the size-guide panel, and any other id opens the find-store
 * dialog. Every action reads or writes fields and views of the held activity. The size-guide
 * request goes through ApiCallUtil with a SizeGuideCallback bound to the same activity, and the
 * panel's visibility is set here before any response arrives.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;

import java.util.List;

public final class ProductDetailClickListener implements View.OnClickListener {
    /**
     * Set once per instance; ids other than 0 to 3 run the find-store branch.
     */
    public final int clickId;
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity productDetailActivity, int i) {
        this.clickId = i;
        this.activity = productDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickId;
        ProductDetailActivity productDetailActivity = this.activity;
        switch (i) {
            case 0:
                // A null user means no session, so the guest login screen opens instead of
                // favourites.
                if (SessionManager.getInstance().user != null) {
                    Intent intent = new Intent(productDetailActivity, NavigationActivity.class);
                    // 603979776 is FLAG_ACTIVITY_CLEAR_TOP (0x04000000) plus
                    // FLAG_ACTIVITY_SINGLE_TOP (0x20000000), which reuses an existing
                    // NavigationActivity on the back stack instead of stacking a new one.
                    intent.addFlags(603979776);
                    intent.putExtra("goTo", "favoritos");
                    productDetailActivity.startActivity(intent);
                    return;
                }
                productDetailActivity.startActivity(new Intent(productDetailActivity, GuestLoginActivity.class));
                return;
            case 1:
                // Visibility 0 is VISIBLE and 8 is GONE. The icon is turned to 180 degrees while
                // the text shows and back to 0 when it hides, so the icon always follows the text.
                if (productDetailActivity.descriptionText.getVisibility() == 0) {
                    productDetailActivity.descriptionText.setVisibility(8);
                    productDetailActivity.unfoldsIcon.setRotation(0.0f);
                    return;
                } else {
                    productDetailActivity.descriptionText.setVisibility(0);
                    productDetailActivity.unfoldsIcon.setRotation(180.0f);
                    return;
                }
            case 2:
                // Requests the size guide of a pending item matching the product's type or category, genre and line
                productDetailActivity.sizeHeaderLayout.setVisibility(4);
                ProductModel productModel = productDetailActivity.product;
                // Without a product there is nothing to match, so the no-guide state shows at
                // once.
                if (productModel == null) {
                    productDetailActivity.noGuideText.setVisibility(0);
                    productDetailActivity.sizeGuideConstraint.setVisibility(0);
                    productDetailActivity.sizesWebView.setVisibility(4);
                    productDetailActivity.sizeHeaderLayout.setVisibility(0);
                    return;
                }
                // There are two lookup paths. When types is non-empty, an item matches by the
                // first type or by the category segment. Otherwise only the category segment is
                // used, and it must exist.
                if (productModel.getTypes() != null && !productDetailActivity.product.getTypes().isEmpty()) {
                    if (productDetailActivity.product.getTypes().size() > 0) {
                        // Only the first type takes part in matching; any further types are
                        // ignored.
                        String str5 = (String) productDetailActivity.product.getTypes().get(0);
                        // The first category, if there is one, is read when types is
                        // non-empty. The third "/" segment is the category, so "/a/b/" splits to
                        // ["", "a", "b"] and gives "b".
                        String[] split2 = productDetailActivity.product.getCategories() == null || productDetailActivity.product.getCategories().isEmpty() ? new String[0] : ((String) productDetailActivity.product.getCategories().get(0)).split("/");
                        String categoriesProdcut;
                        // A category with fewer than three segments gives "", so "/a" splits to
                        // ["", "a"] and only items with an empty category match on it.
                        if (split2.length > 2) {
                            categoriesProdcut = split2[2];
                        } else {
                            categoriesProdcut = "";
                        }
                        // With types present but no genres, the no-guide state shows in the else
                        // branch below.
                        if (productDetailActivity.product.getGenres() != null && !productDetailActivity.product.getGenres().isEmpty()) {
                            if (productDetailActivity.product.getGenres().size() > 0) {
                                String replace2 = productDetailActivity.product.getGenres().toString().replace("[", "").replace("]", "");
                                // The request needs the analytics token, so without it the
                                // no-guide state shows and nothing is sent.
                                if (BaseActivity.analytics != null) {
                                    List<PendingItem> list2 = productDetailActivity.catalogEntries;
                                    boolean z2 = false;
                                    // A null catalog leaves z2 false, which leads to the no-guide
                                    // state.
                                    if (list2 != null) {
                                        for (PendingItem next : list2) {
                                            next.category.toUpperCase();
                                            str5.toUpperCase();
                                            if (!next.category.equalsIgnoreCase(str5) && !next.category.equalsIgnoreCase(categoriesProdcut)) {
                                                continue;
                                            }
                                            // The panel and text hide as soon as the category
                                            // matches. If no genre and line then match, the !z2
                                            // branch below shows them again.
                                            productDetailActivity.sizeGuideConstraint.setVisibility(4);
                                            productDetailActivity.noGuideText.setVisibility(4);
                                            String.valueOf(productDetailActivity.product.getGenres().size());
                                            for (String str6 : (List<String>) productDetailActivity.product.getGenres()) {
                                                String str7 = next.genre;
                                                String str8 = next.line;
                                                str6.toUpperCase();
                                                replace2.toUpperCase();
                                                // A product with no lines never matches. For
                                                // example, genres [Mujer] with first line "Running"
                                                // match an item whose genre is "mujer" and line
                                                // "RUNNING", because both comparisons ignore case.
                                                if (productDetailActivity.product.getLines() != null && !productDetailActivity.product.getLines().isEmpty() && productDetailActivity.product.getLines().size() > 0) {
                                                    String str9 = (String) productDetailActivity.product.getLines().get(0);
                                                    if (str6.equalsIgnoreCase(str7) && str9.equalsIgnoreCase(str8)) {
                                                        // The request carries the analytics token, "vtex"
                                                        // and the matched item's id. "mainAPI" and
                                                        // "getGuiaDeTallas" are labels handed to
                                                        // ApiCallUtil, and the callback id 6 sets this path
                                                        // apart from the category-only path, which uses 7.
                                                        ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getSizes(BaseActivity.analytics.token, "vtex", next.id),
                                                                "mainAPI", "getGuiaDeTallas",
                                                                new SizeGuideCallback(6, productDetailActivity));
                                                        z2 = true;
                                                        // This break leaves only the genre loop; the item
                                                        // loop is left by the z2 check below, so no further matching item
                                                        // also sends a request.
                                                        break;
                                                    }
                                                }
                                            }
                                            if (z2) {
                                                break;
                                            }
                                        }
                                    }
                                    // The web view stays invisible either way, because at this
                                    // point the request has only been enqueued. On a match, only
                                    // the panel is shown.
                                    if (!z2) {
                                        productDetailActivity.noGuideText.setVisibility(0);
                                        productDetailActivity.sizeHeaderLayout.setVisibility(0);
                                        productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                        productDetailActivity.sizesWebView.setVisibility(4);
                                    } else {
                                        productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                        productDetailActivity.sizesWebView.setVisibility(4);
                                    }
                                } else {
                                    productDetailActivity.noGuideText.setVisibility(0);
                                    productDetailActivity.sizeHeaderLayout.setVisibility(0);
                                    productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                    productDetailActivity.sizesWebView.setVisibility(4);
                                }
                            }
                        } else {
                            // Types are present but genres are empty, so no item can match on
                            // genre.
                            productDetailActivity.noGuideText.setVisibility(0);
                            productDetailActivity.sizeGuideConstraint.setVisibility(0);
                            productDetailActivity.sizeHeaderLayout.setVisibility(0);
                            productDetailActivity.sizesWebView.setVisibility(4);
                        }
                    }
                } else if (productDetailActivity.product.getCategories() != null && !productDetailActivity.product.getCategories().isEmpty()) {
                    if (productDetailActivity.product.getCategories().size() > 0) {
                        if (((String) productDetailActivity.product.getCategories().get(0)).split("/").length > 2) {
                            String[] split = ((String) productDetailActivity.product.getCategories().get(0)).split("/");
                            String line2;
                            if (split.length > 2) {
                                line2 = split[2];
                            } else {
                                line2 = "";
                            }
                            if (productDetailActivity.product.getGenres() != null && !productDetailActivity.product.getGenres().isEmpty()) {
                                if (productDetailActivity.product.getGenres().size() > 0) {
                                    String replace = productDetailActivity.product.getGenres().toString().replace("[", "").replace("]", "");
                                    if (BaseActivity.analytics != null) {
                                        List<PendingItem> list = productDetailActivity.catalogEntries;
                                        boolean z = false;
                                        if (list != null) {
                                            // Same matching as the typed path, but against the
                                            // category segment alone.
                                            for (PendingItem pendingItem : list) {
                                                pendingItem.category.toUpperCase();
                                                line2.toUpperCase();
                                                if (pendingItem.category.equalsIgnoreCase(line2)) {
                                                    productDetailActivity.sizeGuideConstraint.setVisibility(4);
                                                    productDetailActivity.noGuideText.setVisibility(4);
                                                    String.valueOf(productDetailActivity.product.getGenres().size());
                                                    for (String str : (List<String>) productDetailActivity.product.getGenres()) {
                                                        String str2 = pendingItem.genre;
                                                        String str3 = pendingItem.line;
                                                        str.toUpperCase();
                                                        replace.toUpperCase();
                                                        if (productDetailActivity.product.getLines() != null && !productDetailActivity.product.getLines().isEmpty() && productDetailActivity.product.getLines().size() > 0) {
                                                            String str4 = (String) productDetailActivity.product.getLines().get(0);
                                                            if (str.equalsIgnoreCase(str2) && str4.equalsIgnoreCase(str3)) {
                                                                // The first matching item sends the request, with
                                                                // callback id 7 for this path, and the z check below
                                                                // stops the item loop.
                                                                ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getSizes(BaseActivity.analytics.token, "vtex", pendingItem.id),
                                                                        "mainAPI", "getGuiaDeTallas",
                                                                        new SizeGuideCallback(7, productDetailActivity));
                                                                z = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (z) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // The outcome is shown the same way as on the typed path:
                                        // no-guide on a miss, panel on a match, web view invisible
                                        // in both.
                                        if (!z) {
                                            productDetailActivity.noGuideText.setVisibility(0);
                                            productDetailActivity.sizeHeaderLayout.setVisibility(0);
                                            productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                            productDetailActivity.sizesWebView.setVisibility(4);
                                        } else {
                                            productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                            productDetailActivity.sizesWebView.setVisibility(4);
                                        }
                                    } else {
                                        productDetailActivity.noGuideText.setVisibility(0);
                                        productDetailActivity.sizeHeaderLayout.setVisibility(0);
                                        productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                        productDetailActivity.sizesWebView.setVisibility(4);
                                    }
                                }
                            } else {
                                // The category matched in shape, but there are no genres to
                                // compare.
                                productDetailActivity.noGuideText.setVisibility(0);
                                productDetailActivity.sizeGuideConstraint.setVisibility(0);
                                productDetailActivity.sizesWebView.setVisibility(4);
                                productDetailActivity.sizeHeaderLayout.setVisibility(0);
                            }
                        } else {
                            // The first category has fewer than three segments, so it holds no
                            // category value to match.
                            productDetailActivity.noGuideText.setVisibility(0);
                            productDetailActivity.sizeGuideConstraint.setVisibility(0);
                            productDetailActivity.sizesWebView.setVisibility(4);
                            productDetailActivity.sizeHeaderLayout.setVisibility(0);
                        }
                    }
                } else {
                    // There are neither types nor categories, so there is nothing to look up.
                    productDetailActivity.noGuideText.setVisibility(0);
                    productDetailActivity.sizeGuideConstraint.setVisibility(0);
                    productDetailActivity.sizesWebView.setVisibility(4);
                    productDetailActivity.sizeHeaderLayout.setVisibility(0);
                }
                return;
            case 3:
                // GONE (8) removes the panel from layout; showing it again takes another
                // size-guide click.
                productDetailActivity.sizeGuideConstraint.setVisibility(8);
                return;
            default:
                // The product goes to the dialog as a Serializable under "product", and a null
                // product is stored as null.
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", productDetailActivity.product);
                FindStoreFragment findStoreFragment = new FindStoreFragment();
                findStoreFragment.setArguments(bundle);
                // The dialog is shown on the activity's support fragment manager with the tag
                // "FindStoreFragment".
                findStoreFragment.show(productDetailActivity.getSupportFragmentManager(), "FindStoreFragment");
                return;
        }
    }
}
