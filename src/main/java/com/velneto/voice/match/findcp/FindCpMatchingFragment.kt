/*
 * Runs a repeating matchmaking loop and reacts to the server's match notification. Once the view
 * is built, it registers two websocket listeners and posts a runnable on a main-looper Handler
 * that calls the match endpoint every 30 seconds. For members with anchor_role 0, a second
 * runnable stops that loop every 30 seconds and shows a wait dialog. Server error codes lead to a
 * pay prompt, a buy-rose redirect or leaving the page. A match notification from either websocket
 * path stops both runnables and reports success. Shared flags control which request type is sent,
 * whether onResume restarts the loop, and which analytics events are dropped.
 */
package com.velneto.voice.match.findcp

import analytics.AnalyticsApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.queue.ThreadUtils
import app.client.NetworkManager
import app.util5.JsonUtils
import app.event.EventBusHelper
import app.event2.EmptyEvent
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.cydanix.MicContainerViewUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.wss.bean.WssResponseMessage
import com.velneto.voice.match.databinding.FragmentFindCpMatchBinding
import com.velneto.voice.match.dialog.PayForFindCpDialog
import com.velneto.voice.match.dialog.PublicLiveDoubleGameCommonDialog
import com.velneto.voice.match.findcp.bean.FindCpMatchResult
import app.messagelog.MessageLog
import app.lorsafen.PriceStrings
import app.lorsafen.Styles
import app.im.MessageHandler
import app.log2.LogFacade
import app.common2.ToastUtils
import app.dravanor.LorsaFenApi
import java.text.DecimalFormat
import app.auth5.AuthManager
import app.locale2.LocaleManager
import wss.WssClient
import app.router2.Router
import app.navigation2.NavigationManager
import app.wss.EventCallback
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.event7.ShowGrabEvent
import app.config2.ConfigManager

class FindCpMatchingFragment : BaseImmersiveFragment() {

    private val TAG = "FindCpMatchingFragment"

    private var mBinding: FragmentFindCpMatchBinding? = null
    /**
     * Set by startMatch and sent as mutual_object_id with every report, so start, success and fail
     * events of one attempt share it; stays 0 until the first start.
     */
    private var mStartMatchTime: Long = 0

    /**
     * Comes from the fragment arguments, becomes MATCH_TYPE_PAY after the user accepts the pay
     * dialog, and returns to 0 once a paid request succeeds.
     */
    private var mRequestType: Int = 0
    private var mMember: Member? = null
    /**
     * Once true, reportGameStatus drops any later match_fail event.
     */
    private var mHasMatchSuccess = false

    private var closePageDialog: UiKitCommonDialogFragment? = null

    /**
     * True while a speed purchase is in flight or after a paid request hit code 50101; onResume
     * restarts the loop when it is set, and any successful match request clears it.
     */
    private var mIsPaying: Boolean = false
    /**
     * Reported inverted as mutual_click_is_success, so events read true until a paid request has
     * succeeded.
     */
    private var mHasPayed = false
    /**
     * Both runnables are posted only on this handler, so removeCallbacks here cancels every
     * pending match or timeout run.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var mWaitTimeOutDialog: PublicLiveDoubleGameCommonDialog? = null

    /**
     * Set after a successful speed purchase; further taps on the speed card are then ignored.
     */
    private var mHasSpeed = false
    /**
     * Pay cost taken from an 8500 error, reported with every status event.
     */
    private var mPrice = 0
    private var mEventSource: String = ""
    /**
     * MATCH_PAY and MATCH_QUIT are compared with the result of PayForFindCpDialog; MATCH_PAY is
     * also the request type sent when leaving the page.
     */
    private val MATCH_PAY = 1
    private val MATCH_QUIT = 0
    private val MATCH_TYPE_PAY = 4

    private val ROOM_MODE_THREE = 24

