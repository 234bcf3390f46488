/*
 * Builds the FAQ screen as a fragment hosted by NavigationActivity: it inflates fragment_faq,
 * titles the shared top navigation bar and hands taps on that bar to a BackClickListener.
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

public class FAQFragment extends Fragment {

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
      View view = layoutInflater.inflate(R.layout.fragment_faq, viewGroup, false);
      NavigationActivity activity = (NavigationActivity)this.getActivity();
      // Views are looked up in the freshly inflated view because it is not yet attached to the
      // activity; the bar is kept in a field while the title view stays local.
      this.navigationBar = (ConstraintLayout)view.findViewById(R.id.top_navigation_bar);
      TextView title = (TextView)view.findViewById(R.id.top_navigation_bar_title);
      title.setText("Preguntas Frecuentes");
      // The listener gets the integer 18 together with this fragment, and what a tap does is
      // decided inside BackClickListener from that pair.
      this.navigationBar.setOnClickListener(new BackClickListener(18, this));
      return view;
   }
}
