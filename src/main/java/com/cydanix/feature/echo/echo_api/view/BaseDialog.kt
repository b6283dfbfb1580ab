/*
 * Base for app dialogs that applies size, position, background shape and color, show animation and
 * dim amount to its window when it is created. Subclasses supply the content view and the data
 * setup. The public setters only store values, and onCreate reads them once in a fixed order.
 * Setters must therefore run before the dialog is first created, or inside setUiBeforShow, which
 * runs first. The constructor drops the title and enables dimming, and each show is reported to
 * the analytics tracker.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import echo.CrashReporter
import echo.PrimaryColorIds
import app.log2.LogFacade
import app.gift3.DensityUtil

/**
 * 弹窗基类，统一处理大小、位置、背景、动画与背景透明度
 */
abstract class BaseDialog(baseContext: Context) : AppCompatDialog(baseContext, CrashReporter.dialogTheme) {


    /**
     * Return content view layout id.
     *
     * @return content view layout id.
     */
    abstract val layoutId: Int

    /**
     * Return content view.
     *
     * @return content view.
     */
    abstract fun inflateRootView(): View?

    /**
     * Init data and view.
     */
    abstract fun initDataAndView()

    /**
     * Set ui befor dialog show.
     */
    abstract fun setUiBeforShow()

    /**
     * Holds the runtime subclass name, so log lines identify the concrete dialog.
     */
    private val TAG = javaClass.simpleName

    /**
     * Corner radius in pixels, starting at 10 dp; it is used only for the center and bottom
     * locations.
     */
    private var mRudis: Float = DensityUtil.dp2px(10f).toFloat()
    private var mWidth: Int = 0// dialog宽度 pixels
    private var mHeight: Int = 0//可以自设置对应值，如果不设置的话，默认适配

    /**
     * Fractions of the screen, so 0.8 means 80%; 0 means not set.
     */
    private var mWidthPercent: Double = 0.0
    private var mHeightPercent: Double = 0.0

    private var mDimAmount: Float = 0.5f//背景透明度
    private var mBackgroundColor: Int = -1
    /**
     * This flag, not the value of mBackgroundColor, decides whether a chosen color replaces the
     * themed default.
     */
    private var mBackgroundColorSet: Boolean = false
    /**
     * Any value other than the two location constants gets neither rounded corners nor bottom
     * gravity.
     */
    private var mLocation: Int = 0
    private var mAnimType: Int = 0

    /**
     * Runs during construction so the no-title feature is requested before onCreate sets the
     * content view, as Android requires.
     */
    init {
        setDialogTheme()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val view: View? = inflateRootView()
        if (view != null)
            setContentView(view)

        // Runs before the window is configured, so a subclass may call the setters here and have
        // them applied below.
        setUiBeforShow()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
        // Subclass setup runs last, after the window has its final size and look.
        initDataAndView()
        LogFacade.info(TAG, "onCreate")
    }

    /**
     * 设置弹窗动画
     */
    private fun setAnimation() {
        // 0 or any unknown value leaves the window's animation untouched.
        when (mAnimType) {
            ANIMTYPE_ZOOM -> {
                //动画自行更改
                window?.setWindowAnimations(CrashReporter.animZoom)
            }
            ANIMTYPE_LEFT -> {
                //动画自行更改
                window?.setWindowAnimations(CrashReporter.animLeft)
            }
            ANIMTYPE_TOP -> {
                //动画自行更改
                window?.setWindowAnimations(CrashReporter.animTop)
            }
            ANIMTYPE_RIGHT -> {
                //动画自行更改
                window?.setWindowAnimations(CrashReporter.animRight)
            }
            ANIMTYPE_BOTTOM -> {
                //动画自行更改
                window?.setWindowAnimations(CrashReporter.animBottom)
            }

        }
    }

    /**
     * 设置背景
     */
    private fun setDialogBackground() {
        val drawable = GradientDrawable()
        if (mLocation == LOCATION_CENTER) {
            //设置圆角度数
            drawable.cornerRadius = mRudis
        } else if (mLocation == LOCATION_BOTTOM) {
            val rudis = mRudis
            // These are x,y radius pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded.
            drawable.cornerRadii = floatArrayOf(rudis, rudis, rudis, rudis, 0f, 0f, 0f, 0f)

            window?.setGravity(Gravity.BOTTOM)
        }
        // Without a color from setBackgroundColor, the default dialog background is used.
        if (mBackgroundColorSet) {
            drawable.setColor(mBackgroundColor)
        } else {
            drawable.setColor(ContextCompat.getColor(context, PrimaryColorIds.dialogBackground))
        }
        // Replaces the transparent drawable set in setDialogTheme.
        window?.setBackgroundDrawable(drawable)

    }

