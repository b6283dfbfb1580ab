package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.floatview.HostActiveMonitor
import chat.event.RoomMemberInfo
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarViewModel
import newuser.gift.NewUserGiftModule
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.common2.AppState
import com.cydanix.dranolor.dranolor_api.net.ContextNetStateCallback
import com.cydanix.dranolor.dranolor_api.net.NetworkConnectMonitor
import wss.WssClient
import app.event5.StartH5GameEvent
import app.event5.StartMeshGameEvent
import com.cydanix.dranolor.dranolor_api.monopoly.MonopolyPresenter
import com.velneto.game.mesh.MeshGameH5Fragment
import com.velneto.monopoly.vm.MonopolyViewModel
import app.gift.select.GiftSelectInfo
import app.pelvatec.DranoLorMemberListener
import app.ralrirel.RalrirelFriendState
import app.dranolor.floatview.PublicLiveSendGiftController
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.boss.FamilyBossPresenter
import com.cydanix.dranolor.dranolor_api.boss.RoomBossPresenter
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomWaysDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveChatFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEditRoomInfoDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveNoticeDetailDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSetPasswordDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialogV2
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView
import com.velneto.family.vm.FamilyBossViewModel
import com.velneto.vm.RoomBossViewModel
import gift.panel.GiftMemberProvider
import holder.PayloadHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.gameentry.RoomGameType
import app.common2.ToastUtils
import app.dranolor.LiveRoomManager
import app.dranolor.floatview.DranoLorFloatManager
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.bingo.BingoPresenter
import com.cydanix.dranolor.dranolor_api.manager.PublicRoomMsgHandler
import com.cydanix.dranolor.dranolor_api.quiz.LorraNorPresenter
import com.velneto.game.quiz.viewmodel.LorraNorViewModel
import liveevent.FriendLiveEvent
import liveservice.LiveForegroundServiceManager
import app.dranolor.model.AudienceListState
import app.dranolor.model.GoldPigHitHolder
import app.dranolor.model.InputViewParams
import app.dranolor.model.LiveMemberFlagsState
import app.dranolor.model.TopRoomInfoParams
import app.dranolor.state.DranoLorState
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.PlainEvent
import app.event.WithdrawEvent
import app.event5.DialogEvent
import app.event5.HandleExtrasEvent
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import com.cydanix.dranolor.dranolor_api.event.EventFlowStepSync
import com.cydanix.dranolor.dranolor_api.event.EventShowRichMateInvite
import app.event7.PaySuccessEvent
import app.dranolor.model.SocketInitializer
import app.wss2.WssMessageManager
import app.fly.FlyAnimator
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import android.Manifest
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.permission3.PermissionManager
import com.alrivio.core.common.api.enqueueApi
import com.cydanix.dranolor.dranolor_api.dialog.LeagueManagerListDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFamilyConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFamilySettingDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveLeagueMemberManageDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTeamConveneDialog
import com.cydanix.dranolor.dranolor_api.manager.MicPermissionCallback
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomOnlineFollowersDialog
import com.velneto.telnolio.game.fragment.UnityWebGameFragment
import game.GameEntryManager
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillMsgBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import app.mining.model.MiningEvent
import com.cydanix.dranolor.dranolor_api.activity.RoomActivityEnterPresenter
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.cydanix.dranolor.dranolor_api.showSelfSkillReward as playSelfSkillReward
import com.cydanix.dranolor.dranolor_api.bean.AmateurInviteBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.packetrain.MemberDamageInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.activities.MidAutumnRewardDialog
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorInviteMicDialog
import com.cydanix.dranolor.dranolor_api.dialog.InviteToFamilyDialog
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKInviteDialog
import com.cydanix.dranolor.dranolor_api.dialog.FindCpGiftBoxDialogNew
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFriendListDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.goldpig.PublicLiveHitGoldPigAudienceDialog
import com.cydanix.dranolor.dranolor_api.dialog.goldpig.PublicLiveHitGoldPigDialog
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.PublicLiveRichManSixRoomOverlayView
import com.cydanix.dranolor.dranolor_api.game.view.GameOverlayApi
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import com.cydanix.dranolor.dranolor_api.view.PublicLiveFamilyFourteenMicContainerV2
import com.cydanix.dranolor.dranolor_api.view.PublicLiveFamilyParty20MicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveFamilyTenMicContainerV2
import com.cydanix.dranolor.dranolor_api.view.PublicLivePartySixMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveDoubleMicContainerNew
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAreaGiftPk6Container
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAreaGiftPk10Container
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAreaGiftPk14Container
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAreaGiftPk20Container
import com.cydanix.feature.common.bean.bean.MemberWrapper
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import component.util.ComponentBinder
import dranolor.room.callback.DranoLorRoomCallback
import event.FullScreenMonopolyEvent
import app.mining.MineLevelState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType

/**
 * The live room screen (route /friend/live, opened by JoinRoomSuccessCallback once the server
 * let the user in). It shows the room in FragmentPublicLiveBinding: the top bar, the mic seats of
 * the room's mode, the message list, the audience row and the input bar, and hosts
 * PublicLiveRootComponent with its child components. The presenter feeds it through
 * DranoLorRoomCallback; while it is open it is DranoLorState.dataHolder, so DranoLorModule and the
 * float view reach the open room through it.
 */
class PublicLiveFragment : BaseFragment(), DranoLorRoomCallback, DranoLorMemberListener, PublicLiveInputView.InputViewListener {

    var mBinding: FragmentPublicLiveBinding? = null
    var mDranoLorPresenter: DranoLorPresenter? = null
    var mDranoLorManager: DranoLorManager? = null

    /** The overlay of the game running in the room (TT or custom), when one runs. */
    var mGameOverlayView: GameOverlayApi? = null
    var mPublicLiveRichManSixRoomOverlayView: PublicLiveRichManSixRoomOverlayView? = null

    // The mic seats of the room's mode; only the one for the current mode is set.
    var mPublicLivePartySixMicContainer: PublicLivePartySixMicContainer? = null
    var mPublicLiveFamilyTenMicContainer: PublicLiveFamilyTenMicContainerV2? = null
    var mPublicLiveParty20MicContainer: PublicLiveFamilyParty20MicContainer? = null
    var mPublicLiveFamilyFourteenMicContainer: PublicLiveFamilyFourteenMicContainerV2? = null
    var mPublicLiveThreeMicContainer: PublicLiveThreeMicContainer? = null
    var mPublicLiveDoubleMicContainer: PublicLiveDoubleMicContainerNew? = null
    // The seat areas of a room in a gift PK (LiveGiftPkComponent shows the teams, scores and guns on them).
    var mPublicLiveMicAreaGiftPk6Container: PublicLiveMicAreaGiftPk6Container? = null
    var mPublicLiveMicAreaGiftPk10Container: PublicLiveMicAreaGiftPk10Container? = null
    var mPublicLiveMicAreaGiftPk14Container: PublicLiveMicAreaGiftPk14Container? = null
    var mPublicLiveMicAreaGiftPk20Container: PublicLiveMicAreaGiftPk20Container? = null

    var roomId: String? = null
    var roomInfo: DranoLorRoom? = null
    var liveParams: LiveParamsBean? = null
    private var token: String? = null
    private var nType: Int = 0
    private var fromPage: String? = null

    /** The signed-in user as a room member (gold-pig hits, mic actions). */
    val mCurrentMember: Member?
        get() = AuthManager.getMemberManager().getCurrentMember()

    /** The member the user last invited up to a mic; the invite dialog re-sends to them. */
    var lastUpMicInviteMember: DranoLorMember? = null

    /** The first-recharge ("garte via") banner picture. */
    var garteViaIcon: String? = null

    /** Runnables posted for this screen (friend-list refreshes), removed on destroy. */
    val mRunnableQueue: MutableList<Runnable> = ArrayList()

    /** Flies the reward icons of skills and mining into their counters. */
    val flyAnim: FlyAnimator = FlyAnimator()

    val mGameCaravanViewModel: GameCaravanViewModel by viewModels()
    private val mRoomBossViewModel: RoomBossViewModel by viewModels()
    private val mFamilyBossViewModel: FamilyBossViewModel by viewModels()

