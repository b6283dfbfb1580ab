/*
 * Runs a voice matching screen that reads its page type, match info and a feedback member id from
 * the arguments, then either starts matching or shows a feedback-tag view. A match begins with a
 * start request. On success it shows an elapsed-time clock and arms a 30-second handler callback
 * that opens a wait dialog. The match ends when the member quits through a dialog, declines to
 * pay, or an EnterVoiceRoomEvent names them; each outcome pops the page. The type and start time
 * stored when a request is sent feed every analytics event sent afterwards, so they must be set
 * before any report is made.
 */
package com.velneto.voice.match.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.date.TimeUtils
import app.event.EventBusHelper
import grab.GrabRefreshEvent
import app.event7.ShowGrabEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.span.TextStyleSpan
import app.util5.DateTimeUtils
import app.util5.JsonUtils
import app.lorsafen.PriceStrings
import app.lorsafen.Styles
import app.lorsafen.LorsaFenManager
import app.dravanor.LorsaFenApi
import analytics.AnalyticsApi
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.voice.match.adapter.LorsaFenFeedbackAdapter
import com.velneto.voice.match.bean.LorsaFenFeedbackBean
import com.velneto.voice.match.bean.LorsaFenInfo
import com.velneto.voice.match.bean.LorsaFenParam
import com.velneto.voice.match.databinding.FragmentLorsaFenBinding
import com.velneto.voice.match.dialog.PayForFindCpDialog
import com.velneto.voice.match.dialog.PublicLiveDoubleGameCommonDialog
import events.EnterVoiceRoomEvent
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

/**
 * The fragment registers on the event bus in onCreate and unregisters in onDestroy, so it receives
 * room-entry events for its whole lifetime, not only while its view exists.
 */
class LorsaFenFragment : BaseImmersiveFragment() {

    /**
     * Prefix used in log lines sent through LorsaFenManager.log and Log.i.
     */
    private val TAG = "LorsaFenFragment"

    /**
     * Kept so a match that finishes while the quit dialog is open can close that dialog before the
     * page pops.
     */
    private var closePageDialog: UiKitCommonDialogFragment? = null
    private var from: String? = null
    /**
     * Chosen from the "page_type" argument in onCreate; initView uses it to pick between the
     * feedback layout and starting a match.
     */
    private var pageType = PAGE_TYPE_MATCH
    /**
     * Deserialized from the "voice_match_info" argument. When it is null, startMatch returns at
     * once and every price falls back to 0.
     */
    private var matchInfoBean: LorsaFenInfo? = null
    /**
     * Built lazily by showWaitTimeOutDialog and reused on later timeouts; onDestroyView clears it
     * so a new view gets a new dialog.
     */
    private var mWaitTimeOutDialog: PublicLiveDoubleGameCommonDialog? = null
    /**
     * Ticks once per second to refresh the elapsed time; startShowMatchingTime cancels any earlier
     * instance before it schedules a new one.
     */
    private var timer: Timer? = null
    /**
     * Wall-clock milliseconds taken when the latest start request was sent; reported as the start
     * of every later match event.
     */
    private var startMatchingTs: Long = 0
    /**
     * Null until the first start request is sent. Every exit, fail and success report is skipped
     * while it is null, so leaving before a request was made sends no event.
     */
    internal var currentMatchingType: Int? = null
    /**
     * Set only after the server accepts submitted feedback; the submit click checks it so tags
     * cannot be sent twice.
     */
    internal var hasFeedback = false
    /**
     * Inflated once and kept across view recreation, so every helper reaches it through a
     * null-safe let.
     */
    internal var mBinding: FragmentLorsaFenBinding? = null
    /**
     * Taken from the "feedback_member_id" argument and sent as attachment_id with the feedback
     * report.
     */
    private var feedbackMemberId: String? = null
    /**
     * Bound to the main looper so posted timeouts and clock updates may touch views; onDestroy
     * clears all of its messages.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is posted and removed everywhere, so removeCallbacks can cancel a
     * pending timeout by reference.
     */
    private val mTimeOutRunnable = Runnable { showWaitTimeOutDialog() }

