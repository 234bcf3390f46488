/*
 * Stand-in (stubs/) for one button of the SegmentedButton library, which no registry here serves:
 * a centred text that screens listen to; a tap selects it in its SegmentedButtonGroup.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (getParent() instanceof SegmentedButtonGroup) {
            ((SegmentedButtonGroup) getParent()).select(this);
        }
        return super.performClick();
    }
}
