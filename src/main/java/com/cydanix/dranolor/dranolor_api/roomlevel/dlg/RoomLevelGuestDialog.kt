package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.client.NetworkManager
import app.common2.ToastUtils
import app.date.TimeUtils
import app.errorhandling.ApiCallbacks
import app.errorhandling.request
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.FollowEvent
import app.event5.HandleExtrasEvent
import app.event5.StateEvent
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import preheatstrings.ResKeys
import kotlinx.coroutines.flow.FlowCollector
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.handleError
import com.velneto.preheat.activity.bean.PreheatParamBean
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preheat.PreHeatApi

/**
 * 房间等级详情弹窗
 */
class RoomLevelGuestDialog : RoomLevelDialog() {
    /**
     *  前端预热
     */
    private fun subscribeActivity(item: PreHeatActivityBean) {
        lifecycleScope.launch {
            try {
                NetworkManager.createService<PreHeatApi>()
                        .subscribeActivity(PreheatParamBean(item.activityId))
                // The toast shows only after the call returns without throwing, and any thrown
                // error goes to handleError instead.
                ToastUtils.showTextToast(LocaleManager.getString(ResKeys.subscribeSuccess))
                loadActivityInfo()
            } catch (e: Throwable) {
                e.handleError()
            }
        }

    }

    /**
     * 取消前端预热
     */
    private fun unSubscribeActivity(item: PreHeatActivityBean) {
        lifecycleScope.launch {
            try {
                NetworkManager.createService<PreHeatApi>()
                        .unsubscribeActivity(PreheatParamBean(item.activityId))
                loadActivityInfo()
            } catch (e: Throwable) {
                e.handleError()
            }
        }

    }

    /**
     * 取消前端预热
     */
    private fun cancelActivity(item: PreHeatActivityBean) {
        lifecycleScope.launch {
            try {
                NetworkManager.createService<PreHeatApi>()
                        .cancelActivity(PreheatParamBean(item.activityId))
                loadActivityInfo()
            } catch (e: Throwable) {
                e.handleError()
            }
        }

    }

    var actRemainTime: Long = 0

    override fun loadActivityInfo() {
    }
    private var isRunningFollowRoom : Boolean = false

    /**
     *  关注房间
     */
    private fun followRoom(room: DranoLorRoom?) {
        // This guard drops repeated taps while a follow request is in flight.
        if(isRunningFollowRoom){
            return
        }
        isRunningFollowRoom = true

        // A null room or room_id falls back to "0" rather than skipping the request.
        val roomId = room?.room_id?:"0"
        NetworkManager.createService<ShareApi>().followRoom(FollowParam(roomId, from = 1)).request {
            // The flag is cleared in success, failure and error alike, so any outcome allows
            // another attempt.
            onSuccess { _, _ ->
                isRunningFollowRoom = false
                room?.set_followed(true)
                FlowEventBus.tryEmit(FollowEvent(true))
                // Both the passed room and the shared current room are marked followed, and a
                // FollowEvent is emitted, so other views see the same state.
                DranoLorState.currentRoom?.set_followed(true)
                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.followRoomSuccess))
                binding?.let {
                    ViewUtils.hide(it.llFollowRoom)
                }
                updateBottomOpView()
            }
            onFailure { _, _ ->
                isRunningFollowRoom = false
            }
            onError { _, _ ->
                isRunningFollowRoom = false
            }
        }
    }

    /**
     * 请求结果回调：成功传 true，失败或出错传 false
     */
    fun resultCallbacks(doOnResult: ((isSuccess: Boolean) -> Unit)?): ApiCallbacks<Any>.() -> Unit = {
        onSuccess { _, _ ->
            doOnResult?.invoke(true)
        }
        onError { _, _ ->
            doOnResult?.invoke(false)
        }
        onFailure { _, _ ->
            doOnResult?.invoke(false)
        }
    }

    fun activityRemindSubscribe(not:Boolean){
        lifecycleScope.launch {
            // Nothing is sent when no activityId is loaded.
            viewModel.activityRoomInfo.value?.activityInfo?.activityId?.let { activityId ->
                NetworkManager.createService<PreHeatApi>()
                        .remindSubscribe(activityId= activityId, notifyType = 4, if(not)1 else 0 ).handleResult(
                                success = { _, response ->
                                    ToastUtils.showTextToast(if(not) LocaleManager.getString(ResKeys.remindSubscribed) else LocaleManager.getString(
                                            ResKeys.remindUnsubscribed))
                                    loadActivityInfo()
                                })
            }

        }
    }

    /**
     * 前端预热倒计时
     */
    private fun startCountDown(time:Long,hourText: TextView, minuteText: TextView) {
        lifecycleScope.launch {
            while (true){
                // The target time is in epoch seconds, since it is compared with the current
                // milliseconds divided by 1000.
                val currentTime = TimeUtils.currentTimeMillis() /1000
                val remainTime = time - currentTime
                // Once the target is reached, both fields are set to "00" and the loop exits after
                // one finish callback, so it never goes negative.
                if(remainTime <=0 ){
                    hourText.text = "00"
                    minuteText.text = "00"
                    onCountDownFinished()
                    break
                }
                val hours = (remainTime /60).toInt()
                val minute = (remainTime % 60).toInt()
                hourText.text = String.format(Locale.ENGLISH, "%02d",hours)
                minuteText.text =String.format(Locale.ENGLISH, "%02d", minute)
                // The loop ticks once a second and is cancelled with the lifecycleScope, so it
                // cannot outlive the dialog.
                delay(1000)
            }
        }
    }

    override fun onCountDownFinished() {
        // The parent's finish handling runs before the activity info is reloaded.
        super.onCountDownFinished()
        loadActivityInfo()
    }

    /**
     * 活动状态
     */
    inner class ActivityStateCollector : FlowCollector<StateEvent>{
        override suspend fun emit(value: StateEvent) {



            // State -1 closes the dialog, and state 1 switches it to the level-up icon and text.
            // Other states are ignored.
            when(value.state){
                -1 ->{
                    updateBottomOpView()
                    // dismissAllowingStateLoss is used so the dialog can still close after its
                    // state has been saved.
                    dismissAllowingStateLoss()

                }
                1 ->{
                    binding?.let { it1 ->
                        it1.iconImage.setImageResource(DrawableIds.levelUpIcon)
                        it1.levelText.text = LocaleManager.getString(StringRes2.levelUpText)
                    }
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.levelUpToast))
                }
            }
        }
    }

    fun onClick(view: View){

    }

    /**
     * 加入家族
     */
    object ApplyJoinFamilyHandler :Function1<Boolean, Unit>{
        override fun invoke(isOwner: Boolean) {
            // Only an owner posts the event; false does nothing.
            if(isOwner){
                EventBusHelper.post(HandleExtrasEvent("apply_join_family"))
            }
        }
    }

}
