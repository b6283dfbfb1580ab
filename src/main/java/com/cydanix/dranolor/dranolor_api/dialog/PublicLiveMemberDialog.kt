/*
 * Shows a bottom-sheet card for one member of the current voice room, along with the actions the
 * local user may take on that member. The member, the mic seat and the hide-mic-down flag arrive
 * through the arguments bundle built by newInstance. onCreate reads them and takes one snapshot of
 * the current room from DranoLorState. onCreateView then fetches the full profile, and only after
 * it arrives does it bind the view, wire the click listeners and start the gift-wall and play-mate
 * checks. Mic, seat, manager and kick actions go through mPublicLiveModel or RoomApi. hasMount,
 * which bindMount sets inside initView, decides which mic icon set every later icon refresh uses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.state.DranoLorState
import app.client.NetworkManager
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.ApiResult
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import request.MemberRequestScope
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

import app.router2.Router
import account.AccountManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import app.common2.AppState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.Manifest
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import statistics.BaseEvent
import app.util5.AppUtils
import app.room.panel.RoomScene
import app.ui.LevelHelper
import family.scene.FamilyBadgeHelper
import app.permission3.PermissionManager
import app.queue.runOnMainDelayed
import schedulers.IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.image2.ImageLoader
import com.cydanix.DangerousFuncChecker
import config.isNotReviewing
import app.util5.dp2px
import com.cydanix.dranolor.dranolor_api.DrawableRes2
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeViewData
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.show
import com.cydanix.visibleIf
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftWall
import com.alrivio.core.common.data.gift.GiftWallWrapper2Bean
import com.alrivio.core.common.data.gift.GuardBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Family
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import config.ConfigStore as AppConfigHolder
import dialogs.DialogManager
import app.event.EventBusHelper
import api.GiftApi
import gift.download.GiftResDownloadModule
import liveevent.MicStateChangedEvent
import app.dranolor.DranoLorApi
import app.dranolor.LiveRoomManager
import app.gift8.GiftResourceUtil
import app.relation.MemberRelationManager
import resource.ResourceHelper
import api.RoomApi
import format.DataFormat as ParamFormat
import screen.ScreenUtils
import text.StringUtils2 as StringUtils

/**
 * 语音房 - 成员卡片
 **/
class PublicLiveMemberDialog : BaseBottomDialogFragment() {

    // 展示的用户信息
    private var mTargetMember: DranoLorMember? = null

    // 当前麦位状态
    private var mMicStateInfo: PublicLiveMicStateInfo? = null

    // 当前操作的用户
    private var mCurrentMember: DranoLorMember? = null
    /**
     * Room action model used for mic, seat, kick and PK requests. onCreate always creates a fresh
     * LiveRoomManager, so this is null only before onCreate has run, and calls made then are
     * skipped by the safe calls.
     */
    private var mPublicLiveModel: DranoLorApi? = null

    /**
     * Read from BUNDLE_HIDE_MIC_DOWN_VIEW. When true, initView hides tvMicAction as its very last
     * step, which overrides every role rule that ran before it.
     */
    private var mHideMicDownView = false

    private val TAG = "PublicLiveMemberDialog"


    /**
     * Host callbacks for mention and send-gift, set through setListener. While it is null, those
     * two buttons do nothing when tapped.
     */
    private var mListener: MemberActionListener? = null
    /**
     * Full profile returned by getMemberInfo. It stays null until that request succeeds. Once it
     * is set, onCreateView and rebindData reuse it instead of fetching again.
     */
    private var mMemberInfo: Member? = null
    /**
     * Copied from the current room in onCreate and sent with the mic, kick and seat requests. A
     * later room change is not picked up while this card lives.
     */
    private var roomId: String? = null
    /**
     * Skill-release sheet built by showReleaseSkillDialog. It is kept here so that onDestroy can
     * close it if it is still showing.
     */
    private var skillReleaseDialog: BaseBottomDialogFragment? = null

    /**
     * Entry tag set by the host through setFrom. The value "game_pk_select" turns the mic action
     * button into a game PK seat pick instead of hug or down mic.
     */
    private var from: String? = null

    /**
     * Tag id of the room's game card, read in onCreate. It is 0 when the room has no game card.
     */
    private var gameId: Int = 0

    fun setFrom(from: String?) {
        this.from = from
    }
    /**
     * True when the profile's cp mount carries mount data. bindMount sets it, and every mic icon
     * choice reads it to pick the mount icons or the plain ones, so initView must run bindMount
     * before any icon is set.
     */
    private var hasMount: Boolean = false
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Whether the target was found in the room's member list at onCreate. initView shows kick-out
     * only when this is true.
     */
    private var isInRoom = true

    /**
     * Adapter for the horizontal gift wall row, showing each entry as a bare icon with no text. A
     * null list reports zero items, so onBindViewHolder is never reached with it.
     */
    inner class GiftWallAdapter(var giftList: List<GiftWall>?) :
        RecyclerView.Adapter<GiftWallAdapter.SimpleImageViewHolder>() {
        inner class SimpleImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: SimpleImageViewHolder, position: Int) {
            val item = giftList?.get(position)
            val view = holder.itemView
            /**
             * The item view is always the plain ImageView built in onCreateViewHolder, so the cast
             * matches and the icon URL loads straight into it.
             */
            ImageLoader.loadUrlWithDefaults(view as? ImageView, item?.icon_url)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleImageViewHolder {
            val view = ImageView(this@PublicLiveMemberDialog.context)

            // Each cell is 24dp square with 3dp of margin on the left and right. One icon
            // therefore takes 30dp of row width, and the three icons shown take 90dp.
            val size = dp2px(24) //24dp
            val magin = dp2px(3) //3dp
            view.layoutParams = ViewGroup.MarginLayoutParams(size, size)
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = magin
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = magin

            return SimpleImageViewHolder(view)
        }

        override fun getItemCount(): Int {
            return giftList?.size ?: 0
        }
    }

    /**
     * Implemented by the host for actions that need the room screen. Both methods receive
     * mMemberInfo, which is always set before initListeners attaches these handlers.
     */
    interface MemberActionListener {
        fun onMentionClick(member: Member?)
        fun onSendGiftClick(member: Member?)
    }

