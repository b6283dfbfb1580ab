/*
 * Displays the followers of one room, backed by a view model shared with the host activity, with a
 * page size and paging rules that live in that view model. onCreate reads the room id from the
 * arguments and onCreateView inflates the binding. onViewCreated then builds the list and refresh
 * listener, starts collecting the view model's state and load-event flows, and requests the first
 * page and the weekly count. Each row shows an invite button only to a room owner or manager, and
 * mInvitedSet is shared between the row binding and inviteToRoom so that a successful invite
 * disables that row's button.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomFollowersListBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomFollowerMemberBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout

class RoomFollowersListFragment : BaseFragment(), UiKitRefreshLayout.RefreshEventListener {

    companion object {
        /**
         * The same key is written by newInstance and read in onCreate; the two must match.
         */
        private const val KEY_ROOM_ID = "key_room_id"
        
        /**
         * Puts the room id in the fragment arguments rather than a field, so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(roomId: Long): RoomFollowersListFragment {
            return RoomFollowersListFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ROOM_ID, roomId)
                }
            }
        }
    }
    
    /**
     * Stays 0 when there are no arguments or the key is absent, and is passed as-is to every load,
     * summon and invite call.
     */
    private var mRoomId: Long = 0
    private var mBinding: FragmentRoomFollowersListBinding? = null
    private var mAdapter: FollowerMemberAdapter? = null
    /**
     * Scoped to the activity, so the list state outlives this fragment's view and is shared with
     * anything else in that activity using the same view model.
     */
    private val mViewModel: RoomOnlineFollowersViewModel by activityViewModels()
    /**
     * Holds member ids invited through this fragment instance; it lives on the fragment rather
     * than the view, so it survives view recreation.
     */
    private val mInvitedSet = mutableSetOf<String>()
    
    /** 是否显示一键召唤按钮（房主/管理员且有FEATURE_SUMMON_USER权限） */
    private fun canShowSummonButton(): Boolean {
        // Returns false when there is no current room, the current user is not a member, the role
        // check fails, or there is no session.
        val roomState = DranoLorState
        val currentUserId = AuthManager.getUserId()
        val myMember = roomState.currentRoom?.getMemberById(currentUserId)
        val isHostOrAdmin = myMember?.isRoomOwner() == true || myMember?.isRoomManager() == true
        if (!isHostOrAdmin) return false
        val session = roomState.sessionHolder
        // A null session compares as not-true, so the permission counts as missing until the
        // session exists.
        val hasSummonPermission = session?.hasPermission("FEATURE_SUMMON_USER") == true
        return hasSummonPermission
    }
    
    /**
     * initViews runs before initObservers so that mAdapter exists before any state reaches
     * handleUiState; otherwise the null-safe setMembers call would drop the first list.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initViews()
        initObservers()
        loadData(true)
        loadWeeklyFollowersCount()
    }
    
    private fun initViews() {
        val binding = mBinding
        if (binding != null) {
            // RecyclerView
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter = FollowerMemberAdapter()
            binding.recyclerView.adapter = mAdapter
            
            // RefreshLayout
            binding.refreshLayout.setOnRefreshListener(this)
            
            // 一键召唤按钮：仅房主/管理员且有 FEATURE_SUMMON_USER 权限时显示
            binding.btnSummon.setOnNoDoubleClickListener { performBatchSummon() }
            // Uses whatever permissions are already known; the callback below recomputes it once
            // they are fetched.
            updateSummonButtonVisibility()
        }
        // 拉取房间权限（用于 hasPermission(FEATURE_SUMMON_USER)）
        val roomState = DranoLorState
        // The fetch is made only when permissions are not loaded yet. A missing room or a
        // non-numeric room id skips it, leaving the button in its first computed state.
        if (roomState.sessionHolder?.isLoaded() != true) {
            roomState.currentRoom?.id?.toLongOrNull()?.let { roomId ->
                roomState.liveManager?.requestBuffInfo(roomId, isSync = true) {
                    updateSummonButtonVisibility()
                }
            }
        }
    }
    
    private fun initObservers() {
        // 观察 UI 状态
        viewLifecycleOwner.lifecycleScope.launchSafe {
            mViewModel.followersStateFlow.collect { state ->
                handleUiState(state)
            }
        }
        
        // 观察加载事件
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // Only the arrival of an event matters here; its content is ignored and any event ends
            // the refresh and load-more indicators.
            mViewModel.loadEventsFlow.collect { _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }
    
    private fun handleUiState(state: RoomOnlineFollowersViewModel.UiState) {
        // Nothing is drawn if the view is already gone.
        val binding = mBinding ?: return
        
        // 停止刷新的 UI 状态处理
        binding.refreshLayout.stopRefreshAndLoadMore()
        
        when (state) {
            is RoomOnlineFollowersViewModel.UiState.Loading -> {
                // 显示加载中（如果列表为空）
                if (mAdapter?.itemCount == 0) {
                    binding.loadingView.show()
                }
                ViewUtils.hide(binding.layoutEmpty)
            }
            
            is RoomOnlineFollowersViewModel.UiState.Success -> {
                binding.loadingView.hide()
                // 确保列表可见
                ViewUtils.show(binding.refreshLayout)
                
                // A Success carrying an empty list shows the empty layout just like the Empty
                // state.
                if (state.list.isEmpty()) {
                    ViewUtils.show(binding.layoutEmpty)
                } else {
                    ViewUtils.hide(binding.layoutEmpty)
                }
                
                // 设置是否允许加载更多
                binding.refreshLayout.setLoadMoreEnable(state.hasMore)
                
                // 更新数据
                mAdapter?.setMembers(state.list)
            }
            
            is RoomOnlineFollowersViewModel.UiState.Empty -> {
                binding.loadingView.hide()
                // 确保列表可见并显示空视图
                ViewUtils.show(binding.refreshLayout)
                ViewUtils.show(binding.layoutEmpty)
                mAdapter?.setMembers(emptyList())
            }
            
            is RoomOnlineFollowersViewModel.UiState.Error -> {
                // Error leaves the adapter's current rows as they were and only shows the empty
                // layout.
                binding.loadingView.hide()
                // 显示列表区域和空布局
                ViewUtils.show(binding.refreshLayout)
                ViewUtils.show(binding.layoutEmpty)
            }
        }
    }
    
    private fun loadData(isRefresh: Boolean) {
        // isRefresh is true for the first load and for pull-to-refresh; paging goes through
        // loadMoreFollowers instead.
        mViewModel.loadFollowers(mRoomId, isRefresh)
    }
    
    /** 加载本周新增关注数 */
    private fun loadWeeklyFollowersCount() {
        // Runs on the fragment's scope, not the view's, so the binding is reached through
        // null-safe calls in case the view is destroyed before the response arrives.
        lifecycleScope.launchSafe {
            try {
                val api = NetworkManager.createService(DranoLorApi::class.java)
                val stats = api.getWeeklyStats()
                // A null stats object shows as 0.
                val count = stats?.newFollowersNum ?: 0L
                mBinding?.tvWeeklyCount?.text = LocaleManager.getFormattedString(StringIds.weeklyNewFollowers, count.toString())
                // Any exception is swallowed, so on failure neither the text nor the layout is
                // touched.
                mBinding?.layoutWeeklyFollowers?.let { ViewUtils.show(it) }
            } catch (e: Throwable) {
                // ignore
            }
        }
    }
    
    /**
     * 执行一键召唤全部用户
     */
    private fun performBatchSummon() {
        lifecycleScope.launchSafe {
            try {
                val api = NetworkManager.createService(DranoLorApi::class.java)
                val request = mapOf("room_id" to mRoomId)
                // Only code 0 gives feedback; other codes are silent and thrown errors go to
                // handleError.
                val result = api.batchSummon(request)
                if (result?.code == 0) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringIds.summonSuccess))
                }
            } catch (e: Throwable) {
                e.handleError()
            }
        }
    }
    
    /**
     * 根据权限更新一键召唤按钮可见性：房主/管理员且有 FEATURE_SUMMON_USER 才显示
     */
    private fun updateSummonButtonVisibility() {
        // Returns quietly when the view is gone, which matters because the permission callback can
        // arrive after onDestroyView.
        val btnSummon = mBinding?.btnSummon ?: return
        if (canShowSummonButton()) ViewUtils.show(btnSummon) else ViewUtils.hide(btnSummon)
    }
    
    override fun onRefresh() {
        loadData(isRefresh = true)
    }
    
    override fun onLoadMore() {
        // Reads the current state directly. Paging is allowed only from a Success that still has
        // more; in any other state the spinner is stopped so it does not hang.
        val state = mViewModel.followersStateFlow.value
        if (state is RoomOnlineFollowersViewModel.UiState.Success && state.hasMore) {
            mViewModel.loadMoreFollowers(mRoomId)
        } else {
            mBinding?.refreshLayout?.stopLoadMore()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRoomId = it.getLong(KEY_ROOM_ID, 0)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = FragmentRoomFollowersListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view; every later access uses
        // mBinding's null checks.
        mBinding = null
    }
    
    /**
     * Follower Member Adapter
     */
    inner class FollowerMemberAdapter : RecyclerView.Adapter<FollowerMemberAdapter.ViewHolder>() {
        
        /**
         * The adapter keeps its own list, which setMembers replaces as a whole.
         */
        private val members = mutableListOf<DranoLorMember>()
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRoomFollowerMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }
        
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(members[position])
        }
        
        override fun getItemCount() = members.size
        
        fun setMembers(list: List<DranoLorMember>) {
            members.clear()
            members.addAll(list)
            // A full rebind also re-runs every row's invite logic against mInvitedSet and current
            // room membership.
            notifyDataSetChanged()
        }
        
        inner class ViewHolder(
            private val binding: ItemRoomFollowerMemberBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            
            fun bind(member: DranoLorMember) {
                // 加载头像（使用真实头像字段）
                ImageLoader.loadUrlWithDefaults(binding.avatar, member.avatar, isCircle = true)
                
                // 设置昵称
                binding.nickname.text = member.nickname
                
                // 设置性别图标和背景
                if (member.sex == 1) {
                    binding.sexIcon.setImageResource(DrawableIds.sexIconMale)
                    binding.sexBackground.setBackgroundResource(DrawableIds.sexBgMale)
                } else {
                    binding.sexIcon.setImageResource(DrawableIds.sexIconFemale)
                    binding.sexBackground.setBackgroundResource(DrawableIds.sexBgFemale)
                }
                
                // 获取当前用户权限
                val roomState = DranoLorState
                // The current user's role is looked up again on each bind, so a role change shows
                // up on the next rebind.
                val currentUserId = AuthManager.getUserId()
                val myMember = roomState.currentRoom?.getMemberById(currentUserId)
                
                val btnAction = binding.btnAction
                
                // 如果无权限，隐藏邀请按钮
                if (myMember?.isRoomOwnerOrManager() != true) {
                    ViewUtils.hide(btnAction)
                } else {
                    // 有权限，检查用户是否在房间
                    val memberId = member.id ?: ""
                    val isInvited = mInvitedSet.contains(memberId)
                    val isInRoom = isUserInRoom(memberId)
                    
                    // Branch order matters: a user who was invited and has since joined falls into
                    // the first case and gets no button.
                    when {
                        // 情况 1: 用户已在房间 → 隐藏按钮
                        isInRoom -> {
                            ViewUtils.hide(btnAction)
                        }
                        
                        // 情况 2: 用户不在房间但已邀请 → 按钮半透明且不可点
                        isInvited -> {
                            ViewUtils.show(btnAction)
                            btnAction.text = LocaleManager.getString(StringIds.invited)
                            btnAction.isEnabled = false
                            // Besides being disabled, the button is dimmed so the invited state is
                            // visible.
                            btnAction.alpha = 0.5f
                        }
                        
                        // 情况 3: 用户不在房间也未邀请 → 可点击邀请
                        else -> {
                            ViewUtils.show(btnAction)
                            btnAction.text = LocaleManager.getString(StringIds.invite)
                            btnAction.isEnabled = true
                            btnAction.alpha = 1.0f
                            
                            // 点击事件
                            btnAction.setOnNoDoubleClickListener {
                                inviteToRoom(member)
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 发送邀请（type=0）
     */
    private fun inviteToRoom(member: DranoLorMember) {
        lifecycleScope.launchSafe {
            try {
                val api = NetworkManager.createService(DranoLorApi::class.java)
                // One uid per request, with type 0 as the invite kind.
                val body = InviteJoinRoomBody().apply {
                    room_id = mRoomId.toInt()
                    uids = listOf(member.id ?: "")
                    type = 0
                }
                val result = api.inviteJoinRoom(body)
                // The id is recorded only after inviteJoinRoom returns code 0. The full
                // rebind then turns that row's button into the disabled "invited" state.
                if (result?.code == 0) {
                    member.id?.let { uid -> mInvitedSet.add(uid) }
                    mAdapter?.notifyDataSetChanged()
                    // The toast reuses the invited label as its success message.
                    ToastUtils.showTextToast(LocaleManager.getString(StringIds.invited))
                }
            } catch (e: Throwable) {
                // On failure the set is unchanged, so the row's button stays clickable for another
                // try.
                e.handleError()
            }
        }
    }
    
    /**
     * 检查用户是否在房间
     * 通过当前房间的成员查询
     */
    private fun isUserInRoom(userId: String): Boolean {
        val roomState = DranoLorState
        // A user counts as in the room only if the current room's member lookup finds them; with
        // no current room the result is false, though rows then hide the button anyway because the
        // viewer's own role cannot be found.
        return roomState.currentRoom?.getMemberById(userId) != null
    }
}
