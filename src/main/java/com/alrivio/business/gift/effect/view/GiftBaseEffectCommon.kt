/*
 * Extends GiftBaseEffect with a reusable Runnable that calls stopEffect, so the same instance can
 * be posted to a handler and later removed from it. It also adds a helper that loads a drawable
 * through the view's context and a shared DURATION constant.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 *
 * 礼物特效父类
 *
 */
abstract class GiftBaseEffectCommon @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : GiftBaseEffect(context, attrs, defStyleAttr) {
    private val TAG = "GiftBaseEffectFace"
    val stopRunnable = Runnable { stopEffect() }
    
    fun getDrawable(resourceId: Int): Drawable? {
        return context.getDrawable(resourceId)
    }
    
    companion object {
        const val DURATION = 5L
    }
}