    /** Builds the room's gift panel and plays the effects of the gifts sent in it. */
    val mSendGiftController = PublicLiveSendGiftController()
    var mRoomGamePresenter: RoomGamePresenter? = null
    var mRoomBossPresenter: RoomBossPresenter? = null
    var mFamilyBossPresenter: FamilyBossPresenter? = null
    private val mMonopolyViewModel: MonopolyViewModel by viewModels()
    var mMonopolyPresenter: MonopolyPresenter? = null
    private val mLorraNorViewModel: LorraNorViewModel by viewModels()
    var mLorraNorPresenter: LorraNorPresenter? = null
    var mBingoPresenter: BingoPresenter? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /** A voice match's reward count-down keeps the user in the room until it ends. */
    private var exitRoomEnabled = true
    private var rootComponent: PublicLiveRootComponent? = null
    private var traceId = 0

    /** The room's activity entrances (boss, bingo, monopoly ... pages of the entrance banner). */
    private var activityEnterPresenter: RoomActivityEnterPresenter? = null
    private var activityBannerConfig: RoomActivityBannerConfig? = null

    // The presenter's updates pass through these flows; the collectors throttle them.
    val topRoomInfoFlow = MutableSharedFlow<TopRoomInfoParams>(extraBufferCapacity = 16)
    val inputViewFlow = MutableSharedFlow<InputViewParams>(extraBufferCapacity = 16)
    val audienceListFlow = MutableSharedFlow<AudienceListState>(extraBufferCapacity = 16)
    private val liveMemberFlagsFlow = MutableSharedFlow<LiveMemberFlagsState>(extraBufferCapacity = 16)

