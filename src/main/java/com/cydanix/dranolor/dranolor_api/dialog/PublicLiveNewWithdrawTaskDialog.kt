/*
 * Bottom-sheet dialog showing the first withdraw task from a suspend request made in
 * lifecycleScope through launchSafe. The task's description becomes the text, and its completion
 * flag becomes the view's selected state. A response with no tasks, or a lost binding, closes the
 * dialog through the guarded dismissAllowingStateLoss.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogWithdrawTaskBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import api.MiningApiService

class PublicLiveNewWithdrawTaskDialog : BaseBottomDialogFragment() {

    companion object {

    }

    private var binding: PublicLiveDialogWithdrawTaskBinding? = null

    private fun initView() {
        lifecycleScope.launchSafe {
            val bean = MiningApiService.getInstance().getWithdrawTasksInfo()
            // A null response returns without dismissing, so the dialog stays open with its
            // layout's default content.
            if (null == bean) return@launchSafe
            // The field is re-read after the suspend call because the view may have been torn down
            // while waiting.
            val binding = binding
            if (binding == null || bean.taskInfos.isEmpty()) {
                dismissAllowingStateLoss()
                return@launchSafe
            }
            binding.taskText.text = bean.taskInfos[0].desc
            // Completion is shown through the selected state, not through separate text.
            binding.taskText.isSelected = bean.taskInfos[0].isComplete
        }
    }

    override fun dismissAllowingStateLoss() {
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unlike the reception dialogs, initView runs on every onCreateView, so each view creation
        // issues a new request.
        if (binding == null) binding = PublicLiveDialogWithdrawTaskBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

}
