/*
 * Builds the action panel shown from a live room and wires each entry to a room action. The
 * constructor inflates the binding into this layout and reads the module config. initView then
 * sets every entry's visibility and click handler from DranoLorState and the current user id, and
 * fillViewHolder adjusts the item slots to match how many entries ended up visible. Most handlers
 * close the panel through MoreViewListener.onDismiss and then post a DialogEvent name on the event
 * bus or show a dialog. Share-screen runs a chain of guards, then a network request, then starts
 * RTC capture. The host supplies the listener and the Lifecycle; the unsent-count badge updates
 * only once a Lifecycle has been set.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.auth5.AuthManager
import app.callback.CallbackSlot
import com.cydanix.DangerousFuncChecker
import com.cydanix.collapseView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTopMoreBinding
import com.cydanix.dranolor.dranolor_api.dialog.RoomOperateChecker
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKChooseTeamDialog
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.cydanix.hideView
import com.cydanix.setVisibleIf
import com.cydanix.showView
import com.alrivio.core.common.api.enqueueRequest
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.playways.send.rp.dialog.FRPSendRedPacketListDialog
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import review.isNotReviewing
import app.event.EventBusHelper
import app.event5.DialogEvent
import family.scene.FamilyBadgeHelper
import kotlinx.coroutines.Dispatchers
import app.dranolor.api.DranoLorApi
import app.navigation2.NavigationManager
import app.client.NetworkManager
import locale.getString2
import app.router2.Router
import liveevent.ScreenShareEvent
import app.dranolor.state.DranoLorState
import app.storage.mmkv.StorageManager
import app.text.isNullish

/**
 * Action panel for a live room. Every entry's visibility is computed once, in the constructor,
 * from DranoLorState, and is not refreshed if the room changes later.
 */
class PublicLiveMoreView : LinearLayout {

    /**
     * Used only to launch the red packet badge update on the main dispatcher; while it is null,
     * count callbacks change nothing.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * Boolean key in the per-user storage; once it is true the divider next to the GPK entry stays
     * hidden.
     */
    private val KEY_HAS_CLICKED_GPK_ENTRANCE = "has_clicked_gpk_entrance"
    /**
     * Read once in the constructor; only share_screen_switch is consulted, to gate the
     * share-screen entry.
     */
    private var mAppConfig: AppConfiguration? = null

    var binding: PublicLiveTopMoreBinding? = null
    /**
     * The panel never closes itself: both closing and the BGM action are delegated to the host
     * through this interface.
     */
    interface MoreViewListener {
        fun onDismiss()
        fun onBgmClick()
    }
    /**
     * Null until setMoreViewListener is called; until then dismiss and BGM clicks are no-ops.
     */
    private var moreViewListener:MoreViewListener?=null
    
    /**
     * Both short constructors chain to the three-argument one with null attrs and a zero default
     * style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot true, so the entries become children of this view; that is
        // what lets fillViewHolder's findViewById find them.
        binding = PublicLiveTopMoreBinding.inflate(LayoutInflater.from(context),this,true)
        // The nullable cast lets a null config through, but a config of another type would throw
        // ClassCastException here.
        mAppConfig = ConfigManager.getModuleConfig().get() as AppConfiguration?
        initView()
        // Must run after initView, because it counts the visibilities that initView has just set.
        fillViewHolder()
    }

    /**
     * Counts the visible views among the ids referenced by flowLayout and collapses 4 minus that
     * many of itemLayoutTwo, Three and Four. For example, 2 visible entries collapse Two and Three
     * and leave Four; 3 visible collapse only Two. A count of 0, or 4 and above, leaves all three
     * alone, and an id with no matching view is not counted.
     */
    private fun fillViewHolder() {
        var visibleCount=0
        binding?.flowLayout?.referencedIds?.toList()?.forEach {
            if (findViewById<View>(it)?.visibility==View.VISIBLE){
                visibleCount++
            }
        }
        if (visibleCount==0||visibleCount>=4) {
            return
        }
        if (visibleCount==1){
            binding?.itemLayoutTwo?.collapseView()
            binding?.itemLayoutThree?.collapseView()
            binding?.itemLayoutFour?.collapseView()
        }else if (visibleCount==2){
            binding?.itemLayoutTwo?.collapseView()
            binding?.itemLayoutThree?.collapseView()
        }else if (visibleCount==3){
            binding?.itemLayoutTwo?.collapseView()
        }
    }