    /** The super-star score and rank of the top bar (the room's components get the same one from this screen). */
    private val mSuperStarViewModel: SuperStarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        roomId = args?.getString("room_id")
        token = args?.getString("token")
        nType = args?.getInt("n_type", 0) ?: 0
        fromPage = args?.getString("from_page")
        roomInfo = args?.getSerializable("room_info") as? DranoLorRoom
        liveParams = args?.getSerializable("liveParamsBean") as? LiveParamsBean
        DranoLorState.currentRoom = roomInfo
        DranoLorState.recordStartTime()
        // The room's manager: the one the float view kept for this room, else a new one. While the
        // room is open it is DranoLorState.liveManager, which the mic routes and dialogs reach.
        mDranoLorManager = (DranoLorFloatManager.getLiveManager()?.takeIf { it.currentRoom?.id == roomId } ?: DranoLorManager()).also {
            it.bindView(this, context)
            DranoLorState.liveManager = it
        }
        // Back from the float: the room shows here again, so its float and background service stop.
        if (DranoLorFloatManager.getLiveManager() === mDranoLorManager) {
            DranoLorFloatManager.hideFloatView()
            DranoLorFloatManager.setLiveManager(null)
            LiveForegroundServiceManager.stopForegroundService(requireContext())
        }
        mDranoLorPresenter = DranoLorPresenter(this, LiveRoomManager())
        // While the room is open, a network that comes back reconnects the room's socket.
        NetworkConnectMonitor.register(requireContext(), ContextNetStateCallback(requireContext()))
        // The phone's back minimises the room as the top menu's Minimize does; while a game runs (the menu
        // hides Minimize then) it asks to leave, as the top bar's close does.
        setOnBackListener {
            val room = DranoLorState.currentRoom
            if (room?.isPlayingGame() == true || room?.isRunningSelfGame() == true) onDialogEvent(DialogEvent("exit_room"))
            else exitRoom(true, true, "back")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPublicLiveBinding.inflate(inflater, container, false)
        mBinding = binding
        mGameOverlayView = binding.gameOverlay
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        DranoLorState.dataHolder = this
        if (mDranoLorPresenter == null) mDranoLorPresenter = DranoLorPresenter(this, LiveRoomManager())
        binding.messageView.setLifecycle(viewLifecycleOwner.lifecycle)
        // The room's own views that run on the screen's lifecycle: the top bar (its More dot, avatar and
        // super-star score), the family-mining widget, the entry banners and the input's new-user gift.
        binding.topView.setLifecycle(viewLifecycleOwner.lifecycle, mSuperStarViewModel)
        mSuperStarViewModel.requestSuperStarRank()
        binding.familyMiningActivity.setLifecycle(viewLifecycleOwner.lifecycle)
        binding.enterContainer.initialize(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.inputView.getNewUserSendGiftView()?.setLifecycle(viewLifecycleOwner.lifecycle)
        // The root component and its children bind to this screen and live with it (the mining entry opens
        // its game in this fragment's manager); each view the screen makes is handed to them.
        rootComponent = (rootComponent ?: PublicLiveRootComponent().also { ComponentBinder.bind(it, requireContext(), this, this) }).also {
            it.updateView(this)
            it.onReset()
        }
        activityEnterPresenter = RoomActivityEnterPresenter(this, this).also { it.bindBanner(binding) }
        mRoomGamePresenter = RoomGamePresenter(this, this)
        mRoomBossPresenter = RoomBossPresenter(this, this, mRoomBossViewModel, mGameCaravanViewModel, mRoomGamePresenter,
            liveParams?.isNeedAutoOpenBoss == true, BossListener(false)).also { it.setBinding(binding) }
        mFamilyBossPresenter = FamilyBossPresenter(this, this, mFamilyBossViewModel, mGameCaravanViewModel, mRoomGamePresenter,
            BossListener(true)).also { it.onBindingChanged(binding) }
        mMonopolyPresenter = MonopolyPresenter(mMonopolyViewModel, this, roomId?.toIntOrNull() ?: 0, this, mRoomGamePresenter,
            BossListener(true)).also { it.onCreateView(binding) }
        mLorraNorPresenter = LorraNorPresenter(mLorraNorViewModel, this, mRoomGamePresenter, this, DangerousFuncQuizListener())
            .also { it.onBindingReady(binding) }
        mBingoPresenter = BingoPresenter(this, this, mRoomGamePresenter, BossListener(false)).also { it.setBinding(binding) }
        mSendGiftController.attachViews(viewLifecycleOwner.lifecycle, childFragmentManager, binding, binding.frameSixteen.id, binding.frameFifteen.id)
        binding.inputView.setInputViewListener(this)
        EventBusHelper.register(this)
        collectScreenFlows()
        val room = roomInfo
        if (room != null) {
            enterRoom(room, true)
        }
        // The pig that another room's banner sent the user here for (onGoldPigGo) opens once, on entry.
        liveParams?.gold_pig?.takeIf { it.room_id?.toString() == roomId }?.let { liveParams?.gold_pig = null; onGoldPigGo(GoldPigHitHolder(it)) }
        roomId?.let { binding.messageView.loadChatHistory(it) }
    }

    private fun collectScreenFlows() {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { PublicLiveFragmentTopRoomInfoCoroutine(this@PublicLiveFragment, THROTTLE_MS).collectTopRoomInfo() }
        scope.launch { PublicLiveFragmentInputViewCoroutine(this@PublicLiveFragment, THROTTLE_MS).collectInputView() }
        scope.launch { PublicLiveFragmentAudienceFlowCoroutine(this@PublicLiveFragment, THROTTLE_MS).collectAudience() }
        val avatarFlag = Ref.BooleanRef()
        val relationFlag = Ref.BooleanRef()
        val latch = PublicLiveFragmentLiveMemberFlagsCoroutine(avatarFlag, relationFlag)
        scope.launch {
            liveMemberFlagsFlow.collect { latch.updateFlags(it) }
        }
        scope.launch {
            liveMemberFlagsFlow.collect(PublicLiveFragmentLiveMemberEmitter(avatarFlag, relationFlag, this@PublicLiveFragment))
        }
        CaravanLaunchBlock(this)(scope)
        scope.launch { FlowEventBus.subscribe(PaySuccessEvent::class).collect(CoinsUpdateCollector(this@PublicLiveFragment)) }
        scope.launch { FlowEventBus.subscribe(WithdrawEvent::class).collect(WithdrawBannerCollector(this@PublicLiveFragment)) }
        scope.launch { FlowEventBus.subscribe(PlainEvent::class).collect(GameOverlayCollector(this@PublicLiveFragment)) }
        scope.launch { FlowEventBus.subscribe(FullScreenMonopolyEvent::class).collect(RoomGuideEventCollector(this@PublicLiveFragment)) }
        // The mining game posts the new level on the event bus (MiningGameRootComponent).
        scope.launch { FlowEventBus.subscribe(MiningEvent.MiningUpGradeEvent::class).collect(MiningUpgradeCollector(this@PublicLiveFragment)) }
        // The broadcasts on the room's socket (a packet rain, a member's entry, a golden pig smashed, a blind box,
        // a ring, a magic cat prize, a gift's big prize) go to their room callbacks, which show their banners.
        mapOf<String, (DranoLorRoomMsg) -> Unit>(
            SocketInitializer.RED_PACKET_RAIN_BOSS to ::showPacketRainStartEnterView,
            SocketInitializer.ENTER_ROOM_EFFECT to ::showEnterEffect,
            SocketInitializer.SMASHING_GOLDEN_PIG to ::onHitGoldenPigChanged,
            SocketInitializer.BLIND_BOX_GIFT_BROADCAST to ::showBlindBoxFloatEnterView,
            SocketInitializer.SEND_RING_WORLD_MSG to ::showSendRingFloatEnterView,
            SocketInitializer.MAGIC_CAT_LOTTERY_BROADCAST to ::showMagicCatEnterView,
            SocketInitializer.SEND_GIFT_RECEIVE_COIN to { msg -> if (msg.big_prize) showBigPrizeEnterView(msg) },
        ).forEach { (type, show) ->
            scope.launch { WssMessageManager.subscribe<DranoLorRoomMsg>(type).collect { it?.let(show) } }
        }
        // The room's chat lines and PK invites on its socket go through the room's manager to this screen.
        val roomMsgHandler = PublicRoomMsgHandler(mDranoLorManager ?: return)
        listOf(SocketInitializer.ROOM_CHAT_MSG, SocketInitializer.PK_INVITE).forEach { type ->
            scope.launch { WssMessageManager.subscribe<DranoLorRoomMsg>(type).collect { it?.let(roomMsgHandler) } }
        }
    }

    override fun onResume() {
        super.onResume()
        HostActiveMonitor.onRoomResume()
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        HostActiveMonitor.onRoomDestroyedView()
        mBinding?.redPackageView?.release()
        mBinding?.inputView?.setInputViewListener(null)
        mRunnableQueue.forEach { mainHandler.removeCallbacks(it) }
        mRunnableQueue.clear()
        mainHandler.removeCallbacksAndMessages(null)
        mBinding?.topView?.onDestroy()
        mBinding?.onlineMemberView?.onDestroy()
        micContainerViews().forEach { it.release() }
        mDranoLorPresenter?.detachView()
        mDranoLorPresenter = null
        if (DranoLorState.dataHolder === this) {
            DranoLorState.dataHolder = null
        }
        rootComponent?.onRelease()
        activityEnterPresenter?.bindBanner(null)
        activityEnterPresenter = null
        mBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        NetworkConnectMonitor.unregister(requireContext())
        // A room that floats keeps its manager in the float view; otherwise it stops with the screen.
        mDranoLorManager?.takeIf { DranoLorFloatManager.getLiveManager() !== it }?.destroy()
        super.onDestroy()
    }

    // ----- helpers the pieces of this screen call -----

    /** Runs action on the main thread after delay ms while the screen is still attached. */
    fun uiThread(delay: Long, action: () -> Unit) {
        mainHandler.postDelayed({ if (isAdded) action() }, delay)
    }

    fun updateTopRoomInfoUI(room: DranoLorRoom?) {
        mBinding?.topView?.initViewByData(room)
        mGameOverlayView?.notifyTopInfo(room)
    }

    fun updateInputViewUI(room: DranoLorRoom?) {
        mBinding?.inputView?.initViewByData(room)
    }

    fun updateLiveMembersUI(refreshAvatar: Boolean, refreshRelation: Boolean) {
        mBinding?.memberListView?.initViewByData()
        val room = DranoLorState.currentRoom
        val members = room?.member_list
        val mics = room?.mic_areas
        val income = room?.is_show_recv_gift == true
        mPublicLivePartySixMicContainer?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        mPublicLiveFamilyTenMicContainer?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        mPublicLiveParty20MicContainer?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        mPublicLiveFamilyFourteenMicContainer?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        mPublicLiveThreeMicContainer?.bindAllData(room, false, refreshAvatar)
        mPublicLiveDoubleMicContainer?.bindAllData(room, refreshAvatar)
        mPublicLiveMicAreaGiftPk6Container?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        mPublicLiveMicAreaGiftPk10Container?.bindAllData(members?.toMutableList(), mics?.toMutableList(), income, refreshAvatar, refreshRelation)
        mPublicLiveMicAreaGiftPk14Container?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        mPublicLiveMicAreaGiftPk20Container?.bindAllData(members, mics, income, refreshAvatar, refreshRelation)
        if (refreshAvatar || refreshRelation) {
            mGameOverlayView?.notifyMicStateChange()
        }
    }

    /** The member's card: its Send gift opens the gift panel for that member, its Mention the input with "@name". */
    fun showMemberDialog(member: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
        val card = PublicLiveMemberDialog.newInstance(member, micInfo, false)
        card.setListener(object : PublicLiveMemberDialog.MemberActionListener {
            override fun onMentionClick(member: Member?) {
                card.dismissAllowingStateLoss()
                showInputDialog(0, member?.nickname)
            }

            override fun onSendGiftClick(member: Member?) {
                card.dismissAllowingStateLoss()
                showGiftPanel(OpenGiftPanelBean().apply { target = member })
            }
        })
        card.show(childFragmentManager, "PublicLiveMemberDialog")
    }

    fun showRoomActivity(type: RoomActivityType, isShow: Boolean, any: Any?) {
        notifyRoomActivityEnterStatusChange(type, isShow, any)
    }

    /** Coins changed (a payment went through): the banners that depend on the balance re-check. */
    fun onCoinsUpdate() {
        mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }

    /** The exit dialog's confirm: leaves the room with the event's scene (not while a voice match's count-down runs). */
    fun handlerExitRoomImpl(event: DialogEvent) {
        if (exitRoomEnabled) exitRoom(true, false, event.dialogType)
    }

    fun insertSudGameInfo(gameId: Long, roomId: String?, gameType: Int) {
        val room = DranoLorState.currentRoom ?: return
        room.ext?.sud_info = SudInfo().apply {
            sud_game_id = gameId
            room_id = roomId
            game_ty = gameType
        }
    }

    /** Shows the mesh game's own page in the room's game frame. */
    fun openMeshGame(meshInfo: MeshGameBean) {
        val frame = mBinding?.frameFour ?: return
        if (DranoLorState.currentRoom == null) return
        childFragmentManager.beginTransaction()
            .replace(frame.id, MeshGameH5Fragment.newInstance(meshInfo), "MeshGameH5Fragment").commitAllowingStateLoss()
    }

    fun openGiftPanel(fromRoom: Boolean, bean: OpenGiftPanelBean?) {
        Router.route("/open_gift_panel")
            .addParameter("gift_id", bean?.giftSelectInfo?.giftId ?: 0)
            .build()
    }

    fun showHitPigDialog(data: PublicLiveHitGoldPigMsgData) {
        PublicLiveHitGoldPigDialog().apply { bindData(data) }.show(childFragmentManager, "PublicLiveHitGoldPigDialog")
    }

    fun inviteUpMic(member: DranoLorMember?) {
        member ?: return
        lastUpMicInviteMember = member
        LiveRoomManager().inviteMicNum(roomId, member.id, member.mic_num ?: -1, null)
    }

    fun sensorMicInviteAcceptClicked(accepted: Boolean) {
        LogFacade.info(TAG, "mic invite accepted=$accepted room=$roomId")
    }

    /** How many members entered (first) or left (second) since the screen opened. */
    fun notifyMemberRoomEnterCountChange(count: Int, isSecond: Boolean, fromApi: Boolean) {
        mBinding?.onlineMemberView?.setOnlineMemberCount(count)
    }

    fun refreshFriendListDialog() {
        (childFragmentManager.findFragmentByTag("PublicLiveFriendListDialog") as? PublicLiveFriendListDialog)?.notifyFriendList()
    }

    fun showNewCpGiftBox(msg: DranoLorRoomMsg) {
        FindCpGiftBoxDialogNew.newInstance(msg.target?.let { Member().apply { id = it.id; nickname = it.nickname; avatar_url = it.avatar } }, msg.mount_data, "room", null, null)
            .show(childFragmentManager, "FindCpGiftBoxDialogNew")
    }

    fun stopOnlineMemberViewRedPacketGuidAnim() {
        mBinding?.onlineMemberView?.stopGuideRewardAnim()
    }

    fun showOnlineMemberViewRedPacketGuidAnim() {
        mBinding?.onlineMemberView?.setRedPacketSwitchSwitch(true)
    }

    fun tryShowCreateRoomGuideFragment(room: DranoLorRoom?) {
        if (room?.checkIsOwner(AuthManager.getUserId()) == true) return
        Router.route("/check/can/create/room/show/tip").build()
    }

    // ----- DranoLorRoomCallback -----

    override fun enterRoom(roomInfo: DranoLorRoom?, showEnterRoomMessage: Boolean) {
        roomInfo ?: return
        this.roomInfo = roomInfo
        this.roomId = roomInfo.id
        // The room's member map is filled from its list (a copy: the parse clears the list it replaces).
        roomInfo.parseMembersInfo(roomInfo.member_list?.let { ArrayList(it) }, true)
        mDranoLorManager?.applyRoomUpdate(roomInfo)
        // The manager keeps the members and seats in step with the server from here on.
        mDranoLorManager?.scheduleUpdate(ROOM_REFRESH_MS)
        // The owner of a three-person room is watched for idling; the room's new-user gift is asked for.
        HostActiveMonitor.startMonitor()
        NewUserGiftModule.onEnterRoom(showEnterRoomMessage)
        notifyUIWithRoomMode(roomInfo, true)
        notifyTopRoomInfo(roomInfo)
        notifyInputView(roomInfo)
        notifyBottomGameUI(roomInfo)
        openRunningGame(roomInfo)
        notifyLiveMembers(true, true)
    }

    override fun notifyUIWithRoomMode(roomInfo: DranoLorRoom, refreshBanner: Boolean) {
        val frame = mBinding?.centerFrame ?: return
        micContainerViews().forEach { it.release() }
        frame.removeAllViews()
        mPublicLivePartySixMicContainer = null
        mPublicLiveFamilyTenMicContainer = null
        mPublicLiveParty20MicContainer = null
        mPublicLiveFamilyFourteenMicContainer = null
        mPublicLiveThreeMicContainer = null
        mPublicLiveDoubleMicContainer = null
        mPublicLiveMicAreaGiftPk6Container = null
        mPublicLiveMicAreaGiftPk10Container = null
        mPublicLiveMicAreaGiftPk14Container = null
        mPublicLiveMicAreaGiftPk20Container = null
        val context = frame.context
        // While a gift PK is set up or running the seats are the PK areas of the same size.
        val status = roomInfo.ext?.giftPkInfoBean?.status
        val inGiftPk = status != null && status != LiveGiftPkInfoBean.PKStatus.close
        // The seats follow the room's mode: 10 seats (28), 20 seats (30), the two seats of a date (21),
        // the owner and two guests of the three-person, 3-seat party and party match rooms (24, 27,
        // 501), the family room's 14, or the party room's 6.
        val seats: View = when {
            inGiftPk && roomInfo.isFamilyRoom() -> PublicLiveMicAreaGiftPk14Container(context).also { mPublicLiveMicAreaGiftPk14Container = it }
            inGiftPk && roomInfo.mode == 28 -> PublicLiveMicAreaGiftPk10Container(context).also { mPublicLiveMicAreaGiftPk10Container = it }
            inGiftPk && roomInfo.mode == 30 -> PublicLiveMicAreaGiftPk20Container(context).also { mPublicLiveMicAreaGiftPk20Container = it }
            inGiftPk && roomInfo.mode == 20 -> PublicLiveMicAreaGiftPk6Container(context).also { mPublicLiveMicAreaGiftPk6Container = it }
            roomInfo.mode == 28 -> PublicLiveFamilyTenMicContainerV2(context).also { mPublicLiveFamilyTenMicContainer = it }
            roomInfo.mode == 30 -> PublicLiveFamilyParty20MicContainer(context).also { mPublicLiveParty20MicContainer = it }
            roomInfo.mode == 21 -> PublicLiveDoubleMicContainerNew(context).also { mPublicLiveDoubleMicContainer = it }
            roomInfo.mode in listOf(24, 27, 501) -> PublicLiveThreeMicContainer(context).also { mPublicLiveThreeMicContainer = it }
            roomInfo.isFamilyRoom() -> PublicLiveFamilyFourteenMicContainerV2(context).also { mPublicLiveFamilyFourteenMicContainer = it }
            else -> PublicLivePartySixMicContainer(context).also { mPublicLivePartySixMicContainer = it }
        }
        frame.addView(seats, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Seat taps come to this screen (DranoLorMemberListener); gift effects fly to the seats.
        mPublicLivePartySixMicContainer?.setItemOperateListener(this)
        mPublicLiveFamilyTenMicContainer?.setItemOperateListener(this)
        mPublicLiveParty20MicContainer?.setItemOperateListener(this)
        mPublicLiveFamilyFourteenMicContainer?.setItemOperateListener(this)
        mPublicLiveThreeMicContainer?.setItemOperateListener(this)
        mPublicLiveDoubleMicContainer?.setItemOperateListener(this)
        mPublicLiveMicAreaGiftPk6Container?.setItemOperateListener(this)
        mPublicLiveMicAreaGiftPk10Container?.setItemOperateListener(this)
        mPublicLiveMicAreaGiftPk14Container?.setItemOperateListener(this)
        mPublicLiveMicAreaGiftPk20Container?.setItemOperateListener(this)
        mSendGiftController.setMicViews((1..(roomInfo.mic_areas?.size ?: 0)).map { num ->
            mPublicLivePartySixMicContainer?.getMicViewByMicNum(num) ?: mPublicLiveFamilyTenMicContainer?.getMicViewByMicNum(num)
                ?: mPublicLiveParty20MicContainer?.getMicViewByMicNum(num) ?: mPublicLiveFamilyFourteenMicContainer?.getMicViewByMicNum(num)
        })
        if (refreshBanner) {
            mBinding?.entranceBinding?.bannerView?.tryShowBanners()
        }
        // The new seats show who sits on them.
        notifyLiveMembers(true, true)
    }

    override fun notifyGiftNumChange(roomMsg: DranoLorRoomMsg?) = notifyLiveMembers(false, false)

    override fun notifyStartTimer(roomMsg: DranoLorRoomMsg?) {
        mPublicLivePartySixMicContainer?.startCountDown(roomMsg?.nextAwardTime)
    }

    override fun updateThreeRoomRelation(roomMsg: DranoLorRoomMsg?) = notifyLiveMembers(false, true)

    /** A relation was reached between two members on mic: their seats redraw the relation lines. */
    override fun showReachRelationSmallDialog(roomMsg: DataWrapper) = notifyLiveMembers(false, true)

    override fun notifyTopRoomInfo(roomInfo: DranoLorRoom) {
        topRoomInfoFlow.tryEmit(TopRoomInfoParams(++traceId, roomInfo))
    }

    override fun notifyBottomGameUI(roomInfo: DranoLorRoom) {
        mBinding?.inputView?.updateGameShowStatus(roomInfo.isPlayingGame())
        mBinding?.bottomGameView?.initBottomGameUI()
    }

    /** The room's running game opens on entry (not on each poll of the room): its entry is looked up in the room's game list. */
    private fun openRunningGame(roomInfo: DranoLorRoom) {
        if (roomInfo.isRunningMeshGame()) {
            OpenMeshGameCoroutine(roomInfo, this).run(viewLifecycleOwner.lifecycleScope)
        } else if (roomInfo.isPlayingSudGame() && roomInfo.ext?.sud_info?.game_ty in listOf(4, 7)) {
            OpenH5GameCoroutine(roomInfo, this, roomInfo.ext?.sud_info?.game_ty ?: 0).run(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun updateTwoMicRoomState(smallHeartState: Int, bigHeartState: Int, isPeerClickHeartResponse: Boolean) = notifyLiveMembers(false, true)

    override fun onGetP6RoomNewBeeMicOnRpReward(roomMsg: DranoLorRoomMsg) = notifyLiveMembers(true, false)

    override fun updateZalvonorCpApplyView(bean: ZalvonorSendCpBean, onlyUpdateSmallHeart: Boolean) = notifyLiveMembers(false, true)

    override fun updateNewBeeFlag(isNewBee: Boolean, micStateInfo: PublicLiveMicStateInfo?) {
        val micNum = micStateInfo?.mic_num ?: return
        mPublicLivePartySixMicContainer?.updateNewBeeFlag(micNum, isNewBee)
    }

    override fun updateMicItemCountDown(micStateInfo: PublicLiveMicStateInfo, memberInfo: DranoLorMember?) = notifyLiveMembers(true, false)

    override fun onMemberRoomChange(changeCount: Int) {
        mBinding?.onlineMemberView?.setOnlineMemberCount(DranoLorState.currentRoom?.member_list?.size ?: changeCount)
    }

    override fun notifyPKContributionListChanged(listMine: List<Member>?, listOther: List<Member>?) {
        mGameOverlayView?.bindPKProgressViewData()
    }

    override fun onHitGoldenPigChanged(roomMsg: DranoLorRoomMsg) {
        notifyLiveMembers(false, false)
        mBinding?.enterContainer?.addHitPigEnterView(roomMsg)
    }

    override fun notifyPKViewProgressChanged() {
        mGameOverlayView?.bindPKProgressViewData()
    }

    override fun notifyPKViewStateChanged() {
        mGameOverlayView?.bindPKProgressViewData()
    }

    override fun notifyGamePkProcessChange(msg: DranoLorRoomMsg) {
        mGameOverlayView?.bindPKProgressViewData()
    }

    override fun showChatMessage(msgBean: PublicLiveChatMsgBean) {
        mBinding?.messageView?.showMessage(msgBean, DranoLorState.currentRoom?.isPlayingGame() == true)
    }

    override fun showDoubleGameChatMessage(msgBean: PublicLiveChatMsgBean) {
        mGameOverlayView?.showMessage(msgBean)
    }

    override fun notifyClearChat() {
        mBinding?.messageView?.clearMessage()
        mGameOverlayView?.clearMessage()
    }

    override fun showEnterEffect(member: DranoLorRoomMsg) {
        FriendHeartSvga(member, this).invoke()
        mBinding?.enterContainer?.addEnterView(member)
    }

    override fun showSkillEffect(roomMsg: SkillMsgBean) = notifyLiveMembers(true, false)

    override fun refreshBaojunDefense(defenseValue: Int, defenseMaxValue: Int) = notifyLiveMembers(false, false)

    override fun baojunAttack(damageRole: MemberDamageInfo?) = notifyLiveMembers(false, false)

    override fun showBuff(id: String?, buff: SkillBuffBean?) {
        mPublicLivePartySixMicContainer?.showBuff(id, buff)
        mPublicLiveFamilyTenMicContainer?.showBuff(id, buff)
        mPublicLiveParty20MicContainer?.showBuff(id, buff)
        mPublicLiveFamilyFourteenMicContainer?.showBuff(id, buff)
        mPublicLiveMicAreaGiftPk6Container?.showBuff(id, buff)
        mPublicLiveMicAreaGiftPk10Container?.showBuff(id, buff)
        mPublicLiveMicAreaGiftPk14Container?.showBuff(id, buff)
        mPublicLiveMicAreaGiftPk20Container?.showBuff(id, buff)
    }

    override fun showSkillReward(rewardList: List<SkillReward>, targetId1: String) = notifyLiveMembers(true, false)

    override fun showSelfSkillReward(reward: List<SkillReward>, targetId: String) {
        val binding = mBinding ?: return
        lifecycleScope.launchSafe { playSelfSkillReward(reward, binding) }
    }

    override fun notifyLiveMembers(forceRefreshAvatar: Boolean, forceRefreshRelation: Boolean) {
        liveMemberFlagsFlow.tryEmit(LiveMemberFlagsState(++traceId, forceRefreshAvatar, forceRefreshRelation))
        audienceListFlow.tryEmit(AudienceListState(++traceId, DranoLorState.currentRoom?.member_list))
    }

    override fun hiddenBuff(id: String?) {
        mPublicLivePartySixMicContainer?.hiddenBuff(id)
        mPublicLiveFamilyTenMicContainer?.hiddenBuff(id)
        mPublicLiveParty20MicContainer?.hiddenBuff(id)
        mPublicLiveFamilyFourteenMicContainer?.hiddenBuff(id)
        mPublicLiveMicAreaGiftPk6Container?.hiddenBuff(id)
        mPublicLiveMicAreaGiftPk10Container?.hiddenBuff(id)
        mPublicLiveMicAreaGiftPk14Container?.hiddenBuff(id)
        mPublicLiveMicAreaGiftPk20Container?.hiddenBuff(id)
    }

    override fun notifyPKEnd() {
        mGameOverlayView?.closePKProgressView()
    }

    override fun notifyCPSweetDecorate() = notifyRoomBackGround()

    override fun onBannerActivityDataChanged(roomMsg: DranoLorRoomMsg?) {
        mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }

    override fun notifyRoomActivityEnterStatusChange(type: RoomActivityType, isShow: Boolean, any: Any?, config: RoomActivityBannerConfig?) {
        // A change that brings no config keeps the last one the room games sent.
        activityEnterPresenter?.updateBannerState(type, isShow, any, config ?: activityBannerConfig)
        mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }

    override fun notifyMemberListChanged() = notifyLiveMembers(false, false)

    override fun closeTTGame() = closeGameOverlay()

    override fun closeUnityGame() = closeGameOverlay()

    override fun closeMeshGame() = closeGameOverlay()

    override fun closeSubGame() = closeGameOverlay()

    override fun closeH5Game() = closeGameOverlay()

    private fun closeGameOverlay() {
        mGameOverlayView?.hide()
        mBinding?.topView?.visibility = View.VISIBLE
    }

    /**
     * Leaves the room: minimize keeps the room on in the float view; otherwise the server is told
     * the user quit and the room state is cleared. finish closes this screen.
     */
    override fun exitRoom(finish: Boolean, isMinimize: Boolean, callScene: String, cb: ((isOutRoom: Boolean?, msg: String?) -> Unit)?) {
        LogFacade.info(TAG, "exitRoom room=$roomId finish=$finish minimize=$isMinimize scene=$callScene")
        if (isMinimize) {
            activity?.let { DranoLorFloatManager.showFloatView(it, mDranoLorManager) }
            cb?.invoke(false, "minimized")
        } else {
            // The room closes: its background service stops, and the home screen hears it.
            LiveForegroundServiceManager.stopForegroundService(AppState.getContext())
            EventBusHelper.post(FriendLiveEvent())
            // The room's socket channel is left with the room (minimise keeps it).
            WssClient.leaveRoom(AppState.getContext(), roomId.toString())
            // The steps that quitting from the float takes too (voice channel, music, idle check, red packets, ...).
            DranoLorFloatManager.leaveRoomSteps(mDranoLorManager)
            LiveRoomManager().exitChatRoom(roomId, callScene) { success, result ->
                DranoLorState.currentRoom = null
                DranoLorState.gameStarted = false
                mDranoLorManager?.destroy()
                cb?.invoke(success, result?.toString())
            }
        }
        if (finish && isAdded) {
            NavigationManager.popBackStackTo(PublicLiveFragment::class.java.name)
        }
    }

    override fun attackBaoJun(member: DranoLorMember?, accelerate: Boolean?) = notifyLiveMembers(false, false)

    override fun isAutoOpenMonopoly(): Boolean = liveParams?.enter_type == "open_monopoly"

    override fun onShowFindCpLevelGiftBoxDialog(roomMsg: DranoLorRoomMsg?) {
        roomMsg?.let { showNewCpGiftBox(it) }
    }

    /** A gift sent in the room plays over its seats, in the room's own effect layer (the gift controller's). */
    override fun showWelvaLio(giftSend: GiftSend?) {
        mSendGiftController.handleSendRecord(giftSend)
    }

    override fun showRoseWelvaLio(giftSend: GiftSend?) = mSendGiftController.showRoseEffect(giftSend)

    override fun onCreateCPGift(gift: Gift?) {
        Router.route("/bind/cp/dialog").addParameter("gift_info", gift).build()
    }

    override fun notifyRoomAvatarChange(roomMsg: DranoLorRoomMsg?) = refreshRoomInfo()

    override fun notifyUserSpeakChanged(speakIds: java.util.ArrayList<String>) {
        mPublicLivePartySixMicContainer?.notifyItemsSoundEffect(speakIds)
        mPublicLiveFamilyTenMicContainer?.notifyItemsSoundEffect(speakIds)
        mPublicLiveParty20MicContainer?.notifyItemsSoundEffect(speakIds)
        mPublicLiveFamilyFourteenMicContainer?.notifyItemsSoundEffect(speakIds)
        mPublicLiveMicAreaGiftPk6Container?.notifyItemsSoundEffect(speakIds)
        mPublicLiveMicAreaGiftPk10Container?.notifyItemsSoundEffect(speakIds)
        mPublicLiveMicAreaGiftPk14Container?.notifyItemsSoundEffect(speakIds)
        mPublicLiveMicAreaGiftPk20Container?.notifyItemsSoundEffect(speakIds)
    }

    override fun showRedEnvelopeTip(roomMsg: DranoLorRoomMsg) {
        mBinding?.redEnvelopeView?.visibility = View.VISIBLE
    }

    override fun hideRedEnvelopeTip() {
        mBinding?.redEnvelopeView?.visibility = View.GONE
    }

    override fun notifyQiaomenCountChanged(count: Int) {
        mBinding?.topView?.refreshMoreUnreadState()
    }

    override fun refreshQiaomenList() {
        mBinding?.topView?.refreshMoreUnreadState()
    }

    override fun notifyMembersInfoWithData(data: ArrayList<DranoLorMember>?, type: Int) {
        audienceListFlow.tryEmit(AudienceListState(++traceId, data))
    }

    override fun onBindSelfBuff(buffList: ArrayList<SkillBuffBean>) {
        buffList.forEach { mBinding?.inputView?.bindSkillBuff(it) }
    }

    override fun refreshRoomInfo() {
        DranoLorState.currentRoom?.let { notifyTopRoomInfo(it) }
    }

    override fun showAdBanners(it: AdsBean?) {
        mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }

    override fun notifyRoomBackGround() {
        refreshRoomInfo()
    }

    override fun showFindGuests(wrapper: MemberWrapper?) {
        // find_female 1: the guests looked for are women (the room is playing a game).
        lifecycleScope.launchSafe { checkFindGuestCoroutine(wrapper?.find_female == 1) }
    }

    override fun showFollowMsg(followType: Int?, member: DranoLorMember?) {
        FollowStateRefresh(this).invoke()
    }

    override fun notifyJoinFamilyState(state: Int) {
        mBinding?.topView?.setJoinState()
    }

    override fun checkRoomOwnerState() = refreshRoomInfo()

    override fun updateMicOnMineGameRewardRedPacketView(bean: FamilyRoomMicOnMineGameRewardBean?) {
        mBinding?.onlineMemberView?.updateMiningRewardView(bean)
    }

    override fun onShowInviteToFamilyDialog(amateurInviteInfo: AmateurInviteBean?) {
        amateurInviteInfo ?: return
        InviteToFamilyDialog.newInstance(amateurInviteInfo).show(childFragmentManager, "InviteToFamilyDialog")
    }

    override fun onReceiveFamilyRedPackage(roomMsg: DranoLorRoomMsg) {
        mBinding?.messageView?.onReceiveFamilyRedPackage(roomMsg.chatMsg)
    }

    override fun onReceiveGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, loseCoinRate: Float?, gameSettleList: List<GameSettle>?) {
        mGameOverlayView?.closePKProgressView()
    }

    override fun onReceiveFishGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, loseCoinRate: Float?, memberList: List<DranoLorMember>?) {
        mGameOverlayView?.closePKProgressView()
    }

    override fun onReceiveEachGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, gameIcon: String?) {
        mGameOverlayView?.bindPKProgressViewData()
    }

    override fun notifySelfMicState(type: Int) {
        mBinding?.inputView?.setMicState(type)
    }

    override fun onOwnerSettingsUpdated() = refreshRoomInfo()

    override fun stopShareScreen() = notifyLiveMembers(false, false)

    override fun showBigPrizeEnterView(roomMsg: DranoLorRoomMsg) {
        mBinding?.enterContainer?.addBigPrizeEnterView(roomMsg)
    }

    override fun onShowSwitchToPartyRoomDialog() {
        Router.route("/live/create").build()
    }

    override fun onShowBuyMountDialog(roomMsg: DranoLorRoomMsg) {
        Router.route("/mount/dialog/buy").addParameter("gift", roomMsg.mount_data).build()
    }

    /** The rain has started: its count-down shows (to the members who assisted) until the packets fall. */
    override fun onStartRedPacketRain(sceneType: String?, sceneId: Int?) {
        mBinding?.packetRainCountDown?.bindData(DranoLorState.packetRainMember)
    }

    override fun isPlayingBossGame(): Boolean = DranoLorState.currentRoom?.isPlayingGame() == true

    override fun showInviteJoinRoomDialog(inviteMemberName: String?, member: DranoLorMember?, token: String?) {
        showInviteMicDialog(member, false)
    }

    override fun onFamilyMiningInfoChange(data: MineLevelState?) {
        // The widget fills itself, or hides outside one's own family room and without a mining state.
        mBinding?.familyMiningActivity?.bindData(data)
    }

    override fun refreshFriendListState(invitingMemberId: String?, rejectInviteMemberId: String?) = refreshFriendListDialog()

    override fun resetFriendListState(targetId: String?) = refreshFriendListDialog()

    override fun onShowStealRedPacketMemberView(member: DranoLorMember?) {
        mBinding?.miningStealNotify?.visibility = View.VISIBLE
    }

    /** A rain's notice enters; a rain of this room is fetched, and the seats follow its state. */
    override fun showPacketRainStartEnterView(msg: DranoLorRoomMsg) {
        mBinding?.enterContainer?.addPacketRainStartEnterView(msg)
        if (msg.red_packet_data?.room_id?.toString() == roomId) mDranoLorPresenter?.fetchRedPacketRainInfo(msg.red_packet_data?.room_id)
    }

    override fun notifyInputView(room: DranoLorRoom?) {
        inputViewFlow.tryEmit(InputViewParams(++traceId, room))
    }

    override fun showBlindBoxFloatEnterView(roomMsg: DranoLorRoomMsg) {
        mBinding?.enterContainer?.addBlindBoxEnterView(roomMsg)
    }

    override fun onReceivePkInviteRefuse(toast: String?) {
        toast?.let { ToastUtils.showTextToast(it) }
    }

    override fun onReceivePkInvite(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?) {
        // Only the leaders the invite names answer it. Agree answers the invite with ope 1, refuse with ope 2.
        if (!isLeader) return
        PKInviteDialog().apply {
            bindData(LocaleManager.getString2(StringRes2.pk_invite_title), inviteName, 5, SetRoomFlagAction(inviteId), ReportRoomLambda(inviteId))
        }.show(childFragmentManager, "PKInviteDialog")
    }

    override fun onReceivePkEndReply(ope: Int?, toast: String?) {
        toast?.let { ToastUtils.showTextToast(it) }
    }

    override fun onReceivePKEnd(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?) = notifyPKEnd()

    override fun onReceivePKResult(pk_result: Int?, myAvatar: String?, myNickname: String?, otherAvatar: String?, otherNickname: String?) = notifyPKEnd()

    override fun showMagicCatEnterView(roomMsg: DranoLorRoomMsg) {
        mBinding?.enterContainer?.addMagicCatEnterView(roomMsg)
    }

    override fun notifySelfSpeakDuration(duration: Int) {
        mBinding?.topView?.updateThreeMicTaskTip(null, false)
    }

    override fun notifySongEnter(songInfo: SongInfo?) {
        mBinding?.ktvPopularRank?.visibility = if (songInfo == null) View.GONE else View.VISIBLE
    }

    override fun onMidAutumnLevelChanged(level: Int) {
        mDranoLorPresenter?.fetchMidAutumnInfo(roomId, level)
    }

    override fun showMidAutumnRewardDialog(info: MidAutumnInfoBean) {
        MidAutumnRewardDialog.newInstance(info).show(childFragmentManager, "MidAutumnRewardDialog")
    }

    override fun updateMidAutumnInfo(info: MidAutumnInfoBean) = refreshRoomInfo()

    override fun showGuestRewardPoints(targetId: String?) = notifyLiveMembers(true, false)

    override fun showRandomExpression(targetId: String?, svgaName: String?, resultId: Int?, gifUrl: String?) = notifyLiveMembers(true, false)

    /** A member asks the user (or everyone) up to a mic: accept takes the seat, refuse answers no. */
    override fun showInviteMicDialog(member: DranoLorMember?, isGlobalInvite: Boolean) {
        DranoLorInviteMicDialog.newInstance(member, {
            mDranoLorPresenter?.handleInvitedMic(roomId, 0, token)
        }, {
            mDranoLorPresenter?.handleInvitedMic(roomId, 1, token)
            sensorMicInviteAcceptClicked(true)
        }).show(childFragmentManager, "DranoLorInviteMicDialog")
    }

    override fun showCpMatchReward(roomMsg: DranoLorRoomMsg) = showNewCpGiftBox(roomMsg)

    override fun showSendRingFloatEnterView(msg: DranoLorRoomMsg) {
        mBinding?.enterContainer?.addSendRingEnterView(msg)
    }

    override fun handleInviteOrJoinGroupDialog(roomMsg: DranoLorRoomMsg?) {
        onShowInviteToFamilyDialog(roomMsg?.amateur_invite_info)
    }

    override fun openOrCloseMic(type: Int) {
        // The presenter shows the new state once the server switched the user's own mic.
        mDranoLorPresenter?.switchMic(roomId ?: return, type, AuthManager.getUserId())
        // Opening it asks for the microphone: a grant starts the room's service, a refusal closes the mic again.
        val host = activity ?: return
        val callback = MicPermissionCallback(host, mDranoLorManager ?: return)
        if (type == 1) PermissionManager.getDefaultPermissionStore().requestPermission(host, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            setOnGranted { callback(true) }
            setOnDenied { callback(false) }
        }
    }

    override fun notifyThreeMicTaskInfoChange(num: Int) {
        mBinding?.topView?.updateThreeMicTaskTip(num, false)
    }

    override fun notifyMemberMicStateChange(oldData: DranoLorMember?, newData: DranoLorMember?) = notifyLiveMembers(true, true)

    override fun notifyMemberMicState(oldData: DranoLorMember?, newData: DranoLorMember?) = notifyLiveMembers(true, false)

    override fun notifyRedPacketRainInfoChanged(data: PacketRainMemberInfo?, isFirst: Boolean?, isFromRelive: Boolean?) {
        DranoLorState.packetRainMember = data
        mPublicLivePartySixMicContainer?.onPacketRainInfoChanged(data)
        mPublicLiveFamilyTenMicContainer?.onPacketRainInfoChanged(data)
        mPublicLiveParty20MicContainer?.onPacketRainInfoChanged(data)
        mPublicLiveFamilyFourteenMicContainer?.onPacketRainInfoChanged(data)
        mPublicLiveMicAreaGiftPk6Container?.onPacketRainInfoChanged(data)
        mPublicLiveMicAreaGiftPk10Container?.onPacketRainInfoChanged(data)
        mPublicLiveMicAreaGiftPk14Container?.onPacketRainInfoChanged(data)
        mPublicLiveMicAreaGiftPk20Container?.onPacketRainInfoChanged(data)
    }

    override fun notifyRedPacketRainRewardListReady(data: PacketRainRewardList?, assisted: Boolean) {
        if (!assisted) return
        PacketRainRewardListener2(null, DranoLorState.currentRoom?.id?.toIntOrNull()).onSelected(mutableListOf())
    }

    override fun showQuickMatchProcess(msg: DranoLorRoomMsg) = notifyLiveMembers(false, false)

    override fun notifyRoomActivityBannerConfig(config: RoomActivityBannerConfig?) {
        activityBannerConfig = config
        activityEnterPresenter?.updateBanner(config)
        mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }


    override fun playMountEffect(roomMsg: DranoLorRoomMsg) {
        mBinding?.mountEffectView?.visibility = View.VISIBLE
    }

    // ----- DranoLorMemberListener: the seats -----

    /** An empty seat is asked for, the user's own seat is left, another member's seat opens their card. */
    override fun clickRoot(position: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?, viewClass: Class<*>?) {
        when {
            member == null -> mDranoLorPresenter?.applyMicNum(roomId, position)
            member.id == AuthManager.getUserId() -> mDranoLorPresenter?.removeMicUser(roomId, member.id, position)
            else -> showMemberDialog(member, info)
        }
    }

    override fun clickAddPartner(position: Int, member: DranoLorMember?, addPartner: View?) = showMemberDialog(member, null)

    override fun clickEdit(position: Int, member: DranoLorMember?) = showMemberDialog(member, null)

    override fun clickAddCp(position: Int, member: DranoLorMember?) = showMemberDialog(member, null)

    // ----- PublicLiveInputView.InputViewListener: the input bar -----

    override fun onMicClick() {
        val self = DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())
        openOrCloseMic(if (self?.isMicOpen() == true) 0 else 1)
    }

    /** The chat bubble opens the room's half-screen message list. */
    override fun onChatClick() {
        val frame = mBinding?.frameSixteen ?: return
        childFragmentManager.beginTransaction().add(frame.id, PublicLiveChatFragment.create()).commitAllowingStateLoss()
    }

    override fun onGiftClick() = openGiftPanel(true, null)

    /** The text field opens the input dialog, whose text goes to the room as a chat line. */
    override fun onSkillBuffClick() = showInputDialog(0)

    /** The input dialog (scene 1: text only, as in a game), opening on "@[atName] " if given; its text goes to the room as a chat line. */
    private fun showInputDialog(scene: Int, atName: String? = null) {
        PublicLiveInputDialog.create(roomId?.toIntOrNull() ?: return, atName, scene, inputCallback = SendTextMessageAction(this))
            .show(childFragmentManager, "PublicLiveInputDialog")
    }

    override fun onGameClick() {
        PublicLiveBottomWaysDialog.create(false, this).show(childFragmentManager, "PublicLiveBottomWaysDialog")
    }

    // ----- EventBus: what the room's views and routes post -----

    /** The top bar (more, close, share), the member taps, the owner's menus, and the inputs and gift panels that the room's views ask for. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogEvent(event: DialogEvent) {
        if (!isAdded) return
        when (event.dialogType) {
            "top_menu" -> PublicLiveTopMenuDialogV2.newInstance(
                reportCallback = {
                    Router.route("/feedback/report_center").addParameter("member_id", DranoLorState.currentRoom?.ext?.leader?.id)
                        .addParameter("report_content_category", "room").addParameter("report_meta_id", roomId).build()
                },
                minimizeCallback = { exitRoom(true, true, "top_menu") },
                quitCallback = ExitRoomAction(this, event),
                // A family's room and a party room have their own settings (admins, blacklist, visitors, room type ...).
                settingCallback = { if (DranoLorState.currentRoom?.room_type == DranoLorRoom.ROOM_TYPE_FAMILY || DranoLorState.currentRoom?.isPartyRoom() == true)
                    PublicLiveFamilySettingDialog.newInstance().show(childFragmentManager, "PublicLiveFamilySettingDialog")
                    else PublicLiveEditRoomInfoDialog.newInstance().show(childFragmentManager, "PublicLiveEditRoomInfoDialog") },
                leagueChangeCallback = {},
                clearChatCallback = { mDranoLorPresenter?.clearChat(roomId) },
                hostRankCallback = {},
                openLockRoomCallback = {},
                closeLockRoomCallback = {},
            ).show(childFragmentManager, "PublicLiveTopMenuDialogV2")
            // The top bar's close asks first (the room's leave question); a game's close leaves at once.
            "exit_room" -> DranoLorModule.showLeaveRoomDialog(ExitRoomAction(this, event))
            "exit_room_no_ask" -> ExitRoomAction(this, event)()
            "friend_dialog" -> PublicLiveFriendListDialog.newInstance(roomId?.toIntOrNull() ?: return)
                .show(childFragmentManager, "PublicLiveFriendListDialog")
            "member_info" -> (event.extras as? Member)?.let { member ->
                showMemberDialog(member as? DranoLorMember ?: DranoLorMember.fromMember(member),
                    DranoLorState.currentRoom?.getMicStateInfoByMemberId(member.id))
            }
            "set_password" -> PublicLiveSetPasswordDialog.newInstance(roomId?.toIntOrNull())
                .show(childFragmentManager, "PublicLiveSetPasswordDialog")
            "room_notice" -> PublicLiveNoticeDetailDialog.newInstance().show(childFragmentManager, "PublicLiveNoticeDetailDialog")
            "input_dialog" -> showInputDialog(event.extras as? Int ?: 0)
            "gift_panel" -> showGiftPanel(event.extras as? OpenGiftPanelBean ?: OpenGiftPanelBean())
            "open_member_manage_dialog" -> PublicLiveLeagueMemberManageDialog().apply {
                mClickLeagueAdminAction = { LeagueManagerListDialog().show(this@PublicLiveFragment.childFragmentManager, "LeagueManagerListDialog") }
            }.show(childFragmentManager, "PublicLiveLeagueMemberManageDialog")
            "convene_dialog" -> (if (DranoLorState.currentRoom?.isFamilyRoom() == true) PublicLiveFamilyConveneDialog.newInstance()
                else PublicLiveTeamConveneDialog.newInstance(false)).show(childFragmentManager, "ConveneDialog")
            "open_pk_dialog" -> Router.route("/public/live/pk/create").build()
            "open_league_data" -> Router.route("/webview").addParameter("url",
                "${if (AppState.isTestEnv()) "https://h5-test.app.example" else "https://h5.app.example"}/webview/page/social/view/league_data/index.html").build()
            "change_type" -> mDranoLorPresenter?.changeRoomType(event.extras as? Int ?: return, event.showType)
            "change_gift_switch" -> enqueueApi(NetworkManager.createService(DranoLorApi::class.java).changeRecvGiftShow(roomId, event.extras == true)) {}
            "member_list" -> RoomOnlineFollowersDialog.newInstance(roomId?.toLongOrNull() ?: return, RoomOnlineFollowersDialog.TAB_ONLINE)
            "send_gift" -> (event.extras as? Pair<*, *>)?.let { (member, gift) ->
                showGiftPanel(OpenGiftPanelBean().apply { target = member as? Member; giftSelectInfo = GiftSelectInfo((gift as? Gift)?.id) })
            }
            "request_close_game" -> GameEntryManager.closeGame(roomId?.toIntOrNull() ?: 0,
                DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id ?: GameEntryManager.getCurrentGameId())
            // Women are looked for with 1, men with 0.
            "party_match_find_female" -> mDranoLorPresenter?.loadFindGuests(1)
            "party_match_find_male", "male_guest" -> mDranoLorPresenter?.loadFindGuests(0)
            "voice_match_enable_exit_room", "voice_match_disable_exit_room" -> exitRoomEnabled = event.dialogType == "voice_match_enable_exit_room"
            "test_unity_web" -> NavigationManager.navigate(UnityWebGameFragment.newInstance(gameId = "", gameRoundId = roomId ?: ""))
        }
    }

    /** /open_gift_panel (the gift button, a gift in a message): the room's gift panel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenGiftPanel(holder: PayloadHolder) {
        if (isAdded) showGiftPanel(OpenGiftPanelBean().apply { giftSelectInfo = holder.payload })
    }

    /**
     * The golden pig banner's Go: the pig's watchers' dialog; a pig of another room is entered as from the room list
     * (/friend/live leaves this room first; its come_from lets it ask a seated member first) with the pig in its live
     * params (gold_pig), and that room opens the dialog on entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldPigGo(holder: GoldPigHitHolder) {
        val pig = holder.getData()?.takeIf { isAdded && it.room_id != null } ?: return
        if (pig.room_id?.toString() == roomId) PublicLiveHitGoldPigAudienceDialog().apply { bindData(pig) }.show(childFragmentManager, "PublicLiveHitGoldPigAudienceDialog")
        else Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
            room_id = pig.room_id; n_type = 1; gold_pig = pig; come_from = "gold_pig_show"; enter_type = "gold_pig_show" })
            .addParameter("from_page", "PublicLiveHitGoldPigEnterView").build()
    }

    /** A pick in the room's games list (PublicLiveBottomWaysDialog) starts a bet mesh or H5 game. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartMeshGame(event: StartMeshGameEvent) {
        if (isAdded && event.start) openMeshGame(event.meshGameBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartH5Game(event: StartH5GameEvent) {
        if (isAdded && event.start) event.gameInfo?.mesh_info?.let { openMeshGame(it) }
    }

    /** The seats saw the room's rain start (status 2). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPacketRainStart(event: PacketRainStartEvent) {
        if (isAdded) onStartRedPacketRain(null, roomId?.toIntOrNull())
    }

    /** The rain's count-down is over: the user grabs the room's packets (shown to those who assisted). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssistResult(event: AssistResultEvent) {
        if (isAdded) mDranoLorPresenter?.loadRedPacketRainRewardList(roomId?.toIntOrNull(), event.assisted)
    }

    /** A party match room's step that its owner moved on (RelationRoomFlowStepSync): the room's step bar shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowStepSync(event: EventFlowStepSync) {
        if (isAdded) mPublicLiveThreeMicContainer?.onFlowStepSync(event.flowStep)
    }

    /** A party match room's rich-mate invite (TraineeInviteApplication): its bubble on the owner's or the guest's side. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRichMateInvite(event: EventShowRichMateInvite) {
        if (isAdded) mPublicLiveThreeMicContainer?.showRichMateInvite(event)
    }

    /** The top bar's apply entry (and the six-seat room's, the room level dialog's): the user asks to join the room's family. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleExtras(event: HandleExtrasEvent) {
        if (isAdded && event.handle == "apply_join_family") mDranoLorPresenter?.applyJoinFamily(DranoLorState.currentRoom)
    }

    /** A member's request to join the family (posted for this screen while it shows): its card with Agree and Reject. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyJoinFamily(event: RoomMemberInfo) {
        if (!isAdded || !event.inRoom) return
        mBinding?.enterContainer?.addApplyJoinFamilyEnterView(DranoLorRoomMsg().apply {
            msgType = SocketInitializer.FAMILY_MEMBER_MANAGE
            member = DranoLorMember().apply { id = event.memberId; nickname = event.nickname }
            room = DranoLorRoom().apply { id = event.roomId?.toString() }
            unique_id = event.uId
        })
    }

    fun showGiftPanel(bean: OpenGiftPanelBean) {
        val room = DranoLorState.currentRoom ?: return
        mSendGiftController.showGiftPanel(bean.target, room.id ?: "", room.mode, room.show_type, bean.useNewMemberPanel,
            RoomGiftMembers(), bean.firstMode, bean.giftSelectInfo,
            { member -> showMemberDialog(member as? DranoLorMember ?: member?.let { DranoLorMember.fromMember(it) }, null) },
            { _, _ -> notifyLiveMembers(false, false) })
    }

    /** The gift panel's receivers: the room's members and those on a seat. */
    private class RoomGiftMembers : GiftMemberProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Member> getMembers(): List<T>? = DranoLorState.currentRoom?.member_list as List<T>?

        @Suppress("UNCHECKED_CAST")
        override fun <T : Member> getSeatMembers(): List<T>? =
            DranoLorState.currentRoom?.member_list?.filter { it.isInMic() }?.sortedBy { it.mic_num } as List<T>?

        override fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean> = hashMapOf()

        override fun getExtraInfo(): RalrirelFriendState? = null
    }

