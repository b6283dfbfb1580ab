/*
 * Runs the room boss game on top of BaseGameFragment and adds two overlay views, a token balance
 * display and a jackpot view, to the ConstraintLayout two levels above the fragment's own view.
 * onViewCreated reads the coin-merchant flag and builds the token display, which stays hidden
 * until a member lookup of the room's user finds a positive agent_id; then balances are loaded and
 * the jackpot is built. Balances pass through an AssetChangeHandler whose state drives the token
 * view, fed by an initial fetch and by AssetChange socket pushes. Boss socket pushes and skill
 * events go to the game engine while the fragment is added, and game callbacks become
 * RoomClickEvent emissions.
 */
package com.velneto.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.party.PartyApi
import app.auth5.AuthManager
import bosslog.RoomBossLogger
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.telnolio.game.bean.GameConfig
import com.velneto.telnolio.game.fragment.BaseGameFragment
import com.velneto.ui.res.jackpot.AssetChangeHandler
import com.velneto.ui.res.jackpot.GameTokenDisplayView
import com.velneto.ui.res.jackpot.JackpotInfoBean
import com.velneto.ui.res.jackpot.JackpotManager
import com.velneto.ui.res.jackpot.JackpotVideoConfigLoader
import com.velneto.ui.res.jackpot.JackpotView
import com.velneto.ui.res.jackpot.JackpotWinBean
import app.common2.AppState
import config.isNotReviewing
import app.event.FlowEventBus
import app.event.PlainEvent
import gift.download.GiftResDownloadModule
import app.gift8.GiftResourceUtil
import app.ui.SocialUrls
import app.locale2.LocaleManager
import app.client.NetworkManager
import org.json.JSONObject
import roomevent.RoomClickEvent
import app.router2.Router
import app.config2.ConfigManager
import app.event7.SkillEvent
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * 房间打Boss游戏 Fragment
 */
class RoomBossFragment : BaseGameFragment() {

    /**
     * Filled in onCreate from the arguments that newInstance writes.
     */
    private var mTag: String? = null
    private var mRoomId: String? = null
    /**
     * The overlay views live in the grandparent layout, not in the fragment's view, so
     * onDestroyView must detach them by hand.
     */
    private var externalTokenView: GameTokenDisplayView? = null
    private var externalJackpotView: JackpotView? = null
    private var jackpotManager: JackpotManager? = null
    /**
     * Created in initBossTokenDisplay; until then, and after onDestroyView, the safe calls that
     * feed it do nothing.
     */
    private var bossAssetHandler: AssetChangeHandler? = null

    /**
     * Looks up the current room's user_id through the router and returns at once when it is null
     * or empty, which leaves the token view GONE.
     */
    private fun checkBossCoinMerchantRoom() {
        val roomData = Router.navigate2("/get/room/info") as? WebRoomData
        val userId = roomData?.user_id
        if (userId.isNullOrEmpty()) return
        launchSafe(lifecycleScope) {
            try {
                val memberData = NetworkManager.createService(PartyApi::class.java).fetchMemberInfo(userId)
                // Only a non-null member with agent_id above zero reveals the display; for
                // example, agent_id 0 leaves it hidden and builds no jackpot.
                if (memberData != null && memberData.agent_id > 0) {
                    val cfg = DangerousFuncChecker.getPersistedConfig()
                    // Each icon flag falls back to true when there is no persisted config or when
                    // the permission chain yields null.
                    val showGold = if (cfg != null) {
                        cfg.identityPermission?.permissions?.getCoinIcon(cfg) ?: true
                    } else true
                    val showToken = if (cfg != null) {
                        cfg.identityPermission?.permissions?.getSilverCoinIcon(cfg) ?: true
                    } else true
                    externalTokenView?.show(showGold, showToken)
                    externalTokenView?.showCoinMerchantToast()
                    // The null check in initBossJackpot only blocks a repeat build once an earlier
                    // posted block has set the view.
                    loadBossTokenBalance()
                    initBossJackpot()
                }
            } catch (e: Throwable) {
                // Any Throwable, network errors included, is logged and swallowed, so the display
                // simply stays hidden.
                RoomBossLogger.logException(TAG, "checkBossCoinMerchantRoom failed", e)
            }
        }
    }

