/*
 * Invitation popup with an avatar, a nickname, content text and accept and reject buttons. The
 * host fills the fields with setInviterInfo, assigns onAccept and onReject, and uses showLoading
 * and hideLoading to disable and re-enable both buttons together.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.ViewMentorPopTipBinding
import image.loadUrlWithDefaults

class FemalePopInviteView : ConstraintLayout {
    private val binding: ViewMentorPopTipBinding
    /**
     * Read at click time, so these callbacks can be assigned or replaced after construction; while
     * one is null, its button's click does nothing.
     */
    var onAccept: (() -> Unit)? = null
    var onReject: (() -> Unit)? = null

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = ViewMentorPopTipBinding.inflate(LayoutInflater.from(context), this, true)
        // Setup button click listeners
        binding.acceptButton.setOnClickListener {
            onAccept?.invoke()
        }
        binding.rejectButton.setOnClickListener {
            onReject?.invoke()
        }
    }

    /**
     * 设置邀请信息
     * @param avatar 头像地址
     * @param nickname 昵称
     * @param content 内容
     */
    fun setInviterInfo(avatar: String?, nickname: String?, content: String?) {
        binding.avatarImage.loadUrlWithDefaults(avatar, rounded = true)
        // A null nickname or content becomes an empty string, which also clears any text set
        // earlier.
        binding.nicknameText.text = nickname ?: ""
        binding.contentText.text = content ?: ""
    }

    /**
     * 显示loading状态，禁用按钮
     */
    fun showLoading() {
        // A disabled button does not deliver clicks, so neither callback runs until hideLoading
        // re-enables the buttons.
        binding.acceptButton.isEnabled = false
        binding.rejectButton.isEnabled = false
        binding.acceptButton.alpha = 0.5f
        binding.rejectButton.alpha = 0.5f
    }

    /**
     * 隐藏loading状态，启用按钮
     */
    fun hideLoading() {
        binding.acceptButton.isEnabled = true
        binding.rejectButton.isEnabled = true
        binding.acceptButton.alpha = 1.0f
        binding.rejectButton.alpha = 1.0f
    }
}
