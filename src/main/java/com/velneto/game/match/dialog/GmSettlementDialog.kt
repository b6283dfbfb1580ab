/*
 * Shows a non-cancelable settlement dialog after a game match ends. It shows a result image chosen
 * from the current user's win type, a list of participants that can be praised, quit and continue
 * buttons, an 11-second countdown that continues matching automatically, and an optional coin
 * reward animation. The caller must set settlementBean before the view is created, because
 * initView reads it only once. Button clicks and the timer call GameMatchViewModel, and the
 * observers registered in initViewModelObserver react to its results. Each of those reactions
 * dismisses the dialog and then moves on to the matching page, a recommended playmate or a chat
 * dialog.
 */
package com.velneto.game.match.dialog

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.auth5.AuthManager
import com.cydanix.dp
import com.cydanix.show
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.game_match.GmPlaymateBean
import com.alrivio.core.common.data.game_match.GmSettlementDetailBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.effect.IEffectView
import com.velneto.game.match.adapter.GmSettlementAdapter
import com.velneto.game.match.bean.GmGotoChatData
import com.velneto.game.match.databinding.DialogGmSettlementBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import gamematch.DrawableRes
import gamematch.GameErrorCode
import gamematch.GameMatchManager
import app.gamematch.GmManager
import kotlin.concurrent.thread
import app.locale2.LocaleManager
import mainthread.runOnMainDelayedIgnoreException
import app.navigation2.NavigationManager
import app.analytics3.AnalyticsSdk as PluginManager
import app.router2.Router
import statistics.BaseEvent
import app.text.isNullish

class GmSettlementDialog : BaseDialogFragment() {

    companion object {
        @Suppress("ConstPropertyName")
        const val TAG = "GmSettlementDialog"
    }

    /**
     * The binding is never cleared, so onCreateView reuses the same inflated view if it runs
     * again.
     */
    private var mBinding: DialogGmSettlementBinding? = null
    private var mAdapter: GmSettlementAdapter? = null
    private var gameMatchViewModel: GameMatchViewModel? = null

    /**
     * When this is null, the dialog shows the default image, an empty list and no reward. The view
     * model calls then receive null game fields.
     */
    var settlementBean: GmSettlementDetailBean? = null

