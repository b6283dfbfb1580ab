/*
 * Shows a sectioned list of section headers, friend rows, one invite slot and one unlock slot, all
 * in one RecyclerView. Callers build a list of ListItem values and pass it to submitItems, which
 * diffs it against the current list through DiffCallback and dispatches only the changes.
 * getItemViewType maps each item to a type constant, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it. Friend rows are filled by bindFriend, which loads
 * images, sets the level badge and routes taps. Invite taps open the invite screen and log an
 * analytics event, and unlock taps call the listener set with setUnlockListener.
 */
package com.alrivio.business.moment.ui.adapter

import service.ServiceLocator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import strings.StringRes
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.business.moment.databinding.ItemAddRalrirelFriendBinding
import com.alrivio.business.moment.databinding.ItemRalrirelSectionHeaderBinding
import com.alrivio.business.moment.databinding.ItemMemberRalrirelFriendBinding
import com.alrivio.business.moment.databinding.ItemUnlockRalrirelPositionBinding
import com.alrivio.business.moment.ui.fragment.MemberInviteFriendFragment
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import level.icon.LevelIconMapper
import statistics.BaseEvent
import java.net.URL

class BffSectionAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setUnlockListener is called, and an unlock tap does nothing while it is null.
     */
    private var unlockListener: (() -> Unit)? = null

    /**
     * Every row is one of these four kinds. Each kind maps to one of the view type constants below
     * and to one of the holder classes.
     */
    sealed class ListItem {
        data class SectionHeader(val title: String) : ListItem()
        data class FriendItem(val data: RalrirelFriendBean) : ListItem()
        data class UnLockItem(val data: RalrirelFriendBean) : ListItem()
        data class InviteItem(val data: RalrirelFriendBean) : ListItem()
    }

    /**
     * The only backing list for the count, the view types and binding. It is replaced only in
     * submitItems, so the adapter and RecyclerView stay in step.
     */
    private val items = mutableListOf<ListItem>()


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_FRIEND = 1
        private const val TYPE_INVITE = 2
        private const val TYPE_UNLOCK = 3
    }

    fun setUnlockListener(listener: () -> Unit) {
        this.unlockListener = listener
    }

    /**
     * DiffCallback keeps a reference to this same mutable list, so calculateDiff must run before
     * items is cleared. If the order were swapped, the old and new lists would be identical, no
     * change would be dispatched, and the rows on screen would fall out of step with items.
     */
    fun submitItems(newItems: List<ListItem>) {
        val diffCallback = DiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        
        items.clear()
        items.addAll(newItems)
        
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns false for an out-of-range position instead of throwing.
     */
    fun isHeaderAt(position: Int): Boolean {
        val item = items.getOrNull(position)
        return item is ListItem.SectionHeader
    }


    override fun getItemCount() = items.size

    /**
     * A position with no item, or an unknown kind, falls back to TYPE_FRIEND. The else branch of
     * onCreateViewHolder builds a FriendViewHolder for that type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is ListItem.SectionHeader -> TYPE_HEADER
            item is ListItem.FriendItem -> TYPE_FRIEND
            item is ListItem.InviteItem -> TYPE_INVITE
            item is ListItem.UnLockItem -> TYPE_UNLOCK
            else -> TYPE_FRIEND
        }
    }

    /**
     * If the holder kind and the item kind at a position differ, the matching cast fails and the
     * row is left unbound instead of crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is SectionHeaderViewHolder -> {
                val header = item as? ListItem.SectionHeader ?: return
                holder.binding.tvTitle.text = header.title
            }
            is FriendViewHolder -> {
                val friendItem = item as? ListItem.FriendItem ?: return
                bindFriend(holder.binding, friendItem.data)
            }
            is InviteViewHolder -> {
                // The invite row reads no item data, so every bind attaches the same click action.
                holder.binding.flAddRalrirelFriend.setOnClickListener {
                    onInviteClick()
                }
            }
            is UnLockViewHolder -> {
                val unLockItem = item as? ListItem.UnLockItem ?: return
                holder.binding.tvRalrirelUnlockPrice.text = LocaleManager.getString(StringRes.unlock_price, unLockItem.data.unlock_money)
                // unlockListener is read at tap time, not at bind time, so a listener set after
                // binding still receives the tap.
                holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        unlockListener?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Any view type other than header, invite or unlock, including TYPE_FRIEND, inflates a friend
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemRalrirelSectionHeaderBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(binding)
            }
            TYPE_INVITE -> {
                val binding = ItemAddRalrirelFriendBinding.inflate(inflater, parent, false)
                InviteViewHolder(binding)
            }
            TYPE_UNLOCK -> {
                val binding = ItemUnlockRalrirelPositionBinding.inflate(inflater, parent, false)
                UnLockViewHolder(binding)
            }
            else -> {
                val binding = ItemMemberRalrirelFriendBinding.inflate(inflater, parent, false)
                FriendViewHolder(binding)
            }
        }
    }

    /**
     * Navigation happens first. The analytics event is sent only when the AnalyticsApi plugin is
     * found, and the escaped dollar signs make the literal keys "$title" and "$element_content".
     */
    private fun onInviteClick() {
        NavigationManager.navigate(MemberInviteFriendFragment.newInstance())
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let { sdk ->
            val event = BaseEvent("app_click")
            event.put("\$title", "my_page")
            event.put("\$element_content", "band")
            sdk.track(event)
        }
    }

    private fun bindFriend(binding: ItemMemberRalrirelFriendBinding, data: RalrirelFriendBean) {
        // Basic info
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, data.user?.avatar_url, isCircle = true)
        // Holders are recycled, so both effect views are cleared first; otherwise a friend with no
        // zalvonor would keep the previous friend's animation or image.
        binding.svgPlayerHead.background = null
        binding.svgPlayerHead.setImageDrawable(null)
        binding.lottiePlayerHead.background = null
        binding.lottiePlayerHead.setImageDrawable(null)
        // ifEmpty replaces only an empty name, so a name of spaces is still shown as it is.
        binding.tvRalrirelName.text = data.relationName.ifEmpty { "Soulmate" }
        
        // Zalvonor effect: the SVGA animation takes priority over the static image
        if (!data.zalvonor?.zalvonor_effect_svg.isNullOrBlank()) {
             data.zalvonor?.zalvonor_effect_svg?.let { svg ->
                 binding.svgPlayerHead.setmLoops(-1)
                 try {
                     binding.svgPlayerHead.showEffect(URL(svg), null)
                 } catch (e: Throwable) {
                     // a malformed URL or a failed playback leaves the effect empty
                 }
             }
        } else if (!data.zalvonor?.zalvonor_effect_img.isNullOrBlank()) {
             data.zalvonor?.zalvonor_effect_img?.let {
                 ImageLoader.loadUrlWithDefaults(binding.lottiePlayerHead, it)
             }
        }
        
        // Background logic
        if (!data.zalvonor?.zalvonor_nocp_bg_img.isNullOrBlank()) {
             data.zalvonor?.zalvonor_nocp_bg_img?.let {
                 ImageLoader.loadUrlWithDefaults(binding.clRadius, it)
             }
        } else {
             binding.clRadius.setImageDrawable(null)
        }
        
        // A resource id of 0 means the mapper has no icon for this intimacy_level, and the badge
        // is hidden. Because the else branch hides it again, a recycled row never shows the
        // previous friend's badge.
        val levelResId = LevelIconMapper.levelToResourceId(data.intimacy_level)
        if (levelResId != 0) {
            ViewUtils.show(binding.ivLevelBadge)
            binding.ivLevelBadge.setImageResource(levelResId)
        } else {
            ViewUtils.hide(binding.ivLevelBadge)
        }
        
        // Click listeners
        binding.flRalrirelFriend.setOnNoDoubleClickListener {
             data.user?.id?.let {
                 if (!it.isBlank()){
                     Router.route("/member/info")
                         .addParameter("id", it)
                         .addParameter("from_tag", "BffSectionAdapter_avatar")
                         .build()
                 }
                    }
        }

        // Opens the dialog route with the friend's id as target_id and self_user's id as
        // member_id. member_id is passed even when it is null, and only a missing or blank friend
        // id stops the route.
        binding.root.setOnNoDoubleClickListener {
            data.user?.id?.let {
                if (!it.isBlank()){
                    Router.route("/open/dialog/cp/space")
                        .addParameter("target_id", it)
                        .addParameter("member_id", data.self_user?.id)
                        .build()
                }
            }
        }
    }

    class SectionHeaderViewHolder(val binding: ItemRalrirelSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class FriendViewHolder(val binding: ItemMemberRalrirelFriendBinding) : RecyclerView.ViewHolder(binding.root)
    class InviteViewHolder(val binding: ItemAddRalrirelFriendBinding) : RecyclerView.ViewHolder(binding.root)
    class UnLockViewHolder(val binding: ItemUnlockRalrirelPositionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built fresh by submitItems for each update, holding the old and new snapshots. Items of
     * different kinds never match, so changing the kind at a position becomes a removal plus an
     * insertion.
     */
    class DiffCallback(
        private val oldList: List<ListItem>,
        private val newList: List<ListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Headers are matched by title and friends by user id, so two friends with null users
         * count as the same item. Any invite matches any invite, and any unlock matches any
         * unlock, so each slot is treated as a single item that can move or change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is ListItem.SectionHeader && newItem is ListItem.SectionHeader ->
                    oldItem.title == newItem.title
                oldItem is ListItem.FriendItem && newItem is ListItem.FriendItem ->
                    oldItem.data.user?.id == newItem.data.user?.id
                oldItem is ListItem.InviteItem && newItem is ListItem.InviteItem ->
                    true
                oldItem is ListItem.UnLockItem && newItem is ListItem.UnLockItem ->
                    true
                else -> false
            }
        }

        /**
         * Runs only for pairs that areItemsTheSame accepted. Invite rows always compare equal, so
         * the diff never rebinds them. Unlock rows rebind only when unlock_money changes, for
         * example from 100 to 200.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is ListItem.SectionHeader && newItem is ListItem.SectionHeader ->
                    oldItem.title == newItem.title
                oldItem is ListItem.FriendItem && newItem is ListItem.FriendItem ->
                    friendContentsEqual(oldItem.data, newItem.data)
                oldItem is ListItem.InviteItem && newItem is ListItem.InviteItem ->
                    true
                oldItem is ListItem.UnLockItem && newItem is ListItem.UnLockItem ->
                    oldItem.data.unlock_money == newItem.data.unlock_money
                else -> false
            }
        }

        /**
         * Compares the user fields, the intimacy fields and the three zalvonor URLs. Example: the
         * same user id with intimacy_level changing from 2 to 3 is the same item with different
         * contents, so only that row is rebound.
         */
        private fun friendContentsEqual(old: RalrirelFriendBean, new: RalrirelFriendBean): Boolean {
            return old.user?.id == new.user?.id &&
                   old.user?.avatar_url == new.user?.avatar_url &&
                   old.user?.nickname == new.user?.nickname &&
                   old.intimacy_level == new.intimacy_level &&
                   old.intimacy_relation == new.intimacy_relation &&
                   old.zalvonor?.zalvonor_effect_svg == new.zalvonor?.zalvonor_effect_svg &&
                   old.zalvonor?.zalvonor_effect_img == new.zalvonor?.zalvonor_effect_img &&
                   old.zalvonor?.zalvonor_nocp_bg_img == new.zalvonor?.zalvonor_nocp_bg_img
        }
    }

}
