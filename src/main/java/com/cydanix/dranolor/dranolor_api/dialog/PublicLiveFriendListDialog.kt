/*
 * Shows a bottom-sheet list of playmates that the current user can invite into the live room they
 * are in. On first view creation the layout is inflated and requestData fetches the playmate list;
 * success, error and failure all end in initView, which sets visibilities, binds the adapter,
 * wires item clicks and finally calls initListener. Tapping a friend calls inviteFriend, whose
 * callback flags the member, refreshes the adapter and forwards the member to the callback set by
 * setInviteCallback. For family leaders and hosts a LimitCountDownTimer shows the remaining lock
 * time on vipText, and stopCountDown keeps at most one timer alive.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.dranolor.state.IdSetHolder
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.relation.MemberRelationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.DateTimeUtils
import analytics.AnalyticsApi
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ClipboardUtils
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.FriendListAdapter
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePlaymateWrapper
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogFriendListBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import statistics.BaseEvent
import user.role.MemberRole

class PublicLiveFriendListDialog : BaseBottomDialogFragment() {

    private val TAG = "PublicLiveFriendListDia"

    var binding: PublicLiveDialogFriendListBinding? = null

    /**
     * Holds the single running timer; startCountDown replaces it, while stopCountDown and
     * onDismiss cancel it.
     */
    private var mCountdownTimer: CountDownTimer? = null

    /**
     * Set in onCreate from the arguments, where Bundle.getInt yields 0 when the key is absent.
     * Used for the share link and share content, while inviteFriend takes the room id from
     * DranoLorState instead.
     */
    private var mRoomId: Int? = null

    /**
     * Receives each friend whose invite request succeeded.
     */
    private var mInviteCallback: ((DranoLorMember?) -> Unit)? = null

    /**
     * Picks the host by environment, then appends the current user id (empty when unknown) and the
     * room id (0 when unset) as query parameters.
     */
    private fun getShareUrl(): String {
        val scheme =  if (AppState.isTestEnv()) "https://h5-test.invite.example" else "https://h5.invite.example"
        val url =
            scheme + "/webview/page/social/view/room_invitation/index.html?target_id=${AuthManager.userId ?: ""}&room_id=${mRoomId ?: 0}"
        LogFacade.info(TAG, "getShareUrl :: $url")
        return url
    }

    /**
     * A missing member or nickname gives just the localized suffix.
     */
    private fun getShareTitle(): String {
        val nickName = AuthManager.getMemberManager().getCurrentMember()?.nickname ?: ""
        val titleSuffix = LocaleManager.getString(StringRes2.shareTitleSuffix)
        return nickName + titleSuffix
    }

    private fun getShareContent(): String {
        return LocaleManager.getFormattedString(StringRes2.shareContent, mRoomId)
    }

    private fun initListener() {
        // Tapping the empty state reports the click, shows a toast and copies the share link to
        // the clipboard.
        binding?.emptyContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                LiveEventReporter.reportElementClick("public_audio", "invite_link")
                ToastUtils.showToast(LocaleManager.getString(StringRes2.inviteLinkToast))
                val context = context
                val url = getShareUrl()
                ClipboardUtils.copyToClipboard(
                    context,
                    url,
                    "public_live_game_nickname"
                )
            }
        })

        binding?.listContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Looks up the leader's member object in the current room and posts it with a
                // convene_dialog event, then closes this dialog; the member may be null if the
                // leader is not found.
                val leaderId = DranoLorState.currentRoom?.ext?.leader?.id
                val member = DranoLorState.currentRoom?.getMemberById(leaderId)
                EventBusHelper.post(
                    DialogEvent(
                        "convene_dialog",
                        member
                    )
                )
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Receives the server result, or null on any request error, in which case the list branch
     * below is skipped.
     */
    internal fun initView(data: PublicLivePlaymateWrapper?) {
        binding?.apply {
            // The list container is shown only when the room mode is 20 and the current user owns
            // the room.
            if (DranoLorState.currentRoom?.mode == 20 &&
                DranoLorState.currentRoom?.checkIsOwner(
                    AuthManager.userId
                ) == true
            ) {
                listContainer.visibility = View.VISIBLE
            } else {
                listContainer.visibility = View.GONE
            }
        }

        // 只有家族族长或主持人才做相关处理
        val role = AuthManager.getMemberManager().getCurrentMember()?.memberRole()
        val isFamilyLeader = role == MemberRole.FAMILY_LEADER || role == MemberRole.FAMILY_HOST
        if (isFamilyLeader) {
            binding?.vipText?.let { ViewUtils.visible(it) }
            binding?.vipText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The guard keeps childFragmentManager from being used while the fragment is
                    // not attached.
                    if (!isAdded) {
                        return
                    }
                    MemberRelationManager.showFindMaleGuestDialog(childFragmentManager) { success: Boolean, millisLimit: Long? ->
                        if (success) {
                            // 开始计时
                            startCountDown(millisLimit ?: 0L)
                        } else {
                            // On failure the button text is reset to the default label.
                            binding?.vipText?.text = LocaleManager.getString(StringRes2.findPeopleDefault)
                        }
                    }
                }
            })
            // 查看限制计时，是否显示限制计时
            val limitKey = "key_find_people_limit_ts_0" + AuthManager.userId
            // The stored value is read as a deadline in seconds; 0 is returned when nothing is
            // stored, and startCountDown ignores it.
            val countDownMillis = StorageManager.fallbackStorage.getLong(limitKey, 0L)
            startCountDown(countDownMillis)
        } else {
            binding?.vipText?.let { ViewUtils.gone(it) }
        }

        if (data?.list.isNullOrEmpty()) {
            //邀请玩伴layout显示和隐藏
            if (isFamilyLeader) {
                binding?.inviteButton?.visibility = View.VISIBLE
            } else {
                binding?.inviteButton?.visibility = View.GONE
            }
        } else {
            binding?.inviteButton?.visibility = View.VISIBLE
            //显示动态高度
            val frameLayout = binding?.recyclerView
            val layoutParams = frameLayout?.layoutParams
            // Height grows with list size: 4 or more friends give 182dp, 3 or fewer give 156dp.
            layoutParams?.height =
                ViewUtils.dp2px(if (data?.list?.size ?: 0 > 3) 182 else 156)

            context?.let { ctx ->
                val list = data?.list as? MutableList<DranoLorMember>
                list?.forEach { member ->
                    if (IdSetHolder.processingIds.contains(member.id)) {
                        member.hasInvited = true
                    }
                    if (IdSetHolder.processedIds.contains(member.id)) {
                        member.hasRejectInvited = true
                    }
                }
                val adapter = FriendListAdapter(ctx, list)
                binding?.recyclerView?.layoutManager =
                    LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                binding?.recyclerView?.adapter = adapter
                adapter.itemClickListener = itemClick@{ friendItem ->
                    val member =
                        DranoLorState.currentRoom?.getMemberById(friendItem?.id)
                    if (member != null) {
                        ToastUtils.showToast(LocaleManager.getString(StringRes2.alreadyInRoom))
                        return@itemClick
                    }
                    if (friendItem?.hasRejectInvited == true) {
                        //refuse_invite
                        ToastUtils.showToast(LocaleManager.getString(StringRes2.inviteRejected))
                    } else if (friendItem?.hasInvited == true) {
                        ToastUtils.showToast(LocaleManager.getString(StringRes2.alreadyInvited))
                    } else {
                        LiveEventReporter.reportElementClick("public_audio", "invite_pal")
                        // The flag is set only after the server confirms, so a failed request
                        // leaves the item open for another try.
                        inviteFriend(friendItem) { success ->
                            if (success) {
                                friendItem?.hasInvited = true
                                adapter.notifyDataSetChanged()
                                mInviteCallback?.invoke(friendItem)
                            }
                        }
                        //添加神策埋点
                        if (friendItem?.relation == 100) {
                            // The scene title comes from the room mode returned by the router; for
                            // example mode 22 gives MakeFriends9, and unknown or null modes fall
                            // back to public_audio.
                            val sceneObj = Router.navigate("/get/room_info")
                            val roomInfo = sceneObj as? DranoLorRoom
                            val sceneTitle: String
                            when (roomInfo?.mode) {
                                21 -> sceneTitle = "TrystDouble"
                                22,
                                28,
                                30 -> sceneTitle = "MakeFriends9"
                                20 -> sceneTitle = "public_audio"
                                25,
                                26 -> sceneTitle = "league_room"
                                else -> sceneTitle = "public_audio"
                            }
                            val eventObj =
                                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                            // The event is sent only when the analytics plugin is found, and it
                            // runs right after inviteFriend starts, without waiting for the
                            // request result.
                            eventObj?.let {
                                val event = BaseEvent("mutual_click_template")
                                event.put("\$title", sceneTitle)
                                event.put("\$element_content", "invite_league")
                                event.put("mutual_click_is_success", true)
                                event.put("attachment_id", roomInfo?.id?.toString())
                                it.handleEvent(event)
                            }

                        }
                    }
                }
            }
        }

        //搜索布局显隐
        if (binding?.listContainer?.visibility == View.VISIBLE || binding?.emptyContainer?.visibility == View.VISIBLE) {
            binding?.searchButton?.visibility = View.VISIBLE
        } else {
            binding?.searchButton?.visibility = View.GONE
        }
        // Listeners are attached after the views are configured; since initView runs once per
        // request, they are set once per view creation.
        initListener()
    }

    /**
     * Sends a single-uid invite for the given member in the current room, with an empty uid when
     * the member is null. The callback gets true only on success, and both error and failure
     * report false.
     */
    private fun inviteFriend(dranoLorMember: DranoLorMember?, callback: ((Boolean) -> Unit)?) {
        val inviteBody = DranoLorInviteFriendBody()
        inviteBody.room_id = DranoLorState.currentRoom?.id?.toInt()
        val uid = dranoLorMember?.id ?: ""
        inviteBody.uids = listOf(uid)
        inviteBody.type = 0
        inviteBody.relation = dranoLorMember?.relation
        request(
            NetworkManager.createService(DranoLorApi::class.java)
                .inviteFriend(inviteBody)
        ) {
            setOnSuccess { code, result ->
                callback?.invoke(true)
            }
            setOnError { code, result ->
                callback?.invoke(false)
            }
            setOnFailure { code, result ->
                callback?.invoke(false)
            }
        }
    }

    /**
     * Every outcome ends in initView, so the dialog is laid out even when the request fails.
     */
    private fun requestData() {
        request(
            NetworkManager.createService(DranoLorApi::class.java)
                .getPlaymateList()
        ) {
            setOnSuccess { code, result ->
                initView(result)
            }
            setOnError { code, result ->
                initView(null)
            }
            setOnFailure { code, result ->
                initView(null)
            }
        }
    }

    companion object {
        const val BUNDLE_KEY_ROOM_ID = "room_id"
        /**
         * Stores the room id in the arguments, which onCreate reads back.
         */
        fun newInstance(roomId: Int): PublicLiveFriendListDialog {
            val dialog = PublicLiveFriendListDialog()
            val args = Bundle()
            args.putInt(BUNDLE_KEY_ROOM_ID, roomId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and the network request happen only while binding is null, so a later
        // onCreateView call reuses the existing views without fetching again.
        if (binding == null) {
            binding =
                PublicLiveDialogFriendListBinding.inflate(inflater, container, false)

            requestData()

        }

        return binding?.root
    }

    internal fun startCountDown(limitDeadline: Long?) {
        // Any running timer is cancelled first, so only one timer ever writes to vipText.
        stopCountDown()
        // The deadline is in seconds since the epoch; for example a deadline of 1,000,060 s with
        // the clock at 1,000,000,000 ms gives 60,000 ms of countdown. A past or null deadline
        // returns with no timer.
        val countTime =
            (limitDeadline ?: 0L) * 1000L - System.currentTimeMillis()
        if (countTime <= 0) {
            return
        }
        mCountdownTimer = LimitCountDownTimer(countTime, this)
        mCountdownTimer?.start()
    }

    private fun stopCountDown() {
        mCountdownTimer?.let {
            it.cancel()
            mCountdownTimer = null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops ticks from writing into a dialog that has been dismissed.
        stopCountDown()
    }

    /**
     * Overwrites both flags from the shared id sets, so unlike initView it also clears flags for
     * ids no longer in the sets, then redraws the list.
     */
    fun notifyFriendList() {
        val adapter = binding?.recyclerView?.adapter as? FriendListAdapter
        adapter?.friendList?.forEach { member ->
            member.hasInvited =
                IdSetHolder.processingIds.contains(member.id)
            member.hasRejectInvited =
                IdSetHolder.processedIds.contains(member.id)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Ticks every second; each tick writes mm:ss and disables vipText, and onFinish restores the
     * default text and re-enables it.
     */
    class LimitCountDownTimer(millisInFuture: Long, val dialog: PublicLiveFriendListDialog) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            dialog.binding?.vipText?.text = LocaleManager.getString(StringRes2.findPeopleDefault)
            dialog.binding?.vipText?.let { ViewUtils.enable(it) }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Example: 125,000 ms left gives 125 s, shown as 02:05.
            val seconds = millisUntilFinished / 1000
            dialog.binding?.vipText?.text =
                String.format("%02d:%02d", seconds / 60, seconds % 60)
            dialog.binding?.vipText?.let { ViewUtils.disable(it) }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog through a plain transaction commit with the given tag.
        manager.beginTransaction().add(this, tag).commit()
    }

    fun setInviteCallback(callback: ((DranoLorMember?) -> Unit)?) {
        // May be set before or after showing, since it is read only when an invite succeeds.
        mInviteCallback = callback
    }
}
