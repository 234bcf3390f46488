package com.evmerex.sizebutton.ui.views.checkables

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of CheckableImageSelectorButton options of which at most one is checked, like a RadioGroup:
 * tapping an option checks it and unchecks the others. Nothing is checked at first.
 */
class ImageSelectorRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told of each option the user or check() checks. */
    var onCheckedChangeListener: ((CheckableImageSelectorButton) -> Unit)? = null

    /** The checked option, or null. */
    val checkedButton: CheckableImageSelectorButton?
        get() = options().firstOrNull { it.isChecked }

    /** The value of the checked option, or null. */
    val checkedValue: String?
        get() = checkedButton?.value

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is CheckableImageSelectorButton) {
            child.setOnClickListener { check(child) }
        }
    }

    fun check(button: CheckableImageSelectorButton) {
        for (option in options()) {
            option.isChecked = option === button
        }
        onCheckedChangeListener?.invoke(button)
    }

    /** Checks the option of that value; a value no option has leaves the group as it is. */
    fun check(value: String?) {
        options().firstOrNull { it.value != null && it.value == value }?.let { check(it) }
    }

    private fun options(): List<CheckableImageSelectorButton> =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<CheckableImageSelectorButton>()
}
