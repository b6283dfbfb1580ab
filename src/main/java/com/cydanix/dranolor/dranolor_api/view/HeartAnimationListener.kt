/*
 * Drives a frame-by-frame heart animation. Each repeat of the animator swaps the image to the next
 * drawable frame, tracked by a counter shared with the caller. The end of the animation hides both
 * the image and the view's animation overlay. If the counter starts at 1, the first repeat shows
 * frame 2.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import kotlin.jvm.internal.Ref

internal class HeartAnimationListener(
    private val counter: Ref.IntRef,
    private val image: ImageView?,
    private val view: PublicLiveHeartQuickMatchView,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Both the image and the overlay are hidden at the end, whether or not every frame was
        // reached.
        image?.visibility = View.GONE
        view.mBinding?.animOverlay?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        // Advances one frame per repeat: 1 shows frame 2, 2 shows frame 3, up to 9 shows frame 10;
        // at 10 or any other value nothing changes, so further repeats keep the current image.
        when (counter.element) {
            1 -> {
                counter.element = 2
                image?.setImageResource(DrawableIds.animFrame2)
            }
            2 -> {
                counter.element = 3
                image?.setImageResource(DrawableIds.animFrame3)
            }
            3 -> {
                counter.element = 4
                image?.setImageResource(DrawableIds.animFrame4)
            }
            4 -> {
                counter.element = 5
                image?.setImageResource(DrawableIds.animFrame5)
            }
            5 -> {
                counter.element = 6
                image?.setImageResource(DrawableIds.animFrame6)
            }
            6 -> {
                counter.element = 7
                image?.setImageResource(DrawableIds.animFrame7)
            }
            7 -> {
                counter.element = 8
                image?.setImageResource(DrawableIds.animFrame8)
            }
            8 -> {
                counter.element = 9
                image?.setImageResource(DrawableIds.animFrame9)
            }
            9 -> {
                counter.element = 10
                image?.setImageResource(DrawableIds.animFrame10)
            }
        }
    }
}
