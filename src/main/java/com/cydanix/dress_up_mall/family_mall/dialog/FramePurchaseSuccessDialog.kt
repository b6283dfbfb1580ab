/*
 * Shows a centered dialog with a purchased mall item's icon, name, usable days and cost, and
 * reports the user's choice through PurchaseCallback. onCreate inflates the binding, removes the
 * title and sets the window to a transparent background at 85% of screen width. It then calls
 * initView, which fills the views and wires the three buttons. The close icon only dismisses. The
 * close and confirm buttons dismiss and then call onClose or onConfirm(item). show is overridden
 * to report the display to the analytics helper.
 */
package com.cydanix.dress_up_mall.family_mall.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.image2.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dress_up_mall.databinding.DialogFramePurchaseSuccessBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.cydanix.member.common.utils.NoDoubleClickListener

class FramePurchaseSuccessDialog(
    context: Context,
    private val item: FamilyMallListItem,
    private val callback: PurchaseCallback
) : Dialog(context) {

    private lateinit var binding: DialogFramePurchaseSuccessBinding

    interface PurchaseCallback {
        fun onClose()
        fun onConfirm(item: FamilyMallListItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogFramePurchaseSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Example: on a 1080-pixel-wide display, 1080 * 0.85 = 918.0, so the window is 918 px
            // wide and as tall as its content.
            val width = (window.context.resources.displayMetrics.widthPixels * 0.85).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

        initView()
    }

    private fun initView() {
        // 加载图片
        ImageLoader.loadUrlWithDefaults(
            binding.ivIcon,
            item.icon
        )

        binding.tvName.text = item.name

        // When useful_life is null, this text view keeps whatever text the layout gives it.
        item.useful_life?.let {
            binding.tvUsefulLife.text = "${it.toInt()} Days"
        }

        binding.tvCost.text = item.cost.toString()

        // The icon only dismisses, so the caller gets no callback on this path, unlike btnClose.
        binding.ivClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
            }
        })

        binding.btnClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal happens before the callback, so the caller may open another dialog
                // without this one still showing.
                dismiss()
                callback.onClose()
            }
        })

        binding.btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                callback.onConfirm(item)
            }
        })
    }

    @SensorsDataInstrumented
    override fun show() {
        // Tracking is reported only after super.show() has run.
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }
}
