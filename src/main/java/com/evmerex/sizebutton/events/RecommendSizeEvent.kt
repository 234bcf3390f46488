package com.evmerex.sizebutton.events

import unnamed.SizeRecommendation

/**
 * Posted on EventBus when a size is known for a product (the size service's display answer or the
 * form's result); every attached size button of that product shows it.
 */
class RecommendSizeEvent {
    var productId: String? = null
    var response: SizeRecommendation? = null
}
