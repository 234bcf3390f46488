/*
 * Robolectric tests for the size button and its recommendation form. The button helper hosts each
 * button in a bare activity and initializes it with a product and a user. The tests then wait for
 * asynchronous work to finish before they assert anything. The form tests walk the steps in a
 * fixed order: shoes, size, foot width. Each step is first checked for its error when its next
 * button is tapped with nothing chosen. The result is read back from the SizeCache singleton that
 * the button and the form share.
 */
package com.evmerex.sizebutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmerex.sizebutton.cache.SizeCache;
import com.evmerex.sizebutton.model.EvmerexButtonConfiguration;
import com.evmerex.sizebutton.ui.FormActivity;
import com.evmerex.sizebutton.ui.fragments.*;
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.cyvabex.app.AppTest;

/** The size advice: the button shows a known user's size, hides itself where the service can't advise, and its form finds a size. */
@RunWith(RobolectricTestRunner.class)
public class SizeButtonTest extends AppTest {

    /**
     * Builds a fresh host activity on each call, so every test gets its own button. The button is
     * attached as the content view before initialize runs, so it has a window and a context when
     * its lookup starts.
     */
    EvmerexButton button(String product, String user) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EvmerexButton b = new EvmerexButton(host);
        host.setContentView(b);
        b.initialize(new EvmerexButtonConfiguration(product, user));
        return b;
    }

    @Test public void knownUserSeesSize() throws Exception {
        EvmerexButton b = button("400", "ana@example.com");
        // The lookup finishes off the calling thread, so the test polls until the text matches
        // instead of asserting right away.
        waitFor(() -> "24".contentEquals(b.getText()));
        assertEquals(View.VISIBLE, b.getVisibility());
    }

    @Test public void unavailableHides() throws Exception {
        EvmerexButton b = button("402", "bob");
        // The cached display value for the product is the signal that the answer has arrived; only
        // after that is the visibility meaningful.
        waitFor(() -> "show_product_error".equals(SizeCache.getInstance(b.getContext()).getCacheDisplay().get("402")));
        assertEquals(View.INVISIBLE, b.getVisibility());
    }

    @Test public void formFlow() throws Exception {
        EvmerexButton b = button("401", "zoe");
        // The button becomes visible once its answer arrives, and its text is then the prompt to
        // ask for a size.
        waitFor(() -> b.getVisibility() == View.VISIBLE);
        assertEquals("Recomiéndame una talla", b.getText().toString());
        // The click starts the form without any activity actually opening, so the intent is read
        // back from the host's shadow.
        b.performClick();
        Intent intent = shadowOf((android.app.Activity) b.getContext()).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("401", intent.getStringExtra("PRODUCT_DATA_KEY"));

        // Feeds the captured intent into a real FormActivity, so the product extra reaches the
        // form.
        ActivityController<FormActivity> c = Robolectric.buildActivity(FormActivity.class, intent).setup();
        FormActivity form = c.get();
        // The first fragment appears asynchronously; the idle that follows runs its pending
        // main-thread work so its views exist.
        waitFor(() -> form.getSupportFragmentManager().findFragmentById(R.id.formContainer) instanceof ShoesFormFragment);
        shadowOf(Looper.getMainLooper()).idle();
        View v = form.findViewById(R.id.btnShoesNext);
        // Tapping next with no favourite chosen must show the step's error and stay on the same
        // fragment.
        v.performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvShoesError).getVisibility());
        GridView grid = form.findViewById(R.id.gvShoeFavs);
        // Selects grid position 2 (id 3); the view argument may be null because only the position
        // and id matter here.
        grid.performItemClick(null, 2, 3);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.formContainer) instanceof ShoesSizeSelectFragment);
        ListView sizes = form.findViewById(R.id.lvShoeSizes);
        form.findViewById(R.id.btnSizeNext).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvSizeError).getVisibility());
        // Finds the row for size "26" by value rather than by a fixed index; pos stays -1 if no
        // row matches.
        int pos = -1;
        for (int i = 0; i < sizes.getAdapter().getCount(); i++) if ("26".equals(sizes.getAdapter().getItem(i))) pos = i;
        sizes.performItemClick(null, pos, pos);
        form.findViewById(R.id.btnSizeNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.formContainer) instanceof LastStepFormFragment);
        form.findViewById(R.id.btnRecommend).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvLastStepError).getVisibility());
        ImageSelectorRadioGroup group = form.findViewById(R.id.rgFootWidth);
        // Tapping the checkbox must also set the radio group's value and mark the box activated,
        // as the next two asserts check.
        form.findViewById(R.id.cbFootRegular).performClick();
        assertEquals("regular", group.getCheckedValue());
        assertTrue(form.findViewById(R.id.cbFootRegular).isActivated());
        form.findViewById(R.id.btnRecommend).performClick();
        // Submitting finishes the form once the recommendation is stored in the cache under the
        // product key.
        waitFor(form::isFinishing);
        assertEquals("10", SizeCache.getInstance(form).getCacheRecommend().get("401"));
        // Runs queued main-thread work so that the button, still alive in its host, has picked up
        // the cached recommendation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", b.getText().toString());
    }

    /**
     * Starts the form directly from an intent, skipping the button, to test the path where no size
     * matches.
     */
    @Test public void noMatchShowsErrorAndStartAgain() throws Exception {
        Intent intent = new Intent().putExtra("PRODUCT_DATA_KEY", "400").putExtra("USER_RES_ID_KEY", "max");
        intent.setClassName("com.cyvabex.ck", FormActivity.class.getName());
        FormActivity form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        waitFor(() -> form.getSupportFragmentManager().findFragmentById(R.id.formContainer) instanceof ShoesFormFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) form.findViewById(R.id.gvShoeFavs)).performItemClick(null, 2, 3);
        form.findViewById(R.id.btnShoesNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sizes = form.findViewById(R.id.lvShoeSizes);
        // Picks the last size in the list; the id of 0 is not used by this test.
        sizes.performItemClick(null, sizes.getAdapter().getCount() - 1, 0);
        form.findViewById(R.id.btnSizeNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.cbFootWide).performClick();
        form.findViewById(R.id.btnRecommend).performClick();
        // This product, size and width combination leads to the error fragment instead of a
        // finished form.
        waitFor(() -> form.getSupportFragmentManager().findFragmentById(R.id.formContainer) instanceof ErrorFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // The start-again button must bring back the first step.
        form.findViewById(R.id.btnRecommendStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.formContainer) instanceof ShoesFormFragment);
        // The privacy link opens a dialog; its link then starts a VIEW intent, which the shadow
        // records instead of opening.
        form.findViewById(R.id.tvFormPrivacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.privacyPrivacy).performClick();
        assertEquals("android.intent.action.VIEW", shadowOf(form).getNextStartedActivity().getAction());
    }

    @Test public void theExampleShowsTheShoppersSize() throws Exception {
        com.evmerex.sizebutton.example.SizeButtonExampleActivity example =
                Robolectric.buildActivity(com.evmerex.sizebutton.example.SizeButtonExampleActivity.class).setup().get();
        assertEquals("Producto 400", ((TextView) example.findViewById(R.id.tvExampleProduct)).getText().toString());
        // The example screen creates its own button for product 400, so the same known size is
        // expected as in the first test.
        waitFor(() -> "24".contentEquals(example.button.getText()));
        assertEquals(View.VISIBLE, example.button.getVisibility());
        example.button.performClick();
        Intent intent = shadowOf(example).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), intent.getComponent().getClassName());
        // Shows that the example passes its shopper's id on to the form in the intent extras.
        assertEquals("ana@example.com", intent.getStringExtra("USER_RES_ID_KEY"));
    }
}
