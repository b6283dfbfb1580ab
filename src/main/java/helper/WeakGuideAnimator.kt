package helper

import android.animation.AnimatorSet
import android.view.View
import app.utils.sound.ButtonAnimations
import app.utils.sound.HintAnimations

/**
 * One round of a weak claim guide: the tips bubble bounces down, the claim button pulses and the
 * hand pulses, all together. Callers repeat it on their own timer.
 */
object WeakGuideAnimator {

    fun start(tips: View, button: View, hand: View): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                HintAnimations.bounceDown(tips),
                ButtonAnimations.pulseButtonQuick(button),
                HintAnimations.pulseHand(hand)
            )
            start()
        }
    }
}
