package com.evmerex.sizebutton.ui.views.checkables

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evmerex.sizebutton.R

/**
 * One option of an ImageSelectorRadioGroup: a picture over its caption. Both come from the XML tag's
 * android:src and android:text, and the option's value from android:tag. The checked state shows as
 * the activated state of the button and of its picture and caption, so their selectors mark it.
 */
class CheckableImageSelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {

    private var checked = false

    val imageView = ImageView(context)
    val textView = TextView(context)

    /** What the option stands for (android:tag), e.g. "wide". */
    val value: String?
        get() = tag?.toString()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        val src = attrs?.getAttributeResourceValue(ANDROID, "src", 0) ?: 0
        if (src != 0) {
            imageView.setImageResource(src)
        }
        val textRes = attrs?.getAttributeResourceValue(ANDROID, "text", 0) ?: 0
        textView.text = if (textRes != 0) context.getString(textRes) else attrs?.getAttributeValue(ANDROID, "text")
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setTextColor(context.getColorStateList(R.color.text_color_selector))
        if (attrs?.getAttributeValue(ANDROID, "background") == null) {
            setBackgroundResource(R.drawable.evmerex_option_background)
        }
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) {
            return
        }
        this.checked = checked
        // A ViewGroup passes its activated state on to its children.
        isActivated = checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
