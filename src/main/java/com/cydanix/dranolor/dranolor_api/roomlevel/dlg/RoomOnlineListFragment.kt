/*
 * Shows the online members of a voice room in a refreshable list and lets a room owner or manager
 * invite a listed member to a mic. Data flows from an activity-scoped view model: its members
 * state drives which of the loading, empty and list views is visible and what the adapter holds,
 * while its load events stop the refresh animations. Websocket messages keep the list current: a
 * mic change rebinds one row, and enter or quit events trigger a full reload throttled to once per
 * second. Successful invites are recorded in an in-memory set that the row binding reads to show a
 * disabled "invited" button.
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
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomMemberListBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomOnlineMemberBinding
import com.cydanix.hidden
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import app.image2.ImageLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.text.isNullish
import app.wss2.WssMessageManager

class RoomOnlineListFragment : BaseFragment(), UiKitRefreshLayout.RefreshEventListener {
    /**
     * Stays 0 when the fragment was created without the room id argument.
     */
    private var mRoomId: Long = 0
    /**
     * Scoped to the host activity, so the loaded state outlives this fragment's view and is shared
     * with anything else in that activity using the same view model.
     */
    private val mViewModel: com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel by activityViewModels()
    /**
     * Null between onDestroyView and the next onCreateView, so every later use goes through a null
     * check.
     */
    internal var mBinding: FragmentRoomMemberListBinding? = null
    internal var mAdapter: OnlineMemberAdapter? = null

    // 记录已邀请的用户ID集合 - 使用 ConcurrentHashMap 保证并发安全
    internal val mInvitedUserIds: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
    
    // 刷新防抖：记录最后一次刷新时间
    private val mLastRefreshTime = AtomicLong(0)

    companion object {
        private const val KEY_ROOM_ID = "key_room_id"
        // With this window, reload events at 0 ms and 600 ms produce one reload; a third event at
        // 1200 ms produces another.
        private const val REFRESH_DEBOUNCE_MS = 1000L // 1秒内只允许刷新一次

        // The room id travels in the arguments bundle, which is restored with the fragment, so
        // onCreate can read it back after recreation.
        fun newInstance(roomId: Long): RoomOnlineListFragment {
            return RoomOnlineListFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ROOM_ID, roomId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong also yields 0 when the key is absent.
        mRoomId = arguments?.getLong(KEY_ROOM_ID) ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRoomMemberListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; collectors launched on viewLifecycleOwner stop with it, and
        // any late callback sees the null and does nothing.
        mBinding = null
    }

    /**
     * The order matters: initViews must create mAdapter before observers start, because the state
     * flow delivers its current value right away, and the first load is requested only after
     * everything is listening.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        subscribeMicChange()
        subscribeMemberChange()
        loadData(true)
    }

    private fun initViews() {
        mBinding?.let {
            it.memberRecyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter = OnlineMemberAdapter()
            it.memberRecyclerView.adapter = mAdapter
            // This fragment receives both onRefresh and onLoadMore from the layout.
            it.refreshLayout.setOnRefreshListener(this)
        }
    }

    private fun initObservers() {
        // 观察成员状态流
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // This collects in the view's lifecycleScope; handleUiState still tolerates a null
            // binding.
            mViewModel.membersStateFlow.collect { state ->
                handleUiState(state)
            }
        }

        // 监听加载完成事件，停止刷新动画
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // Every load event stops both animations, whether or not the load produced new data.
            mViewModel.loadEventsFlow.collect {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    internal fun handleUiState(state: com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel.UiState) {
        // Returns silently when the view is gone, so state delivered without a view changes
        // nothing.
        val binding = mBinding ?: return

        // 停止刷新动画（状态改变时立即停止）
        binding.refreshLayout.stopRefreshAndLoadMore()

        when (state) {
            is com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel.UiState.Loading -> {
                // 如果列表为空，显示加载视图；如果已有数据，不显示加载动画（有刷新动画即可）
                if (mAdapter?.itemCount == 0) {
                    // The full-screen loader appears only on a first load; during a
                    // pull-to-refresh the existing rows stay with just the refresh animation.
                    binding.loadingView.show()
                }
                // layoutContainer is the empty placeholder, hidden while a load is in flight.
                binding.layoutContainer.hidden()
            }

            is com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel.UiState.Success -> {
                binding.loadingView.hide()

                // 若列表为空，显示空视图，正常列表隐藏
                if (state.list.isEmpty()) {
                    binding.layoutContainer.show()
                    binding.refreshLayout.hidden()
                } else {
                    binding.layoutContainer.hidden()
                    binding.refreshLayout.show()
                }
                // Load-more is offered only while the view model reports more pages.
                binding.refreshLayout.setLoadMoreEnable(state.hasMore)

                // The adapter is rebuilt from the whole list in the state each time, so the
                // state's list alone decides what is shown.
                mAdapter?.replaceMembers(state.list)
            }

            is com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel.UiState.Empty -> {
                binding.loadingView.hide()
                // 显示空列表视图，正常列表隐藏
                binding.layoutContainer.show()
                binding.refreshLayout.hidden()
                mAdapter?.replaceMembers(emptyList())
            }

            is com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel.UiState.Error -> {
                binding.loadingView.hide()
                // 显示空视图，正常列表隐藏
                binding.layoutContainer.show()
                // Unlike Empty, an error leaves the adapter's rows in place, but they stay hidden
                // behind the empty placeholder.
                binding.refreshLayout.hidden()
            }
        }
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onLoadMore() {
        // 检查是否还有更多数据
        val currentState = mViewModel.membersStateFlow.value
        // Reads the latest state synchronously; a next page is requested only after a Success that
        // reports more, and otherwise the footer animation is stopped here because no load will
        // follow to stop it.
        if (currentState is com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel.UiState.Success && currentState.hasMore) {
            mViewModel.loadMoreOnlineMembers(mRoomId)
        } else {
            mBinding?.refreshLayout?.stopLoadMore()
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Always uses the argument room id captured in onCreate.
        mViewModel.loadOnlineMembers(mRoomId, isRefresh)
    }

    /**
     * 带防抖的刷新方法，防止短时间内重复刷新
     */
    internal suspend fun refreshWithDebounce() {
        // The first call always passes because the stored time starts at 0; with a stored time of
        // 10000 ms, a call at 10400 ms returns early and one at 11000 ms continues.
        val currentTime = System.currentTimeMillis()
        val lastTime = mLastRefreshTime.get()

        if (currentTime - lastTime < REFRESH_DEBOUNCE_MS) {
            return
        }

        // If two callers read the same last time, only one compareAndSet succeeds, so a single
        // reload runs per window.
        if (!mLastRefreshTime.compareAndSet(lastTime, currentTime)) {
            return
        }

        // 切换到主线程执行刷新逻辑
        withContext(Dispatchers.Main) {
            // The coroutine may resume after the view is destroyed, so the reload only runs while
            // the fragment is attached and has a view.
            if (isAdded && view != null) {
                // 刷新在线成员列表
                loadData(true)
            }
        }
    }

    /**
     * 判断用户是否在麦上
     */
    private fun isUserOnMic(memberId: String?): Boolean {
        // A null or empty id is never treated as on a mic.
        if (memberId.isNullOrEmpty()) return false
        
        val currentRoom = DranoLorState.currentRoom ?: return false
        val micAreas = currentRoom.mic_areas ?: return false
        
        // Mic occupancy comes from the global current room, not from this list, so it is current
        // at each bind.
        return micAreas.any { it.uid == memberId }
    }

    /**
     * 订阅麦位变化消息
     */
    private fun subscribeMicChange() {
        // Collection is tied to the view's lifecycle and ends in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            WssMessageManager.subscribe<DranoLorRoomMsg>(
                "MIC_CHANGE"
            ).collect { message ->
                val uid = message?.member?.id ?: return@collect

                // 只刷新有动静用户的条目
                mAdapter?.refreshMember(uid)
            }
        }
    }

    /**
     * 订阅成员进入/离开房间变化消息
     */
    private fun subscribeMemberChange() {
        // 监听成员进入房间
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // Enter and quit events both reload the whole list through the debounce, so a burst of
            // arrivals within a second collapses into one request.
            WssMessageManager.subscribe<DranoLorRoomMsg>(
                "ENTER_ROOM"
            ).collect {
                // 防抖刷新
                refreshWithDebounce()
            }
        }
        
        // 监听成员退出房间
        viewLifecycleOwner.lifecycleScope.launchSafe {
            WssMessageManager.subscribe<DranoLorRoomMsg>(
                "QUIT_ROOM"
            ).collect {
                // 防抖刷新
                refreshWithDebounce()
            }
        }
    }

    internal fun inviteToMic(member: DranoLorMember) {
        // Returns without feedback when there is no current room or either id is missing.
        val currentRoom = DranoLorState.currentRoom ?: return
        val roomId = currentRoom.id ?: return
        val memberId = member.id ?: return

        // 邀请上麦，麦位参数传 -1
        val api = NetworkManager
            .createService(DranoLorApi::class.java)
            
        // The room id comes from DranoLorState.currentRoom, not mRoomId. The member is marked
        // invited only on success, so after a failure the button stays enabled and can be tapped
        // again.
        api.inviteMic(roomId.toString(), memberId, -1)?.enqueueApi {
            // Recording the id and rebinding just this row is enough to switch its button to the
            // disabled invited state, since bind reads the set.
            onSuccess { _, _ ->
                // 邀请成功，记录已邀请的用户ID
                mInvitedUserIds.add(memberId)

                // 只刷新该成员条目
                mAdapter?.refreshMember(memberId)
            }

            // 失败时不做额外处理
            onError { _, _ -> }

            onFailure { _, _ -> }
        }
    }

    private fun getAvailableMicNum(member: DranoLorMember?): Int {
        val currentRoom = DranoLorState.currentRoom ?: return -1

        return when (currentRoom.mode) {
            24, 27 -> {
                if (member?.isMale == true) {
                    val existingUser = currentRoom.mic_areas?.firstOrNull { it.mic_num == 2 }
                    if (existingUser?.uid.isNullish()) {
                        return 2
                    }
                }
                if (member?.isFemale == true) {
                    val existingUser = currentRoom.mic_areas?.firstOrNull { it.mic_num == 3 }
                    if (existingUser?.uid.isNullish()) {
                        return 3
                    }
                }
                return -1
            }

            else -> {
                val startIndex = if (currentRoom.checkIsOwner(AuthManager.getUid())) 0 else 1
                val endIndex = (currentRoom.mic_areas?.size ?: 0) - 1
                for (i in startIndex..endIndex) {
                    val existingUser = currentRoom.mic_areas?.firstOrNull { it.mic_num == i + 1 }
                    // 麦位无人且未处于状态 2 时可用
                    if (existingUser?.uid.isNullish()) {
                        if (existingUser == null || existingUser.state != 2) {
                            return i + 1
                        }
                    }
                }

                return -1
            }
        }
    }

    // 成员适配器
    inner class OnlineMemberAdapter :
        RecyclerView.Adapter<OnlineMemberAdapter.ViewHolder>() {

        /**
         * The adapter's own copy; positions passed to notifyItemChanged index into this list.
         */
        val members = mutableListOf<DranoLorMember>()

        fun replaceMembers(list: List<DranoLorMember>) {
            members.clear()
            members.addAll(list)
            // Every row is rebound, so each recomputes its invite button from current room state.
            notifyDataSetChanged()
        }

        fun refreshMember(memberId: String) {
            // A member not in the loaded list, for example a mic change for someone on an unloaded
            // page, yields -1 and nothing is refreshed.
            val index = members.indexOfFirst { it.id == memberId }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }

        fun updateMember(memberId: String) {
            refreshMember(memberId)
        }

        override fun getItemCount(): Int = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRoomOnlineMemberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(members[position])
        }

        inner class ViewHolder(val binding: ItemRoomOnlineMemberBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Everything the button depends on is read at bind time, so rebinding a row is how any
             * change to room, mic or invite state reaches the screen.
             */
            fun bind(member: DranoLorMember) {
                // 加载头像
                ImageLoader.loadUrlWithDefaults(
                    binding.ivFirst,
                    member.avatar,
                    isCircle = true
                )

                // 设置昵称
                binding.tvTitle.text = member.nickname

                // 设置性别标签
                if (member.sex == 1) {
                    // Only sex 1 gets the male icon and background; every other value, including
                    // unset, gets the female ones.
                    binding.ivSecond.setImageResource(DrawableIds.maleSexIcon)
                    binding.layoutFlag.setBackgroundResource(DrawableIds.maleSexBg)
                } else {
                    binding.ivSecond.setImageResource(DrawableIds.femaleSexIcon)
                    binding.layoutFlag.setBackgroundResource(DrawableIds.femaleSexBg)
                }

                // 获取当前房间和用户信息
                val currentRoom = DranoLorState.currentRoom
                // If the current user is not found in the room, isRoomOwnerOrManager is never
                // called and the user is treated as not a manager.
                val currentUser = currentRoom?.getMemberById(AuthManager.getUid())
                val isCurrentUserManager = currentUser?.isRoomOwnerOrManager() ?: false
                val isCurrentUser = member.id == AuthManager.getUid()
                val isOnMic = isUserOnMic(member.id)
                // Invites are remembered only in this fragment instance, so the invited state is
                // lost when the fragment is recreated.
                val isAlreadyInvited = member.id?.let { mInvitedUserIds.contains(it) } ?: false

                // 邀请按钮显示逻辑
                // 规则：
                // 1. 不显示：自己、用户在麦上、不是房主或管理员
                // 2. 禁用按钮：管理员/房主邀请过的其它观众
                // 3. 显示按钮：管理员/房主未邀请过的其它观众
                when {
                    // 1. 当前用户自己，不显示
                    isCurrentUser -> {
                        // The first matching branch wins: a member who was invited and then took a
                        // mic falls under isOnMic and the button is hidden rather than shown as
                        // invited.
                        binding.tvContent.hidden()
                    }

                    // 2. 用户在麦上，不显示
                    isOnMic -> {
                        binding.tvContent.hidden()
                    }

                    // 3. 不是房主或管理员，不显示
                    !isCurrentUserManager -> {
                        binding.tvContent.hidden()
                    }

                    // 4. 是管理员，且已经邀请过该用户，显示禁用状态
                    isAlreadyInvited -> {
                        binding.tvContent.show()
                        binding.tvContent.text = LocaleManager.getString(StringRes2.invited)
                        binding.tvContent.isEnabled = false
                        binding.tvContent.alpha = 0.5f
                        // Holders are recycled, so both visible branches set text, enabled state,
                        // alpha and listener explicitly to avoid carrying over another member's
                        // button state.
                        binding.tvContent.setOnClickListener(null)
                    }

                    // 5. 是管理员，且未邀请过该用户，显示可点击状态
                    else -> {
                        binding.tvContent.show()
                        binding.tvContent.text = LocaleManager.getString(StringRes2.invite)
                        binding.tvContent.isEnabled = true
                        binding.tvContent.alpha = 1.0f
                        // The listener captures this row's member, so a recycled holder gets a
                        // fresh listener for its new member on each bind.
                        binding.tvContent.setOnNoDoubleClickListener {
                            inviteToMic(member)
                        }
                    }
                }
            }
        }
    }
}
