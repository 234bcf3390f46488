/*
 * Handles a click on a product item by requesting that product's details by id from the store
 * service. The mode decides which adapter and view holder types the stored host and holder are
 * cast to, so a mismatch fails with a ClassCastException. Each branch sets a guard flag on the
 * adapter, records the clicked product there, and enqueues a ProductDetailCallback that carries
 * the adapter, position, tag and a branch-specific code.
 */
package unnamed;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
   public final int mode;
   public final androidx.recyclerview.widget.RecyclerView.Adapter host;
   /**
    * Adapter position, passed on to ProductDetailCallback and used as the key into the adapter's
    * per-position maps.
    */
   public final int position;
   public final String tag;
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder data;

   public ItemActionClickListener(androidx.recyclerview.widget.RecyclerView.Adapter host, int position, String tag, androidx.recyclerview.widget.RecyclerView.ViewHolder
           data, int mode) {
      this.mode = mode;
      this.host = host;
      this.position = position;
      this.tag = tag;
      this.data = data;
   }

   @Override
   public final void onClick(View v) {
      int mode = this.mode;
      androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = this.data;
      String mMode = this.tag;
      int mKeyPrefix = this.position;
      androidx.recyclerview.widget.RecyclerView.Adapter mResolver = this.host;
      switch(mode) {
      case 0:
         ProductSliderAdapter sliderAdapter = (ProductSliderAdapter)mResolver;
         SliderViewHolder sliderHolder = (SliderViewHolder)viewHolder;
         // The flag is set before the request, so further clicks on any item of this adapter do
         // nothing while it stays true.
         if (!sliderAdapter.initialized) {
            sliderAdapter.initialized = true;
            String selectedColor = (String)sliderAdapter.selectedColorByPosition.get(mKeyPrefix);
            sliderAdapter.product = sliderHolder.item.getProduct();
            VtexStoreService store = AppConfig
                    .getInstance().service;
            // The slider adapter supplies its own session object for the api key and token.
            SessionManager session = sliderAdapter.store;
            store.getProductById(session.apiKey, session.token, "YOUR_ACCOUNT_NAME", sliderAdapter.product
                    .getProductId())
                    .enqueue(new ProductDetailCallback(sliderAdapter, mKeyPrefix, mMode, 7));
         }

         return;
      case 1:
         ProductAdapter listAdapter = (ProductAdapter)mResolver;
         ProductViewHolder listHolder = (ProductViewHolder)viewHolder;
         // Modes 1 and 2 share the same loadingMore flag and currentProduct on ProductAdapter;
         // they differ only in the holder type, ProductViewHolder here and
         // ProductStyleTwoViewHolder in mode 2.
         if (!listAdapter.loadingMore) {
            listAdapter.loadingMore = true;
            String listLabel = (String)listAdapter.selectedColors.get(mKeyPrefix);
            listAdapter.currentProduct = listHolder.product;
            VtexStoreService listService = AppConfig
                    .getInstance().service;
            // ProductAdapter reads its session from a static field, so all its instances use the
            // same credentials.
            SessionManager listSession = ProductAdapter.sessionManager;
            listService.getProductById(listSession.apiKey, listSession.token, "YOUR_ACCOUNT_NAME", listAdapter
                    .currentProduct.getProductId())
                    .enqueue(new ProductDetailCallback(listAdapter, mKeyPrefix, mMode, 0));
         }

         return;
      case 2:
         ProductAdapter gridAdapter = (ProductAdapter)mResolver;
         ProductStyleTwoViewHolder gridHolder = (ProductStyleTwoViewHolder)viewHolder;
         if (!gridAdapter.loadingMore) {
            gridAdapter.loadingMore = true;
            String gridLabel = (String)gridAdapter.selectedColors.get(mKeyPrefix);
            gridAdapter.currentProduct = gridHolder.product;
            VtexStoreService gridService = AppConfig
                    .getInstance().service;
            SessionManager gridSession = ProductAdapter.sessionManager;
            gridService.getProductById(gridSession.apiKey, gridSession.token, "YOUR_ACCOUNT_NAME", gridAdapter
                    .currentProduct.getProductId())
                    .enqueue(new ProductDetailCallback(gridAdapter, mKeyPrefix, mMode, 1));
         }

         return;
      default:
         // Any mode other than 0, 1 or 2 lands here and expects a ProductSliderAdapter2, whose
         // hasColorSelection flag serves as the guard.
         ProductSliderAdapter2 secondSlider = (ProductSliderAdapter2)mResolver;
         ProductViewHolder secondHolder = (ProductViewHolder)viewHolder;
         if (!secondSlider.hasColorSelection) {
            secondSlider.hasColorSelection = true;
            String positionLabel = (String)secondSlider.positionLabelMap.get(mKeyPrefix);
            secondSlider.product = secondHolder.product;
            VtexStoreService sliderService = AppConfig
                    .getInstance().service;
            // Credentials here come from the adapter's cartState session.
            SessionManager cartSession = secondSlider.cartState;
            sliderService.getProductById(cartSession.apiKey, cartSession.token, "YOUR_ACCOUNT_NAME", secondSlider
                    .product.getProductId())
                    .enqueue(new ProductDetailCallback(secondSlider, mKeyPrefix, mMode, 8));
         }

      }
   }
}
