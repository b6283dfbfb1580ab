/*
 * Shows a combo count such as "x5" over a gift effect and pulses it. showCombo waits one second,
 * and then showComboNumber inflates the gift_combo_number layout into the effect view and starts a
 * scale animation on the next frame. The animation scales X and Y together through 1, 1.4, 1, 1.4,
 * 1 over one second. Its end listener starts it again two seconds later, so the pulse repeats
 * every three seconds.
 */
package app.welvalio

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.core.IdRes2
import app.core.LayoutRes2
import com.alrivio.business.gift.effect.view.GiftBaseEffect

class GiftComboEffect {

    companion object GiftComboEffectCompanion{
        fun showComboNumber(context: Context,effectContainer: GiftBaseEffect,currentPage: Int){
            val inflater = LayoutInflater.from(context)
            // With attachToRoot set to true, inflate returns effectContainer itself, so the two
            // findViewById lookups search the whole container.
            val layout = inflater.inflate(LayoutRes2.gift_combo_number, effectContainer, true)
            val effectCon = layout.findViewById<ViewGroup>(IdRes2.combo_container)!!
            val effectTextView = layout.findViewById<TextView>(IdRes2.combo_number)!!
            // currentPage is the number shown; showCombo passes batchCount here, so a batchCount
            // of 5 displays "x5".
            effectTextView.text = "x$currentPage"
            val scaleSet = createScaleAnimation(effectTextView)
            // post waits for the pending layout pass before the animation starts.
            effectCon.post {
                startAnimation(scaleSet)
            }
        }
        private fun startAnimation(numberAnim: AnimatorSet) {
            numberAnim.start()
        }
        @SuppressLint("SetTextI18n")
        fun showCombo(
            context: Context?,
            effectContainer: FrameLayout?,
            currentEffect: GiftBaseEffect?,
            batchCount: Int) {
            if (context == null || effectContainer == null || currentEffect == null){
                return
            }
            // The delay is posted on effectContainer, but the number is inflated into
            // currentEffect.
            effectContainer.postDelayed({
                showComboNumber(context, currentEffect, batchCount)
            }, 1000)
        }

        /**
         * 处于连击数字的放大动画
         */
        fun createScaleAnimation(giftLayoutImageNumber: View,scaleBig:Float=1.4f): AnimatorSet {
            val objectAnimatorX = ObjectAnimator.ofFloat(giftLayoutImageNumber, "scaleX", 1f, scaleBig, 1f ,scaleBig,1f).apply {
                duration  = 1000
            }
            val objectAnimatorY = ObjectAnimator.ofFloat(giftLayoutImageNumber, "scaleY", 1f, scaleBig, 1f ,scaleBig,1f).apply {
                duration  = 1000
            }

            val scaleAnimatorSet = AnimatorSet()
            scaleAnimatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The restart is posted on the animated view, so it runs on the UI thread 2000
                    // ms after each end.
                    giftLayoutImageNumber.postDelayed({
                        startScaleSet(scaleAnimatorSet)
                    },2000)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            scaleAnimatorSet.playTogether(objectAnimatorX,objectAnimatorY)
            return scaleAnimatorSet
        }
        private fun startScaleSet(scaleSet:AnimatorSet){
            scaleSet.start()
        }
    }
}