    private fun initBossJackpot() {
        if (externalJackpotView != null) return

        // Posting defers the work until the view is laid out and its parent chain exists; if the
        // grandparent is not a ConstraintLayout, nothing is built.
        view?.post {
            val parent = (view?.parent as? View)?.parent as? ConstraintLayout ?: return@post
            val ctx = parent.context
            val jpView = JackpotView(ctx).also { it.id = View.generateViewId() }
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The jackpot view is pinned to the top of the grandparent and centred
                // horizontally.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            parent.addView(jpView, lp)
            externalJackpotView = jpView

            // The manager receives every network, socket, config and resource access as a lambda;
            // isFragmentAdded lets it check the fragment state when it runs.
            val manager = JackpotManager(
                scope = lifecycleScope,
                jackpotView = jpView,
                containerView = parent,
                isFragmentAdded = { isAdded },
                fetchJackpotInfo = { roomId ->
                    NetworkManager.createService(PartyApi::class.java).fetchJackpotInfo(roomId)
                },
                getRoomId = {
                    val roomData = Router.navigate2("/get/room/info") as? WebRoomData
                    roomData?.room_id
                },
                jackpotPoolFlow = WssMessageManager.subscribe<JackpotInfoBean>("jackpot_pool_update"),
                jackpotWinFlow = WssMessageManager.subscribe<JackpotWinBean>("jackpot_win"),
                loadVideoConfigs = {
                    val appConfig = ConfigManager.getActiveConfigPref().get()
                    val tokenAnimCfg = appConfig?.tokenAnimVideoCfg
                    if (tokenAnimCfg != null) {
                        // Video levels are parsed for the current app language, and a missing
                        // tokenAnimVideoCfg gives an empty map.
                        val lang = LocaleManager.appLanguageCode
                        JackpotVideoConfigLoader.parseLevels(tokenAnimCfg, lang)
                    } else {
                        emptyMap()
                    }
                },
                getGiftResPath = { giftId ->
                    val raw = GiftResDownloadModule.obtainDownloader().getGiftResPath(giftId)
                    GiftResourceUtil.resolveExistingPath(
                        AppState.getContext(),
                        raw
                    )
                },
                downloadGiftResAsync = { giftId, callback ->
                    GiftResDownloadModule.obtainDownloader().downSingleGiftResById(giftId, cb = callback)
                },
                checkAndDownloadJackpotResources = { giftId, cb ->
                    GiftResDownloadModule.obtainDownloader().downGiftResByIdAsync(giftId, cb)
                },
                onAssetChanged = {
                    FlowEventBus.tryEmit(PlainEvent())
                }
            )
            // The manager is started before it is stored, so onDestroyView can only release a
            // manager that has already started.
            manager.start()
            jackpotManager = manager
        }
    }

