/*
 * Asks the user to confirm spending coins. The confirm button's label is built from localized
 * text, a small coin icon and the configured coin cost. Confirming runs the action given through
 * setPositiveBtn and then dismisses; cancelling only dismisses. onCreateView inflates the layout
 * once and calls initView to set up the window, label and clicks.
 */
package com.cydanix.dranolor.dranolor_api.dialog.packetrain

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.AppState
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import app.config2.ConfigManager
import app.textspan.AutoHeightImageSpan
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldBrickBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldBrickDialog : BaseDialogFragment() {
    /**
     * Set through setPositiveBtn before showing. If it is null, confirm only dismisses.
     */
    private var mPositiveAction: (() -> Unit)? = null
    private var mBinding: PublicLiveDialogHitGoldBrickBinding? = null
    private var COST_COIN: Int = 50

    /**
     * Scales the bitmap into a 15 by 15 dp bitmap and puts an AutoHeightImageSpan over a "<img>"
     * placeholder followed by a space. A null bitmap yields a blank image of that size, and a
     * non-positive width returns an empty builder.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()

        val height = DensityUtil.dpToPx(15f)
        val width = DensityUtil.dpToPx(15f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            giftBitmap?.let {
                val drawable = BitmapDrawable(context?.resources, it)
                drawable.bounds = Rect(0, 0, width, height)
                drawable.draw(canvas)
            }
            val span = AutoHeightImageSpan(AppState.context, bitmap)
            ssb.append("<img>")
            ssb.append(" ")
            // The range 0 to 5 covers exactly the five placeholder characters, so the trailing
            // space stays plain text.
            ssb.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    /**
     * Falls back to 50 when the module config, its red packet rain config or the value is missing.
     */
    private fun getCOST_COIN() = ConfigManager.moduleConfig.get()?.red_packet_rain_cfg?.assisted_gold_val ?: 50

    fun setPositiveBtn(action: (() -> Unit)?): PublicLiveHitGoldBrickDialog {
        mPositiveAction = action
        return this
    }

    fun initView(){
        // Makes the dialog window fill the screen in both directions when a window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        mBinding?.confirmButton?.let { mButton ->
            val res: Resources? = context?.resources
            val drawable = BitmapFactory.decodeResource(res, DrawableIds.coinIcon)
            val descBuilder = SpannableStringBuilder().append(LocaleManager.getString2(StringRes2.hitGoldBrickConfirm) + " (")
            // The label is the confirm text, a space and "(", then the icon span, then the cost
            // and ")". With the fallback cost, the label ends with the icon, a space and "50)".
            descBuilder.append(drawImg(drawable)).append(getCOST_COIN().toString() + ")")

            mButton.text = descBuilder
        }

        mBinding?.confirmButton?.setOnClickListener {
            // The action runs before the dialog is dismissed.
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }

        mBinding?.cancelButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is reused, so initView runs only for the first inflation.
        if (mBinding == null) {
            mBinding = PublicLiveDialogHitGoldBrickBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

}
