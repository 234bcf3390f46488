package com.evmerex.sizebutton.model

import androidx.annotation.DrawableRes

/**
 * What a screen gives its size button (EvmerexButton.initialize): the product, the shopper's id at the
 * size service, and optionally the shop's logo for the form's header and an icon for the button in
 * place of the default one. Without a product or a user the button stays hidden.
 */
data class EvmerexButtonConfiguration @JvmOverloads constructor(
    val productId: String?,
    val user: String?,
    @DrawableRes val logoResId: Int? = null,
    @DrawableRes val iconResId: Int? = null
)