    internal var mFeedbackAdapter: LorsaFenFeedbackAdapter? = null

    /**
     * Match types are sent to the server in LorsaFenParam.matchType and compared in reports; page
     * types come from the "page_type" argument.
     */
    companion object {
        const val REPORT_EVENT_MATCH_START = "match_start"
        const val REPORT_EVENT_SUCCESS = "match_success"
        const val REPORT_EVENT_FAIL = "match_fail"
        const val MATCH_TYPE_FREE = 1
        const val MATCH_TYPE_QUICK = 2
        const val PAGE_TYPE_MATCH = 0
        const val PAGE_TYPE_FEEDBACK = 1
    }

    /**
     * The quit request is sent without waiting: all its callbacks are empty and the page pops
     * right away, whatever the server replies.
     */
    private fun closeMatch() {
        NetworkManager.createService(LorsaFenApi::class.java).quitLorsaFen().enqueueApi {
            onSuccess { _, _ ->

            }
            onError { _, _ ->

            }
            onFailure { _, _ ->

            }
        }
        closePage()
    }

    /**
     * Pops only when the top fragment is a LorsaFenFragment, so callers that reach this twice in a
     * row do not pop the screen under it.
     */
    private fun closePage() {
        LorsaFenManager.log("closePage")
        if (NavigationManager.getCurrentFragment() is LorsaFenFragment) {
            NavigationManager.popBackStack()
            LorsaFenManager.log("closePage Navigator.popBack()")
        }
    }

