/*
 * Base for the feature's dialogs: a subclass supplies the content view and two hooks, and the base
 * applies size, position, corner radius, background, animation and dim. The setters only store
 * values in fields that onCreate reads, so they take effect only if called before the dialog is
 * first created, for example before show or inside setUiBeforShow. onCreate keeps a fixed order:
 * set content, run setUiBeforShow, size the window, draw the background, apply animation and dim,
 * then call initDataAndView.
 */
package com.alrivio.business.moment.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ids.group2.AnalyticsTags
import common.ColorRes
import common.DialogAnimStyles
import app.util5.dpToPxFloat

abstract class BaseDialog constructor(baseContext: Context) : Dialog(baseContext) {
    private val TAG = javaClass.simpleName
    private var mWidth = 0
    private var mHeight = 0
    private var mWidthPercent = 0.0  // 范围【0，1】
    private var mHeightPercent = 0.0 // 范围【0，1】
    private var mLocation: Int = LOCATION_CENTER
    /**
     * Held in pixels; the default is 10 dp, and setDialogRudis also converts from dp.
     */
    private var mRudis = dpToPxFloat(10f)
    private var mBackgroundColor = 0
    private var mAnimType: Int = 0
    private var mDimAmount = 0.5f // 设置背景色灰度, 范围【0，1】

    /**
     * The title feature must be requested before any content is set, so it is done at
     * construction, ahead of onCreate.
     */
    init {
        setDialogTheme()
    }

    /**
     * 可在这里对Dialog的大小以及位置进行调整。
     */
    abstract fun setUiBeforShow()

    /**
     * Dialog中TextView、imageView等的数据填充。同上。
     */
    abstract fun initDataAndView()

    /**
     * 返回Dialog的内容View。
     */
    abstract fun inflateContentView(): View?

    /**
     * 设置动画 ,需要在显示之前设置。
     *
     * @param type 多种动画。如：BaseDialog.ANIMTYPE_ZOOM
     */
    fun setAnimationType(type: Int) {
        mAnimType = type
    }


    private fun setAnimation() {
        // The default 0 matches no branch and leaves the window's own animation.
        when (mAnimType) {
            ANIMTYPE_ZOOM -> window?.setWindowAnimations(DialogAnimStyles.zoom)
            ANIMTYPE_LEFT -> window?.setWindowAnimations(DialogAnimStyles.left)
            ANIMTYPE_TOP -> window?.setWindowAnimations(DialogAnimStyles.top)
            ANIMTYPE_RIGHT -> window?.setWindowAnimations(DialogAnimStyles.right)
            ANIMTYPE_BOTTOM -> window?.setWindowAnimations(DialogAnimStyles.bottom)
        }
    }

    /**
     * Takes dp; negative values are ignored and keep the previous radius.
     */
    fun setDialogRudis(rudis: Float) {
        if (rudis >= 0f) {
            this.mRudis = dpToPxFloat(rudis)
        }
    }

    fun setLocation(location: Int) {
        mLocation = location
    }

    fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
    }

    /**
     * 设置背景色灰度, 范围【0，1】
     * 默认0.5f
     *
     */
    private fun setDimAmount() {
        if (0 <= mDimAmount && mDimAmount <= 1) {
            val lp = window?.attributes
            lp?.dimAmount = mDimAmount // 0为全透明
        }
    }

    fun setDimAmount(dimAmount: Float) {
        if (0 <= dimAmount && dimAmount <= 1) {
            this.mDimAmount = dimAmount
        }
    }
    /**
     * Takes dp and stores pixels; a width of 0 makes setDialogWidthAndHeight skip this fixed size.
     */
    fun setDialogSize(width: Int, height: Int) {
        mWidth = dpToPxFloat(width.toFloat()).toInt()
        mHeight = dpToPxFloat(height.toFloat()).toInt()
    }

    /**
     * 设置Dialog的宽高占屏幕的百分比
     *
     * @param widthPercent  : 范围【0，1】
     * @param heightPercent : 范围【0，1】
     */
    fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        // Width must be positive, so a height percentage alone is not accepted.
        if (widthPercent > 0 && heightPercent >= 0) {
            this.mWidthPercent = widthPercent
            this.mHeightPercent = heightPercent
        }
    }

    /**
     * A fixed size wins, and its height is set only when positive. Without one, a non-bottom
     * dialog with no percentages gets a 288 dp width. Otherwise a bottom dialog starts at full
     * screen width and percentages override it; for example, widthPercent 0.8 on a 1080 px wide
     * screen gives 864 px.
     */
    private fun setDialogWidthAndHeight() {
        val lp = window?.attributes
        if (mWidth > 0 && mHeight >= 0) {
            lp?.width = mWidth
            if (mHeight > 0) {
                lp?.height = mHeight
            }
            window?.attributes = lp
            return
        }
        if (mLocation != LOCATION_BOTTOM && (mWidthPercent <= 0 || mHeightPercent < 0)) {
            lp?.width = dpToPxFloat(288f).toInt()
            window?.attributes = lp
            return
        }
        val metrics = context.resources.displayMetrics
        if (mLocation == LOCATION_BOTTOM) {
            lp?.width = metrics.widthPixels
        }
        if (0 < mWidthPercent) {
            lp?.width = (metrics.widthPixels * mWidthPercent).toInt()
        }
        if (0 < mHeightPercent) {
            lp?.height = (metrics.heightPixels * mHeightPercent).toInt()
        }
        window?.attributes = lp
    }

    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 要在 setContentView 之前调用。去掉window上的白色背景，去掉窗口边框
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.addFlags(0x00000002) // 启用背景变暗(FLAG_DIM_BEHIND)
    }

    /**
     * A null content view skips setContentView, but the rest of the setup still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 自定义Dialog的内容布局
        val contentView = inflateContentView()
        if (contentView != null) {
            setContentView(contentView)
        }

        // Called after content is set and before sizing, so size or location changes made here are
        // still applied.
        setUiBeforShow()

        setDialogWidthAndHeight()
        setDialogBackground()

        setAnimation()
        setDimAmount()
        initDataAndView()
        AnalyticsTags.businessMomentTag.info(TAG, "onCreate")
    }

    private fun setDialogBackground() {
        val drawable = GradientDrawable()
        // Center gets one radius on all corners; bottom rounds only the top-left and top-right
        // corners and pins the window to the bottom. Other location values get square corners and
        // keep the default gravity.
        if (mLocation == LOCATION_CENTER) {
            drawable.cornerRadius = mRudis
        } else if (mLocation == LOCATION_BOTTOM) {
            val rudis = mRudis
            drawable.cornerRadii = floatArrayOf(rudis,rudis,rudis,rudis,0f,0f,0f,0f)
            window?.setGravity(Gravity.BOTTOM)
        }
        // 0 表示未设置背景色；不透明颜色为负数
        if (mBackgroundColor != 0) {
            drawable.setColor(mBackgroundColor)
        } else {
            drawable.setColor(ResourcesCompat.getColor(context.resources, ColorRes.defaultBackground, context.theme))
        }
        // Replaces the transparent drawable set in setDialogTheme.
        window?.setBackgroundDrawable(drawable)
    }

    @SensorsDataInstrumented
    override fun show() {
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }

    /**
     * LOCATION values are read by setDialogBackground and setDialogWidthAndHeight, and ANIMTYPE
     * values by setAnimation, where 0 means none.
     */
    companion object {
        /**
         * Dialog居中显示。
         */
        const val LOCATION_CENTER = 0
        /**
         * Dialog居下显示。
         */
        const val LOCATION_BOTTOM = 1
        const val ANIMTYPE_ZOOM = 1 // 缩放
        const val ANIMTYPE_LEFT = 2 // 左动画
        const val ANIMTYPE_TOP = 3  // 上动画
        const val ANIMTYPE_RIGHT = 4    // 右动画
        const val ANIMTYPE_BOTTOM = 5   // 下动画
    }
}
