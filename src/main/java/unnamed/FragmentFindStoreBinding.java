/*
 * Holds the store finder dialog's views as typed fields, all set once in the constructor, and
 * getRoot hands back the outer FrameLayout. The first group of fields matches the layout's views
 * one for one. The second group gives other names, by the role each plays in the detail panel, to
 * some of those same view objects. Writing through either name changes the same view, so setText
 * on priceText changes what productStockNumber shows. No view is created or looked up here: the
 * caller passes every one in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * The views of fragment_find_store, the store finder dialog: its four panels (sizes, stores
 * nearby, the store list of a state and a store's detail) and what they show.
 */
public final class FragmentFindStoreBinding {

    /**
     * The dialog's outermost view, the one getRoot returns for the fragment to use as its content.
     */
    public final FrameLayout rootView;
    public final Button btnComollegar;
    public final Button btnCurrentLocation;
    public final Button btnModoListStores;
    public final ConstraintLayout clDetailStore;
    public final ConstraintLayout clLocation;
    public final ConstraintLayout clSize;
    public final ConstraintLayout clStores;
    public final ImageView icBack;
    public final ImageView icClose;
    public final ImageView imgProductDetail;
    public final RecyclerView listColors;
    public final SpinKitView loader;
    public final TextView nameStore;
    public final TextView productName;
    public final TextView productSizes;
    public final TextView productSizesBotton;
    public final TextView productSizesText;
    public final TextView productSizesTxt;
    public final TextView productSku;
    public final TextView productStockNumber;
    public final RecyclerView rvImages;
    public final RecyclerView rvSizes;
    public final RecyclerView rvState;
    public final RecyclerView rvStores;
    public final TextView storePhoneFind;
    public final TextView storePostal;
    public final TextView storeState;
    public final TextView storeStreet;
    public final TextView storeTimes;
    public final View view16;

    /*
     * The names the store detail panel is filled by (ClickHandler's case 23): each is one of the
     * views above, not a view of its own.
     */
    public final TextView productNameText;
    public final TextView skuText;
    /** The chosen size, at the top and in the store card. */
    public final TextView sizeLabel;
    public final TextView stateLabel;
    /** The "size" captions beside them, hidden when no size was chosen. */
    public final TextView colorLabel;
    public final TextView storeLabel;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView distanceText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView hoursText;
    public final TextView statusText;
    public final View storeCard;

    /**
     * Every argument is stored exactly as given, with no null check, so a view the caller failed
     * to find only fails when code uses it. Callers must pass the views in this parameter order,
     * since many share a type and a swap would not be caught at compile time.
     */
    public FragmentFindStoreBinding(FrameLayout rootView, Button btnComollegar, Button btnCurrentLocation,
                                    Button btnModoListStores, ConstraintLayout clDetailStore, ConstraintLayout clLocation,
                                    ConstraintLayout clSize, ConstraintLayout clStores, ImageView icBack, ImageView icClose,
                                    ImageView imgProductDetail, RecyclerView listColors, SpinKitView loader, TextView nameStore,
                                    TextView productName, TextView productSizes, TextView productSizesBotton,
                                    TextView productSizesText, TextView productSizesTxt, TextView productSku,
                                    TextView productStockNumber, RecyclerView rvImages, RecyclerView rvSizes,
                                    RecyclerView rvState, RecyclerView rvStores, TextView storePhoneFind,
                                    TextView storePostal, TextView storeState, TextView storeStreet, TextView storeTimes,
                                    View view16) {
        this.rootView = rootView;
        this.btnComollegar = btnComollegar;
        this.btnCurrentLocation = btnCurrentLocation;
        this.btnModoListStores = btnModoListStores;
        this.clDetailStore = clDetailStore;
        this.clLocation = clLocation;
        this.clSize = clSize;
        this.clStores = clStores;
        this.icBack = icBack;
        this.icClose = icClose;
        this.imgProductDetail = imgProductDetail;
        this.listColors = listColors;
        this.loader = loader;
        this.nameStore = nameStore;
        this.productName = productName;
        this.productSizes = productSizes;
        this.productSizesBotton = productSizesBotton;
        this.productSizesText = productSizesText;
        this.productSizesTxt = productSizesTxt;
        this.productSku = productSku;
        this.productStockNumber = productStockNumber;
        this.rvImages = rvImages;
        this.rvSizes = rvSizes;
        this.rvState = rvState;
        this.rvStores = rvStores;
        this.storePhoneFind = storePhoneFind;
        this.storePostal = storePostal;
        this.storeState = storeState;
        this.storeStreet = storeStreet;
        this.storeTimes = storeTimes;
        this.view16 = view16;
        // Each alias is assigned from a constructor parameter rather than a new view, so
        // productNameText is the very object held in productName, and skuText the one in
        // productSku.
        this.productNameText = productName;
        this.skuText = productSku;
        // The two size labels sit on productSizes and productSizesBotton, so the chosen size is
        // written into both the top and the bottom size views.
        this.sizeLabel = productSizes;
        this.stateLabel = productSizesBotton;
        // The captions are productSizesTxt and productSizesText, two different views whose names
        // differ by one word, so hiding colorLabel and storeLabel hides those two.
        this.colorLabel = productSizesTxt;
        this.storeLabel = productSizesText;
        this.priceText = productStockNumber;
        // The store fields map onto layout views whose ids suggest other content: detailText is
        // nameStore, distanceText is storePostal and statusText is storeState. Anything written
        // through the alias replaces what the layout name shows.
        this.detailText = nameStore;
        this.distanceText = storePostal;
        this.addressText = storeStreet;
        this.phoneText = storePhoneFind;
        this.hoursText = storeTimes;
        this.statusText = storeState;
        // storeCard is the same ConstraintLayout as clDetailStore, so visibility set through
        // either name applies to that one view.
        this.storeCard = clDetailStore;
    }

    /**
     * Returns the same FrameLayout passed in as rootView.
     */
    public final FrameLayout getRoot() {
        return rootView;
    }
}
