/*
 * A compound view that inflates a payment-method row into itself, with attachToRoot true so the
 * row becomes this frame's child. bindData puts the method label and number into the two text
 * views. It also wires the copy icon, so a tap copies the number to the clipboard and shows a
 * success toast.
 */
package com.velneto.ca.view

import chat.agent.AgentStringIds
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.ClipboardUtils
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.ca.databinding.CaListItemPmtMethodBinding
import app.common2.ToastUtils

class CaPmtMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init and never cleared, so the safe-call in bindData always finds a binding
     * after construction.
     */
    private var mBinding: CaListItemPmtMethodBinding?

    init {
        mBinding = CaListItemPmtMethodBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindData(method: String, num: String) {
        mBinding?.run {
            tvMethod.text = "$method"
            tvNum.text = num

            ivCopy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val context = context ?: return
                    // Copies the text shown in tvNum at tap time, not the num captured when
                    // bindData ran, so the latest bound number is copied.
                    ClipboardUtils.copyToClipboard(
                        context,
                        tvNum.text.toString(),
                        "PmtMethod"
                    )
                    ToastUtils.showResToast(AgentStringIds.copySuccessText)
                }
            })
        }
    }

}
