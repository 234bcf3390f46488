/*
 * An autocomplete field that starts filtering and showing suggestions as soon as one character is
 * typed.
 */
package com.cyvabex.app.Tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView {
    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // A threshold of 1 and enoughToFilter agree: empty or null text never triggers filtering.
        setThreshold(1);
    }

    public InstantAutoComplete(Context context) {
        super(context, null, 0);
        setThreshold(1);
    }
    @Override
    public final boolean enoughToFilter() {
        return getText() != null && getText().length() >= 1;
    }

    @Override
    public final void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }}
