/*
 * Connects MainFragment's home guide tips to event streams. onCreate starts three collectors in
 * the fragment's lifecycleScope, and onResume re-runs the task tip check. Each collector forwards
 * to one fragment action: upgrade events can restart the home popup check, mine-car state shows or
 * hides the claim bubble, and tab events re-run tryShowAnchorPlanTaskTips. Because the collectors
 * run in lifecycleScope, they are cancelled when that scope ends.
 */
package guide2

import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import com.cydanix.home.MainFragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import app.config2.ConfigManager
import app.event.FlowEventBus
import guide.MiningGameRepository
import zalvonor.MainPopupStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import app.mining.model.MiningCarEvent
import app.mining.model.MiningEvent
import app.storage.mmkv.StorageManager
import app.event7.TabIndexEvent

class HomeGuideComponent {

    /**
     * 当 mainFragment 创建时订阅升级、矿车和页签事件流
     */
    fun onCreate(mainFragment: MainFragment) {
        // 1. 升到 3 级时重新检查主页弹窗
        mainFragment.lifecycleScope.launchSafe(Dispatchers.Main) {
            // This collector runs on Dispatchers.Main. The other two launches use launchSafe's
            // default context.
            FlowEventBus.subscribe(MiningEvent.MiningUpGradeEvent::class)
                .collect(LoginStateCollector(mainFragment))
        }

        // 2. 矿车满时显示领取引导气泡
        mainFragment.lifecycleScope.launchSafe {
            // Values arrive as nullable events. A null value dismisses the bubble instead of being
            // skipped.
            MiningGameRepository.upgradeStateFlow
                .collect(WeakGuideStateCollector(mainFragment))
        }

        // 3. 任务气泡
        mainFragment.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(TabIndexEvent::class.java)
                .collect(AnchorPlanCollector(this@HomeGuideComponent, mainFragment))
        }
    }

    /**
     * 当 mainFragment 回到前台时检查任务气泡
     */
    fun onResume(mainFragment: MainFragment) {
        // 1. 任务气泡
        mainFragment.lifecycleScope.launchSafe {
            // Tips can change while the fragment is paused, so the check is repeated on every
            // resume.
            tryShowAnchorPlanTaskTips(mainFragment, mainFragment.curTabIndex)
        }
    }

    /**
     * 任务气泡：开关打开、是族长且未展示过时显示
     */
    suspend fun tryShowAnchorPlanTaskTips(mainFragment: MainFragment, currentIndex: Int) {
        // A null config or a missing funcCfg falls back to false, which keeps the tip hidden.
        val cfg = ConfigManager.getConfigCacheable().getSuspend()
        val enableAnchorPlanGuide = cfg?.funcCfg?.anchorGuideFamilyTaskGuide ?: false
        // 主播任务引导-是否族长
        val fitCondition = enableAnchorPlanGuide &&
            AuthManager.getMemberManager().currentMember.family_role == 4
        // The tip is toggled on only when the switch is enabled, family_role equals 4 and the
        // stored flag is unset. An absent flag reads as false. Any other case sends false.
        mainFragment.toggleAnchorPlanTaskTips(
            fitCondition &&
                !StorageManager.getInstance().getBoolean("has_show_anchor_plan_family_owner_tasks", false)
        )
    }

    /**
     * 监听升级事件分发器
     */
    private class LoginStateCollector(
        private val mainFragment: MainFragment
    ) : FlowCollector<MiningEvent.MiningUpGradeEvent> {
        override suspend fun emit(event: MiningEvent.MiningUpGradeEvent) {
            handleLoginState(event)
        }

        private suspend fun handleLoginState(event: MiningEvent.MiningUpGradeEvent) {
            // A null context skips the restart. Only newLevel exactly 3 triggers it, so an event
            // with newLevel 4 is ignored.
            if (mainFragment.context != null && event.newLevel == 3) {
                MainPopupStrategy.restartCheck()
            }
        }
    }

    private class WeakGuideStateCollector(
        private val mainFragment: MainFragment
    ) : FlowCollector<MiningCarEvent.MineCarFullEvent?> {
        override suspend fun emit(event: MiningCarEvent.MineCarFullEvent?) {
            handleWeakGuideClaim(event)
        }

        private suspend fun handleWeakGuideClaim(event: MiningCarEvent.MineCarFullEvent?) {
            // The comparison with true treats both a null event and isFull false as not full, so
            // either one dismisses the tip.
            if (event?.isFull == true) {
                mainFragment.showWeakGuideClaimTips()
            } else {
                mainFragment.dismissWeakGuideHomeTip()
            }
        }
    }


    private class AnchorPlanCollector(
        private val guide: HomeGuideComponent,
        private val mainFragment: MainFragment
    ) : FlowCollector<TabIndexEvent> {
        override suspend fun emit(event: TabIndexEvent) {
            handleAnchorPlanState(event)
        }

        private suspend fun handleAnchorPlanState(event: TabIndexEvent) {
            // Each tab change re-evaluates the task tip through the shared component.
            val index = event.index
            guide.tryShowAnchorPlanTaskTips(mainFragment, index)
        }
    }

    companion object
}