    /**
     * Attaches the handlers for avatar, mention, gift, mic, mic action, mic nature and kick-out.
     * rebindData calls this again, and each call replaces the listener already on the view.
     */
    private fun initListeners() {
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Opens the target's profile page with a fixed from_tag, then reports the avatar
                // tap to analytics as a successful mutual click.
                Router.route("/member/info")
                    .addParameter("id", mTargetMember?.id)
                    .addParameter("from_tag", "PublicLiveMemberDialog811")
                    .build()

                // 神策上报
                sensorMutualClick("avatar", true)

            }
        })
        binding?.tvMention?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                mListener?.onMentionClick(mMemberInfo)
            }
        })
        binding?.tvSendGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                mListener?.onSendGiftClick(mMemberInfo)
            }
        })
        binding?.ivMic?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                handleMemberMic(mTargetMember)
            }
        })

        binding?.tvMicAction?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The card closes before any branch runs, so the outcome of a mic action is seen
                // in the room, not on this card.
                dismissAllowingStateLoss()

                // 从游戏PK选择进入时
                if (getFrom() == "game_pk_select") {
                    // The local user as target sends a null uid. Any other target sends its own
                    // id.
                    val uid = if (mTargetMember?.id != AccountManager.getMemberId()) {
                        mTargetMember?.id
                    } else {
                        null
                    }
                    // Sends the tapped seat number, 0 when there is no seat info, with a fixed 2
                    // as the fourth argument and the room message's unique_id. After that it
                    // returns without trying hug or down mic.
                    mPublicLiveModel?.selectGamePKMember(
                        DranoLorState.currentRoom?.id,
                        mMicStateInfo?.mic_num ?: 0,
                        uid,
                        2,
                        DranoLorState.currentRoomMsg?.unique_id
                    )
                    return
                }

                val text = binding?.tvMicAction?.text
                // The branch is picked from the button's current label. initView must therefore
                // have set the text to hug_on_mic or down_mic, and any other label falls through
                // to down mic.
                if (text == ResourceHelper.getString(StringRes.hug_on_mic)) {
                    // 抱TA上麦
                    hugTaOnMic()
                } else {
                    // 下麦
                    downMic()
                }
            }
        })
        binding?.tvMicNature?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                // The card is already dismissed, so setMicNature's later call to updateMicNatureUI
                // acts on a view that is no longer shown.
                setMicNature()
            }
        })
        binding?.tvKickOut?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Passes the current target. Male and other targets take different confirmation
                // paths.
                showPreventKitoutDialog(mTargetMember)
            }
        })
    }

    // 踢出房间
    private fun showPreventKitoutDialog(member: DranoLorMember?) {
        // Male targets get the reason picker, and this card closes before it opens. Other targets
        // get a confirm dialog shown on this card's child fragment manager, and both of its
        // buttons call dismissAllowingStateLoss.
        if (member?.isMale == true) {
            // 男用户需要选择踢出原因
            dismissAllowingStateLoss()
            val dialog = PublicLiveKickoutWithReasonDialog()
            dialog.bindData(member.id)
            DialogManager.showDialog(dialog)
        } else {
            val dialog = DranoLorRoomCommonDialog.newInstance()
                .setContent(ResourceHelper.getString(StringRes.kick_out_confirm_content))
                .setLeftText(ResourceHelper.getString(StringRes.think_again))
                .setRightText(ResourceHelper.getString(StringRes.kick_out))
                .setLeftListener {
                    dismissAllowingStateLoss()
                }
                .setRightListener {
                    // This path always sends an empty kick reason, unlike the reason picker used
                    // for male targets.
                    mPublicLiveModel?.kickOutRoom(roomId, member?.id, "")
                    dismissAllowingStateLoss()
                }

            dialog.show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    /**
     * Showing the icon also rebinds its click to open a private conversation with memberId. Hiding
     * it only changes visibility.
     */
    private fun updateChatBtnVisible(show: Boolean, memberId: String?) {
        if (show) {
            binding?.ivChat?.show()
            binding?.ivChat?.setOnClickListener {
                Router.route("/chat/conversation")
                    .addParameter("member_id", memberId)
                    .build()
            }
        } else {
            binding?.ivChat?.hide()
        }
    }

    // 是否支持技能
    private fun supportSkill(): Boolean {
        // Skills need the remote Android switch to be on. After that, self-targets are excluded,
        // league rooms always qualify, and family rooms qualify only while no family PK game is
        // running. For example, with the switch on, another member as target and a family room in
        // PK, the result is false.
        val admin = AppConfigHolder.current().get()?.skill_cfg?.is_switch_android == true
        if (!admin) {
            return false
        }

        if (mTargetMember?.id == AccountManager.getMemberId()) {
            return false
        }

        val room1 = DranoLorState.currentRoom
        if (room1 != null && room1.isLeagueRoom()) {
            return true
        }
        return DranoLorState.currentRoom?.isFamilyRoom() == true &&
                DranoLorState.currentRoom?.isInFamilyPKGame() != true
    }

    private fun showReleaseSkillDialog() {
        // The sheet is shown on this card's child fragment manager, so it returns if the card is
        // no longer attached.
        if (!isAdded) return

        // Router builds the sheet with the local user and the target's id, nickname, country icon
        // and avatar. If the route does not produce a BaseBottomDialogFragment, the cast gives
        // null and nothing is shown.
        skillReleaseDialog =
            Router.route("/skill/release/preview")
                .addParameter("member_id", AccountManager.getMemberId())
                .addParameter("target_id", mTargetMember?.id)
                .addParameter("target_nickname", mTargetMember?.nickname)
                .addParameter("target_country", mTargetMember?.country_icon)
                .addParameter("target_avatar", mTargetMember?.avatar_url)
                .build() as? BaseBottomDialogFragment

        skillReleaseDialog?.show(childFragmentManager, "skill_release")

    }


    // 抱TA上麦：找到第一个空麦位
    private fun hugTaOnMic() {
        // Scans indices pos from 1 to count-1 and, for each, looks up the seat whose mic_num is
        // pos+1. The first seat with an empty uid and a state other than 2 wins, and its mic_num
        // is sent. Example: with 9 seats where mic_num 2 is taken and mic_num 3 is free, pos 1
        // fails, pos 2 matches, and seat 3 is sent.
        val count = DranoLorState.currentRoom?.mic_areas?.size ?: 0
        val targetPos =
            (1 until count).find { pos ->
                val info =
                    DranoLorState.currentRoom?.mic_areas?.find { info -> info.mic_num == pos + 1 }
                StringUtils.isEmpty(info?.uid) && info?.state != 2
            }?.let { it + 1 } ?: -1
        // 如果没有空麦位，提示「房间麦位已满」
        if (targetPos == -1) {
            // -1 stands for no match from the scan above, so the user gets the seats-full toast
            // and no request is sent.
            ToastUtils.showTextToast(ResourceHelper.getString(StringRes.mic_seats_full))
        } else {
            // Asks for the target to be moved to the chosen seat number. The card has already
            // closed, so nothing on it changes.
            mPublicLiveModel?.inviteMicNum(
                roomId,
                mTargetMember?.id,
                targetPos
            )
        }
    }

    // 下麦
    private fun downMic() {
        // When the target is the local user, uid stays null. For anyone else it carries the
        // target's id into exitMic.
        val member = mTargetMember
        var uid: String? = null
        if (member?.id != AccountManager.getMemberId()) {
            uid = mTargetMember?.id
        }
        mPublicLiveModel?.exitMic(roomId, uid)
    }

    private fun updateAddPlaymateBtnVisible(show: Boolean) {
        if (show) {
            binding?.tvAddPlaymate?.show()
            binding?.lineAddPlaymate?.show()
        } else {
            binding?.tvAddPlaymate?.hide()
            binding?.lineAddPlaymate?.hide()
        }
    }

    private fun updateChatView() {
        // Waits for the profile. Until getMemberInfo succeeds, the chat icon keeps its layout
        // state.
        val member = mMemberInfo ?: return

        // There is no chat entry for a member without an id or for oneself.
        if (member.id == null || member.id == AccountManager.getMemberId()) {
            updateChatBtnVisible(false, member.id)
            return
        }

        // 自己是代理时才显示私聊入口
        val cpValue = AccountManager.getMemberStore().getMember().agent_id
        // The chat entry shows only when the local user's own agent_id is above zero. For example,
        // agent_id 0 hides it even on another member's card.
        if (cpValue > 0) {
            updateChatBtnVisible(true, member.id)
        } else {
            updateChatBtnVisible(false, member.id)
        }
    }

    private fun getSensorsTitle(): String {
        // Analytics title by room mode: 21 gives TrystDouble, 22, 28 and 30 give MakeFriends9, and
        // every other mode, null included, gives public_audio.
        return when (DranoLorState.currentRoom?.mode) {
            21 -> "TrystDouble"
            22, 28, 30 -> "MakeFriends9"
            else -> "public_audio"
        }
    }

    fun setListener(listener: MemberActionListener?) {
        mListener = listener
    }

    /**
     * Reads the arguments and takes one snapshot of the room. This must finish before
     * onCreateView, because the requests started there use mTargetMember's id and roomId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? DranoLorMember
        mMicStateInfo = arguments?.getSerializable(BUNDLE_KEY_MIC_INFO) as? PublicLiveMicStateInfo
        mHideMicDownView = arguments?.getBoolean(BUNDLE_HIDE_MIC_DOWN_VIEW) ?: false

        // The local user's entry in the room. When it is not found it is null, so the self mic
        // toggle never matches and all role checks on it are false.
        mCurrentMember = DranoLorState.currentRoom?.getMemberById(AccountManager.getMemberId())

        roomId = DranoLorState.currentRoom?.id
        gameId = DranoLorState.currentRoom?.ext?.game_card?.tag_id ?: 0
        // True only when the target's id resolves to a room member right now. A member who left
        // after the card was built still counts as present until it is rebuilt.
        isInRoom = DranoLorState.currentRoom?.getMemberById(mTargetMember?.id) != null

        mPublicLiveModel = LiveRoomManager()
    }

    var binding: PublicLiveDialogMemberBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only once. When the view is created again with the binding kept,
        // the cached profile is rebound and no new requests are made.
        if (binding == null) {
            binding = PublicLiveDialogMemberBinding.inflate(inflater, container, false)
            // The card stays hidden until the member profile arrives. If getMemberInfo returns
            // null, the callback never runs and the card never becomes visible; a failed request
            // closes the card.
            binding?.root?.visibility = View.GONE

            // Everything that needs the profile runs here in order: listeners, then initView,
            // which sets hasMount and the mic labels, then the gift wall, play-mate and chat
            // checks. A callback that arrives after the activity is gone does nothing.
            getMemberInfo { member ->
                if (!AppUtils.isContextAlive(activity)) return@getMemberInfo
                binding?.root?.visibility = View.VISIBLE
                mMemberInfo = member
                initListeners()
                initView(member)
                getGiftWallInfo { showGiftWallAndGuardView(it) }
                updateAddPlaymateView()
                updateChatView()
            }

            // Relations are fetched alongside the profile without waiting for it, so
            // showRelationsView may fill its views while the card is still hidden.
            getRalrirelFriends { showRelationsView(it) }
        } else {
            initView(mMemberInfo)
        }
        return binding?.root
    }

    // 数据和界面
    fun rebindData(member: DranoLorMember?) {
        // Lets the host point an open card at another member. A null member is ignored. With a
        // cached profile, initView and initListeners run at once, using the new mTargetMember with
        // that profile. Without one, the profile is fetched for the new target first.
        if (member == null) return

        // 更新数据
        mTargetMember = member
        if (mMemberInfo != null) {
            // 更新界面
            initView(mMemberInfo)
            initListeners()
        } else {
            getMemberInfo {
                initView(it)
                initListeners()
            }

        }
    }

    fun getShowMember(): DranoLorMember? {
        return mTargetMember
    }

    // 刷新麦位状态
    fun refreshMicState(m: DranoLorMember?) {
        // Host-driven update of the target's seat. The mic icon shows only while the member is
        // seated, the mount or plain set is chosen by hasMount, and open or closed is chosen by
        // isMicOpen.
        if (m == null) return
        mTargetMember = m
        if (m.isInMic()) {
            binding?.ivMic?.visibility = View.VISIBLE
            if (hasMount) {
                binding?.ivMic?.setImageResource(
                    if (mTargetMember?.isMicOpen() == true) DrawableRes2.ic_mount_mic_open else {
                        DrawableRes2.ic_mount_mic_close
                    }
                )
            } else {
                binding?.ivMic?.setImageResource(
                    if (mTargetMember?.isMicOpen() == true) DrawableRes2.ic_mic_open else {
                        DrawableRes2.ic_mic_close
                    }
                )
            }
        } else {
            binding?.ivMic?.visibility = View.GONE
        }
    }

    // 按开关麦结果刷新麦克风图标，1 为开麦
    private fun refreshMicState(type: Int) {
        if (hasMount) {
            binding?.ivMic?.setImageResource(
                if (type == 1) DrawableRes2.ic_mount_mic_open else DrawableRes2.ic_mount_mic_close
            )
        } else {
            binding?.ivMic?.setImageResource(
                if (type == 1) DrawableRes2.ic_mic_open else DrawableRes2.ic_mic_close
            )
        }
    }

    // 处理麦位点击事件
    private fun handleMemberMic(m: DranoLorMember?) {
        // Tapping one's own mic toggles it: mic_state 1 sends 0, and any other value sends 1. For
        // example, mic_state 0 gives type 1, which first needs the RECORD_AUDIO permission.
        if (m?.id == mCurrentMember?.id) {
            // 自己禁麦、开麦
            val type = if (m?.mic_state == 1) 0 else 1

            if (type == 1) {
                // 开麦前先检查录音权限
                val ctx = context ?: return
                // The open request is sent only inside the granted callback, so a denied
                // permission leaves the mic state unchanged.
                PermissionManager.getDefaultPermissionStore().requestPermission(ctx, arrayOf(Manifest.permission.RECORD_AUDIO)) {
                    setOnGranted {
                        mPublicLiveModel?.inviteFriend(roomId, type, null) { success, _ ->
                            if (success) {
                                // The icon and the MicStateChangedEvent change only after the
                                // request reports success.
                                refreshMicState(type)
                                EventBusHelper.post(MicStateChangedEvent(type))
                            }
                        }
                    }
                }
            } else {
                // Closing one's own mic needs no permission and goes straight to the request with
                // the same success handling.
                mPublicLiveModel?.inviteFriend(roomId, type, null) { success, _ ->
                    if (success) {
                        refreshMicState(type)
                        EventBusHelper.post(MicStateChangedEvent(type))
                    }
                }
            }
        }
        // Muting another member is allowed for the room owner, or for a family manager when the
        // target is audience, and in both cases only while the target's mic is open. The && inside
        // binds tighter than ||.
        if (m?.id != mCurrentMember?.id) {
            if ((mCurrentMember?.isRoomOwner() == true
                        || isFamilyManager() && m?.isAudience() == true
                        ) && m?.isMicOpen() == true
            ) {
                // The request always sends state 0 with the target's id. On success the card's
                // icon turns to closed and analytics records the mute. No MicStateChangedEvent is
                // posted for another member.
                mPublicLiveModel?.inviteFriend(roomId, 0, m?.id) { success, _ ->
                    if (success) {
                        refreshMicState(0)
                        LiveEventReporter.reportMutualClick(
                            DranoLorState.currentRoom?.title_theme ?: "",
                            "mute",
                            m?.id ?: "",
                            roomId?.toIntOrNull(),
                            success
                        )
                    }
                }
            }
        }
    }

    /**
     * Releases the mount player and closes a skill sheet that is still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.gtvMount?.release()

        if (skillReleaseDialog?.dialog?.isShowing == true) {
            skillReleaseDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()

        // Forwards resume to both relation views so they can refresh whatever they show.
        binding?.cpBlindTimeView?.onResume()
        binding?.closeRelationView?.onResume()
    }

    /**
     * Needs the profile and its id. The first callback hides the button, and the second sets
     * visibility from the value it gets. The third also binds the tap to open the bind dialog with
     * the returned status and then close this card.
     */
    fun updateAddPlaymateView() {
        val member = mMemberInfo ?: return
        val id = member.id ?: return
        MemberRelationManager.checkAddPlaymate(
            id,
            { updateAddPlaymateBtnVisible(false) },
            { show -> updateAddPlaymateBtnVisible(show) }
        ) { show, _, status ->
            updateAddPlaymateBtnVisible(show)
            binding?.let {
                it.tvAddPlaymate.setOnClickListener {
                    MemberRelationManager.showBindPlaymateDialog(member, status, "live") {}
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    // 根据麦序模式，控制设置麦序模式菜单显示
    fun updateMicNatureUI() {
        // The menu shows only when there is seat info, the viewer is owner, manager or super
        // manager, and the target is not the owner. The label offers the opposite of the current
        // mode: nature 2 offers free mic, and anything else offers apply mic.
        if (mMicStateInfo == null) {
            binding?.tvMicNature?.hide()
            return
        }

        if (mCurrentMember?.isRoomOwnerOrManager() == true || isSelfSuperManager()) {
            //  不对房主做处理
            if (mTargetMember?.isRoomOwner() == true) {
                binding?.tvMicNature?.hide()
                return
            }
            binding?.tvMicNature?.show()

            if (mMicStateInfo?.mic_switch_nature == 2) {
                binding?.tvMicNature?.text = ResourceHelper.getString(StringRes.switch_to_free_mic)
            } else {
                binding?.tvMicNature?.text = ResourceHelper.getString(StringRes.switch_to_apply_mic)
            }
        } else {
            binding?.tvMicNature?.hide()
        }
    }

    // 根据目标用户身份，控制设置管理菜单显示
    private fun updateSetManagerUI() {
        // Hidden when the target is not in the room, and in modes 22, 28, 30 and 50 and in league
        // rooms. In all other modes the click is bound even when no branch below changes
        // visibility, and in that case the layout's own state stays.
        if (DranoLorState.currentRoom?.getMemberById(mTargetMember?.id) == null) {
            binding?.tvSetManager?.hide()
            return
        }

        val mode = DranoLorState.currentRoom?.mode
        if (mode != 22 && mode != 28 && mode != 30
            && DranoLorState.currentRoom?.isLeagueRoom() != true
            && DranoLorState.currentRoom?.mode != 50
        ) {
            // Owner targets never get the menu. Managers get cancel and audience get set, and both
            // require the local user to be a family manager.
            if (mTargetMember?.isRoomOwner() == true) {
                binding?.tvSetManager?.hide()
            } else if (mTargetMember?.isRoomManager() == true && isFamilyManager()) {
                binding?.tvSetManager?.show()
                binding?.tvSetManager?.text = ResourceHelper.getString(StringRes.cancel_manager)
            } else if (mTargetMember?.isAudience() == true && isFamilyManager()) {
                binding?.tvSetManager?.show()
                binding?.tvSetManager?.text = ResourceHelper.getString(StringRes.set_as_manager)
            }
            binding?.tvSetManager?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    setRoomManager()
                }
            })
            return
        }
        binding?.tvSetManager?.hide()
    }

    // 设置或取消管理员
    private fun setRoomManager() {
        // The request type is read back from the label: set_as_manager sends 1 and any other label
        // sends 2. On success the label flips, so the next tap sends the other type.
        val type = if (binding?.tvSetManager?.text == ResourceHelper.getString(StringRes.set_as_manager)) 1 else 2
        NetworkManager.createService(RoomApi::class.java)
            .setRoomManager(DranoLorState.currentRoom?.id?.toIntOrNull(), type, mTargetMember?.id)
            .request {
                onSuccess { _, _ ->
                    binding?.tvSetManager?.text = ResourceHelper.getString(
                        if (type == 1) StringRes.cancel_manager else StringRes.set_as_manager
                    )
                }
            }
    }

    /**
     * 是否是超端
     * */
    private fun isSelfSuperManager(): Boolean {
        // True when the local user's member_id is in the configured hidden users list. An empty id
        // or a missing config gives false.
        return if (mCurrentMember?.member_id.isNullOrEmpty()) false
        else {
            AppConfigHolder.current().get()?.room_hidden_members
                ?.hidden_users?.contains(mCurrentMember?.member_id) ?: false
        }
    }

    /**
     * 是否是家族管理
     * */
    private fun isFamilyManager(): Boolean {
        // Checks permission 13 against the room id first and then against the family room id.
        // Either match is enough.
        return FamilyBadgeHelper.hasPermission(
            13,
            DranoLorState.currentRoom?.id
        )
                || FamilyBadgeHelper.hasPermission(
            13,
            DranoLorState.currentRoom?.family_room_id
        )
    }

    /**
     * Binds the card from profile m and the room state. bindMount runs first because the mic icons
     * below read hasMount. The operation area is decided in layers: role rules, then the
     * not-in-room override, then hiding the area when all three buttons are gone, and last
     * mHideMicDownView.
     */
    private fun initView(m: Member?) {
        bindMount(m)
        bindNameCard(m)
        val isSelf = mTargetMember?.id == AccountManager.getMemberId()

        // The avatar's decoration path comes from the profile brand's svga name and goes to the
        // avatar view along with the avatar.
        val url = GiftResourceUtil.getSvgaPath(
            context,
            mMemberInfo?.brand?.svga_name
        )

        binding?.avatarView?.showAvatarWithPath(mMemberInfo?.avatar, url)

        updateMicNatureUI()

        // 更新管理员
        updateSetManagerUI()

        // 显示代理商视图
        if ((m?.agent_id ?: 0L) > 0L) {
            // The agent badge shows only for a positive agent_id, and a missing value counts as 0.
            binding?.flAgent?.show()
        } else {
            binding?.flAgent?.hide()
        }
        // The wealth badge shows only for a level above 0. For example, wealth_lv 5 shows "Lv.5"
        // with the icon for its wealth_class.
        if ((m?.wealth_info?.wealth_lv ?: 0) > 0) {
            binding?.layoutWealth?.visibility = View.VISIBLE
            binding?.ivWealthLevel?.setImageResource(LevelHelper.getIconRes(m?.wealth_info?.wealth_class ?: 0))
            binding?.tvWealthLevel?.text = "Lv.${m?.wealth_info?.wealth_lv}"
        } else {
            binding?.layoutWealth?.visibility = View.GONE
        }
        binding?.let { b ->
            if ((m?.charmInfo?.level ?: 0) > 0) {
                b.charmLevel.show()
                b.charmLevel.setLevel(m?.charmInfo?.level ?: 0, m?.charmInfo?.subLevel ?: 0)
            } else {
                b.charmLevel.hide()
            }
        }

        val nameplates = m?.family?.ext?.nameplates
        // 家族牌匾
        if (!StringUtils.isEmpty(nameplates)) {
            binding?.layoutFamilyNameplate?.visibility = View.VISIBLE
            binding?.tvFamilyNameplate?.text = nameplates
        } else {
            binding?.layoutFamilyNameplate?.visibility = View.GONE
        }

        // 家族战力等级铭牌
        val fightingLevel = m?.family?.ext?.family_grade?.fighting_level ?: 1
        // The fighting level defaults to 1, and the config is looked up with the level as a string
        // key, so level 3 reads the entry "3". A missing entry gives a null URL.
        val namePlate =
            AppConfigHolder.cached().get()?.family_app_config?.family_fighting_level_res?.get("$fightingLevel")?.name_plate
        val namePlateAr =
            AppConfigHolder.cached().get()?.family_app_config?.family_fighting_level_res?.get("$fightingLevel")?.name_plate_ar

        // The default plate is set first so it stays when the URL is null. In the Arabic locale
        // the _ar plate URL is loaded instead.
        binding?.ivFamilyFightingLevel?.setImageResource(DrawableRes2.ic_family_name_plate_default)
        if (ResourceHelper.isArabic()) {
            ImageLoader.loadUrlWithDefaults(binding?.ivFamilyFightingLevel, namePlateAr)

        } else {
            ImageLoader.loadUrlWithDefaults(binding?.ivFamilyFightingLevel, namePlate)
        }

        // 更新用户vip称号背景
        if (!mMemberInfo?.member_vip_info?.title_bg.isNullOrEmpty()) {
            binding?.ivVipTitleBg?.show()
            ImageLoader.loadUrlWithDefaults(
                binding?.ivVipTitleBg,
                mMemberInfo?.member_vip_info?.title_bg
            )
        } else {
            binding?.ivVipTitleBg?.hide()
        }

        // 荣誉之星
        if (m?.isHonorStar() == true) {
            // The honor star icon is picked by gender, with the female icon for every non-male
            // profile.
            binding?.ivHonorStar?.visibility = View.VISIBLE
            binding?.ivHonorStar?.setImageResource(
                if (m.isMale) DrawableRes2.ic_honor_star_male else
                    DrawableRes2.ic_honor_star_female
            )
        } else {
            binding?.ivHonorStar?.visibility = View.GONE
        }

        // The self and other branches both set the owner badge, nickname, gender icon and mic
        // icon. Only the other branch shows viewTargetActions.
        if (isSelf) {
            // 房主标识
            binding?.tvRoomOwner?.visibility = if (mTargetMember?.isRoomOwner() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Mode 21 uses its own background for the owner badge, and every other mode uses the
            // common one.
            if (DranoLorState.currentRoom?.mode == 21) {
                binding?.tvRoomOwner?.setBackgroundResource(DrawableRes2.bg_room_owner_tryst)
            } else {
                binding?.tvRoomOwner?.setBackgroundResource(DrawableRes2.bg_room_owner)
            }
            binding?.ivMic?.visibility = View.VISIBLE
            binding?.tvMention?.visibility = View.VISIBLE
            binding?.tvNickname?.text = mTargetMember?.nickname
            binding?.tvNickname?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                if (m?.isFemale == true) DrawableRes2.ic_gender_female else DrawableRes2.ic_gender_male,
                0
            )
            if (mTargetMember?.isInMic() == true) {
                binding?.ivMic?.visibility = View.VISIBLE
                if (hasMount) {
                    binding?.ivMic?.setImageResource(
                        if (mTargetMember?.isMicOpen() == true) DrawableRes2.ic_mount_mic_open else DrawableRes2.ic_mount_mic_close
                    )
                } else {
                    binding?.ivMic?.setImageResource(
                        if (mTargetMember?.isMicOpen() == true) DrawableRes2.ic_mic_open else DrawableRes2.ic_mic_close
                    )
                }
            } else {
                binding?.ivMic?.visibility = View.GONE
            }
        } else {
            // 房主标识
            binding?.tvRoomOwner?.visibility = if (mTargetMember?.isRoomOwner() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (DranoLorState.currentRoom?.mode == 21) {
                binding?.tvRoomOwner?.setBackgroundResource(DrawableRes2.bg_room_owner_tryst)
            } else {
                binding?.tvRoomOwner?.setBackgroundResource(DrawableRes2.bg_room_owner)
            }

            binding?.viewTargetActions?.visibility = View.VISIBLE

            // 麦位
            binding?.ivMic?.visibility = View.VISIBLE
            binding?.tvMention?.visibility = View.VISIBLE
            // 昵称
            binding?.tvNickname?.text = mTargetMember?.nickname
            binding?.tvNickname?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                if (m?.isFemale == true) DrawableRes2.ic_gender_female else DrawableRes2.ic_gender_male,
                0
            )
            if (mTargetMember?.isInMic() == true) {
                binding?.ivMic?.visibility = View.VISIBLE

                if (hasMount) {
                    binding?.ivMic?.setImageResource(
                        if (mTargetMember?.isMicOpen() == true) DrawableRes2.ic_mount_mic_open else DrawableRes2.ic_mount_mic_close
                    )
                } else {
                    binding?.ivMic?.setImageResource(
                        if (mTargetMember?.isMicOpen() == true) DrawableRes2.ic_mic_open else DrawableRes2.ic_mic_close
                    )
                }
            } else {
                binding?.ivMic?.visibility = View.GONE
            }
        }
        // 显示操作区域
        binding?.layoutOperation?.visibility = View.VISIBLE
        // Owner or super manager: the mic action offers down mic for seated targets and hug
        // otherwise. It stays hidden only when the target is oneself and not seated. Kick is shown
        // for others still in the room.
        if (mCurrentMember?.isRoomOwner() == true || isSelfSuperManager()) {
            binding?.layoutOperation?.isVisible = true

            binding?.tvMicAction?.text = ResourceHelper.getString(
                if (mTargetMember?.isInMic() == true) StringRes.down_mic else StringRes.hug_on_mic
            )

            binding?.tvMicAction?.isVisible = (mTargetMember?.isInMic() == true) || !isSelf
            binding?.tvKickOut?.isVisible = !isSelf && isInRoom
        } else {
            // Room manager: the mic action appears only for seated targets who are oneself or not
            // the owner, and its label is not set here. Kick is shown for audience targets only,
            // never for the owner or other managers.
            if (mCurrentMember?.isRoomManager() == true) {
                binding?.tvMicAction?.isVisible =
                    (mTargetMember?.isInMic() == true) && (isSelf || mTargetMember?.isRoomOwner() != true)
                if (mTargetMember?.isRoomOwner() != true && mTargetMember?.isRoomManager() != true) {
                    if (mTargetMember?.isAudience() == true) {
                        binding?.layoutOperation?.isVisible = true
                        binding?.tvKickOut?.isVisible = !isSelf && isInRoom
                    }
                } else {
                    // 管理员不能踢出房主和其他管理员
                    binding?.tvKickOut?.isVisible = false
                }
            } else if (isSelf) {
                // A plain member on their own card can only leave the seat, and only while seated.
                binding?.tvKickOut?.isVisible = false
                binding?.layoutOperation?.isVisible = mTargetMember?.isInMic() == true
                binding?.tvMicAction?.text = ResourceHelper.getString(StringRes.down_mic)
                binding?.tvMicAction?.isVisible = mTargetMember?.isInMic() == true
            } else {
                // A plain member viewing someone else gets no operations.
                binding?.layoutOperation?.isVisible = false
            }
        }

        // 对方不在房间时，隐藏下麦和踢出
        if (DranoLorState.currentRoom?.getMemberById(mTargetMember?.id) == null) {
            binding?.tvMicAction?.isVisible = false
            binding?.tvKickOut?.isVisible = false
        }

        // 操作按钮都隐藏时，隐藏操作区域
        if (binding?.tvMicNature?.visibility == View.GONE
            && binding?.tvMicAction?.visibility == View.GONE
            && binding?.tvKickOut?.visibility == View.GONE
        ) {
            // This checks only these three buttons, so the area hides when the mic nature, mic
            // action and kick buttons are all gone.
            binding?.layoutOperation?.isVisible = false
        }

        binding?.tvSendGift?.text = ResourceHelper.getString(StringRes.send_gift)
        // 礼物列表的触摸交给礼物墙区域处理
        binding?.rvGiftWall?.setOnTouchListener { _, event ->
            binding?.layoutGiftWall?.onTouchEvent(event) ?: false
        }

        // Visibility follows supportSkill. The tap opens the skill sheet first and then closes
        // this card.
        binding?.tvReleaseSkill?.isVisible = supportSkill()
        binding?.tvReleaseSkill?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                showReleaseSkillDialog()
                dismissAllowingStateLoss()
            }
        })

        // This runs after the area-hiding check, so it overrides every rule above for the mic
        // action button only.
        if (mHideMicDownView) {
            binding?.tvMicAction?.isVisible = false
        }
    }

    /**
     * Splits the relation list. The first intimacy_relation 1 entry feeds the CP blind time view.
     * An entry of 2, 3 or 4 owned by the local user marks a received blind time. Every non-1 entry
     * goes to the close relation view.
     */
    private fun showRelationsView(arrayList: ArrayList<RalrirelFriendBean>?) {
        val activity = activity
        if (activity == null || !AppUtils.isContextAlive(activity)) return

        val currentUserId = AccountManager.getMemberId()

        val blindTime = arrayList?.find { it.intimacy_relation == 1 }
        val receiverId = arrayList?.find {
            it.user?.id == currentUserId
                    && (it.intimacy_relation == 2
                    || it.intimacy_relation == 3
                    || it.intimacy_relation == 4)
        }
        val hasReceivedBlindTime = receiverId != null
        // 更新CP盲时视图
        binding?.cpBlindTimeView?.run {
            bindData(
                hasReceivedBlindTime,
                PublicLiveCPBlindTimeViewData(
                    mTargetMember,
                    blindTime,
                    mTargetMember?.isInMic() == true
                )
            )
        }
        // True when the local user owns a relation 1 entry in the list. A null list gives false.
        val hasEmptyMic = arrayList?.any {
            it.user?.id == currentUserId && it.intimacy_relation == 1
        } ?: false
        // A tap on a person in either view opens that member's profile page, and the dismiss
        // actions close this card.
        binding?.cpBlindTimeView?.setAction { id ->
            Router.route("/member/info")
                .addParameter("id", id)
                .build()
        }
        binding?.cpBlindTimeView?.setDismissAction { dismissAllowingStateLoss() }

        // 更新关系视图
        binding?.closeRelationView?.run {
            bindData(
                hasEmptyMic,
                arrayList?.filter { it.intimacy_relation != 1 },
                mTargetMember
            )
        }
        binding?.closeRelationView?.setDismissAction { dismissAllowingStateLoss() }
        binding?.closeRelationView?.setAction { id ->
            Router.route("/member/info")
                .addParameter("id", id)
                .build()
        }
    }

    /**
     * Only mode 21 sends the scene value and the room id, and other modes send null for both. The
     * observer forwards data only for a successful response, with null data replaced by an empty
     * list, so a failed request never calls back.
     */
    private fun getRalrirelFriends(callback: (ArrayList<RalrirelFriendBean>) -> Unit) {
        val type = when (DranoLorState.currentRoom?.mode) {
            21 -> RoomScene.AudioTrystDouble.value
            else -> null
        }

        val fromRoomId = when (DranoLorState.currentRoom?.mode) {
            21 -> roomId
            else -> null
        }

        NetworkManager.createService(RoomApi::class.java)
            .getRalrirelFriends(mTargetMember?.id ?: "", type, fromRoomId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RalrirelFriendObserver { friends -> callback(friends ?: arrayListOf()) })
    }

    // 查询是否已有群组
    private fun checkGroup(id: String?, callback: (Boolean, Int?) -> Unit) {
        // Calls back only on success, with is_member 1 mapped to true and group_num as an int.
        // group_num is null when it is absent or not a number.
        NetworkManager.createService(RoomApi::class.java)
            .checkGroupStatus(id, DranoLorState.currentRoom?.id)
            .request {
                onSuccess { _, result ->
                    // The answer is a JSON object {is_member, group_num}; the call types it Any.
                    val body = result as? Map<*, *>
                    callback((body?.get("is_member") as? Number)?.toInt() == 1, (body?.get("group_num") as? Number)?.toInt())
                }
            }
    }

    /**
     * Reports true when the wall has entries or a guard exists. It never calls back on failure.
     */
    private fun checkHasGifts(callback: (Boolean) -> Unit) {
        NetworkManager.createService(GiftApi::class.java)
            .getGiftWall(mTargetMember?.id ?: "", 1)
            .request {
                onSuccess { _, result ->
                    callback(!result?.gift_wall.isNullOrEmpty() || result?.guard != null)
                }
            }
    }

    /**
     * Sends an empty id when there is no target. A null profile on success calls nothing, which
     * leaves a new card hidden. Failure and error close the card only while it is attached.
     */
    fun getMemberInfo(callback: (Member) -> Unit) {
        NetworkManager.createService(RoomApi::class.java)
            .getMemberInfo(mTargetMember?.id ?: "", "live_mini_card")
            .request {
                onSuccess { _, member ->
                    member?.let(callback)
                }
                onFailure { _, _: Throwable ->
                    if (isAdded) dismissAllowingStateLoss()
                }
                onError { _, _: ApiResult? ->
                    if (isAdded) dismissAllowingStateLoss()
                }
            }
    }

    /**
     * The same gift wall request as checkHasGifts, but it hands over the whole result and calls
     * back only for a non-null success.
     */
    private fun getGiftWallInfo(callback: (GiftWallWrapper2Bean) -> Unit) {
        NetworkManager.createService(GiftApi::class.java)
            .getGiftWall(mTargetMember?.id ?: "", 1)
            .request {
                onSuccess { _, result ->
                    result?.let(callback)
                }
            }
    }

    /**
     * When there is no mount, only hasMount is reset and the mount views keep their current state.
     * Otherwise the three images load and playMount may swap the static icon for video.
     */
    private fun bindMount(userInfo: Member?) {
        // 座驾在cp信息里
        val m = userInfo?.cp?.mount
        if (m == null || m.mount == null) {
            hasMount = false
            return
        }
        hasMount = true

        binding?.let { b ->
            ImageLoader.loadUrlWithDefaults(b.ivMountBg, m.mount?.mount_bottom_bg)
            ImageLoader.loadUrlWithDefaults(b.ivMountEffectBg, m.mount?.mount_effect_bg)
            ImageLoader.loadUrlWithDefaults(b.ivMount, m.icon_url)
            b.ivMountEffectBg.visibility = View.VISIBLE
            b.ivMount.visibility = View.VISIBLE
        }

        playMount(m)
    }

    /**
     * A non-empty card frame replaces the mount display. The height is the screen width divided by
     * 2.0454545, so a 1080px screen gives 528px. Every mount view is hidden and the player is
     * released. Because initView calls bindMount first, the card frame wins over a mount.
     */
    private fun bindNameCard(userInfo: Member?) {
        val context = context ?: return
        binding?.let { b ->
            val cardFrame = userInfo?.brand?.card_frame
            if (!StringUtils.isEmpty(cardFrame)) {
                // 需要控制高度
                val lp = b.ivNameCardBg.layoutParams
                if (lp != null) {
                    lp.height = (ScreenUtils.getScreenWidth(context) / 2.0454545F).toInt()
                    b.ivNameCardBg.layoutParams = lp
                }
                b.ivNameCardBg.show()

                b.ivMountEffectBg.hide()
                b.ivMountBg.hide()
                b.ivMount.hide()
                b.gtvMount.hide()
                b.gtvMount.release()

                ImageLoader.loadUrlWithDefaults(b.ivNameCardBg, cardFrame)
            } else {
                b.ivNameCardBg.hide()
            }
        }
    }

    /**
     * Stops any playback first, then looks up the downloaded resource for the gift id. If no file
     * is found, the static icon stays. Otherwise the video loads in lifecycleScope, and the player
     * replaces the icon at once, before loading finishes.
     */
    private fun playMount(m: Gift) {
        binding?.let { b ->
            b.gtvMount.stop()
            val url = GiftResDownloadModule.obtainDownloader().getGiftResPath(m.id.toString())
            val urlNew = GiftResourceUtil.isFileExists(AppState.context, url)
            if (StringUtils.isEmpty(urlNew)) {
                b.gtvMount.visibility = View.GONE
                b.ivMount.visibility = View.VISIBLE
                return
            }
            // setVideoFromUri suspends until the player is prepared.
            lifecycleScope.launch {
                b.gtvMount.setVideoFromUri(
                    AppState.context,
                    Uri.parse(urlNew)
                )
            }

            // 播放结束不做处理
            b.gtvMount.setOnVideoEndedListener {
            }
            b.gtvMount.visibility = View.VISIBLE
            b.ivMount.visibility = View.GONE
        }
    }

    /**
     * The section shows when the wall has at least one entry or a guard exists. The guard flag
     * passed on needs a guard value above 0.
     */
    fun showGiftWallAndGuardView(wrapper2: GiftWallWrapper2Bean?) {
        val b = binding ?: return
        if (wrapper2 != null && ((wrapper2.gift_wall?.size ?: 0) > 0 || wrapper2.guard != null)) {
            b.llGiftGuardLayout.show()
            bindGiftWallData(
                wrapper2.gift_wall ?: emptyList(),
                wrapper2.guard != null && (wrapper2.guard?.value ?: 0L) > 0L
            )

            bindGuardData(wrapper2.guard)

            // Family data is taken from mMemberInfo, not from the gift result, so it follows
            // whichever profile is cached.
            bindFamilyRankData(mMemberInfo?.family)
        } else {
            b.llGiftGuardLayout.hide()
        }
    }

    /**
     * With a family, the label, weekly rank (0 when missing) and name are shown, the role text is
     * set but kept invisible, and a tap opens the family detail. Without one, the local user sees
     * no_family with no action, and others see an invite entry.
     */
    private fun bindFamilyRankData(family: Family?) {
        if (family != null) {
            binding?.tvFamilyRankLabel?.show()
            binding?.tvFamilyRank?.show()
            binding?.tvFamilyRole?.invisible()
            binding?.tvFamilyHint?.hide()
            binding?.ivFamilyArrow?.show()
            // The role defaults to 7 when the profile has none.
            binding?.tvFamilyRole?.text = FamilyBadgeHelper.getRoleName(mMemberInfo?.family_role ?: 7)
            binding?.tvFamilyName?.text = family.title_theme
            binding?.tvFamilyRank?.text = "${family.ext?.family_rank_week ?: 0}"
            binding?.layoutFamily?.setOnClickListener {
                Router.route("/family/detail")
                    .addParameter("family_id", family.id)
                    .build()
            }
        } else {
            binding?.tvFamilyRankLabel?.hide()
            binding?.tvFamilyRank?.hide()
            binding?.tvFamilyRole?.hide()
            binding?.tvFamilyHint?.show()
            val isSelf = mTargetMember?.id == AccountManager.getMemberId()
            if (isSelf) {
                binding?.tvFamilyName?.text = ResourceHelper.getString(StringRes.no_family)
                binding?.ivFamilyArrow?.hide()
                binding?.tvFamilyHint?.text = ""
            } else {
                binding?.tvFamilyName?.text = ResourceHelper.getString(StringRes.invite_to_family)
                binding?.ivFamilyArrow?.show()
                binding?.tvFamilyHint?.text = ResourceHelper.getString(StringRes.no_family)
            }
            binding?.layoutFamily?.setOnClickListener {
                if (!isSelf) {
                    showInviteGroupDialog()
                }
            }
        }
    }

    // 邀请加入家族
    private fun showInviteGroupDialog() {
        // Female targets outside mode 27 get the leader invite dialog, but only after checkGroup
        // succeeds, with is_member passed as show_reward. Everyone else gets a confirm dialog that
        // invites with the local user's family id.
        if (mMemberInfo?.isFemale == true && DranoLorState.currentRoom?.mode != 27) {
            checkGroup(mMemberInfo?.id) { showReward, _ ->
                Router.route("/leader/invite/dialog")
                    .addParameter("member_id", mMemberInfo?.id)
                    .addParameter("member_avatar", mMemberInfo?.avatar_url ?: (mMemberInfo?.avatar ?: ""))
                    .addParameter("member_name", mMemberInfo?.nickname ?: "")
                    .addParameter("show_reward", showReward)
                    .build()
            }
            return
        }
        DranoLorRoomCommonDialog.newInstance()
            .setTitle(ResourceHelper.getString(StringRes.invite_to_family))
            .setContent(
                ResourceHelper.getFormatString(
                    StringRes.invite_to_family_content,
                    mMemberInfo?.nickname ?: ""
                )
            )
            .setLeftText(ResourceHelper.getString(StringRes.cancel))
            .setRightText(ResourceHelper.getString(StringRes.invite))
            .setLeftListener { }
            .setRightListener {
                family.FamilyApi.inviteMember(
                    AccountManager.getMemberStore().getMember()?.family?.id?.toString(),
                    mMemberInfo?.id
                ) { _, _ -> }
            }
            .show(childFragmentManager, "DranoLorRoomCommonDialog")
    }


    private fun bindGiftWallData(giftList: List<GiftWall>?, showGuard: Boolean) {
        // Keeps at most the first three entries: a list of 5 becomes its first 3, while a list of
        // 2 gives null from takeIf and falls back to the full list.
        val newList = giftList?.run {
            val maxItemList = giftList.takeIf {
                giftList.size > 3
            }?.subList(0, 3)
            maxItemList
        } ?: giftList
        binding?.rvGiftWall?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvGiftWall?.adapter = GiftWallAdapter(newList)
        // The wall area is visible only when the current config reports it is not reviewing. A tap
        // opens the wall page and records an analytics click.
        binding?.layoutGiftWall?.visibleIf(DangerousFuncChecker.getCurrentConfig().isNotReviewing())

        binding?.layoutGiftWall?.setOnClickListener {
            Router.route("/gift/wall")
                .addParameter("target_id", mMemberInfo?.id)
                .build()

            // 神策上报
            sensorsAppClick("gift_wall")
        }
    }

    private fun bindGuardData(guard: GuardBean?) {
        binding?.let { b ->
            if (guard != null && guard.member != null && guard.value > 999L) {
                if (guard.status == 1) {
                    // 已激活
                    b.ivGuardStatus.setImageResource(DrawableRes2.ic_guard_activated)
                    b.ivGuardAvatar.hide()
                } else {
                    // 未激活
                    b.ivGuardStatus.setImageResource(DrawableRes2.ic_guard_inactivated)
                    ImageLoader.loadUrlWithDefaults(b.ivGuardAvatar, guard.member?.avatar ?: "", isCircle = true)
                    b.ivGuardAvatar.show()
                }
            } else {
                // 无守护
                b.ivGuardAvatar.hide()
                b.ivGuardStatus.setImageResource(DrawableRes2.ic_guard_empty)
            }
            // Opens the guard rank list with the profile sent as JSON, then records the click with
            // the room type title and room id.
            b.layoutGuard.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.route("/guard/rank/list")
                        .withObject("member", mMemberInfo, ParamFormat.JSON)
                        .addParameter("from_room_type", getRoomTypeStr(DranoLorState.currentRoom?.mode))
                        .addParameter("from_room_id", DranoLorState.currentRoom?.id)
                        .build()

                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let { service ->
                        service.handleEvent(
                            BaseEvent("mutual_click_template")
                                .put("\$title", getRoomTypeStr(DranoLorState.currentRoom?.mode))
                                .put("\$element_content", "guard")
                                .put("mutual_click_is_success", true)
                                .put("mutual_object_id", mMemberInfo?.id)
                                .put("attachment_id", DranoLorState.currentRoom?.id)
                        )
                    }
                }
            })
        }
    }

    fun getFrom(): String? {
        return from
    }

    /**
     * Maps a room mode to the title used in guard analytics and routing. Any mode not listed, null
     * included, gives "undefined".
     */
    private fun getRoomTypeStr(mode: Int?): String {
        return when (mode) {
            21 -> "TrystDouble"
            24 -> RoomScene.AudioTrystTriadic.value
            27 -> RoomScene.Mic3Num.value
            100 -> "TrystCP"
            20 -> "public_audio"
            22 -> "MakeFriends9"
            28 -> RoomScene.Mic10Num.value
            30 -> RoomScene.Mic20Num.value
            else -> "undefined"
        }
    }

    companion object {
        // 选择点击麦位后展示的成员的信息
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"

        // 麦位信息
        const val BUNDLE_KEY_MIC_INFO = "bundle_key_mic_info"

        // 是否隐藏下麦按钮
        const val BUNDLE_HIDE_MIC_DOWN_VIEW = "hide_mic_down"

        /**
         * The three values go into a bundle so they survive fragment recreation, and onCreate
         * reads them back under the same keys.
         */
        fun newInstance(
            member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?,
            hideMicDownView: Boolean
        ): PublicLiveMemberDialog {
            return PublicLiveMemberDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_MEMBER, member)
                    putSerializable(BUNDLE_KEY_MIC_INFO, micStateInfo)
                    putSerializable(BUNDLE_HIDE_MIC_DOWN_VIEW, hideMicDownView)
                }
            }
        }
    }

    // 切换麦序模式
    private fun setMicNature() {
        // Flips the nature: 1 becomes 2, and anything else, null info included, becomes 1. A null
        // roomId stops before the request. The callback ignores its arguments, stores the new
        // nature on the shared seat info and redraws the menu through runOnMainDelayed.
        val nature = if (mMicStateInfo?.mic_switch_nature == 1) 2 else 1
        mPublicLiveModel?.updateMicState(
            roomId ?: return,
            nature,
            mMicStateInfo?.mic_num ?: 0
        ) { _, _ ->
            mMicStateInfo?.mic_switch_nature = nature
            runOnMainDelayed { updateMicNatureUI() }
        }
    }

    private fun sensorsAppClick(element_content: String) {
        // Sends an app_click event with the room title and the tapped element. Nothing is sent
        // when the analytics plugin is not found.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            BaseEvent("app_click")
                .put("\$title", getSensorsTitle())
                .put("\$element_content", element_content)
        )
    }

    // 神策
    // 直播间互动点击
    private fun sensorMutualClick(
        element_content: String,
        is_success: Boolean
    ) {
        // Records a mutual click with the target's id and the cached roomId. Nothing is sent when
        // the analytics plugin is not found.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let { service ->
            val event = BaseEvent("mutual_click_template")
            event.put("\$title", getSensorsTitle())
            event.put("\$element_content", element_content)
            event.put("mutual_click_is_success", is_success)
            event.put("mutual_object_id", mTargetMember?.id)
            event.put("attachment_id", roomId)
            service.handleEvent(event)
        }
    }


    /**
     * Collapses a request's three outcomes into one callback: the profile on success, and null on
     * failure or error.
     */
    class MemberRequest(private val onResult: (Member?) -> Unit) : (MemberRequestScope<Member>) -> Unit {
        override fun invoke(request: MemberRequestScope<Member>) {
            request.onSuccess { _, memberProfile: Member? ->
                onResult(memberProfile)
            }
            request.onFailure { _, throwable: Throwable ->
                onResult(null)
            }
            request.onError { _, apiError: ApiResult? ->
                onResult(null)
            }
        }
    }

    /**
     * Enters the family's live room from the card unless the current room id already equals the
     * family id as a string. A null family compares as the text "null".
     */
    class FamilyRankClickListener(private val family: Family?) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            val room = DranoLorState.currentRoom
            val roomId = room?.id
            // Already inside this family's room
            if (roomId == family?.id.toString()) {
                return
            }

            Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                room_id = family?.id
                n_type = 1
                room_type = family?.room_type
                enter_type = "member_card"
            }).build()
        }
    }

    /**
     * On another member's card, a local user with no family gets a toast, and everyone else goes
     * to the invite flow. On one's own card it does nothing.
     */
    class FamilyRankSelfClickListener(
        private val isSelf: Boolean,
        private val dialog: PublicLiveMemberDialog
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            if (!isSelf) {
                val current = AccountManager.getMemberStore().getMember()
                if (current?.family == null) {
                    ToastUtils.showTextToast(ResourceHelper.getString(StringRes.no_family_tip))
                } else {
                    dialog.showInviteGroupDialog()
                }
            }
        }
    }

    /**
     * Forwards data only for a successful response. Errors and unsuccessful responses are dropped,
     * so the callback may never run.
     */
    class RalrirelFriendObserver(private val onResult: (ArrayList<RalrirelFriendBean>?) -> Unit) : Observer<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {
        override fun onSubscribe(disposable: Disposable) {
        }

        override fun onNext(response: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
            if (response.isSuccess) {
                onResult(response.data)
            }
        }

        override fun onError(throwable: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Passes the gift wall result on success and null on failure or error, so the caller must
     * accept null.
     */
    class GiftWallBeanRequest(private val onResult: (GiftWallWrapper2Bean?) -> Unit) : (MemberRequestScope<GiftWallWrapper2Bean>) -> Unit {
        override fun invoke(request: MemberRequestScope<GiftWallWrapper2Bean>) {
            request.onSuccess { _, bean: GiftWallWrapper2Bean? ->
                onResult(bean)
            }
            request.onFailure { _, throwable: Throwable ->
                onResult(null)
            }
            request.onError { _, apiError: ApiResult? ->
                onResult(null)
            }
        }
    }

    /**
     * True only when the gift wall has at least one entry. Unlike checkHasGifts, a guard alone
     * gives false, and failure or error also give false.
     */
    class GiftWallRequest(private val onResult: (Boolean) -> Unit) : (MemberRequestScope<GiftWallWrapper2Bean>) -> Unit {
        override fun invoke(request: MemberRequestScope<GiftWallWrapper2Bean>) {
            request.onSuccess { _, bean: GiftWallWrapper2Bean? ->
                val walls = bean?.gift_wall
                val size = walls?.size ?: 0
                onResult(size > 0)
            }
            request.onFailure { _, throwable: Throwable ->
                onResult(false)
            }
            request.onError { _, apiError: ApiResult? ->
                onResult(false)
            }
        }
    }

    /**
     * On success, reports whether created_timestamp is null or 0, together with the accumulated
     * seconds. Error and failure report false and null.
     */
    class FamilyHistoryRequest(private val onResult: (Boolean, Int?) -> Unit) : (MemberRequestScope<HistoryFamilyData>) -> Unit {
        override fun invoke(request: MemberRequestScope<HistoryFamilyData>) {
            request.onSuccess { _, data: HistoryFamilyData? ->
                val authData = data?.auth_data
                val createdTimestamp = authData?.created_timestamp
                // True when no creation time is recorded
                val validCreation = createdTimestamp == null || createdTimestamp == 0L
                onResult(validCreation, data?.accumulated_tick_time_in_second)
            }
            request.onError { _, apiError: ApiResult? ->
                onResult(false, null)
            }
            request.onFailure { _, throwable: Throwable ->
                onResult(false, null)
            }
        }
    }

    /**
     * Handles a toggle result as the self mic toggle does: on success the icon changes to index
     * and the event is posted, and on failure nothing happens.
     */
    class MicStateCallback(
        private val dialog: PublicLiveMemberDialog,
        private val index: Int
    ) : (Boolean, Any?) -> Unit {
        override fun invoke(success: Boolean, result: Any?) {
            if (success) {
                dialog.refreshMicState(index)
                EventBusHelper.post(MicStateChangedEvent(index))
            }
        }
    }
}
