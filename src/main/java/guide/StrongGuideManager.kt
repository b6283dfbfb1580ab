/*
 * Decides whether the full-screen mining guide overlay may appear for the current member and mine
 * level, shows it over an anchor view and tracks which guide is on screen. Per-member "shown" and
 * "clicked" flags persist in the fallback storage; once a guide's click is recorded, that guide is
 * not shown again. The manager keeps one overlay at a time through a weak reference, and `reset`
 * clears that reference and the current type when the overlay is dismissed. It also decides the
 * new-withdraw experiment group from config flags and the member id's last digit, and posts URL
 * events that open withdraw pages.
 */
package guide

import android.content.Context
import android.view.View
import app.auth5.AuthManager
import app.common2.AppState
import app.event.EventBusHelper
import app.event7.UrlPostEvent
import app.router2.Router
import app.storage.mmkv.StorageManager
import text.NumberParser
import app.text.isNullish
import app.utils.sound.AnalyticsTracker2
import com.cydanix.DangerousFuncChecker
import com.velneto.game.mining.view.MiningGameStrongGuideFullScreenView
import config.isNotReviewing
import config.isPayoutRisk
import config.isRedPacketsGuild
import app.config2.ConfigManager
import java.lang.ref.WeakReference

object StrongGuideManager {
    /**
     * 当前显示的引导类型
     */
    private var guideType: GuideType? = null

    /**
     * Held weakly so this singleton does not keep the overlay view alive; `isInGuide` treats a
     * collected view the same as no guide.
     */
    var guideViewRef: WeakReference<MiningGameStrongGuideFullScreenView>? = null
        private set

    /**
     * 是否被禁用了引导功能
     */
    val isFeatureDisabled: Boolean
        get() = false

    /**
     * 是否启用首页引导，由外部设置
     */
    var isGuideEnabled: Boolean = false

    /**
     * Read from the repository on every access, so level checks always use the current mine level.
     */
    private val mineLevel: Int
        get() = MiningGameRepository.currentMiningInfo.currentMineLevel()

    /**
     * 引导点击后记住了，后面就不再显示。
     */
    fun isClickRemembered(type: GuideType): Boolean {
        // The member id and type id are joined as plain strings, e.g. member "12" and type id 3
        // give the suffix "123".
        val key = "key_strong_guide_remember_click_" +
                AuthManager.memberManager.currentMember.member_id + type.id
        val ret = StorageManager.fallbackStorage.getBoolean(key, false)
        return ret
    }

    /**
     * 看带有主入口意义的引导是否被点击了。
     */
    fun isPrimaryGuideRemembered() = if (this.isAbWithdrawV2()) {
        isClickRemembered(GuideType.WITHDRAW_V2)
    } else {
        isClickRemembered(GuideType.UPGRADE_1)
    }

    /**
     * 引导点击记录的存储键。
     */
    private fun rememberClickKey(type: GuideType): String {
        return "key_strong_guide_remember_click_" + AuthManager.memberManager.currentMember.member_id + type.id
    }

    /**
     * 引导显示后被记住，就不再显示。
     */
    fun isShowRemembered(type: GuideType): Boolean {
        return StorageManager.fallbackStorage.getBoolean(showRememberKey(type), false)
    }

    /**
     * 引导显示记录的存储键。
     */
    private fun showRememberKey(type: GuideType): String {
        return "key_strong_guide_remember_show_" + AuthManager.memberManager.currentMember.member_id + type.id
    }

    /**
     * 是否应在首页显示引导。
     */
    fun shouldShowHomeGuide(): Boolean {
        val mineLevel = MiningGameRepository.currentMiningInfo.currentMineLevel()
        // A route result that is null or not a Boolean counts as false.
        val isShowInHome2 = Router.navigate2("/home/tab/is/showing") as? Boolean ?: false
        val is_show =
            isGuideEnabled && !isPrimaryGuideRemembered() && !DangerousFuncChecker.getPersistedConfig().isNotReviewing() && mineLevel < 3 && isShowInHome2
        return is_show
    }

    /**
     * Runs from the overlay's dismiss listener and from `setDismissed`, so `isInGuide`,
     * `isGuiding` and `isCurrentGuide` report nothing afterwards.
     */
    fun reset() {
        this.guideViewRef = null
        this.guideType = null
    }