    /**
     * Created in startCountDown and cancelled only in onDestroy, so it outlives onDestroyView.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogGmSettlementBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        sensorPopupExpose()
    }

    override fun onStart() {
        super.onStart()
        // Set here because the dialog exists by onStart. Together with NoOpBackAction, the user
        // can only leave through a button or the countdown.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObserver()

        // Runs after the observers are registered, so the match created when the countdown
        // finishes reaches gotoGameMatchingPage.
        startCountDown()
    }

    private fun initView() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1, -2)
        setOnBackListener(NoOpBackAction)
        val ctx = this.context ?: return
        val binding = mBinding ?: return
        Log.i(TAG, "init $settlementBean")

        // The current user's row is matched on member.id. If no row matches, or winType is neither
        // 1 nor 2, the default image is shown.
        val current = settlementBean?.gameSettle?.find { it.member?.id == AuthManager.getUserId() }
        when (current?.winType) {
            2 -> {
                binding.resultImage.setImageResource(DrawableRes.settlementResultType2)
            }
            1 -> {
                binding.resultImage.setImageResource(DrawableRes.settlementResultType1)
            }
            else -> {
                binding.resultImage.setImageResource(DrawableRes.settlementResultDefault)
            }
        }

        this.mAdapter = GmSettlementAdapter()
        binding.settlementList.layoutManager = LinearLayoutManager(ctx)
        binding.settlementList.adapter = this.mAdapter
        (binding.settlementList.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        mAdapter?.updateItems(settlementBean?.gameSettle, true)
        mAdapter?.setOnItemPraiseListener {
            // A praise uses member.id, with "" when it is missing. The analytics event uses the
            // separate memberId field.
            gameMatchViewModel?.likeMember(it.member?.id ?: "")
            sensorPopupClick("chat", it.member?.memberId)
        }
        binding.quitButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@GmSettlementDialog.gameMatchViewModel?.let {
                    // A missing id becomes "", so this list keeps one entry per adapter row. The
                    // gotoChat result comes back through the gotoChatData observer.
                    val memberIds = mAdapter?.getDataList()?.map { bean -> bean.member?.id ?: "" }
                    it.gotoChat(memberIds)
                }

                val list = mutableListOf<Int>()
                settlementBean?.gameSettle?.forEach {
                    // A memberId that is missing or not numeric becomes 0. For example, "abc" is
                    // reported as 0 and "1052" as 1052.
                    val id = it.member?.memberId?.toIntOrNull() ?: 0
                    list.add(id)
                }
                // If the router returns anything other than an Int, 0 is reported as the room id.
                val roomId = Router.navigate2("/get/room_id") as? Int
                gameMatchViewModel?.reportGameEvent(
                    settlementBean?.gmId,
                    roomId ?: 0,
                    list,
                    "not_begin"
                )
                sensorPopupClick("quit")
            }
        })
        binding.continueButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Requests a new match with the same game type, match type and gmId. The result
                // comes back through the matching observer, which dismisses this dialog.
                gameMatchViewModel?.createGameMatch(
                    TAG,
                    settlementBean?.gameTy,
                    settlementBean?.matchType,
                    settlementBean?.gmId,
                    settlementBean?.isCreate ?: false,
                    false,
                    TAG
                )
                sensorPopupClick("continue")
            }
        })

        // The reward defaults to 0, and the animation runs only for a strictly positive amount.
        val reward = settlementBean?.rewardGold ?: 0L
        if (reward > 0) {
            showCoinRewardAnim(reward)
        }
    }

    private fun initViewModelObserver() {
        // The ViewModel is scoped to this fragment and is created only once per instance.
        if (gameMatchViewModel == null) {
            gameMatchViewModel = ViewModelProvider(this)[GameMatchViewModel::class.java]
        }
        val gameMatchViewModel = gameMatchViewModel ?: return
        gameMatchViewModel.playmate?.observeSticky(false, viewLifecycleOwner) {
            if (it != null) {
                showRecommendPlaymate(it)
            }
        }

        gameMatchViewModel.gotoChatData?.observeSticky(false, viewLifecycleOwner) {
            // A chat target is looked up by memberId, not id. If no row matches, target stays null
            // and showSendMessageDialog only dismisses. Null data or a blank target_id instead
            // requests a recommended playmate, which arrives through the playmate observer.
            if (it != null && !it.target_id.isNullish()) {
                val result =
                    settlementBean?.gameSettle?.find { bean -> bean.member?.memberId == it.target_id }
                it.target = result?.member
                showSendMessageDialog(it)
            } else {
                this@GmSettlementDialog.gameMatchViewModel?.fetchPlaymate(settlementBean?.gmId)
            }
        }

        gameMatchViewModel.matching?.observeSticky(false, viewLifecycleOwner) {
            gotoGameMatchingPage(it)
        }

        // Each member id emitted here marks the matching adapter row as praised.
        gameMatchViewModel.chatMemberId?.observeSticky(false, viewLifecycleOwner) {
            mAdapter?.markPraised(it)
        }
    }

    /**
     * 跳转匹配页
     */
    private fun gotoGameMatchingPage(it: GmMatchingBean?) {
        // The dialog is dismissed even when the result is null. In that case navigation stops at
        // the next line.
        dismissAllowingStateLoss()
        it ?: return
        val gameType = settlementBean?.gameTy
        val color = settlementBean?.bgColor
        val gameName = settlementBean?.gameName
        val isCreate = settlementBean?.isCreate ?: false
        // The game type, colour, name and create flag are copied from the settlement data so the
        // matching page continues the same game.
        GmManager.enterMatchingPager("GmSettlementDialog", it, gameType, color, gameName, isCreate)
    }

    /**
     * 推荐玩伴
     */
    private fun showRecommendPlaymate(it: GmPlaymateBean) {
        // The dialog is dismissed before validation, so playmate data without a member id still
        // closes it without routing.
        dismissAllowingStateLoss()
        if (it.member?.id == null) {
            GmManager.logDebug("showRecommendPlaymate return, data?.member?.id == null")
            return
        }
        Router.route("/gm/recommend/playmate")
            .addParameter("playmate_bean", it)
            .build()
    }