    /**
     * 设置宽高
     */
    private fun setDialogWidthAndHeight() {
        val localWindow = window
        val localLayoutParams = localWindow?.attributes
        /**设置宽高,不设置时默认宽度 288dp */
        if (mWidth > 0 && mHeight >= 0) {
            // An explicit dp size wins over fractions and bottom placement; a height of 0 leaves
            // the window's height as it is.
            localLayoutParams?.width = mWidth
            if (mHeight > 0) {
                localLayoutParams?.height = mHeight
            }
            window?.setAttributes(localLayoutParams)
        } else if (mLocation == LOCATION_BOTTOM || mWidthPercent > 0 && mHeightPercent >= 0) {
            val display = context.resources?.displayMetrics
            //按照屏幕的一定比例设置view的宽高
            //底部弹出时宽度铺满屏幕
            if (mLocation == LOCATION_BOTTOM) {
                localLayoutParams?.width = display?.widthPixels ?: 0
            }
            if (mWidthPercent > 0) {
                localLayoutParams?.width = ((display?.widthPixels ?: 0) * mWidthPercent).toInt()
            }
            if (mHeightPercent > 0) {
                localLayoutParams?.height = ((display?.heightPixels ?: 0) * mHeightPercent).toInt()
            }
            window?.setAttributes(localLayoutParams)

        } else {
            // Only the width is set here; the window keeps its own height.
            localLayoutParams?.width = DensityUtil.dp2px(288f)

            window?.setAttributes(localLayoutParams)
        }

    }

    /**
     * 设置对话框主题
     */
    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //清除背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //弹窗后方背景变暗
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 设置圆角度数
     *
     * @param mRudis 单位 dp
     */
    public fun setDialogRudis(mRudis: Float) {
        // Negative values are ignored; the dp value is converted to pixels at call time.
        if (mRudis >= 0) {
            this.mRudis = DensityUtil.dp2px(mRudis).toFloat()
        }
    }

    /**
     * 设置window的背景颜色
     *
     * @param mBackgroundColor 颜色值 如：Color.WHITE
     */
    public fun setBackgroundColor(mBackgroundColor: Int) {
        this.mBackgroundColor = mBackgroundColor
        this.mBackgroundColorSet = true
    }

    /**
     * 设置dialog的位置
     *
     * @param mLocation 如果是从底部弹出，则传 LOCATION_BOTTOM. 如果不传，默认在中间
     */
    public fun setLocation(mLocation: Int) {
        this.mLocation = mLocation
    }

    /**
     * 设置对话框显示出来的动画
     *
     * @param anim 取值：ANIMTYPE_ZOOM，ANIMTYPE_LEFT，ANIMTYPE_TOP，ANIMTYPE_RIGHT,ANIMTYPE_BOTTOM. 默认 0, 无  任意不写，默认无动画
     */
    public fun setAnimationType(anim: Int) {
        mAnimType = anim
    }

    /**
     * 设置Dialog背景透明度，取值 0 到 1
     *
     * @param dimAmount 设置Dialog背景透明度
     */
    public fun setDimAmount(dimAmount: Float) {
        // Values outside 0 to 1 are ignored, and the previous amount (0.5 by default) stays.
        if (dimAmount.toDouble() in 0.0..1.0) {
            mDimAmount = dimAmount
        }
    }

    /**
     * 通过 for example: setDialogSize(300,200)，来指定对话框的宽高。单位，dp
     *
     * @param width  dp
     * @param height dp
     */
    public fun setDialogSize(width: Int, height: Int) {
        // Converted to pixels at call time; a height of 0 keeps the window's own height, and a
        // width that is not positive makes onCreate skip this size.
        mWidth = DensityUtil.dp2px(width.toFloat())
        mHeight = DensityUtil.dp2px(height.toFloat())
    }

    /**
     * 按照屏幕的一定比例设置view的宽高
     */
    public fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        // Invalid pairs are dropped without changing earlier fractions; a heightPercent of 0 keeps
        // the window's own height.
        if (widthPercent > 0 && heightPercent >= 0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    @SensorsDataInstrumented
    override fun show() {
        super.show()
        // Tracked after super.show, so the dialog has already been created and displayed.
        DialogTrackHelper.trackDialogShow(this);
    }

    private fun setDimAmount() {
        if (mDimAmount.toDouble() in 0.0..1.0) {
            val localWindow = window
            val localLayoutParams = localWindow?.getAttributes()
            // The value is always in range because the public setter filters it; it is written
            // into the window's attributes object.
            localLayoutParams?.dimAmount = mDimAmount
        }
    }

    /**
     * These are the values for setLocation and setAnimationType; the 0 defaults mean centered with
     * no animation.
     */
    companion object {

        /**
         * 从底部弹出
         */
        const val LOCATION_BOTTOM = 1
        /**
         * dialog居中
         */
        const val LOCATION_CENTER = 0
        /**
         * 动画的类型
         */
        const val ANIMTYPE_ZOOM = 1
        const val ANIMTYPE_LEFT = 2
        const val ANIMTYPE_TOP = 3
        const val ANIMTYPE_RIGHT = 4
        const val ANIMTYPE_BOTTOM = 5
    }

}
