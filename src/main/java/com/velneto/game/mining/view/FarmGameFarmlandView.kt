/*
 * Shows nine farmland slots and a floating claim button, driven by a FarmlandLevelManager and a
 * MiningGameInfoBean. updateFarmlandItems stores both beans and gives each slot a locked,
 * VIP-locked or unlocked state, and updateFarmlandProcess moves every slot into one of three
 * progress bands. showOrDismissClaimView starts or stops a pulsing claim button placed over the
 * last unlocked slot, and on level 1 may open a claim guide. updateLight runs a lifecycle-bound
 * loop that lights one random unlocked slot. Relocating the button and the light loop do nothing
 * until updateFarmlandItems has stored the farmland bean.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameMineItemsBinding
import app.gift3.ViewLocationHelper
import app.gift3.locationToRelative
import app.locale2.LocaleManager
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.MiningLevelIcons
import farm.level.FarmlandLevelManager
import guide.StrongGuideManager
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class FarmGameFarmlandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout's children become direct children of this
     * FrameLayout.
     */
    val binding: ViewMiningGameMineItemsBinding =
        ViewMiningGameMineItemsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Slots in index order farm0 to farm8; index i pairs with farmlandItemsBean.list[i] and with
     * the indices derived from unlockedCount.
     */
    private val itemViewList = mutableListOf<MiningGameItemView>()

    private var mGameInfoBean: MiningGameInfoBean? = null
    private var mFarmlandItemsBean: FarmlandLevelManager? = null

    init {
        // Lets the claim button and slot animations draw outside their own bounds.
        clipChildren = false
        with(binding) {
            claimButton.setOnNoDoubleClickListener {
                onClickClaim()
            }
            itemViewList.add(farm0)
            itemViewList.add(farm1)
            itemViewList.add(farm2)
            itemViewList.add(farm3)
            itemViewList.add(farm4)
            itemViewList.add(farm5)
            itemViewList.add(farm6)
            itemViewList.add(farm7)
            itemViewList.add(farm8)
        }
    }

    /**
     * Percent full = (rate * (remainSeconds - curTimeStamp) + loadCap) / loadCapMax, capped at 100
     * and truncated; e.g. rate 2, remainSeconds 100, curTimeStamp 70, loadCap 40, max 200 gives
     * 2*30+40 = 100, which is 50.
     */
    private fun getCurrentProcess(curTimeStamp: Long, data: MiningGameInfoBean): Int {
        val remainSeconds = data.miningData.remainSeconds
        val loadCap = data.miningData.loadCap
        val minerHashRate = data.miningData.miningRate
        var count = minerHashRate * (remainSeconds - curTimeStamp) + loadCap
        if (count >= data.miningData.loadCapMax) {
            count = data.miningData.loadCapMax
        }
        return (count.toFloat() / data.miningData.loadCapMax * 100).toInt()
    }

    /**
     * Destroys each of the nine slot views through the binding.
     */
    fun destroy() {
        with(binding) {
            farm0.destroy()
            farm1.destroy()
            farm2.destroy()
            farm3.destroy()
            farm4.destroy()
            farm5.destroy()
            farm6.destroy()
            farm7.destroy()
            farm8.destroy()
        }
    }

    /**
     * An out-of-range index returns null after printing the stack trace, so list entries past the
     * ninth slot are skipped.
     */
    private fun getViewByIndex(index: Int): MiningGameItemView? {
        return try {
            itemViewList[index]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Posted so it runs after layout, when both views have real sizes; the button is centred
     * horizontally on the target and its bottom edge sits at the target's vertical centre, then
     * raised by 20dp. E.g. target x 100, width 80, button width 60 gives leftMargin 110.
     */
    private fun locateClaimView(view: View) {
        post {
            val biLoc = ViewLocationHelper.getViewLocation(view)
            val relT = biLoc.locationToRelative(binding.root)
            val cL = relT.x + relT.width / 2 - binding.claimButton.width / 2
            val cT =
                relT.y - binding.claimButton.height + relT.height / 2 - ViewUtils.dp(20)

            (binding.claimButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = cL
                topMargin = cT
            }.run {
                // Reassigning layoutParams makes the new margins take effect on the next layout.
                binding.claimButton.layoutParams = this
            }
            ViewUtils.show(binding.claimButton)
        }
    }

    /**
     * The slot claim animation runs and the button pulse stops before the external listener is
     * told.
     */
    private fun onClickClaim() {
        onClickClaimBefore()
        onClickClaimListener?.onClick(binding.claimButton)
    }

    private fun relocateClaimView() {
        mFarmlandItemsBean?.let { bean ->
            val currIndex = max(bean.unlockedCount - 1, 0)
            getViewByIndex(currIndex)?.let {
                locateClaimView(it)
            }
        }
    }

    /**
     * Only a tap on a NormalUnlock slot does something: it fires the claim button's click
     * handling, the same path as tapping the button.
     */
    private fun setOnItemClickListener() {
        itemViewList.forEach {
            it.onClickItemWhenCanClaim = { type ->
                if (type is MiningGameItemView.MiningItemType.LockedItem) {

                } else if (type == MiningGameItemView.MiningItemType.NormalUnlock) {
                    binding.claimButton.performClick()
                } else {

                }
            }
        }
    }

    /**
     * Every slot plays the claim animation using the tier derived from the current mine level.
     */
    private fun showFarmlandClaimAnim(data: MiningGameInfoBean) {
        itemViewList.forEach {
            it.showClaimAnim(MiningLevelIcons.levelTier(data.currentMineLevel()))
        }
    }

    /**
     * Receives the claim button as the clicked view.
     */
    var onClickClaimListener: OnClickListener? = null

    private var lightJob: Job? = null

    /**
     * Stores both beans for later calls, then sets each slot: locked by game level shows the
     * formatted level text, locked by VIP shows the VIP prefix and number, and otherwise the slot
     * is NormalUnlock. A locked entry with neither a level nor a VIP is left as it was.
     */
    fun updateFarmlandItems(
        farmlandItemsBean: FarmlandLevelManager, gameInfoBean: MiningGameInfoBean,
        owner: LifecycleOwner
    ) {
        mGameInfoBean = gameInfoBean
        this.mFarmlandItemsBean = farmlandItemsBean
        // only the first VIP-locked slot above the current VIP level is highlighted
        var isShowVIPLock = false
        farmlandItemsBean.list.forEachIndexed { index, levelVo ->
            getViewByIndex(index)?.let {
                if (levelVo.isLocked) {
                    if (levelVo.hasLevel) {
                        it.update(
                            MiningGameItemView.MiningItemType.LockedItem(
                                LocaleManager.getFormattedString(MiningStrings.unlockLevelFormat, levelVo.gameLevel.toString())
                            ), false, owner
                        )
                    } else if (levelVo.hasVip) {
                        // E.g. current VIP 1 with slots needing VIP 2 and VIP 3: the VIP 2 slot is
                        // highlighted (true) and the VIP 3 slot is not.
                        if (gameInfoBean.currentVip() < levelVo.vip && !isShowVIPLock) {
                            isShowVIPLock = true
                            it.update(
                                MiningGameItemView.MiningItemType.LockedItem(
                                    LocaleManager.getString(MiningStrings.vipLockPrefix) + levelVo.vip,
                                    MiningGameItemView.MiningItemType.LockedItem.LockType.VIP
                                ), true, owner
                            )
                        } else it.update(
                            MiningGameItemView.MiningItemType.LockedItem(
                                LocaleManager.getString(MiningStrings.vipLockPrefix) + levelVo.vip,
                                MiningGameItemView.MiningItemType.LockedItem.LockType.VIP
                            ), false, owner
                        )
                    }
                } else {
                    it.update(
                        MiningGameItemView.MiningItemType.NormalUnlock, false, owner
                    )
                }
            }
        }
        // Reassigns every slot's tap lambda on each update, replacing the previous ones.
        setOnItemClickListener()
    }

    /**
     * Cancels the pulse loop and hides the button.
     */
    private fun stopClaimAnim(view: View) {
        claimAnimJob?.cancel()
        ViewUtils.hide(view)
    }

    private var claimAnimJob: Job? = null

    /**
     * Also called from onClickClaim; the slot animation is skipped until a game info bean has been
     * stored.
     */
    fun onClickClaimBefore() {
        mGameInfoBean?.let {
            showFarmlandClaimAnim(it)
        }
        stopClaimAnim(binding.claimButton)
    }

    /**
     * The old job is cancelled first so only one pulse loop exists; repeatOnLifecycle suspends the
     * loop while the owner is below STARTED and restarts it on return, and the button pulses every
     * 2 seconds.
     */
    private fun startClaimAnim(coroutineScope: CoroutineScope, lifecycleOwner: LifecycleOwner, claimV: View) {
        relocateClaimView()
        claimAnimJob?.cancel()
        claimAnimJob = coroutineScope.launchSafe {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // debug text, built but not logged
                    "startClaimAnim: claimAnimJob=$claimAnimJob"
                    ButtonAnimations.pulseButtonSlow(claimV).apply {
                        start()
                    }
                    delay(2000)
                }
            }
        }
        // Called right after launching the loop, each time the claim animation starts.
        StrongGuideManager.openWithdrawH5()
    }

    /**
     * Returns true only on level 1 when the claim guide is current after this call, including when
     * it was already current and nothing new was shown. The guide's tap callback claims like a
     * normal tap, then records the click and sends analytics.
     */
    private fun showStrongGuide(data: MiningGameInfoBean): Boolean {
        if (data.miningData.currLevel == 1) {
            if (!StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.CLAIM)) {
                StrongGuideManager.showGuide(context, binding.claimButton, StrongGuideManager.GuideType.CLAIM) {
                    onClickClaim()
                    StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.CLAIM)
                    if (StrongGuideManager.shouldShowWithdrawV2) {
                        StrongGuideManager.markShown(StrongGuideManager.GuideType.GUIDE_FROM_WITHDRAW_V2)
                    }
                    AnalyticsTracker2.trackGuideElement("mining_game_guide_claim")
                    AnalyticsTracker2.trackGuideClick("1-1")
                }

                // The hand and tips animations are added only when showGuide has made the claim
                // guide current.
                if (StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.CLAIM)) {
                    AnalyticsTracker2.trackScreen("mining_game_guide_claim")
                    AnalyticsTracker2.trackGuideClick("1")

                    StrongGuideManager.guideViewRef?.get()?.showHandAnim(binding.claimButton, ViewUtils.dp(-40), ViewUtils.dp(-40))

                    val formattedCurrentNationalPrice = MoneyUtil.formatWithCurrency(5)

                    StrongGuideManager.guideViewRef?.get()?.showTipsAnim(binding.claimButton, LocaleManager.getString(MiningStrings.claimGuideTips), formattedCurrentNationalPrice, tipsBgShowType = MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_CENTER)
                }
            }

            return StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.CLAIM)
        }

        return false
    }

    /**
     * relocateClaimView posts its positioning before this post is queued, so if the farmland bean
     * is stored the guide is shown after the button has moved.
     */
    fun showOrDismissClaimView(coroutineScope: CoroutineScope, owner: LifecycleOwner, data: MiningGameInfoBean) {
        if (data.canClaim()) {
            startClaimAnim(coroutineScope, owner, binding.claimButton)
            post {
                showStrongGuide(data = data)
            }
        } else {
            stopClaimAnim(binding.claimButton)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateFarmlandProcess(remainSeconds: Long, bean: MiningGameInfoBean?) {
        if (bean == null) return
        val curProgress = getCurrentProcess(remainSeconds, bean)
        val lineProgress = MiningLevelIcons.levelTierProgress(bean.currentMineLevel(), curProgress)
        when {
            curProgress < 50 -> {
                itemViewList.forEach {
                    it.updateProgress0_50(lineProgress)
                }
            }
            curProgress in 50..99 -> {
                itemViewList.forEach {
                    it.updateProgress50_100(lineProgress)
                }
            }
            curProgress >= 100 -> {
                itemViewList.forEach {
                    it.updateProgress100(lineProgress)
                }
            }
        }
    }

    /**
     * Each cycle waits 3 seconds, lights only a random slot in [0, unlockedCount) and turns the
     * rest off, then waits 6 seconds, so a slot changes every 9 seconds. With no farmland bean or
     * zero unlocked, the slots are left unchanged.
     */
    fun updateLight(scope: CoroutineScope, owner: LifecycleOwner) {
        lightJob?.cancel()
        lightJob = scope.launchSafe {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    delay(3000)
                    // The random index is picked on Dispatchers.Default, and the slot updates then
                    // run back in the launching scope's context.
                    val randomIndex = withContext(Dispatchers.Default) {
                        mFarmlandItemsBean?.unlockedCount?.takeIf { it > 0 }?.let {
                            Random.nextInt(it)
                        } ?: -1
                    }

                    if (randomIndex < 0) {
                    } else {
                        itemViewList.forEachIndexed { index, miningGameItemView ->
                            miningGameItemView.updateLight(randomIndex == index)
                        }
                    }
                    delay(6000)
                }
            }
        }
    }

}
