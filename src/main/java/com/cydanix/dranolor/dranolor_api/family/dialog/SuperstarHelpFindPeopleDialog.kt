/*
 * Asks the user to help find people for the current room. The reject button writes today's date to
 * per-user storage under one key, and isRejectedToday reads that key back. The help button calls
 * heatRoom for the current room, shows a toast and closes the dialog. After inflation, sizes and
 * margins are set in code. The binding is released in onDestroyView, and every dismissal passes
 * through a guarded override.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.date.DateUtils2
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.cydanix.dp
import com.cydanix.sp
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogSuperstarHelpFindPeopleBinding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 帮忙找人确认弹窗
 */
class SuperstarHelpFindPeopleDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "SuperstarHelpFindPeopleDialog"
        private const val KEY_REJECT_DATE = "superstar_find_people_reject_date"

        fun newInstance(): SuperstarHelpFindPeopleDialog {
            return SuperstarHelpFindPeopleDialog()
        }

        /** 今日是否已拒绝 */
        fun isRejectedToday(): Boolean {
            val userId = AuthManager.userId ?: return false
            val storage = StorageManager.getStorage(userId)
            return DateUtils2.isValidDate(storage.getString(KEY_REJECT_DATE))
        }
    }

    private var mBinding: DialogSuperstarHelpFindPeopleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only when none is held; onDestroyView clears it, so a recreated
        // view gets a fresh binding.
        if (null == mBinding) {
            mBinding = DialogSuperstarHelpFindPeopleBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; while it is null,
        // adaptLayoutSizes returns early and the apply blocks do nothing.
        mBinding = null
    }

    /**
     * Overrides the XML sizes with fixed dp values. Each block reassigns layoutParams so the
     * change is applied. The safe cast skips any view whose params are not
     * ConstraintLayout.LayoutParams.
     */
    private fun adaptLayoutSizes() {
        val binding = mBinding ?: return
        // 头身图
        binding.ivPortrait.updateLayoutParams {
            width = 120.dp
            height = 120.dp
        }
        (binding.ivHeader.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = 60.dp
            binding.ivHeader.layoutParams = this
        }
        // 关闭按钮
        (binding.ivClose.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            width = 32.dp
            height = 32.dp
            topMargin = 10.dp
            marginEnd = 10.dp
            binding.ivClose.layoutParams = this
        }
        binding.ivClose.setPadding(8.dp, 8.dp, 8.dp, 8.dp)
        // 描述文案
        (binding.tvDesc.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = 8.dp
            marginStart = 16.dp
            marginEnd = 16.dp
            binding.tvDesc.layoutParams = this
        }
        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.sp)
        // 按钮
        (binding.tvBtnReject.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = 40.dp
            topMargin = 16.dp
            bottomMargin = 16.dp
            marginStart = 16.dp
            marginEnd = 4.dp
            binding.tvBtnReject.layoutParams = this
        }
        binding.tvBtnReject.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.sp)
        (binding.tvBtnHelpFind.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = 40.dp
            topMargin = 16.dp
            bottomMargin = 16.dp
            marginStart = 4.dp
            marginEnd = 16.dp
            binding.tvBtnHelpFind.layoutParams = this
        }
        binding.tvBtnHelpFind.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.sp)
    }

    private fun initView() {
        dialog?.apply {
            // The width is fixed at 318 dp and the height wraps content; the sizes are adjusted
            // before the listeners are wired.
            window?.setLayout(318.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        adaptLayoutSizes()
        mBinding?.apply {
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            tvBtnReject.setOnNoDoubleClickListener {
                // 写入本机拒绝日期，今日不再弹
                val userId = AuthManager.userId ?: return@setOnNoDoubleClickListener
                val storage = StorageManager.getStorage(userId)
                // This overwrites any earlier date, so the stored value is always the latest
                // rejection day for this user.
                storage.putString(KEY_REJECT_DATE, DateUtils2.getCurrentDate())
                dismissAllowingStateLoss()
            }
            tvBtnHelpFind.setOnNoDoubleClickListener {
                findPeople()
            }
        }
    }

    private fun findPeople() {
        lifecycleScope.launchSafe {
            try {
                val room = DranoLorState.currentRoom
                // A missing room maps to an empty id, which isNullish treats as absent; the call
                // then ends with no request, toast or dismiss.
                val roomId = room?.id ?: ""
                if (roomId.isNullish) return@launchSafe
                // The toast and dismiss run only after heatRoom returns. If it throws, both are
                // skipped and handleError receives the error, leaving the dialog open for a retry.
                DranoLorApi.createApi().heatRoom(roomId)
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.HELP_FIND_PEOPLE_TOAST))
                dismissAllowingStateLoss()
            } catch (e: Throwable) {
                e.handleError()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Guards against dismissing a detached fragment, for example when the heatRoom request
        // finishes after the dialog has already gone.
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }
}
