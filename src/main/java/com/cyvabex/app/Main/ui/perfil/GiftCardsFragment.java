/*
 * Builds the gift-card screen as a fragment inside NavigationActivity, inflating
 * fragment_gift_cards, titling the shared top navigation bar and routing taps on the bar to a
 * BackClickListener.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.BackClickListener;

public class GiftCardsFragment extends Fragment {

   public ConstraintLayout navigationBar;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (this.getArguments() != null) {
         this.getArguments().getString("param1");
         this.getArguments().getString("param2");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      View view = layoutInflater.inflate(R.layout.fragment_gift_cards, viewGroup, false);
      NavigationActivity activity = (NavigationActivity)this.getActivity();
      // Both views come from the inflated layout; if either id is missing from fragment_gift_cards
      // the lookup yields null and the following call throws.
      this.navigationBar = (ConstraintLayout)view.findViewById(R.id.top_navigation_bar);
      TextView title = (TextView)view.findViewById(R.id.top_navigation_bar_title);
      title.setText("Tarjetas de Regalo");
      // BackClickListener receives 22 with this fragment here, while FAQFragment passes 18 for the
      // same kind of bar.
      this.navigationBar.setOnClickListener(new BackClickListener(22, this));
      return view;
   }
}