    /**
     * 跳 IM
     */
    private fun showSendMessageDialog(params: GmGotoChatData) {
        dismissAllowingStateLoss()
        // A null target means nothing opens after the dismiss.
        if (params.target == null) return
        NavigationManager.showDialog(GmGotoChatDialog.newInstance(params))
    }

    override fun dismissAllowingStateLoss() {
        // Only dismisses while the fragment is added and has a fragment manager. Several observers
        // and the timer can each call this, and calls that arrive after the dialog is gone are
        // ignored.
        if (this.isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    // 倒计时结束后自动继续匹配
    private fun startCountDown() {
        // Runs for 11 seconds in 1-second ticks. When the countdown completes without a button
        // press, onFinish requests the same match as the continue button.
        timer = object : CountDownTimer(11 * 1000L, 1000) {
            override fun onFinish() {
                runOnMainDelayedIgnoreException {
                    // The trailing source label differs from the continue button's label, so
                    // automatic continuation can be told apart from a manual one.
                    gameMatchViewModel?.createGameMatch(
                        TAG,
                        settlementBean?.gameTy,
                        settlementBean?.matchType,
                        settlementBean?.gmId,
                        settlementBean?.isCreate ?: false,
                        false,
                        "GmSettlementDialog-CountDown"
                    )
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                runOnMainDelayedIgnoreException {
                    // Remaining milliseconds are converted to whole seconds by integer division.
                    // For example, 10500 ms shows as "10s".
                    mBinding?.countDownText?.text = LocaleManager.getFormattedString(
                        GameErrorCode.countDownFormat,
                        "${millisUntilFinished / 1000}s"
                    )
                }

            }
        }.apply {
            start()
        }
    }

    private fun sensorPopupExpose() {
        BaseEvent("alrivio_popup_expose")
            .apply {
                put("title", "game_settlement")
            }.run {
                // The event is sent only when the analytics plugin can be found. Otherwise it is
                // dropped.
                PluginManager.findPlugin(AnalyticsApi::class.java)?.handleEvent(this)
            }
    }

    /**
     * 埋点-点击事件
     */
    private fun sensorPopupClick(btnContent: String, attachmentId: String? = "") {
        BaseEvent("alrivio_popup_click")
            .apply {
                put("title", "game_settlement")
                put("button_content", btnContent)
                // The default attachmentId is "", so quit and continue clicks send no
                // attachment_id. Praise clicks send the member's memberId when it is present.
                if (!attachmentId.isNullish()) {
                    put("attachment_id", attachmentId)
                }
            }.run {
                PluginManager.findPlugin(AnalyticsApi::class.java)?.handleEvent(this)
            }
    }

    private fun showCoinRewardAnim(reward: Long) {
        // The asset is opened off the main thread. If the fragment has no context by then, the
        // thread ends with no animation. The view work is then posted to the main thread.
        thread {
            val ins = context?.assets?.open("gm_rg_reward_coins.svga") ?: return@thread
            runOnMainDelayedIgnoreException {
                mBinding?.also {
                    // The reward amount is bound to the "coins" key of the animation and drawn
                    // with a bold 16dp paint.
                    val array = arrayOf(reward.toString())
                    val keyArray = arrayOf("coins")
                    it.svgaReward.show()
                    it.svgaReward.showEffectWithInputStream(
                        ins,
                        "gm_rg_reward_coins.svga",
                        keyArray,
                        array,
                        arrayListOf(TextPaint().apply {
                            textSize = 16.dp().toFloat()
                            typeface = Typeface.DEFAULT_BOLD
                            color = Color.parseColor("#FFD600")
                        }),
                        intArrayOf(1),
                        false,
                        object : IEffectView.EffectCallback {
                            override fun onAnimalFinished() {
                                Log.i(TAG, "onAnimalFinished")
                            }

                            override fun onLoadError(msg: String?) {
                                Log.i(TAG, "onLoadError$msg")
                            }
                        }
                    )
                    // Runs only when the binding still exists, right after the reward animation
                    // starts.
                    GameMatchManager.resetRegisterGuide()
                }
            }
        }
    }

    /**
     * Back presses do nothing, which keeps the dialog open until a button or the countdown closes
     * it.
     */
    private object NoOpBackAction : Function0<Unit> {
        override fun invoke() {
            // do nothing when press back
        }
    }
}