    /**
     * Decodes byte payloads of Intimate or IntimateRoom messages as UTF-8 JSON and forwards only
     * notify_match results.
     */
    private val wssObserver: EventCallback<WssResponseMessage> =
        object : EventCallback<WssResponseMessage> {
            @SuppressLint("CheckResult")
            override fun onEvent(t: WssResponseMessage) {
                LogFacade.debug(TAG, t.toString())
                if ((t.type == "Intimate" || t.type == "IntimateRoom") && t.data is ByteArray) {
                    // Decoding and parsing run on the io scheduler, and the result is delivered on
                    // the main thread because onHandleMsg is main-thread only.
                    Observable
                        .create<FindCpMatchResult> { e ->
                            try {
                                val data = t.data
                                val decodeString = String(data as ByteArray, Charsets.UTF_8)
                                val msg = JsonUtils.fromJson(decodeString, FindCpMatchResult::class.java)
                                // A null parse result emits nothing and the stream just completes.
                                msg?.let {
                                    e.onNext(it)
                                }
                                e.onComplete()
                            } catch (exception: java.lang.Exception) {
                                exception.printStackTrace()
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val msg = it as FindCpMatchResult
                            if (msg.msgType == "notify_match") {
                                onHandleMsg(msg)
                            }
                        }
                }
            }
        }

    /**
     * Second delivery path: matches() accepts only Intimate or IntimateRoom with notify_match, and
     * dispatch parses the JSON string and hands it to the main thread.
     */
    private val wssMsgReceiver: MessageHandler = object : MessageHandler {

        override fun getName(): String = "DranoLorManagerEvent"

        override fun dispatch(matchedMsgType: String?, json: String?) {
            MessageLog.logWssMessage("LiveRoomMsgLog", "FindCpMatchingFragment", matchedMsgType, json)
            // JSON that does not parse is dropped without any handling.
            val result = JsonUtils.fromJson(json, FindCpMatchResult::class.java) ?: return
            ThreadUtils.runOnMainDelayed {
                onHandleMsg(result)
            }
        }

        override fun matches(type: String?, msgType: String?): Boolean {
            LogFacade.debug(TAG, "$type  $msgType")
            return (type == "Intimate" || type == "IntimateRoom") && msgType == "notify_match"
        }
    }

    private fun registerWssObserver() {
        // Both listeners are registered as one pair; onDestroy unregisters the same pair.
        WssClient.registerMessageObserver(wssObserver, wssMsgReceiver)
    }

    private fun unregisterWssObserver() {
        WssClient.unregisterMessageObserver(wssObserver, wssMsgReceiver)
    }

    /**
     * Calls the match endpoint with the current request type, then reschedules itself 30 seconds
     * later, so it repeats until removed; after startMatch the requests fire at about 1 s, 31 s,
     * 61 s and so on.
     */
    private val mMatchRunnable = object : Runnable {
        override fun run() {
            startOrQuitMatch(mRequestType, mEventSource)

            mHandler.postDelayed(this, 30 * 1000)
        }
    }

