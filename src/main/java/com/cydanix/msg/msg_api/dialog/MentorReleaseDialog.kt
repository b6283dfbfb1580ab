/*
 * Asks the user to confirm releasing a mentor binding, showing the target member's avatar,
 * nickname, id and a gender-specific icon and tag background. newInstance puts the member and the
 * confirm callback straight into fields rather than into arguments, so they exist only in this
 * instance. onViewCreated closes a recreated dialog that has lost them, and onDestroy clears them.
 * Confirm dismisses and then runs the callback, while close and cancel only dismiss.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import app.msgapi.AppResIds
import com.cydanix.msg.msg_api.databinding.DialogMentorReleaseBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 导师解除绑定确认弹窗
 */
class MentorReleaseDialog : BaseDialogFragment() {

    private var binding: DialogMentorReleaseBinding? = null
    private var targetMember: Member? = null
    /**
     * Invoked by the confirm button after dismissal; it is null after onDestroy or in a recreated
     * instance.
     */
    private var onReleaseConfirm: (() -> Unit)? = null

    companion object {
        const val TAG = "MentorReleaseDialog"

        fun newInstance(
            member: Member?,
            onConfirm: () -> Unit
        ): MentorReleaseDialog {
            val dialog = MentorReleaseDialog()
            dialog.targetMember = member
            dialog.onReleaseConfirm = onConfirm
            return dialog
        }
    }

    override fun getWindowAnim(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogMentorReleaseBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null && onReleaseConfirm == null) {
            // A recreated dialog has lost its member and callback, so it is closed.
            dismissAllowingStateLoss()
            return
        }
        initView()
    }

    private fun initView() {
        val screenWidth = resources.displayMetrics.widthPixels
        // 85% of the screen width, truncated: a 1080 px wide screen gives 918 px.
        val dialogWidth = (screenWidth * 0.85).toInt()
        dialog?.window?.let {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }

        binding?.apply {
            // With no member the header views keep their layout defaults, and only the buttons are
            // wired.
            targetMember?.let { member ->
                ImageLoader.loadUrlWithDefaults(
                    avatar,
                    member.avatar_url ?: member.avatar,
                    isCircle = true
                )

                tvName.text = member.nickname
                // A missing member_id shows as empty text.
                tvId.text = member.member_id ?: ""

                // Any member who is not female gets the male icon and tag.
                if (member.isFemale) {
                    ivGender.setImageResource(AppResIds.femaleIcon)
                    bgNickname.setBackgroundResource(AppResIds.femaleTagBackground)
                } else {
                    ivGender.setImageResource(AppResIds.maleIcon)
                    bgNickname.setBackgroundResource(AppResIds.maleTagBackground)
                }
            }

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Only this button uses NoDoubleClickListener; close and cancel use plain listeners.
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    onReleaseConfirm?.invoke()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes the next onCreateView inflate fresh views instead of
        // reusing ones tied to the destroyed view.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onReleaseConfirm = null
        targetMember = null
    }
}
