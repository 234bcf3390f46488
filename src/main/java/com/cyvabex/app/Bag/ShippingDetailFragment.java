/*
 * Runs the personal-details step of checkout inside a host ResumeActivity. It builds and checks
 * the layout, fills in name, last name, email and phone from the current session user, and enables
 * the continue button only while validateForm accepts the fields. Cart changes flow through the
 * activity's shared viewModel.cart, which this fragment both observes and writes.
 * Network calls go through ApiCallUtil with this fragment as the ApiCallback, and success routes
 * each reply by its requestName string. A "clientprofiledata" reply moves the flow on to
 * DeliveryFragment, passing along any "stock" extra read from the activity's intent.
 */
package com.cyvabex.app.Bag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.ToolbarBinding;
import unnamed.EcommerceTracker;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.AppConfig;
import unnamed.SessionManager;
import unnamed.Cart;
import unnamed.ErrorHelper;
import unnamed.ErrorResponse;
import unnamed.GiftAdapter;
import unnamed.InputValidator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import unnamed.ProgressDrawable;
import unnamed.ResponseHandler;
import unnamed.ScreenBinding;
import unnamed.ShippingDetailActionListener;
import unnamed.ShippingDetailClickListener;
import unnamed.TextWatcherAdapter;
import unnamed.ViewFinder;

/**
 * Implementing ApiCallback lets success, error and failure receive the replies to requests
 * enqueued with this fragment as callback, such as the one in applyCoupon. All three cast
 * getActivity() to ResumeActivity or read BaseActivity.appState, so they assume that host and that
 * global state whenever the fragment is attached.
 */
public class ShippingDetailFragment extends Fragment implements ApiCallback {
    public GiftAdapter giftAdapter;
    /**
     * Only validateForm reads this, and only while needsEmail is true. With needsEmail at its
     * default false, this value has no effect on whether the continue button is enabled.
     */
    public boolean emailVerified;
    /**
     * Starts as "" rather than null, so success can call isEmpty() on it without a null check.
     * onCreateView overwrites it with the host intent's "stock" extra when that extra is present,
     * and success forwards it to DeliveryFragment.
     */
    public String stock = "";
    /**
     * Passed as the fourth argument of updateClientMarketingData in applyCoupon. Nothing in this
     * class writes it, so the request carries whatever value was assigned from outside, or null if
     * none was.
     */
    public String authToken;
    /**
     * Used as the screen name in the trackScreen call in onViewCreated, paired with a logged or
     * not-logged label.
     */
    public final String screenName = "checkout_personal_info";
    /**
     * Assigned in onCreateView only after every required child view has been found. Every other
     * method here dereferences it without a null check, so none of them may run before the view
     * has been created.
     */
    public ScreenBinding binding;
    public EcommerceTracker analytics;
    /**
     * Set from AppState.current() in onViewCreated. It supplies the profile that prefills the form
     * and the accountId and accessToken that applyCoupon sends, so applyCoupon relies on
     * onViewCreated having run and having found a non-null state.
     */
    public SessionManager session;
    public final ArrayList giftcardList = new ArrayList();
    /**
     * Adds the email condition to validateForm. While it is false, any form with a non-blank name,
     * a non-blank last name and a phone matching PHONE_PATTERN counts as valid, whatever
     * emailVerified holds.
     */
    public boolean needsEmail = false;
    /**
     * The order form shown, and its gift state: whether its first gift group offers gifts and
     * whether one of them is already chosen. The cart observer (ResponseHandler kind 11) sets them
     * from each order form before it calls updateGiftsUi.
     */
    public String cartId;
    public boolean hasGifts;
    public boolean giftsChosenInCart;

