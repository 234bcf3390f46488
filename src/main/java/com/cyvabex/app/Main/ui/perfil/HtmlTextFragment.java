/*
 * Shows an HTML page in a WebView, taken either from a URL passed in the arguments or from store
 * content fetched through the main API. onCreateView reads the id, type and url arguments,
 * inflates either a full-screen layout with a header and close button or a layout with a top
 * navigation bar, configures the WebView, and then either loads the URL or calls loadPageContent.
 * loadPageContent picks an API call and title by id and registers this fragment as the callback,
 * so success later feeds the returned HTML into the same WebView. The id, fullScreen, url and view
 * fields are the state these methods share.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.AppConfig;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.EcommerceTracker;
import unnamed.HtmlContentResponse;
import unnamed.HtmlTextClickListener;
import unnamed.SessionManager;
import unnamed.UserSession;
import unnamed.VtexStoreService;

public class HtmlTextFragment extends Fragment implements ApiCallback {
   public TextView headerTitle;
   public Integer id;
   public ConstraintLayout navigationBar;
   public TextView navigationBarTitle;
   public EcommerceTracker tracker;
   public String url = null;
   public WebView webView;
   public Boolean fullScreen;

   @Override
   public final void error(String api, String endpoint, Object response, String message) {
      // Any API error is shown through the shared dialog helper tagged "Html-Text"; the WebView
      // keeps whatever it last loaded.
      BaseActivity.dialogHelper.trackError(message, "Html-Text");
   }

   @Override
   public final void failure(String api, String endpoint, String message) {
      BaseActivity.dialogHelper.trackError(message, "Html-Text");
   }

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
      // Callers must supply arguments: without them id, fullScreen and url stay unset, and
      // fullScreen, a Boolean, must hold a value before it is unboxed below. A missing "id" key
      // gives 0, which later selects the terms page.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.id = arguments.getInt("id", 0);
         this.fullScreen = arguments.getBoolean("type", false);
         this.url = arguments.getString("url", (String) null);
      }

      // The tracker is created before any loadPageContent call because the screen-view events
      // there use it.
      this.tracker = new EcommerceTracker(this.requireContext());
      View view;
      // "type" true picks the full-screen layout, titled through headerTitle; false picks the
      // layout with the top bar, titled through navigationBarTitle. The last step of
      // loadPageContent uses the same flag to choose which of the two to write.
      if (this.fullScreen) {
         view = layoutInflater.inflate(R.layout.fragment_hmlt_text_full, viewGroup, false);
         this.headerTitle = (TextView)view.findViewById(R.id.header_title);
         ((ImageView)view.findViewById(R.id.button_close)).setOnClickListener(new HtmlTextClickListener(this, 0));
      } else {
         view = layoutInflater.inflate(R.layout.fragment_html_text, viewGroup, false);
         this.navigationBar = (ConstraintLayout)view.findViewById(R.id.top_navigation_bar);
         this.navigationBarTitle = (TextView)view.findViewById(R.id.top_navigation_bar_title);
         // When the layout has no top bar, loadPageContent runs now, before the WebView is looked
         // up; with navigationBar null it fetches nothing and only writes an empty title.
         if (this.navigationBar != null) {
            this.navigationBar.setOnClickListener(new HtmlTextClickListener(this, 1));
         } else {
            this.loadPageContent();
         }
      }

      // The WebView is configured before any URL or HTML is loaded: access from file URLs is off,
      // cache and history are cleared, and JavaScript and DOM storage are enabled for the pages
      // shown.
      this.webView = (WebView)view.findViewById(R.id.text);
      this.webView.setWebChromeClient(new WebChromeClient());
      this.webView.setWebViewClient(new WebViewClient());
      this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
      this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
      this.webView.clearCache(true);
      this.webView.clearHistory();
      this.webView.getSettings().setAllowContentAccess(true);
      this.webView.getSettings().setDomStorageEnabled(true);
      this.webView.getSettings().setJavaScriptEnabled(true);
      // Zoom is supported through built-in gestures but the on-screen zoom buttons are hidden;
      // wide viewport with overview mode fits wide pages to the screen width.
      this.webView.getSettings().setBuiltInZoomControls(true);
      this.webView.getSettings().setSupportZoom(true);
      this.webView.getSettings().setLoadWithOverviewMode(true);
      this.webView.getSettings().setUseWideViewPort(true);
      this.webView.getSettings().setBuiltInZoomControls(true);
      this.webView.getSettings().setDisplayZoomControls(false);
      this.webView.setScrollBarStyle(33554432);
      this.webView.setScrollbarFadingEnabled(false);
      String pageUrl = this.url;
      // A URL argument wins over the id: the page loads directly, the title is blanked and no API
      // request is made.
      if (pageUrl != null) {
         this.webView.loadUrl(pageUrl);
         if (this.fullScreen) {
            this.headerTitle.setText("".toUpperCase());
         } else {
            this.navigationBarTitle.setText("");
         }

         // The pending URL and title on the SessionManager singleton are reset to null only on
         // this path; content fetched by id leaves them untouched.
         SessionManager.getInstance().pendingUrl = null;
         SessionManager.getInstance().pendingTitle = null;
         return view;
      } else {
         // With no URL the content comes from loadPageContent, whose request completes later
         // through success.
         this.loadPageContent();
         return view;
      }

   }

   @Override
   public final void success(String api, String endpoint, Object response) {
      // Every response is read as an ApiResponse2 whose body is an HtmlContentResponse, without
      // checking the endpoint; all requests started in loadPageContent are typed for that body.
      String html = ((HtmlContentResponse)((Response)response).body()).getData().getHtml();
      // A null base URL makes the WebView treat the page as coming from about:blank, so relative
      // links in the HTML have no site to resolve against.
      this.webView.loadDataWithBaseURL((String)null, html, "text/html", "UTF-8", (String)null);
   }

   /**
    * Chooses what to fetch and which title to show from id, but only when navigationBar is set; in
    * full-screen mode that field is never assigned by this class, so only an empty title is
    * written and no request is sent.
    */
   public final void loadPageContent() {
      ApiCall<HtmlContentResponse> call;
      String title;
      if (this.navigationBar != null) {
         switch(this.id) {
            case 12:
               // Tracked pages record a screen view marked "logged" or "not logged" depending on
               // whether the session has a current user.
               UserSession faqUser = SessionManager.getInstance(this.getContext()).user;
               EcommerceTracker faqTracker = this.tracker;
               if (faqUser != null) {
                  faqTracker.trackScreenView("faq", "logged");
               } else {
                  faqTracker.trackScreenView("faq", "not logged");
               }

               this.navigationBar.setVisibility(8);
               // Each request passes "v1" (social responsibility uses "v1.1"), the session's
               // account name and "lightsoft"; the endpoint string given to ApiCallUtil names the
               // call for the callbacks.
               call = ((VtexStoreService)AppConfig.getInstance().service).getFaqHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getFAQ", this);
               title = "FAQ";
               break;
            case 13:
               UserSession sizeGuideUser = SessionManager.getInstance(this.getContext()).user;
               EcommerceTracker sizeGuideTracker = this.tracker;
               if (sizeGuideUser != null) {
                  sizeGuideTracker.trackScreenView("size_guide", "logged");
               } else {
                  sizeGuideTracker.trackScreenView("size_guide", "not logged");
               }

               this.navigationBar.setVisibility(8);
               call = ((VtexStoreService)AppConfig.getInstance().service).getSizeGuideHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getSizeGuide", this);
               title = "Guía de Tallas";
               break;
            case 14:
               UserSession termsUser = SessionManager.getInstance(this.getContext()).user;
               EcommerceTracker termsTracker = this.tracker;
               if (termsUser != null) {
                  termsTracker.trackScreenView("terms_and_conditions", "logged");
               } else {
                  termsTracker.trackScreenView("terms_and_conditions", "not logged");
               }
               // falls through: the terms page is also the default page
            default:
               // Reached from case 14 and by any id without a case of its own, e.g. 0 from a
               // missing "id" argument; being written before cases 15 to 100 does not stop those
               // ids matching their own cases. An exception from setVisibility here is swallowed
               // so the request still goes out.
               try {
                  this.navigationBar.setVisibility(8);
               } catch (Exception ignored) {
                  ;
               }

               call = ((VtexStoreService)AppConfig.getInstance().service).getTermsHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getTermsAndConditionsHTML", this);
               title = "Términos y Condiciones";
               break;
            case 15:
               UserSession privacyUser = SessionManager.getInstance(this.getContext()).user;
               EcommerceTracker privacyTracker = this.tracker;
               if (privacyUser != null) {
                  privacyTracker.trackScreenView("pricvacy_policies", "logged");
               } else {
                  privacyTracker.trackScreenView("pricvacy_policies", "not logged");
               }

               this.navigationBar.setVisibility(8);
               call = ((VtexStoreService)AppConfig.getInstance().service).getPrivacyHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getPrivacyHTML", this);
               title = "Privacidad";
               break;
            case 16:
               this.navigationBar.setVisibility(8);
               call = ((VtexStoreService)AppConfig.getInstance().service).getLegalNoticeHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getLegalAdviceHTML", this);
               title = "Aviso Legal";
               break;
            case 17:
               UserSession aboutUser = SessionManager.getInstance(this.getContext()).user;
               EcommerceTracker aboutTracker = this.tracker;
               if (aboutUser != null) {
                  aboutTracker.trackScreenView("about_us", "logged");
               } else {
                  aboutTracker.trackScreenView("about_us", "not logged");
               }

               this.navigationBar.setVisibility(8);
               call = ((VtexStoreService)AppConfig.getInstance().service).getAboutUsHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getUsHTML", this);
               title = "Nosotros";
               break;
            case 18:
               this.navigationBar.setVisibility(8);
               call = ((VtexStoreService)AppConfig.getInstance().service).getSocialResponsibilityLegal("v1.1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getSocialResponsibilityHTML", this);
               title = "Responsabilidad Social";
               break;
            // Cases 19 to 22 fetch their page but leave the top bar's visibility alone, unlike
            // cases 12 to 18 and the default.
            case 19:
               call = ((VtexStoreService)AppConfig.getInstance().service).getBillingHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getFacturacion", this);
               title = "Solicitar Factura";
               break;
            case 20:
               call = ((VtexStoreService)AppConfig.getInstance().service).getDeliveryTimesHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getPlazos", this);
               title = "Plazos de entrega";
               break;
            case 21:
               call = ((VtexStoreService)AppConfig.getInstance().service).getReturnsHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getDevoluciones", this);
               title = "Política de Reembolso";
               break;
            case 22:
               call = ((VtexStoreService)AppConfig.getInstance().service).getSecurityHelp("v1", SessionManager.getInstance().token, "lightsoft");
               this.getActivity();
               ApiCallUtil.enqueue(call, "mainAPI", "getMedidasSeguridad", this);
               title = "Medidas de seguridad y sanitización";
               break;
            // Id 100 makes no request: it loads the url field into the WebView and only sets the
            // title.
            case 100:
               this.webView.loadUrl(this.url);
               title = "Noticias";
         }
      } else {
         title = "";
      }

      // Full-screen headers show the title in capitals, e.g. "Aviso Legal" becomes "AVISO LEGAL";
      // the top bar shows it as written.
      if (this.fullScreen) {
         this.headerTitle.setText(title.toUpperCase());
      } else {
         this.navigationBarTitle.setText(title);
      }

   }
}