    /**
     * Stops the match loop, shows the wait dialog, then reschedules itself every 30 seconds; while
     * the dialog is already showing, the repeat does nothing.
     */
    private val mTimeOutRunnable = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(mMatchRunnable)
            showWaitTimeOutDialog()
            mHandler.postDelayed(this, 30 * 1000)
        }

    }

    /**
     * Starts the loop after a one-second delay. The timeout is armed only for members whose
     * anchor_role is 0. The start time is stored as the attempt id before match_start is reported.
     */
    private fun startMatch() {
        mHandler.postDelayed(mMatchRunnable, 1 * 1000)
        if (AuthManager.getMemberManager().getMember().anchor_role == 0) {
            mHandler.postDelayed(mTimeOutRunnable, 30 * 1000)
        }
        mStartMatchTime = System.currentTimeMillis()
        reportGameStatus("match_start", mStartMatchTime, "", mPrice)
    }

    private fun showSpeedCard() {
        mBinding?.layoutSpeedCard?.visibility = View.VISIBLE
        mBinding?.tvSpeedPrice?.let {
            val config = ConfigManager.getConfigPref().get()
            // Falls back to 90 when the config or its price is missing.
            var price = config?.cp_speed_match_price ?: 90
            it.text = price.toString() +")"
        }
        mBinding?.tvSpeedCard?.text = LocaleManager.getString2(PriceStrings.SPEED_CARD)
        mBinding?.tvSpeedCard?.setBackgroundResource(Styles.SPEED_BG)
        mBinding?.tvSpeedCard?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Ignores taps while a purchase is in flight or after one has succeeded.
                if (mIsPaying || mHasSpeed) {
                    return
                }
                speedMatch {
                    if (it) {
                        // 更新按钮状态：已支付
                        mHandler.removeCallbacks(mMatchRunnable)
                        mHandler.removeCallbacks(mTimeOutRunnable)
                        mHandler.postDelayed(mTimeOutRunnable, 30 * 1000)
                        mHandler.post(mMatchRunnable)
                        mBinding?.tvSpeedCard?.text = LocaleManager.getString2(PriceStrings.SPEED_PAID)
                        mBinding?.tvSpeedCard?.setBackgroundResource(Styles.SPEED_PAID_BG)
                    }
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only while no binding exists; the binding is never cleared, so a recreated
        // view reuses the same root without re-registering or restarting the loop.
        if (null == mBinding) {
            mBinding = FragmentFindCpMatchBinding.inflate(inflater, container, false)
            EventBusHelper.post2(ShowGrabEvent(null, null, false))
            initLocalData()
            initView()
            initListener()
            // Listeners are registered before the first match request is posted.
            registerWssObserver()
            startMatch()
            // The back action opens the quit confirmation instead of closing the page at once.
            setOnBackListener {
                quitMatch()
            }
        }
        return mBinding?.getRoot()
    }

    private fun initLocalData() {
        mMember = AuthManager.getMemberManager().getMember()
    }

    private fun initView() {
        mBinding?.svgaMatching?.setmLoops(-1)
        mBinding?.svgaMatching?.showEffect("find_cp_match.svga")
    }

    private fun initListener() {
        mBinding?.let {
            it.btnQuit?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    quitMatch()
                }
            })
        }
    }

    private fun getDurationFormat(startTime: Long): String {
        // Elapsed minutes with up to two decimals, for example 90,000 ms gives "1.5"; a start time
        // of 0 yields an empty string.
        val f = (System.currentTimeMillis() - startTime) / 1000f / 60
        var duration = DecimalFormat("0.##").format(f)
        if (startTime == 0L) duration = ""
        return duration
    }

    @MainThread
    private fun onHandleMsg(msg: FindCpMatchResult?) {
        mWaitTimeOutDialog?.dismissAllowingStateLoss()
        mWaitTimeOutDialog = null
        mHandler.removeCallbacks(mMatchRunnable)
        mHandler.removeCallbacks(mTimeOutRunnable)

        dismissClosePageDialog()

        val userId = AuthManager.getUserId()
        mHasMatchSuccess = true
        reportGameStatus("match_success", System.currentTimeMillis(), msg?.members?.firstOrNull { it.id != userId }?.id, mPrice)
    }

    private fun onHandleMatchDetail(freeUsedTimes: Int, totalTimes: Int) {
        // Female members never see the free-times counter.
        if (AuthManager.getMemberManager().getMember().isFemale) {
            return
        }

        mBinding?.tvFreeTimes?.visibility = View.VISIBLE

        // The remaining count is floored at 0, for example total 3 and used 5 give "0/3", shown as
        // "3/0" in RTL layouts.
        val leftFreeTimes = (totalTimes - freeUsedTimes).coerceAtLeast(0)
        val sb = StringBuilder()
        if (LocaleManager.isRtlLayout) {
            sb.append(totalTimes)
                .append("/")
                .append(leftFreeTimes)
        } else {
            sb.append(leftFreeTimes)
                .append("/")
                .append(totalTimes)
        }

        val timeStr = sb.toString()
        val text = LocaleManager.formatString(LocaleManager.getString(PriceStrings.TIMES_FORMAT), timeStr)
        val span = SpannableString(text)
        // The counter substring is located in the formatted text and colored pink.
        val indexStart = text.indexOf(timeStr)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FF81B8")), indexStart, indexStart + timeStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding?.tvFreeTimes?.text = span
    }

    private fun quitMatch() {
        // Keeps the dialog so onHandleMsg or an exit on error can dismiss it. Confirming cancels
        // both runnables, pops to root, sends the leave request and reports match_fail, which is
        // dropped after a success.
        closePageDialog = showCommonDialog {
            setTitle(LocaleManager.getString2(PriceStrings.QUIT_TITLE))
            setPositiveText(LocaleManager.getString2(PriceStrings.QUIT_POSITIVE))
            setBottomText(LocaleManager.getString2(PriceStrings.QUIT_BOTTOM))
            setOnSingleClick {
                mHandler.removeCallbacks(mMatchRunnable)
                mHandler.removeCallbacks(mTimeOutRunnable)
                NavigationManager.popToRoot()
                startOrQuitMatch(MATCH_PAY, mEventSource)
                reportGameStatus("match_fail", System.currentTimeMillis(), "", mPrice)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending runs before unregistering, so no request is posted for a destroyed
        // fragment.
        mHandler.removeCallbacks(mMatchRunnable)
        mHandler.removeCallbacks(mTimeOutRunnable)
        unregisterWssObserver()
        EventBusHelper.post2(EmptyEvent())
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses only a dialog that is attached and visible; dropping the reference makes the
        // next timeout build a fresh dialog.
        if (mWaitTimeOutDialog?.isAdded == true && mWaitTimeOutDialog?.dialog?.isShowing == true) {
            mWaitTimeOutDialog?.dismissAllowingStateLoss()
        }
        mWaitTimeOutDialog = null
    }

    private fun dismissClosePageDialog() {
        closePageDialog?.let {
            // Dismisses only when the dialog is attached to a fragment manager.
            if (it.fragmentManager != null) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    fun reportGameStatus(status: String, timestamp: Long, id: String? = "", price: Int = 0) {
        // A failure after a success would contradict the match outcome, so it is not sent.
        if (mHasMatchSuccess && status == "match_fail") {
            return
        }
        val event = BaseEvent("alrivio_mutual_click").apply {
            put("title", "voice_match_game")
            put("element_content", status)// 字段意思：match_start(匹配开始)，match_success（匹配成功）,match_fail（匹配失败）
            put("mutual_click_is_success", !mHasPayed) //匹配阶段不同的点击（true/false）
            put("mutual_object_id", mStartMatchTime) //匹配id
            put("attachment_id", timestamp)
            put("element_content_a", id)
            put("element_content_b", price)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
    }

    private fun showPayForMatchDialog(price: Int) {
        // The dialog needs the child fragment manager, so nothing is shown once the fragment is
        // detached.
        if (!isAdded) {
            return
        }
        PayForFindCpDialog.newInstance(price.toLong()) {
            // MATCH_QUIT leaves exactly as the quit confirmation does; MATCH_PAY switches to the
            // paid request type and restarts the loop; any other result is ignored.
            when(it) {
                MATCH_QUIT -> {
                    mHandler.removeCallbacks(mMatchRunnable)
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    NavigationManager.popToRoot()
                    startOrQuitMatch(MATCH_PAY, mEventSource)
                    reportGameStatus("match_fail", System.currentTimeMillis(), "", mPrice)
                }
                MATCH_PAY -> {
                    mRequestType = MATCH_TYPE_PAY
                    startMatch()
                }
            }
        }.show(childFragmentManager, "PayForFindCpDialog")
    }

    private fun showWaitTimeOutDialog() {
        // The repeating timeout calls this every 30 seconds, so an already visible dialog is left
        // alone.
        if (mWaitTimeOutDialog?.dialog?.isShowing == true) {
            return
        }
        // Built once and reused. Negative leaves with match_fail. Positive re-arms the timeout at
        // 30 s and the match at 1 s. Middle cancels the timeout and opens a room with
        // ROOM_MODE_THREE, so the loop stays stopped.
        if (mWaitTimeOutDialog == null) {
            mWaitTimeOutDialog = PublicLiveDoubleGameCommonDialog().apply {
                setTitle(LocaleManager.getString2(PriceStrings.WAIT_TITLE))
                setNegativeBtn(LocaleManager.getString2(PriceStrings.NEGATIVE)) {
                    mHandler.removeCallbacks(mMatchRunnable)
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    reportGameStatus("match_fail", System.currentTimeMillis(), "", mPrice)
                    NavigationManager.popToRoot()
                }
                setPositiveBtn(LocaleManager.getString2(PriceStrings.POSITIVE), "") {
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    mHandler.postDelayed(mTimeOutRunnable, 30 * 1000)
                    mHandler.postDelayed(mMatchRunnable, 1 * 1000)
                }
                setMiddleBtn(LocaleManager.getString2(PriceStrings.MIDDLE)) {
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    Router.route("/match/room")
                        .addParameter("room_mode", ROOM_MODE_THREE)
                        .addParameter("enter_type", "from_Trystcp")
                        .navigate()
                }
                // Not cancelable, so the user must pick one of the three buttons.
                setCancelable(false)
            }
        }

        mWaitTimeOutDialog?.let {
            NavigationManager.navigate(it)
        }
    }

    private fun speedMatch(callback: (Boolean) -> Unit) {
        // Marks a purchase in flight; every outcome clears it, and only success sets mHasSpeed.
        // The callback runs before the flags change.
        mIsPaying = true
        NetworkManager.createService(LorsaFenApi::class.java)
            .submitSpeed()
            .enqueueApi {
                onSuccess = { _, _ ->
                    callback.invoke(true)
                    mIsPaying = false
                    mHasSpeed = true
                }
                onFailure = { _, _ ->
                    callback.invoke(false)
                    mIsPaying = false
                }

                onError = { _, _ ->
                    callback.invoke(false)
                    mIsPaying = false
                }
            }
    }

    private fun startOrQuitMatch(requestType: Int, source: String) {
        NetworkManager.createService(LorsaFenApi::class.java)
            .tryFindCpMatch(requestType, source)
            .enqueueApi {
                // Any success clears the paying flag and refreshes the counter; a paid success
                // records the payment and reverts to type 0, so later loop requests are normal
                // ones.
                onSuccess = { _, data ->
                    mIsPaying = false
                    onHandleMatchDetail(data?.free_used_times ?: 0, data?.free_total_times ?: 0)
                    if (requestType == MATCH_TYPE_PAY) {
                        mHasPayed = true
                        mRequestType = 0
                    }
                }
                onError = { _, resp ->
                    val code = resp?.code ?: 0
                    if (code > 10000 && !(requestType == MATCH_TYPE_PAY && code == 50101)) {
                        dismissClosePageDialog()
                        NavigationManager.popToRoot()
                    }

                    when (requestType) {
                        0, 3 -> {
                            // Code 8500 is below the exit threshold, so the page stays and shows
                            // the counter. The pay dialog opens only when a price is set and no
                            // free tries remain, for example total 3 and used 3 give 0 left.
                            if (resp?.code == 8500) {
                                val data = resp?.data
                                val price = data?.pay_cost ?: 0
                                val freeTotalTimes = data?.free_total_times ?: 0
                                val freeUsedTimes = data?.free_used_times ?: 0
                                val freeCount = freeTotalTimes - freeUsedTimes

                                onHandleMatchDetail(freeUsedTimes, freeTotalTimes)

                                if (price > 0 && freeCount < 1) {
                                    mPrice = price
                                    // The loop is stopped only while attached, so a detached
                                    // fragment keeps its runnables running and shows no dialog.
                                    if (isAdded) {
                                        mHandler.removeCallbacks(mMatchRunnable)
                                        mHandler.removeCallbacks(mTimeOutRunnable)
                                        showPayForMatchDialog(price)
                                    }
                                }
                            }
                        }
                        MATCH_TYPE_PAY -> {
                            // Setting mIsPaying makes onResume restart the loop after the buy
                            // flow, still with the paid request type.
                            if (resp?.code == 50101) {
                                mHandler.removeCallbacks(mMatchRunnable)
                                mHandler.removeCallbacks(mTimeOutRunnable)
                                ToastUtils.showTextToast(LocaleManager.getString2(PriceStrings.BUY_ROSE))
                                Router.navigate("/pay/buy_rose_dialog")
                                mIsPaying = true
                            }
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request type defaults to 0 and the event source to an empty string when the
        // arguments are missing.
        mRequestType = arguments?.getInt("request_type", 0) ?: 0
        mEventSource = arguments?.getString("event_source") ?: ""
    }

    override fun onResume() {
        super.onResume()
        if (mIsPaying) {
            // Existing posts are removed first, so restarting does not double the loop.
            mHandler.removeCallbacks(mMatchRunnable)
            mHandler.removeCallbacks(mTimeOutRunnable)
            startMatch()
        }
    }
}