    /**
     * Runs after onCreateView has built binding. In order, it subscribes to cart data, sets the
     * toolbar text and click handlers, records the screen view, prefills the fields from the
     * session user, attaches the text watcher and finally computes the starting state of the
     * continue button.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Captured first because the prefill block below and applyCoupon both read it.
        this.session = SessionManager.getInstance();
        if (getActivity() != null) {
            // The cast requires the host to be a ResumeActivity. If the cast or any lookup along
            // the chain throws, the activity is finished rather than left showing a form that
            // never gets cart updates. The observer takes the fragment's view lifecycle as its
            // owner, so it stays registered only while this view exists.
            try {
                ((ResumeActivity) getActivity()).viewModel.cart.observe(getViewLifecycleOwner(), new ResponseHandler(11, this));
            } catch (Exception e) {
                getActivity().finish();
            }
        }
        // The value 0 is reused as the int argument of the back-button click listener and of the
        // first ShippingDetailActionListener below.
        int i = 0;
        // The toolbar belongs to the activity's binding, so its title, subtitle and back handler
        // are set again every time this step's view is created.
        if (getActivity() != null) {
            ((TextView) ((ToolbarBinding) ((ResumeActivity) getActivity()).binding.toolbar).title).setText("Detalles");
            ((TextView) ((ToolbarBinding) ((ResumeActivity) getActivity()).binding.toolbar).subtitle).setText("Bolsa");
            ((ImageView) ((ToolbarBinding) ((ResumeActivity) getActivity()).binding.toolbar).backButton).setOnClickListener(new ShippingDetailClickListener(this, i));
        }
        // requireContext() throws when the fragment is detached, but during onViewCreated it is
        // attached. The instance is kept in the field because error reports through it later.
        EcommerceTracker analytics = new EcommerceTracker(requireContext());
        this.analytics = analytics;
        // The loading view gets its indeterminate drawable here, before any showLoading or
        // hideLoading call can make it visible.
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        this.binding.loadingView.setIndeterminateDrawable(progressDrawable);
        this.binding.firstLayout.setOnClickListener(new ShippingDetailClickListener(this, 1));
        // The login label comes from AppState.from(getContext()), a different accessor from the
        // AppState.current() stored in session. The event is tagged "logged" when that state's
        // user is non-null and "not logged" otherwise.
        if (SessionManager.getInstance(getContext()).user != null) {
            analytics.trackScreenView(this.screenName, "logged");
        } else {
            analytics.trackScreenView(this.screenName, "not logged");
        }
        this.binding.thirdButton.setOnClickListener(new ShippingDetailClickListener(this, 2));
        this.binding.constraintLayout.setOnClickListener(new ShippingDetailClickListener(this, 3));
        this.binding.firstButton.setOnClickListener(new ShippingDetailActionListener(this, i));
        SessionManager appState = this.session;
        // Prefilling happens only when both the state and its user are non-null. Each field is set
        // only when its source value is non-null, so a missing email or first name leaves that
        // field as the layout created it.
        if (appState != null && appState.user != null) {
            if (appState.user.getEmail() != null) {
                this.binding.firstInputField.setText(this.session.user.getEmail());
            }
            if (this.session.user.getFirstName() != null) {
                this.binding.thirdInputField.setText(this.session.user.getFirstName());
            }
            if (this.session.user.getLastName() != null) {
                this.binding.secondInputField.setText(this.session.user.getLastName());
            } else {
                try {
                    this.binding.secondInputField.setText("");
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            // Phone takes priority; cell phone is used only when phone is null or empty. replace
            // removes every "+52" in the string, not just a leading one: "+521234567890" becomes
            // "1234567890". When both are empty the field keeps its existing text.
            if (this.session.user.getPhone() != null && !this.session.user.getPhone().isEmpty()) {
                this.binding.fourthInputField.setText(this.session.user.getPhone().replace("+52", ""));
            } else if (this.session.user.getMobile() != null && !this.session.user.getMobile().isEmpty()) {
                this.binding.fourthInputField.setText(this.session.user.getMobile().replace("+52", ""));
            }
        }
        this.binding.secondButton.setOnClickListener(new ShippingDetailClickListener(this, 4));
        this.binding.fourthButton.setOnClickListener(new ShippingDetailActionListener(this, 1));
        this.binding.fifthButton.setOnClickListener(new ShippingDetailActionListener(this, 2));
        // One watcher instance is shared by the name, last-name and phone fields, which are the
        // three text inputs validateForm reads. The email field gets no watcher.
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(7, this);
        this.binding.thirdInputField.addTextChangedListener(textWatcherAdapter);
        this.binding.secondInputField.addTextChangedListener(textWatcherAdapter);
        this.binding.fourthInputField.addTextChangedListener(textWatcherAdapter);
        // Called once after prefilling so the button matches what the fields already contain. For
        // example, with no session user all three fields are empty and the button starts disabled.
        validateForm();
    }

    /**
     * Decides whether the continue button may be used and applies the result through
     * setContinueEnabled. Name and last name must be non-empty after trim, so "  " fails. The
     * phone check uses find(), which succeeds when any part of the trimmed text matches
     * PHONE_PATTERN, not necessarily the whole string. Example: name "Ana", last name "Ruiz", a
     * matching phone and needsEmail false give enabled; clearing the last name disables the button
     * again.
     */
    public final void validateForm() {
        boolean valid;
        String name = this.binding.thirdInputField.getText().toString().trim();
        String lastName = this.binding.secondInputField.getText().toString().trim();
        String phone = this.binding.fourthInputField.getText().toString().trim();
        if (!name.isEmpty() && !lastName.isEmpty() && InputValidator.PHONE_PATTERN.matcher(phone).find() && (!this.needsEmail || this.emailVerified)) {
            valid = true;
        } else {
            valid = false;
        }
        setContinueEnabled(valid);
    }

