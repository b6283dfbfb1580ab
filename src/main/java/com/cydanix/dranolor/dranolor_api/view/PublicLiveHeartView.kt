/*
 * A live-room widget that shows either a heart progress indicator with an elapsed-time counter, or
 * a relation-apply button with a gift price when the other mic user's offer is agreed and ready.
 * updateState is the entry point. It hides the view unless the room mode is 21, then gives the
 * apply view priority through tryUpdate2CpApplyView. Otherwise it clamps the state, restarts a
 * one-second Timer and plays the SVGA animation for that state. Timer ticks increment
 * timingUsedSecond on the timer thread and hand text updates to ThreadUtils. Tapping the apply
 * button sends a JSON invite and re-renders from DranoLorState.effectCache on every outcome.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common2.AppState
import app.common2.ToastUtils
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHeartViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.errorhandling.ApiErrorHandler
import app.image2.ImageLoader
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.client.NetworkManager
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.router2.Router
import app.textspan.AutoHeightImageSpan
import app.queue.ThreadUtils

class PublicLiveHeartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var TAG: String = "PublicLiveHeartView"

    /**
     * Holds one of the companion STATE_* values, from -1 to 5; fixIllegalState clamps anything
     * outside that range.
     */
    private var mState = STATE_INIT          //心动值进度状态


    private var timer: Timer? = null                 //计时器
    private var timeTask: TimerTask? = null          //计时器任务
    /**
     * Seeded by updateTimeUsed and incremented on the timer thread, but read on the main-thread
     * callback in showTimingText.
     */
    private var timingUsedSecond = 0                 //已经使用时间
    private var mBinding: PublicLiveHeartViewBinding? = null
    /**
     * Invoked on every heart or time tap, before the on-mic check in onHeartClick, so listeners
     * fire even for users off the mic.
     */
    private var heatFullClickListener: (() -> Unit)? = null

    init {
        mBinding = PublicLiveHeartViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The heart animation and the time text share one click path; NoDoubleClickListener
        // filters repeated taps.
        mBinding?.svgaView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onHeartClick()
            }
        })
        mBinding?.tvTime?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onHeartClick()
            }
        })
        // Renders the starting state; outside room mode 21 this leaves the view GONE.
        updateState(STATE_INIT)
    }


    /**
     * Draws ic_coin into a 13dp square bitmap and spans it over the five-character placeholder
     * "<img>", so the end index 5 covers the whole placeholder. Returns an empty builder if the
     * width is not positive or context is null.
     */
    private fun drawCoin(): SpannableStringBuilder {
        val space2 = SpannableStringBuilder()
        val height = ViewUtils.dp(13)
        val width = ViewUtils.dp(13)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            context?.let { context ->
                val drawable = ContextCompat.getDrawable(context, DrawableIds.ic_coin)
                drawable?.bounds = Rect(0, 0, width, height)
                drawable?.draw(canvas)
                val span = AutoHeightImageSpan(context, bitmap)
                space2.append("<img>")
                space2.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return space2
    }

    @SuppressLint("SetTextI18n")
    fun updateState(state: Int) {
        if (DranoLorState.currentRoom?.mode != 21) {
            visibility = View.GONE
            return
        }


        // When the apply view is shown, mState and the timer are left untouched.
        if (tryUpdate2CpApplyView()) {
            ViewUtils.show(this)
            LogFacade.info(TAG, "DranoLorManager updateState:$state， show cp apply view")
            return
        }

        mBinding?.llCpApply?.let { ViewUtils.hide(it) }
        mBinding?.llHeart?.let { ViewUtils.show(it) }
        LogFacade.info(TAG, "DranoLorManager updateState:$state")
        mState = state
        fixIllegalState()
        // Uses the raw argument, not the clamped mState. For example, state -5 clamps to
        // STATE_INIT but still calls startTiming; the INIT branch below then cancels that timer
        // and resets the text.
        if (state != STATE_INIT)
            startTiming()
        updateHeartView()
        if (mState == STATE_INIT) {
            cancelTimer()
            mBinding?.tvTime?.text = parseTimeText(0)
        }
    }

    /**
     * 根据进度状态播放对应的心动动画
     */
    private fun updateHeartView() {
        fixIllegalState()

        // FINISH animates only when the user is on the mic and DranoLorState.recommended is false;
        // in the other FINISH cases a static full heart is set below.
        val svgName = when (mState) {
            STATE_PERCENT_0 -> ""
            STATE_PERCENT_20 -> "lwy_s_heart_1.svga"
            STATE_PERCENT_40 -> "lwy_s_heart_2.svga"
            STATE_PERCENT_60 -> "lwy_s_heart_3.svga"
            STATE_PERCENT_80 -> "lwy_s_heart_4.svga"
            STATE_FINISH -> if (isSelfResponse() || !isSelfInMic()) "" else "lwy_s_heart_5.svga"
            else -> ""
        }

        mBinding?.let {
            // Passes -1 to setmLoops for a named effect; a blank name stops any running effect
            // instead.
            if (svgName.isNotBlank()) {
                it.svgaView.setBackground(null)
                it.svgaView.setmLoops(-1)
                it.svgaView.showEffect(svgName)
            } else it.svgaView.stopEffect()

            when (mState) {
                STATE_FINISH -> {                   //【100%】
                    ViewUtils.hide(it.ivTip)
                    if (isSelfResponse() || !isSelfInMic()) {
                        it.svgaView.setImageResource(DrawableIds.ic_heart_full)
                    }
                }
                STATE_INIT -> {
                    it.svgaView.setImageResource(DrawableIds.ic_heart_empty)
                }
                STATE_PERCENT_0 -> {                   //【0%】
                    it.svgaView.setImageResource(DrawableIds.ic_heart_empty)
                }
                else -> ViewUtils.show(it.root)
            }
            // The whole widget is hidden in STATE_INIT and shown for every progress state.
            if (mState == STATE_INIT) {
                ViewUtils.hide(this)
            } else {
                ViewUtils.show(this)
            }
        }
    }

    /**
     *  计时显示
     */
    private fun startTiming() {
        // The start value is rebuilt from DranoLorState on every call, so restarting does not
        // count time twice.
        updateTimeUsed()
        // A cancelled java.util.Timer cannot be rescheduled, so each restart cancels the old one
        // and builds a fresh Timer.
        cancelTimer()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timingUsedSecond++
                showTimingText()
            }
        }
        timeTask = task
        // Starts at the current time with a 1000 ms period, so the first tick fires at once and
        // shows the seed plus one.
        timer?.schedule(task, Date(), 1000)
    }

    /**
     *  计时文案更新
     */
    private fun showTimingText() {
        // The tick runs off the main thread, so the view write is deferred through ThreadUtils.
        // canShowTimer stops a queued tick from overwriting "00:00:00" after a switch to
        // STATE_INIT.
        ThreadUtils.runOnMainDelayed {
            mBinding?.let {
                if (canShowTimer()) {
                    it.tvTime.text = parseTimeText(timingUsedSecond)
                }
            }
        }
    }

    /**
     *  上报心动点击事件
     */
    private fun onHeartClick() {
        heatFullClickListener?.invoke()
        // Only on-mic users produce a click report; the listener above has already run.
        if (!isSelfInMic()) return

        LiveEventReporter.reportElementClick(DranoLorState.currentRoom?.getLiveTitle() ?: "", "heart")
    }

    /**
     *  是否展示计时文字
     */
    private fun canShowTimer(): Boolean {
        return mState != STATE_INIT
    }

    private fun getStartTime(): Long {
        return DranoLorState.getSearchTime()
    }

    /**
     *  当前轮数
     */
    private fun getCurrentRound(): Int {
        // Defaults to round 1 when no task info exists, which adds no full rounds in
        // updateTimeUsed.
        return DranoLorState.taskInfo?.cur_round ?: 1
    }

    /**
     *  一轮多少个进度
     */
    private fun getFullPerRound(): Int {
        // Defaults to 600 progress units per round when task info is absent.
        return DranoLorState.taskInfo?.full_per_round ?: 600
    }

    private fun isWaitAffirm(): Boolean {
        return DranoLorState.taskInfo?.is_wait_affirm ?: false
    }

    private fun getCurProgress(): Int {
        return DranoLorState.taskInfo?.cur_progress ?: 0
    }

    private fun isSelfInMic(): Boolean {
        return DranoLorState.liveManager?.isSelfOnMic ?: false
    }

    private fun isSelfResponse(): Boolean {
        return DranoLorState.recommended
    }

    private fun isPeerResponse(): Boolean {
        return DranoLorState.inFamilyGame
    }

    private fun updateTimeUsed() {
        // Example: full_per_round 600, cur_round 3, cur_progress 45 and a search time 10 s ago
        // give 600*2+45+10 = 1255 seconds. The search time is subtracted from elapsedRealtime, so
        // it must be in that clock's milliseconds; a negative value counts as zero.
        val secondTimeOfLastRound = if (getStartTime() < 0) 0 else ((SystemClock.elapsedRealtime() - getStartTime()) / 1000).toInt()
        timingUsedSecond = getFullPerRound() * (getCurrentRound() - 1) + getCurProgress() + secondTimeOfLastRound
    }

    /**
     *  转换成时分秒
     */
    private fun parseTimeText(second: Int): CharSequence {
        // Example: 3725 gives hour 1, minute 2 and second 5, so "01:02:05". Hours are not wrapped
        // at 24 and grow past two digits after 99.
        val hour = second / 3600
        val minute = second % 3600 / 60
        val left = second % 60
        return String.format("%02d:%02d:%02d", hour, minute, left)
    }

    private fun allResponse(): Boolean {
        return DranoLorState.isAllResponse
    }

    /**
     * Also purges the cancelled timer. The fields are not cleared; a later startTiming replaces
     * them.
     */
    fun onDestroy() {
        timeTask?.cancel()
        timer?.cancel()
        timer?.purge()
    }

    fun setOnHeartViewClickListener(clickListener: () -> Unit) {
        this.heatFullClickListener = clickListener
    }

    /**
     * Detaching from the window stops the ticking timer, so ticks do not keep running for a view
     * that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    private fun cancelTimer() {
        // Any exception thrown while cancelling is swallowed.
        kotlin.runCatching {
            timeTask?.cancel()
            timer?.cancel()
        }
    }

    private fun fixIllegalState() {
        // Values below -1 become STATE_INIT and values above 5 become STATE_FINISH, so the when
        // blocks only ever see known states.
        if (mState < STATE_INIT) {
            mState = STATE_INIT
        } else if (mState > STATE_FINISH) {
            mState = STATE_FINISH
        }
    }


    /**
     * Returns false, leaving the layout unchanged, unless there is another mic uid and its cache
     * entry has a sendBean. That sendBean must have a status other than 2 and show true, and the
     * entry must have isAgreed and isReady both true.
     */
    fun tryUpdate2CpApplyView(): Boolean {
        val id = DranoLorState.findOtherMicUid() ?: return false



        val ttemEffectData = DranoLorState.effectCache[id]
        if (ttemEffectData?.sendBean == null) return false

        if (ttemEffectData.sendBean!!.status == 2) return false

        if (ttemEffectData.sendBean?.show != true) return false

        if (ttemEffectData.isAgreed != true || ttemEffectData.isReady != true) return false

        mBinding?.llCpApply?.let {
            ViewUtils.show(it)
        }
        mBinding?.llHeart?.let {
            ViewUtils.hide(it)
        }

        //礼物类型  0 金币 ；1 猪仔
        ImageLoader.loadUrlWithDefaults(mBinding?.ivCpGift, ttemEffectData.sendBean?.gift?.icon_url)


        // Status 1 means an invite is pending. Other statuses build a price label: cost_type 0
        // with price 99 gives the apply text, "(", a coin image, "99)"; cost_type 1 gives the
        // apply text, "(99", the piglet text and ")".
        if (ttemEffectData.sendBean?.status == 1) {
            mBinding?.tvCpApply?.text = LocaleManager.getString2(StringRes2.cp_apply_waiting)
            //设置背景
            mBinding?.tvCpApply?.setBackgroundResource(DrawableIds.pvh_2cp_apply_view_ready_bg)
        } else {
            // 显示礼物价格富文本

            val space2 = SpannableStringBuilder()
            space2.append(LocaleManager.getString2(StringRes2.cp_apply) + "(")
            if (ttemEffectData.sendBean?.gift?.cost_type == 0) {
                space2.append(this.drawCoin())
            }
            space2.append(ttemEffectData.sendBean?.gift?.price.toString())
            if (ttemEffectData.sendBean?.gift?.cost_type == 1) {
                space2.append(LocaleManager.getString2(StringRes2.piglet))
            }
            space2.append(")")

            mBinding?.tvCpApply?.setText(space2, TextView.BufferType.SPANNABLE)

            //设置背景
            mBinding?.tvCpApply?.setBackgroundResource(DrawableIds.pvh_2cp_apply_view_without_bg)
            mBinding?.tvCpApply?.setGravity(Gravity.CENTER)
        }
        // The listener is replaced on each render and captures this render's cache entry. It acts
        // only at status 0 or null, showing the waiting look before the request returns.
        mBinding?.tvCpApply?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if ((ttemEffectData.sendBean?.status ?: 0) == 0) {
                    mBinding?.tvCpApply?.text = LocaleManager.getString2(StringRes2.cp_apply_waiting)
                    mBinding?.tvCpApply?.setBackgroundResource(DrawableIds.pvh_2cp_apply_view_ready_bg)
                    httpInviteBecomeRelation(id)
                }
            }
        })

        return true
    }


    fun httpInviteBecomeRelation(targetId: String) {
        // Returns without a request when the cached entry lacks a gift or a roomId.
        val gift = DranoLorState.effectCache[targetId]?.sendBean?.gift ?: return
        val roomId = DranoLorState.effectCache[targetId]?.sendBean?.roomId ?: return


        // 发起关系邀请请求
        val sku_type = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // Only targetId is escaped, via JSONObject.quote; gift.id and roomId are inserted
        // unquoted. Cost types other than 0 and 1 send an empty sku_type.
        val parameter = "{\"target_id\":${JSONObject.quote(targetId)}, \"action\":1, \"type\":1, \"gift_id\":${gift.id}, \"gift_count\":1, \"sku_type\":\"${sku_type}\", \"scene_type\":\"AudioTrystDouble\", \"room_id\":$roomId, \"source\":1}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter)

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread.
        NetworkManager.createService(DranoLorApi::class.java).applyRalrirelRelation(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseBaseBean<Any>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(result: ResponseBaseBean<Any>) {
                if (result.isSuccess) {
                    // Marking the cached entry as status 1 makes the re-render show the waiting
                    // label, and later taps do nothing.
                    DranoLorState.effectCache[targetId]?.sendBean?.status = 1
                } else {
                    // Code 50101 opens the buy dialog route; other failures show the server error
                    // text.
                    if (result.code == 50101) {
                        Router.navigate2("/pay/buy_rose_dialog")
                    } else {
                        ToastUtils.show(result.error)
                    }
                }
                // Re-rendering after every result restores the price button when a failure leaves
                // the status at 0.
                tryUpdate2CpApplyView()
            }

            override fun onError(error: Throwable) {
                ToastUtils.show(ApiErrorHandler.buildMessage(AppState.getContext(), error))
                tryUpdate2CpApplyView()

            }

            override fun onComplete() {}
        })
    }


    companion object {
        /**
         * STATE_INIT is -1, values 0 to 4 step through 0% to 80% progress, and STATE_FINISH 5 is
         * 100%.
         */
        const val STATE_INIT = -1
        const val STATE_PERCENT_0 = 0
        const val STATE_PERCENT_20 = 1
        const val STATE_PERCENT_40 = 2
        const val STATE_PERCENT_60 = 3
        const val STATE_PERCENT_80 = 4
        const val STATE_FINISH = 5
    }

}
