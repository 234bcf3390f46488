/*
 * Shows a full-screen web page for requesting an invoice, with all setup done once in onCreate. It
 * inflates the view binding, colours the status and navigation bars to match the current night
 * mode, sets the toolbar title and back button, and then configures the embedded WebView. The
 * WebView is set up with JavaScript, DOM storage and pinch zoom without on-screen controls, has
 * its cache and history cleared, and then loads the billing search page.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvabex.ck.R;

import unnamed.ActivityBillingBinding;
import unnamed.BackClickListener;
import unnamed.ToolbarBinding;

public class BillingActivity extends AppCompatActivity {
	
	/**
	 * Assigned in onCreate before setContentView; every later step reads its views, so it has to
	 * come first.
	 */
	public ActivityBillingBinding binding;
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		binding = ActivityBillingBinding.inflate( getLayoutInflater() );
		// The cast requires the layout's root view to be a ConstraintLayout.
		setContentView( ( ConstraintLayout ) binding.root );
		
		
		// The window and decor view are fetched once because the bar colours and the icon flags
		// below are both set on them.
		Window window = getWindow();
		View   view   = window.getDecorView();
		// Masking uiMode keeps only the night bits, so other mode flags cannot change the result
		// of the comparison.
		if ( ( getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK ) == Configuration.UI_MODE_NIGHT_YES ) {
			window.setStatusBarColor( getColor( R.color.black ) );
			window.setNavigationBarColor( getColor( R.color.black ) );
			// Zero clears both light-bar flags, so the system draws light icons that stay visible
			// on the black bars.
			view.setSystemUiVisibility( 0 );
		} else {
			window.setStatusBarColor( getColor( R.color.white ) );
			window.setNavigationBarColor( getColor( R.color.white ) );
			// The light-bar flags make the system draw dark icons, which stay readable against the
			// white bars.
			view.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR );
		}
		
		( ( TextView ) ( ( ToolbarBinding ) binding.toolbar ).title ).setText( R.string.Solicitar_Factura );
		
		( ( ImageView ) ( ( ToolbarBinding ) binding.toolbar ).backButton ).setOnClickListener( new BackClickListener( 0, this ) );
		
		( ( WebView ) binding.webView ).setWebChromeClient( new WebChromeClient() );
		( ( WebView ) binding.webView ).setWebViewClient( new WebViewClient() );
		( ( WebView ) binding.webView ).getSettings().setAllowFileAccessFromFileURLs( true );
		( ( WebView ) binding.webView ).getSettings().setAllowUniversalAccessFromFileURLs( true );
		( ( WebView ) binding.webView ).clearCache( true );
		( ( WebView ) binding.webView ).clearHistory();
		( ( WebView ) binding.webView ).getSettings().setAllowContentAccess( true );
		( ( WebView ) binding.webView ).getSettings().setDomStorageEnabled( true );
		( ( WebView ) binding.webView ).getSettings().setJavaScriptEnabled( true );
		( ( WebView ) binding.webView ).getSettings().setBuiltInZoomControls( true );
		( ( WebView ) binding.webView ).getSettings().setSupportZoom( true );
		( ( WebView ) binding.webView ).getSettings().setLoadWithOverviewMode( true );
		( ( WebView ) binding.webView ).getSettings().setUseWideViewPort( true );
		( ( WebView ) binding.webView ).getSettings().setBuiltInZoomControls( true );
		( ( WebView ) binding.webView ).getSettings().setDisplayZoomControls( false );
		( ( WebView ) binding.webView ).setScrollBarStyle( View.SCROLLBARS_OUTSIDE_OVERLAY );
		( ( WebView ) binding.webView ).setScrollbarFadingEnabled( false );
		( ( WebView ) binding.webView ).loadUrl( "https://invoicing.example/customers/store/search.htm" );
	}
}
