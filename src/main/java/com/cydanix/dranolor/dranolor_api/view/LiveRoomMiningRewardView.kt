/*
 * Shows a live room's mining reward entry as a LinearLayout. It hides itself unless a reward can
 * be claimed, counts down each second to the next claim time, and floats "+amount" icons for mine
 * and red packet rewards. A pulsing guide on the mine icon follows monopoly guide events from
 * FlowEventBus. Guide requests wait in one pending slot until the countdown has ended and no
 * monopoly guide is showing. Call setLifecycle before updateMiningRewardView, because the
 * countdown and the event subscription both run in that lifecycle's coroutine scope; onDestroy
 * cancels the animations and any posted delayed callbacks.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.client.NetworkManager
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.ViewLiveRoomMiningRewardBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import app.date.TimeUtils
import app.event.FlowEventBus
import app.fly.FlyAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.locale2.LocaleManager
import app.event5.MonopolyGuideEvent
import app.router2.Router
import app.dranolor.state.DranoLorState

/**
 * 直播房挖矿奖励
 */
class LiveRoomMiningRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Main-thread handler, used only to delay the second fly animation; onDestroy clears all of
     * its pending callbacks.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var mBinding: ViewLiveRoomMiningRewardBinding? = null
    private var mLifecycle: Lifecycle? = null

    /**
     * Created on the first fly animation and reused after that.
     */
    private var flyAnim: FlyAnimator? = null
    /**
     * The running infinite alpha animator, if any; event type 3 checks isRunning on it to decide
     * whether the guide must be suspended.
     */
    private var rpGuideAnim: ObjectAnimator? = null
    private var showRedPacketGuideListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the role code returned by the intro page; a role of -1 also stops the guide
     * animation first.
     */
    private var applyFamilyListener: ((Int) -> Unit)? = null

    /** 倒计时是否已结束 */
    private var isCountdownFinished = false

    /** 大富翁引导是否正在展示 */
    private var isMonopolyShowing = false

    // 倒计时结束前暂存的引导动作
    private var pendingAction: (() -> Unit)? = null
    /**
     * Cancelled and replaced on every reward update, so only one loop writes the countdown text.
     */
    private var countdownJob: Job? = null // 记录倒计时 Job

    // 红包开关是否开启
    private var redPacketSwitchOpened = false

    init {
        // attachToRoot is true, so the layout becomes this view's child; later methods return
        // early if the binding is null.
        mBinding = ViewLiveRoomMiningRewardBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun onDestroy() {
        stopGuideRewardAnim()
        flyAnim?.cancelAnimation()
        handler.removeCallbacksAndMessages(null)
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        mLifecycle = lifecycle
        // Each call starts another collector in the given lifecycle's scope.
        subscribeMonopolyStatus()
    }


    /**
     * Read only when the red packet fly animation is built.
     */
    fun setRedPacketSwitchSwitch(open: Boolean) {
        redPacketSwitchOpened = open
    }


    fun setOnShowGuideListener(listener: (Boolean) -> Unit) {
        this.showRedPacketGuideListener = listener
    }


    fun setOnJoinFamilyListener(listener: (Int) -> Unit) {
        this.applyFamilyListener = listener
    }

    /**
     * @param item FamilyRoomMicOnMineGameRewardBean
     * item: 挖矿奖励数据
     */
    fun updateMiningRewardView(item: FamilyRoomMicOnMineGameRewardBean?) {
        // Hides the view for null data, a non-claimable reward, or remainingTimes of zero or less;
        // otherwise it restarts the countdown and plays the reward animations.
        if (item == null || !item.canClaim || item.remainingTimes <= 0) {
            ViewUtils.hide(this)
        } else {
            ViewUtils.show(this)
            showMiningRewardOnlineNumView(item)
            if (item.canClaim) {
                if (item.mineRewardValue > 0) {
                    // 飞挖矿币图标
                    showFlyAnim(ANIM_TYPE_MINE, item.mineRewardValue)
                }
                if (item.redRewardValue > 0) {
                    // When both rewards are positive, the mine icon flies first and the red packet
                    // follows 500 ms later. For example, mine 5 and red 100 gives mine at once and
                    // red after 500 ms, while mine 0 and red 100 gives red at once.
                    if (item.mineRewardValue <= 0) {
                        // 飞金币图标
                        showFlyAnim(ANIM_TYPE_RED_PACKET, item.redRewardValue)
                    } else {
                        // 两个飞图标动画间隔半秒播放
                        handler.postDelayed({
                            showFlyAnim(ANIM_TYPE_RED_PACKET, item.redRewardValue)
                        }, 500)
                    }
                }
            }
        }
    }

    /**
     * 挖矿图标点击处理
     */
    private fun showIntroDialog() {
        // Tells the listener to hide the red packet guide before fresh reward data is fetched for
        // the intro page.
        showRedPacketGuideListener?.invoke(false)
        // The callback runs only on a successful response; failures and errors are dropped, so
        // nothing opens.
        requestMicOnMineGameRewardInfo { item ->
            val slot = Router.route("/mining/mic/on/reward/intro")
                .addParameter("mining_reward_value", item?.mineRewardValueIntro)
                .build() as? CallbackSlot<Int>
            // The member refresh finishes before the role is forwarded, so the family listener
            // sees updated membership.
            slot?.callback = { role ->
                AuthManager.getMemberManager().refreshMember {
                    if (role == -1) {
                        stopGuideRewardAnim()
                    }
                    applyFamilyListener?.invoke(role)
                }
            }
        }
    }

    /**
     * 展示挖矿奖励在线人数视图
     */
    private fun showMiningRewardOnlineNumView(bean: FamilyRoomMicOnMineGameRewardBean) {
        val binding = mBinding ?: return

        // 关闭教学动画
        stopGuideRewardAnim()

        // Clicks are guarded against double taps and open the intro page.
        binding.clRoot.setOnNoDoubleClickListener {
            showIntroDialog()
        }

        countdownJob?.cancel()
        isCountdownFinished = false
        // Without a lifecycle no countdown runs and isCountdownFinished stays false, so guide
        // actions stay pending.
        countdownJob = mLifecycle?.coroutineScope?.launchSafe {

            // nextClaimTime is in seconds, compared with the clock in ms divided by 1000. For
            // example, nextClaimTime 1000 and now 875 s gives diff 125, shown as "02:05". It is
            // recomputed from the clock each tick, so delay drift does not build up.
            var diff = (bean.nextClaimTime - TimeUtils.currentTimeMillis() / 1000).coerceAtLeast(0)
            while (isActive && diff > 0) {
                binding.tvOnlineMineCountDown.text = formatTime(diff)
                ViewUtils.show(binding.tvOnlineMineCountDown)
                delay(1_000)

                diff = (bean.nextClaimTime - TimeUtils.currentTimeMillis() / 1000).coerceAtLeast(0)
            }

            // 倒计时结束
            stopGuideRewardAnim()
            ViewUtils.hide(binding.tvOnlineMineCountDown)
            isCountdownFinished = true
            // While a monopoly guide is showing, the pending action stays stored until event type
            // 2 arrives.
            if (!isMonopolyShowing) {
                pendingAction?.invoke()
                pendingAction = null
            }
        }

    }


    // ===== 倒计时执行工具 =====

    /**
     * 倒计时没完成或大富翁引导展示中：存起来
     * 倒计时完成且大富翁引导未展示：立即执行
     */
    private fun executeOrPendAction(block: () -> Unit) {
        // Runs the block at once only when the countdown is done and no monopoly guide is showing.
        if (isCountdownFinished && !isMonopolyShowing) {
            block.invoke()
        } else {
            // There is a single slot, so a newer block replaces any earlier one.
            pendingAction = block
        }
    }

    private fun formatTime(seconds: Long): String {
        val mins = seconds / 60
        val secs = seconds % 60
        // Minutes are not wrapped into hours; 3725 s formats as "62:05".
        return String.format("%02d:%02d", mins, secs)
    }

    // ========= MonopolyGuideEvent 监听逻辑 =========

    private fun subscribeMonopolyStatus() {
        mLifecycle?.coroutineScope?.launchSafe {
            FlowEventBus.subscribe(MonopolyGuideEvent::class.java)
                .collect {
                    handleGuideEvent(it.type)
                }
        }
    }

    private fun handleGuideEvent(type: Int) {
        // Members already in a family ignore every guide event.
        if (AuthManager.getMemberManager().currentMember.inFamily) return

        when (type) {
            // Type 0 requests the guide, subject to the countdown and monopoly gate.
            0 -> {
                executeOrPendAction { tryShowGuide() }
            }

            // Type 3 marks the monopoly guide as showing. If this view's guide is running, it is
            // stopped, the listener is told false, and a re-show is queued for later.
            3 -> {
                isMonopolyShowing = true
                if (rpGuideAnim?.isRunning == true) {
                    stopGuideRewardAnim()
                    showRedPacketGuideListener?.invoke(false)
                    pendingAction = { tryShowGuide() }
                }
            }

            // Type 2 clears the monopoly flag and requests the guide, which runs at once if the
            // countdown has already ended.
            2 -> {
                isMonopolyShowing = false
                executeOrPendAction { tryShowGuide() }
            }
        }
    }

    private fun tryShowGuide() {
        val binding = mBinding ?: return
        showRedPacketGuideListener?.invoke(true)
        // Cancels any previous animator so only one infinite animation pulses the icon.
        rpGuideAnim?.cancel()
        rpGuideAnim = showGuideRewardAnimation(binding.ivOnlineMine)
        ViewUtils.hide(binding.tvOnlineMineCountDown)

    }

    /**
     * 取消引导挖矿显示动画
     */
    fun stopGuideRewardAnim() {
        rpGuideAnim?.cancel()
    }


    /**
     * 引导挖矿动画
     */
    private fun showGuideRewardAnimation(targetView: View): ObjectAnimator {
        // Fades alpha from 1 to 0.5 and back over 1.5 s, repeating until cancelled.
        return ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0.5f, 1f).apply {
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }


    /**
     * @param type 挖矿图标或红包图标
     * @param reward 图标对应奖励数值
     */
    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(type: Int, reward: Long) {

        val ctx = context ?: return
        val binding =
            ViewMiningGameStealAnimBinding.inflate(LayoutInflater.from(ctx), this, false)

        // The start point is the mine icon's on-screen position shifted by a few dp; it is null
        // for an unknown type or a missing binding, and realShowFlyAnim then does nothing.
        val startPosition: PointF? = when (type) {
            ANIM_TYPE_MINE -> {
                binding.icon.setImageResource(DrawableIds.mineRewardIcon)
                ViewUtils.hide(binding.miningArtDollar)
                binding.numberView.numberText = "+$reward"
                ViewUtils.show(binding.icon)

                mBinding?.ivOnlineMine?.let {
                    val sp = getPointF(it)
                    when {
                        // In RTL layouts the mine label starts 60dp to the left of the icon
                        // instead of 8dp.
                        LocaleManager.isRtlLayout -> PointF(
                            sp.x - ViewUtils.dp(60),
                            sp.y - ViewUtils.dp(25)
                        )

                        else -> PointF(
                            sp.x - ViewUtils.dp(8),
                            sp.y - ViewUtils.dp(25)
                        )
                    }
                }
            }

            ANIM_TYPE_RED_PACKET -> {
                val miningArtDollar = binding.miningArtDollar
                MoneyUtil.showCurrencyIcon(miningArtDollar)
                val amount = MoneyUtil.formatAmount(reward)
                // Both branches show the formatted amount.
                if (redPacketSwitchOpened) {
                    binding.numberView.numberText = amount
                } else {
                    // TODO 红包开关关闭显示显示什么？ 暂时直接展示
                    binding.numberView.numberText = amount
                }
                ViewUtils.hide(binding.icon)

                mBinding?.ivOnlineMine?.let {
                    val sp = getPointF(it)
                    when {
                        LocaleManager.isRtlLayout -> PointF(
                            sp.x - ViewUtils.dp(12),
                            sp.y - ViewUtils.dp(25)
                        )

                        else -> PointF(
                            sp.x - ViewUtils.dp(12),
                            sp.y - ViewUtils.dp(25)
                        )
                    }
                }
            }

            else -> null
        }
        realShowFlyAnim(binding.root, startPosition)
    }


    private fun realShowFlyAnim(itemView: View, startPosition: PointF?) {
        startPosition ?: return

        // The end point is 62dp above the start, and in RTL layouts also 10dp to the left.
        val endPosition = when {
            LocaleManager.isRtlLayout -> PointF(
                startPosition.x - ViewUtils.dp(10),
                startPosition.y - ViewUtils.dp(62)
            )

            else -> PointF(startPosition.x, startPosition.y - ViewUtils.dp(62))
        }

        // Creates the animator lazily and reuses it across flights.
        if (flyAnim == null) flyAnim = FlyAnimator()
        flyAnim?.fly(
            getFatherView(),
            itemView,
            startPosition,
            endPosition
        ) {

        }
    }

    /**
     * The parent hosts the flying view and is null when this view is detached.
     */
    private fun getFatherView(): ViewGroup? {
        return parent as? ViewGroup
    }

    private fun getPointF(view: View): PointF {
        val location = IntArray(2)
        // Screen coordinates of the view's top-left corner.
        view.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    /**
     * 请求挖矿奖励数据
     */
    private fun requestMicOnMineGameRewardInfo(callback: (FamilyRoomMicOnMineGameRewardBean?) -> Unit) {
        // The current room id must parse as an Int; otherwise no request is made and the callback
        // never runs.
        val id =
            DranoLorState.currentRoom?.id?.toIntOrNull() ?: return
        NetworkManager.createService(DranoLorApi::class.java).getOnRoomMineReward(id).enqueueApi {
            onSuccess = { _, data ->
                callback.invoke(data)
            }
            onFailure = { _, _ ->

            }
            onError = { _, _ ->

            }
        }
    }

    companion object {
        const val TAG = "OnlineMemberView"
        /**
         * Type codes passed to showFlyAnim; any other value builds no animation.
         */
        const val ANIM_TYPE_MINE = 0

        /**
         * 飞红包图标动画
         */
        const val ANIM_TYPE_RED_PACKET = 1
    }

}
