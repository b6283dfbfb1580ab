/*
 * A bottom-sheet dialog for a live room that lists entry points: background music, family-room red
 * packets, a PK entry for owners and managers, a server-driven game grid and a rotating banner.
 * onCreateView inflates the layout once, wires the fixed entries from the current room state in
 * DranoLorState, then starts two coroutines that fetch banners and the game list and fill the
 * views when they return. A tap on a game goes through handleClickPlayWay and startGame. These run
 * a chain of interceptor checks, each of which shows a toast and stops. Games that pass start
 * through GameEntryManager, a server enterGame request or a posted start event, and the dialog
 * usually dismisses itself along the way.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.auth5.AuthManager
import app.network.ads.BannerApi
import live.bgm.LiveBgmPlayer
import bingo.BingoEvent
import app.callback.CallbackSlot
import app.config2.ConfigManager
import config.isNotReviewing
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.dranolor.api.DranoLorApi
import game.GameEntryManager
import app.event5.StartH5GameEvent
import app.event5.StartMeshGameEvent
import version.GameVersionChecker
import app.dranolor.state.DranoLorState
import dranolor.room.callback.DranoLorRoomCallback
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.client.NetworkManager
import baishun.BaishunGameListResponse
import app.event5.EmptyEventB
import app.event7.ShowGrabEvent
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.common2.ToastUtils
import wss.WssClient
import com.cydanix.DangerousFuncChecker
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.visibleOrGone
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.PublicLivePlayWayListAdapter
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomWaysBinding
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKChooseTeamDialog
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmDialog
import com.velneto.playways.send.rp.dialog.FRPSendRedPacketListDialog
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import kotlinx.coroutines.Dispatchers

/**
 * 房间底部玩法对话框：背景音乐、红包、PK 入口与游戏列表。
 */
