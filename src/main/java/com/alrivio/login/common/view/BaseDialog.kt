/*
 * A base dialog that subclasses fill with a layout and logic, and that sizes, shapes, dims and
 * animates its own window from values set through public setters. The constructor strips the title
 * and makes the window background transparent. onCreate then inflates the layout and calls
 * setUiBeforShow, where a subclass can call the setters. Next it applies size, background,
 * animation and dim, and finally calls initDataAndView. The settings are read only inside
 * onCreate, so they must be set before the dialog is first created.
 */
package com.alrivio.login.common.view

import app.util5.dpToPx

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat

import cn.com.alrivio.login.common.R

import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.login.LoginLog

/**
 * 一：屏幕内上下左右居中显示，统一宽高
 * 二：屏幕底部显示，在屏幕底部展示
 * @desc 屏幕内上下左右居中显示 or 屏幕底部显示
 */
abstract class BaseDialog @JvmOverloads constructor(baseContext: Context) :
    Dialog(baseContext) {

    private val TAG = javaClass.simpleName

    /**
     * 对话框圆角的大小
     */
    private var mRudis = dpToPx(10F).toFloat()

    /**
     * 对话框的宽，优先级为mWidth > mWidthPercent
     */
    private var mWidth = 0

    /**
     * 对话框的宽度百分比，优先级为mWidth > mWidthPercent
     */
    private var mWidthPercent = 0.0

    /**
     * 对话框的高，与宽度配合使用
     */
    private var mHeight = 0

    /**
     * 对话框的高度百分比，与宽度配合使用
     */
    private var mHeightPercent = 0.0

    /**
     * 对话框的位置，LOCATION_CENTER 或 LOCATION_BOTTOM
     */
    private var mLocation: Int = 0

    /**
     * 对话框背景色，未设置时使用默认白色
     */
    private var mBackgroundColor = 0

    /**
     * 对话框背后灰色背景的透明度
     */
    private var mDimAmount = 0.5f

    /**
     * 对话框动画;
     */
    private var mAnimType = 0

    /**
     * This runs in the constructor because requestWindowFeature only works before any content is
     * set on the window.
     */
    init {
        setDialogTheme()
    }

    /**
     * 布局文件
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initDataAndView()

    /**
     * 设置界面
     */
    abstract fun setUiBeforShow()

    /**
     * The order matters: setUiBeforShow runs before the private apply methods so that its setter
     * calls take effect, and initDataAndView runs last on a fully configured window.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // A layout id of 0 or less skips inflation, leaving the subclass to supply content itself.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        }
        setUiBeforShow()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
        initDataAndView()
        LoginLog.logger.i(TAG, "onCreate")
    }

    @SensorsDataInstrumented
    override fun show() {
        // The show event is reported to the analytics helper only after the window is actually
        // shown.
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }

    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setAnimationType(animType: Int) {
        mAnimType = animType
    }

    fun setBackgroundColor(mBackgroundColor: Int) {
        this.mBackgroundColor = mBackgroundColor
    }

    /**
     * Negative radii are ignored; the value is given in dp and stored in px.
     */
    fun setDialogRudis(rudis: Float) {
        if (rudis >= 0F) {
            mRudis = dpToPx(rudis).toFloat()
        }
    }

    /**
     * Width and height are given in dp; a positive fixed width takes priority over any percentages
     * in setDialogSize's percentage form.
     */
    fun setDialogSize(width: Int, height: Int) {
        mWidth = dpToPx(width.toFloat())
        mHeight = dpToPx(height.toFloat())
    }

    fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        // The call is ignored unless the width is positive and the height is non-negative; a
        // height of 0 keeps the window's own height.
        if (widthPercent > 0.0 && heightPercent >= 0.0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    fun setDimAmount(dimAmount: Float) {
        // Values outside 0 to 1 are ignored and the previous amount is kept.
        if (dimAmount.toDouble() in 0.0..1.0) {
            mDimAmount = dimAmount
        }
    }

    fun setLocation(location: Int) {
        mLocation = location
    }

    /**
     * 设置动画
     */
    private fun setAnimation(){
        // Any other value, including the default 0, leaves the window's default animation.
        when(mAnimType){
            1->window?.setWindowAnimations(R.style.login_dialog_zoom)//缩放
            2->window?.setWindowAnimations(R.style.login_dialog_anim_left)//左边弹出
            3->window?.setWindowAnimations(R.style.login_dialog_anim_top)//顶部弹出
            4->window?.setWindowAnimations(R.style.login_dialog_anim_right)//右边弹出
            5->window?.setWindowAnimations(R.style.login_dialog_anim_bottom)//底部弹出
        }
    }

    /**
     * 设置背景：居中时四角圆角，底部时仅上方圆角
     */
    private fun setDialogBackground() {
        val drawable = GradientDrawable()
        when (mLocation) {
            LOCATION_CENTER -> drawable.cornerRadius = mRudis
            LOCATION_BOTTOM -> {
                // The pairs run clockwise from top-left, so only the two top corners are rounded
                // and the bottom edge sits flush with the screen.
                drawable.cornerRadii = floatArrayOf(mRudis, mRudis, mRudis, mRudis, 0F, 0F, 0F, 0F)
                window?.setGravity(Gravity.BOTTOM)
            }
        }
        // A color of 0 means unset, so fully transparent black cannot be chosen; the white
        // resource is used instead.
        if (mBackgroundColor != 0) {
            drawable.setColor(mBackgroundColor)
        } else {
            drawable.setColor(ResourcesCompat.getColor(context.resources, R.color.login_bg_white, context.theme))
        }
        window?.setBackgroundDrawable(drawable)
    }

    /**
     * 设置宽高：固定尺寸优先，其次为百分比，否则使用默认宽度
     */
    private fun setDialogWidthAndHeight() {
        val attributes = window?.attributes
        // With a fixed size, only the width is forced; a height of 0 leaves the window height
        // unchanged.
        if (mWidth > 0 && mHeight >= 0) {
            attributes?.width = mWidth
            if (mHeight > 0) {
                attributes?.height = mHeight
            }
            window?.attributes = attributes
            return
        }
        // A centered dialog with no valid percentages falls back to a 288 dp width.
        if (mLocation != LOCATION_BOTTOM && !(mWidthPercent > 0.0 && mHeightPercent >= 0.0)) {
            attributes?.width = dpToPx(288F)
            window?.attributes = attributes
            return
        }
        val resources: Resources? = context.resources
        val metrics: DisplayMetrics? = resources?.displayMetrics
        if (mLocation == LOCATION_BOTTOM) {
            // A bottom dialog spans the screen width unless a width percentage overrides it, e.g.
            // 0.8 on a 1080 px screen gives 864 px.
            attributes?.width = metrics?.widthPixels ?: 0
        }
        if (mWidthPercent > 0.0) {
            attributes?.width = if (metrics != null) (metrics.widthPixels * mWidthPercent).toInt() else 0
        }
        if (mHeightPercent > 0.0) {
            attributes?.height = if (metrics != null) (metrics.heightPixels * mHeightPercent).toInt() else 0
        }
        window?.attributes = attributes
    }

    private fun setDimAmount() {
        if (mDimAmount.toDouble() in 0.0..1.0) {
            window?.attributes?.dimAmount = mDimAmount
        }
    }

    companion object {
        const val ANIMTYPE_ZOOM = 1
        const val ANIMTYPE_LEFT = 2
        const val ANIMTYPE_TOP = 3
        const val ANIMTYPE_RIGHT = 4
        const val ANIMTYPE_BOTTOM = 5
        const val LOCATION_CENTER = 0
        const val LOCATION_BOTTOM = 1
    }

}
