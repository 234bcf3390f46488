package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.perfil.CouponsFragment;
import com.cyvabex.app.Main.ui.perfil.DetailCouponFragment;
import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.app.Main.ui.perfil.PerfilFragment;
import com.cyvabex.ck.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Coupon;
import unnamed.SessionManager;
import unnamed.UserSession;

/** The profile tab and its account screens, reached as the app does: the perfil tab, then its rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTest {

    /** The account of data/account.json's first user, as the login reply gives it. */
    private static final String ANA = "{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"profileId\":\"prf-1\",\"email\":\"ana.lopez@example.com\","
            + "\"firstName\":\"Ana\",\"lastName\":\"López Ramírez\",\"phone\":\"+525512345678\",\"stateCode\":\"CDMX\"}";

    private NavigationActivity activity;

    /** Signs Ana in, starts the main shell and opens the perfil tab. */
    private PerfilFragment openPerfil() throws Exception {
        // Animations off, as the device's "remove animations" setting does: a loading indicator
        // that turns forever would keep the paused main looper drawing frames.
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        Context context = RuntimeEnvironment.getApplication();
        UserSession user = new Gson().fromJson(ANA, UserSession.class);
        SessionManager.save(context, user, "userObject");
        SessionManager.getInstance(context).user = user;
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The home tab's banners are in before the tab changes.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("hb-hero") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null);
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_perfil);
        waitFor(() -> current() instanceof PerfilFragment);
        return (PerfilFragment) current();
    }

    /** The fragment the nav host shows. */
    private Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theLegalPageShowsTheStoresTextInTheWebView() throws Exception {
        PerfilFragment perfil = openPerfil();
        perfil.updateProfile(PerfilFragment.LEGAL);
        waitFor(() -> current() instanceof HtmlTextFragment);
        HtmlTextFragment page = (HtmlTextFragment) current();
        waitFor(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("Aviso legal"));
    }

    @Test
    public void couponsListsTheStoresPromotionsAndOpensOne() throws Exception {
        PerfilFragment perfil = openPerfil();
        perfil.updateProfile(PerfilFragment.COUPONS);
        waitFor(() -> current() instanceof CouponsFragment);
        CouponsFragment coupons = (CouponsFragment) current();
        waitFor(() -> !coupons.coupons.isEmpty());
        Coupon first = (Coupon) coupons.coupons.get(0);
        assertEquals("ABRIGO10", first.code);
        coupons.onCouponSelected(first);
        waitFor(() -> current() instanceof DetailCouponFragment);
    }
}
