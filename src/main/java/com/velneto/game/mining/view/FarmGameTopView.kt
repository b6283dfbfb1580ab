/*
 * A top bar that inflates its layout and forwards taps to host-supplied lambdas. addMine and
 * textMine call showGoldInstructionDialog, and tvLevel calls showUpgradeInstructionDialog. A null
 * lambda makes the tap do nothing.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.databinding.FarmGameTopLayoutBinding

/**
 * 顶部View
 */
class FarmGameTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val TAG = "FarmGameTopView"
    }

    /**
     * Inflated with attachToParent true, so the layout is added as a child of this FrameLayout.
     */
    val binding = FarmGameTopLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * 显示金币说明弹窗
     */
    var showGoldInstructionDialog: (() -> Unit)? = null

    /**
     * 显示升级说明弹窗
     */
    var showUpgradeInstructionDialog: (() -> Unit)? = null

    /**
     * The listeners read each property when the click happens, so the host can assign the lambdas
     * after construction.
     */
    init {
        // 挖矿按钮点击事件
        binding.addMine.setOnNoDoubleClickListener {
            showGoldInstructionDialog?.invoke()
        }

        // 挖矿文字点击事件
        binding.textMine.setOnNoDoubleClickListener {
            showGoldInstructionDialog?.invoke()
        }

        // 等级点击事件
        binding.tvLevel.setOnNoDoubleClickListener {
            showUpgradeInstructionDialog?.invoke()
        }
    }
}
