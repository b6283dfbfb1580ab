/*
 * Plays a burst of icons over a parent view: each icon appears centred on a target point, grows
 * from small to large over one second, then is removed. playIcons attaches one full-size
 * RelativeLayout overlay to the parent, converts the target rectangle's centre into overlay
 * coordinates, and posts one IconFlyTask per icon to a main-thread Handler with increasing delays.
 * Each task adds an ImageView to that shared overlay, starts a scale animation and vibrates. When
 * the animation ends, the task removes the view and passes its index to the callback.
 */
package app.floatanim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.common2.VibratorUtils
import app.log2.LogFacade

/**
 * 简单的飞星动画
 */
class FlyIconOverlay {

    private val tag = FlyIconOverlay::class.java.simpleName
    /**
     * Both are set together on the first ensureLayout call and never reset here, so later
     * playIcons calls reuse the first parent even when a different viewRoot is passed.
     */
    private var parentView: ViewGroup? = null
    private var overlayLayout: RelativeLayout? = null

    /**
     * Icon size in pixels, used both for the view's LayoutParams and to centre the icon on the
     * target point.
     */
    private val iconWidth = 200
    private val iconHeight = 200
    private val minScale = 0.2f
    private val maxScale = 4.5f
    private val totalDurationMs = 2000L
    private val maxStepDelayMs = 500L
    /**
     * Main-looper handler, so every delayed task adds views and starts animators on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Builds the overlay only once; the elevation lifts it above the parent's other children so
     * the icons draw on top of them.
     */
    private fun ensureLayout(parent: ViewGroup?) {
        if (overlayLayout == null) {
            overlayLayout = RelativeLayout(parent?.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            parentView = parent
            parent?.addView(overlayLayout)
            overlayLayout?.elevation = 100.0f
        }
    }

    private fun createImageView(context: Context, icon: Int): ImageView {
        val iconImage = ImageView(context)
        iconImage.setImageResource(icon)
        return iconImage
    }

    /**
     * 播放飞星动画
     *
     * @param viewRoot    最外层的ViewRoot
     * @param targetRect  目标的位置，动画播放到这个区域
     * @param iconArray   播放的图标资源列表，播放完成会删除
     * @param cb          播放动画结束会回调这里
     */
    fun playIcons(viewRoot: ViewGroup?, targetRect: Rect, iconArray: Array<Int?>?, cb: (index: Int) -> Unit) {
        // Null or empty input reports -1 at once and schedules nothing.
        if (iconArray == null || iconArray.isEmpty()) {
            cb(-1)
            return
        }
        ensureLayout(viewRoot)

        // 将屏幕的位置，转换相对于父窗口的位置
        val location = IntArray(2)
        // Worked example: a target centre of (540, 900) with the parent at window position (0,
        // 100) gives (540, 800) inside the overlay, which fills the parent.
        parentView?.getLocationInWindow(location)
        val target = Point(targetRect.centerX() - location[0], targetRect.centerY() - location[1])

        // The stagger is the total duration split by count, capped at 500 ms. For 3 icons, 2000/3
        // = 666 is capped to 500, so icons start at 0, 500 and 1000 ms. For 10 icons, each step is
        // 200 ms.
        val delayTimeMs = Math.min(totalDurationMs / iconArray.size, maxStepDelayMs)
        for (index in iconArray.indices) {
            // Each task captures its own index, which the callback receives when that icon's
            // animation ends.
            handler.postDelayed(
                IconFlyTask(viewRoot?.context, target, iconArray[index]!!, index, cb),
                delayTimeMs * index
            )
        }
    }

    /**
     * 飞行的图标
     */
    inner class IconFlyTask(
        private val context: Context?,
        private val point: Point,
        private val icon: Int,
        private val index: Int,
        val callback: (index: Int) -> Unit
    ) : Runnable {

        /**
         * Without a context nothing is shown, and the callback for this index is not called.
         */
        override fun run() {
            context?.let {
                animateIcon(context, point, icon, index)
            }
        }

        fun animateIcon(context: Context, point: Point, icon: Int, index: Int) {
            val iconView = createImageView(context, icon)
            val para = ViewGroup.LayoutParams(iconWidth, iconHeight)
            iconView.layoutParams = para
            overlayLayout?.addView(iconView)

            // Offsets by half the size so the icon's centre sits on the point: point (540, 800)
            // gives x 440 and y 700.
            iconView.y = (point.y - iconHeight / 2).toFloat()
            iconView.x = (point.x - iconWidth / 2).toFloat()

            // Scaling runs around the view's default pivot, its centre, so the icon grows in place
            // from 40 to 900 pixels across.
            val scaleX = ObjectAnimator.ofFloat(iconView, "scaleX", minScale, maxScale)
            val scaleY = ObjectAnimator.ofFloat(iconView, "scaleY", minScale, maxScale)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1000L
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
            // Vibrates once per icon, as its animation starts.
            VibratorUtils.vibrate(context)
            LogFacade.info(tag, "animator start: viewRoot:$overlayLayout, mParent:$parentView")
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Only the end event does work: it removes this icon's view and reports its index;
                // the other listener methods are empty.
                override fun onAnimationEnd(animation: Animator) {
                    overlayLayout?.removeView(iconView)
                    callback(index)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }
}
