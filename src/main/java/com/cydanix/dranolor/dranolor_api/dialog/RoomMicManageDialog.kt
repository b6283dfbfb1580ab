/*
 * Bottom-sheet dialog for one mic seat of a live room: it shows the seat's lock and mute toggles,
 * a seat action, a call-all action and a list of playmates who can be invited into the room. The
 * seat number travels in the arguments Bundle, while newInstance stores the room snapshot and the
 * OnMicActionListener directly in fields. Each view lifetime builds its UI once: onCreateView
 * inflates the binding, wires the buttons from the room's mic areas and starts the playmate
 * request, and every UI update returns early once onDestroyView has cleared the binding. Lock and
 * mute change the screen first and revert if their request fails, while invite results are
 * mirrored in IdSetHolder so a reloaded list keeps them.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.common2.showTextToast
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.dranolor.state.IdSetHolder
import image.loadUrlWithDefaults
import locale.getFormattedString
import locale.getString2
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomMicManageBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomOnlineMemberInviteBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class RoomMicManageDialog : BaseBottomDialogFragment() {

    companion object {
        private const val KEY_MIC_NUM = "key_mic_num"

        /**
         * Only micNum goes into the arguments Bundle, which the framework keeps with the fragment;
         * roomInfo and listener are assigned straight to fields on the new instance.
         */
        fun newInstance(
            micNum: Int,
            roomInfo: DranoLorRoom?,
            listener: OnMicActionListener
        ): RoomMicManageDialog =
            RoomMicManageDialog().apply {
                arguments = Bundle().apply { putInt(KEY_MIC_NUM, micNum) }
                this.mRoomInfo = roomInfo
                mListener = listener
            }
    }

    private var mRoomInfo: DranoLorRoom? = null
    private var mMicNum: Int = 0
    /**
     * Local copies of the seat's lock and mute state. initViews derives them from mRoomInfo, the
     * toggles flip them, and the update*ButtonUI methods draw whatever they currently hold.
     */
    var mIsLocked = false
    var mIsMuted = false
    var mPlaymateList: MutableList<DranoLorMember>? = null
    private var mListener: OnMicActionListener? = null
    private var mAdapter: PlaymateAdapter? = null
    private var mBinding: DialogRoomMicManageBinding? = null

    interface OnMicActionListener {
        fun onMicAction(position: Int)
        fun onCallAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to seat 0 when no arguments were set.
        mMicNum = arguments?.getInt(KEY_MIC_NUM, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guard inflates and wires everything only once per view lifetime. A view recreated
        // after onDestroyView inflates again and requests the playmate list again.
        if (mBinding == null) {
            mBinding = DialogRoomMicManageBinding.inflate(inflater, container, false)
            initViews()
            loadPlaymateList()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding null, late network callbacks reach only the early returns in the UI
        // helpers.
        mBinding = null
    }

    private fun initViews() {
        val binding = mBinding ?: return

        // The title is formatted with mMicNum - 1, so seat 3 shows as 2.
        binding.micLabel6.text = getFormattedString(StringRes2.mic_position_title, mMicNum - 1)
        binding.micIcon1.setOnClickListener { dismissAllowingStateLoss() }

        val sessionHolder = DranoLorState.sessionHolder
        // session 为空时默认显示按钮
        val hasPermission = sessionHolder?.hasFeature(2) != false


        // Both flags read the mic area whose mic_num equals this seat. If no such area exists, or
        // the room has no mic areas, both flags stay false.
        val mics = mRoomInfo?.mic_areas
        // 是否禁麦上锁
        mIsLocked = mics?.find { it.mic_num == mMicNum }?.let {
            // A mic area with state 2 counts as locked.
            it.state == 2
        } ?: false

        // 是否闭麦
        mIsMuted = mics?.find { it.mic_num == mMicNum }?.let {
            // A mic_switch_nature of 2 counts as muted.
            val x = it.mic_switch_nature
            x == 2
        } ?: false
        // Hands the seat number to the listener, then closes the dialog.
        binding.micSlot5.setOnClickListener {
            mListener?.onMicAction(mMicNum)
            dismissAllowingStateLoss()
        }

        // The first setup uses the permission computed above. A null session counts as permitted,
        // because null != false is true.
        setupMuteButton(hasPermission)
        setupLockButton(hasPermission)
        setupCallAllButton()

        // A tapped invite button routes the member to inviteFriendToRoom.
        mAdapter = PlaymateAdapter { member ->
            inviteFriendToRoom(member)
        }
        binding.micList.layoutManager = LinearLayoutManager(context)
        binding.micList.adapter = mAdapter

        val dranoLorState = DranoLorState
        // If session data isn't loaded yet, this asks for the current room's buff info and
        // re-applies mute and lock visibility when it arrives. A room id that isn't a Long skips
        // the request, so the default visibility stays.
        if (dranoLorState.sessionHolder?.isLoaded() != true) {
            val room = dranoLorState.currentRoom
            if (room == null) return
            val id = room.id?.toLongOrNull() ?: return
            dranoLorState.liveManager?.requestBuffInfo(id, true) {
                val buffInfo = DranoLorState.sessionHolder
                val hasPermission = buffInfo?.hasFeature(2) != false
                // The callback can arrive after the view is gone, so it redraws only while the
                // binding still exists.
                if (mBinding != null) {
                    setupMuteButton(hasPermission)
                    setupLockButton(hasPermission)
                }
            }
        }
    }

    private fun setupMuteButton(hasPermission: Boolean) {
        val binding = mBinding ?: return
        // Calling this again from the buff-info callback re-shows the button, redraws it and sets
        // the same click handler again. Without permission the button is only hidden.
        if (hasPermission) {
            binding.micSlot4.show()
            updateMuteButtonUI()
            binding.micSlot4.setOnClickListener {
                toggleMuteState()
            }
        } else {
            binding.micSlot4.hide()
        }
    }

    private fun setupLockButton(hasPermission: Boolean) {
        val binding = mBinding ?: return
        if (hasPermission) {
            binding.micSlot3.show()
            updateLockButtonUI()
            binding.micSlot3.setOnClickListener {
                toggleLockState()
            }
        } else {
            binding.micSlot3.hide()
        }
    }

    private fun setupCallAllButton() {
        val binding = mBinding ?: return
        binding.micSlot2.setOnClickListener {
            mListener?.onCallAll()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Flips the state and redraws before the request. Example: mIsMuted false gives isMuted true
     * and nature 2; if the call then errors or fails, mIsMuted = !isMuted restores false and the
     * icon reverts.
     */
    private fun toggleMuteState() {
        // 闭麦
        val room = mRoomInfo ?: return
        val id = room.id ?: return

        // 点击后取反，表示麦位的真实状态
        val isMuted = !mIsMuted
        // 请求的接口使用反状态
        val nature = if (isMuted) 2 else 1
        // 只更新麦位的状态
        mIsMuted = isMuted
        updateMuteButtonUI()

        val apiRequest =
            NetworkManager.createService(DranoLorApi::class.java).setMicNature(id, nature, mMicNum)

        if (apiRequest != null) {
            // Success keeps the flipped state as is. Both failure paths undo it so the screen
            // matches the server again.
            apiRequest.enqueueApi {
                onSuccess { _, _ ->
                }
                onError { _, error ->
                    showTextToast(error?.error ?: getString2(StringRes2.request_failed))
                    // 失败则回退至原状态
                    mIsMuted = !isMuted
                    updateMuteButtonUI()
                }
                onFailure { _, error ->
                    error?.handleError()
                    // 失败则回退至原状态
                    mIsMuted = !isMuted
                    updateMuteButtonUI()
                }
            }
        }
    }

    private fun toggleLockState() {
        val roomInfo = mRoomInfo ?: return
        val id = roomInfo.id ?: return
        // nature is computed from the state before the flip. An unlocked seat (false) sends 2 and
        // becomes locked locally, and a locked seat sends 1.
        val nature = if (!mIsLocked) 2 else 1 // 1=取消禁麦，2=禁麦上锁
        // 点击后取反，表示麦位的真实状态
        val isLocked = !mIsLocked
        // 只更新麦位的状态
        mIsLocked = isLocked
        updateLockButtonUI()

        val apiRequest =
            NetworkManager.createService(DranoLorApi::class.java).lockMic(id, nature, mMicNum)

        if (apiRequest != null) {
            apiRequest.enqueueApi {
                onSuccess { _, _ ->

                }
                onError { _, error ->
                    showTextToast(error?.error ?: getString2(StringRes2.request_failed))
                    // 失败则回退至原状态
                    mIsLocked = !isLocked
                    updateLockButtonUI()
                }
                onFailure { _, error ->
                    error?.handleError()
                    // 失败则回退至原状态
                    mIsLocked = !isLocked
                    updateLockButtonUI()
                }
            }
        }
    }

    /**
     * Renders only from mIsLocked, so any later change to that flag must be followed by this call.
     */
    private fun updateLockButtonUI() {
        val binding = mBinding ?: return
        if (mIsLocked) {
            binding.micIcon3.setImageResource(DrawableIds.ic_room_mic_locked)
            binding.micLabel2.text = getString2(StringRes2.mic_lock_locked)
        } else {
            binding.micIcon3.setImageResource(DrawableIds.ic_room_mic_unlocked)
            binding.micLabel2.text = getString2(StringRes2.mic_lock_unlocked)
        }
    }

    /**
     * Renders only from mIsMuted. The mute toggle and its revert paths both call it after changing
     * the flag.
     */
    private fun updateMuteButtonUI() {
        val binding = mBinding ?: return
        if (mIsMuted) {
            binding.micIcon4.setImageResource(DrawableIds.ic_room_mic_muted)
            binding.micLabel3.text = getString2(StringRes2.mic_mute_muted)
        } else {
            binding.micIcon4.setImageResource(DrawableIds.ic_room_mic_unmuted)
            binding.micLabel3.text = getString2(StringRes2.mic_mute_unmuted)
        }
    }

    private fun loadPlaymateList() {
        val apiRequest = NetworkManager.createService(DranoLorApi::class.java).getPlaymateList()

        // All three outcomes call updatePlaymateList, so a failed request still replaces the list
        // with the empty layout and a "(0)" title.
        apiRequest.enqueueApi {
            onSuccess { _, data ->
                mPlaymateList = data?.list as? MutableList<DranoLorMember>
                // 从全局缓存中恢复之前的邀请状态
                val idSets = IdSetHolder
                // Re-applies earlier results held in IdSetHolder: ids in processingIds get
                // hasInvited, and ids in processedIds get hasRejectInvited.
                mPlaymateList?.forEach { member ->
                    // 如果该userId之前被邀请过，标记为已邀请
                    if (idSets.processingIds.contains(member.id)) {
                        member.hasInvited = true
                    }
                    // 如果该userId之前被拒请过，标记为拒绝状态
                    if (idSets.processedIds.contains(member.id)) {
                        member.hasRejectInvited = true
                    }
                }
                updatePlaymateList()
            }
            onError { _, error ->
                showTextToast(error?.error ?: getString2(StringRes2.request_failed))
                updatePlaymateList()
            }
            onFailure { _, error ->
                error?.handleError()
                updatePlaymateList()
            }
        }
    }

    private fun updatePlaymateList() {
        val binding = mBinding ?: return
        val members = mPlaymateList
        // A non-empty list shows the RecyclerView and hides the empty view. Three members give a
        // title ending in "(3)".
        if (members != null && members.isNotEmpty()) {
            // 有数据，显示列表
            binding.micList.show()
            binding.micSlot1.hide()
            mAdapter?.replaceMembers(members)

            // 更新列表标题(数量)
            binding.micLabel4.text = getString2(StringRes2.playmate_list_title) + "(${members.size})"
        } else {
            // 没数据，隐藏列表并显示空布局
            binding.micList.hide()
            binding.micSlot1.show()
            binding.micLabel4.text = getString2(StringRes2.playmate_list_title) + "(0)"
        }
    }

    /**
     * Keeps its own list filled by replaceMembers. Rows are drawn from the members' flags and the
     * current room's membership at bind time.
     */
    inner class PlaymateAdapter(val onInviteClick: (DranoLorMember) -> Unit) :
        RecyclerView.Adapter<PlaymateAdapter.ViewHolder>() {
        val members = mutableListOf<DranoLorMember>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRoomOnlineMemberInviteBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = members.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(members[position])
        }

        inner class ViewHolder(val binding: ItemRoomOnlineMemberInviteBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(member: DranoLorMember) {
                binding.tvTitle.text = member.nickname
                loadUrlWithDefaults(binding.ivFirst, member.avatar, isCircle = true)

                // Sex 1 gets the female frame and icon and 0 the male ones. Any other value, null
                // included, hides the badge.
                when (member.sex) {
                    1 -> { // 女
                        binding.layoutFlag.show()

                        binding.layoutFlag.setBackgroundResource(DrawableIds.bg_item_room_online_member_favicon_frame_female)
                        binding.ivSecond.setImageResource(DrawableIds.ic_userinfo_female)
                    }

                    0 -> { // 男
                        binding.layoutFlag.show()
                        binding.layoutFlag.setBackgroundResource(DrawableIds.bg_item_room_online_member_favicon_frame_male)
                        binding.ivSecond.setImageResource(DrawableIds.ic_userinfo_male)

                    }

                    else -> { // 保密
                        binding.layoutFlag.hide()
                    }
                }

                when {
                    // The checks run in order: already in the room, then already invited, then
                    // invitable. Only the last branch sets a click handler. The first two leave
                    // any handler from an earlier bind in place and disable the view, so its
                    // clicks aren't delivered.
                    DranoLorState.currentRoom?.getMemberById(member.id) != null -> {
                        binding.tvContent.text = getString2(StringRes2.invite_member_in_room)

                        binding.tvContent.alpha = 0.5f
                        binding.tvContent.isEnabled = false
                    }

                    member.hasInvited == true -> {
                        binding.tvContent.text = getString2(StringRes2.invite_member_invited)
                        binding.tvContent.alpha = 0.5f
                        binding.tvContent.isEnabled = false
                    }

                    else -> {
                        binding.tvContent.text = getString2(StringRes2.invite_member)
                        binding.tvContent.alpha = 1f
                        binding.tvContent.isEnabled = true
                        // 为按钮设置点击事件
                        binding.tvContent.setOnClickListener {
                            onInviteClick(member)
                        }
                    }
                }
            }
        }

        /**
         * Copies references, not members, so flags that inviteFriendToRoom sets on a member show
         * up at the next rebind.
         */
        fun replaceMembers(newMembers: List<DranoLorMember>) {
            members.clear()
            members.addAll(newMembers)
            notifyDataSetChanged()
        }
    }

    /**
     * Before sending, it rejects members already in the room, members who refused an earlier
     * invite, and members already invited, with a toast for each. hasRejectInvited has no effect
     * on how a row is drawn, only here.
     */
    private fun inviteFriendToRoom(member: DranoLorMember) {
        val room = DranoLorState.currentRoom
        // 检查用户是否已在房间中
        val memberById = room?.getMemberById(member.id)
        if (memberById != null) {
            showTextToast(getString2(StringRes2.member_already_in_room))
            return
        }
        if (member.hasRejectInvited == true) {
            showTextToast(getString2(StringRes2.member_rejected_invite))
            return
        }
        // 检查是否已经发送过邀请
        if (member.hasInvited == true) {
            showTextToast(getString2(StringRes2.member_already_invited))
            return
        }
        val body = DranoLorInviteFriendBody().apply {
            // room_id is null when the current room's id isn't an integer string.
            room_id = DranoLorState.currentRoom?.id?.toIntOrNull()
            uids = listOf(member.id ?: "")
            type = 0
            relation = member.relation  //好友关系
        }
        val apiRequest = NetworkManager.createService(DranoLorApi::class.java).inviteFriend(body)
        apiRequest.enqueueApi {
            onSuccess { _, _ ->
                // 更新邀请状态
                member.hasInvited = true
                // Adding the id to processingIds lets loadPlaymateList mark this member as invited
                // when the list is fetched again. notifyDataSetChanged redraws the row as
                // disabled.
                member.id?.let { IdSetHolder.processingIds.add(it) }  // 把邀请过的好友id添加到全局集合中，刷新列表后可恢复邀请状态
                mAdapter?.notifyDataSetChanged()
                showTextToast(getString2(StringRes2.invite_success))
            }
            // hasInvited stays unchanged on errors, so the button remains usable for a retry.
            onError { _, error ->
                // 处理业务错误
                showTextToast(error?.error ?: getString2(StringRes2.request_failed))
            }
            onFailure { _, throwable ->
                // 处理网络错误等
                throwable?.handleError()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet takes two thirds of the screen height, for example 1600 px on a 2400 px
        // display, and sits at the bottom with zero decor padding.
        val height = resources.displayMetrics.heightPixels * 2 / 3
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }
}
