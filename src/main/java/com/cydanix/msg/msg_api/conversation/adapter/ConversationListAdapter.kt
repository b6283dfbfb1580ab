/*
 * Keeps the conversations in a copy-on-write list and maps each conversation id to its index; that
 * map is rebuilt after every replacement or removal. When the header is shown it takes position 0,
 * so positions handed to RecyclerView are converted to data indexes by subtracting one. Ticked ids
 * live in selectedIdList, and every change to them is reported through EventBusHelper. A tap is
 * dispatched by conversation_type, either to a routed page or, inside a live room, to an event.
 * Every list change ends in notifyDataSetChanged, so no partial item animations are used.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.badge2.ChatDbManager
import app.badge2.MsgContentCrypto
import app.chat.ConversationLimitConfig
import app.event.EventBusHelper
import app.event7.ConversationEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msg.event.ActionEvent
import app.msg.event.UnreadCountEvent
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.report.ConversationListPresenter
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.common2.showTextToast
import chat.ui.ConversationLongClickListener
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.NotifyViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import notification.NotificationHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The conversation list of the Messages tab (and of the game-praise sub list): an optional header
 * row that asks to turn notifications on, then one row per conversation. A long press hands the
 * row to the listener (block / pin / multi-select menu); in select mode a tap ticks the row instead
 * of opening it, and the selection count is posted as ActionEvent("update", count).
 */
