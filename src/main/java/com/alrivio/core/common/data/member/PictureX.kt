package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * A game card picture; risk_status 1 marks a picture that passed review.
 */
class PictureX : JsonBean() {
    var url: String? = null
    var risk_status: Int? = null
}
