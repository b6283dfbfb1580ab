/*
 * Draws a loading bar by clipping the inflated view_progress child to a rounded rectangle whose
 * width is the progress percentage of the child's width. setProgress applies a value at once.
 * changeProgress animates from a start to an end percentage over 300 ms, passing each frame to a
 * ProgressOutline. Both cap values at 100. The progress field holds the target, so progress()
 * returns the end value even while the animation runs.
 */
package com.telnolio.playlink.widget

import res.R
import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.Keep

@Keep
class GameLoadingProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,attrs){
    private var progress = 0
    private lateinit var viewProgress: View

    init {
        init()
    }
    private fun init() {
        View.inflate(context, R.layout.game_loading_progressbar,this)
        viewProgress = findViewById(R.id.view_progress)


        // Must come after findViewById, since setProgress uses viewProgress; the bar starts empty.
        setProgress(0)
    }

    /**
     * 切换进度
     * @startProgress 开始进度
     * @endProgress 结束进度
     * @listener 监听器
     */
    fun changeProgress(startProgress: Int,endProgress: Int,listener: Animator.AnimatorListener) {
        // For example, 40 to 150 animates from 40 to 100.
        val st = if(startProgress > 100) 100 else startProgress
        val ed = if(endProgress > 100) 100 else endProgress
        progress = ed
        viewProgress.animate().apply {
            alpha(1f)
            duration = 300
            setListener(listener)
            val progressOutline = ProgressOutline(st)
            setUpdateListener {
                // With st 20, ed 80 and fraction 0.5, percent is 50.
                val percent = st + it.animatedFraction * (ed - st)
                progressOutline.percent = percent
                // Setting the provider on each frame invalidates the outline, so the new percent
                // is applied.
                viewProgress.outlineProvider = progressOutline
                viewProgress.clipToOutline = true
            }
        }.start()

    }

    fun progress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = if(progress > 100) 100 else progress
        viewProgress.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val height = view.height
                val width = view.width
                // Reads the field when the outline is built, so later progress values apply.
                val current = this@GameLoadingProgressbar.progress
                val offset = if(current > 100) 100 else current
                // A 6 dp corner radius, converted to pixels with the system display metrics.
                val radius =  4F + 2F
                outline.setRoundRect(0,0,(width * (offset / 100F)).toInt(),height,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,radius,Resources.getSystem().displayMetrics))
            }
        }
        viewProgress.clipToOutline = true
    }

    /**
     * Holds its own float percent, changed on each frame, so the bar's width follows the animation
     * between whole percentages.
     */
    class ProgressOutline(startPercent: Int): ViewOutlineProvider() {

        var percent = startPercent.toFloat()

        override fun getOutline(view: View, outline: Outline) {
            val height = view.height
            val width = view.width
            val radius =  4F + 2F
            // With percent 37.5 on a 200 px wide view, the right edge is at 75 px.
            outline.setRoundRect(0,0,(width * (percent / 100)).toInt(), height,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    radius,
                    Resources.getSystem().displayMetrics
                ))
        }

    }


}
