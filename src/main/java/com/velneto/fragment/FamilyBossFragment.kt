/*
 * Hosts the family boss game on top of BaseGameFragment and attaches a coin/token bar and a
 * jackpot view next to the game's own view. After the view is created, initBossTokenDisplay posts
 * to the view queue, adds a hidden token view to the grandparent ConstraintLayout and builds the
 * AssetChangeHandler whose state drives the shown amounts. It then calls
 * checkBossCoinMerchantRoom, and only an owner whose agent_id is above zero gets the token view
 * shown, balances loaded and the jackpot created. initMessageListener forwards boss socket
 * messages and skill events to the game engine and AssetChange messages to the handler.
 * onDestroyView removes both added views and releases the handler and manager.
 */
package com.velneto.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.client.NetworkManager
import app.common2.AppState
import app.auth5.AuthManager
import bossevent.ClickEvent
import app.event.FlowEventBus
import app.event.PlainEvent
import app.event7.SkillEvent
import app.locale2.LocaleManager
import app.party.PartyApi
import app.router2.Router
import app.ui.SocialUrls
import app.wss2.WssMessageManager
import app.gift8.GiftResourceUtil
import bosslog.FamilyBossLogger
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
import review.isNotReviewing
import app.config2.ConfigManager
import gift.download.GiftResDownloadModule
import org.json.JSONObject

/** Family Boss game: extends BaseGameFragment and adds jackpot + token display */
class FamilyBossFragment : BaseGameFragment() {

    /**
     * Set in onCreate from the bundle written by newInstance.
     */
    private var mTag: String? = null
    private var mRoomId: String? = null
    /**
     * Created in initBossJackpot and released in onDestroyView; null until the coin merchant check
     * passes and again after the view is destroyed.
     */
    private var jackpotManager: JackpotManager? = null
    /**
     * Jackpot view added to the grandparent ConstraintLayout; while it is non-null,
     * initBossJackpot returns without adding another.
     */
    private var externalJackpotView: JackpotView? = null
    /**
     * Token bar added above the game frame with visibility GONE; checkBossCoinMerchantRoom is
     * where show is called on it.
     */
    private var externalTokenView: GameTokenDisplayView? = null
    /**
     * Holds gold and silver balances, fed by loadBossTokenBalance and AssetChange messages; its
     * state flow is collected in initBossTokenDisplay to update the token view.
     */
    private var bossAssetHandler: AssetChangeHandler? = null

    /**
     * Reads the current room owner's id through the router and fetches that user's member info in
     * a coroutine. A null or empty user_id returns before any network call, and any throwable from
     * the fetch or the setup is logged, leaving the extras off.
     */
    private fun checkBossCoinMerchantRoom() {
        val roomInfo = Router.navigate2("/get/room/info") as? WebRoomData
        val toUserId = roomInfo?.user_id
        if (toUserId.isNullOrEmpty()) return
        lifecycleScope.launchSafe {
            try {
                val partyApi = NetworkManager.createService(PartyApi::class.java)
                val memberInfo = partyApi.fetchMemberInfo(toUserId)
                if (memberInfo != null && memberInfo.agent_id > 0) {
                    val config = DangerousFuncChecker.getPersistedConfig()
                    val permissions = config?.identityPermission?.permissions
                    // The coin icon defaults to visible when either the persisted config or its
                    // permissions object is null; otherwise the permissions decide.
                    val coinVisible = if (config != null && permissions != null) {
                        permissions.getCoinIcon(config)
                    } else {
                        true
                    }
                    // The silver coin icon also falls back to true, both when config is null and
                    // when identityPermission or permissions is null.
                    val silverCoinVisible = if (config != null) {
                        config.identityPermission?.permissions?.getSilverCoinIcon(config) ?: true
                    } else {
                        true
                    }
                    externalTokenView?.show(coinVisible, silverCoinVisible)
                    externalTokenView?.showCoinMerchantToast()
                    // These two are called only from here, so rooms whose owner has no agent_id
                    // above zero never load balances or create a jackpot through this fragment.
                    loadBossTokenBalance()
                    initBossJackpot()
                }
            } catch (e: Throwable) {
                FamilyBossLogger.logException(TAG, "checkBossCoinMerchantRoom failed", e)
            }
        }
    }