    /** The boss battles show in party rooms (room boss, bingo) and family rooms (family boss, monopoly) while this screen shows. */
    private inner class BossListener(private val family: Boolean) : RoomBossPresenter.RoomBossListener,
        FamilyBossPresenter.FamilyBossListener, MonopolyPresenter.MonopolyHost, BingoPresenter.Listener {
        override fun isSupportRoom(): Boolean =
            DranoLorState.currentRoom?.let { if (family) it.isFamilyRoom() else it.isPartyRoom() } == true

        override fun isShowRoomBoss(): Boolean = isAdded

        override fun isShowFamilyBoss(): Boolean = isAdded

        override fun isShowOthers(): Boolean = isAdded

        override fun isShowBingo(): Boolean = isAdded

        override fun onVisibilityChanged(gameType: RoomGameType, visibility: Int) {
            mBinding?.inputView?.updateGameShowStatus(visibility == View.VISIBLE)
        }
    }

    private fun micContainerViews(): List<MicSeats> = listOfNotNull(
        mPublicLivePartySixMicContainer?.let { MicSeats { it.onDestroy() } },
        mPublicLiveFamilyTenMicContainer?.let { MicSeats { it.onDestroy() } },
        mPublicLiveParty20MicContainer?.let { MicSeats { it.onDestroy() } },
        mPublicLiveFamilyFourteenMicContainer?.let { MicSeats { it.onDestroy() } },
        mPublicLiveThreeMicContainer?.let { MicSeats { it.onDestroy() } },
        mPublicLiveDoubleMicContainer?.let { MicSeats { it.onDestroy() } },
        mPublicLiveMicAreaGiftPk6Container?.let { MicSeats { it.onDestroy() } },
        mPublicLiveMicAreaGiftPk10Container?.let { MicSeats { it.onDestroy() } },
        mPublicLiveMicAreaGiftPk14Container?.let { MicSeats { it.onDestroy() } },
        mPublicLiveMicAreaGiftPk20Container?.let { MicSeats { it.onDestroy() } },
    )

    private fun interface MicSeats {
        fun release()
    }

    companion object {
        private const val TAG = "PublicLiveFragment"

        /** Bursts of room updates reach the views at most once per this many ms. */
        private const val THROTTLE_MS = 300L

        /** How often the open room asks the server for its members and seats. */
        private const val ROOM_REFRESH_MS = 4000L
    }
}
