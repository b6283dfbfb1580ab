/*
 * Base activity for bottom sheets that slides a subclass's base layout up on entry and down on
 * exit. finish() and onBackPressed() are intercepted so the exit animation runs first. The
 * startedExitAnimation flag makes the second call, made when the animation ends, go to the
 * superclass. A subclass must call startEnterAnimation itself, and can turn the exit animation off
 * so both exits close at once.
 */
package com.alrivio.core.uikit.component

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import app.uikit.UiKitLogs
import app.util5.ScreenUtils2

abstract class UiKitBottomSheetActivity : AppCompatActivity() {
    private val TAG = UiKitBottomSheetActivity::class.java.simpleName

    /**
     * False until an exit animation starts, or until exiting without a layout; once true, finish
     * and back go straight to the superclass.
     */
    private var startedExitAnimation = false
    private var needExitAnimation = true
    abstract fun getBaseLayout(): View?

    fun setNeedExitAnimation(need: Boolean) {
        needExitAnimation = need
    }

    /**
     * set the layout params, ps:make width and height to MATCH_PARENT
     */
    fun setBaseLayoutParams() {
        var params = window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        params = window?.attributes
        if (params != null) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * start enter animation to show the base layout
     */
    fun startEnterAnimation() {
        // With no base layout there is nothing to animate, so the sheet just appears.
        val target = getBaseLayout() ?: return
        target.setVisibility(View.VISIBLE)
        // If the layout has not been measured yet (height 0), the screen height is used so the
        // sheet still starts fully off screen.
        val height = if (target.height > 0) target.height else ScreenUtils2.getScreenHeight()
        UiKitLogs.logger.info(TAG, "startEnterAnimation :: fromYDelta = $height")
        val translateAnimation = TranslateAnimation(0F, 0F, height * 1.0F, 0F)
        translateAnimation.duration = 200L
        target.startAnimation(translateAnimation)
    }

    /**
     * start exit animation and close the activity
     * @param exitType 1 to close by back press, otherwise by finish
     */
    private fun startExitAnimation(exitType: Int): Boolean {
        // The flag is set before calling finish or onBackPressed again; otherwise those overrides
        // would call back in here without end.
        val target = getBaseLayout() ?: run {
            startedExitAnimation = true
            if (exitType == 1) {
                onBackPressed()
            } else {
                finish()
            }
            return true
        }
        // For example, a 600px-tall layout slides from offset 0 to 600 over 200 ms before the
        // activity closes.
        val height = if (target.height > 0) target.height else ScreenUtils2.getScreenHeight()
        UiKitLogs.logger.info(TAG, "startExitAnimation :: toYDelta = $height")
        val translateAnimation = TranslateAnimation(0F, 0F, 0F, height * 1.0F)
        translateAnimation.duration = 200L
        translateAnimation.setAnimationListener(
            object: Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    UiKitLogs.logger.info(TAG, "startExitAnimation :: AnimationListener -> onAnimationStart ::")
                }

                override fun onAnimationEnd(p0: Animation?) {
                    UiKitLogs.logger.info(TAG, "startExitAnimation :: AnimationListener -> onAnimationEnd ::")
                    target.visibility = View.GONE
                    // exitType 1 came from the back press and 0 from finish; the same entry point
                    // is called again, and since the flag is now true it reaches the superclass.
                    if (exitType == 1) {
                        onBackPressed()
                    } else {
                        finish()
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {
                    UiKitLogs.logger.info(TAG, "startExitAnimation :: AnimationListener -> onAnimationRepeat ::")
                }

            }
        )
        target.startAnimation(translateAnimation)
        return true
    }

    override fun finish() {
        UiKitLogs.logger.info(TAG, "finish :: startedExitAnimation = $startedExitAnimation")
        if (needExitAnimation && !startedExitAnimation) {
            // The flag is set from the return value, which is true before the 200 ms animation can
            // end, so the callback's finish() goes to super.finish().
            startedExitAnimation = startExitAnimation(0)
        } else {
            super.finish()
        }
    }
    override fun onBackPressed() {
        UiKitLogs.logger.info(TAG, "onBackPressed :: startedExitAnimation = $startedExitAnimation")
        if (needExitAnimation && !startedExitAnimation) {
            startedExitAnimation = startExitAnimation(1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The feature request must come before super.onCreate and before any content is set, as
        // AppCompat requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any animation still attached to the base layout when the activity is destroyed.
        getBaseLayout()?.clearAnimation()
    }
}