    private fun initView() {
        val dranoLorState = DranoLorState
        // The icon is set from the shared micEnabled flag at construction and is refreshed only by
        // this entry's own click.
        binding?.iconFifth?.setImageResource(if (dranoLorState.micEnabled) DrawableIds.ic_mute_others_on else DrawableIds.ic_mute_others_off)
        // Hidden only when a current room exists with mode 24; with no room at all the entry is
        // visible.
        binding?.itemLayoutEight?.visibility =
            if (dranoLorState.currentRoom == null) View.VISIBLE
            else if (dranoLorState.currentRoom?.mode == 24) View.GONE else View.VISIBLE
        binding?.itemLayoutEight?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Flips the shared flag first and then applies it. If liveManager or rtcService is
                // null, the flag and icon still change but no remote audio is muted.
                dranoLorState.micEnabled = !dranoLorState.micEnabled
                dranoLorState.liveManager?.rtcService?.muteAllRemoteAudioStream(dranoLorState.micEnabled)
                // The reported type is 1 when the flag is now enabled and 0 otherwise.
                TrackingReporter.reportMicAction(
                    "mute_others",
                    type = if (dranoLorState.micEnabled) 1 else 0
                )
                binding?.iconFifth?.setImageResource(if (dranoLorState.micEnabled) DrawableIds.ic_mute_others_on else DrawableIds.ic_mute_others_off)
            }
        })
        // The BGM entry is shown only to the room owner; with no current room the check is false
        // and the entry is hidden.
        binding?.secondaryLayout?.setVisibleIf(
            (dranoLorState.currentRoom?.checkIsOwner(
                AuthManager.getUserId()
            ) == true)
        )
        binding?.secondaryLayout?.setOnNoDoubleClickListener {
            showBgmDialog()
        }
        // Set GONE here and never made visible elsewhere in this class, so its handler posting
        // "friend_dialog" runs only if the host changes the visibility.
        binding?.itemLayoutEleven?.visibility = View.GONE
        binding?.itemLayoutEleven?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Like most handlers here, closes the panel through the listener before posting
                // the event that opens the next dialog.
                dismissAllowingStateLoss()
                EventBusHelper.post(DialogEvent("friend_dialog"))
            }
        })

        // Requires both a league room and the current user as owner; either check being false or
        // null hides the entry.
        binding?.itemLayoutSix?.visibility =
            if (dranoLorState.currentRoom?.isLeagueRoom() == true
                && dranoLorState.currentRoom?.checkIsOwner(
                    AuthManager.getUserId()
                ) == true
            ) View.VISIBLE
            else View.GONE

        // 联赛数据
        binding?.itemLayoutSix?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                EventBusHelper.post(DialogEvent("open_league_data"))
            }
        })

        // Also hidden unconditionally here; its handler posts "convene_dialog".
        binding?.itemLayoutFive?.visibility = View.GONE
        binding?.itemLayoutFive?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                EventBusHelper.post(DialogEvent("convene_dialog"))
            }
        })

        // Mode and member are captured once, at construction. The PK handler makes its role checks
        // against these snapshots, but reads currentRoom live for the league, mode 25, game and
        // screen-share checks.
        val mode = dranoLorState.currentRoom?.mode
        val member: DranoLorMember? = dranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())
        // Closes the panel first, then runs guards in order, each showing a toast and returning.
        // For example, a league room whose user is a manager but not the owner gets
        // pk_league_need_owner. A room that is neither mode 22, 28 or 30 nor a league room passes
        // every guard but ends with pk_no_permission.
        binding?.itemLayoutNine?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                if (mode == 22 || mode == 28 || mode == 30) {
                    if (member == null || !member.isRoomOwnerOrManager()) {
                        ToastUtils.showTextToast(getString2(StringRes2.pk_need_owner_or_manager))
                        return
                    }
                }
                if (dranoLorState.currentRoom?.isLeagueRoom() == true) {
                    if (member == null || !member.isRoomOwner()) {
                        ToastUtils.showTextToast(getString2(StringRes2.pk_league_need_owner))
                        return
                    }
                }
                if (dranoLorState.currentRoom?.mode == 25) {
                    ToastUtils.showTextToast(getString2(StringRes2.pk_unavailable_in_mode))
                    return
                }

                // The interception helper shows its own toast, so this branch only returns.
                if (intercepedPKState()) {
                    return
                }
                if (dranoLorState.currentRoom?.isPlayingGame() == true) {
                    ToastUtils.showTextToast(getString2(StringRes2.pk_unavailable_playing_game))
                    return
                }
                if (dranoLorState.currentRoom?.isShareScreenMode() == true) {
                    ToastUtils.showTextToast(getString2(StringRes2.pk_unavailable_sharing_screen))
                    return
                }

                // Because of the first guard, this branch is reached only with an owner or manager
                // in modes 22, 28 and 30, so it always posts the PK dialog event.
                if (mode == 22 || mode == 28 || mode == 30) {
                    if (member != null && member.isRoomOwnerOrManager()) {
                        EventBusHelper.post(DialogEvent("open_pk_dialog", null))
                        return
                    }
                }
                // The league owner path. It also posts open_pk_dialog, with a null payload.
                if (dranoLorState.currentRoom?.isLeagueRoom() == true
                    && member != null && member.isRoomOwner()
                ) {
                    EventBusHelper.post(DialogEvent("open_pk_dialog", null))
                    return
                }

                ToastUtils.showTextToast(getString2(StringRes2.pk_no_permission))
            }
        })

        // The A/B switch comes from the active config pref, which is a different source from
        // mAppConfig.
        val configuration: AppConfiguration? = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val AB_LIVE_PK = (configuration?.tt_ab_switch?.ab_live_pk?.is_switch_on ?: false)
        binding?.itemLayoutNine?.visibility =
            if (AB_LIVE_PK &&
                mode != 22 && mode != 28 && mode != 30
                && dranoLorState.currentRoom?.isLeagueRoom() == true
            ) View.GONE else View.GONE
        binding?.itemLayoutTen?.visibility =
            if (AB_LIVE_PK && dranoLorState.currentRoom?.isLeagueRoom() == true
            ) View.GONE else View.GONE

        // 联赛数据
        binding?.itemLayoutTen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                var url = if (AppState.isTestEnv()) "https://h5-test.sample.example/webview/page/social/view/league_data/pk/index.html"
                else "https://h5.sample.example/webview/page/social/view/league_data/pk/index.html"
                url += "?time=${System.currentTimeMillis()}"
                Router.route("/webview")
                    .addParameter("url", url)
                    .build()
            }
        })

        // Visible only when share_screen_switch is 1, the mode is 22, 28 or 30, and
        // FamilyBadgeHelper grants permission 18 for the room id. Mode 22 checks the room's own
        // id; modes 28 and 30 check family_room_id. Any other case is GONE.
        if (mAppConfig?.share_screen_switch == 1){
            if (dranoLorState.currentRoom?.mode in listOf(22, 28, 30)) {
                val roomId=if (dranoLorState.currentRoom?.mode==22){
                    dranoLorState.currentRoom?.id
                }else{
                    dranoLorState.currentRoom?.family_room_id
                }
                if (FamilyBadgeHelper.hasPermission(18, roomId)){
                    binding?.itemLayoutTwelve?.visibility = View.VISIBLE
                }else{
                    binding?.itemLayoutTwelve?.visibility = View.GONE
                }
            }else{
                binding?.itemLayoutTwelve?.visibility = View.GONE
            }
        }else{
            binding?.itemLayoutTwelve?.visibility = View.GONE
        }

        //投屏
        binding?.itemLayoutTwelve?.setOnClickListener(object : NoDoubleClickListener() {
            // Unlike the other entries, this does not close the panel up front: openShareScreen
            // dismisses only after the request succeeds.
            override fun onNoDoubleClick(v: View?) {
                openShareScreen()
            }
        })

        // isRoomManager is true for the owner as well as managers, and false when the user is not
        // a member of the room.
        val currentMember = dranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())
        val isRoomManager = currentMember?.isRoomOwnerOrManager() == true
        val isPartyRoom = dranoLorState.currentRoom?.isPartyRoom() == true
                || dranoLorState.currentRoom?.isFamilyRoom() == true
        binding?.itemLayoutSeven?.visibility =
            if (isPartyRoom && isRoomManager) View.VISIBLE else View.GONE
        binding?.itemLayoutSeven?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                EventBusHelper.post(DialogEvent("open_member_manage_dialog"))
            }
        })

        // The GPK entry appears in family or party rooms, except when isRichManSixRoom is true.
        binding?.itemLayoutOne?.setVisibleIf((dranoLorState.currentRoom?.isFamilyRoom() == true
                || dranoLorState.currentRoom?.isPartyRoom() == true)
                && dranoLorState.currentRoom?.isRichManSixRoom() != true)
        // The divider stays visible until this user first taps the GPK entry.
        binding?.dividerView?.setVisibleIf(
            StorageManager.getStorage(AuthManager.getUserId())
                .getBoolean(KEY_HAS_CLICKED_GPK_ENTRANCE, false).not()
        )
        // The tap is recorded before the permission check, so the divider disappears even when
        // permission is refused. In that case the panel stays open, because dismissal comes only
        // after the dialog is shown.
        binding?.itemLayoutOne?.setOnNoDoubleClickListener {
            binding?.dividerView?.hideView()
            StorageManager.getStorage(AuthManager.getUserId())
                .putBoolean(KEY_HAS_CLICKED_GPK_ENTRANCE, true)
            if (!RoomOperateChecker.checkOperatePermission()) {//判断是否有操作权限
                return@setOnNoDoubleClickListener
            }
            NavigationManager.showDialog(GPKChooseTeamDialog.newInstance())
            dismissAllowingStateLoss()

        }

        // False when no config is persisted.
        val notReviewing = DangerousFuncChecker.getPersistedConfig()?.let { isNotReviewing(it) } ?: false

        // The red packet panel appears only in family rooms and only while not under review (as
        // the top menu's entry). Without a persisted config it stays hidden.
        if (dranoLorState.currentRoom?.isFamilyRoom() == true && notReviewing) {
            binding?.constraintPanel?.showView()
            binding?.constraintPanel?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.showDialog(FRPSendRedPacketListDialog.newInstance())
                    dismissAllowingStateLoss()
                }
            })
            // Unsent red packet count badge
            val slot = Router.route("/get/frp/unsend/count").build() as? CallbackSlot<Long>
            // Counts above 99 show as "99+" (150 gives "99+", 7 gives "7"), and zero or negative
            // counts hide the badge. The update is posted to the main dispatcher through the
            // lifecycle scope.
            slot?.setCallback { count: Long ->
                lifecycle?.coroutineScope?.launchSafe(Dispatchers.Main) {
                    if (count > 0) {
                        this@PublicLiveMoreView.binding?.textSecond?.text = if (count > 99) "99+" else count.toString()
                        this@PublicLiveMoreView.binding?.textSecond?.showView()
                    } else {
                        this@PublicLiveMoreView.binding?.textSecond?.hideView()
                    }
                }
            }

        } else {
            binding?.constraintPanel?.hideView()
        }

        // Kept hidden; its handler posts "test_unity_web" and then closes the panel.
        binding?.itemLayoutThirteen?.setVisibleIf(false)
        binding?.itemLayoutThirteen?.setOnNoDoubleClickListener {
            EventBusHelper.post(DialogEvent("test_unity_web"))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Shared by the PK and share-screen handlers. Show_type 12 or 14 shows its own tip and returns
     * true to block the action; any other value, or no room, returns false.
     */
    private fun intercepedPKState(): Boolean {
        if (DranoLorState.currentRoom?.show_type==12){
            val toastContent = getString2(StringRes2.intercept_show_type_12_tip)
            ToastUtils.showTextToast(toastContent)
            return true
        }else if (DranoLorState.currentRoom?.show_type==14){
            val toastContent = getString2(StringRes2.intercept_show_type_14_tip)
            ToastUtils.showTextToast(toastContent)
            return true
        }
        return false
    }

    /**
     * Guards run in order, and each one toasts and returns. They reject show_type 12 or 14, screen
     * share already on, show_type 10, a game playing, music playing, an SDK below Android Q, and a
     * user not on mic. Then projection is switched on for the room id with the value 1.
     */
    private fun openShareScreen(){
        var toastContent: String
        if (intercepedPKState()) {
            return
        }
        val dranoLorState= DranoLorState
        if (dranoLorState.currentRoom?.isShareScreenMode() == true) {
            toastContent = getString2(StringRes2.share_screen_already_on)
            ToastUtils.showTextToast(toastContent)
            return
        }
        if (dranoLorState.currentRoom?.show_type==10){
            toastContent = getString2(StringRes2.share_screen_blocked_show_type_10)
            ToastUtils.showTextToast(toastContent)
            return
        }
        if (dranoLorState.currentRoom?.isPlayingGame() == true) {
            toastContent = getString2(StringRes2.share_screen_blocked_playing_game)
            ToastUtils.showTextToast(toastContent)
            return
        }
        if (dranoLorState.currentRoom?.isPlayingMusic() == true) {
            toastContent = getString2(StringRes2.share_screen_blocked_playing_music)
            ToastUtils.showTextToast(toastContent)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            toastContent = getString2(StringRes2.share_screen_unsupported_sdk)
            ToastUtils.showTextToast(toastContent)
            return
        }

        val member = dranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())
        if (member == null || !member.isInMic()) {//麦下
            toastContent = getString2(StringRes2.share_screen_need_in_mic)
            ToastUtils.showTextToast(toastContent)
            return
        }

        NetworkManager.createService(DranoLorApi::class.java).switchProjectionLive(
            dranoLorState.currentRoom?.id, 1
        )
            .enqueueRequest() {
                // The panel is dismissed on success even when push_url is nullish; capture starts
                // only when a push_url is returned. Dismissal happens only inside onSuccess.
                onSuccess { call, response ->
                    dismissAllowingStateLoss()
                    if (!response?.push_url.isNullish()) {
                        dranoLorState.currentRoom?.push_url = response?.push_url
                        // The push member id comes from the member manager's current member, not
                        // from the room member checked above.
                        dranoLorState.currentRoom?.push_member_id = AuthManager.getMemberManager().currentMember.member_id
                        dranoLorState.liveManager?.rtcService?.setCaptureSource()
                        dranoLorState.liveManager?.rtcService?.startScreenCapture(response?.push_url)
                        EventBusHelper.post(ScreenShareEvent(1, ""))
                    }
                }
            }
    }

    /**
     * Delegates to the host; it does nothing until a listener is set.
     */
    private fun showBgmDialog() {
        moreViewListener?.onBgmClick()
    }

    /**
     * Closing is left to the host. Without a listener, the panel stays on screen after any action.
     */
    fun dismissAllowingStateLoss() {
        moreViewListener?.onDismiss()
    }

    /**
     * Call this before the red packet count arrives; otherwise that count update is dropped.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    fun setMoreViewListener(listener: MoreViewListener) {
        moreViewListener = listener
    }

}
