/*
 * Feeds a RecyclerView that shows a profile's close-friend relations in at most two rows: an
 * optional couple row for the first friend with intimacy_relation 1, then a container row that is
 * always present and holds a nested three-column grid. updateData copies the incoming list,
 * rebuilds items through refreshItems and then notifies the view, and nothing else changes items.
 * The container row creates a BffSectionAdapter once per holder and resubmits headers, friend
 * cells, invite slots and an unlock cell on every bind. isSelf decides whether free slots and
 * unlocking are offered and which placeholder text and action the couple row shows.
 */
package com.alrivio.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.alrivio.business.moment.databinding.ItemBffContainerBinding
import com.alrivio.business.moment.databinding.ItemMemberRalrirelFriendCp3Binding
import com.alrivio.business.moment.databinding.ItemMemberRalrirelFriendCpIncludeBinding
import com.alrivio.business.moment.databinding.ItemMemberRalrirelFriendCpPlaceholderBinding
import com.alrivio.business.moment.ui.decoration.RalrirelGridItemDecoration
import com.alrivio.business.moment.ui.fragment.MemberInviteFriendFragment
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import level.icon.LevelIconMapper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.text.isNullish

/**
 * context inflates both row layouts and the nested grid; isSelf is fixed for the adapter's life
 * and is read in refreshItems and bindCpPlaceholder.
 */
