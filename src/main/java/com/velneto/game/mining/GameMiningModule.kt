/*
 * Exposes the mining game's entry points as one singleton. Most functions take a Route, read its
 * parameters or extra, and then show a dialog, route to another screen through Router, emit an
 * event, or return a flag queried through Router.navigate2. Two pieces of state link the calls.
 * cachedMineLevel is filled on the first getMiningLevel call and overwritten by updateMiningLevel.
 * aiRecommendId is stored by showStealMineRecommend and read back by getAiRecommendId. Because the
 * first read freezes the cache, a later level change only shows up after updateMiningLevel is
 * called.
 */
package com.velneto.game.mining

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import api.MiningApiService
import app.callback.CallbackSlot
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.api.launchRequest
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.miner.MiningGuideToFamilyBean
import com.alrivio.core.common.data.miner.StealMineRecommendBean
import com.velneto.game.mining.dialog.AfterWithdrawGuideEnterRoomDialog
import com.velneto.game.mining.dialog.MinerLevelUpGuideToFamilyRoomClaimDialog
import com.velneto.game.mining.dialog.MiningFamilyActivityIntroDialog
import com.velneto.game.mining.dialog.MiningGarteViaGuideDialog
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.dialog.MiningRoomOnMicRewardIntroDialog
import com.velneto.game.mining.dialog.StealMineRecommendDialog
import com.velneto.game.mining.view.MiningGameView
import app.common2.AppState
import app.common2.ToastUtils
import config.isNotReviewing
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.MiningRecommendEvent
import guide.MiningGameRepository
import guide.StrongGuideManager
import guide.WithdrawRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import app.locale2.LocaleManager
import log.xlog.Logger
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.route.Route2 as Route
import app.router2.Router
import service.ServiceLocator
import app.utils.sound.SoundPlayUtils
import app.storage.mmkv.StorageManager

object GameMiningModule {

    fun isDiscoverFragmentShowing(): Boolean {
        // A missing or non-Boolean reply from the route counts as false, so an unregistered path
        // reads as not showing.
        return Router.navigate2("/discover/fragment/isshowing") as? Boolean ?: false
    }

    fun getMiningLevel(route: Route): Int {
        // The level is cached on first read so later reads keep returning it.
        if (cachedMineLevel == null) {
            cachedMineLevel = MiningGameRepository.currentMiningInfo.currentMineLevel()
        }
        // The elvis fallback only applies if the field is set back to null between the two reads.
        // Otherwise the cached value wins: if the first call caches 3, later calls keep returning
        // 3 even after the repository moves to 4.
        val level = cachedMineLevel ?: MiningGameRepository.currentMiningInfo.currentMineLevel()
        try {
            ServiceLocator.getService(Logger::class.java)
                ?.i("BannerEnterUpdateHelper", "getMiningLevelWithUpgrade :: level=$level, cached=${cachedMineLevel != null}")
        } catch (e: Throwable) {
            // Logging failures are ignored.
        }
        return level
    }

    fun showFamilyActivityIntro(requireRoute: Route) {
        // The route is not read, so the dialog is shown the same way whatever the route carries.
        val dialog = MiningFamilyActivityIntroDialog.newInstance()
        NavigationManager.showDialog(dialog)
    }

    fun openGameMining(requireRoute: Route) {
        val fragmentManager = requireRoute.extra?.fragmentManager
        // This first asks the router to scroll an existing screen to the game. Only when that does
        // not report true is the standalone dialog shown, and its fragment manager is null if the
        // route has no extra.
        val success = Router.route("/playmate/scroll/to/mining/game").build() as? Boolean ?: false
        if (!success) {
            MiningGameDialog.show(fragmentManager)
        }
    }

    fun getCurrentMineLevel(route: Route): Int {
        // Unlike getMiningLevel, this reads the repository on every call and ignores the cache.
        return MiningGameRepository.currentMiningInfo.currentMineLevel()
    }

    fun showMiningRewardIntro(requireRoute: Route): CallbackSlot<Int> {
        val result = CallbackSlot<Int>()
        // A missing reward value becomes an empty string instead of failing.
        val rewardCount = requireRoute.getString("mining_reward_value") ?: ""
        val dialog = MiningRoomOnMicRewardIntroDialog.newInstance(rewardCount)
        // The returned slot receives each value the dialog's family-apply listener reports, so
        // callers subscribe to it after this returns.
        dialog.setOnFamilyApplyListener { result.dispatch(it) }
        NavigationManager.showDialog(dialog)
        return result
    }

    fun doNothing() {}

    fun setGuideDismissed(route: Route) {
        // The route is ignored; this always marks the strong guide as dismissed.
        StrongGuideManager.setDismissed(true)
    }

