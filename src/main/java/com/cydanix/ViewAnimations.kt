package com.cydanix

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * View animations of the mining mine car that AnimationUtils2 does not hold.
 */
object ViewAnimations {

    /**
     * Shrinks the view to nothing from its centre; at the end it is GONE with its scale back at 1.
     * The returned animator has already started, so callers keep it only to cancel it.
     */
    fun scaleOutAnimator(view: View, duration: Long = 200): ViewPropertyAnimator {
        return view.animate().scaleX(0f).scaleY(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }
}
