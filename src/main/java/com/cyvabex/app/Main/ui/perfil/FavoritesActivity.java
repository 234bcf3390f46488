/*
 * Sets up the wishlist activity's header: initViews finds the title and close button in the layout
 * that getLayoutResId names, labels the header and gives the close button a BackClickListener
 * built with code 20.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.BackClickListener;

public class FavoritesActivity extends BaseActivity {
   public static final int DEFAULT_CODE;
   public ImageView closeButton;
   public TextView headerTitle;

   static {
      DEFAULT_CODE = 0;
   }

   @Override
   public final void initViews() {
      this.headerTitle = (TextView)this.findViewById(R.id.header_title);
      this.closeButton = (ImageView)this.findViewById(R.id.button_close);
      this.headerTitle.setText("WISHLIST");
      this.closeButton.setOnClickListener(new BackClickListener(20, this));
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.activity_favorites;
   }
}
