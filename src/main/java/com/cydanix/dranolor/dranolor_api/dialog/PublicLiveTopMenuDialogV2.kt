/*
 * Builds the top menu of a live room as a full-width dialog fragment pinned to the top of the
 * screen. When the view is first created, initView reads DranoLorState.currentRoom and the user's
 * own member entry and picks which rows to show for an owner, a manager, a super manager or a
 * visitor. initListener then wires each row. A row either runs a callback the host passed to
 * newInstance, opens a follow-up dialog, or sends a room request through enqueueApi or launchHttp.
 * Most rows close the menu with dismissAllowingStateLoss, either before acting or only after the
 * request succeeds.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import analytics.AnalyticsApi
import app.config2.ConfigManager
import app.common2.AppState
import app.common2.ToastUtils
import family.scene.FamilyBadgeHelper
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.visibleIf
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTopMenuV2Binding
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKChooseTeamDialog
import com.velneto.game.match.dialog.GmGameExitTipDialog
import com.velneto.playways.send.rp.dialog.FRPSendRedPacketListDialog
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.buildCommonDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.gift3.DensityUtil
import app.event5.DialogEvent
import app.event5.EmptyEventB
import app.event.EventBusHelper
import app.event.FlowEventBus
import config.isDangerousFuncDisabled
import app.locale2.LocaleManager
import log.xlog.Logger
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.router2.Router
import service.ServiceLocator
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.analytics3.AnalyticsSdk

class PublicLiveTopMenuDialogV2 : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so a non-null binding means the views already exist and
     * initView and initListener are not run again for this instance.
     */
    private var mBinding: PublicLiveDialogTopMenuV2Binding? = null
    /**
     * These callbacks are set only by newInstance and stay null otherwise, in which case each
     * ?.invoke below does nothing.
     */
    private var mReportCallback: (() -> Unit)? = null
    private var mMinimizeCallback: (() -> Unit)? = null
    private var mQuitCallback: (() -> Unit)? = null
    private var mSettingCallback: (() -> Unit)? = null
    private var mLeagueChangeCallback: (() -> Unit)? = null
    private var mClearChatCallback: (() -> Unit)? = null
    private var mHostRankCallback: (() -> Unit)? = null
    private var mCloseLockRoomCallback: (() -> Unit)? = null
    private var mOpenLockRoomCallback: (() -> Unit)? = null

    /**
     * When set, onDismiss closes this dialog together with the menu and drops the reference.
     */
    private var gmExitDialog: GmGameExitTipDialog? = null

    /**
     * setImmer runs here so that setStyle is applied before onCreateDialog reads theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmer()
    }
    /**
     * Builds the dialog with the fragment's theme, then styles its window as it is created:
     * top-menu enter and exit animation, a transparent background and transparent status and
     * navigation bars. Finally it passes the dialog to onDialogCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(R.style.style_top_block_menu_anim)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window?.setNavigationBarColor(Color.TRANSPARENT)
                window?.setStatusBarColor(Color.TRANSPARENT)
                onDialogCreate(this)
            }
        }
    }
    var open = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires the views only on the first call and returns the same root
        // afterwards.
        if (mBinding == null) {
            mBinding = PublicLiveDialogTopMenuV2Binding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    private fun setImmer() {
        // Full-screen style set before the dialog exists, so onCreateDialog picks it up through
        // theme.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.setNavigationBarColor(Color.TRANSPARENT)
        dialog?.window?.setStatusBarColor(Color.TRANSPARENT)
    }

    /**
     * Runs after the dialog is created, so the window exists here. Clearing the background and
     * decor padding lets the layout reach the screen edges. The window is anchored to the top,
     * spans the full width and wraps its height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes?.apply {
                gravity = Gravity.TOP
                //设置宽高
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Touching outside the window or pressing back closes the menu.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    /**
     * Returns early when the fragment has no context. Each row's visibility comes from the room
     * kind, the room mode and the user's role, and later checks can override earlier ones. For
     * example, the minimize row is set visible for a visitor and then hidden again if a game is
     * playing.
     */
    private fun initView(){
        val context = context ?: return
        // Diagnostic log of the user and screen width, written through the companion log helper.
        log("initView uid:${AuthManager.memberManager.getMember().member_id} screenWidthDpi:${DensityUtil.getScreenWidthDpi(context)} ")
        val room = DranoLorState.currentRoom
        val selfRoomMemberInfo = room?.getMemberById(AuthManager.userId)
        log("roomId:${room?.id} mode:${room?.mode} roomOwner:${room?.getRoomOwner()?.member_id} - ${room?.getRoomOwner()?.id} selfRoomMemberInfo-role:${selfRoomMemberInfo?.role} isRoomOwner:${selfRoomMemberInfo?.isRoomOwner()}, isRoomManager:${selfRoomMemberInfo?.isRoomManager()}, isRoomOwnerOrManager:${selfRoomMemberInfo?.isRoomOwnerOrManager()}")
        mBinding?.apply {
            topInsetSpace.applyTopInsetMargin()
            // Root is at least one screen tall, and tapping llRoot dismisses the menu, so any
            // empty area below the rows closes it.
            llRoot.minHeight = DensityUtil.getScreenHeight(context)
            val config = ConfigManager.activeConfigPref.get() as AppConfiguration?
            val roomType = DranoLorState.currentRoom?.room_type
            val mode = DranoLorState.currentRoom?.mode
            val isFamilyRoom = room?.isFamilyRoom() == true
            // True for party and party-match rooms. It gates the model, reset-count, lock, notice
            // and unfollow rows.
            val showLiveBobByIcon =
                room?.isPartyRoom() == true || room?.isPartyMatchRoom() == true

            tvRoomTopicTitle.text = room?.title_theme ?: ""
            // Shows "ID:" with nothing after it when there is no current room.
            tvRoomId.text = "ID:${room?.id ?: ""}"
            visibleIf(layoutRichmanDescBanner, room?.isRichManSixRoom() == true)

            val isRoomOwner = selfRoomMemberInfo?.isRoomOwner() == true
            val isRoomManager = selfRoomMemberInfo?.isRoomManager() == true
            val isSelfSuperManager = isSelfSuperManager()

            // A visitor is anyone who is not the owner, a manager or a super manager.
            val isVisitor = !isRoomOwner && !isRoomManager && !isSelfSuperManager

            // Rows shown only to the room owner or a room manager.
            if (isRoomOwner || isRoomManager) {
                visible(llSetting1)
                if (showLiveBobByIcon) {
                    visible(llModel)
                }
                visible(llBackground)
                // 判断需要升星任务入口开关
                val funcCfg = ConfigManager.activeConfigPref.get() as AppConfiguration?
                if ((room?.isPartyRoom() == true || room?.isPartyMatchRoom() == true )
                    && funcCfg?.funcCfg?.showRoomStarTaskIcon2 != false
                    &&   room?.getMemberById(
                        AuthManager.userId)?.isRoomOwner() == true
                ) {
                    visible(llDiamondMission)
                }
                visible(llSoundEffectsOn)
                // Shown only to the owner, and only in mode 20.
                if (room?.getMemberById(AuthManager.userId)?.isRoomOwner() == true
                    && mode == 20
                ) {
                    visible(llToFamily)
                }
                // Reset-count is offered in party or family rooms, but not in mode 20.
                if ((showLiveBobByIcon || isFamilyRoom) && mode != 20) {
                    visible(llResetCount)
                }

                visible(llClearChat)

                // Exactly one lock row is shown for room type 40001 or party rooms. A locked room
                // offers the close-lock row, an unlocked room the open-lock row. Every other room
                // hides both.
                if (room?.room_type == 40001 || showLiveBobByIcon) {
                    if (room?.lock_state == true) {
                        visible(llCloseLockRoom)
                        gone(llOpenLockRoom)
                    } else {
                        gone(llCloseLockRoom)
                        visible(llOpenLockRoom)
                    }
                } else {
                    gone(llOpenLockRoom)
                    gone(llCloseLockRoom)
                }
                visibleIf(llPk, room?.isRichManSixRoom() != true)
            }

            if (isSelfSuperManager) {
                visible(llSuperCloseRoom)
            }

            // Visitors see the report row unless the room type is 50001 or the mode is 21.
            if (isVisitor) {
                if (roomType != 50001 && mode != 21) {
                    visible(llReport)
                } else {
                    gone(llReport)
                }
                visible(llSoundEffectsOn)
                visible(llMinimize)
                visible(llQuitRoom)
            }


            if (showLiveBobByIcon || isFamilyRoom) {
                visible(llNotice)
            }

            // Unfollow is offered only for family or party rooms the user already follows.
            if ((isFamilyRoom || showLiveBobByIcon) && room?.is_followed() == true) {
                visible(llUnFollow)
            } else {
                gone(llUnFollow)
            }
            // Applies to every role and overrides the visitor branch above. Minimize is hidden
            // while a game or self-run game is active and shown otherwise.
            if (room?.isPlayingGame() == true || room?.isRunningSelfGame() == true) {
                gone(llMinimize)
            } else {
                visible(llMinimize)
            }
            // Screen sharing needs the config switch set to 1 and a mode of 22, 28 or 30. The
            // permission check uses the room's own id in mode 22 and family_room_id otherwise. For
            // example, a mode-28 room with family_room_id "5" checks permission 18 against "5".
            if (config?.share_screen_switch == 1 && listOf(22, 28, 30).contains(room?.mode)) {
                val familyRoomId = if (DranoLorState.currentRoom?.mode == 22) {
                    DranoLorState.currentRoom?.id
                } else {
                    DranoLorState.currentRoom?.family_room_id
                }
                if (FamilyBadgeHelper.hasPermission(18, familyRoomId)) {
                    visible(llShareScreen)
                } else {
                    gone(llShareScreen)
                }
            } else {
                gone(llShareScreen)
            }
            // Quit is shown for every role.
            visible(llQuitRoom)
            val funcConfig = DangerousFuncChecker.getPersistedConfig()
            // 没有配置时默认隐藏发红包入口
            val funcDisabled = funcConfig.isDangerousFuncDisabled()
            // The red-packet row appears only in family rooms where the persisted function config
            // does not disable it. Its click handler is attached only in that case.
            if (room?.isFamilyRoom() == true && !funcDisabled) {
                visible(llSendRp)
                llSendRp.setOnNoDoubleClickListener {
                    openRedPackDialog()
                }
            } else {
                gone(llSendRp)
            }
            llPk.setOnNoDoubleClickListener {
                openPkDialog()
            }

        }
    }

    /**
     * Returns false when the member id is null or empty, or when the module config or its
     * hidden_users list is missing. Otherwise it returns true only if the id is in that list. This
     * reads moduleConfig, while initView reads activeConfigPref.
     */
    private fun isSelfSuperManager(): Boolean {
        val account = AuthManager.memberManager.getMember()
        if (account.member_id.isNullOrEmpty()) {
            return false
        }
        val config = (ConfigManager.moduleConfig.get() as AppConfiguration?)?.room_hidden_members
        return config?.hidden_users?.contains(account.member_id) == true
    }

    /**
     * Wires every row's click, most of them closing the menu. The settings, report and clear-chat
     * rows run their callback before dismissing, while quit and minimize dismiss first.
     */
    private fun initListener(){
        // 收到事件时关闭菜单
        launchSafe(lifecycleScope) {
            FlowEventBus.subscribe(EmptyEventB::class.java).collect {
                dismissAllowingStateLoss()
            }
        }
        // Room is read once here, so the unfollow row acts on this value rather than on the room
        // current at click time.
        val room = DranoLorState.currentRoom

        mBinding?.apply {
            mRichmanDescIv?.let {
                // An empty handler makes the view clickable, so taps on it are consumed and do not
                // reach llRoot, which would dismiss the menu.
                it.setOnNoDoubleClickListener { }
            }

            llRoot.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            ivHeaderClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            llSetting1.setOnNoDoubleClickListener {
                mSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }

            // Same effect as above for these rows: taps stop here instead of closing the menu
            // through llRoot.
            llModel.setOnNoDoubleClickListener { }

            llBackground.setOnNoDoubleClickListener { }

            llDiamondMission.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                Router.route("/room/level/desc").navigate()
            }

            llReport.setOnNoDoubleClickListener {
                mReportCallback?.invoke()
                dismissAllowingStateLoss()
            }

            llSoundEffectsOn.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // Shown through parentFragmentManager because this fragment has just been
                // dismissed.
                val dialog: BaseDialogFragment = SoundSettingsDialog.create()
                val fragmentManager: FragmentManager = parentFragmentManager
                dialog.show(fragmentManager, "SoundSettingsDialog")

            }

            llNotice.setOnNoDoubleClickListener(onClick = ShowRoomNoticeClick)

            llToFamily.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                transferToFamilyRoom()
            }

            // Asks for confirmation in a hint dialog on the top activity. If there is no top
            // activity, the menu closes and nothing else happens.
            llResetCount.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                AppState.topActivity?.let {
                    FamilyLiveHintDialog(it)
                        .setTitle(LocaleManager.getString2(R.string.hintDialogTitle))
                        .setContent(LocaleManager.getString2(R.string.hintDialogContent))
                        .setOnClickListener(object : FamilyLiveHintDialog.ButtonListener {
                            // The end (confirm) button resets the income, as in the first menu.
                            override fun onSecondaryClick(customTextHintDialog: FamilyLiveHintDialog) {
                                resetIncome()
                            }

                            override fun onPrimaryClick(customTextHintDialog: FamilyLiveHintDialog) {
                            }
                        })
                        .show()
                }
            }

            llClearChat.setOnNoDoubleClickListener {
                mClearChatCallback?.invoke()
                dismissAllowingStateLoss()
            }

            llOpenLockRoom.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // Opening the lock only posts an event for another handler to ask for a password.
                // Closing it calls the server directly.
                showSetPassword()
            }

            llCloseLockRoom.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                clearPassword()
            }

            llUnFollow.setOnNoDoubleClickListener {
                // Unlike most rows, this one does not dismiss right away. The menu closes only
                // when the request succeeds.
                unFollowRoom(room)
            }

            llQuitRoom.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                mQuitCallback?.invoke()
            }

            llMinimize.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                mMinimizeCallback?.invoke()
            }

            llSuperCloseRoom.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // Asks for confirmation first. superCloseRoom runs only from the dialog's
                // listener.
                NavigationManager.showDialog(buildCommonDialog(false, listener = { superCloseRoom() }))
            }

            llShareScreen.setOnNoDoubleClickListener {
                // Also stays open until openShareScreen either toasts a reason or gets a
                // successful response.
                openShareScreen()
            }
        }
    }

    /**
     * Sends lockRoom with 0 and an empty string. A non-numeric room id becomes null through
     * toIntOrNull. If lockRoom returns null, nothing is sent, and the response is ignored either
     * way.
     */
    private fun clearPassword() {
        val apiService = NetworkManager.createService(DranoLorApi::class.java)
        apiService.lockRoom(DranoLorState.currentRoom?.id?.toIntOrNull(), 0, "")?.let {
            enqueueApi(it) { }
        }
    }

    /**
     * Called from the reset-count confirmation. The room id is converted with toIntOrNull and the
     * response is ignored.
     */
    fun resetIncome() {
        val apiService = NetworkManager.createService(DranoLorApi::class.java)
        enqueueApi(apiService.resetRoomIncome(DranoLorState.currentRoom?.id?.toIntOrNull())
        ) { }
    }

    /**
     * Fires the super-close request in the fragment's lifecycle scope without handling its result.
     */
    private fun superCloseRoom() {
        lifecycleScope.launchHttp {
            NetworkManager.createService(DranoLorApi::class.java)
                .superCloseRoom(DranoLorState.currentRoom?.id?.toIntOrNull())
        }
    }

    /**
     * Records the follow-room click with its success flag and the room id. Nothing is sent when
     * the analytics plugin is not found. In this code it is called only after a successful
     * unfollow, with true.
     */
    fun sensorFollow(isSuccess: Boolean) {
        val room = DranoLorState.currentRoom
        BaseEvent("alrivio_mutual_click").apply {
            put("title", "room")
            put("element_content", "follow_room")
            put("mutual_click_is_success", isSuccess)
            put("mutual_object_id", room?.id)
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(this)
        }
    }

    /**
     * Does nothing without a binding. The "has_clicked_gpk_entrance" flag is written to per-user
     * storage before the permission check, so it is set even when the check fails and no dialog
     * opens.
     */
    private fun openPkDialog() {
        mBinding ?: return
        StorageManager.getStorage(AuthManager.userId).put("has_clicked_gpk_entrance", true)
        if (!RoomOperateChecker.checkOperatePermission()) {
            return
        }
        NavigationManager.showDialog(GPKChooseTeamDialog.newInstance())
         dismissAllowingStateLoss()
    }

    /**
     * Checks run in a fixed order and the first match shows a toast and stops. Show types 12 and
     * 14 are blocked first, then an already-shared screen, show type 10, a playing game, playing
     * music, and Android below Q (API 29). Only a user on the mic then sends switchProjectionLive
     * with 1, and the menu closes when it succeeds.
     */
    private fun openShareScreen() {
        if (intercepedPKState()) {
            return
        }
        val room = DranoLorState.currentRoom
        if (room?.isShareScreenMode() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.share_screen_already_on))
        } else if (room?.show_type == 10) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.share_screen_blocked_show_type_10))
        } else if (room?.isPlayingGame() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.share_screen_playing_game))
        } else if (room?.isPlayingMusic() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.share_screen_playing_music))
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.share_screen_system_too_low))
        } else {
            val roomMember = room?.getMemberById(AuthManager.userId)
            if (roomMember != null && roomMember.isInMic()) {
                val apiService = NetworkManager.createService(DranoLorApi::class.java)
                enqueueApi(apiService.switchProjectionLive(DranoLorState.currentRoom?.id, 1)) {
                    onSuccess = { _, _ ->
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(R.string.share_screen_need_on_mic))
            }
        }
    }

    /**
     * Returns true, after a toast, for show type 12 or 14. Returns false for any other value or
     * when there is no room.
     */
    private fun intercepedPKState(): Boolean {
        var intercept = false
        // 如果是pk模式下 显示不支持
        if (DranoLorState.currentRoom?.show_type == 12) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.blocked_by_show_type_12))
            intercept = true
        } else if (DranoLorState.currentRoom?.show_type == 14) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.blocked_by_show_type_14))
            intercept = true
        }
        return intercept
    }

    private fun openRedPackDialog() {
        NavigationManager.showDialog(FRPSendRedPacketListDialog.newInstance())
        dismissAllowingStateLoss()
    }

    /**
     * Blocked with a toast when the show type is 10 or a game is playing. Otherwise it shows a
     * single-button dialog on the current fragment's child manager, because this menu has already
     * been dismissed. Its button starts the transfer request. If there is no current fragment,
     * nothing is shown.
     */
    private fun transferToFamilyRoom() {
        val room = DranoLorState.currentRoom
        if (room?.show_type == 10) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.transferShowTypeToast))
            return
        } else if (DranoLorState.currentRoom?.isPlayingGame() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.transferPlayingGameToast))
            return
        }

        NavigationManager.getCurrentFragment()?.childFragmentManager?.let {
            PublicLiveSingleBtnDialog.newInstance(
                LocaleManager.getString2(R.string.transferDialogTitle),
                LocaleManager.getString2(R.string.transferDialogContent),
                LocaleManager.getString2(R.string.transferDialogButton)) {
                apiTransferToFamilyRoom()
            }.show(it, "PublicLiveSingleBtnDialog")
        }
    }

    /**
     * The room id may be null when the room snapshot is null. The menu closes and the analytics
     * event is sent only when the request succeeds.
     */
    private fun unFollowRoom(roomInfo: DranoLorRoom?) {
        val apiService = NetworkManager.createService(DranoLorApi::class.java)
        enqueueApi(apiService.unfollowRoom(roomInfo?.id)
        ) {
            onSuccess = { _, _ ->
                sensorFollow(true)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun apiTransferToFamilyRoom() {
        val apiService = NetworkManager.createService(DranoLorApi::class.java)
        enqueueApi(apiService.transferFamily(DranoLorState.currentRoom?.id)
        ) { }
    }

    private fun showSetPassword() {
        // Posts the "set_password" dialog event on the event bus for whichever handler listens for
        // it.
        EventBusHelper.post(DialogEvent("set_password"))
    }

    /**
     * Closes the extra dialog together with the menu and clears the reference.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gmExitDialog?.dismissAllowingStateLoss()
        gmExitDialog = null
    }
    companion object{
        private const val TAG = "PublicLiveTopMenuDbg"
        /**
         * All nine callbacks are required and are stored on the new instance before it is
         * returned, so the caller must use this factory to get working rows.
         */
        fun newInstance(
            reportCallback: (() -> Unit),
            minimizeCallback: (() -> Unit),
            quitCallback: (() -> Unit),
            settingCallback: (() -> Unit),
            leagueChangeCallback: (() -> Unit),
            clearChatCallback: (() -> Unit),
            hostRankCallback: (() -> Unit),
            openLockRoomCallback: (() -> Unit),
            closeLockRoomCallback: (() -> Unit)
        ): PublicLiveTopMenuDialogV2 {
            val dialog = PublicLiveTopMenuDialogV2()
            dialog.mReportCallback = reportCallback
            dialog.mMinimizeCallback = minimizeCallback
            dialog.mQuitCallback = quitCallback
            dialog.mSettingCallback = settingCallback
            dialog.mLeagueChangeCallback = leagueChangeCallback
            dialog.mClearChatCallback = clearChatCallback
            dialog.mHostRankCallback = hostRankCallback
            dialog.mCloseLockRoomCallback = closeLockRoomCallback
            dialog.mOpenLockRoomCallback = openLockRoomCallback
            return dialog
        }

        /**
         * Writes to the Logger service at info level, and also to logcat at error level except on
         * first launch. Any exception is swallowed so that logging cannot break the menu.
         */
        fun log(msg: String) {
            try {
                ServiceLocator.getService(Logger::class.java)?.i(TAG, msg)
                if (!AppState.isFirstLaunch) {
                    Log.e(TAG, msg)
                }
            } catch (e: Throwable) {
            }
        }
    }
}
