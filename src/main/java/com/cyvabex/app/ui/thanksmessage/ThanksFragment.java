/*
 * Inflates the thanks layout, checks that its four required views exist and builds a binding from
 * them. It then fills the message from a string resource formatted with a store name and rendered
 * as HTML. It also adjusts button text, padding and the content area's weight, and attaches the
 * next-button listener. A back-press callback tied to the view lifecycle is also registered.
 */
package com.cyvabex.app.ui.thanksmessage;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.BackPressedCallback;
import unnamed.ClickDispatcher2;
import unnamed.ThanksBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ThrowHelper;

public class ThanksFragment extends Fragment {
    public ThanksBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_thanks, null, false);
        // id follows each lookup, so the failure message names the first view that is missing.
        int id = R.id.btn_next_thanks;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_next_thanks);
        if (button != null) {
            id = R.id.llButton;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llButton);
            if (linearLayout != null) {
                id = R.id.llView;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llView);
                if (linearLayout2 != null) {
                    id = R.id.thanks_message_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.thanks_message_text);
                    if (textView != null) {
                        this.binding = new ThanksBinding((LinearLayout) view, button, linearLayout, linearLayout2, textView, 10);
                        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
                        // The resource must contain a format placeholder for the store name;
                        // otherwise the argument is ignored.
                        String string = getString(R.string.txt_thanks_message, "Acme Moda");
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 0.3f);
                        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. A height of 0 with weight 0.3
                        // lets a vertically arranged parent size the content area from its weight
                        // share. The setPadding values that follow are raw pixels, not dp.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0, 0.3f);
                        ((Button) this.binding.nextButton).setAllCaps(false);
                        ((LinearLayout) this.binding.buttonLayout).setPadding(70, 0, 70, 0);
                        ((LinearLayout) this.binding.contentLayout).setLayoutParams(layoutParams2);
                        ((LinearLayout) this.binding.contentLayout).setPadding(0, 100, 0, 0);
                        // The formatted text is parsed as HTML, so markup in the resource renders
                        // as styling instead of literal tags.
                        Spanned fromHtml = Html.fromHtml(string);
                        ((TextView) this.binding.messageText).setText(fromHtml);
                        ((Button) this.binding.nextButton).setOnClickListener(new ClickDispatcher2(24, this));
                        // Binding the callback to getViewLifecycleOwner removes it when the view
                        // is destroyed. It is created enabled, so back presses go to it while this
                        // view exists.
                        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(1, true));
                        // The cast requires the layout root to be a LinearLayout.
                        return (LinearLayout) this.binding.root;
                    }
                }
            }
        }
        // Falta una vista requerida del layout
        ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