    /**
     * @param isShowInHomeGameOnly 限定在首页显示
     * @param onClickGuideAreaListener 点击引导区的外部监听
     */
    fun showGuide(
        context: Context,
        guideAnchorView: View,
        type: GuideType,
        extend: Int = MiningGameStrongGuideFullScreenView.getDefaultExtend(),
        isShowInHomeGameOnly: Boolean = true,
        onClickGuideAreaListener: View.OnClickListener? = null
    ): Unit {
        // 若指定类型等级太低，不显示。
        if (isMineLevelTooLow(type)) {
            // Checks run cheapest first and any one of them stops the show; a guide already on
            // screen is never replaced.
            return;
        }

        // 若当前正在显示，不能显示新的。
        val guideView = guideViewRef?.get()
        if (guideView != null && guideView.isShowing) {
            return;
        }

        // 若已经点击过、被记住了，则不显示。
        if(isClickRemembered(type)){
            return;
        }

        // 显示
        val guide = MiningGameStrongGuideFullScreenView.show(
            context, guideAnchorView, extend, isShowInHomeGameOnly
        )
        // `show` may return null; the reference is replaced anyway, so an earlier overlay is no
        // longer tracked.
        guideViewRef = WeakReference(guide)

        // 点击引导区，外界监听
        guide?.onClickGuideAreaListener = onClickGuideAreaListener
        // 引导手动消失时，重置数据。
        guide?.onDismissListener = object : MiningGameStrongGuideFullScreenView.OnDismissListener {
            // A dismissal by the user clears the tracked state, so a later `showGuide` call is not
            // blocked by a stale view.
            override fun onDismiss() = reset()
        }
        // 显示成功，设置类型。
        if (guide?.isShowing == true) {
            guideType = type

            // 埋点
            trackGuideShown(type)
            // 记住显示了
            markShown(type)
        }
    }

    private fun trackGuideShown(type: GuideType) {
        // Only UPGRADE_1 sends an analytics event; other types send nothing.
        when (type) {
            GuideType.UPGRADE_1 -> {
                AnalyticsTracker2.trackGuideContent("2")
            }
            else -> {}
        }
    }

    fun isCurrentGuide(type: GuideType): Boolean {
        return type == guideType
    }

    /**
     * Set while the step a guide pointed at is waiting for its request (claim, upgrade); the
     * callers clear it when the request fails, so the guide is not left stuck.
     */
    private var isGuideProcessing: Boolean = false

    fun setGuideProcessing(processing: Boolean) {
        isGuideProcessing = processing
    }

    /** A guide overlay is on screen now. */
    fun isInGuide(): Boolean = guideViewRef?.get()?.isShowing == true

    /** The guide of this type is the one on screen now. */
    fun isGuiding(type: GuideType): Boolean = isCurrentGuide(type) && isInGuide()

    /** The guide of this type was acted on and its step is still being processed. */
    fun isGuideWaiting(type: GuideType): Boolean = isGuideProcessing && isCurrentGuide(type)

    /** The user has gone through the guide of this type (its click is remembered). */
    fun isGuideFinished(type: GuideType): Boolean = isClickRemembered(type)

    /** Dismissing closes the guide on screen, if any, and forgets it. */
    fun setDismissed(dismissed: Boolean) {
        // Passing false does nothing; the flag cannot be used to restore a guide.
        if (!dismissed) return
        guideViewRef?.get()?.dismissGuide()
        // Resets here as well, so the state is cleared even when the view was already collected
        // and `dismissGuide` could not run.
        reset()
    }

    /**
     * 是否启用新提现引导
     * 条件：配置与AB测试分组
     */
    fun isAbWithdrawV2(): Boolean {
        // Risk and guild flags are checked before any experiment flag, so either one keeps every
        // member out of the new flow.
        if (DangerousFuncChecker.getPersistedConfig().isPayoutRisk()) {
            return false
        }
        if (!DangerousFuncChecker.getPersistedConfig().isRedPacketsGuild()) {
            return false
        }
        // Read from config once and cached in the fields below, which nothing in this object
        // refreshes. With no config present, "all use" defaults to true, so every member who
        // passes the checks above is in the group.
        if (abWithdrawAllUse == null) {
            val cfg = ConfigManager.activeConfigPref.get()?.productLab
            abWithdrawAllUse = cfg?.abTestGuideWithdrawAllUse ?: true
        }
        if (abWithdrawAllUse == true) {
            return true
        }

        if (abWithdrawGuide == null) {
            val cfg = ConfigManager.activeConfigPref.get()?.productLab
            // With no config present this flag defaults to false, the opposite of the default
            // above.
            abWithdrawGuide = if (cfg != null) cfg.abTestGuideWithdraw else false
        }
        if (abWithdrawGuide == true) {
            // member_id 为奇数的用户走新流程
            val id = AuthManager.memberManager.currentMember.member_id

            var fbIdLastNum = 0
            id?.run {
                // Only the last character is parsed, e.g. "1234567" gives 7.
                fbIdLastNum = NumberParser.parseIntOrNull(id.takeLast(1)) ?: 0
            }
            // Only the last digit of member_id is parsed, e.g. "1234567"
            // is odd and takes the new flow. A null or unparsable id becomes 0 and is even. A
            // negative id is judged by its last digit as well.
            val result = fbIdLastNum % 2 == 1
            return result
        }
        // Reached only when both AB flags are false, so no user takes the new flow.
        return false
    }

