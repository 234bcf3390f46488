package unnamed;

import android.widget.CompoundButton;

/**
 * The check box of a contact form product row (kind 1): marks the product line as part of the
 * request or not.
 */
public final class KindedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final ContactHolder holder;

    public KindedCheckedChangeListener(int kind, ContactHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        holder.bagItem.setSelected(isChecked);
    }
}
