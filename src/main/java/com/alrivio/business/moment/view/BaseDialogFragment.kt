/*
 * A reusable dialog base whose setters only record size, corner radius, background colour, dim
 * level, location, animation type and bottom margin in fields. onStart then applies them to the
 * dialog window in a fixed order: size, background, animation, dim. Setters therefore take effect
 * at the next onStart, not immediately. Lifecycle callbacks are also forwarded to the Sensors Data
 * fragment tracker. show is overridden so that adding the fragment twice is skipped and committing
 * after state save does not throw.
 */
package com.alrivio.business.moment.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import moment.R
import app.util5.dpToPxFloat
import java.lang.reflect.Field

open class BaseDialogFragment : DialogFragment() {

    companion object {
        /**
         * mLocation 0 rounds all four corners; 1 pins the dialog to the bottom, rounds only the
         * top corners and uses full screen width; any other value sets neither gravity nor radius.
         */
        const val LOCATION_CENTER = 0
    }

    var TAG = javaClass.simpleName

    private var mWidth = 0

    private var mWidthPercent = 0.0

    private var mHeight = 0

    private var mHeightPercent = 0.0

    /**
     * Held in pixels; setDialogRudis converts its dp argument before storing.
     */
    private var mRudis = dpToPxFloat(10F)

    private var mBackgroundColor = 0

    private var mDimAmount = 0.5f

    private var mLocation = LOCATION_CENTER

    /**
     * Values 1 to 5 pick a window animation style; 0 or any other value leaves the window's
     * default animation.
     */
    private var mAnimType = 0

    /**
     * Raw pixels, not converted from dp, and applied only on the screen-based sizing path of
     * setDialogWidthAndHeight.
     */
    private var mMarginBottom = 0

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * The dialog and its window exist by onStart, so the stored settings can be written into the
     * window attributes here.
     */
    override fun onStart() {
        super.onStart()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun setAnimation() {
        val window = dialog?.window
        when (mAnimType) {
            1 -> window?.setWindowAnimations(R.style.AnimBottom)
            2 -> window?.setWindowAnimations(R.style.AnimLeft)
            3 -> window?.setWindowAnimations(R.style.AnimRight)
            4 -> window?.setWindowAnimations(R.style.AnimTop)
            5 -> window?.setWindowAnimations(R.style.AnimFade)
        }
    }

    fun setAnimationType(type: Int) {
        mAnimType = type
    }

    fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
    }


    /**
     * Negative radii are ignored and keep the previous value; the argument is in dp.
     */
    fun setDialogRudis(rudis: Float) {
        if (rudis >= 0) {
            mRudis = dpToPxFloat(rudis)
        }

    }

    /**
     * Both values are in dp; a positive width here takes priority over any percent sizing, and a
     * height of 0 keeps the window's current height.
     */
    fun setDialogSize(width: Int, height: Int) {
        mWidth = dpToPxFloat(width.toFloat()).toInt()
        mHeight = dpToPxFloat(height.toFloat()).toInt()
    }

    /**
     * Fractions of the screen size; the call is ignored if widthPercent is not positive or
     * heightPercent is negative.
     */
    fun setDialogSizePercent(widthPercent: Double, heightPercent: Double) {
        if (widthPercent > 0 && heightPercent >= 0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    /**
     * Does nothing before the dialog exists, because the window is reached through the nullable
     * dialog.
     */
    fun setDialogTheme() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Values outside 0..1 are ignored, keeping the previous amount (default 0.5).
     */
    fun setDimAmount(dimAmount: Float) {
        if (dimAmount in 0.0..1.0) {
            mDimAmount = dimAmount
        }
    }

    fun setLocation(location: Int) {
        mLocation = location
    }

    fun setMarginBottom(margin: Int) {
        mMarginBottom = margin
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private fun setDialogBackground() {
        val window = dialog?.window
        val drawable = GradientDrawable()
        when (mLocation) {
            0 -> {
                drawable.cornerRadius = mRudis
            }
            1 -> {
                // GradientDrawable takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners are rounded here.
                drawable.cornerRadii = floatArrayOf(mRudis, mRudis, mRudis, mRudis, 0f, 0f, 0f, 0f)
                window?.setGravity(Gravity.BOTTOM)
            }
        }
        // 0 means no color was set; opaque colors are negative ints
        if (mBackgroundColor != 0) {
            drawable.setColor(mBackgroundColor)
        } else {
            context?.let {
                drawable.setColor(ResourcesCompat.getColor(it.resources, R.color.dialog_background,
                    it.theme))
            }
        }
        window?.setBackgroundDrawable(drawable)
    }

    private fun setDialogWidthAndHeight() {
        val window: Window? = dialog?.window
        val winParams = window?.attributes
        // Fixed size wins: setDialogSize(300, 0) gives a width of 300dp in pixels and leaves the
        // height unchanged.
        if (mWidth > 0 && mHeight >= 0) {
            winParams?.width = mWidth
            if (mHeight > 0) {
                winParams?.height = mHeight
            }
            window?.attributes = winParams
            return
        }
        // With no fixed size, no bottom location and no valid percent, the width falls back to
        // 288dp.
        if (mLocation != 1 && !(mWidthPercent > 0 && mHeightPercent >= 0)) {
            winParams?.width = dpToPxFloat(288F).toInt() //设置默认值
            window?.attributes = winParams
            return
        }
        val dm: DisplayMetrics?  = context?.resources?.displayMetrics
        if (mLocation == 1) {
            // A bottom dialog starts at full screen width; a width percent below then overrides
            // it, e.g. 0.9 of 1080px gives 972px.
            winParams?.width = dm?.widthPixels?:0
        }
        if (mWidthPercent > 0) {
            winParams?.width = ((dm?.widthPixels?:0) * mWidthPercent).toInt()
        }
        if (mHeightPercent > 0) {
            winParams?.height = ((dm?.heightPixels?:0) * mHeightPercent).toInt()
        }
        // With bottom gravity this y offset lifts the window up from the bottom edge.
        winParams?.y = mMarginBottom
        window?.attributes = winParams
    }

    private fun setDimAmount() {
        val window = dialog?.window
        val dimAmount = mDimAmount
        if (dimAmount in 0.0..1.0) {
            val lp = window?.attributes
            lp?.dimAmount = mDimAmount
            window?.attributes = lp
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (this.isAdded) {
            return
        }
        try {
            // These are the flags the stock show sets; they are written by reflection, and if a
            // lookup fails the error is only printed and the add still goes ahead.
            val mDismissField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            val mShownByMeField: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mDismissField.isAccessible = true
            mShownByMeField.isAccessible = true
            mDismissField[this] = false
            mShownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets the dialog be shown after the host's state has been saved.
        ft.commitAllowingStateLoss()
    }
}
