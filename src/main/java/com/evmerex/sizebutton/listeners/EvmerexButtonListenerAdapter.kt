package com.evmerex.sizebutton.listeners

import unnamed.SizeRecommendation

/**
 * What a screen hears from its size button (EvmerexButton.setOnSizeListener): a tap, and a size
 * recommended for its product. Both do nothing here; a screen overrides the ones it needs.
 */
open class EvmerexButtonListenerAdapter {

    /** The button was tapped; productId is null when the button was never initialized. */
    open fun onButtonClicked(productId: String?) {
    }

    open fun onRecommendedSize(productId: String?, recommendation: SizeRecommendation?) {
    }
}