    /**
     * A dialog that is not attached has no fragment manager, so dismissal is attempted only for a
     * shown dialog; state loss is allowed because this may run after onSaveInstanceState.
     */
    private fun dismissClosePageDialog() {
        if (closePageDialog?.fragmentManager != null) {
            closePageDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Sends the selected tags as one JSON string. Empty or missing selection returns before any
     * request or report is made.
     */
    private fun feedback() {
        val selectedTags = mFeedbackAdapter?.getSelectedTags()
        if ((selectedTags?.size ?: 0) <= 0) {
            return
        }
        val feedback = JsonUtils.toJson(selectedTags)
        NetworkManager.createService(LorsaFenApi::class.java).submitSuggestion(feedback).enqueueApi {
            onSuccess { _, _ ->
                hasFeedback = true
                ToastUtils.showToast(LocaleManager.getString(PriceStrings.feedbackThanks))
                // Locks the tags and turns the submit button into a plain thank-you label, so the
                // same feedback cannot be edited and resent.
                mFeedbackAdapter?.setCanSelect(false)
                mBinding?.let {
                    it.tvSubmitFeedback.apply {
                        setBackgroundResource(0)
                        text = LocaleManager.getString(PriceStrings.feedbackThanks)
                        setTextColor(Color.parseColor("#4d000000"))
                    }
                }
            }
            onError { _, _ ->

            }
            onFailure { _, _ ->

            }
        }
        // Reported as soon as the request is queued, so the analytics event is sent even when the
        // submission later fails.
        reportFeedback(feedback)
    }

    /**
     * Both the back action and the quit view open the quit confirmation instead of leaving at
     * once; initView installs the quit view listener again with the same effect.
     */
    private fun initListener() {
        setOnBackListener {
            showQuitMatchDialog()
        }
        mBinding?.quitView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showQuitMatchDialog()
            }
        })
    }

    /**
     * Sets the shared artwork first. A feedback page then builds tags and prices, while any other
     * page lays out the initial match state and starts matching right away, all before the click
     * handlers are attached.
     */
    private fun initView() {
        mBinding?.let {
            it.backgroundView.setBackgroundResource(Styles.backgroundRes)
            ImageLoader.loadResource(it.ivQuickMatchCardBg, Styles.cardBgRes)
            val btnBgRes = Styles.btnBgRes
            ImageLoader.loadResource(it.ivQuickMatchCardBtnBg, btnBgRes)
            ImageLoader.loadResource(it.ivHastenBtnBg, btnBgRes)
            if (pageType == PAGE_TYPE_FEEDBACK) {
                showFeedbackView()
                showQuickMatchCardViewInfo(matchInfoBean)
            } else {
                showMatchInitView(matchInfoBean)
                startMatch(matchInfoBean)
            }
            // Before switching to a quick match, the running match (if any) is reported as failed
            // with reason "exit_free". For example, a free match sends price 0, and a paid one
            // sends needCoinEachMatch.
            it.ivQuickMatchCardBtnBg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    currentMatchingType?.let { matchType ->
                        val freeMatch = matchType == MATCH_TYPE_FREE
                        val price = if (freeMatch) {
                            0L
                        } else (matchInfoBean?.ticket?.paidTicket?.needCoinEachMatch ?: 0L)
                        reportGameEvent(REPORT_EVENT_FAIL, freeMatch, startMatchingTs, TimeUtils.currentTimeMillis(), "", price, "exit_free")
                    }
                    startQuickMatch()
                }
            })
            // Restarts matching from the feedback page with the same match info, so startMatch
            // again chooses between free, paid and female paths.
            it.tvContinueMatch.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startMatch(matchInfoBean)
                }
            })
            it.ivHastenBtnBg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startQuickMatch()
                }
            })
            it.quitView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showQuitMatchDialog()
                }
            })
            it.tvSubmitFeedback.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (!hasFeedback) {
                        feedback()
                    }
                }
            })
            // The submit button stays hidden until the feedback adapter reports at least one
            // selected tag.
            ViewUtils.hide(it.tvSubmitFeedback)
        }
    }

    /**
     * Common teardown for a finished or abandoned match: it drops the wait dialog, cancels the
     * pending timeout, closes any quit dialog and pops the page.
     */
    private fun onMatchFinished() {
        mWaitTimeOutDialog?.dismissAllowingStateLoss()
        mWaitTimeOutDialog = null
        mHandler.removeCallbacks(mTimeOutRunnable)
        dismissClosePageDialog()
        closePage()
    }

    /**
     * Sends the feedback JSON as mutual_object_id, along with the member id that came from the
     * arguments.
     */
    private fun reportFeedback(feedback: String) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "voice_match")
        event.put("element_content", "feedback")
        event.put("mutual_object_id", feedback)
        event.put("attachment_id", feedbackMemberId)
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.trackEvent(event)
    }

    /**
     * Timestamps are in milliseconds. The free-match flag goes into mutual_click_is_success, the
     * partner id into element_content_a (an empty string when there is none) and the coin price
     * into element_content_b.
     */
    internal fun reportGameEvent(status: String, isFreeMatch: Boolean, startTs: Long, endTs: Long, memberId: String, price: Long, reason: String) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "voice_match_game")
        event.put("element_content", status)
        event.put("mutual_click_is_success", isFreeMatch)
        event.put("mutual_object_id", startTs)
        event.put("attachment_id", endTs)
        event.put("element_content_a", memberId)
        event.put("element_content_b", price)
        event.put("element_content_c", reason)
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.trackEvent(event)
    }

    /**
     * Returns when the fragment has no context, because the flexbox layout manager needs one; the
     * speed card is made invisible so its space stays reserved.
     */
    private fun showFeedbackView() {
        val context = context ?: return
        mBinding?.let {
            ViewUtils.hideGone(it.svgaMatch)
            ViewUtils.hideGone(it.tvMatching)
            ViewUtils.hideGone(it.tvAvgMatchTime)
            ViewUtils.hideGone(it.tvFreeMatchTimes)
            stopLoadingView()
            ViewUtils.hideInvisible(it.ivQuickMatchCardBg)
            ViewUtils.hideInvisible(it.ivSpeedIcon)
            ViewUtils.hideInvisible(it.tvPaySpeed)
            ViewUtils.hideInvisible(it.tvPaySpeedDesc)
            ViewUtils.hideInvisible(it.ivQuickMatchCardBtnBg)
            ViewUtils.hideInvisible(it.tvUseRightNow)
            ViewUtils.hideInvisible(it.ivCoin)
            ViewUtils.hideInvisible(it.tvPayPrice)
            ViewUtils.showVisible(it.llUserReview)
            ViewUtils.showVisible(it.tvContinueMatch)
            val member = AuthManager.memberManager.getMember()
            // Only male members see the paid "hasten" buttons on the feedback page; for others
            // they are removed from the layout.
            if (member.isMale) {
                ViewUtils.showVisible(it.ivHastenBtnBg)
                ViewUtils.showVisible(it.tvHastenUseRightNow)
                ViewUtils.showVisible(it.ivHastenCoin)
                ViewUtils.showVisible(it.tvHastenPayPrice)
            } else {
                ViewUtils.hideGone(it.ivHastenBtnBg)
                ViewUtils.hideGone(it.tvHastenUseRightNow)
                ViewUtils.hideGone(it.ivHastenCoin)
                ViewUtils.hideGone(it.tvHastenPayPrice)
            }
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
            it.feedbackRecycler.setLayoutManager(flexboxLayoutManager)
            val lorsaFenFeedbackAdapter = LorsaFenFeedbackAdapter()
            mFeedbackAdapter = lorsaFenFeedbackAdapter
            // Runs on every selection change and shows the submit button only while at least one
            // tag is selected.
            lorsaFenFeedbackAdapter?.setOnSelectionChangedListener {
                val selectedTags = lorsaFenFeedbackAdapter.getSelectedTags()
                if (selectedTags.isNotEmpty()) {
                    ViewUtils.show(it.tvSubmitFeedback)
                } else {
                    ViewUtils.hide(it.tvSubmitFeedback)
                }
            }
            // Tags come from the active app configuration; a missing configuration or feedback
            // list gives an empty tag grid.
            val appConfiguration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val feedbacks = appConfiguration?.lorsaFenCfg?.feedbacks
            val tags = arrayListOf<LorsaFenFeedbackBean>()
            feedbacks?.forEach {
                tags.add(LorsaFenFeedbackBean().apply {
                    tag = it
                    selected = false
                })
            }
            lorsaFenFeedbackAdapter?.setItems(tags)
            it.feedbackRecycler.adapter = lorsaFenFeedbackAdapter
        }
    }

    /**
     * Replays the free-match animation from the start with infinite looping; the AppState check
     * decides whether it runs at all.
     */
    private fun showFreeMatchLoadingView() {
        mBinding?.let {
            if (!AppState.isInBackground) {
                return
            }
            it.svgaMatch.stopEffect()
            it.svgaMatch.setmLoops(-1)
            it.svgaMatch.showEffect("find_cp_match.svga")
        }
    }

    /**
     * Shows the matching animation, status texts and the paid speed card, and hides the feedback
     * widgets; the average-time text comes from the free ticket description, or empty.
     */
    private fun showFreeMatchingView(bean: LorsaFenInfo?) {
        mBinding?.let {
            ViewUtils.showVisible(it.svgaMatch)
            ViewUtils.showVisible(it.tvMatching)
            ViewUtils.showVisible(it.tvAvgMatchTime)
            ViewUtils.showVisible(it.tvFreeMatchTimes)
            ViewUtils.showVisible(it.ivQuickMatchCardBg)
            ViewUtils.showVisible(it.ivSpeedIcon)
            ViewUtils.showVisible(it.tvPaySpeed)
            ViewUtils.showVisible(it.tvPaySpeedDesc)
            showFreeMatchLoadingView()
            ViewUtils.showVisible(it.ivQuickMatchCardBtnBg)
            ViewUtils.showVisible(it.tvUseRightNow)
            ViewUtils.showVisible(it.ivCoin)
            ViewUtils.showVisible(it.tvPayPrice)
            ViewUtils.hideGone(it.llUserReview)
            ViewUtils.hideGone(it.tvContinueMatch)
            ViewUtils.hideGone(it.ivHastenBtnBg)
            ViewUtils.hideGone(it.tvHastenUseRightNow)
            ViewUtils.hideGone(it.ivHastenCoin)
            ViewUtils.hideGone(it.tvHastenPayPrice)

            val desc = bean?.ticket?.freeTicket?.desc ?: ""
            it.tvAvgMatchTime.text = desc
            showMatchRemainView(bean)
        }
    }

    /**
     * Same layout as the free-matching view, except the animation and status texts are only made
     * invisible, so the layout does not shift once matching starts.
     */
    private fun showMatchInitView(bean: LorsaFenInfo?) {
        mBinding?.let {
            ViewUtils.hideInvisible(it.svgaMatch)
            ViewUtils.hideInvisible(it.tvMatching)
            ViewUtils.hideInvisible(it.tvAvgMatchTime)
            ViewUtils.showVisible(it.tvFreeMatchTimes)
            ViewUtils.showVisible(it.ivQuickMatchCardBg)
            ViewUtils.showVisible(it.ivSpeedIcon)
            ViewUtils.showVisible(it.tvPaySpeed)
            ViewUtils.showVisible(it.tvPaySpeedDesc)
            showFreeMatchLoadingView()
            ViewUtils.showVisible(it.ivQuickMatchCardBtnBg)
            ViewUtils.showVisible(it.tvUseRightNow)
            ViewUtils.showVisible(it.ivCoin)
            ViewUtils.showVisible(it.tvPayPrice)
            ViewUtils.hideGone(it.llUserReview)
            ViewUtils.hideGone(it.tvContinueMatch)
            ViewUtils.hideGone(it.ivHastenBtnBg)
            ViewUtils.hideGone(it.tvHastenUseRightNow)
            ViewUtils.hideGone(it.ivHastenCoin)
            ViewUtils.hideGone(it.tvHastenPayPrice)

            val desc = bean?.ticket?.freeTicket?.desc ?: ""
            it.tvAvgMatchTime.text = desc
            showMatchRemainView(bean)
        }
    }

    /**
     * A negative remaining count is shown as 0. For example, remainTimes -2 and totalTimes 3 give
     * " 0/3 ", padded with spaces, and that substring is coloured.
     */
    private fun showMatchRemainView(bean: LorsaFenInfo?) {
        mBinding?.let {
            val remainTimes = bean?.ticket?.freeTicket?.remainTimes ?: 0
            val totalTimes = bean?.ticket?.freeTicket?.totalTimes ?: 0
            val remain = if (remainTimes < 0) 0 else remainTimes
            val remainText = " ${remain}/${totalTimes} "
            val format = LocaleManager.getFormattedString(PriceStrings.remainFormat, remainText)
            val stringBuilder = SpannableString(format)
            val color = ColorClickableSpan(Color.parseColor("#FF81B8"))
            // The span range is found by the first occurrence of the padded count in the formatted
            // text, so the localized format must embed it unchanged.
            stringBuilder.setSpan(color, format.indexOf(remainText), format.indexOf(remainText) + remainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod lets the clickable span take part in touch handling; its click
            // does nothing.
            it.tvFreeMatchTimes.movementMethod = LinkMovementMethod.getInstance()
            it.tvFreeMatchTimes.setText(stringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    class ColorClickableSpan : TextStyleSpan {
        constructor(color: Int) : super(color)

        // The span only colours the remaining count; clicking it does nothing.
        override fun onClick(widget: View) {
        }
    }

    /**
     * Result 1 starts a paid quick match, and result 0 quits and tears down the page; any other
     * result leaves the screen as it is. The dialog is skipped when the fragment is detached.
     */
    private fun showPayForMatchDialog(price: Long) {
        if (!isAdded) {
            return
        }
        val dialog = PayForFindCpDialog.newInstance(price) {
            if (it == 1) {
                mHandler.removeCallbacks(mTimeOutRunnable)
                startQuickMatch()
            } else if (it == 0) {
                closeMatch()
                onMatchFinished()
            }
        }
        dialog.show(childFragmentManager, "PayForFindCpDialog")
    }

    /**
     * The same per-match coin price fills both the speed card and the feedback-page hasten button;
     * a missing paid ticket shows 0.
     */
    private fun showQuickMatchCardViewInfo(bean: LorsaFenInfo?) {
        mBinding?.let {
            val paidTiker = bean?.ticket?.paidTicket
            val price = paidTiker?.needCoinEachMatch ?: 0L
            val priceFormat = PriceStrings.priceFormat
            it.tvPayPrice.text = LocaleManager.getFormattedString(priceFormat, price.toString())
            it.tvHastenPayPrice.text = LocaleManager.getFormattedString(priceFormat, price.toString())
        }
    }

    /**
     * Same replay logic as the free animation, but with the quick-match asset.
     */
    internal fun showQuickMatchLoadingView() {
        mBinding?.let {
            if (!AppState.isInBackground) {
                return
            }
            it.svgaMatch.stopEffect()
            it.svgaMatch.setmLoops(-1)
            it.svgaMatch.showEffect("voice_match_quick.svga")
        }
    }

    /**
     * Hides the paid speed card as invisible, so its space is kept, and hides the free count and
     * feedback widgets entirely, leaving only the animation and clock.
     */
    internal fun showQuickMatchingView() {
        mBinding?.let {
            ViewUtils.showVisible(it.svgaMatch)
            ViewUtils.showVisible(it.tvMatching)
            ViewUtils.showVisible(it.tvAvgMatchTime)
            ViewUtils.hideGone(it.tvFreeMatchTimes)
            showQuickMatchLoadingView()
            ViewUtils.hideInvisible(it.ivQuickMatchCardBg)
            ViewUtils.hideInvisible(it.ivSpeedIcon)
            ViewUtils.hideInvisible(it.tvPaySpeed)
            ViewUtils.hideInvisible(it.tvPaySpeedDesc)
            ViewUtils.hideInvisible(it.ivQuickMatchCardBtnBg)
            ViewUtils.hideInvisible(it.tvUseRightNow)
            ViewUtils.hideInvisible(it.ivCoin)
            ViewUtils.hideInvisible(it.tvPayPrice)
            ViewUtils.hideGone(it.llUserReview)
            ViewUtils.hideGone(it.tvContinueMatch)
            ViewUtils.hideGone(it.ivHastenBtnBg)
            ViewUtils.hideGone(it.tvHastenUseRightNow)
            ViewUtils.hideGone(it.ivHastenCoin)
            ViewUtils.hideGone(it.tvHastenPayPrice)
        }
    }

    /**
     * The dialog is stored so onMatchFinished can close it if a match arrives while it is open.
     */
    private fun showQuitMatchDialog() {
        closePageDialog = showCommonDialog {
            setTitle(LocaleManager.getString(PriceStrings.quitDialogTitle))
            setNegativeText(LocaleManager.getString(PriceStrings.quitDialogNegative))
            setBottomText(LocaleManager.getString(PriceStrings.quitDialogBottom))
            // Confirming quits: it cancels the pending timeout, sends the quit request and pops,
            // then reports the running match as failed with reason "exit".
            setOnSingleClick {
                mHandler.removeCallbacks(mTimeOutRunnable)
                LorsaFenManager.log("$TAG showQuitMatchDialog click close match")
                closeMatch()
                currentMatchingType?.let { type ->
                    val freeMatch = type == MATCH_TYPE_FREE
                    val price = if (freeMatch) {
                        0L
                    } else matchInfoBean?.ticket?.paidTicket?.needCoinEachMatch ?: 0L
                    reportGameEvent(REPORT_EVENT_FAIL, freeMatch, startMatchingTs, TimeUtils.currentTimeMillis(), "", price, "exit")
                }
            }
        }
    }

    /**
     * Posted 30 seconds after a start request succeeds. It is skipped when the fragment is
     * detached or the dialog is already showing, so repeated timeouts never stack dialogs.
     */
    private fun showWaitTimeOutDialog() {
        if (!isAdded) {
            return
        }
        if (mWaitTimeOutDialog?.dialog?.isShowing == true) {
            return
        }
        if (mWaitTimeOutDialog == null) {
            mWaitTimeOutDialog = PublicLiveDoubleGameCommonDialog()
            mWaitTimeOutDialog?.apply {
                setTitle(LocaleManager.getString(PriceStrings.waitDialogTitle))
                // Giving up cancels the timeout, quits the match and reports it as failed with
                // reason "exit".
                setNegativeBtn(LocaleManager.getString(PriceStrings.waitDialogNegative)) {
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    closeMatch()
                    currentMatchingType?.let { type ->
                        val freeMatch = type == MATCH_TYPE_FREE
                        val price = if (freeMatch) {
                            0L
                        } else matchInfoBean?.ticket?.paidTicket?.needCoinEachMatch ?: 0L
                        reportGameEvent(REPORT_EVENT_FAIL, freeMatch, startMatchingTs, TimeUtils.currentTimeMillis(), "", price, "exit")
                    }
                }
                // Choosing to keep waiting re-arms the same timeout for another 30000 ms; the
                // earlier callback is removed first so only one stays pending.
                setPositiveBtn(LocaleManager.getString(PriceStrings.waitDialogPositive), "") {
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    mHandler.postDelayed(mTimeOutRunnable, 30000)
                }
                // Not cancelable, so the member must pick one of the two buttons and a timeout is
                // never dismissed silently.
                setCancelable(false)
            }
        }
        mWaitTimeOutDialog?.let {
            NavigationManager.showDialog(it)
        }
    }

    /**
     * Animation and layout are set before the request, so the screen shows matching even if the
     * request later fails.
     */
    private fun startFreeMatch() {
        showFreeMatchLoadingView()
        showFreeMatchingView(matchInfoBean)
        startLorsaFenRequest(MATCH_TYPE_FREE)
    }

    /**
     * Null match info does nothing. Female members always start a free match and then get the
     * quick-matching layout. Other members with no free uses left, for example remainTimes 0, see
     * the pay dialog instead of matching.
     */
    private fun startMatch(bean: LorsaFenInfo?) {
        if (bean == null) {
            return
        }
        val member = AuthManager.memberManager.getMember()
        if (member.isFemale) {
            startFreeMatch()
            showQuickMatchingView()
        } else {
            val remainTimes = bean.ticket?.freeTicket?.remainTimes ?: 0
            val price = bean.ticket?.paidTicket?.needCoinEachMatch ?: 0L
            if (remainTimes <= 0) {
                showPayForMatchDialog(price)
            } else {
                showFreeMatchingView(bean)
                startFreeMatch()
            }
        }
        // Refreshes the price labels from the stored match info after any branch, including when
        // only the pay dialog was shown.
        showQuickMatchCardViewInfo(matchInfoBean)
    }

    private fun startQuickMatch() {
        startLorsaFenRequest(MATCH_TYPE_QUICK)
    }

    /**
     * startTime is in seconds. For example, a start of 1000 s and a current time of 1005000 ms
     * give 5 elapsed seconds. The text update is posted to the main handler because TimerTask runs
     * on the timer's own thread.
     */
    internal fun startShowMatchingTime(startTime: Long) {
        this.timer?.cancel()
        val timer = Timer("voice-matching")
        this.timer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                val i = (TimeUtils.currentTimeMillis() / 1000) - startTime
                val formatClockInt = DateTimeUtils.formatClockInt(i.toInt())
                mHandler.post { mBinding?.tvMatching?.text = LocaleManager.getFormattedString(PriceStrings.timeFormat, formatClockInt) }
            }
        }, 0, 1000)
    }

    /**
     * Type and start time are stored before the request, so error and failure reports, and any
     * later exit or success, use this attempt's values. The start event uses the same timestamp as
     * both start and end.
     */
    private fun startLorsaFenRequest(matchType: Int) {
        LorsaFenManager.log("startLorsaFenRequest:$matchType")
        startMatchingTs = TimeUtils.currentTimeMillis()
        val freeMatch = matchType == MATCH_TYPE_FREE
        currentMatchingType = matchType
        val price = if (freeMatch) {
            0L
        } else matchInfoBean?.ticket?.paidTicket?.needCoinEachMatch ?: 0L
        reportGameEvent(REPORT_EVENT_MATCH_START, freeMatch, startMatchingTs, startMatchingTs, "", price, "start")
        val service = NetworkManager.createService(LorsaFenApi::class.java)
        val param = LorsaFenParam().apply {
            this.matchType = matchType
        }
        service.startLorsaFen(param).enqueueApi {
            onSuccess { _, _ ->
                if (matchType == MATCH_TYPE_QUICK) {
                    showQuickMatchLoadingView()
                    showQuickMatchingView()
                }
                // The clock and the 30-second timeout start only after the server accepts the
                // request. Errors and failures only report, leaving the current layout in place.
                startShowMatchingTime(TimeUtils.currentTimeMillis() / 1000)
                mHandler.postDelayed(mTimeOutRunnable, (30 * 1000).toLong())
            }
            onError { _, errorBean ->
                reportGameEvent(REPORT_EVENT_FAIL, freeMatch, startMatchingTs, TimeUtils.currentTimeMillis(), "", price, "error:${errorBean?.code}")
            }
            onFailure { _, errorBean ->
                reportGameEvent(REPORT_EVENT_FAIL, freeMatch, startMatchingTs, TimeUtils.currentTimeMillis(), "", price, "failure")
            }
        }
    }

    /**
     * Stops the matching animation; the feedback view calls this when it hides the animation.
     */
    private fun stopLoadingView() {
        mBinding?.svgaMatch?.stopEffect()
    }

    /**
     * Registers on the bus before reading arguments, so room-entry events can arrive from creation
     * on. The two posted events ask other listeners to hide and refresh their grab state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        val arguments = arguments
        from = arguments?.getString("from")
        pageType = arguments?.getInt("page_type", PAGE_TYPE_MATCH) ?: PAGE_TYPE_MATCH
        matchInfoBean = arguments?.getSerializable("voice_match_info") as? LorsaFenInfo
        feedbackMemberId = arguments?.getString("feedback_member_id")
        EventBusHelper.post(ShowGrabEvent(null, null, false))
        EventBusHelper.post(GrabRefreshEvent())
        LorsaFenManager.log("$TAG onCreate pageType:$pageType")
    }

    /**
     * Inflation and view setup run only for the first view. A recreated view reuses the same
     * binding, so matching is not started again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentLorsaFenBinding.inflate(inflater, container, false)
            initListener()
            initView()
        }
        return mBinding?.root
    }

    /**
     * Clears every pending handler message, including the timeout and queued clock updates, and
     * stops the timer thread so nothing touches views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(mTimeOutRunnable)
        mHandler.removeCallbacksAndMessages(null)
        timer?.cancel()
        EventBusHelper.unregister(this)
        Log.i("countdown_dbg", "$TAG onDestroy")
    }

    /**
     * Dismisses the wait dialog only when it is attached and showing, then forgets it so the next
     * timeout builds a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mWaitTimeOutDialog?.isAdded == true && mWaitTimeOutDialog?.dialog?.isShowing == true) {
            mWaitTimeOutDialog?.dismissAllowingStateLoss()
        }
        mWaitTimeOutDialog = null
    }

    /**
     * Runs on the main thread. Events for rooms that do not include the signed-in member are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchFinishedEvent(event: EnterVoiceRoomEvent) {
        val memberId = AuthManager.memberManager.getMember().member_id
        if (memberId != event.room?.member1
            && memberId != event.room?.member2) {
            LorsaFenManager.log("onMatchFinishedEvent selfMemberId not in member1 && member2")
            return
        }
        // The partner is whichever room member is not the signed-in member; it is reported as
        // element_content_a, or as an empty string when absent.
        var dstMemberId = if (memberId == event.room?.member1) {
            event.room?.member2
        } else {
            event.room?.member1
        }
        // Reports success only when a request was sent earlier. The flag is true for free matches,
        // with price 0, and false for quick ones, which report the stored per-match coin price.
        currentMatchingType?.let { type ->
            val success = type == MATCH_TYPE_FREE
            val price = if (success) {
                0L
            } else matchInfoBean?.ticket?.paidTicket?.needCoinEachMatch ?: 0L
            reportGameEvent(REPORT_EVENT_SUCCESS, success, startMatchingTs, TimeUtils.currentTimeMillis(), dstMemberId ?: "", price, "success")
        }
        LorsaFenManager.log("onMatchFinishedEvent")
        onMatchFinished()
        // Cleared after teardown so no timeout or clock update runs on the popped page.
        mHandler.removeCallbacksAndMessages(null)
    }
}