class ConversationListAdapter(context: Activity?, private val presenter: ConversationListPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the log tag used by bindConversationItem.
     */
    private val tag = ConversationListAdapter::class.java.simpleName

    /**
     * When non-null, this provides the inflater's context; it is also passed to the notification
     * permission request.
     */
    private var activity: Activity? = context
    private var longClickListener: ConversationLongClickListener? = null

    /**
     * Each write copies the array, so a reader iterating it is not affected by a concurrent clear
     * or add.
     */
    private val conversations = CopyOnWriteArrayList<ConversationBean>()

    /** Conversation id -> index in the data list (without the header row). */
    private val conversationIndex = HashMap<String, Int>()

    /** Ids ticked in select mode, in the order they were ticked. */
    val selectedIdList: MutableList<String> = ArrayList()

    val normalViewType = 0
    private val headerViewType = 1

    private var showHeader = false
    private var selectMode = false

    fun setListener(listener: ConversationLongClickListener?) {
        longClickListener = listener
    }

    /**
     * Returns the map itself, not a copy, so a caller sees later rebuilds and could alter it.
     */
    fun getConversationIndex(): HashMap<String, Int> = conversationIndex

    private fun hasHeader(): Boolean = showHeader

    /** With the header shown, adapter position 1 is data index 0. */
    private fun toDataPosition(position: Int): Int = if (hasHeader()) position - 1 else position

    /**
     * With five conversations and the header shown, this returns 6.
     */
    override fun getItemCount(): Int = if (hasHeader()) conversations.size + 1 else conversations.size

    override fun getItemViewType(position: Int): Int =
        if (hasHeader() && position == 0) headerViewType else normalViewType

    /**
     * This returns null for the header position and for positions past the end. For example, with
     * the header shown, position 0 gives data index -1, so the result is null.
     */
    fun getConversation(position: Int): ConversationBean? {
        val dp = toDataPosition(position)
        return if (dp >= 0 && dp < conversations.size) conversations[dp] else null
    }

    fun setHeaderVisible(visible: Boolean) {
        // An unchanged value returns early and avoids a full rebind.
        if (showHeader == visible) return
        showHeader = visible
        notifyDataSetChanged()
    }

    /**
     * Replaces the list. Previews are decrypted for display, and with the conversation limit on
     * only the first getMaxConversationCount() entries are kept.
     */
    fun setConversations(list: List<ConversationBean>) {
        // The input is copied so that the adapter never keeps the caller's list.
        val newList = ArrayList(list)
        newList.forEach { MsgContentCrypto.decryptPreview(it) }
        conversations.clear()
        if (ConversationLimitConfig.isConversationLimitEnabled()) {
            val maxCount = ConversationLimitConfig.getMaxConversationCount()
            // With a maximum of 50 and 80 entries given, only the first 50 are kept. subList is a
            // view of newList, but addAll copies its elements.
            conversations.addAll(if (newList.size > maxCount) newList.subList(0, maxCount) else newList)
        } else {
            conversations.addAll(newList)
        }
        // The index has to be rebuilt before retainAll, because the filter below uses the new ids.
        rebuildIndex()
        // Ticks of conversations that are gone are dropped.
        selectedIdList.retainAll(conversationIndex.keys)
        notifyDataSetChanged()
    }

    private fun rebuildIndex() {
        conversationIndex.clear()
        // If an id appears twice, the later index overwrites the earlier one.
        conversations.forEachIndexed { index, conversation -> conversationIndex[conversation.id] = index }
    }

    fun removeAt(position: Int) {
        // The position is an adapter position, so it is shifted past the header before use.
        // Out-of-range positions, including the header's own position, are ignored.
        val dp = toDataPosition(position)
        if (dp < 0 || dp >= conversations.size) return
        val removed = conversations.removeAt(dp)
        selectedIdList.remove(removed.id)
        rebuildIndex()
        notifyDataSetChanged()
    }

    fun removeById(conversationId: String?) {
        val index = conversationIndex[conversationId ?: return] ?: return
        // The data index is turned back into an adapter position because removeAt subtracts the
        // header again. For example, index 3 with the header shown becomes 4, and removeAt then
        // takes data index 3.
        removeAt(if (hasHeader()) index + 1 else index)
    }

    /** Leaving select mode clears the ticks and hides the edit bar. */
    fun setSelectMode(enable: Boolean) {
        selectMode = enable
        // Entering select mode also starts with no ticks, and it posts nothing; only leaving posts
        // "hide".
        selectedIdList.clear()
        if (!enable) {
            EventBusHelper.post2(ActionEvent("hide", 0))
        }
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) {
        selectedIdList.clear()
        if (select) {
            // Only conversations for which isNormal() is true can be ticked. Deselecting still
            // posts an update with a count of 0.
            conversations.filter { it.isNormal() }.forEach { selectedIdList.add(it.id) }
        }
        EventBusHelper.post2(ActionEvent("update", selectedIdList.size))
        notifyDataSetChanged()
    }

    private fun toggleSelected(conversation: ConversationBean) {
        // remove returns false when the id was not ticked, so a single call both unticks a ticked
        // row and marks an unticked one for adding.
        if (!selectedIdList.remove(conversation.id)) {
            selectedIdList.add(conversation.id)
        }
        EventBusHelper.post2(ActionEvent("update", selectedIdList.size))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The stored activity is preferred as the inflater's context; the parent's context is used
        // when the activity is null.
        val inflater = LayoutInflater.from(activity ?: parent.context)
        return if (viewType == headerViewType) {
            NotifyViewHolder(MsgViewItemNotifySwitchBinding.inflate(inflater, parent, false))
        } else {
            ConversationListViewHolder(MsgViewItemConversationListBinding.inflate(inflater, parent, false).root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when (holder) {
            is ConversationListViewHolder -> bindConversationItem(holder, position)
            is NotifyViewHolder -> bindNotifyItem(holder)
        }
    }

    private fun bindConversationItem(holder: ConversationListViewHolder, position: Int) {
        // Positions with no conversation, such as the header position, leave the row as it is.
        val conversation = getConversation(position) ?: return
        val binding = holder.binding
        MsgApiModule2.logger.info(tag, "bindConversationItem :: position = $position")
        val user = conversation.user
        val cpHouse = conversation.cp_house
        val state = user?.stateInfo
        // A member who sits in a room shows the room state instead of the time.
        val inRoom = state?.room != null

        // The name falls back from the user's nick_name to the cp_house nickname, and then to an
        // empty string.
        binding.x.text = user?.nick_name ?: cpHouse?.nickname ?: ""
        binding.z.text = conversation.msg_preview
        binding.A.isVisible = !inRoom
        binding.A.text = conversation.getLastTime()
        val unreadCount = conversation.unreadCount
        // While the conversation limit is on, the text is always "1". Otherwise a count of 150
        // shows "99+" and a count of 7 shows "7". Only one of the two badges is visible: which one
        // depends on inRoom, and neither shows when unreadCount is 0.
        val unreadText = if (ConversationLimitConfig.isConversationLimitEnabled()) "1"
        else if (unreadCount > 99) "99+" else unreadCount.toString()
        binding.B.isVisible = unreadCount > 0 && !inRoom
        binding.C.isVisible = unreadCount > 0 && inRoom
        binding.B.text = unreadText
        binding.C.text = unreadText

        // The avatar falls back from the user's avatar_url to the cp_house avatar, and then to an
        // empty path.
        binding.l.showAvatarWithPath(user?.avatar_url ?: cpHouse?.avatar ?: "", null)
        binding.l.showOnline(state?.online == true)
        binding.v.isVisible = state?.is_meng_new_b() == true

        val titleBg = state?.member_vip_info?.title_bg
        binding.h.isVisible = !titleBg.isNullish()
        if (!titleBg.isNullish()) {
            ImageLoader.loadUrlWithDefaults(binding.h, titleBg)
        }
        binding.b.isVisible = (state?.agent_level ?: 0) > 0
        binding.n.isVisible = user?.icon_status?.small_team_rounds == 1
        binding.e.isVisible = !state?.carry_award_scenes.isNullOrEmpty()
        binding.x.setTextColor(
            if (user?.icon_status?.small_team_depth == 1) Color.parseColor("#FF14C7AE") else Color.parseColor("#FF333333")
        )

        if (inRoom) {
            binding.s.visibility = View.VISIBLE
            // A lock_state of true selects the locked text; false or null selects the live text.
            binding.y.text = if (state?.room?.lock_state == true) {
                LocaleManager.getString2(StringResIds.roomLocked) + "🍭"
            } else {
                LocaleManager.getString2(StringResIds.roomLive) + "🥳"
            }
            binding.l.showTag(state?.room?.tag_type_name?.takeIf { !it.isNullish() })
        } else {
            binding.s.visibility = View.GONE
            // The tag is cleared explicitly so that a recycled row does not keep the tag from a
            // room it showed before.
            binding.l.showTag(null)
        }

        val currentState = state?.current_state
        if (!currentState?.name.isNullish()) {
            binding.j.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(binding.g, currentState?.icon)
            binding.M.text = currentState?.name
        } else {
            binding.j.visibility = View.GONE
        }

        val selectable = selectMode && conversation.isNormal()
        binding.selectBox.isVisible = selectable
        // The box is unchecked whenever the row is not selectable, so a recycled row never shows a
        // stale tick.
        binding.selectBox.isChecked = selectable && selectedIdList.contains(conversation.id)

        // The listeners capture the conversation at bind time, but they read
        // holder.bindingAdapterPosition when the click happens.
        binding.root.setOnClickListener {
            if (selectMode) {
                if (conversation.isNormal()) {
                    toggleSelected(conversation)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
                return@setOnClickListener
            }
            openConversation(conversation)
        }
        binding.root.setOnLongClickListener {
            // Returning false in select mode leaves the long press unconsumed, so no menu opens.
            if (selectMode) return@setOnLongClickListener false
            longClickListener?.onConversationListLongClick(holder.bindingAdapterPosition, it)
            true
        }
    }

    private fun openConversation(conversation: ConversationBean) {
        conversation.run {
            // The types in the first branch open by conversation id. RecentVisitor, Notification
            // and the friend types use actions 2, 3 and 4 and also reset the stored unread count.
            // The routed types go straight to their pages without the live-room check in open.
            when (conversation_type) {
                "AiCustomerService", "Normal", "RecommendMatch", "SystemNotify", "MaskedBallUser" -> {
                    open(ConversationEvent(0, id))
                }
                "RecentVisitor" -> {
                    open(ConversationEvent(2, id))
                    ChatDbManager.updateConversationUnread(id, 0)
                }
                "Notification" -> {
                    open(ConversationEvent(3, conversationTitle = LocaleManager.getString2(StringResIds.notificationTitle)))
                    ChatDbManager.updateConversationUnread(id, 0)
                }
                "ReceiveRecom", "FriendNotification" -> {
                    open(ConversationEvent(4))
                    ChatDbManager.updateConversationUnread(id, 0)
                }
                "LeaguePushNotify" -> {
                    Router.route("/friend/live/league_assistant_message_list").build()
                }
                "GameThumbsUp" -> {
                    Router.route("/msg/game_praise_list")
                        .addParameter("parent_id", id)
                        .addParameter("title", user?.nick_name)
                        .build()
                }
                "LOCAL_CONVERSATION_TYPE_CP_HOUSE" -> {
                    Router.route("/enter/cp/house").build()
                }
                else -> {
                    // Even an unsupported type falls through to the read-marking below.
                    showTextToast(LocaleManager.getString2(StringResIds.unsupportedConversationType))
                }
            }
            // Opening a conversation marks it read.
            unreadCount = 0
            // The in-memory count is reset and an event carrying 0 is posted, so listeners can
            // update their totals.
            EventBusHelper.post2(UnreadCountEvent(id, 0))
        }
    }

    /**
     * In a live room its half-screen chat opens the page (ConversationEvent); elsewhere the page
     * is routed to, as that half-screen chat routes each action.
     */
    private fun open(event: ConversationEvent) {
        // The result is cast safely, so a null or non-Boolean result takes the routing path.
        if (Router.navigate2("/showing/live_room") as? Boolean == true) {
            EventBusHelper.post2(event)
            return
        }
        // Action 0, and any other value not listed, routes to the conversation detail page with
        // event.conversationId.
        when (event.action) {
            2 -> Router.route("/member/visitors")
            3 -> Router.route("/message/reply_notification").addParameter("conversation_title", event.conversationTitle)
            4 -> Router.route("/alrivio/relation/apply/list")
            else -> Router.route("/msg/conversation_detail").addParameter("conversation_id", event.conversationId)
        }.build()
    }

    /** The notification guide: "turn on" asks for the permission, the close button hides it for today. */
    private fun bindNotifyItem(holder: NotifyViewHolder) {
        // The listeners are set again on each bind.
        holder.binding.d.setOnClickListener {
            NotificationHelper.requestNotificationPermission(activity)
        }
        holder.binding.b.setOnClickListener {
            // The current time in milliseconds is stored under "show_open_notify_guide".
            // setHeaderVisible(false) then removes the row through a full refresh.
            StorageManager.getFallbackStorage().putLong("show_open_notify_guide", System.currentTimeMillis())
            setHeaderVisible(false)
        }
    }
}
