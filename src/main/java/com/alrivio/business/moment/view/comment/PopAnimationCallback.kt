package com.alrivio.business.moment.view.comment

/**
 * Fires when the fade-out finishes, before the rise would have ended.
 */
interface PopAnimationCallback {
    /**
     * pop动画结束回调
     * @param view 结束动画的view
     */
    fun onPopEnd(view: DynamicPopAnimationView)
}