    /**
     * Adds a JackpotView pinned to the top of the grandparent ConstraintLayout and centred
     * horizontally, since start and end are both tied to the parent. It then builds and starts a
     * JackpotManager with callbacks for the room lookup, socket flows, video config and gift
     * resource download.
     */
    private fun initBossJackpot() {
        if (externalJackpotView != null) return
        // Posting lets the fragment view be attached first; the view's parent is the game frame,
        // and that frame's parent must be a ConstraintLayout, or nothing is added.
        view?.post {
            val parentFrame = getView()?.parent as? View ?: return@post
            val decorParent = parentFrame.parent as? ConstraintLayout ?: return@post
            val ctx = decorParent.context

            val jv = JackpotView(ctx).apply {
                id = View.generateViewId()
            }
            val lp = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
            }
            decorParent.addView(jv, lp)
            externalJackpotView = jv

            // The fragment's lifecycleScope, not the view's, is passed, so the manager's work is
            // not cancelled by view destruction alone; onDestroyView calls release for that.
            val scope = lifecycleScope
            // The callbacks are lambdas, so isAdded and the room id are read each time the manager
            // calls them, not when it is built.
            jackpotManager = JackpotManager(
                scope = scope,
                jackpotView = jv,
                containerView = decorParent,
                isFragmentAdded = { isAdded },
                fetchJackpotInfo = { roomId ->
                    NetworkManager.createService(PartyApi::class.java).fetchJackpotInfo(roomId)
                },
                getRoomId = {
                    val roomInfo = Router.navigate2("/get/room/info") as? WebRoomData
                    roomInfo?.room_id
                },
                jackpotPoolFlow = WssMessageManager.subscribe<JackpotInfoBean>("jackpot_pool_update"),
                jackpotWinFlow = WssMessageManager.subscribe<JackpotWinBean>("jackpot_win"),
                loadVideoConfigs = {
                    val tokenAnimVideoCfg = ConfigManager.activeConfigPref.get()?.tokenAnimVideoCfg
                    if (tokenAnimVideoCfg != null) {
                        // Video levels come from the active config's tokenAnimVideoCfg for the app
                        // language; with no such config the manager gets an empty map.
                        JackpotVideoConfigLoader.parseLevels(tokenAnimVideoCfg, LocaleManager.appLanguageCode)
                    } else {
                        emptyMap()
                    }
                },
                getGiftResPath = { giftId ->
                    val downloader = GiftResDownloadModule.obtainDownloader()
                    val cachedPath = downloader.getGiftResPath(giftId)
                    GiftResourceUtil.resolveExistingPath(
                        AppState.context,
                        cachedPath
                    )
                },
                downloadGiftResAsync = { giftId, listener ->
                    GiftResDownloadModule.obtainDownloader()
                        .downSingleGiftResById(giftId, cb = listener)
                },
                checkAndDownloadJackpotResources = { giftId, listener ->
                    GiftResDownloadModule.obtainDownloader()
                        .downGiftResByIdAsync(giftId, listener)
                },
                onAssetChanged = {
                    FlowEventBus.tryEmit(PlainEvent())
                },
            ).also { it.start() }
        }
    }

    // ==================== Token + Jackpot Display ====================

    private fun initBossTokenDisplay() {
        // Both checks run before anything is posted: the method exits unless
        // shouldShowTokenDisplay is true and isNotReviewing(config) is false.
        if (!shouldShowTokenDisplay()) return
        val config = DangerousFuncChecker.getCurrentConfig()
        if (isNotReviewing(config)) return

        view?.post {
            val frame = getView()?.parent as? View ?: return@post
            val parent = frame.parent as? ConstraintLayout ?: return@post
            // The token view's constraints reference frame.id, so a frame without an id gets a
            // generated one first; with NO_ID the constraints would have no anchor.
            if (frame.id == View.NO_ID) {
                frame.id = View.generateViewId()
            }
            val ctx = parent.context
            val tokenView = GameTokenDisplayView(ctx).apply {
                id = View.generateViewId()
            }
            val lp = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Places the bar directly above the game frame and aligned to its start, with a
                // 10dp bottom margin and a 12dp start margin converted to pixels.
                bottomToTop = frame.id
                startToStart = frame.id
                bottomMargin = ViewUtils.dpToPx(10)
                marginStart = ViewUtils.dpToPx(12)
            }
            tokenView.visibility = View.GONE
            parent.addView(tokenView, lp)
            externalTokenView = tokenView

            // Gold coin add: open the buy-rose dialog
            tokenView.setOnGoldAddClickListener {
                Router.navigateWithParams(
                    "/pay/buy_rose_dialog",
                    "checkDuplicate" to true
                )
            }

            // Token add: open the token records
            tokenView.setOnTokenAddClickListener {
                SocialUrls.openTokenRecords()
            }

            // Initialize asset change handler
            bossAssetHandler = AssetChangeHandler(lifecycleScope) {
                val pair = NetworkManager.createService(PartyApi::class.java).fetchGiftRose()
                Pair(pair?.total_count ?: 0L, pair?.silver_coin ?: 0L)
            }

            // Collect asset state
            viewLifecycleOwner.lifecycleScope.launchSafe {
                bossAssetHandler?.state?.collect { (gold, silver) ->
                    if (gold >= 0) externalTokenView?.setGoldCoinAmount(gold)
                    if (silver >= 0) externalTokenView?.setTokenAmount(silver)
                }
            }

            // Runs last, so the token view and asset handler already exist when the merchant check
            // shows and fills them.
            checkBossCoinMerchantRoom()
        }
    }

    /** Actively load silver coin / gold coin balance */
    private fun loadBossTokenBalance() {
        // Fetches both balances once and pushes them into the handler, whose state flow then
        // updates the token view. A null response sets both to 0, and if the handler is already
        // null the values are dropped; failures are only logged.
        lifecycleScope.launchSafe {
            try {
                val partyApi = NetworkManager.createService(PartyApi::class.java)
                val pair = partyApi.fetchGiftRose()
                val gold = pair?.total_count ?: 0L
                val silver = pair?.silver_coin ?: 0L
                bossAssetHandler?.setBalances(gold, silver)
            } catch (e: Throwable) {
                FamilyBossLogger.logException(
                    TAG,
                    "loadBossTokenBalance failed",
                    e
                )
            }
        }
    }

    // ==================== Message Listening ====================

    override fun initMessageListener() {
        // Each subscription below runs in its own coroutine on the fragment lifecycleScope and
        // ignores items while the fragment is not added.
        super.initMessageListener()

        // FAMILY_BOSS2_OPEN
        lifecycleScope.launchSafe {
            // Open, attack and fail messages are all forwarded to the game engine in the same way,
            // with the flag set to true.
            WssMessageManager
                .subscribeData("FAMILY_BOSS2_OPEN")
                .collect {
                    if (isAdded) {
                        sendIMPushToGameEngine(it, true)
                    }
                }
        }

        // FAMILY_BOSS2_ATTACK
        lifecycleScope.launchSafe {
            WssMessageManager
                .subscribeData("FAMILY_BOSS2_ATTACK")
                .collect {
                    if (isAdded) {
                        sendIMPushToGameEngine(it, true)
                    }
                }
        }

        // FAMILY_BOSS2_FAIL
        lifecycleScope.launchSafe {
            WssMessageManager
                .subscribeData("FAMILY_BOSS2_FAIL")
                .collect {
                    if (isAdded) {
                        sendIMPushToGameEngine(it, true)
                    }
                }
        }

        // SkillEvent -> refresh_skill
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(SkillEvent::class.java)
                .collect {
                    if (isAdded) {
                        // Any SkillEvent becomes a refresh_skill event for the game, with no
                        // payload.
                        sendEventToGameEngine("refresh_skill")
                    }
                }
        }

        // AssetChange message listening
        lifecycleScope.launchSafe {
            WssMessageManager
                .subscribeData("AssetChange")
                .collect {
                    if (isAdded) {
                        // Raw JSON goes to the handler; before the token display is set up, or
                        // after the view is destroyed, the handler is null and the message is
                        // ignored.
                        bossAssetHandler?.handleMessage(it.json)
                    }
                }
        }
    }

    // ==================== Fragment Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
        mRoomId = arguments?.getString(KEY_ROOM_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isCoinMerchantRoom is assigned before initBossTokenDisplay runs; any result other than a
        // Boolean true, including null, gives false.
        val roomInfo = Router.navigate2("/get/is_coin_merchant_room")
        isCoinMerchantRoom = (roomInfo as? Boolean) == true
        initBossTokenDisplay()
    }

    override fun onDestroyView() {
        // The added views live in the grandparent layout, outside the fragment's own view, so they
        // are removed explicitly or they would stay on screen. All of this teardown happens before
        // super.onDestroyView.
        bossAssetHandler?.reset()
        bossAssetHandler = null
        externalTokenView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        externalTokenView = null
        externalJackpotView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        externalJackpotView = null
        // Released after its view is removed; nulling it lets a later onViewCreated build a new
        // one through initBossJackpot.
        jackpotManager?.release()
        jackpotManager = null
        super.onDestroyView()
    }

    override fun onGameStage(event: String, eventData: String) {
        super.onGameStage(event, eventData)

        if (event == "skill_upgrade") {
            // Reads skill_id from the payload: a missing or non-numeric field gives 0 through
            // optInt, while unparsable JSON is logged and gives -1, which is still passed on.
            val typeInt = try {
                JSONObject(eventData).optInt("skill_id")
            } catch (e: Exception) {
                FamilyBossLogger.logException(TAG, "onGameStage", e)
                -1
            }

            // Builds the upgrade preview route for the current user with that skill id.
            Router.route("/skill/upgrade/preview")
                .addParameter("target_id", AuthManager.userId)
                .addParameter("skill_id", typeInt)
                .build()
        }
    }

    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        // Exit emits ClickEvent(6), the same event as game end.
        FlowEventBus.tryEmit(ClickEvent(6))
    }

    override fun onHideGame() {
        super.onHideGame()
        val familyBossCfg = ConfigManager.activeConfigPref.get()?.family_boss_cfg
        // When family_boss_cfg sets isHideCloseGame, hiding is reported like exit with
        // ClickEvent(6); otherwise, including when that config is missing, ClickEvent(2) is sent.
        if (familyBossCfg?.isHideCloseGame == true) {
            FlowEventBus.tryEmit(ClickEvent(6))
        } else {
            FlowEventBus.tryEmit(ClickEvent(2))
        }
    }

    override fun onGameEnd() {
        super.onGameEnd()
        FlowEventBus.tryEmit(ClickEvent(6))
    }

    // The token display is attached outside the game view in initBossTokenDisplay.
    override fun prepareTokenDisplay() {}

    companion object {

        const val TAG = "FamilyBossFragment"
        private const val GAME_ID = "100009000002"
        const val KEY_ROOM_ID = "room_id"

        /**
         * Packs the tag, the room id, the fixed game id and a GameConfig(true) into the arguments;
         * onCreate reads back only the tag and the room id.
         */
        fun newInstance(roomId: String?): FamilyBossFragment {
            return FamilyBossFragment().apply {
                val args = Bundle()
                args.putString("tag", TAG)
                args.putString(KEY_ROOM_ID, roomId)
                args.putString("key_extra_game_id", GAME_ID)
                args.putSerializable(
                    "key_extra_game_config",
                    GameConfig(true)
                )
                this.arguments = args
            }
        }
    }
}
