/*
 * Runs the new-star task entrance on a live room screen: loadModel fetches the entrance settings,
 * then subscribes to three socket topics. A tap on the entrance fetches the current task and picks
 * a dialog or a toast. When the logged-in user goes on mic, a five-minute report countdown starts
 * in starReportJob, and it is cancelled when they leave. dispatchCreate publishes the instance
 * through a weak reference in the companion object.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.lifecycle.ViewModel
import app.auth5.AuthManager
import family.api.FamilyApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import logging.LogUtils
import app.common2.ToastUtils
import app.wss2.WssMessageManager
import com.cydanix.hide
import com.cydanix.visibleOrGone
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.component.model.ApplyNewStarMessage
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveNewStarTaskDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveStarTaskDialog
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn

class NewStarTaskComponent : MVVMComponent<FragmentPublicLiveBinding, Any, NewStarTaskComponent.MyViewModel>() {

    companion object {

        /**
         * Weak, so the companion does not keep a destroyed component alive; it stays null until
         * dispatchCreate runs and is replaced on each later create.
         */
        private var instanceRef: WeakReference<NewStarTaskComponent>? = null

        fun getInstance(): WeakReference<NewStarTaskComponent>? {
            return instanceRef
        }
    }

    /**
     * Kept so cancelStarReportTimer can stop a running countdown, and so repeated on-mic messages
     * do not start a second one while the first is still active.
     */
    private var starReportJob: Job? = null


    class MyViewModel : ViewModel() {

    }

    private var hideJob: Job? = null


    override fun loadModel() {
        super.loadModel()
        // The entrance is set up before the subscriptions, so a finish message can animate a view
        // that has already been configured.
        initEntranceView()
        subscribeMessage()
    }

    private fun isEnabled(): Boolean = true

    fun hideTitle() {
        hideJob?.cancel()
        view?.titleText?.hide()
    }


    fun initEntranceView() {
        lifecycleScope.launchHttp {
            if (!isEnabled()) {
                view?.entranceBinding?.newStarTaskEnterView?.hide()
                return@launchHttp
            }
            // The room id is passed through as null when there is no current room; a null response
            // leaves the entrance in whatever state it was already in.
            val familyApiModel = FamilyApi.getService().getNewStarEntrance(DranoLorState.currentRoom?.id)
            familyApiModel?.apply {
                view?.apply {
                    entranceBinding.newStarTaskEnterView.apply {
                        visibleOrGone(isShow)
                        // The click listener is attached again each time this runs, so a later
                        // call replaces the earlier handler.
                        setOnNoDoubleClickListener {
                            tryShowTaskDialog()
                        }
                        if (isBreath) {
                            startScaleAnim(lifecycleScope, this@NewStarTaskComponent)
                        } else {
                            stopScaleAnim()
                        }
                    }
                }
            }
        }
    }

    /**
     * Once the 300000 ms delay ends, the job is no longer active, so a later on-mic message starts
     * a new countdown. A user outside a family reports, and so does a family member with role 3; a
     * member with any other role does not.
     */
    private fun starReportOnMicTimer() {
        if (starReportJob?.isActive == true) {
            return
        }
        starReportJob = lifecycleScope.launchSafe(Dispatchers.Main) {
            delay(300000) // 5 分钟
            // 已在家族中且角色不是 3 时不上报
            if (AuthManager.getMemberManager().getCurrentMember().inFamily
                && AuthManager.getMemberManager().getCurrentMember().family_role != 3
            ) {
                return@launchSafe
            }
            FamilyApi.getService().getNewStarNotifyMicTime()
        }
    }

    private fun cancelStarReportTimer() {
        // A cancelled job reports isActive as false, so the next starReportOnMicTimer call starts
        // again from a full five minutes.
        starReportJob?.cancel()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        instanceRef = WeakReference(this@NewStarTaskComponent)
    }

    /**
     * A null task info does nothing. A new-star task shows its dialog and restarts the breathing
     * animation when status is 1. A star task shows the other dialog. Any other task gives a toast
     * and hides the entrance.
     */
    fun tryShowTaskDialog() {
        lifecycleScope.launchHttp {
            // 查看任务类型
            val api = FamilyApi.getService()
            val info = api.getNewStarTaskInfo()
            info?.apply {
                when {
                    isNewStarTask() -> {
                        // 展示新星任务弹窗
                        PublicLiveNewStarTaskDialog.show(info)?.applyNewStarSuccess = {
                            view?.entranceBinding?.newStarTaskEnterView?.stopScaleAnim()
                        }
                        if (status == 1) {
                            view?.entranceBinding?.newStarTaskEnterView?.startScaleAnim(
                                lifecycleScope, this@NewStarTaskComponent
                            )
                        }
                    }

                    isStarTask() -> {
                        // 展示星任务弹窗
                        PublicLiveStarTaskDialog.show(info)
                    }

                    else -> {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.noStarTaskTip))
                        view?.entranceBinding?.newStarTaskEnterView?.hide()
                    }
                }
            }
        }
    }
    private fun subscribeMessage() {
        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<ApplyNewStarMessage>("APPLY_NEW_STAR").flowOn(Dispatchers.Default).collect { message ->
                // 比较结果未被使用
                DranoLorState.currentRoom?.family_room_id?.let { familyRoomId ->
                    familyRoomId == message?.getFamilyId()
                }
            }
        }
        lifecycleScope.launchSafe {
            // The message content is ignored, so every message on this topic starts the entrance
            // animation.
            WssMessageManager.subscribe<ApplyNewStarMessage>("NEW_STAR_TASK_FINISH").flowOn(Dispatchers.Default).collect {
                // 任务完成后播放入口缩放动画
                view?.entranceBinding?.newStarTaskEnterView?.startScaleAnim(lifecycleScope, this@NewStarTaskComponent)
            }
        }
        lifecycleScope.launchSafe {
            // 上下麦消息
            WssMessageManager.subscribe<DranoLorRoomMsg>(
                "MIC_CHANGE"
            ).flowOn(Dispatchers.Default).collect {
                LogUtils.d("TAG", "subscribeMessage:message=" + it)
                // Only mic changes for the logged-in user affect the timer; a null message, a null
                // member or another user's change is skipped.
                it?.member?.let { member ->
                    if (AuthManager.userId == member.id) {
                        if (member.isInMic()) {
                            starReportOnMicTimer()
                        } else {
                            cancelStarReportTimer()
                        }
                    }
                }
            }
        }
    }

}
