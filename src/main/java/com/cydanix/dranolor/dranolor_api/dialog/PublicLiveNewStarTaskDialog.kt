/*
 * Shows a bottom-sheet dialog that lists "new star" tasks from a NewStarTaskInfoBean stored in the
 * fragment arguments, plus a bottom button whose state follows the bean's status. The companion
 * show() creates the dialog and passes it to NavigationManager, but only while
 * MiningGameInfoBean.isEnabled() is true. onCreateView calls updateView, which rebuilds the task
 * rows through updateTaskItemView and then configures the bottom button. Network responses change
 * task statuses in the list the rows were built from and redraw it, then fetch fresh task info and
 * call updateView again. applyNewStarSuccess runs after a successful apply request returns data.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.callback.CallbackSlot as RouterCallback

import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogNewStarTaskBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogNewStarTaskItemBinding
import com.cydanix.dranolor.dranolor_api.family.bean.NewStarTaskInfoBean
import com.cydanix.MoneyUtil
import com.cydanix.gone
import com.cydanix.show
import com.cydanix.visible
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.game.mining.bean.MiningGameInfoBean

import family.api.FamilyApi

import app.dranolor.state.DranoLorState

import app.locale2.LocaleManager

import app.log2.LogFacade

import app.navigation2.NavigationManager

import app.client.NetworkManager

import app.router2.Router

class PublicLiveNewStarTaskDialog : BaseBottomDialogFragment() {

    companion object {

        private const val KEY_DATA = "data"

        /**
         * Returns null and creates nothing when the feature check fails; otherwise showDialog has
         * already been called before the instance is returned, so callers set applyNewStarSuccess
         * on an instance that is already being shown.
         */
        fun show(bean: NewStarTaskInfoBean): PublicLiveNewStarTaskDialog?{
            if (!MiningGameInfoBean.isEnabled()) return null
            return PublicLiveNewStarTaskDialog().apply {
                arguments = Bundle().apply {
                    // The bean travels through the Bundle as a Serializable and is read back
                    // lazily by the bean property below.
                    putSerializable(KEY_DATA, bean)
                }
                NavigationManager.showDialog(this)
            }
        }


    }

    /**
     * Inflated only while null, so later onCreateView calls reuse the same binding and root view.
     */
    private var binding: PublicLiveDialogNewStarTaskBinding? = null

    /**
     * Expects the argument written by show(); without it the cast of a null value to the non-null
     * type throws on first access.
     */
    private val bean: NewStarTaskInfoBean by lazy {
        arguments?.get(KEY_DATA) as NewStarTaskInfoBean
    }

    var applyNewStarSuccess: (() -> Unit) ?= null


    /**
     * Skips the dismiss when the fragment is not attached or has no fragment manager, for example
     * when a network callback arrives after the dialog has closed.
     */
    override fun dismissAllowingStateLoss() {
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        if (binding == null){
            binding = PublicLiveDialogNewStarTaskBinding.inflate(inflater, container, false)
        }
        updateView(bean)
        return binding?.root
    }

    /**
     * Clears the container and inflates one row per non-null task, in list order; a null list
     * leaves the container empty. Rows with task ids other than 990 and 991 only get their content
     * and reward set.
     */
    private fun updateTaskItemView(list: MutableList<NewStarTaskInfoBean.Task?>?) {
        try {
            binding?.apply {
                contentLayout.removeAllViews()
                list?.forEach { task ->
                    task ?: return@forEach
                    val taskItemBinding = PublicLiveDialogNewStarTaskItemBinding.inflate(layoutInflater, contentLayout, true)
                    taskItemBinding.apply {
                        countText.text = task.taskContent
                        valueText.text = MoneyUtil.formatWithCurrency(task.taskReward.toLong())
                        // A reward of 0 or less hides both the icon and the value text, so only
                        // positive rewards show an amount.
                        iconImage.visibility = if (task.taskReward > 0) View.VISIBLE else View.GONE
                        valueText.visibility = if (task.taskReward > 0) View.VISIBLE else View.GONE

                        // For task 990, status 2 shows the done text, 1 the pending text and 0 a
                        // clickable apply button; any other status leaves the title as inflated.
                        when (task.taskId) {
                            // 990：申请加入家族
                            990 -> {
                                when (task.taskStatus) {
                                    2 -> {
                                        countText.isSelected = true
                                        titleText.isEnabled = false
                                        titleText.text = LocaleManager.getString2(StringRes2.taskDoneText)
                                        titleText.setOnClickListener(null)
                                    }
                                    1 -> {
                                        countText.isSelected = false
                                        titleText.isEnabled = false
                                        titleText.text = LocaleManager.getString2(StringRes2.taskPendingText)
                                        titleText.setOnClickListener(null)
                                    }
                                    0 -> {
                                        countText.isSelected = false
                                        titleText.isEnabled = true
                                        titleText.text = LocaleManager.getString2(StringRes2.taskApplyText)
                                        titleText.setOnNoDoubleClickListener {
                                            // Uses the current room's own id when it is a family
                                            // room, otherwise its family_room_id; with no current
                                            // room the id is null.
                                            val room = DranoLorState.currentRoom
                                            val familyRoomId = if (room?.isFamilyRoom() == true){
                                                room.id
                                            }else{
                                                room?.family_room_id
                                            }
                                            // Response state -1 marks the task done, 1 marks it
                                            // pending, and any other state closes the dialog; in
                                            // every success case the task info is then fetched
                                            // again.
                                            NetworkManager.createService(FamilyApi::class.java).applyToFamily(familyRoomId).enqueueApi {
                                                onSuccess = { call, bean ->
                                                    when(bean?.state){
                                                        -1 -> {
                                                            // Changes the task object inside the same list and
                                                            // redraws every row from that list, so the new
                                                            // status shows at once.
                                                            task.taskStatus = 2
                                                            updateTaskItemView(list)
                                                       }
                                                        1 -> {
                                                            task.taskStatus = 1
                                                            updateTaskItemView(list)
                                                        }
                                                        else -> {
                                                            dismissAllowingStateLoss()
                                                        }
                                                    }
                                                    //刷新页面
                                                    lifecycleScope.launchHttp {
                                                        // Replaces the locally changed rows with the
                                                        // server's task info once the refetch returns
                                                        // non-null.
                                                        FamilyApi.getService().getNewStarTaskInfo()?.apply { updateView(this) }
                                                    }
                                                }
                                                // Failures and errors are only logged, so the row
                                                // stays in its apply state and can be tapped again.
                                                onFailure = { call, t ->
                                                    LogFacade.log("TAG", "onFailure: ")
                                                }
                                                onError = { call, result ->
                                                    LogFacade.log("TAG", "onError: ")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // 991：去上麦
                            991 -> {
                                // For task 991, only status 2 counts as done; every other status
                                // shows the go-to-mic button.
                                when (task.taskStatus) {
                                    2 -> {
                                        countText.isSelected = true
                                        titleText.isEnabled = false
                                        titleText.text = LocaleManager.getString2(StringRes2.taskDoneText)
                                        titleText.setOnClickListener(null)
                                    }
                                    else -> {
                                        countText.isSelected = false
                                        titleText.isEnabled = true
                                        titleText.text = LocaleManager.getString2(StringRes2.taskGoMicText)
                                        titleText.setOnNoDoubleClickListener {
                                            // Builds a route to the mic path that carries this
                                            // dialog's name as the caller parameter.
                                            val callback = Router.route("/live/up/mic")
                                                    .addParameter("caller", "PublicLiveNewStarTaskDialog")
                                                    .build() as RouterCallback<Int>
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // An exception while building rows is printed, and any rows already added stay in the
            // container.
            e.printStackTrace()
        }
    }

    /**
     * Status 1 shows a clickable apply button; status 2 hides it and sets the applied text; any
     * other status hides it with the apply text.
     */
    private fun updateView(bean: NewStarTaskInfoBean) {
        updateTaskItemView(bean.newStarTasks?.toMutableList())
        binding?.apply {
            when(bean.status){
                1 -> {
                    textView.show()
                    textView.setOnNoDoubleClickListener {
                        lifecycleScope.launchHttp{
                            // Sends 1 to the info request; a non-null result redraws the dialog
                            // and then fires applyNewStarSuccess, while a null result changes
                            // nothing.
                            FamilyApi.getService().getNewStarTaskInfo(1)?.let {
                                updateView(it)
                                applyNewStarSuccess?.invoke()
                            }
                        }
                    }
                    textView.text = LocaleManager.getString2(StringRes2.applyNewStarText)
                }
                2 -> {
                    // Hiding the button and clearing its listener means that, after the status
                    // becomes 2, a redraw leaves no way to send the apply request again.
                    textView.gone()
                    textView.setOnClickListener(null)
                    textView.text = LocaleManager.getString2(StringRes2.newStarAppliedText)
                }
                else -> {
                    textView.gone()
                    textView.setOnClickListener(null)
                    textView.text = LocaleManager.getString2(StringRes2.applyNewStarText)
                }
            }
        }
    }
}