class PublicLiveBottomWaysDialog(
    private var reviewing: Boolean,
    val iView: DranoLorRoomCallback
) : BaseBottomDialogFragment() {

    /**
     * Created on the first onCreateView and kept afterwards, so later view creations return the
     * same root without running setup again; async callbacks reach it through nullable access.
     */
    private var binding: DialogPublicLiveBottomWaysBinding? = null
    private var mGameListAdapter: PublicLivePlayWayListAdapter? = null
    /**
     * Holds every game entry from the server, including hidden ones; only entries whose show flag
     * is true reach the adapter. initView clears it before each load because bindGameList only
     * appends.
     */
    private var mAllPlayWays: MutableList<PlayWaysBean> = mutableListOf()

    /**
     * Read lazily the first time the view is created and used only by interceptedNegativeCoin; a
     * null value there means game starts are blocked for users with negative coins.
     */
    private var mAppConfig: AppConfiguration? = null

    companion object {

        /**
         * Play ids matched in handleClickPlayWay for entries that have no game_id; each one maps
         * to a different switchGameType value instead of starting a game.
         */
        const val PLAY_ID_WZ = 1
        const val PLAY_ID_HPJY = 2

        const val PLAY_ID_KLLT = 12

        // pk
        const val KEY_HAS_CLICKED_GPK_ENTRANCE = "has_clicked_gpk_entrance"

        /**
         * Plain factory; the dialog keeps both arguments as constructor fields, so nothing goes
         * through the fragment arguments Bundle.
         */
        fun create(reviewing: Boolean, iView: DranoLorRoomCallback): PublicLiveBottomWaysDialog {
            return PublicLiveBottomWaysDialog(reviewing, iView)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The module config is cast to AppConfiguration as a nullable type, so a missing config
        // leaves mAppConfig null and it is read again on the next onCreateView.
        if (mAppConfig == null) {
            mAppConfig = ConfigManager.getModuleConfig().get() as AppConfiguration?
        }
        // Setup runs only while binding is null, so listeners, the event subscription and both
        // network loads are started at most once per dialog instance.
        if (null == this.binding) {
            this.binding = DialogPublicLiveBottomWaysBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun initListener() {
        // The collector lives in lifecycleScope and ends when the fragment is destroyed; any
        // EmptyEventB that arrives while it is collecting closes the dialog, with a
        // state-loss-tolerant dismiss in case the state is already saved.
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(EmptyEventB::class.java).collect {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        binding?.apply {
            // bgm
            ivBgm.setOnNoDoubleClickListener {
                openBgmDialog()
            }
            tvBgm.setOnNoDoubleClickListener {
                openBgmDialog()
            }
            // 红包：仅家族房且配置允许时显示
            val persistedConfig = DangerousFuncChecker.getPersistedConfig()
            // With no persisted config the result is false, which hides the red-packet entry.
            val isNormal = persistedConfig?.isNotReviewing() ?: false
            val currentRoom = DranoLorState.currentRoom
            val isFamilyRoom = currentRoom?.isFamilyRoom() ?: false
            // Both conditions must hold: the room must be a family room and the persisted config
            // must report not reviewing. Otherwise both red-packet views are hidden and get no
            // click handlers.
            var canShowRedPackageEntrance = isFamilyRoom && isNormal
            if (canShowRedPackageEntrance) {
                ivRedPacket.visible()
                tvRedPacket.visible()

                ivRedPacket.setOnNoDoubleClickListener {
                    openRedPackDialog()
                }

                tvRedPacket.setOnNoDoubleClickListener {
                    openRedPackDialog()
                }

                // unsent red packet count
                val invoke = Router.route("/get/frp/unsend/count").execute()
                (invoke as? CallbackSlot<Long>)?.setCallback { count ->
                    lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
                        // The route result is used only if it is a CallbackSlot. The update runs
                        // on Main because it touches views, and it goes through the outer binding
                        // so it is skipped if the view is gone. For example, 150 shows "99+", 5
                        // shows "5", and 0 or a negative count hides the badge.
                        if (count > 0) {
                            if (count > 99) {
                                this@PublicLiveBottomWaysDialog.binding?.tvRedPacketCount?.text = "99+"
                            } else {
                                this@PublicLiveBottomWaysDialog.binding?.tvRedPacketCount?.text =
                                    count.toString()
                            }
                            this@PublicLiveBottomWaysDialog.binding?.tvRedPacketCount?.visible()
                        } else {
                            this@PublicLiveBottomWaysDialog.binding?.tvRedPacketCount?.gone()
                        }
                    }
                }
            } else {
                // 否则隐藏红包入口
                ivRedPacket.gone()
                tvRedPacket.gone()
            }

            val selfInfo =
                DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())

            // Only the room owner or a manager sees the PK entry; a null member, such as a user
            // not in the room list, gets false and all three PK views are hidden.
            val canListenGPK = selfInfo?.isRoomOwnerOrManager() == true
            if (canListenGPK) {
                // The red dot stays visible until openPkDialog stores true under this per-user
                // key, so it disappears on the first tap and stays hidden across sessions.
                tvPkPoint.visibleOrGone(
                    !StorageManager.getStorage(AuthManager.getUserId())
                        .getBoolean(KEY_HAS_CLICKED_GPK_ENTRANCE, false)
                )
                ivPk.setOnNoDoubleClickListener { openPkDialog() }
                tvPk.setOnNoDoubleClickListener { openPkDialog() }
            } else {
                tvPkPoint.gone()
                ivPk.gone()
                tvPk.gone()
            }
        }
        // Banner and game loading run as independent coroutines, so either can finish first; the
        // list is cleared first so that bindGameList appends to an empty list.
        loadBanner()
        mAllPlayWays.clear()
        loadGameList()
    }

    /**
     * Computes a square size for one of four columns. If 30.dpToPx() is 90 and 20.dpToPx() is 60
     * on a 1080 px screen, the width is (1080 - 180 - 180) / 4 = 180 px, applied through the
     * existing layout params without requesting a new layout.
     */
    private fun setIconSize(imageView: ImageView?) {
        val screenWidth = DensityUtil.getScreenWidth(context)
        val margin = 30.dpToPx()
        val spaceItem = 20.dpToPx()
        val lightItemWidth = (screenWidth - margin * 2 - spaceItem * 3) / 4
        imageView?.layoutParams?.width = lightItemWidth
        imageView?.layoutParams?.height = lightItemWidth
    }

    private fun loadBanner() {
        // Any Throwable from the request, including a network error, falls through to
        // showBannerInTabsList(null), which hides the banner area.
        lifecycleScope.launchSafe {
            try {
                val ads = NetworkManager.createService(BannerApi::class.java)
                    .getBannersSuspend(4)
                val newRoomAds = mutableListOf<AdInfo>()
                // A null response or null roomAds yields an empty list, which hides the banner
                // just as a failure does.
                newRoomAds.addAll(ads?.roomAds ?: emptyList())
                showBannerInTabsList(newRoomAds)
            } catch (e: Throwable) {
                showBannerInTabsList(null)
            }
        }
    }

    private fun showBannerInTabsList(adList: List<AdInfo>?) {
        binding?.apply {
            // Both the card container and the banner view are toggled together, so an empty result
            // leaves no blank card; indicators are placed at the bottom end.
            if (!adList.isNullOrEmpty()) {
                cvBanner.visible()
                bannerItem.visible()
                bannerItem.bindData(adList)
                bannerItem.setIndicatorLayoutGravity(Gravity.END or Gravity.BOTTOM)
            } else {
                cvBanner.gone()
                bannerItem.gone()
            }
        }
    }

    private fun loadGameList() {
        // A failed request binds null, which still installs an empty adapter, so the grid never
        // stays without a layout manager.
        lifecycleScope.launchSafe {
            try {
                val currentRoom = DranoLorState.currentRoom
                val id = currentRoom?.id ?: ""
                val service = NetworkManager.createService(DranoLorApi::class.java)
                val response = service.getBaishunGameList(false, id)
                bindGameList(response)
            } catch (e: Throwable) {
                bindGameList(null)
            }
        }
    }

    /**
     * Builds one PlayWaysBean per server entry and appends it to mAllPlayWays. Then it rebuilds
     * the grid from the filtered copy and installs a new adapter each time it is called.
     */
    private fun bindGameList(response: BaishunGameListResponse?) {
        val currentRoom = DranoLorState.currentRoom
        val roomMode = currentRoom?.mode
        // A null response or null data adds nothing; roomMode is read once, so a mode change
        // during the request is not reflected.
        response?.data?.forEach { element ->
            val isGameShowInThisMode =
                element.showRoomMode?.contains(roomMode) ?: false
            // 游戏版本限制
            val gameShowInThisVersion = GameVersionChecker.isSupported(element.gameSupportVersion)
            // 审核包去除 & 特殊游戏去掉
            val gameShowInThisReviewing =
                (!reviewing || (element.special != 1 && !element.reviewHidden))
            // An entry shows only if the room mode is listed in showRoomMode, the app version is
            // supported, and, while reviewing, it is neither special == 1 nor reviewHidden. For
            // example, reviewing with special 0 and reviewHidden false shows it, while special 1
            // hides it.
            val showInThisGameConditions =
                isGameShowInThisMode && gameShowInThisVersion && gameShowInThisReviewing
            // Every server entry is stored even when hidden; the server fields copied in the apply
            // block are what startGame later reads to choose and launch the game.
            mAllPlayWays.add(
                PlayWaysBean(
                    -1,
                    element.gameName.orEmpty(),
                    -1,
                    showInThisGameConditions
                ).apply {
                    game_id = element.gameId
                    game_icon = element.gameIcon
                    game_type = element.gameType
                    game_ty = element.serverGameTy
                    meshGameBean = element.mesh_info
                    special = element.special
                    gameInfoBean = element
                })
        }
        // The adapter receives a separate filtered list, so later changes to mAllPlayWays do not
        // reach the grid until bindGameList runs again.
        val playGamesShowInThisModeOnly = mAllPlayWays.filter { it.show }.toMutableList()
        binding?.apply {
            // Four columns, matching the four-across sizing used by setIconSize.
            rvGameList.layoutManager = GridLayoutManager(rvGameList.context, 4)
            mGameListAdapter =
                PublicLivePlayWayListAdapter(rvGameList.context, playGamesShowInThisModeOnly)
            rvGameList.adapter = mGameListAdapter
            // Every tap in the grid goes to handleClickPlayWay, which decides between a room
            // switch and a game start.
            mGameListAdapter?.setOnPlayWayClickListener {
                handleClickPlayWay(it)
            }
        }
    }

    private fun openRedPackDialog() {
        // The red-packet list is shown through NavigationManager rather than this dialog's child
        // manager, so it stays open after this dialog is dismissed.
        NavigationManager.showDialog(FRPSendRedPacketListDialog.newInstance())
        dismissAllowingStateLoss()
    }


    private fun openPkDialog() {
        binding?.apply {
            // The red dot is cleared and the flag saved before the permission check, so even a tap
            // that is then refused counts as having seen the entry.
            tvPkPoint.gone()
            StorageManager.getStorage(AuthManager.getUserId()).put(KEY_HAS_CLICKED_GPK_ENTRANCE, true)

            if (!RoomOperateChecker.checkOperatePermission()) return
            NavigationManager.showDialog(GPKChooseTeamDialog.newInstance())

            dismissAllowingStateLoss()
        }
    }


    /**
     * Each tap is logged first. Entries without a game_id are fixed play ids that switch the
     * room's game type, and all others go to startGame; a nullish game_id with an unmatched playId
     * does nothing and leaves the dialog open.
     */
    private fun handleClickPlayWay(playWaysBean: PlayWaysBean) {
        GameEntryManager.logGameEvent(
            "handleClickPlayWay:${playWaysBean.playId}",
            playWaysBean.game_id,
            playWaysBean.game_type
        )
        val selfMember =
            DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())
        if (playWaysBean.game_id.isNullish()) {
            when (playWaysBean.playId) {
                PLAY_ID_WZ -> {
                    // The dialog closes before the PK check, so a blocked switch still closes it
                    // and only the toast remains.
                    dismissAllowingStateLoss()
                    if (interceptedPKState()) return
                    switchGameType(-4)
                }

                PLAY_ID_HPJY -> {
                    dismissAllowingStateLoss()
                    if (interceptedPKState()) return
                    switchGameType(-3)
                }

                PLAY_ID_KLLT -> {
                    dismissAllowingStateLoss()
                    if (interceptedPKState()) {
                        return
                    }
                    switchGameType(-5)
                }
            }
        } else {
            startGame(selfMember, playWaysBean)
        }
    }


    /**
     * Builds the message by string interpolation with no escaping. A null member_id is written as
     * the bare word null, which is still valid JSON, while the user id is placed inside quotes as
     * it is.
     */
    private fun generateBodyJson(expressionType: Int, expressionResult: Int): String {
        val loginUUID = AuthManager.getUserId()
        val localMemberID = AuthManager.getMemberManager().getCurrentMember()?.member_id
        val jsonBody = """
            {
              "msgType": "RANDOM_EXPRESSION",
              "member": {
                "id": "${loginUUID}",
                "member_id": ${localMemberID}
              },
              "random_expression": {
                "expression_type": ${expressionType},
                "expression_result": ${expressionResult}
              }
            }
        """.trimIndent()
        return jsonBody
    }

    /**
     * childFragmentManager can only be used while the fragment is attached, so taps that arrive
     * after detachment are ignored.
     */
    private fun openBgmDialog() {
        if (!isAdded) return
        LiveBgmDialog.show(childFragmentManager)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun sendRandomExpression(expressionType: Int) {
        // The random result range depends on the type: type 1 draws from 1 to 8, type 2 from 1 to
        // 6, type 4 from 1 to 2, type 3 is always 1 and any other type sends 0.
        val prizeId = when (expressionType) {
            1 -> (1..8).random()
            2 -> (1..6).random()
            3 -> 1
            4 -> (1..2).random()
            else -> 0
        }
        // A room id that is not numeric becomes null through toIntOrNull; the dialog is dismissed
        // only on success and stays open on error or failure.
        NetworkManager.createService(DranoLorApi::class.java)
            .sendSelfDefinedMsg(
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                generateBodyJson(expressionType, prizeId)
            ).request {
                onSuccess { _, _ -> dismissAllowingStateLoss() }
            }
    }

    /**
     * Runs global guards in a fixed order: negative coins, gift PK, PK or boss show type, screen
     * sharing, permission and room mode. It then stops room music and dispatches on game_type,
     * where each launch path runs its own further checks.
     */
    private fun startGame(selfInfo: DranoLorMember?, playWaysBean: PlayWaysBean) {
        GameEntryManager.logGameEvent("startGame, return", playWaysBean.game_id, playWaysBean.game_type)
        // This is the only guard whose toast comes from config-driven logic; like the next three
        // guards it returns without dismissing, so the dialog stays open.
        if (interceptedNegativeCoin()) {
            GameEntryManager.logGameEvent(
                "startGame, interceptedNegativeCoin, return",
                playWaysBean.game_id,
                playWaysBean.game_type
            )
            return
        }
        // 礼物pk中不能跳转和带入游戏
        val currentRoom = DranoLorState.currentRoom
        // A room in gift PK refuses every game start with a toast, before the permission check
        // runs.
        if (currentRoom?.isGiftPk() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_gift_pk_tip))
            GameEntryManager.logGameEvent(
                "startGame, isGiftPk() == true, return",
                playWaysBean.game_id,
                playWaysBean.game_type
            )
            return
        }
        // pk-played can not enter other game-room.
        if (interceptedPKState()) {
            GameEntryManager.logGameEvent(
                "startGame, intercepedPKState return",
                playWaysBean.game_id,
                playWaysBean.game_type
            )
            return
        }
        if (interceptedShareScreenState()) {
            GameEntryManager.logGameEvent(
                "startGame, interceptedShareScreenState return",
                playWaysBean.game_id,
                playWaysBean.game_type
            )
            return
        }

        // Entries with special == 1 can be started by anyone. For all others, each room kind uses
        // the same owner-or-manager test, and a null selfInfo yields false.
        val closeGameOnlyManager = playWaysBean.special != 1
        val canIReadyToStartGame = if (closeGameOnlyManager) {
            if (DranoLorState.currentRoom?.isFamilyRoom() == true) {
                selfInfo?.isRoomOwnerOrManager() == true
            } else if (DranoLorState.currentRoom?.isPartyRoom() == true) {
                selfInfo?.isRoomOwnerOrManager() == true
            } else {
                selfInfo?.isRoomOwnerOrManager() == true
            }
        } else {
            true
        }
        // Mode 25 is refused for everyone, including managers, and the dialog stays open.
        if (DranoLorState.currentRoom?.mode == 25) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_league_hall_tip))
            GameEntryManager.logGameEvent(
                "startGame, mode == ROOM_MODE_LEAGUE_HALL, return",
                playWaysBean.game_id,
                playWaysBean.game_type
            )
            return
        }
        DranoLorState.currentRoom
        if (!canIReadyToStartGame) {
            // A non-manager who taps a type 6 entry while the room is already in a bingo game is
            // sent to it through BingoEvent(6) instead of being refused.
            if (playWaysBean.game_type == 6 && DranoLorState.currentRoom?.isInBingoGame() == true) {
                dismissAllowingStateLoss()
                FlowEventBus.tryEmit(BingoEvent(6))
                return
            }
            // if user is not manager, maybe dialog show tips：
            val tipMsg = run {
                // The message depends on the room kind: family, party and other rooms share the
                // manager-only text, and league rooms get their own. The dialog then closes.
                if (DranoLorState.currentRoom?.isFamilyRoom() == true) {
                    LocaleManager.getString2(StringRes2.live_only_manager_start_game_tip)
                } else if (DranoLorState.currentRoom?.isPartyRoom() == true) {
                    LocaleManager.getString2(StringRes2.live_only_manager_start_game_tip)
                } else if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
                    LocaleManager.getString2(StringRes2.live_league_room_start_game_tip)
                } else {
                    LocaleManager.getString2(StringRes2.live_only_manager_start_game_tip)
                }
            }
            ToastUtils.showTextToast(tipMsg)
            dismissAllowingStateLoss()
            GameEntryManager.logGameEvent(
                "startGame, !canStartGame, return",
                playWaysBean.game_id,
                playWaysBean.game_type
            )
            return
        }
        // Room music is stopped and the BGM player released once, before any branch, so a game
        // never starts over playing music.
        if (DranoLorState.currentRoom?.isPlayingMusic() == true) {
            DranoLorState.liveManager?.roomHelper?.stop()
            LiveBgmPlayer.release()
        }

        when (playWaysBean.game_type) {
            // These types start through GameEntryManager.enterGame. The other-game check runs
            // before dismissing, so a bingo conflict leaves the dialog open.
            0, 2, 5 -> {
                if (interceptedOtherGame()) {
                    GameEntryManager.logGameEvent(
                        "startGame, intercepedPKState return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                dismissAllowingStateLoss()

                // A null id becomes 0 and is rejected just below; unlike the toLongOrNull calls in
                // other branches, toLong throws on text that is not a number.
                val gameId = playWaysBean.game_id?.toLong() ?: 0L
                val gameType = playWaysBean.game_type
                if (gameId == 0L) {
                    GameEntryManager.logGameEvent(
                        "startGame, gameId == 0L, return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }

                val currentRoom = DranoLorState.currentRoom
                GameEntryManager.enterGame(
                    currentRoom?.id?.toIntOrNull() ?: 0,
                    gameId,
                    gameType,
                    playWaysBean.special
                )
                // Each branch that goes on to launch or request a game posts this event
                // afterwards, right after the launch call and without waiting for the server.
                EventBusHelper.post(ShowGrabEvent(null, null, false))
            }

            // start mesh game flow
            3 -> {
                // Mesh games close the dialog first and then repeat the PK, screen-share and
                // other-game checks, so a refusal here shows only a toast.
                GameEntryManager.logGameEvent(
                    "startGame, mesh special:" + playWaysBean.special,
                    playWaysBean.game_id,
                    playWaysBean.game_type
                )
                dismissAllowingStateLoss()
                if (interceptedPKState()) {
                    GameEntryManager.logGameEvent(
                        "startGame, mesh intercepedPKState, return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                if (interceptedShareScreenState()) {
                    GameEntryManager.logGameEvent(
                        "startGame, mesh interceptedShareScreenState, return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                if (interceptedOtherGame()) {
                    // 是否在其它游戏中。
                    GameEntryManager.logGameEvent(
                        "startGame, intercepedPKState return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                // Entries with special == 1 launch locally through a posted event, with no server
                // request and no socket check.
                if (playWaysBean.special == 1) {
                    // 下注游戏
                    startMeshGame(playWaysBean)
                    return
                }

                // The server-side start needs a live socket connection; without one the user gets
                // a toast and no request is sent.
                if (!WssClient.isConnected) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_connection_not_ready_tip))
                    GameEntryManager.logGameEvent(
                        "startGame, mesh !WssClient.wssIsOpen(), return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                // send enter game request
                NetworkManager.createService(DranoLorApi::class.java).enterGame(
                    DranoLorState.currentRoom?.id?.toIntOrNull(),
                    playWaysBean.meshGameBean?.gameId ?: 0L,
                    playWaysBean.game_type
                ).request {
                    // The outcome callbacks only log: they do not retry, notify the user or roll
                    // back the ShowGrabEvent posted below.
                    onSuccess { _, _ ->
                        GameEntryManager.logGameEvent(
                            "startGame, enterGame onResponse",
                            playWaysBean.game_id,
                            playWaysBean.game_type
                        )
                    }
                    onError { _, it ->
                        GameEntryManager.logGameEvent(
                            "startGame, enterGame onError:" + it?.code + ", " + it?.error,
                            playWaysBean.game_id,
                            playWaysBean.game_type
                        )
                    }
                    onFailure { _, _ ->
                        GameEntryManager.logGameEvent(
                            "startGame, enterGame onFailure",
                            playWaysBean.game_id,
                            playWaysBean.game_type
                        )
                    }
                }

                EventBusHelper.post(ShowGrabEvent(null, null, false))
            }
            // 领先 || 米联 游戏
            4, 7, -> {
                // Types 4 and 7 follow the same guard order as mesh games, but they launch through
                // startH5Game and send game_id instead of the mesh bean's gameId.
                GameEntryManager.logGameEvent(
                    "startGame, ling_xian or telnolio game special:" + playWaysBean.special,
                    playWaysBean.game_id,
                    playWaysBean.game_type
                )
                dismissAllowingStateLoss()

                if (interceptedPKState()) {
                    GameEntryManager.logGameEvent(
                        "startGame, ling_xian intercepedPKState, return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                if (interceptedShareScreenState()) {
                    GameEntryManager.logGameEvent(
                        "startGame, ling_xian interceptedShareScreenState, return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                if (interceptedOtherGame()) {
                    // 是否在其它游戏中。
                    GameEntryManager.logGameEvent(
                        "startGame, intercepedPKState return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                if (playWaysBean.special == 1) {
                    // 下注游戏
                    startH5Game(playWaysBean)
                    return
                }

                if (!WssClient.isConnected) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_connection_not_ready_tip))
                    GameEntryManager.logGameEvent(
                        "startGame, h5 game !WssClient.wssIsOpen(), return",
                        playWaysBean.game_id,
                        playWaysBean.game_type
                    )
                    return
                }
                // send enter game request
                NetworkManager.createService(DranoLorApi::class.java).enterGame(
                    DranoLorState.currentRoom?.id?.toIntOrNull(),
                    playWaysBean.game_id?.toLongOrNull(),
                    playWaysBean.game_type
                ).request {
                    // As in the mesh branch, these callbacks only log the outcome.
                    onSuccess { _, _ ->
                        GameEntryManager.logGameEvent(
                            "startGame, enterGame onResponse",
                            playWaysBean.game_id,
                            playWaysBean.game_type
                        )
                    }
                    onError { _, it ->
                        GameEntryManager.logGameEvent(
                            "startGame, enterGame onError:" + it?.code + ", " + it?.error,
                            playWaysBean.game_id,
                            playWaysBean.game_type
                        )
                    }
                    onFailure { _, _ ->
                        GameEntryManager.logGameEvent(
                            "startGame, enterGame onFailure",
                            playWaysBean.game_id,
                            playWaysBean.game_type
                        )
                    }
                }

                EventBusHelper.post(ShowGrabEvent(null, null, false))
            }
            // Type 6 closes the dialog and then checks PK state, screen sharing and the boss game
            // from iView. If a bingo game is already running it re-emits BingoEvent(6) instead of
            // sending a new enterGame request.
            6 -> {
                dismissAllowingStateLoss()
                if (interceptedPKState()) return
                if (interceptedShareScreenState()) return
                if (interceptedBoss()) return
                if (DranoLorState.currentRoom?.isInBingoGame() == true) {
                    FlowEventBus.tryEmit(BingoEvent(6))
                    return
                }
                NetworkManager.createService(DranoLorApi::class.java)
                    .enterGame(
                        DranoLorState.currentRoom?.id?.toIntOrNull(),
                        playWaysBean.game_id?.toLongOrNull() ?: 0L,
                        playWaysBean.game_type,
                    )
                    .request {
                        onSuccess { _, _ ->
                            GameEntryManager.logGameEvent(
                                "startGame, enterGame onResponse",
                                playWaysBean.game_id,
                                playWaysBean.game_type
                            )
                        }
                        onError { _, it ->
                            GameEntryManager.logGameEvent(
                                "startGame, enterGame onError:" + it?.code + ", " + it?.error,
                                playWaysBean.game_id,
                                playWaysBean.game_type
                            )
                        }
                        onFailure { _, _ ->
                            GameEntryManager.logGameEvent(
                                "startGame, enterGame onFailure",
                                playWaysBean.game_id,
                                playWaysBean.game_type
                            )
                        }
                    }
                EventBusHelper.post(ShowGrabEvent(null, null, false))
            }

            else -> {
                // Unknown game types get a toast, and the dialog stays open because no dismiss
                // runs on this path.
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_game_type_unsupported_tip))
            }
        }
    }

    /**
     * Marks the game info as a bet game when special == 1 before posting the start event, so the
     * receiver can read the flag from the same object.
     */
    private fun startH5Game(playWaysBean: PlayWaysBean) {
        if (DranoLorState.currentRoom?.isPlayingMusic() == true) {
            DranoLorState.liveManager?.roomHelper?.stop()
            LiveBgmPlayer.release()
        }
        playWaysBean.gameInfoBean?.gameInfo?.isBetGame = playWaysBean.special == 1
        EventBusHelper.post(StartH5GameEvent(true, playWaysBean.gameInfoBean))
        EventBusHelper.post(ShowGrabEvent(null, null, false))
    }

    private fun startMeshGame(playWaysBean: PlayWaysBean) {
        if (DranoLorState.currentRoom?.isPlayingMusic() == true) {
            DranoLorState.liveManager?.roomHelper?.stop()
            LiveBgmPlayer.release()
        }
        // If meshGameBean is null no start event is posted, but ShowGrabEvent still is.
        playWaysBean.meshGameBean?.isBetGame = playWaysBean.special == 1
        playWaysBean.meshGameBean?.let {
            EventBusHelper.post(StartMeshGameEvent(true, it))
        }
        EventBusHelper.post(ShowGrabEvent(null, null, false))
    }


    private fun interceptedNegativeCoin(): Boolean {
        val appConfig = mAppConfig
        // 未配置时默认拦截
        var negativeCoinBlockGame = true
        // The block defaults to true and is turned off only when the config exists and sets
        // negativeCoinBlockGame explicitly.
        if (appConfig != null && appConfig.live_game_config?.negativeCoinBlockGame != null) {
            negativeCoinBlockGame = appConfig.live_game_config?.negativeCoinBlockGame!!
        }
        if (!negativeCoinBlockGame) {
            // 不拦截
            return false
        }
        val selfInfo = AuthManager.getMemberManager().getCurrentMember()
        // A missing current member counts as zero coins, so only a negative rose_count, for
        // example -3, is blocked with a toast.
        val roseCount = selfInfo?.rose_count ?: 0
        if (roseCount < 0) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_negative_coin_tip))
            return true
        }
        return false
    }

    /**
     * Checks the room's show_type: 12 (PK) and 14 (boss) each refuse with their own toast; null or
     * any other value lets the caller continue.
     */
    private fun interceptedPKState(): Boolean {
        // pk show type:
        val showType = DranoLorState.currentRoom?.show_type
        if (showType != null && showType == 12) {
            // PK mode
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_in_pk_tip))
            return true
        }
        if (showType != null && showType == 14) {
            // boss mode
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_in_boss_game_tip))
            return true
        }
        return false
    }

    /**
     * Unlike interceptedPKState, this asks the room callback whether a boss game is running,
     * rather than reading show_type.
     */
    private fun interceptedBoss(): Boolean {
        return if (iView.isPlayingBossGame()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_in_boss_game_tip))
            true
        } else {
            false
        }
    }


    /**
     * Returns true and shows a toast only while the current room reports a bingo game in progress;
     * with no room it returns false.
     */
    private fun interceptedOtherGame(): Boolean {
        val room = DranoLorState.currentRoom
        return if (room?.isInBingoGame() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_in_bingo_game_tip))
            true
        } else {
            false
        }
    }


    /**
     * 屏幕共享中拦截
     */
    private fun interceptedShareScreenState(): Boolean {
        // Returns true and shows a toast while the room is in screen-share mode; with no room it
        // returns false.
        val room = DranoLorState.currentRoom
        return if (room?.isShareScreenMode() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_share_screen_tip))
            return true
        } else {
            return false
        }
    }

    /**
     * 切换转场
     */
    private fun switchGameType(gameType: Int) {
        // Only the room owner may switch; managers get the owner-only toast. On success nothing is
        // done locally, and errors get no handling, so any change has to come from elsewhere in
        // the room state.
        val currentRoom = DranoLorState.currentRoom
        if (currentRoom?.checkIsOwner(AuthManager.getUserId()) == true) {
            NetworkManager.createService(DranoLorApi::class.java)
                .switchGameType(DranoLorState.currentRoom?.id, gameType)
                .request {
                    onSuccess { _, _ -> }
                }
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.live_only_owner_switch_tip))
        }
    }
}
