/*
 * Shows the free-gift entry button and keeps its ready or countdown state in step with a free-gift
 * cooldown. The cooldown is shared through GiftPanelFactory: lastShowTime is the epoch second when
 * sending unlocks, and displayDuration is the full cooldown length. setLifeCycle drives
 * everything. It subscribes to FreeGiftFinishEvent, which writes both values and redraws. It
 * renders once. It then asks the server for the remaining cooldown, which comes back as that same
 * event.
 */
package com.alrivio.business.gift.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.core.GiftPanelFactory
import app.core.StringRes2
import app.date.TimeUtils
import app.event.FlowEventBus
import app.gift.api.GiftApi
import app.locale2.LocaleManager
import app.room.panel.GiftMode
import app.room.report.SendFreeGiftFinishEvent as FreeGiftFinishEvent
import app.util5.DateTimeUtils
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.alrivio.business.gift.api.databinding.ViewSendFreeGiftBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.api.launchHttp
import user.role.MemberRole

/**
 *免费礼物
 */

class SendFreeGiftEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private var mBinding: ViewSendFreeGiftBinding? = null
    /**
     * Stays null until setLifeCycle is called; every coroutine launch in this class is skipped
     * while it is null.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * Invoked only on a click made after the cooldown has ended.
     */
    private var triggerShowGiftPanelListener:(() -> Unit)? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = ViewSendFreeGiftBinding.inflate(layoutInflater, this, true)
    }

    private fun checkCanSendGift(){
        lifecycle?.coroutineScope?.launchHttp {
            // The free-gift list request is used only for its freeSendCountDown and
            // freeSendInterval fields.
            val freeGiftCountdown = NetworkManager.createService(GiftApi::class.java)
                .fetchGiftList(GiftMode.FREE_GIFT.value,"","CheckCanSendFreeGift")
            freeGiftCountdown?.let {
                // A countdown of zero or less emits nothing, so the cached lastShowTime is left as
                // it was.
                if (it.freeSendCountDown > 0) {
                    val currentTimeSeconds = TimeUtils.currentTimeMillis() / 1000
                    // Turns the relative countdown into an absolute epoch second. For example, now
                    // = 1000 and a countdown of 120 give 1120.
                    val sendFreeGiftFinishTime: Long = freeGiftCountdown.freeSendCountDown + currentTimeSeconds
                    val freeSendInterval = freeGiftCountdown.freeSendInterval
                    FlowEventBus.tryEmit(FreeGiftFinishEvent(sendFreeGiftFinishTime,freeSendInterval))
                }
            }
        }
    }

    private fun initListener(){
        mBinding?.let {
            setOnNoDoubleClickListener {
                // Seconds left before sending unlocks; zero or negative means the panel may open.
                val lastTime= GiftPanelFactory.lastShowTime - TimeUtils.currentTimeMillis()/1000
                if (lastTime <= 0){
                    triggerShowGiftPanelListener?.invoke()
                }else{
                    val countdown = TimeFormatUtils.formatCountdown(lastTime)
                    val toastMsg = LocaleManager.getFormattedString(StringRes2.freeGiftCountdownHint,countdown)
                    ToastUtils.showTextToast(toastMsg)
                }
            }
        }
        // Each call to setLifeCycle launches one more collector and reinstalls the click listener.
        lifecycle?.coroutineScope?.launchSafe {
            //订阅倒计时完成事件，刷新界面
            FlowEventBus.subscribe(FreeGiftFinishEvent::class).collect{
                //更新倒计时, 以及更新时长
                GiftPanelFactory.lastShowTime = it.countdown
                GiftPanelFactory.displayDuration = it.duration
                updateUI()
                Log.i("SendFree", "SendFreeGiftFinishEvent collect:" + "${it.countdown}, ${it.duration}")
            }
        }
    }

    /*
    * 显示不可点击状态
    * */
    private fun showDisableSendGiftState(binding: ViewSendFreeGiftBinding) {
        Log.i("SendFree", "showDisableSendGiftState" )

        binding.countdownView.setProgress(1F)
        ViewUtils.hide(binding.ivSendFreeText)

        // Example: lastShowTime = 1000 and displayDuration = 300 give startTime 700. At now = 800
        // the progress is 100/300 ≈ 0.33, with 200 seconds left.
        val startTime = GiftPanelFactory.lastShowTime - GiftPanelFactory.displayDuration
        val currentTime = TimeUtils.currentTimeMillis() / 1000
        val progress = (currentTime - startTime).toFloat() / GiftPanelFactory.displayDuration

        val countdown = GiftPanelFactory.lastShowTime - TimeUtils.currentTimeMillis()/1000
        lifecycle?.coroutineScope?.launchSafe {
            // When the countdown view finishes its animation, it switches back to the ready state.
            binding.countdownView.startCountdown(progress,countdown) {
                Log.i("SendFree", "showDisableSendGiftState anim end" )
                showEnableSendGiftState(binding)

            }
            binding.countdownView.setCountdownUpdateListener {
                Log.i("SendFree", "setCountdownUpdateListener progress ${it}" )
                // The label recomputes the remaining time from the clock instead of using the
                // reported progress value.
                val countdownSeconds = GiftPanelFactory.lastShowTime - TimeUtils.currentTimeMillis()/1000
                if (countdownSeconds > 0) {
                    binding.tvSendFreeGiftCountdown.text = DateTimeUtils.formatMinutesSeconds(countdownSeconds)
                    ViewUtils.show(binding.tvSendFreeGiftCountdown)
                }else{
                    ViewUtils.hide(binding.tvSendFreeGiftCountdown)
                }

            }
        }
    }

    /*
    * 显示可发送礼物的状态
    * */
    private fun showEnableSendGiftState(binding: ViewSendFreeGiftBinding) {
        Log.i("SendFree", "showEnableSendGiftState" )
        binding.countdownView.setProgress(1F)
        ViewUtils.show(binding.ivSendFreeText)
        ViewUtils.hide(binding.tvSendFreeGiftCountdown)
    }

    private fun updateUI() {
        // Nothing is drawn until the binding exists.
        val binding = mBinding ?: return
        lifecycle?.let {life->
            binding.countdownView.setLifecycle(life)
        }
        //非房主，或者没有权限的，不显示
        val myRole = AuthManager.memberManager.getCurrentMember().memberRole()
        // Only these three roles see the button. Hiding it does not stop the countdown logic
        // below.
        val isManager = arrayOf(
            MemberRole.FAMILY_LEADER,
            MemberRole.FAMILY_LEADER_2,
            MemberRole.FAMILY_HOST,
        ).contains(myRole)
        if (isManager){
            ViewUtils.show(this)
        }else{
            ViewUtils.hide(this)
        }

        // The same expiry test as the click handler, so the view's state and its click behaviour
        // agree.
        val lastTime= GiftPanelFactory.lastShowTime - TimeUtils.currentTimeMillis()/1000
        if (lastTime <= 0){
            //可发送免费礼物的状态，不用更新数据，只需更改UI
            showEnableSendGiftState(binding)
        }else{
            //不可发送免费礼物状态,
            showDisableSendGiftState(binding)
        }
    }

    fun setLifeCycle(lifecycle: Lifecycle){
        // The lifecycle must be set before initListener and updateUI, because both launch in its
        // coroutine scope and hand it to the countdown view.
        this.lifecycle = lifecycle
        initListener()
        updateUI()
        // The request runs last, after the collector has been launched, so its result is applied
        // through the event.
        checkCanSendGift()
    }

    fun setOnTriggerShowGiftPanelListener(listener:()->Unit){
        triggerShowGiftPanelListener = listener
    }
}
