/*
 * Shows a falling-flower gift effect. setData picks the drawables (the given ones or a built-in
 * set), the timing and the size ratio, and reads the screen size; it must run before showEffect,
 * because with no drawables loaded no spawn is scheduled. showEffect then starts a self-reposting
 * runnable on mHandler that adds one ImageView with a random drawable every rateMillis and starts
 * its fall. Each fall is a TranslateAnimation from above the top edge to below the bottom,
 * optionally combined with sideways sway and tilt. Views whose fall ended go back to the
 * imageViews pool and are reused by later spawns, and stopEffect clears every child's animation
 * and removes all children.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.alrivio.business.gift.common.bean.EffectFlowerBean
import com.alrivio.core.common.data.gift.GiftSend
import java.util.ArrayList
import java.util.Random
import giftres.DrawableRes2

/**
 * 鲜花雨
 *
 */
class WelvaLioFlowerView : GiftBaseEffect {

    /**
     * Display size in pixels, read in setParamsAndDrawble; the fall distance and the horizontal
     * start range come from these.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Pool of drawables one flower is picked from at random; it is refilled on every
     * setParamsAndDrawble call.
     */
    private var drawables: ArrayList<Drawable?> = ArrayList()
    private val random = Random()

    /**
     * Views whose fall has ended, added by FlowerAnimationListener and taken from the front when
     * spawning.
     */
    private val imageViews: MutableList<ImageView> = ArrayList()
    /**
     * Defaults, kept when setData passes a non-positive value: fall length in ms, spawn interval
     * in ms, and the scale applied to each drawable's intrinsic size.
     */
    private var durationMillis: Long = 3000
    private var rateMillis: Long = 80
    private var sizeRatio:Float = 0.8f
    /**
     * 未传入图片时默认飘落的图片
     */
    private val resIds = intArrayOf(
        DrawableRes2.dots_heart_daisy,
        DrawableRes2.tango_icon,
        DrawableRes2.dots_heart_daf,
        DrawableRes2.flower_petal4,
        DrawableRes2.dots_heart_lily,
        DrawableRes2.flower_petal6
    )
    private var lp: FrameLayout.LayoutParams? = null
    /**
     * Flipped after every translate, so consecutive flowers drift alternately left and right.
     */
    private var transLeft:Boolean = true
    /**
     * Chooses getAnimationSet (fall plus sway and tilt) over the plain fall in the spawn runnable.
     */
    private var isAnimationSet: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Returns at once when no drawables are loaded; otherwise the runnable reposts itself after
     * each spawn, so flowers keep appearing every rateMillis.
     */
    private fun addViewAndStartAnimation() {
        if (drawables.size == 0) {
            return
        }
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                val drawable = drawables[random.nextInt(drawables.size)]!!
                // The scaled size is rounded to nearest: ratio 0.8 on a 101 px drawable gives 80.8
                // + 0.5 = 81.3, so 81; on 100 px it gives 80.5, so 80.
                val imgWidth = (sizeRatio * drawable.intrinsicWidth + 0.5f).toInt()
                val imgHeight = (sizeRatio * drawable.intrinsicHeight + 0.5f).toInt()
                lp = FrameLayout.LayoutParams(imgWidth, imgHeight)
                val imageView: ImageView
                // A pooled view is detached first, because addView below fails for a view that
                // still has a parent.
                if (imageViews.size > 0) {
                    imageView = imageViews.removeAt(0)
                    removeView(imageView)
                } else {
                    imageView = ImageView(context)
                }
                imageView.setImageDrawable(drawable)
                imageView.layoutParams = lp
                // Kept invisible until the listener's onAnimationStart shows it.
                imageView.visibility = View.INVISIBLE
                addView(imageView)

                val animation: Animation =
                    if (isAnimationSet) getAnimationSet(imgWidth, imgHeight) else getTranslateAnimation(imgWidth, imgHeight)
                animation.setAnimationListener(FlowerAnimationListener(imageView))
                imageView.startAnimation(animation)
                mHandler.postDelayed(this, rateMillis)
            }
        }, 0)
    }

    /**
     * Controls one flower's visibility and returns its view to the pool when the fall ends.
     */
    inner class FlowerAnimationListener(private val imageView: ImageView) : Animation.AnimationListener{

        override fun onAnimationStart(animation: Animation) {
            imageView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            imageView.clearAnimation()
            imageView.visibility = View.INVISIBLE
            imageViews.add(imageView) //加入缓存池
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

    }

    private fun getTranslateAnimation(imgWidth: Int, imgHeight: Int): TranslateAnimation {
        //在layout中的Y位置，确保消失在底部，而隐藏到顶部不可见区域
        val startY = -imgHeight
        val endY = screenHeight.toInt() + imgHeight

        //在layout中的X位置,确保在屏幕内部，采用随机策略，随机落在底部
        val range = (screenWidth.toInt() - imgWidth)
        val startX = random.nextInt(range).toFloat()
        // 在layout中的X位置
        val endX: Float = if (transLeft) {
            if (startX > imgWidth)
                startX - imgWidth
            else
                startX + imgWidth
        } else {
            startX + imgWidth
        }
        transLeft = !transLeft

        val translateAnimation = TranslateAnimation(startX, endX, startY.toFloat(), endY.toFloat())
        translateAnimation.duration = durationMillis
        return translateAnimation
    }

    private fun getAnimationSet(imgWidth: Int, imgHeight: Int): AnimationSet {
        val translateAnimation = getTranslateAnimation(imgWidth, imgHeight)
        // With shareInterpolator false, each child keeps its own interpolator.
        val animationSet = AnimationSet(false)

        //TranslateAnimation creates translater moving from start position X to end position X.
        //两个数值均相对于View的初始位置.
        var start = (random.nextInt(35) - 17).toFloat() //Random to make trends.
        var end = (random.nextInt(35) - 17).toFloat()
        // Start and end are each in -17..17 px; with REVERSE and INFINITE repeats the flower sways
        // between them every 2 s while the set runs.
        val transX = TranslateAnimation(start, end, 0f, 0f)
        transX.duration = 2000
        transX.repeatCount = Animation.INFINITE
        transX.repeatMode = Animation.REVERSE

        // Tilt limits lie in -7..7 degrees, around a pivot 50 px right of and 50 px below the
        // view's top-left corner.
        start = (random.nextInt(15) - 7).toFloat()
        end = (random.nextInt(15) - 7).toFloat()
        val rotate: Animation = RotateAnimation(start, end, 50f, 50f) //Just rotate to direction where X axis move.
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE
        rotate.repeatMode = Animation.REVERSE

        // The fall, the sway and the tilt run together on the same view.
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(transX)
        animationSet.addAnimation(rotate)
        return animationSet
    }

    private fun setParamsAndDrawble(
        drawableArr: Array<Drawable>?,
        durationMillis: Long,
        rateMillis: Long,
        sizeRatio: Float
    ) {
        // With no drawables passed, the six resIds are loaded with the current theme; otherwise
        // the given array replaces the list.
        if (drawableArr == null || drawableArr.isEmpty()) {
            drawables.clear()
            val length = resIds.size
            for (i in 0 until length) {
                val drawable = resources.getDrawable(resIds[i], context.theme)
                drawables.add(drawable)
            }
        } else {
            drawables.clear()
            drawables.addAll(drawableArr)
        }
        // A non-positive value keeps the current setting instead of overwriting it.
        if (durationMillis > 0) {
            this.durationMillis = durationMillis
        }
        if (rateMillis > 0) {
            this.rateMillis = rateMillis
        }
        if (sizeRatio > 0) {
            this.sizeRatio = sizeRatio
        }
        val metrics = resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    override fun <T : GiftSend> setData(data: T?) {
        // Data that is null or not an EffectFlowerBean falls back to a default EffectFlowerBean.
        val mData = data as? EffectFlowerBean ?: EffectFlowerBean()
        setParamsAndDrawble(mData.drawableArr, mData.durationMillis, mData.rateMillis, mData.sizeRatio)
    }

    override fun showEffect() {
        super.showEffect()
        addViewAndStartAnimation()
    }

    override fun stopEffect() {
        super.stopEffect()
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.clearAnimation()
        }
        // Views held in imageViews stay pooled after removal and are reattached by the next spawn.
        removeAllViews()
    }

}