    /**
     * Inflates the layout without attaching it (null parent, false), then looks up each required
     * child one after another. Before every lookup, i is set to that view's id, so the first null
     * result skips to the end with i still naming the missing view. Views that ShippingBinding
     * does not keep are looked up only to confirm they exist.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_shipping_detail, null, false);
        int i = R.id.btnContinueSend;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.btnContinueSend);
        if (button != null) {
            i = R.id.btnEditBag;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnEditBag);
            if (button2 != null) {
                i = R.id.btnGif;
                Button button3 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnGif);
                if (button3 != null) {
                    i = R.id.buttonAddCoupon;
                    Button button4 = (Button) ViewFinder.findChildViewById(inflate, R.id.buttonAddCoupon);
                    if (button4 != null) {
                        i = R.id.buttonClearCoupon;
                        Button button5 = (Button) ViewFinder.findChildViewById(inflate, R.id.buttonClearCoupon);
                        if (button5 != null) {
                            i = R.id.cardView2;
                            if (((CardView) ViewFinder.findChildViewById(inflate, R.id.cardView2)) != null) {
                                i = R.id.constraintLayout10;
                                if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.constraintLayout10)) != null) {
                                    i = R.id.constraintLayout6;
                                    if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.constraintLayout6)) != null) {
                                        i = R.id.constraintLayout8;
                                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.constraintLayout8)) != null) {
                                            i = R.id.cvPersonalDetail;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.cvPersonalDetail);
                                            if (linearLayout != null) {
                                                i = R.id.editTextCode;
                                                EditText editText = (EditText) ViewFinder.findChildViewById(inflate, R.id.editTextCode);
                                                if (editText != null) {
                                                    i = R.id.editTextPromoCode;
                                                    EditText editText2 = (EditText) ViewFinder.findChildViewById(inflate, R.id.editTextPromoCode);
                                                    if (editText2 != null) {
                                                        i = R.id.gift_arrow;
                                                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.gift_arrow)) != null) {
                                                            i = R.id.gift_layout_container;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.gift_layout_container);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.gift_subtitle;
                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.gift_subtitle)) != null) {
                                                                    i = R.id.imageView15;
                                                                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView15)) != null) {
                                                                        i = R.id.imageView16;
                                                                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView16)) != null) {
                                                                            i = R.id.imageView17;
                                                                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView17)) != null) {
                                                                                i = R.id.imageView18;
                                                                                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView18)) != null) {
                                                                                    i = R.id.lastName;
                                                                                    if (((TextInputLayout) ViewFinder.findChildViewById(inflate, R.id.lastName)) != null) {
                                                                                        i = R.id.ll_gift_container;
                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_gift_container);
                                                                                        if (linearLayout3 != null) {
                                                                                            i = R.id.llPersonalDetails;
                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llPersonalDetails);
                                                                                            if (linearLayout4 != null) {
                                                                                                i = R.id.name;
                                                                                                if (((TextInputLayout) ViewFinder.findChildViewById(inflate, R.id.name)) != null) {
                                                                                                    i = R.id.phone;
                                                                                                    if (((TextInputLayout) ViewFinder.findChildViewById(inflate, R.id.phone)) != null) {
                                                                                                        i = R.id.progress;
                                                                                                        SpinKitView spinKitView = (SpinKitView) ViewFinder.findChildViewById(inflate, R.id.progress);
                                                                                                        if (spinKitView != null) {
                                                                                                            i = R.id.rvAddres;
                                                                                                            if (((RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvAddres)) != null) {
                                                                                                                i = R.id.rvProducts;
                                                                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvProducts);
                                                                                                                if (recyclerView != null) {
                                                                                                                    i = R.id.rvProductsGif;
                                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvProductsGif);
                                                                                                                    if (recyclerView2 != null) {
                                                                                                                        i = R.id.select_gift_container;
                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.select_gift_container);
                                                                                                                        if (constraintLayout != null) {
                                                                                                                            i = R.id.textPromoCode;
                                                                                                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.textPromoCode);
                                                                                                                            if (textView != null) {
                                                                                                                                i = R.id.textView11;
                                                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView11)) != null) {
                                                                                                                                    i = R.id.textView12;
                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView12)) != null) {
                                                                                                                                        i = R.id.textView16;
                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView16)) != null) {
                                                                                                                                            i = R.id.textView34;
                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView34)) != null) {
                                                                                                                                                i = R.id.textView36;
                                                                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView36)) != null) {
                                                                                                                                                    i = R.id.textView37;
                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView37)) != null) {
                                                                                                                                                        i = R.id.textView46;
                                                                                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textView46);
                                                                                                                                                        if (textView2 != null) {
                                                                                                                                                            i = R.id.textView50;
                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView50)) != null) {
                                                                                                                                                                i = R.id.textView51;
                                                                                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView51)) != null) {
                                                                                                                                                                    i = R.id.textView6;
                                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView6)) != null) {
                                                                                                                                                                        i = R.id.textView9;
                                                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView9)) != null) {
                                                                                                                                                                            i = R.id.tietEmail;
                                                                                                                                                                            TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.tietEmail);
                                                                                                                                                                            if (textInputEditText != null) {
                                                                                                                                                                                i = R.id.tietLastName;
                                                                                                                                                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.tietLastName);
                                                                                                                                                                                if (textInputEditText2 != null) {
                                                                                                                                                                                    i = R.id.tietName;
                                                                                                                                                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.tietName);
                                                                                                                                                                                    if (textInputEditText3 != null) {
                                                                                                                                                                                        i = R.id.tietPhone;
                                                                                                                                                                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.tietPhone);
                                                                                                                                                                                        if (textInputEditText4 != null) {
                                                                                                                                                                                            i = R.id.title_gift;
                                                                                                                                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.title_gift);
                                                                                                                                                                                            if (textView3 != null) {
                                                                                                                                                                                                i = R.id.tv_gift_error;
                                                                                                                                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_gift_error);
                                                                                                                                                                                                if (textView4 != null) {
                                                                                                                                                                                                    i = R.id.tvPrice;
                                                                                                                                                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvPrice);
                                                                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                                                                        i = R.id.tvPriceWithoutIVA;
                                                                                                                                                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvPriceWithoutIVA);
                                                                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                                                                            i = R.id.txtBagDetail;
                                                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txtBagDetail)) != null) {
                                                                                                                                                                                                                i = R.id.txtDiscountPromoCode;
                                                                                                                                                                                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtDiscountPromoCode);
                                                                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                                                                    i = R.id.txtDiscountShipping;
                                                                                                                                                                                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtDiscountShipping);
                                                                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                                                                        i = R.id.txtPriceSend;
                                                                                                                                                                                                                        TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtPriceSend);
                                                                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                                                                            i = R.id.view3;
                                                                                                                                                                                                                            View view3 = ViewFinder.findChildViewById(inflate, R.id.view3);
                                                                                                                                                                                                                            if (view3 != null) {
                                                                                                                                                                                                                                i = R.id.view4;
                                                                                                                                                                                                                                View view4 = ViewFinder.findChildViewById(inflate, R.id.view4);
                                                                                                                                                                                                                                if (view4 != null) {
                                                                                                                                                                                                                                    // The root is cast to NestedScrollView, so the
                                                                                                                                                                                                                                    // layout's top element must be one. The constructor
                                                                                                                                                                                                                                    // arguments are positional, so their order must
                                                                                                                                                                                                                                    // match ShippingBinding's parameters; several
                                                                                                                                                                                                                                    // neighbours share a type, and swapping two of them
                                                                                                                                                                                                                                    // would bind the wrong widget without any cast
                                                                                                                                                                                                                                    // error.
                                                                                                                                                                                                                                    this.binding = new ScreenBinding((NestedScrollView) inflate, button, button2, button3, button4, button5, linearLayout, editText, editText2, linearLayout2, linearLayout3, linearLayout4, spinKitView, recyclerView, recyclerView2, constraintLayout, textView, textView2, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textView3, textView4, textView5, textView6, textView7, textView8, textView9, view3, view4);
                                                                                                                                                                                                                                    // getActivity() is non-null here because
                                                                                                                                                                                                                                    // onCreateView is only called after the fragment is
                                                                                                                                                                                                                                    // attached. The extra is read twice, and stock keeps
                                                                                                                                                                                                                                    // "" when the extra is absent.
                                                                                                                                                                                                                                    if (getActivity().getIntent().getStringExtra("stock") != null) {
                                                                                                                                                                                                                                        this.stock = getActivity().getIntent().getStringExtra("stock");
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    return this.binding.getRoot();
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in i into
        // its resource name for the message, and the method then returns null.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Destroying this fragment also finishes the host activity. A fragment replaced with
     * addToBackStack, as in success, only loses its view and is not destroyed, so moving on to
     * DeliveryFragment does not reach this method.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Hides the activity's loading view each time the fragment resumes, including when it comes
     * back from the back stack, so the screen starts without the loading view showing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((ResumeActivity) getActivity()).loader.hideLoader(getActivity(), this.binding.loadingView);
        }
    }

    /**
     * Handles a successful reply. response must be an ApiResponse2, because it is cast before any
     * check. apiName is ignored, and requestName, the third argument given to
     * RequestHelper.enqueue, picks the branch. When the fragment is attached, the loading view is
     * hidden if BaseActivity.appState exists; otherwise the screen is backed out.
     */
    @Override
    public final void success(String apiName, String requestName, Object response) {
        Object data = ((Response) response).body();
        if (getActivity() != null) {
            if (BaseActivity.appState != null) {
                ((ResumeActivity) getActivity()).loader.hideLoader(getActivity(), this.binding.loadingView);
            } else {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
        // A reply that arrives after the screen has gone changes nothing.
        if (getActivity() == null) {
            return;
        }
        // This branch handles the reply to applyCoupon. Writing the returned Cart into the shared
        // cartData lets every observer, including the one this fragment registered in
        // onViewCreated, receive the cart as updated by the coupon change.
        if (requestName.equals("updateClientMarketingData")) {
            BaseActivity.appState.hideLoader(getActivity(), this.binding.loadingView);
            Cart cart = (Cart) data;
            ((ResumeActivity) getActivity()).viewModel.cart.setValue(cart);
        } else if (requestName.equals("clientprofiledata")) {
            // The data must be a Cart for this request as well; after storing it, the flow moves
            // to DeliveryFragment.
            Cart cart2 = (Cart) data;
            ((ResumeActivity) getActivity()).viewModel.cart.setValue(cart2);
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment deliveryFragment = new DeliveryFragment();
            // DeliveryFragment gets an arguments Bundle only when stock is non-empty. With the
            // default "", it is created with no arguments at all.
            if (!this.stock.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("stock", this.stock);
                deliveryFragment.setArguments(bundle);
            }
            // replace swaps out the contents of resumeContainer, and the back-stack entry
            // "DELIVERYFRAGMENT" means back navigation returns to this step rather than leaving
            // the activity.
            transaction.replace(R.id.resumeContainer, deliveryFragment, null);
            transaction.addToBackStack("DELIVERYFRAGMENT");
            transaction.commit();
        }
    }

    /**
     * Both branches set the background and the enabled flag together, so the button's look always
     * matches whether it accepts clicks. The enabled state uses the primary drawable; the disabled
     * state uses a flat grey colour resolved from resources.
     */
    public final void setContinueEnabled(boolean enabled) {
        if (enabled) {
            this.binding.firstButton.setBackgroundResource(R.drawable.button_primary_dark_color);
            this.binding.firstButton.setEnabled(true);
            return;
        }
        this.binding.firstButton.setBackgroundColor(getResources().getColor(R.color.grey_button));
        this.binding.firstButton.setEnabled(false);
    }

    /**
     * The gift block (ll_gift_container) shows only for an order form with gifts on offer, and its
     * warning (tv_gift_error) only while none of them has been chosen.
     */
    public final void updateGiftsUi() {
        this.binding.thirdLayout.setVisibility(this.hasGifts ? View.VISIBLE : View.GONE);
        this.binding.fourthTextView.setVisibility(this.hasGifts && !this.giftsChosenInCart ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends marketing data with a coupon through updateClientMarketingData, using session's
     * accountId and accessToken, a fixed store identifier and authToken. The loading view is shown
     * first; success, error or failure hide it again. applyCode is unboxed after the loading view
     * is shown, so it must not be null.
     */
    public final void applyCoupon(Boolean applyCode) {
        BaseActivity.appState.showLoading(getActivity(), this.binding.loadingView);
        // attachmentId, utmSource and an empty marketingTags array are the same on every call;
        // only the coupon value changes.
        JsonObject jsonPayload = new JsonObject();
        jsonPayload.addProperty("attachmentId", "marketingData");
        jsonPayload.addProperty("utmSource", "app_android");
        jsonPayload.add("marketingTags", new JsonArray());
        // "erase" clears the coupon on the server side
        if (applyCode.booleanValue()) {
            // The promo text is sent exactly as typed, without trimming. An empty field sends ""
            // as the coupon, which is not the same as "erase".
            jsonPayload.addProperty("coupon", this.binding.secondEditText.getText().toString());
        } else {
            jsonPayload.addProperty("coupon", "erase");
        }
        getContext();
        // The request is tagged "mainAPI" and "updateClientMarketingData". success compares
        // against the second tag to publish the returned Cart, so the two strings must always
        // match.
        ApiCallUtil.enqueue(AppConfig.getInstance().service.setMarketingData(this.session.apiKey, this.session.token, "examplestore", this.session.orderFormId, jsonPayload), "mainAPI", "updateClientMarketingData", this);
    }

    /**
     * Handles a reply the server returned as an error. Nothing happens while the fragment is
     * detached. Otherwise it hides the loading view through both the activity's loadingHelper and
     * the global appState, or backs out when that state is missing, then shows the server's
     * message, reports errorCode and clears the coupon field.
     */
    @Override
    public final void error(String apiName, String requestName, Object response, String errorCode) {
        if (getActivity() != null) {
            if (BaseActivity.appState != null) {
                ((ResumeActivity) getActivity()).loader.hideLoader(getActivity(), this.binding.loadingView);
                BaseActivity.appState.hideLoader(getActivity(), this.binding.loadingView);
            } else {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            // The cast requires an ApiResponse2 whose error is non-null, since its message is read
            // directly.
            Response apiResponse2 = (Response) response;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getActivity(), ErrorResponse.messageOf(errorCode), 0).show();
            // Errors are reported under a fixed section label plus the errorCode; analytics must
            // already have been set by onViewCreated.
            this.analytics.trackError(errorCode, "Detalles de Envío");
            // The coupon field is cleared on every error reply, whichever request caused it.
            this.binding.secondEditText.getText().clear();
        }
    }

    /**
     * Handles a transport failure that carried no response body. It only hides the loading view,
     * or backs out when BaseActivity.appState is missing. It shows no message, ignores message,
     * records nothing in analytics and leaves the coupon field as typed.
     */
    @Override
    public final void failure(String apiName, String requestName, String message) {
        if (getActivity() != null) {
            if (BaseActivity.appState != null) {
                ((ResumeActivity) getActivity()).loader.hideLoader(getActivity(), this.binding.loadingView);
                BaseActivity.appState.hideLoader(getActivity(), this.binding.loadingView);
                return;
            }
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
