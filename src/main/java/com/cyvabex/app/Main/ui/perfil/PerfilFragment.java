/*
 * Builds the profile tab's menu from the session's user and routes each choice to a screen.
 * onCreateView reads the user once, fills items through buildMenu, and hands the list to the
 * adapter along with this fragment. updateProfile checks the user again at tap time, sends the
 * help pages to HtmlTextFragment by id, and sends account entries through the activity's
 * NavController. onResume runs openDeepLink, which consumes the pending link in SessionManager and
 * passes a mapped value into updateProfile, so deep links follow the same sign-in rule as taps.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.News.NewsActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.EcommerceTracker;
import unnamed.FragmentHolder;
import unnamed.ProfileItem;
import unnamed.SessionManager;
import unnamed.SocialLinkClickListener;
import unnamed.UserSession;

/**
 * The profile tab (navigation_perfil). A signed-in user sees a greeting and the account menu:
 * each entry (a ProfileItem in a FragmentHolder list) opens its screen through updateProfile —
 * the account screens, orders, stores, the store's news, contact, the help and legal pages
 * (HtmlTextFragment by id), settings and signing out. A guest sees a prompt to sign in (GuestLoginActivity) and the help
 * pages only. The social links at the bottom open the brand's profiles (SocialLinkClickListener).
 * A deep link that NavigationActivity routed here (SessionManager.deepLink, e.g. "/cupones") opens
 * its screen once and is then cleared.
 */
public class PerfilFragment extends Fragment {

    // The values of the menu entries, as updateProfile reads them.
    public static final int EDIT_PROFILE = 0;
    public static final int ADDRESSES = 1;
    public static final int ORDERS = 2;
    public static final int FAVORITES = 3;
    public static final int COUPONS = 4;
    public static final int MY_COUPONS = 5;
    public static final int PAYMENT_METHODS = 6;
    public static final int STYLE_QUIZ = 7;
    public static final int PASSWORD = 8;
    public static final int GIFT_CARDS = 9;
    public static final int STORES = 10;
    public static final int CONTACT = 11;
    /**
     * FAQ through SAFETY (12 to 22) must stay contiguous, because updateProfile tests that range
     * to open HtmlTextFragment; any new value inside it would be opened as an HTML page.
     */
    public static final int FAQ = 12;
    public static final int SIZE_GUIDE = 13;
    public static final int TERMS = 14;
    public static final int PRIVACY = 15;
    public static final int LEGAL = 16;
    public static final int ABOUT = 17;
    public static final int SOCIAL_RESPONSIBILITY = 18;
    public static final int BILLING = 19;
    public static final int DELIVERY_TIMES = 20;
    public static final int RETURNS = 21;
    public static final int SAFETY = 22;
    /**
     * 23 is one past SAFETY, so NEWS escapes the HTML range check and reaches its own case.
     */
    public static final int NEWS = 23;
    public static final int SETTINGS = 30;
    public static final int LOG_OUT = 31;