    /**
     * Places the token view above the fragment's parent, with its bottom 10dp over the anchor's
     * top and its start 12dp in from the anchor's start.
     */
    private fun initBossTokenDisplay() {
        if (!shouldShowTokenDisplay()) return
        val config = DangerousFuncChecker.getCurrentConfig()
        if (config.isNotReviewing()) return

        view?.post {
            val parent = (view?.parent as? View)?.parent as? ConstraintLayout ?: return@post
            val anchorView = view?.parent as? View ?: return@post
            // Constraints need a real id, so an anchor without one is given a generated id.
            if (anchorView.id == View.NO_ID) anchorView.id = View.generateViewId()

            val ctx = parent.context
            val tokenView = GameTokenDisplayView(ctx).also { it.id = View.generateViewId() }
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToTop = anchorView.id
                startToStart = anchorView.id
                bottomMargin = ViewUtils.dpToPx(10)
                marginStart = ViewUtils.dpToPx(12)
            }
            // Hidden until checkBossCoinMerchantRoom confirms the agent and calls show.
            tokenView.visibility = View.GONE
            parent.addView(tokenView, lp)
            externalTokenView = tokenView

            // The gold add button opens the buy dialog route with checkDuplicate set; the token
            // add button opens the token records.
            externalTokenView?.setOnGoldAddClickListener {
                Router.navigateWithParams("/pay/buy_rose_dialog",
                    "checkDuplicate" to true)
            }
            externalTokenView?.setOnTokenAddClickListener {
                SocialUrls.openTokenRecords()
            }

            // 初始化 AssetChangeHandler
            bossAssetHandler = AssetChangeHandler(
                scope = lifecycleScope,
                fetchApi = {
                    val response = NetworkManager.createService(PartyApi::class.java).fetchGiftRose()
                    val goldBalance = response?.total_count ?: 0L
                    val silverBalance = response?.silver_coin ?: 0L
                    Pair(goldBalance, silverBalance)
                }
            )
            // Collected on the view lifecycle scope so it stops with the view; negative amounts
            // are skipped and leave the shown value unchanged.
            launchSafe(viewLifecycleOwner.lifecycleScope) {
                bossAssetHandler?.state?.collect { (goldCoin, silverCoin) ->
                    if (goldCoin >= 0) externalTokenView?.setGoldCoinAmount(goldCoin)
                    if (silverCoin >= 0) externalTokenView?.setTokenAmount(silverCoin)
                }
            }

            // Runs inside the posted block, so externalTokenView is already set when the lookup
            // finishes.
            checkBossCoinMerchantRoom()
        }
    }

    /**
     * Fetches the balances once, with null fields becoming 0L, and hands them to the handler,
     * whose state then updates the token view.
     */
    private fun loadBossTokenBalance() {
        launchSafe(lifecycleScope) {
            try {
                val response = NetworkManager.createService(PartyApi::class.java).fetchGiftRose()
                val total = response?.total_count ?: 0L
                val silver = response?.silver_coin ?: 0L
                bossAssetHandler?.setBalances(total, silver)
            } catch (e: Throwable) {
                RoomBossLogger.logException(TAG, "loadBossTokenBalance failed", e)
            }
        }
    }

    /**
     * Starts five collectors on the fragment's lifecycleScope; the three boss topics share
     * forwardPush.
     */
    override fun initMessageListener() {
        super.initMessageListener()
        // Boss游戏专属 IM 推送 -> 转发到游戏引擎
        launchSafe(lifecycleScope) {
            WssMessageManager.subscribeRawData("ROOM_BOSS_OPEN").collect { forwardPush(it) }
        }

        launchSafe(lifecycleScope) {
            WssMessageManager.subscribeRawData("ROOM_BOSS_ATTACK").collect { forwardPush(it) }
        }

        launchSafe(lifecycleScope) {
            WssMessageManager.subscribeRawData("ROOM_BOSS_FAIL").collect { forwardPush(it) }
        }

        launchSafe(lifecycleScope) {
            FlowEventBus.subscribe(SkillEvent::class.java).collect { forwardRefresh(it) }
        }

        // AssetChange pushes are ignored while the fragment is not added or after the handler has
        // been cleared.
        launchSafe(lifecycleScope) {
            WssMessageManager.subscribeRawData("AssetChange")
                .collect { message ->
                    if (!isAdded) return@collect
                    bossAssetHandler?.handleMessage(message.json)
                }
        }
    }

    /**
     * Drops pushes arriving while the fragment is detached, then relays the raw message to the
     * engine with the flag set to true.
     */
    private fun forwardPush(message: WssMessage) {
        if (!isAdded) return
        sendIMPushToGameEngine(message, true)
    }

    /**
     * Every SkillEvent maps to the same refresh_skill engine event, whatever its content.
     */
    private fun forwardRefresh(event: SkillEvent) {
        if (!isAdded) return
        sendEventToGameEngine("refresh_skill")
    }

    override fun prepareTokenDisplay() {
        // initBossTokenDisplay() 在 onViewCreated 中调用
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a Boolean true counts; null or a non-Boolean result gives false.
        val isMerchant = Router.navigate2("/get/is_coin_merchant_room") as? Boolean
        isCoinMerchantRoom = isMerchant == true
        initBossTokenDisplay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
        mRoomId = arguments?.getString("room_id")
    }

    /**
     * Resets and clears the handler, detaches both overlays from their parents, releases the
     * jackpot manager, and only then calls super.
     */
    override fun onDestroyView() {
        bossAssetHandler?.reset()
        bossAssetHandler = null
        externalTokenView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        externalTokenView = null
        externalJackpotView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        externalJackpotView = null
        jackpotManager?.release()
        jackpotManager = null
        super.onDestroyView()
    }

    override fun onHideGame() {
        super.onHideGame()
        val appConfig = ConfigManager.getActiveConfigPref().get()
        // When isHideCloseGame is true, hiding emits the same event as exit and game end;
        // otherwise it emits a different one.
        if (appConfig?.room_boss_cfg?.isHideCloseGame == true) {
            FlowEventBus.tryEmit(RoomClickEvent(6))
        } else {
            FlowEventBus.tryEmit(RoomClickEvent(2))
        }
    }

    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        FlowEventBus.tryEmit(RoomClickEvent(6))
    }

    override fun onGameEnd() {
        super.onGameEnd()
        FlowEventBus.tryEmit(RoomClickEvent(6))
    }

    override fun onGameStage(event: String, eventData: String) {
        super.onGameStage(event, eventData)
        if (event == "skill_upgrade") {
            // A missing skill_id gives 0 from optInt, while invalid JSON is logged and gives -1.
            val skillId = try {
                JSONObject(eventData).optInt("skill_id")
            } catch (e: Exception) {
                RoomBossLogger.logException(TAG, "onGameStage", e)
                -1
            }
            // Opens the upgrade preview for the current user with the parsed skill id.
            Router.route("/skill/upgrade/preview")
                .addParameter("target_id", AuthManager.getUserId())
                .addParameter("skill_id", skillId)
                .build()
        }
    }


    companion object {
        const val TAG = "RoomBossFragment"
        /**
         * Equal to the literal "room_id" key used in newInstance and onCreate.
         */
        const val KEY_ROOM_ID = "room_id"
        private const val GAME_ID = "100009000001"

        /**
         * Bundles the tag, room id, a fixed game id and GameConfig(true); onCreate reads the tag
         * and room id back under the same literal keys.
         */
        fun newInstance(roomId: String?): RoomBossFragment {
            val fragment = RoomBossFragment()
            val args = Bundle().apply {
                putString("tag", TAG)
                putString("room_id", roomId)
                putString("key_extra_game_id", GAME_ID)
                putSerializable("key_extra_game_config", GameConfig(true))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
