/*
 * Bottom dialog for choosing a wealth level limit from a list of options and saving it to the
 * owner settings on the server. show builds the dialog through newInstance, which puts the current
 * level and the options into the arguments; onCreate reads them back and starts the selection at
 * the current level. The adapter marks the selected option with an image and moves the selection
 * when a row is tapped. Confirm sends the selected level, and mIsLoading blocks close, cancel and
 * confirm until the request fails or the dialog dismisses itself.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.dialog2.IdleTimer
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.databinding.DialogWealthLevelSelectBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemWealthLevelSelectBinding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment

class WealthLevelSelectDialog: BaseDialogFragment() {
    private var mBinding : DialogWealthLevelSelectBinding ?= null

    private var mCurrentLevel = 0
    /**
     * These are the defaults; onCreate replaces them, and uses the same list when the arguments
     * have no options.
     */
    private var mOptions = listOf(0, 10, 20, 30, 50)
    /**
     * Starts at the current level, changes on row taps and is sent to the server as a string.
     */
    var mSelectedLevel = 0
    var mIsLoading = false
    /**
     * show sets this after construction rather than through the arguments, so a dialog the
     * framework recreates from its arguments has no listener.
     */
    var mOnSuccessListener : ((Int) -> Unit)? = null

    private fun initViews() {
        mBinding?.apply {
            closeButton.setOnClickListener {
                // Blocks dismissal while a save request is in flight.
                if (!mIsLoading) dismissAllowingStateLoss()
            }

            cancelButton.setOnClickListener {
                if (!mIsLoading) dismissAllowingStateLoss()
            }

            confirmButton.setOnClickListener {
                if (!mIsLoading) {
                    saveWealthLevelLimit()
                }
            }

            optionsList.layoutManager = LinearLayoutManager(context)
            optionsList.adapter = OptionsAdapter()
        }
    }

    private fun saveWealthLevelLimit() {
        // The room id is stored as a string. With no current room or a non-numeric id, the method
        // returns before entering the loading state.
        val roomId = DranoLorState.currentRoom?.id?.toLongOrNull() ?: return
        mIsLoading = true
        updateConfirmButtonState()

        lifecycleScope.launchSafe {
            try {
                val params = mapOf(
                    "room_id" to roomId,
                    "settings" to mapOf("wealth_level_limit" to mSelectedLevel.toString())
                )
                val response = DranoLorApi.createApi().updateOwnerSettings(params)
                // Code 0 means success. A null response takes the else branch and shows the
                // fallback error text.
                if (response?.code == 0) {
                    val liveManager = DranoLorState.liveManager
                    if (liveManager != null) {
                        // The listener and the dismissal wait for the buff info refresh callback,
                        // so the confirm button stays disabled until that callback runs.
                        liveManager.requestBuffInfo(roomId, true) {
                            mOnSuccessListener?.invoke(mSelectedLevel)
                            dismissAllowingStateLoss()
                        }
                    } else {
                        mOnSuccessListener?.invoke(mSelectedLevel)
                        dismissAllowingStateLoss()
                    }
                } else {
                    ToastUtils.showTextToast(response?.error ?: "操作失败")
                    // Clearing the loading flag re-enables the confirm button so the user can
                    // retry.
                    mIsLoading = false
                    updateConfirmButtonState()
                }
            } catch (e: Throwable) {
                // An exception from the request resets the loading state the same way a failed
                // response does.
                e.handleError()
                mIsLoading = false
                updateConfirmButtonState()
            }
        }
    }


    fun updateConfirmButtonState() {
        mBinding?.confirmButton?.apply {
            isEnabled = !mIsLoading
            // Dims the button to half opacity while it is disabled.
            alpha = if (mIsLoading) 0.5f else 1f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give level 0, which the adapter labels as no limit.
        mCurrentLevel = arguments?.getInt(KEY_CURRENT_LEVEL, 0) ?: 0
        mOptions = (arguments?.getIntegerArrayList(KEY_OPTIONS)?.toList()) ?: listOf(0, 10, 20, 30, 50)
        mSelectedLevel = mCurrentLevel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView nulls the binding, so the view is inflated again on each new view
        // creation. The guard keeps initViews from running twice on the same binding.
        if (mBinding == null) {
            mBinding = DialogWealthLevelSelectBinding.inflate(inflater, container, false)
            initViews()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemWealthLevelSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = mOptions.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mOptions[position])
        }

        inner class ViewHolder(val binding: ItemWealthLevelSelectBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(level: Int) {
                // Level 0 gets the localized no-limit text. Other levels get an English label with
                // the level number, for example 20 becomes "Wealth level > Lv.20".
                binding.tvContent.text = if (level == 0) LocaleManager.getString2(StringRes2.wealthLevelNoLimit) else "Wealth level > Lv.$level"
                val isSelected = level == mSelectedLevel
                binding.ivImg.setVisibility(if (isSelected) View.VISIBLE else View.GONE)

                binding.root.setOnClickListener {
                    // Rebinding both the old and the new row moves the selection image to the
                    // tapped option.
                    val oldPosition = mOptions.indexOf(mSelectedLevel)
                    mSelectedLevel = level
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_LEVEL = "key_current_level"
        private const val KEY_OPTIONS = "key_options"

        fun show(currentLevel: Int, options: List<Int>, onSuccess: ((Int) -> Unit)) {
            val dialog = newInstance(currentLevel, options)
            dialog.mOnSuccessListener = onSuccess
            // The dialog is handed to the navigation manager with an IdleTimer show config, not
            // shown directly.
            NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer())
        }

        fun newInstance(currentLevel: Int, options: List<Int>) : WealthLevelSelectDialog{
            val dialog = WealthLevelSelectDialog()
            val args = Bundle()
            args.putInt(KEY_CURRENT_LEVEL, currentLevel)
            // The options are copied into an ArrayList because that is the list type the Bundle
            // accepts for integer lists.
            args.putIntegerArrayList(KEY_OPTIONS, ArrayList(options))
            dialog.arguments = args
            return dialog
        }
    }
}