    private var abWithdrawAllUse: Boolean? = null
    private var abWithdrawGuide: Boolean? = null

    /**
     * 是否显示新提现引导，是否走新提现流程
     */
    val shouldShowWithdrawV2: Boolean
        get() {
            // Takes the new flow only when the level check passes, the guide's click is not yet
            // recorded and the member is in the experiment group.
            val type = GuideType.WITHDRAW_V2
            if (isMineLevelTooLow(type)) return false
            return !isClickRemembered(type) && isAbWithdrawV2()
        }

    /**
     * 指定引导，挖矿等级太低。
     */
    fun isMineLevelTooLow(type: GuideType): Boolean {
        // Returns true for STEAL_PLAYMATE_LIST only above level 5, and for other types from level
        // 3. At level 4, STEAL_PLAYMATE_LIST gives false and every other type gives true.
        return when (type) {
            GuideType.STEAL_PLAYMATE_LIST -> mineLevel > 5
            else -> mineLevel >= 3
        }
    }

    fun openWithdrawH5() {
        // Does nothing unless `shouldShowWithdrawV2` holds.
        if (shouldShowWithdrawV2) {
            // 新提现流程H5
            var guideWithdrawUrl = ConfigManager
                .activeConfigPref
                .get()?.h5_common_cfg?.guideWithdrawUrl;

            // When the config URL is nullish, a built-in page is chosen by environment, so the
            // value is assigned before the `!!` below.
            if (guideWithdrawUrl.isNullish) {
                if (AppState.isTestEnv()) {
                    guideWithdrawUrl =
                        "https://h5-test.guide.example/webview/page/social/view/withdraw_packets/account/index.html?score=0.1&level_name=&isHalf=true"
                } else {
                    guideWithdrawUrl =
                        "https://h5.guide.example/webview/page/social/view/withdraw_packets/account/index.html?score=0.1&level_name=&isHalf=true"
                }
            }

            val event = UrlPostEvent(
                0, guideWithdrawUrl!!
            )
            EventBusHelper.post2(event)
        }
    }

    /**
     * 记住引导点击后，不再显示
     */
    private fun markClickRemembered(type: GuideType) {

        val key = rememberClickKey(type)
        StorageManager.fallbackStorage.put(key, true)
    }

    /**
     * 如果引导显示过，则把点击记住，后面就不再显示了。
     */
    fun rememberClickIfShown(type: GuideType) {
        // A click is recorded only for a guide already shown, so acting on a step whose guide
        // never appeared does not block it later.
        if (isShowRemembered(type)) {
            markClickRemembered(type)
        }
    }

    /**
     * 记住引导显示了，后面就不会再显示
     */
    fun markShown(type: GuideType) {
        StorageManager.fallbackStorage.put(showRememberKey(type), true)
    }

    /**
     * 打开提现半弹框
     */
    fun openHalfWithdrawDialog() {
        // Posts an event with type 1 and an empty URL, unlike `openWithdrawH5`, which posts type 0
        // with a URL. The flag goes to the default storage, not the fallback storage used for
        // guide flags, and is not tied to a member.
        EventBusHelper.post2(
            UrlPostEvent(
                1,
                ""
            )
        )
        StorageManager.defaultStorage.put("has_show_half_withdraw_dlg", true)
    }

    /**
     * `id` is part of every storage key, so changing an id makes earlier shown and clicked flags
     * for that type stop being found.
     */
    enum class GuideType(val id: Int, val typeName: String) {
        CLAIM(1, "claim_guide"),

        UPGRADE_1(2, "upgrade_guide_1"),

        UPGRADE_2(3, "upgrade_guide_2"),

        STEAL_PLAYMATES(4, "steal_playmates"),

        STEAL_PLAYMATE_LIST(5, "steal_playmate_list"),

        GO_HOME_TO_CLAIM(6, "go_home_to_claim"),

        CLAIM_LEVEL2(7, "claim_level2"),

        WITHDRAW(8, "withdraw"),

        WITHDRAW_V2(9, "withdraw_v2"),

        GUIDE_FROM_WITHDRAW_V2(10, "guide_from_withdraw_v2");

        companion object
    }
}
