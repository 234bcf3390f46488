/*
 * One click listener serves many screens. The kind given at construction picks the branch of
 * onClick that runs, and target is cast to the type that branch expects, so a kind paired with the
 * wrong target throws ClassCastException only when clicked. Most branches forward a back press,
 * either to an activity directly or through a fragment's activity. Others toggle password masking,
 * switch player icons and track choices, start overflow animations, toggle a wishlist entry, reset
 * the session, or pass the click to another class's static handler. Nothing is cached between
 * clicks; each call reads target's current state.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerex.sizebutton.EvmerexButton;
import com.evmerex.sizebutton.ui.fragments.ShoesFormFragment;
import com.evmerex.sizebutton.ui.fragments.ShoesSizeSelectFragment;
import com.cyvabex.app.Bag.PaypalPaymentActivity;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Login.UpdateProfileLoginActivity;
import com.cyvabex.app.Main.NotificationDetailActivity;
import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.app.Main.ui.perfil.PaymentMethodsFragment;
import com.cyvabex.app.Main.ui.perfil.SettingsFragment;
import com.cyvabex.app.Main.ui.perfil.SizeGuideFragment;
import com.cyvabex.app.Main.ui.perfil.SocialResponsibilityActivity;
import com.cyvabex.app.Main.ui.perfil.UpdatePasswordStepOne;
import com.cyvabex.app.Main.ui.perfil.orders.OrderDetailFragment;
import com.cyvabex.app.Main.ui.perfil.orders.OrdersFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresDetailFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.app.News.NewsActivity;
import com.cyvabex.app.Videos.ShoppableVideoAdapter;
import com.cyvabex.app.ui.thanksmessage.ThanksFragment;
import com.cyvabex.ck.R;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 28 each have a case, and any other value, negatives
     * included, reaches the default, which treats target as a Cancellable.
     */
    public final int kind;
    /**
     * Held for as long as the listener lives, so a fragment or activity stored here stays
     * referenced while a view keeps this listener.
     */
    public final Object target;

    public ClickDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 20. optionHost is not stored; the click later reaches the OptionArray's
     * controller, cast to ItemController.
     */
    public ClickDispatcher2(OptionArray optionArray, Object optionHost) {
        this.kind = 20;
        this.target = optionArray;
    }

    @Override
    public final void onClick(View view) {
        // Reused in case 4 as a flag: set to 1 when the text is currently masked.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Here and in case 6 the back press goes straight to Activity.onBackPressed, while
                // cases 1 and 21 go through the OnBackPressedDispatcher.
                int i2 = NewsActivity.STABILITY;
                ((NewsActivity) this.target).onBackPressed();
                return;
            case 1:
                int i6 = NotificationDetailActivity.STABILITY;
                ((NotificationDetailActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            // Fragment cases go through requireActivity, which throws IllegalStateException when
            // the fragment is not attached; cases 3, 5, 14, 19, 22, 23 and 26 work the same way.
            case 2:
                ((OrderDetailFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                ((OrdersFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                PasswordToggleView passwordToggleView = (PasswordToggleView) this.target;
                TextView textView = passwordToggleView.editText;
                // Without an attached EditText the click does nothing.
                if (textView != null) {
                    // The caret position is read before the transformation method changes and put
                    // back afterwards, so the cursor stays where it was.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleView.editText;
                    // Masked text, with a PasswordTransformationMethod in place, becomes plain.
                    // Any other method, including none, is replaced by the password mask.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        i = 1;
                    }
                    TextView textView3 = passwordToggleView.editText;
                    if (i != 0) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, so only a
                    // non-negative position is restored.
                    if (selectionEnd >= 0) {
                        passwordToggleView.editText.setSelection(selectionEnd);
                    }
                    passwordToggleView.refresh();
                    return;
                }
                return;
            case 5:
                ((PaymentMethodsFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                int i3 = PaypalPaymentActivity.STABILITY;
                ((PaypalPaymentActivity) this.target).onBackPressed();
                return;
            case 7:
                PlayerControls playerControls = (PlayerControls) this.target;
                String str = playerControls.onDescription;
                Drawable drawable = playerControls.onIcon;
                String str2 = playerControls.offDescription;
                Drawable drawable2 = playerControls.offIcon;
                // The toggle runs only while a visibility listener is set; without one, clicks
                // leave isShown and both icons unchanged.
                if (playerControls.visibilityListener != null) {
                    boolean z = playerControls.isShown;
                    playerControls.isShown = !z;
                    // Both images receive the same pair: the off icon and description when isShown
                    // is now true, otherwise the on pair. The first image tests the old value
                    // negated and the second tests the new value, and the two always agree.
                    ImageView imageView = playerControls.firstImage;
                    if (imageView != null) {
                        if (!z) {
                            imageView.setImageDrawable(drawable2);
                            imageView.setContentDescription(str2);
                        } else {
                            imageView.setImageDrawable(drawable);
                            imageView.setContentDescription(str);
                        }
                    }
                    ImageView imageView2 = playerControls.secondImage;
                    boolean z2 = playerControls.isShown;
                    if (imageView2 != null) {
                        if (z2) {
                            imageView2.setImageDrawable(drawable2);
                            imageView2.setContentDescription(str2);
                        } else {
                            imageView2.setImageDrawable(drawable);
                            imageView2.setContentDescription(str);
                        }
                    }
                    VisibilityListener visibilityListener = playerControls.visibilityListener;
                    if (visibilityListener != null) {
                        // The listener receives the new isShown value only after both images are
                        // updated.
                        visibilityListener.onVisibilityChanged(playerControls.isShown);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                PlayerControls playerControls2 = ((PlayerHolder) this.target).controlView;
                PlayerEngine playerEngine = playerControls2.player;
                // Command 29 must be available on an attached player; otherwise the click does
                // nothing and the settings dialog stays open. Case 10 uses the same guard.
                if (playerEngine != null && playerEngine.isCommandAvailable(29)) {
                    TrackSelectionParams trackSelectionParameters = playerControls2.player.getTrackSelectionParameters();
                    int apiLevel = PlatformInfo.apiLevel;
                    trackSelectionParameters.getClass();
                    // The builder is seeded with the player's current parameters before track type
                    // 1 and override 1 are applied and the result is set back.
                    TrackSelectionParamsBuilder builder = new TrackSelectionParamsBuilder(trackSelectionParameters);
                    builder.setTrackType(1);
                    builder.setOverride(1);
                    playerControls2.player.setTrackSelectionParameters(builder.build());
                    ((String[]) playerControls2.trackOptions.values)[1] = playerControls2.getResources().getString(R.string.exo_track_selection_auto);
                    playerControls2.settingsDialog.dismiss();
                    return;
                }
                return;
            case 9:
                PlayerItemHolder playerItemHolder = (PlayerItemHolder) this.target;
                PlayerControls playerControls3 = playerItemHolder.controlView;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a row that is no
                // longer bound, and that falls to the else branch, which only dismisses the
                // dialog. Row 0 opens the trackFormat choice and row 1 the playerHolder choice,
                // each anchored at anchor.
                int adapterPosition = playerItemHolder.getAdapterPosition();
                float[] fArr = PlayerControls.speedValues;
                View anchor = playerControls3.anchor;
                if (adapterPosition == 0) {
                    TrackFormat trackFormat = playerControls3.trackFormat;
                    // getClass() acts as a null check: a null anchor throws NullPointerException
                    // before show runs.
                    anchor.getClass();
                    playerControls3.show(trackFormat, anchor);
                } else if (adapterPosition == 1) {
                    PlayerHolder playerHolder = playerControls3.playerHolder;
                    anchor.getClass();
                    playerControls3.show(playerHolder, anchor);
                } else {
                    playerControls3.settingsDialog.dismiss();
                }
                return;
            case 10:
                PlayerControls playerControls4 = ((PlayerHolder) this.target).controlView;
                PlayerEngine playerEngine2 = playerControls4.player;
                if (playerEngine2 != null && playerEngine2.isCommandAvailable(29)) {
                    TrackSelectionParams trackSelectionParameters2 = playerControls4.player.getTrackSelectionParameters();
                    trackSelectionParameters2.getClass();
                    TrackSelectionParamsBuilder builder2 = new TrackSelectionParamsBuilder(trackSelectionParameters2);
                    // Follows the same path as case 8, but for track type 3, and clears its
                    // overrides instead of setting one.
                    builder2.setTrackType(3);
                    builder2.clearOverrides();
                    playerControls4.player.setTrackSelectionParameters(builder2.build());
                    playerControls4.settingsDialog.dismiss();
                    return;
                }
                return;
            case 11:
                OverflowAnimator overflowAnimator = (OverflowAnimator) this.target;
                // Running animations are cancelled first so the new one does not compete with a
                // half-finished show or hide. A view with neither overflow id is only cancelled.
                overflowAnimator.cancelAnimations();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowAnimator.showAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        overflowAnimator.hideAnimator.start();
                        return;
                    }
                    return;
                }
            case 12:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                // Only a signed-in user toggles; otherwise login is requested and the view's
                // selected state stays as it was.
                if (SessionManager.getInstance(ProductAdapter.appContext).user != null) {
                    // Selection is flipped before the request, so the new state decides: selected
                    // adds listenerHolder.id to the wishlist and unselected removes it. The view
                    // stays flipped whether or not the request later succeeds.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        ProductAdapter.sessionManager.wishlist.add(ProductAdapter.appContext, listenerHolder.id, new ResultDispatcher(18));
                        return;
                    } else {
                        ProductAdapter.sessionManager.wishlist.remove(listenerHolder.id, new ResponseDispatcher(18));
                        return;
                    }
                }
                SessionManager.getInstance(ProductAdapter.appContext).requestLogin();
                return;
            case 13:
                Dialog dialog = ((SelectMSIPayPalRT) this.target).getDialog();
                // getDialog can be null when the fragment has no dialog; the click then does
                // nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 14:
                ((SettingsFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 15:
                // Cases 15 to 18 and 28 pass the clicked view to a static handler on the target's
                // class.
                ShoesFormFragment.y((ShoesFormFragment) this.target, view);
                return;
            case 16:
                ShoesSizeSelectFragment.x((ShoesSizeSelectFragment) this.target, view);
                return;
            case 17:
                ShoppableVideoAdapter.VideoViewHolder.handleClick((ShoppableVideoAdapter.VideoViewHolder) this.target, view);
                return;
            case 18:
                ShoppableVideoAdapter.VideoViewHolder.dispatchActionClick((ShoppableVideoAdapter.VideoActionListener) this.target, view);
                return;
            case 19:
                ((SizeGuideFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            // Reaches the controller stored on the OptionArray given to the second constructor.
            case 20:
                ((ItemController) ((OptionArray) this.target).controller).onTermsClicked();
                return;
            case 21:
                int i4 = SocialResponsibilityActivity.STABILITY;
                ((SocialResponsibilityActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 22:
                ((StoresDetailFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 23:
                ((StoresFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 24:
                ThanksFragment thanksFragment = (ThanksFragment) this.target;
                // Any exception from requireActivity or clear is swallowed so the restart below
                // still runs. The second requireActivity below is outside the try and throws if
                // the fragment is detached.
                try {
                    SessionManager session = BaseActivity.analytics;
                    thanksFragment.requireActivity();
                    session.clear();
                } catch (Exception unused) {
                }
                InputValidator navigator = BaseActivity.appState;
                FragmentActivity activity = thanksFragment.requireActivity();
                navigator.getClass();
                // restartAt is static; navigator.getClass() only null-checks BaseActivity.appState
                // first.
                InputValidator.restartAt(activity, LandingActivity.class);
                return;
            case 25:
                Reportable reportable = (Reportable) this.target;
                // Once Reportable.class is in CrashReporter.reported, clicks are ignored. Any
                // Throwable from execute, errors included, is passed to CrashReporter.report with
                // that class instead of propagating.
                if (CrashReporter.reported.contains(Reportable.class)) {
                    return;
                }
                try {
                    reportable.execute();
                    return;
                } catch (Throwable th) {
                    CrashReporter.report(th, Reportable.class);
                    return;
                }
            case 26:
                ((UpdatePasswordStepOne) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 27:
                int i5 = UpdateProfileLoginActivity.DEFAULT_STATE;
                ((UpdateProfileLoginActivity) this.target).validateAndSubmit();
                return;
            case 28:
                EvmerexButton.a((EvmerexButton) this.target, view);
                return;
            // Every kind not matched above lands here and needs a Cancellable target.
            default:
                ((Cancellable) this.target).cancel();
                return;
        }
    }

    /**
     * The rewritten kind 12: target is a product row of ProductAdapter, and the click runs the
     * same favourite toggle as ClickDispatcher kinds 24 and 25. Kept beside the original kind 12,
     * which onClick still runs; nothing calls this yet.
     */
    static void toggleProductRowFavorite(View view, Object target) {
        // Needs target to be a ViewHolder bound by a ProductAdapter; the favourite comes from the
        // adapter's category at the row's current binding position.
        RecyclerView.ViewHolder listenerHolder = (RecyclerView.ViewHolder) target;
        ClickDispatcher.toggleFavorite(view, ProductAdapter.appContext, ((ProductAdapter) listenerHolder.getBindingAdapter()).category(listenerHolder.getBindingAdapterPosition()));
    }
}