    fun updateGameComponent(route: Route) {
        FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)
    }

    fun jumpRecommendRoom(route: Route) {
        // The room id from the router picks the branch. With an id, that room is reopened only in
        // minimized mode; without one, a recommended room is fetched.
        val existingRoomId = Router.navigate2("/get/room_id2") as? Int
        val isAutoOnMic = route.getBoolean("isAutoOnMic")
        val enterType = route.getString("enter_type")
        
        if (existingRoomId != null) {
            // Comparing with == true treats a null or non-Boolean reply as not minimized, which
            // leads to the toast.
            val miniModeActive = Router.navigate2("/friend/live/minimize") == true
            if (miniModeActive) {
                openDranoLorRoom(existingRoomId, isAutoOnMic, enterType)
            } else {
                ToastUtils.show(LocaleManager.getString2(R.string.CURRENTLY_IN_GAME_TRY_AGAIN_LATER))
            }
        } else {
            MainScope().launchRequest {
                val recommendData = MiningApiService.getInstance().getRecommendRooms()
                // Only the first recommendation is used, and an id of zero or below counts as
                // none. For example, itemId 0 shows the start-game toast.
                val recommendItem = recommendData?.firstOrNull()?.takeIf { it.itemId > 0 }
                
                if (recommendItem != null) {
                    openDranoLorRoom(recommendItem.itemId, isAutoOnMic, enterType)
                } else {
                    ToastUtils.show(LocaleManager.getString2(R.string.STR_MINERS_PLAZA_START_GAME1))
                }
            }
        }
    }

    fun getAiRecommendId(): String? = aiRecommendId

    fun showGarteViaGuide(requireRoute: Route) {
        MiningGarteViaGuideDialog.showIfEligible()
    }

    fun openDranoLorRoom(roomId: Int, _isAutoOnMic: Boolean, _enterType: String?) {
        // Builds the live-room parameters and navigates at once. n_type is fixed and the other
        // fields come straight from the arguments.
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = _enterType
                isAutoOnMic = _isAutoOnMic
            })
            .build()
    }

    fun isHomeTabShowing(): Boolean {
        return Router.navigate2("/home/tab/is/showing") as? Boolean ?: false
    }

    fun isShowWithdrawEntrance(route: Route): Boolean {
        // The flag is returned unchanged; also only adds a log line about it.
        return WithdrawRepository.isEnabled.also { visible ->
            try {
                ServiceLocator.getService(Logger::class.java)
                    ?.i("BannerEnterUpdateHelper", "isShowLiveRoomWithdrawEntrance :: showWithdrawEntranceView=$visible")
            } catch (e: Throwable) {
                // Logging failures are ignored.
            }
        }
    }

    fun showStealMineRecommend(bean: StealMineRecommendBean?) {
        // A null bean does nothing.
        bean ?: return
        // Only AI recommendations record their id and post an event, and they do so before the
        // dialog opens. Other recommendations just show the dialog and leave any earlier id in
        // place.
        if (bean.isAi) {
            aiRecommendId = bean.id
            EventBusHelper.post(MiningRecommendEvent(bean.id))
        }
        StealMineRecommendDialog.show(bean)
    }

    fun showLevelUpGuideClaimDialog(bean: MiningGuideToFamilyBean?) {
        bean ?: return
        // Skipped while a live room screen reports that it is showing; a missing reply counts as
        // not showing.
        if (Router.navigate2("/showing/live_room") as? Boolean ?: false) return
        MinerLevelUpGuideToFamilyRoomClaimDialog.show(bean)
    }

    fun showAfterWithdrawGuide(route: Route) {
        route.getString("action")
        // Nothing is shown while the router reports being inside a live room.
        if (Router.route("/in/live_room").build() as? Boolean ?: false) return
        
        val storage = StorageManager.getDefault()
        // The stored flag defaults to false, so the guide keeps appearing until that key is set to
        // true, and this method never writes it.
        if (!storage.getBoolean("key_has_show_after_withdraw_dialog", false)) {
            AfterWithdrawGuideEnterRoomDialog.showDialog()
        }
    }

    fun playClaimSound(requireRoute: Route) {
        // Playback runs in GlobalScope, so it is not tied to any screen's lifetime.
        SoundPlayUtils.play(GlobalScope, AppState.getContext(), "mining_game_claim.mp3", 2)
    }

    fun createGameView(route: Route): View {
        // The route must carry a Context under "context"; a missing or different value makes the
        // cast throw.
        val context = route.getValue("context") as Context
        return MiningGameView(context)
    }

    fun canShowEntrance(requireRoute: Route): Boolean {
        // The result depends only on the persisted config's check, and the route is unused.
        val config = DangerousFuncChecker.persistedConfig
        return config.isNotReviewing()
    }

    /**
     * Null until the first getMiningLevel or updateMiningLevel call.
     */
    var cachedMineLevel: Int? = null

    /** Set once the family-room recommendation dialog was offered in this process. */
    var hasShowFamilyRecommendDialog: Boolean = false

    /** A known new level replaces the cached one, so getMiningLevel returns it. */
    fun updateMiningLevel(level: Int) {
        cachedMineLevel = level
    }
    /**
     * Holds the id of the last AI recommendation shown and is never cleared in this object.
     */
    private var aiRecommendId: String? = null
    var miningEnabled = false

    /** Whether the home screen that runs the mining game is alive; it clears this on destroy. */
    private var running = false

    fun setRunning(running: Boolean) {
        this.running = running
    }
}