    /**
     * Cast from getActivity in onCreateView; navigate and the favourites case use its
     * navController and bottomNavigationView, and the cast throws under any other activity.
     */
    public NavigationActivity navigationActivity;
    public EcommerceTracker analytics;
    public TextView greetingText, emailText;
    public Button loginButton;
    public RecyclerView menuList;
    public FragmentHolder menuAdapter;
    /**
     * buildMenu clears and refills this list, so each onCreateView starts from a fresh menu.
     */
    public final ArrayList<ProfileItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_perfil, container, false);
        navigationActivity = (NavigationActivity) getActivity();
        analytics = new EcommerceTracker(requireContext());
        greetingText = view.findViewById(R.id.text_profile_greeting);
        emailText = view.findViewById(R.id.text_profile_email);
        loginButton = view.findViewById(R.id.button_profile_login);
        menuList = view.findViewById(R.id.list);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The menu and greeting reflect the user as of this call; updateProfile reads the user
        // again on every tap.
        UserSession user = SessionManager.getInstance(requireContext()).user;
        analytics.trackScreenView("profile", user != null ? "logged" : "not logged");
        buildMenu(user != null);
        if (user != null) {
            // A missing first name becomes an empty string, so the greeting's format argument is
            // never null.
            greetingText.setText(getString(R.string.profile_greeting, user.getFirstName() == null ? "" : user.getFirstName()));
            emailText.setText(user.getEmail());
            emailText.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
        } else {
            greetingText.setText(R.string.profile_guest);
            emailText.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            // Uses the same request code, 1, as the sign-in that updateProfile starts for a guest.
            loginButton.setOnClickListener(v -> startActivityForResult(new Intent(requireContext(), GuestLoginActivity.class), 1));
        }
        // Created only after buildMenu has filled items.
        menuAdapter = new FragmentHolder(items, this, FragmentHolder.KIND_PROFILE);
        menuList.setAdapter(menuAdapter);

        int[] socialIds = {R.id.image_social_twitter, R.id.image_social_facebook, R.id.image_social_instagram,
                R.id.image_social_pinterest, R.id.image_social_youtube};
        // The loop index (0 twitter through 4 youtube) is what SocialLinkClickListener receives,
        // so the order of socialIds decides which profile each icon opens.
        for (int i = 0; i < socialIds.length; i++) {
            ((ImageView) view.findViewById(socialIds[i])).setOnClickListener(new SocialLinkClickListener(this, i));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; openDeepLink clears the link as it reads it, so each link opens
        // one screen once.
        openDeepLink();
    }

    /**
     * The account entries need a signed-in user; the help pages are for everybody. Contact is
     * listed for everybody too, and asks a guest to sign in first (updateProfile).
     */
    private void buildMenu(boolean signedIn) {
        // Cleared first so that a rebuilt view does not append a second copy of the entries.
        items.clear();
        if (signedIn) {
            items.add(new ProfileItem(getString(R.string.profile_edit), EDIT_PROFILE));
            items.add(new ProfileItem(getString(R.string.profile_orders), ORDERS));
            items.add(new ProfileItem(getString(R.string.profile_addresses), ADDRESSES));
            items.add(new ProfileItem(getString(R.string.profile_favorites), FAVORITES));
            items.add(new ProfileItem(getString(R.string.profile_coupons), COUPONS));
            items.add(new ProfileItem(getString(R.string.profile_my_coupons), MY_COUPONS));
            items.add(new ProfileItem(getString(R.string.profile_payment_methods), PAYMENT_METHODS));
            items.add(new ProfileItem(getString(R.string.profile_style_quiz), STYLE_QUIZ));
            items.add(new ProfileItem(getString(R.string.profile_password), PASSWORD));
        }
        // Listed for everybody; gift cards, stores, news and the help pages open without sign-in,
        // while contact still asks a guest to sign in in updateProfile.
        items.add(new ProfileItem(getString(R.string.profile_gift_cards), GIFT_CARDS));
        items.add(new ProfileItem(getString(R.string.profile_stores), STORES));
        items.add(new ProfileItem(getString(R.string.noticias), NEWS));
        items.add(new ProfileItem(getString(R.string.profile_contact), CONTACT));
        items.add(new ProfileItem(getString(R.string.profile_faq), FAQ));
        items.add(new ProfileItem(getString(R.string.profile_size_guide), SIZE_GUIDE));
        items.add(new ProfileItem(getString(R.string.profile_delivery_times), DELIVERY_TIMES));
        items.add(new ProfileItem(getString(R.string.profile_returns), RETURNS));
        items.add(new ProfileItem(getString(R.string.profile_billing), BILLING));
        items.add(new ProfileItem(getString(R.string.profile_safety), SAFETY));
        items.add(new ProfileItem(getString(R.string.profile_terms), TERMS));
        items.add(new ProfileItem(getString(R.string.profile_privacy), PRIVACY));
        items.add(new ProfileItem(getString(R.string.profile_legal), LEGAL));
        items.add(new ProfileItem(getString(R.string.profile_about), ABOUT));
        items.add(new ProfileItem(getString(R.string.profile_social_responsibility), SOCIAL_RESPONSIBILITY));
        // Settings and sign-out close the list only for a signed-in user.
        if (signedIn) {
            items.add(new ProfileItem(getString(R.string.profile_settings), SETTINGS));
            items.add(new ProfileItem(getString(R.string.profile_log_out), LOG_OUT));
        }
    }

    /**
     * Opens the screen of a menu entry. The help and legal pages are HtmlTextFragment with the
     * value as its "id" argument (12 FAQ ... 22 safety). An account entry or contact without a
     * signed-in user asks for the sign-in instead.
     */
    public final void updateProfile(int value) {
        // Read per call, so access is decided by the current session rather than the one the menu
        // was built for.
        boolean signedIn = SessionManager.getInstance(requireContext()).user != null;
        // For example, RETURNS (21) opens HtmlTextFragment with id 21, while NEWS (23) falls
        // through to the switch; these pages never require sign-in.
        if (value >= FAQ && value <= SAFETY) {
            Bundle args = new Bundle();
            args.putInt("id", value);
            navigate(R.id.htmlTextFragment, args);
            return;
        }
        // Entries open to guests return here, before the sign-in check.
        switch (value) {
            case GIFT_CARDS:
                navigate(R.id.giftCardsFragment, null);
                return;
            case STORES:
                navigate(R.id.storesFragment, null);
                return;
            case NEWS:
                // The store's news page (NewsActivity, a web page under its own toolbar).
                startActivity(new Intent(requireContext(), NewsActivity.class));
                return;
            default:
                break;
        }
        // Every remaining value, unknown ones included, needs a user; a guest gets
        // GuestLoginActivity and no screen opens.
        if (!signedIn) {
            startActivityForResult(new Intent(requireContext(), GuestLoginActivity.class), 1);
            return;
        }
        switch (value) {
            case CONTACT: {
                // The contact screens write as the signed-in user (name, e-mail, orders).
                Bundle args = new Bundle();
                args.putInt("id", CONTACT);
                navigate(R.id.contactFragment, args);
                break;
            }
            case EDIT_PROFILE:
                navigate(R.id.editProfileFragment, null);
                break;
            case ADDRESSES:
                navigate(R.id.addressesFragment, null);
                break;
            case ORDERS:
                navigate(R.id.ordersFragment, null);
                break;
            case FAVORITES:
                // Favourites is a bottom-navigation tab, so the entry switches tabs instead of
                // pushing a screen.
                navigationActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_favoritos);
                break;
            case COUPONS:
                navigate(R.id.couponsFragment, null);
                break;
            case MY_COUPONS:
                navigate(R.id.ruletaCuponesFragment, null);
                break;
            case PAYMENT_METHODS:
                navigate(R.id.paymentMethodsFragment, null);
                break;
            case STYLE_QUIZ:
                navigate(R.id.styleQuestionnaireFragment, null);
                break;
            case PASSWORD:
                navigate(R.id.updatePasswordStepOne, null);
                break;
            case SETTINGS:
                navigate(R.id.settingsFragment, null);
                break;
            case LOG_OUT:
                // The session is cleared first; then NEW_TASK with CLEAR_TASK starts the landing
                // screen in a fresh task, so Back cannot return to the signed-in screens.
                SessionManager.getInstance(requireContext()).clear();
                Intent intent = new Intent(requireContext(), LandingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void navigate(int destination, Bundle args) {
        // No NavOptions; the destination is pushed on the activity's NavController with the given
        // arguments, which may be null.
        navigationActivity.navController.navigate(destination, args, null);
    }

    /** The screen of the deep link that brought the user here, once; unknown links stay here. */
    private void openDeepLink() {
        SessionManager session = SessionManager.getInstance(requireContext());
        // A null link means nothing is pending, which is the usual case on a resume.
        String link = session.deepLink;
        if (link == null) {
            return;
        }
        // Cleared before navigating, so an unknown link, or one whose screen asks for sign-in, is
        // not tried again on the next resume.
        session.deepLink = null;
        // Matched by exact string equality; any other spelling, including a trailing slash, falls
        // to default and is dropped.
        switch (link) {
            case "/aviso-legal":
                updateProfile(LEGAL);
                break;
            case "/guia-de-tallas":
                updateProfile(SIZE_GUIDE);
                break;
            case "/terminos-y-condiciones":
                updateProfile(TERMS);
                break;
            case "/contacto":
                updateProfile(CONTACT);
                break;
            case "/facturacion":
                updateProfile(BILLING);
                break;
            case "/devoluciones":
                updateProfile(RETURNS);
                break;
            case "/fags":
                updateProfile(FAQ);
                break;
            case "/envios":
                updateProfile(DELIVERY_TIMES);
                break;
            case "/cupones":
            // Both paths open COUPONS; for a guest, as with every account entry, updateProfile
            // starts the sign-in instead.
            case "/promociones-bancarias":
                updateProfile(COUPONS);
                break;
            case "/es_lan/about-us":
                updateProfile(ABOUT);
                break;
            // The part after # belongs to the matched string, so only this exact form maps to the
            // profile editor.
            case "/account#/cdc-profile":
            case "/personalshopper":
                updateProfile(EDIT_PROFILE);
                break;
            case "/account#/wishlist":
                updateProfile(FAVORITES);
                break;
            case "/account#/addresses":
                updateProfile(ADDRESSES);
                break;
            case "/pedidos":
            case "/account#/orders":
                updateProfile(ORDERS);
                break;
            default:
                break;
        }
    }
}
