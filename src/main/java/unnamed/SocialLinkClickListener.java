/*
 * Opens one of five social profile pages from a profile fragment when a view is clicked, and the
 * index fixed at construction chooses the page. Each case starts a VIEW intent for its URL and
 * then reports two analytics events: one with the network name, one with the name and the URL.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvabex.app.Main.ui.perfil.PerfilFragment;

public final class SocialLinkClickListener implements View.OnClickListener {
   public final int index;
   /**
    * The fragment that starts the intent and owns the analytics object.
    */
   public final PerfilFragment recycler;

   public SocialLinkClickListener(PerfilFragment recycler, int index) {
      this.index = index;
      this.recycler = recycler;
   }

   @Override
   public final void onClick(View view) {
      PerfilFragment fragment = this.recycler;
      // Indexes 0 to 3 pick fixed pages, and any other index, negative or larger, opens the last
      // page. Each case repeats its URL in both the intent and the second analytics call, so
      // changing a URL means editing both places.
      switch(this.index) {
      case 0:
         fragment.startActivity(new Intent("android.intent.action.VIEW")
            .setData(Uri.parse("https://www.twitter.com/examplestore/")));
         fragment.analytics.trackSocialClick("Twitter");
         fragment.analytics.trackBtn("Twitter", "https://www.twitter.com/examplestore/");
         break;
      case 1:
         fragment.startActivity(new Intent("android.intent.action.VIEW")
            .setData(Uri.parse("https://www.facebook.com/ExampleStore/")));
         fragment.analytics.trackSocialClick("Facebook");
         fragment.analytics.trackBtn("Facebook", "https://www.facebook.com/ExampleStore/");
         break;
      case 2:
         fragment.startActivity(new Intent("android.intent.action.VIEW")
            .setData(Uri.parse("https://www.instagram.com/examplestore/?hl=es-la")));
         fragment.analytics.trackSocialClick("Instagram");
         fragment.analytics.trackBtn("Instagram", "https://www.instagram.com/examplestore/?hl=es-la");
         break;
      case 3:
         fragment.startActivity(new Intent("android.intent.action.VIEW")
            .setData(Uri.parse("https://www.pinterest.com.mx/examplestore/")));
         fragment.analytics.trackSocialClick("Pinterest");
         fragment.analytics.trackBtn("Pinterest", "https://www.pinterest.com.mx/examplestore/");
         break;
      default:
         fragment.startActivity(new Intent("android.intent.action.VIEW")
            .setData(Uri.parse("https://www.youtube.com/examplestore")));
         fragment.analytics.trackSocialClick("YouTube");
         fragment.analytics.trackBtn("YouTube", "https://www.youtube.com/examplestore");
      }

   }
}
