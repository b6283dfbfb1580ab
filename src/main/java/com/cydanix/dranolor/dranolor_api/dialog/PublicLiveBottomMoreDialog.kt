/*
 * Builds the "more actions" bottom sheet for a live room and wires each entry's visibility and
 * click handling. Visibility comes from the shared DranoLorState room, the current user's id and
 * role, and remote config flags. Most entries dismiss the sheet and hand off to another dialog,
 * either by posting a DialogEvent string through EventBusHelper or by showing the dialog directly.
 * The mute-others toggle and screen sharing act on the RTC service directly. PK and screen-share
 * clicks run a chain of guards that each toast and return early, and intercepedPKState is the
 * guard both share. Whether the GPK entry was ever tapped is saved per user, which drives its red
 * dot.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import app.config2.ConfigManager
import app.auth5.AuthManager
import app.callback.CallbackSlot
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomMoreBinding
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKChooseTeamDialog
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmDialog
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.request
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.playways.send.rp.dialog.FRPSendRedPacketListDialog
import app.common2.AppState
import app.common2.ToastUtils
import config.shouldHideFrpEntrance
import app.event.EventBusHelper
import app.event5.DialogEvent
import family.scene.FamilyBadgeHelper
import kotlinx.coroutines.Dispatchers
import app.dranolor.api.DranoLorApi
import liveevent.ScreenShareEvent
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish

class PublicLiveBottomMoreDialog : BaseBottomDialogFragment() {

    /**
     * Loaded lazily on the first onCreateView and only read for share_screen_switch, so a later
     * config change does not reach an already created instance.
     */
    private var mAppConfig: AppConfiguration? = null
    /**
     * Stays non-null after the first inflation, so a recreated view reuses the same root and
     * listeners. initView then does not run again, and visibility reflects the state at first
     * creation.
     */
    var binding: DialogPublicLiveBottomMoreBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast accepts null, so a missing module config leaves this field null and the
        // share-screen entry hidden.
        if (mAppConfig == null) {
            mAppConfig =
                ConfigManager.getModuleConfig().get() as AppConfiguration?
        }
        // Guarding on binding makes initView run once per fragment instance, so listeners are
        // never registered twice on the same views.
        if (binding == null) {
            binding = DialogPublicLiveBottomMoreBinding.inflate(inflater, container, false)
            initView()
        }
        // Returns null only if inflation never ran, which cannot happen after the branch above.
        return binding?.root
    }

    private fun initView() {
        // Alias for the singleton state object, so listeners that read through it see the room as
        // it is at click time rather than at init.
        val mapicpate = DranoLorState
        // The icon mirrors the shared micEnabled flag: true shows the "on" drawable, false the
        // "off" one.
        if (mapicpate.micEnabled) {
            binding?.ivMuteOthers?.setImageResource(DrawableIds.ic_mute_others_on)
        } else {
            binding?.ivMuteOthers?.setImageResource(DrawableIds.ic_mute_others_off)
        }
        // Mode 24 hides the mute-others entry; any other mode, or no room, shows it.
        if (mapicpate.currentRoom?.mode == 24) {
            binding?.llMuteOthers?.visibility = View.GONE
        } else {
            binding?.llMuteOthers?.visibility = View.VISIBLE
        }
        binding?.llMuteOthers?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

                //屏蔽他人声音
                mapicpate.micEnabled = mapicpate.micEnabled.not()

                // If liveManager or rtcService is null, the flag still flips and the icon changes,
                // but no audio call is made.
                mapicpate.liveManager?.rtcService
                    ?.muteAllRemoteAudioStream(mapicpate.micEnabled)

                TrackingReporter.reportMicAction(
                    "mute_others",
                    null,
                    null,
                    if (mapicpate.micEnabled) 1 else 0,
                    null, null
                )

                if (mapicpate.micEnabled) {
                    binding?.ivMuteOthers?.setImageResource(DrawableIds.ic_mute_others_on)
                } else {
                    binding?.ivMuteOthers?.setImageResource(DrawableIds.ic_mute_others_off)
                }
            }
        })

        // The BGM entry is shown only when the room exists and checkIsOwner accepts the current
        // user id; a null room gives false and hides it.
        binding?.llBgm?.let {
            ViewUtils.setVisible(
                it,
                mapicpate.currentRoom?.checkIsOwner(
                    AuthManager.getUserId()
                ) == true
            )
        }
        binding?.llBgm?.let {
            it.setOnNoDoubleClickListener {
                LiveBgmDialog.show(childFragmentManager)
            }
        }
        if (mapicpate.currentRoom?.mode == 24 || mapicpate.currentRoom?.mode == 27 || mapicpate.currentRoom?.isAiScene() == true) {
            binding?.llFriend?.visibility = View.GONE
        } else {
            binding?.llFriend?.visibility = View.GONE
        }
        binding?.llFriend?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // dismissAllowingStateLoss does not throw if the click lands after the fragment's
                // state is saved; the event is posted after the dismiss call.
                dismissAllowingStateLoss()
                EventBusHelper.post2(DialogEvent("friend_dialog"))
            }
        })

        // League data is shown only when the room is a league room and the current user is its
        // owner; both checks must be strictly true.
        binding?.llLeagueData?.visibility =
            if (mapicpate.currentRoom?.isLeagueRoom() == true && mapicpate.currentRoom?.checkIsOwner(
                    AuthManager.getUserId()
                ) == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding?.llLeagueData?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                EventBusHelper.post2(DialogEvent("open_league_data"))
            }
        })

        if (mapicpate.currentRoom?.mode == 20 &&
            (mapicpate.currentRoom?.isAiScene() != true &&
        mapicpate.currentRoom?.checkIsOwner(AuthManager.getUserId()) == true)
        ) {
            binding?.llConvene?.visibility = View.GONE
        } else {
            binding?.llConvene?.visibility = View.GONE
        }

        binding?.llConvene?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                EventBusHelper.post2(DialogEvent("convene_dialog"))
            }
        })
        // These three values are captured once at init. The PK role checks use this member
        // snapshot, while the other PK guards re-read DranoLorState at click time, so a role
        // change while the sheet is open is not seen.
        val currentRoom = mapicpate.currentRoom
        val mode = currentRoom?.mode;
        val member = mapicpate.currentRoom?.getMemberById(AuthManager.getUserId())
        binding?.llPk?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                // Guards run in this order: role in modes 22/28/30, league ownership, mode 25,
                // show type, game in progress, screen sharing, then the final permission check.
                // For example, a manager in mode 22 who is not in a league room passes every guard
                // and reaches the event.
                if (mode == 22 || mode == 28 || mode == 30) {
                    if (member == null || !member.isRoomOwnerOrManager()) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.pk_need_owner_or_manager))
                        return
                    }
                }
                if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
                    if (member == null || !member.isRoomOwner()) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.pk_need_league_owner))
                        return
                    }
                }
                if (DranoLorState.currentRoom?.mode == 25) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.pk_unavailable_in_room_mode))
                    return
                }
                // Shared show-type guard; it has already shown its own toast when it returns true.
                if (intercepedPKState()) {
                    return
                }

                if (DranoLorState.currentRoom?.isPlayingGame() == true) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.pk_unavailable_playing_game))
                    return
                }

                if (DranoLorState.currentRoom?.isShareScreenMode() == true) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.pk_unavailable_sharing_screen))
                    return
                }

                // An empty then-branch means "allowed". Everyone else must be the owner of a
                // league room, so a plain member in another mode gets pk_no_permission here.
                if ((mode == 22 || mode == 28 || mode == 30) && member?.isRoomOwnerOrManager() == true) {
                } else {
                    if (!(DranoLorState.currentRoom?.isLeagueRoom() == true && member?.isRoomOwner() == true)) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.pk_no_permission))
                        return
                    }
                }
                EventBusHelper.post2(DialogEvent("open_pk_dialog", null))
            }
        })

        // isTestOpenPK is true only when tt_ab_switch.ab_live_pk.is_switch_on is true; a null at
        // any step yields false.
        val configuration = ConfigManager.getActiveConfigPref().get()
        val isTestOpenPK = configuration?.tt_ab_switch?.let {
            it.ab_live_pk?.is_switch_on
        } == true


        binding?.llPk?.visibility =
            if (isTestOpenPK && mode != 22 && mode != 28 && mode != 30 && DranoLorState.currentRoom?.isLeagueRoom() == true
            ) {
                View.GONE
            } else {
                View.GONE
            }
        binding?.llPkData?.visibility =
            if (isTestOpenPK && DranoLorState.currentRoom?.isLeagueRoom() == true
            ) {
                View.GONE
            } else {
                View.GONE
            }
        binding?.llPkData?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // The host depends on the test environment flag. The current time in milliseconds
                // is appended as the time parameter, so each open builds a distinct URL.
                val url: String = if (AppState.isTestEnv()){
                    "https://h5-test.livehub.example/webview/page/social/view/league_data/pk/index.html"
                }else{
                    "https://h5.livehub.example/webview/page/social/view/league_data/pk/index.html"
                }
                Router.route("/webview").addParameter(
                    "url",
                    "$url?time=${System.currentTimeMillis()}"
                ).build()
            }
        })
        // Screen sharing is offered only when the config switch equals 1, the room mode is 22, 28
        // or 30, and FamilyBadgeHelper grants permission 18. A null room mode fails the contains
        // check and hides the entry.
        if (mAppConfig?.share_screen_switch == 1 &&
            listOf(22, 28, 30).contains(DranoLorState.currentRoom?.mode)
        ) {
            // Mode 22 checks against the room's own id; modes 28 and 30 check against
            // family_room_id.
            val hasPermission = FamilyBadgeHelper.hasPermission(
                18,
                if (DranoLorState.currentRoom?.mode == 22
                ) {
                    DranoLorState.currentRoom?.id
                } else
                    DranoLorState.currentRoom?.family_room_id
            )
            if (hasPermission) {
                binding?.llShareScreen?.visibility = View.VISIBLE
            } else {
                binding?.llShareScreen?.visibility = View.GONE
            }

        } else {
            binding?.llShareScreen?.visibility = View.GONE
        }
        binding?.llShareScreen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                openShareScreen()
            }
        })
        // Read once at init: true only when the current user is a member who is owner or manager.
        val isRoomAdmin =
            DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())
                ?.isRoomOwnerOrManager() == true
        val isPartyOrFamilyRoom =
            DranoLorState.currentRoom?.isPartyRoom() == true || DranoLorState
                .currentRoom?.isFamilyRoom() == true
        // Member management needs both a party or family room and an admin role; a null room fails
        // both checks.
        binding?.llMemberManage?.visibility = if (isPartyOrFamilyRoom && isRoomAdmin) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.llMemberManage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                EventBusHelper.post2(DialogEvent("open_member_manage_dialog"))
            }
        })

        val gpkRoom = DranoLorState.currentRoom
        // GPK is offered in family and party rooms only.
        val showGPKEntrance =
            gpkRoom?.isFamilyRoom() == true || gpkRoom?.isPartyRoom() == true
        binding?.llGpk?.let {
            ViewUtils.setVisible(
                it, showGPKEntrance
            )
        }
        // Storage is keyed by user id and defaults to false, so each user sees the red dot until
        // their own first tap on GPK.
        binding?.vGpkRedDot?.let {
            ViewUtils.setVisible(
                it, !StorageManager.getStorage(AuthManager.getUserId())
                    .getBoolean(KEY_HAS_CLICKED_GPK_ENTRANCE, false)
            )
        }
        binding?.llGpk?.let {
            it.setOnNoDoubleClickListener {
                // The dot is hidden and the flag saved before the permission check, so both stick
                // even when the check fails and no dialog opens.
                binding?.vGpkRedDot?.let {
                    ViewUtils.hideMicContainer(it)
                }
                StorageManager.getStorage(AuthManager.getUserId())
                    .putBoolean(KEY_HAS_CLICKED_GPK_ENTRANCE, true)
                // The sheet is dismissed only when the permission check passes; otherwise it stays
                // open.
                if (RoomOperateChecker.checkOperatePermission()) {
                    NavigationManager.showDialog(GPKChooseTeamDialog.newInstance())
                    dismissAllowingStateLoss()
                }
            }
        }

        val persistedConfig = DangerousFuncChecker.getPersistedConfig()
        // If no persisted config exists, the Elvis default of true hides the red-packet entry.
        val isHideFrpEntrance = persistedConfig?.shouldHideFrpEntrance() ?: true
        if (DranoLorState
                .currentRoom?.isFamilyRoom() == true && !isHideFrpEntrance
        ) {
            binding?.clRedPacket?.let {
                ViewUtils.showMicContainer(it)
            }
            binding?.clRedPacket?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.showDialog(FRPSendRedPacketListDialog.newInstance())
                    dismissAllowingStateLoss()
                }
            })

            // 查询未发送的红包数量并显示角标
            val callback = Router.route("/get/frp/unsend/count").build() as? CallbackSlot<Long>
            callback?.setCallback { unsendCount: Long ->
                lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
                    binding?.tvRedPacketCount?.let { it ->
                        if (unsendCount > 0L) {
                            it.text = if (unsendCount > 99L) {
                                "99+";
                            } else {
                                "$unsendCount";
                            };
                            binding?.tvRedPacketCount?.let { it ->
                                ViewUtils.showMicContainer(it)
                            }
                        } else {
                            binding?.tvRedPacketCount?.let { it ->
                                ViewUtils.hideMicContainer(it)
                            }
                        }
                    }
                }
            }
        } else {
            binding?.clRedPacket?.let {
                ViewUtils.hideMicContainer(it)
            }
        }

        binding?.llTestUnityWeb?.let {
            // Passing false hides this entry; its listener below still posts test_unity_web if the
            // view is ever made visible.
            ViewUtils.setVisible(it, false)
        }
        binding?.llTestUnityWeb?.let {
            it.setOnNoDoubleClickListener {
                EventBusHelper.post2(DialogEvent("test_unity_web"))
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 打开共享屏幕
     */
    private fun openShareScreen() {
        // Guards run in order, each toasting and returning: show type 12 or 14, sharing already
        // on, show type 10, game playing, music playing, Android below Q, user not on mic. A
        // request is sent only when all of them pass.
        if (intercepedPKState()) {
            return
        }
        if (DranoLorState
                .currentRoom?.isShareScreenMode() == true
        ) {
            ToastUtils.showTextToast(
                LocaleManager.getString(StringRes2.share_screen_already_on)
            )
            return
        }

        if (DranoLorState
                .currentRoom?.show_type == 10
        ) {
            ToastUtils.showTextToast(
                LocaleManager.getString(StringRes2.share_screen_blocked_show_type_10)
            )
            return
        }

        if (DranoLorState
                .currentRoom?.isPlayingGame() == true
        ) {
            ToastUtils.showTextToast(
                LocaleManager.getString(StringRes2.share_screen_playing_game)
            )
            return
        }

        if (DranoLorState
                .currentRoom?.isPlayingMusic() == true
        ) {
            ToastUtils.showTextToast(
                LocaleManager.getString(StringRes2.share_screen_playing_music)
            )
            return
        }

        // VERSION_CODES.Q is API level 29; older devices stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ToastUtils.showTextToast(
                LocaleManager.getString(StringRes2.share_screen_system_too_low)
            )
            return
        }
        val currentRoom = DranoLorState.currentRoom
        if (currentRoom != null) {
            val memberById = currentRoom.getMemberById(AuthManager.getUserId())
            // The user must be a room member currently on a mic seat. A null room or a non-member
            // gets the same need-on-mic toast as a member who is off mic.
            if (memberById?.isInMic() == true) {

                val apiService = NetworkManager.createService(
                    DranoLorApi::class.java
                )

                // The room id is what goes in as ownerId; the call passes it with the value 1 to
                // switchProjectionLive.
                val ownerId = DranoLorState.currentRoom?.id

                val call = apiService.switchProjectionLive(ownerId, 1)

                call.request {
                    // On success the sheet is dismissed whatever the response holds. Only a
                    // non-nullish push_url goes on to be stored on the room with the current
                    // member id and to start capture.
                    setOnSuccess { _, bean ->
                        dismissAllowingStateLoss()
                        if (isNullish(bean?.push_url) == false) {
                            DranoLorState.currentRoom?.push_url = bean?.push_url
                            DranoLorState
                                .currentRoom
                                ?.push_member_id = AuthManager.getMemberManager().getMember().member_id
                            // The capture source is set before startScreenCapture receives the
                            // push URL. After that, ScreenShareEvent(1, "") is posted so other
                            // listeners learn that sharing began.
                            DranoLorState.liveManager
                                ?.rtcService?.setCaptureSource()
                            DranoLorState.liveManager
                                ?.rtcService?.startScreenCapture(bean?.push_url)

                            EventBusHelper.post2(ScreenShareEvent(1, ""))
                        }
                    }
                }
            } else {
                ToastUtils.showTextToast(
                    LocaleManager.getString(StringRes2.share_screen_need_on_mic)
                )
            }
        } else {
            ToastUtils.showTextToast(
                LocaleManager.getString(StringRes2.share_screen_need_on_mic)
            )
        }
    }

    /**
     * Returns true after showing a toast when the room's show_type is 12 or 14. It returns false
     * otherwise, including when there is no room. Both the PK and share-screen paths call it
     * before their other state checks.
     */
    private fun intercepedPKState(): Boolean {
        val dranoLorState = DranoLorState
        if (dranoLorState.currentRoom?.show_type == 12) {

            val string = LocaleManager.getString(StringRes2.blocked_by_show_type_12)
            ToastUtils.showTextToast(
                string
            )
            return true
        }
        if (dranoLorState.currentRoom?.show_type == 14) {
            val string = LocaleManager.getString(StringRes2.blocked_by_show_type_14)
            ToastUtils.showTextToast(
                string
            )
            return true
        }
        return false
    }


    companion object {

        /**
         * Boolean key stored in per-user storage; true means the GPK entry was tapped, which
         * suppresses the red dot.
         */
        private const val KEY_HAS_CLICKED_GPK_ENTRANCE = "has_clicked_gpk_entrance"

    }
}
