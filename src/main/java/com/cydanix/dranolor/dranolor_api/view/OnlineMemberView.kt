/*
 * A horizontal strip that shows either the audience list with an online count, or a reward panel
 * with two countdown sectors, depending on the bean passed to updateMiningRewardView. The owner
 * pushes in audience lists, the online count, the official member count and reward beans, and the
 * view turns each into widget visibility and text. Claimable rewards fly up from the reward icons.
 * When the countdown ends for a member outside a family, those icons start pulsing. Tapping an
 * icon loads the current room's reward info, opens a routed intro dialog and passes its result
 * code to the join-family listener after the member is reloaded. The owner must call onDestroy to
 * stop timers, pulses, flights and pending posts.
 */
package com.cydanix.dranolor.dranolor_api.view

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
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.date.TimeUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.callback.CallbackSlot
import app.fly.FlyAnimator
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.NumberFormatter
import com.cydanix.TimeFormatUtils
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.MoneyUtil
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.ViewOnlineWithMinerRedPacketBinding
import com.alrivio.core.common.api.enqueueRequest
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import text.NumberParser

/**
 * The binding is inflated into this layout during construction, so every child view exists before
 * any public setter runs; mBinding is assigned only in init.
 */
class OnlineMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(
    context, attrs, defStyle
) {
    companion object {
        const val TAG = "OnlineMemberView"

        /**
         * Values accepted by showFlyAnim; any other value leaves the start point null, so nothing
         * flies.
         */
        const val ANIM_TYPE_MINE = 0 //挖矿动画
        const val ANIM_TYPE_RED_PACKET = 1 // 红包动画
    }

    /**
     * Receives the intro dialog's result code once the member has been refreshed; while it is
     * null, codes are dropped.
     */
    private var applyFamilyListener: ((Int) -> Unit)? = null
    private var mAdapter: PublicLiveAudienceAdapter? = null
    private var mBinding: ViewOnlineWithMinerRedPacketBinding? = null
    private var rpGuideAnim: ObjectAnimator? = null
    private var mineGuideAnim: ObjectAnimator? = null
    /**
     * Last count given to setOnlineMemberCount, shown again whenever the view falls back to the
     * normal panel.
     */
    private var onlineCount: Int = 0
    private var flyAnim: FlyAnimator? = null
    /**
     * Stored by setRedPacketSwitchSwitch and read only while building the red packet fly text.
     */
    private var redPacketSwitchOpened = false
    /**
     * Main-thread handler for the delayed red packet flight; onDestroy clears all of its posts.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    private var showRedPacketGuideListener: ((isShow: Boolean) -> Unit)? = null

    /**
     * Returns the view's top-left corner in screen coordinates, which is the basis for every fly
     * start point.
     */
    private fun getPointF(view: View): PointF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    init {
        mBinding =
            ViewOnlineWithMinerRedPacketBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
        val context = context ?: return
        mBinding?.run {
            // The background is picked once, at construction, from the layout direction.
            if (LocaleManager.isRtlLayout) {
                layout.setBackgroundResource(DrawableIds.layoutBgRtl)

            } else {
                layout.setBackgroundResource(DrawableIds.layoutBgLtr)
            }
            // 设置 RecyclerView 的 LayoutManager 为水平线性布局
            recyclerList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // 设置 RecyclerView 的 Adapter
            mAdapter = PublicLiveAudienceAdapter(context, mutableListOf())
            recyclerList.adapter = mAdapter

        }
        //默认显示房间在线人数
        showNormalOnlineNumView()
    }

    private fun getFatherView(): ViewGroup? {
        return parent as? ViewGroup
    }


    /**
     * The point passed in is where the flight starts, and the end is placed dp(62) above it (also
     * dp(10) to the left in RTL). A null point, caused by an unknown animType or a missing
     * binding, means no flight.
     */
    private fun realShowFlyAnim(view: View, realStatPointF: PointF?) {
        realStatPointF ?: return
        val realEndPointF = if (LocaleManager.isRtlLayout) {
            PointF(
                realStatPointF.x - dp(10),
                realStatPointF.y - dp(62),
            )
        } else {
            PointF(
                realStatPointF.x,
                realStatPointF.y - dp(62),
            )
        }
        // One FlyAnimator is created lazily and reused for every later flight, so onDestroy can
        // cancel it.
        if (flyAnim == null) {
            flyAnim = FlyAnimator()
        }
        flyAnim?.fly(getFatherView(), view, realStatPointF, realEndPointF) {

        }
    }

    /**
     * 获取活动奖励值详情
     */
    private fun requestMicOnMineGameRewardInfo(callback: (dataValue: FamilyRoomMicOnMineGameRewardBean?) -> Unit) {
        // 当前房间信息
        val dranoLorRoom = DranoLorState.currentRoom
        // With no current room or a non-numeric id, the method returns without calling back, so
        // showIntroDialog opens nothing.
        val roomId = dranoLorRoom?.id ?: return
        val serverRoomId = NumberParser.parseIntOrNull(roomId) ?: return
        val api =
            NetworkManager.createService(DranoLorApi::class.java).getOnRoomMineReward(serverRoomId)
        // Only success reaches the callback; failures and errors are dropped, so no dialog appears
        // for them.
        api.enqueueRequest() {
            onSuccess = { call, dataValue ->
                callback.invoke(dataValue)
            }
            onFailure = { call, result ->
            }
            onError = { call, throwable ->
            }
        }

    }


    /**
     * 飞动画
     * @param animType 动画类型
     * @param rewardValue 奖励值
     * */

    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(animType: Int, rewardValue: Long) {
        val context = context ?: return
        // Inflated without attaching, then handed to FlyAnimator together with this view's parent.
        val animView = ViewMiningGameStealAnimBinding.inflate(
            LayoutInflater.from(context), this, false
        )

        var realEndPointF: PointF? = null
        when (animType) {
            // Mine reward: shows the mine icon and a "+" prefix and hides the currency icon, so a
            // reward of 120 reads "+120".
            ANIM_TYPE_MINE -> {
                animView.icon.setImageResource(DrawableIds.mineRewardIcon)
                animView.miningArtDollar.hide()
                animView.numberView.numberText = "+" + rewardValue
                animView.icon.show()

                // If the binding is missing, the point stays null and realShowFlyAnim returns
                // early.
                mBinding?.let {
                    val realStatPointF = getPointF(it.imageSecond)
                    // The flight starts slightly left of imageSecond and 25 dp above it, with a larger
                    // left offset in RTL.
                    realEndPointF = if (LocaleManager.isRtlLayout) {
                        PointF(
                            realStatPointF.x - dp(60),
                            realStatPointF.y - dp(25),
                        )
                    } else {
                        PointF(
                            realStatPointF.x - dp(8),
                            realStatPointF.y - dp(25),
                        )
                    }
                }
            }

            // Red packet reward: shows the currency icon with the MoneyUtil-formatted amount and
            // starts 12 dp left of and 25 dp above imageFourth in both directions.
            ANIM_TYPE_RED_PACKET -> {
                MoneyUtil.showCurrencyIcon(animView.miningArtDollar)
                val str = MoneyUtil.formatAmount(rewardValue)
                if (redPacketSwitchOpened) {
                    animView.numberView.numberText = str
                } else {

                    animView.numberView.numberText = str
                }

                animView.icon.hide()
                mBinding?.let {
                    val realStatPointF = getPointF(it.imageFourth)
                    realEndPointF = if (LocaleManager.isRtlLayout) {
                        PointF(
                            realStatPointF.x - dp(12),
                            realStatPointF.y - dp(25),
                        )
                    } else {
                        PointF(
                            realStatPointF.x - dp(12),
                            realStatPointF.y - dp(25),
                        )
                    }
                }
            }
        }

        // Despite its name, this point is the flight's start; realShowFlyAnim derives the end from
        // it.
        realShowFlyAnim(animView.root, realEndPointF)
    }


    /**
     * 显示奖励引导动画
     * */
    internal fun showGuideRewardAnimation(view: View): ObjectAnimator {
        // Alpha goes 1 → 0.5 → 1 every 1.5 s and repeats forever, so the caller must keep the
        // returned animator to be able to cancel it.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 1f) // 设置透明度动画
        animator.duration = 1500 // 设置动画时长（毫秒）
        animator.repeatCount = ObjectAnimator.INFINITE // 设置重复次数
        animator.start() // 开始动画
        return animator
    }


    /**
     * 显示活动说明
     * */
    private fun showIntroDialog() {
        // The guide is reported hidden before the request, so it stays hidden even if the request
        // never calls back.
        showRedPacketGuideListener?.invoke(false)
        requestMicOnMineGameRewardInfo { dataValue ->
            val mRouter = Router.route("/mining/mic/on/reward/intro")
            // The built route object is cast to CallbackSlot; if the cast fails, introDialog is
            // null and no result callback is attached.
            val introDialog =
                mRouter.addParameter("mining_reward_value", dataValue?.mineRewardValueIntro)
                    .build() as? CallbackSlot<Int>
            introDialog?.callback = { code ->
                AuthManager.memberManager.refreshMember {
                    // A code of -1 stops the guide pulse. The listener gets every code, but only
                    // after the member (and its family) has been reloaded.
                    if (code == -1) {
                        stopGuideRewardAnim()
                    }
                    applyFamilyListener?.invoke(code)
                }
            }
        }
    }


    /**
     * 显示在线人数
     *
     * */
    @SuppressLint("SetTextI18n")
    private fun showMemberCountView(number: Int) {
        // Renders two lines, the localized label and then the number, for example the label, a
        // newline, then "42".
        mBinding?.textLabel?.text =
            LocaleManager.getString(StringIds.onlineCountLabel) + "\n" + number
    }

    /**
     * 显示挖矿奖励
     * */
    private fun showMiningRewardOnlineNumView(bean: FamilyRoomMicOnMineGameRewardBean) {
        // Enters reward mode. Any running pulse is stopped first, so a fresh countdown starts
        // without the guide, and both reward icons open the intro dialog.
        mBinding?.run {
            stopGuideRewardAnim()
            imageFourth.setOnNoDoubleClickListener {
                showIntroDialog()
            }
            imageSecond.setOnNoDoubleClickListener {
                showIntroDialog()
            }
            //文案
            val countdown = TimeFormatUtils.formatCountdown(bean.rewardIntervalSecond)
            strokeTextFirst.text = LocaleManager.getFormattedString(StringIds.bonusDurationFormat, countdown)
            strokeTextFirst.show()
            imageSecond.show()
            //进度条
            sectorViewFirst.show()
            stateTextFirst.show()


            var showRewardValue = bean.mineRewardShowValue
            val rateText = NumberFormatter.formatWithSuffix(showRewardValue)
            stateTextFirst.text = rateText
            imageFourth.show()
            sectorViewSecond.show()
            stateTextSecond.show()

            stateTextSecond.text = LocaleManager.getString(StringIds.rpLabel)
            //boost
            if (bean.rewardMultiple == 2) {
                imageThird.show()
            } else {
                imageThird.hide()
            }
            val rewardIntervalSecond = bean.rewardIntervalSecond
            // A non-positive interval falls back to 300 seconds, which keeps the progress division
            // below away from zero.
            val rewardDuration = if (rewardIntervalSecond > 0L) {
                rewardIntervalSecond
            } else {
                300L
            }

            // nextClaimTime is compared with the current time in seconds. With a 300 s interval
            // and 120 s remaining, progress starts at 1 - 120/300 = 0.6 and runs to 1 over (120 +
            // 2) × 1000 = 122000 ms.
            val remainingSeconds = bean.nextClaimTime - (TimeUtils.currentMillis() / 1000)
            val startProgress =
                1 - remainingSeconds.toFloat() / rewardDuration
            val endProgress = 1f
            val durationMs =
                (remainingSeconds + 2) * 1000
            sectorViewFirst.startCountdown(startProgress, endProgress, durationMs)
            // Setting the listener replaces the previous one, so only the latest bean's finish
            // handler runs.
            sectorViewFirst.setProgressListener(object :
                TransparentSectorSquareView.ProgressListener {
                override fun onProgress(progress: Float) {
                    // The red packet sector follows the mine countdown, so only sectorViewFirst runs
                    // its own timer.
                    sectorViewSecond.percentage = progress
                }

                override fun onFinish() {
                    // Skips a finish that arrives after the normal panel has hidden
                    // sectorViewFirst, so no pulse starts outside reward mode.
                    if (sectorViewFirst.visibility != View.VISIBLE) return
                    val member = AuthManager.memberManager.currentMember
                    val permissionExist = member.inFamily
                    stopGuideRewardAnim()
                    // Family members get no guide. Everyone else gets the guide listener told true
                    // and both icons pulsing until stopGuideRewardAnim cancels them.
                    if (!permissionExist) {
                        showRedPacketGuideListener?.invoke(true)
                        rpGuideAnim = showGuideRewardAnimation(imageFourth)
                        mineGuideAnim = showGuideRewardAnimation(imageSecond)
                    }
                }
            })
        }
    }

    /**
     * 显示在线人数  默认显示
     * */
    private fun showNormalOnlineNumView() {
        // Hides every reward widget and shows the audience list with the cached onlineCount.
        mBinding?.run {
            showMemberCountView(onlineCount)
            strokeTextFirst.hide()
            imageSecond.hide()
            // 挖矿进度条
            sectorViewFirst.hide()
            stateTextFirst.hide()
            // 倍数标识
            imageThird.hide()
            // 红包点位
            imageFourth.hide()
            //- 红包进度条
            sectorViewSecond.hide()
            // 点位余额rp
            stateTextSecond.hide()

            recyclerList.show()
            textLabel.show()
        }

    }

    /**
     * The owner must call this to stop both sector timers, cancel the pulses and any flight, and
     * drop the pending delayed red packet flight.
     */
    fun onDestroy() {
        mBinding?.run {
            sectorViewSecond.onDestroy()
            sectorViewFirst.onDestroy()
        }
        stopGuideRewardAnim()
        flyAnim?.cancelAnimation()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 设置加入家族监听
     * */
    fun setOnJoinFamilyListener(listener: ((Int) -> Unit)) {
        applyFamilyListener = listener
    }

    /**
     * 显示红包引导监听
     * */
    fun setOnShowGuideListener(listener: ((Boolean) -> Unit)) {
        showRedPacketGuideListener = listener
    }

    /**
     * 设置在线人数
     * */
    fun setOnlineMemberCount(number: Int) {
        // Cached so that a later fallback to the normal panel shows the latest count.
        onlineCount = number
        showMemberCountView(number)
    }

    /**
     * 设置红包开关
     * */
    fun setRedPacketSwitchSwitch(switch: Boolean) {
        redPacketSwitchOpened = switch
    }

    /**
     *  设置巧巧们的请求视图
     *  */
    fun showQiaoQiaoMenRequestView(
        qiaoOfficialMemberNumber: Int,
        showQiaoqiaoMenListListener: (() -> Unit)? = null,
    ) {
        mBinding?.apply {
            // A zero or negative count hides the icon and the number; the click listener is set in
            // both cases.
            if (qiaoOfficialMemberNumber <= 0) {
                imageFirst.hide()
                strokeTextSecond.hide()
            } else {
                imageFirst.show()
                strokeTextSecond.show()
                imageFirst.setImageResource(DrawableIds.qiaoQiaoMenIcon)
                strokeTextSecond.text = qiaoOfficialMemberNumber.toString()
            }
            imageFirst.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(p0: View?) {
                    showQiaoqiaoMenListListener?.invoke()
                }
            })
        }
    }

    /**
     * 停止引导动画*/
    fun stopGuideRewardAnim() {
        // Cancelling leaves each icon's alpha wherever the pulse had reached.
        rpGuideAnim?.cancel()
        mineGuideAnim?.cancel()
    }

    /**
     * 更新数据*/

    fun updateAudienceList(
        audienceList: MutableList<DranoLorMember>?,
        onItemClick: ((dranoLorMember: DranoLorMember?) -> Unit)?,
    ) {
        mBinding?.run {
            mAdapter?.run {
                // The click callback is replaced on every update, so only the latest onItemClick
                // receives taps.
                clickListener = {
                    onItemClick?.invoke(it)
                }
            }
            // Measured before the refresh, so the list scrolls to the first item only when it was
            // empty before, as on the first fill; later refreshes keep the scroll position.
            val oldSize = mAdapter?.members?.size ?: 0
            mAdapter?.refreshMembers(audienceList)
            if (oldSize <= 0) {
                // 首次填充数据后滚动到第一项
                recyclerList.postDelayed({
                    recyclerList.scrollToPosition(0)
                }, 200L)
            }
        }
    }

    /**
     *  更新挖矿奖励值文案
     * */
    fun updateMiningRewardView(miningRewardBean: FamilyRoomMicOnMineGameRewardBean?) {
        //可领取并且剩余次数大于0时显示
        if (miningRewardBean == null || !miningRewardBean.canClaim || miningRewardBean.remainingTimes <= 0) {
            // The reward panel needs canClaim and at least one remaining time; a null bean or no
            // remaining times falls back to the normal panel.
            showNormalOnlineNumView()
        } else {
            showMiningRewardOnlineNumView(miningRewardBean)
        }
        // Flights depend only on canClaim and positive values, so they can also play when
        // remainingTimes is 0.
        if (miningRewardBean?.canClaim == true) {
            if (miningRewardBean.mineRewardValue > 0) {
                showFlyAnim(ANIM_TYPE_MINE, miningRewardBean.mineRewardValue)
            }
            if (miningRewardBean.redRewardValue > 0) {
                // When both rewards are positive, the red packet flies 500 ms after the mine
                // reward; posting through handler lets onDestroy cancel it.
                if (miningRewardBean.mineRewardValue <= 0) {
                    showFlyAnim(ANIM_TYPE_RED_PACKET, miningRewardBean.redRewardValue)
                } else {
                    handler.postDelayed({
                        showFlyAnim(ANIM_TYPE_RED_PACKET, miningRewardBean.redRewardValue)
                    }, 500)
                }
            }
        }
    }

}
