/*
 * Gift-send payload for the flower effect: drawable frames, a size ratio and two timing values in
 * milliseconds.
 */
package com.alrivio.business.gift.common.bean

import android.graphics.drawable.Drawable
import com.alrivio.core.common.data.gift.GiftSend

class EffectFlowerBean : GiftSend() {
    var drawableArr: Array<Drawable>? = null
    var isAnimationSet: Boolean = false
    var sizeRatio = 0.8f
    var durationMillis = 3000L
    var rateMillis = 80L
}
