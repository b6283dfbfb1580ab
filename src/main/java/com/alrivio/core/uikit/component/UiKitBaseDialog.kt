/*
 * Base dialog that sets up a no-title, dimmed window in its constructor, then on creation lets a
 * subclass supply its view and configure itself before size, background, gravity, window animation
 * and dim amount are applied. The public setters only store values in fields, and onCreate reads
 * them once, so they take effect only if called before creation or inside setUiBeforShow. Showing
 * the dialog also reports it to the Sensors Data dialog tracker.
 */
package com.alrivio.core.uikit.component

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.uikit.DialogAnimStyles
import app.uikit.UiKitLogs
import app.util5.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class UiKitBaseDialog(baseContext: Context, style: Int = 0) : Dialog(baseContext, style) {
    companion object {
        const val LOCATION_CENTER = 0	//弹出方向
        const val LOCATION_BOTTOM = 1
        const val ANIMTYPE_ZOOM   = 1	// 动画类型
        const val ANIMTYPE_LEFT   = 2
        const val ANIMTYPE_TOP    = 3
        const val ANIMTYPE_RIGHT  = 4
        const val ANIMTYPE_BOTTOM = 5
    }

    private val TAG: String = this::class.java.simpleName

    private var mRudis: Float = dpToPx(10f).toFloat()

    private var mAnimType: Int = 0

    private var mLocation: Int = LOCATION_CENTER

    /**
     * A value of 0 counts as unset unless mBackgroundTransparent is true; setDialogBackground then
     * paints white instead.
     */
    private var mBackgroundColor: Int = 0

    private var mBackgroundTransparent = false

    private var mDimAmount = 0.5f

    /**
     * Explicit size in pixels; a positive width takes precedence over the percentage and default
     * sizing.
     */
    private var mWidth = 0

    private var mHeight = 0

    private var mWidthPercent = 0.0

    private var mHeightPercent = 0.0

    abstract fun setUiBeforShow()
    abstract fun getLayoutView(): View?
    abstract fun initDataAndView()

    /**
     * This runs before onCreate calls setContentView, which is required for requestWindowFeature
     * to succeed on a Dialog.
     */
    init {
        setDialogTheme()
    }

    private fun setAnimation() {
        // Any value other than the five ANIMTYPE constants, including the default 0, leaves the
        // window animation unchanged.
        when (mAnimType) {
            ANIMTYPE_BOTTOM -> window?.setWindowAnimations(DialogAnimStyles.bottomAnim)
            ANIMTYPE_LEFT -> window?.setWindowAnimations(DialogAnimStyles.leftAnim)
            ANIMTYPE_RIGHT -> window?.setWindowAnimations(DialogAnimStyles.rightAnim)
            ANIMTYPE_TOP -> window?.setWindowAnimations(DialogAnimStyles.topAnim)
            ANIMTYPE_ZOOM -> window?.setWindowAnimations(DialogAnimStyles.zoomAnim)
        }
    }

    private fun setDialogBackground() {
        val gd = GradientDrawable()
        when (mLocation) {
            LOCATION_CENTER -> gd.cornerRadius = mRudis
            LOCATION_BOTTOM -> {
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top corners of a bottom-anchored sheet are rounded.
                gd.cornerRadii = floatArrayOf(mRudis, mRudis, mRudis, mRudis, 0f, 0f, 0f, 0f)
                window?.setGravity(Gravity.BOTTOM)
            }
        }

        // 0 means no color was set; opaque colors are negative ints
        if (mBackgroundColor != 0 || mBackgroundTransparent) {
            // With the transparent flag and no color, 0 gives a fully transparent fill.
            gd.setColor(mBackgroundColor)
        } else {
            gd.setColor(0xFFFFFFFF.toInt())
        }

        window?.setBackgroundDrawable(gd)
    }

    private fun setDialogWidthAndHeight() {
        val lp = window?.attributes

        // Three modes are checked in order: explicit pixel size, then bottom location or
        // percentages, then a default width. A height of 0 keeps the window's current height.
        if (mWidth > 0 && mHeight >= 0) {
            if (lp != null) {
                lp.width = mWidth
            }
            if (mHeight > 0) {
                if (lp != null) {
                    lp.height = mHeight
                }
            }
            window?.attributes = lp
        }else if (mLocation == LOCATION_BOTTOM || (mWidthPercent > 0 && mHeightPercent >= 0)) {
            val dm: DisplayMetrics? = context.resources?.displayMetrics

            // A bottom dialog first spans the full screen width, but a positive width percent then
            // overrides it.
            if (mLocation == LOCATION_BOTTOM) {
                if (lp != null) {
                    lp.width = dm?.widthPixels?: 0
                }
            }
            if (mWidthPercent > 0) {
                if (lp != null) {
                    lp.width = if (dm != null) (dm.widthPixels * mWidthPercent).toInt() else 0
                }
            }
            if (mHeightPercent > 0) {
                if (lp != null) {
                    // For example, mHeightPercent 0.5 on a 2000px-tall display gives a height of
                    // 1000.
                    lp.height = if (dm != null) (dm.heightPixels * mHeightPercent).toInt() else 0
                }
            }
            window?.attributes = lp
        }else {
            val dm: DisplayMetrics? = context?.resources?.displayMetrics

            if (lp != null) {
                // If dpToPx(72) returns 216, a 1080px-wide screen yields 864. dpToPx(360) stands
                // in for the width when display metrics are null.
                lp.width = (dm?.widthPixels ?: dpToPx(360 as Number)) - dpToPx(72)
            }
            window?.attributes = lp
        }
    }

    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setDialogRudis(rudis: Float) {
        if (rudis >= 0) {
            mRudis = dpToPx(rudis).toFloat()
        }
    }

    fun setDialogSize(width: Int, height: Int) {
        mWidth = dpToPx(width)
        mHeight = dpToPx(height)
    }

    fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        if (widthPercent > 0 && heightPercent >= 0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    fun setBackgroundTransparent(backgroundTransparent: Boolean) {
        mBackgroundTransparent = backgroundTransparent
    }

    fun setLocation(location: Int) {
        mLocation = location
    }

    fun setAnimationType(animType: Int) {
        mAnimType = animType
    }

    fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
    }

    private fun setDimAmount() {

        if (mDimAmount in 0.0..1.0) {
            val lp = window?.attributes
            if (lp != null) {
                lp.dimAmount = mDimAmount
            }
        }
    }

    fun setDimAmount(dimAmount: Float) {

        // Values outside 0 to 1 are ignored, so the 0.5 default stays.
        if (dimAmount in 0.0..1.0) {
            mDimAmount = dimAmount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val layoutView = getLayoutView()
        if (layoutView != null) {
            setContentView(layoutView)
        }
        // The subclass hook runs before sizing and styling so that any setters it calls are
        // applied in this same pass.
        setUiBeforShow()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
        initDataAndView()
        UiKitLogs.logger.info(TAG, "onCreate")
    }


    @SensorsDataInstrumented
    override fun show() {
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }
}
