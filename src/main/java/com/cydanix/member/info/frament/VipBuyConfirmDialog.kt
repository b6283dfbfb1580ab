/*
 * Shows a centered confirm dialog whose message is a localized format filled with buyInfo, where a
 * "<coin>" marker becomes a 12dp coin image. create stores buyInfo in arguments, onCreate reads it
 * back, and onViewCreated builds the text and wires both buttons. Cancel only dismisses. Confirm
 * runs the listener set through setOnConfirmListener, then dismisses.
 */
package com.cydanix.member.info.frament

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.cydanix.member.common.databinding.DialogVipV2BuyConfirmBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager
import member.route.DrawableIds
import member.route.StringIds
import app.textspan.AutoHeightImageSpan
import app.util5.dpToPx

/**
 * VIP 购买确认弹窗
 * 通过 setOnConfirmListener(listener) 设置确认回调
 */
class VipBuyConfirmDialog : BaseDialogFragment() {

    /**
     * Inflated only while null, so later onCreateView calls return the same root.
     */
    private var mBinding: DialogVipV2BuyConfirmBinding? = null
    private var confirmListener: (() -> Unit)? = null
    /**
     * Stays empty when arguments are absent or lack the key.
     */
    private var buyInfo: String = ""

    // 公共方法，供其他类调用
    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key string matches KEY_CONTENT, which create writes.
        arguments?.let { bundle ->
            buyInfo = bundle.getString("key_content", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogVipV2BuyConfirmBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.gravity = Gravity.CENTER
            // A null background removes the window's default frame, so the layout draws its own.
            setBackgroundDrawable(null)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Back and the buttons close with dismissAllowingStateLoss. Touching outside does not
        // cancel.
        setOnBackListener { dismissAllowingStateLoss() }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Without a binding or context, the text and button listeners are never set.
        val binding = mBinding ?: return
        val context = context ?: return

        // 设置内容，图标替换为金币
        try {
            // The literal "<coin>" is passed as the first format argument, so the marker lands in
            // the text for the span to cover.
            val content = LocaleManager.getFormattedString(StringIds.buyConfirmFormat, "<coin>", buyInfo)
            val spannableString = SpannableString(content)
            // 把 <coin> 替换为金币图标
            val startIndex = content.indexOf("<coin>")
            // The end index adds the marker's 6 characters. For "Pay <coin>100", start 4 gives end
            // 10. If the marker is absent, start is -1, setSpan throws, and the catch shows plain
            // text.
            drawCoin(context, spannableString, startIndex, startIndex + 6)
            binding.tvContent.apply {
                // Lets any clickable spans in the content respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannableString, TextView.BufferType.SPANNABLE)
            }
        } catch (e: Throwable) {
            // The fallback fills the marker slot with an empty string, so no raw "<coin>" text is
            // shown.
            binding.tvContent.text = LocaleManager.getFormattedString(StringIds.buyConfirmFormat, "", buyInfo)
        }

        // 取消按钮
        binding.tvBtnCancel.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        // 确认按钮
        binding.tvBtnSure.setOnNoDoubleClickListener {
            // With no listener set, confirm only dismisses.
            confirmListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun drawCoin(context: Context, spannableString: SpannableString, startIndex: Int, endIndex: Int) {
        val height = dpToPx(12)
        val width = dpToPx(12)
        // A zero pixel size sets no span, so the "<coin>" text stays visible.
        if (width > 0) {
            val coinBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(coinBitmap)
            // A missing drawable leaves the new ARGB_8888 bitmap transparent, and the span still
            // replaces the marker.
            val coinDrawable = ResourcesCompat.getDrawable(context.resources, DrawableIds.coinIcon, null)
            coinDrawable?.bounds = Rect(0, 0, width, height)
            coinDrawable?.draw(canvas)
            val span = AutoHeightImageSpan(context, coinBitmap)
            spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        private const val KEY_CONTENT = "key_content"

        /** Creates a new instance of VipBuyConfirmDialog with content in arguments. */
        fun create(buyInfo: String): VipBuyConfirmDialog {
            return VipBuyConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, buyInfo)
                }
            }
        }
    }
}