class RalrirelFriendAdapter(private var context: Context, private var isSelf: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked when the nested grid reports an unlock tap; the field is read at tap time, so
     * setListener works whether it is called before or after binding.
     */
    private var listener: (() -> Unit)? = null
    /**
     * The adapter's own copy of the last list passed to updateData; it is cleared and refilled, so
     * the caller's list object is not kept.
     */
    private var ralrirelFriends: ArrayList<RalrirelFriendBean> = arrayListOf()
    private var expendBean: RalrirelFriendExpendBean? = null
    /**
     * Rows actually shown: empty before the first updateData, otherwise an optional CpItem
     * followed by exactly one BffContainerItem.
     */
    private val items = mutableListOf<ListItem>()

    companion object {}

    /**
     * Row model; CpItem maps to view type 0 and every other item to 1.
     */
    sealed class ListItem {
        data class CpItem(val data: RalrirelFriendBean) : ListItem()
        /**
         * Snapshot of what the grid needs, with free slots and unlocking already gated by isSelf.
         */
        data class BffContainerItem(
            val recentlyActive: List<RalrirelFriendBean>,
            val allBff: List<RalrirelFriendBean>,
            val freePositionNum: Int,
            val canUnlock: Boolean,
            val unlockMoney: Long
        ) : ListItem()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        ralrirelFriendList: ArrayList<RalrirelFriendBean>,
        expendBean: RalrirelFriendExpendBean?
    ) {
        ralrirelFriends.clear()
        ralrirelFriends.addAll(ralrirelFriendList)
        this.expendBean = expendBean
        refreshItems()
        // A full refresh is used because the row count can switch between one and two when a
        // couple appears or disappears.
        notifyDataSetChanged()
    }

    private fun refreshItems() {
        items.clear()
        // Only the first entry with intimacy_relation 1 becomes the couple row; any further ones
        // are dropped, because the filter below excludes them too.
        val cp = ralrirelFriends.firstOrNull { it.intimacy_relation == 1 }
        if (cp != null) {
            items.add(ListItem.CpItem(cp))
        }

        // Skips relation_type -1 and isUnLockItem, the same markers the container uses for its
        // synthetic invite and unlock cells. Example: A (intimacy 1), B (flags 2), C (flags 0) and
        // D (relation_type -1) give CpItem(A) and a container with recentlyActive [B] and allBff
        // [B, C].
        val existingFriends = ralrirelFriends.filter {
            it.intimacy_relation != 1 && it.relation_type != -1 && !it.isUnLockItem
        }
        // Keeps list order and caps at three; these friends also appear again in allBff.
        val recentlyActive = existingFriends.filter { it.recent_interact_flags > 0 }.take(3)
        // Another user's profile always yields zero free slots and no unlock cell, whatever
        // expendBean holds.
        val freePositionNum = if (isSelf) (expendBean?.free_position_num ?: 0) else 0
        val canUnlock = if (isSelf) (expendBean?.can_unlock ?: false) else false
        val unlockMoney = expendBean?.unlock_money ?: 0L

        items.add(
            ListItem.BffContainerItem(
                recentlyActive = recentlyActive,
                allBff = existingFriends,
                freePositionNum = freePositionNum,
                canUnlock = canUnlock,
                unlockMoney = unlockMoney
            )
        )
    }

    /**
     * Positions out of range fall into type 1, the container layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item) {
            is ListItem.CpItem -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) {
            val binding = ItemMemberRalrirelFriendCp3Binding.inflate(inflater, parent, false)
            CpViewHolder(binding)
        } else {
            val binding = ItemBffContainerBinding.inflate(inflater, parent, false)
            BffContainerViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder type and item kind disagree, the bind is skipped rather than throwing.
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is CpViewHolder -> bindCp(holder, (item as? ListItem.CpItem)?.data ?: return)
            is BffContainerViewHolder -> bindBffContainer(holder, (item as? ListItem.BffContainerItem) ?: return)
        }
    }

    override fun getItemCount(): Int = items.size

    private fun bindCp(
        holder: CpViewHolder,
        data: RalrirelFriendBean
    ) {
        val user = data.user
        if (user != null) {
            // A ViewStub can be inflated only once, so the resulting binding is cached on the
            // holder and reused when the row is rebound.
            if (holder.includeBinding == null) {
                holder.includeBinding = ItemMemberRalrirelFriendCpIncludeBinding.bind(holder.binding.vsCpInclude.inflate())
            }
            // Both branches set visibility explicitly because a recycled holder may already have
            // inflated the other stub.
            holder.includeBinding?.root?.visibility = View.VISIBLE
            holder.placeholderBinding?.root?.visibility = View.GONE

            holder.includeBinding?.let { bindCpInclude(it, data) }
        } else { // user is null -> placeholder
            if (holder.placeholderBinding == null) {
                holder.placeholderBinding = ItemMemberRalrirelFriendCpPlaceholderBinding.bind(holder.binding.vsCpPlaceholder.inflate())
            }
            holder.placeholderBinding?.root?.visibility = View.VISIBLE
            holder.includeBinding?.root?.visibility = View.GONE

            holder.placeholderBinding?.let { bindCpPlaceholder(it, data) }
        }
    }

    private fun bindCpInclude(holder: ItemMemberRalrirelFriendCpIncludeBinding, data: RalrirelFriendBean) {
        // 昵称
        holder.tvNicknameLeft.text = data.self_user?.nickname ?: ""
        // 自己头像
        holder.ivCpAvatarLeft.showAvatar(data.self_user?.avatar_url, null)
        // 好友昵称与头像
        holder.tvNicknameRight.text = data.user?.nickname ?: ""
        holder.ivCpAvatarRight.showAvatar(data.user?.avatar_url, null)

        // 顶部背景
        val zalvonor = data.zalvonor
        // A blank or missing background URL falls back to the bundled default drawable.
        val bgUrl = zalvonor?.zalvonor_bg_img
        if (!bgUrl.isNullOrBlank()) {
            ImageLoader.loadUrl(holder.ivZalvonorBg, bgUrl)
        } else {
            ImageLoader.loadResource(holder.ivZalvonorBg, DrawableRes2.zalvonor_default_bg)
        }

        // CP 挂件：仅放 zalvonor_connect_img
        val connectUrl = zalvonor?.zalvonor_connect_img
        if (connectUrl.isNullOrEmpty()) {
            ViewUtils.hide(holder.ivZalvonor)
        } else {
            ViewUtils.show(holder.ivZalvonor)
            ImageLoader.loadUrl(holder.ivZalvonor, connectUrl)
        }

        // 等级勋章：优先本地 `res`，否则走 URL
        val levelResId = LevelIconMapper.levelToResourceId(data.intimacy_level)
        if (levelResId != 0) {
            ViewUtils.show(holder.ivLevel)
            holder.ivLevel.setImageResource(levelResId)
        } else if (!data.intimacy_score_icon.isNullish()) {
            ViewUtils.show(holder.ivLevel)
            ImageLoader.loadUrl(holder.ivLevel, data.intimacy_score_icon)
        } else {
            ViewUtils.hide(holder.ivLevel)
        }

        // 密语挂件：始终显示
        ViewUtils.show(holder.tvZalvonorMotto)

        // Tapping the card opens the couple space only when the friend id is present and not
        // blank; the current user's id goes along as member_id.
        holder.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                data.user?.id?.let {
                    if (it.isBlank()) {
                        return
                    }
                    Router.route("/open/dialog/cp/space")
                        .addParameter("target_id",it)
                        .addParameter("member_id",data.self_user?.id)
                        .build()
                }
            }
        })

        holder.ivCpAvatarLeft.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Each avatar opens the profile of its own side, and from_tag records which side
                // was tapped.
                Router.route("/member/info")
                    .addParameter("id", data.self_user?.id)
                    .addParameter("from_tag", "RalrirelFriendAdapter_cp_me")
                    .build()
            }
        })

        holder.ivCpAvatarRight.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/info")
                    .addParameter("id", data.user?.id)
                    .addParameter("from_tag", "RalrirelFriendAdapter_cp_friend")
                    .build()
            }
        })
    }

    private fun bindCpPlaceholder(holder: ItemMemberRalrirelFriendCpPlaceholderBinding, data: RalrirelFriendBean) {
        ImageLoader.loadUrl(holder.ivAvatar, data.self_user?.avatar_url)
        // 昵称与是否本人
        holder.tvNickname.text = data.self_user?.nickname ?: ""
        // The profile owner gets an invite action that opens MemberInviteFriendFragment; visitors
        // get different text and an icon with no action.
        if (isSelf) {
            holder.tvTip.text = LocaleManager.getString(StringRes2.cp_placeholder_self)
            holder.ivAction.setImageResource(DrawableRes2.cp_placeholder_invite)
            holder.ivAction.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.navigate(MemberInviteFriendFragment.newInstance())
                }
            })
        } else {
            holder.tvTip.text = LocaleManager.getString(StringRes2.cp_placeholder_other)
            holder.ivAction.setImageResource(DrawableRes2.cp_placeholder_other)
            // Removes any click action, so the icon is display-only on another user's profile.
            holder.ivAction.setOnClickListener(null)
        }

        holder.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/info")
                    .addParameter("id", data.self_user?.id)
                    .addParameter("from_tag", "RalrirelFriendAdapter_cp_me")
                    .build()
            }
        })
    }

    private fun bindBffContainer(holder: BffContainerViewHolder, data: ListItem.BffContainerItem) {
        val binding = holder.binding

        // 设置容器顶部间距
        run {
            // When a couple row exists, a negative 110dp top margin pulls the container up beneath
            // it; otherwise the margin is reset to 0, so a recycled holder does not keep the
            // offset.
            val hasCp = items.any { it is ListItem.CpItem }
            val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = if (hasCp) ViewUtils.dp2px(-110) else 0
            binding.root.layoutParams = lp

            val tvBffEmpty = binding.tvBffEmpty
            // The empty text shows only when the grid has nothing besides headers: no friends, no
            // free slots and no unlock cell.
            if (data.allBff.isEmpty() && data.freePositionNum <= 0 && !data.canUnlock) {
                ViewUtils.show(tvBffEmpty)
            } else {
                ViewUtils.hide(tvBffEmpty)
            }

            // 初始化子适配器与 RecyclerView（仅一次）
            if (holder.sectionAdapter == null) {
                // The grid's unlock callback forwards to the adapter-level listener.
                holder.sectionAdapter = BffSectionAdapter(context).apply { setUnlockListener {
                    listener?.invoke()
                } }
                val gridLayoutManager = GridLayoutManager(context, 3).apply {
                    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val sectionAdapter = holder.sectionAdapter
                            // Headers span all three columns and every other cell takes one.
                            return if (sectionAdapter != null && sectionAdapter.isHeaderAt(position)) 3 else 1
                        }
                    }
                }
                binding.rvBff.apply {
                    layoutManager = gridLayoutManager
                    // The decoration receives the column count 3 and two dp values, 104 and 8.
                    addItemDecoration(RalrirelGridItemDecoration(3, ViewUtils.dp2px(104), ViewUtils.dp2px(8)))
                    adapter = holder.sectionAdapter
                }
            }

            // Order: an optional recently-active header with up to three friends, then the all
            // header (always added), then every friend, one invite cell per free slot and at most
            // one unlock cell. Example: 2 recent friends, 3 friends, 2 free slots and canUnlock
            // give 10 entries.
            val sectionList = mutableListOf<BffSectionAdapter.ListItem>()
            if (data.recentlyActive.isNotEmpty()) {
                sectionList.add(BffSectionAdapter.ListItem.SectionHeader(LocaleManager.getString(StringRes2.recently_active)))
                data.recentlyActive.forEach { friend -> sectionList.add(BffSectionAdapter.ListItem.FriendItem(friend)) }
            }

            sectionList.add(BffSectionAdapter.ListItem.SectionHeader(LocaleManager.getString(StringRes2.all_bff)))
            if (data.allBff.isNotEmpty()) {
                data.allBff.forEach { friend -> sectionList.add(BffSectionAdapter.ListItem.FriendItem(friend)) }
            }

            // if free position num > 0 ,add invite item
            repeat(data.freePositionNum) {
                // Each invite cell carries a blank bean marked with relation_type -1, the value
                // refreshItems filters out.
                val fake = RalrirelFriendBean().apply { relation_type = -1 }
                sectionList.add(BffSectionAdapter.ListItem.InviteItem(fake))
            }
            // if can unlock ,add unlock item
            if (data.canUnlock) {
                // The unlock cell's bean carries the price taken from expendBean.
                sectionList.add(BffSectionAdapter.ListItem.UnLockItem( RalrirelFriendBean().apply {
                    isUnLockItem = true
                    unlock_money = data.unlockMoney
                }))
            }
            // The whole list is resubmitted on every bind.
            holder.sectionAdapter?.submitItems(sectionList)
        }
    }

    class CpViewHolder(val binding: ItemMemberRalrirelFriendCp3Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bindCp the first time the matching stub is inflated; null until then.
         */
        var includeBinding: ItemMemberRalrirelFriendCpIncludeBinding? = null
        var placeholderBinding: ItemMemberRalrirelFriendCpPlaceholderBinding? = null
    }

    class BffContainerViewHolder(val binding: ItemBffContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on the first bind and kept for the holder's lifetime.
         */
        var sectionAdapter: BffSectionAdapter? = null
    }

    /**
     * Replaces any earlier callback; only the latest one is invoked.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
