/*
 * Feeds a RecyclerView with chat conversations, optionally preceded by one notification-permission
 * header row. setConversations filters, decrypts and optionally trims the incoming list into the
 * shared conversations list, then refreshes every row. The header flag shifts each adapter
 * position by one, and toDataPosition and removeConversationById translate between the two
 * numberings. Binding fills each row from the conversation's user and records the
 * id-to-data-position pair in positionMap, which removeConversationById relies on. Row clicks
 * dispatch by conversation_type to event-bus posts, router navigation or a toast, and then mark
 * the conversation read.
 */
package com.cydanix.msg.msg_api.conversation_lite

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import app.auth5.AuthManager
import app.uikit.AvatarResources
import app.badge2.ChatDbManager
import app.badge2.MsgContentCrypto
import app.util6.ColorValidator
import app.config2.ConfigManager
import app.event7.ConversationEvent
import app.util5.dpToPx
import app.event.EventBusHelper
import app.image2.ImageLoader.load
import app.chat.ConversationLimitConfig
import chat.ui.ConversationLongClickListener
import app.locale2.LocaleManager
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.msg.event.UnreadCountEvent
import notification.NotificationHelper
import app.report.ConversationListPresenter
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.gift3.showSvgaEffectOrFallback
import app.text.isNullish
import app.common2.showTextToast
import statistics.BaseEvent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.MicContainerViewUtils
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.NotifyViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import java.util.concurrent.CopyOnWriteArrayList

class LiteConversationListAdapter(context: Activity?, private val presenter: ConversationListPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = LiteConversationListAdapter::class.java.simpleName

    var longClickListener: ConversationLongClickListener? = null

    private var activity: Activity? = context

    // 原始会话列表
    private val conversations = CopyOnWriteArrayList<ConversationBean>()
    /**
     * Maps a conversation id to its data index (header excluded). An entry is written only when a
     * row is bound, so ids of rows never bound are absent.
     */
    private val positionMap = hashMapOf<String, Int>()
    var appConfiguration: AppConfiguration? = ConfigManager.getModuleConfig().get() as AppConfiguration?
    // 受限制的会话列表
    private val limitedConversations = CopyOnWriteArrayList<ConversationBean>()

    /**
     * Read once at construction, so a later change of the signed-in member is not reflected here.
     */
    private var currentMember: Member? = AuthManager.getInstance().currentMember
    /**
     * The two view types: 1 for the header row and 0 for each conversation row. onCreateViewHolder
     * treats any type other than conversationViewType as the header.
     */
    private val headerViewType = 1
    private var conversationViewType = 0

    // 是否显示顶部的通知开关
    private var showHeader: Boolean = false

    /**
     * 裁剪 conversations 为 limitedConversations
     */
    private fun trimConversations() {
        // Keeps the first maxCount entries in their existing order. For example, 30 conversations
        // with a maximum of 20 leave indices 0 to 19. If the list is already at or under the
        // limit, it is copied unchanged.
        val maxCount = ConversationLimitConfig.getMaxConversationCount()
        limitedConversations.clear()
        if (conversations.size > maxCount) {
            limitedConversations.addAll(conversations.subList(0, maxCount))
        } else {
            limitedConversations.addAll(conversations)
        }
        // 同步更新原始列表
        conversations.clear()
        conversations.addAll(limitedConversations)
    }

    /**
     * Evaluated on first access and cached for the adapter's lifetime. A missing config or switch
     * counts as enabled.
     */
    private val cagentEnabledLazy = lazy {
        (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tt_ab_switch?.cagent_switch ?: true
    }
    private val isCagentEnabled: Boolean by cagentEnabledLazy

    private fun hasHeader(): Boolean = showHeader

    /**
     * With the header shown, the count is one more than the data size. For example, 5
     * conversations give 6 rows.
     */
    override fun getItemCount(): Int = when {
        hasHeader() -> {
            conversations.size + 1
        }
        else -> {
            conversations.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasHeader() && position == 0) headerViewType else conversationViewType
    }

    private fun isPinned(conversation: ConversationBean?): Boolean {
        return false
    }

    /**
     * Returns a new list that drops the four entry types named below and keeps every other
     * conversation in its original order. The input list is not modified.
     */
    fun filterConversations(oldList: List<ConversationBean>): List<ConversationBean> {
        val list = arrayListOf<ConversationBean>()
        for (conversation in oldList) {
            val type = conversation.conversation_type
            if(!listOf("FamilyEntranceType",
                    "LOCAL_CONVERSATION_TYPE_CP_HOUSE",
                    "ActivityNotify",
                    "LeaguePushNotify").contains(type)){
                list.add(conversation)
            }
        }
        return list
    }

    /**
     * 根据 position 获取对应的 ConversationBean 对象
     */
    fun getConversationAt(position: Int): ConversationBean? {
        // Adapter position 0 maps to -1 when the header is shown, so the bounds check returns null
        // for the header as well as for out-of-range positions.
        val dp = toDataPosition(position)
        return if (dp >= 0 && dp < conversations.size) conversations[dp] else null
    }

    fun getPositionMap(): HashMap<String, Int> = positionMap

    private fun toDataPosition(position: Int): Int {
        // With the header shown, adapter position 3 maps to data index 2. Without it, the two
        // numbers are equal.
        return if (hasHeader()) position - 1 else position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationListViewHolder -> bindConversationItem(holder as ConversationListViewHolder, position)
            is NotifyViewHolder -> bindNotifyItem(holder as NotifyViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == conversationViewType) {
            val view = MsgViewItemConversationListBinding.inflate(LayoutInflater.from(activity), parent, false)
            holder = ConversationListViewHolder(view.root)
        } else {
            val v = MsgViewItemNotifySwitchBinding.inflate(LayoutInflater.from(activity), parent, false)
            holder = NotifyViewHolder(v)
        }
        return holder
    }

    fun removeConversationAt(position: Int) {
        val dp = toDataPosition(position)
        // Out-of-range or header positions are ignored rather than throwing an exception.
        if (dp < 0 || dp >= conversations.size) return
        val conversation = conversations[dp]
        if (positionMap.containsKey(conversation.id)) {
            positionMap.remove(conversation.id)
        }
        conversations.remove(conversation)
        notifyDataSetChanged()
    }

    fun removeConversationById(conversationId: String) {
        // Only ids that have already been bound are accepted. The index itself is looked up in
        // conversations rather than taken from positionMap.
        if (!positionMap.containsKey(conversationId)) return
        val dp = conversations.indexOfFirst { it.id == conversationId }
        if (dp < 0) return
        // Converts back to an adapter position, because removeConversationAt subtracts the header
        // offset again.
        removeConversationAt(if (hasHeader()) dp + 1 else dp)
    }

    fun setConversations(list: List<ConversationBean>) {
        conversations.clear()
        val oldList = filterConversations(list)
        // For a member flagged is_young, only the first RecentVisitor entry is removed from the
        // filtered list. When there is none, indexOfFirst returns -1 and nothing is removed.
        if(AuthManager.getInstance().currentMember?.is_young == true) {
            val index = oldList.indexOfFirst {
                it.conversation_type == "RecentVisitor"
            }
            val newList = oldList.toMutableList()
            if (index >= 0 && index <= newList.size) {
                newList.removeAt(index)
            }
            conversations.addAll(newList)
        }else{
            conversations.addAll(oldList)
        }
        // Previews are decrypted on the bean objects themselves before any trimming, so a bean
        // passed in by the caller is changed as well.
        conversations.forEach { conversation ->
            MsgContentCrypto.decryptPreview(conversation)
        }
        if (ConversationLimitConfig.isConversationLimitEnabled()) {
            trimConversations()
        }
        notifyDataSetChanged()
    }

    private fun bindConversationItem(holder: ConversationListViewHolder, position: Int) {
        val dp = toDataPosition(position)
        // Assumes a valid data index, which holds because RecyclerView only binds conversation
        // rows for positions below getItemCount.
        val conversation = conversations[dp]
        MsgApiModule2.logger.info(tag, "initItem :: position = $dp")
        conversation.run {
            // When user is null, the row's views are cleared instead of filled from the user.
            // positionMap and the click handlers are set either way.
            if(user != null){
                holder.binding.l?.apply {
                    showOnline(user?.stateInfo?.online == true)
                }
                holder.binding.v?.isVisible = user?.stateInfo?.is_meng_new_b() == true

                holder.binding.x.text = user?.nick_name
                holder.binding.z.text = msg_preview
                val isPinned = isPinned(conversation)
                holder.binding.A.isVisible = !isPinned
                holder.binding.A.text = getLastTime()
                val unreadCount = unreadCount
                // B and C depend on isPinned, so at most one of them is visible, and only when
                // unreadCount is above 0.
                holder.binding.B.isVisible = unreadCount > 0 && !isPinned
                holder.binding.C.isVisible = unreadCount > 0 && isPinned
                // When the conversation limit is enabled, the badge text is fixed at "1".
                // Otherwise 7 shows as "7" and 150 shows as "99+".
                holder.binding.B.text = if (ConversationLimitConfig.isConversationLimitEnabled()) "1" else if (unreadCount > 99) "99+" else unreadCount.toString()
                holder.binding.C.text = if (ConversationLimitConfig.isConversationLimitEnabled()) "1" else if (unreadCount > 99) "99+" else unreadCount.toString()

                val title_bg = user?.stateInfo?.member_vip_info?.title_bg
                if(!isNullish(title_bg)){
                    load(holder.binding.h, title_bg)
                    MicContainerViewUtils.show(holder.binding.h)
                }else{
                    MicContainerViewUtils.hide(holder.binding.h)
                }
                holder.binding.h.setOnNoDoubleClickListener(
                     onClick = {
                    Router.create("/member/vip/info").build()
                })
                // The if expression yields the visibility value directly: 0 is View.VISIBLE and 8
                // is View.GONE.
                holder.binding.s.visibility = if (isPinned) {
                    val lockState = user?.stateInfo?.room?.lock_state == true
                    if(lockState){
                        holder.binding.y?.text = LocaleManager.getString2(StringResIds.roomLocked) + "🍭"
                    }else{
                        holder.binding.y?.text = LocaleManager.getString2(StringResIds.roomLive) + "🥳"
                    }
                    val voiceName = user?.stateInfo?.room?.tag_type_name
                    // The result is true only when tag_type_name is non-null and not nullish. A
                    // null name gives null, which falls to the else branch.
                    val isVoiceLive = voiceName?.let { isNullish(it) }?.let { !it }
                    if(isVoiceLive == true){
                        holder.binding.l?.showTag(user?.stateInfo?.room?.tag_type_name)
                        holder.binding.l?.showOnline(false)
                    }else{
                        holder.binding.l?.showTag(null)
                    }
                    holder.binding.run {
                        E?.setmLoops(-1)
                        if(E != null) {
                            E?.showSvgaEffectOrFallback(
                                "live_status_white.svga",
                                AvatarResources.liveStatusFallback,
                                null
                            )
                        }
                    }
                    0
                } else {
                    holder.binding.run {
                        E?.stopEffect()
                    }
                    holder.binding.l?.showTag(null)
                    8
                }

                holder.binding.l?.setPadding(0.dpToPx(), 0.dpToPx())

                holder.binding.l?.showAvatarWithPath(user?.avatar_url ?: "", null)

                val state = user?.stateInfo?.current_state?.name
                if(!isNullish(state)){
                    holder.binding.j?.visibility = View.VISIBLE
                    load(holder.binding.g, user?.stateInfo?.current_state?.icon)
                    holder.binding.M?.text = user?.stateInfo?.current_state?.name
                    val stateColor = user?.stateInfo?.current_state?.color
                    // Color.parseColor throws IllegalArgumentException on an unparsable string, so
                    // an invalid state color falls back to white before it is parsed.
                    val validColor = if (ColorValidator.isValidColor(stateColor)) user?.stateInfo?.current_state?.color else "#FFFFFF"
                    holder.binding.j?.setNormalBackgroundColor(Color.parseColor(validColor))
                    holder.binding.M?.setTextColor(Color.WHITE)
                }else{
                    holder.binding.j?.visibility = View.GONE
                }

                // A missing agent level counts as 0, so h is only shown when the switch is enabled
                // and the level is positive.
                val agent_level = user?.stateInfo?.agent_level ?: 0
                if(isCagentEnabled && agent_level > 0){
                   MicContainerViewUtils.show(holder.binding.b)
                }else{
                    MicContainerViewUtils.hide(holder.binding.b)
                }
// 小队标签
                val rounds = user?.icon_status?.small_team_rounds
                // Only the exact value 1 counts. Null or any other value hides n.
                val hasRounds = rounds == 1
                holder.binding.n.isVisible = hasRounds

                val bedge_favor_count = user?.stateInfo?.carry_award_scenes
                // A null or empty carry_award_scenes hides e. Its click handler is still attached
                // either way.
                if(bedge_favor_count.isNullOrEmpty()){
                    holder.binding.e.visibility = View.GONE
                }else{
                    holder.binding.e.visibility = View.VISIBLE
                }
                holder.binding.e.setOnClickListener(object: NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        Router.create("/friend_live/show_red_packet_dialog")
                            .addParameter("id" , user?.id)
                            .addParameter("avatar" , user?.avatar_url)
                            .build()
                    }

                })
                // small_team_depth equal to 1 selects the first nickname color; any other value,
                // including null, selects the second.
                val isSmallTeamDeep = user?.icon_status?.small_team_depth == 1
                if (isSmallTeamDeep) {
                    holder.binding.x.setTextColor(Color.parseColor("#FF14C7AE"))
                } else {
                    holder.binding.x.setTextColor(Color.parseColor("#FF333333"))
                }
            } else {
                holder.binding.x.text = ""
                holder.binding.z.text = msg_preview
                holder.binding.A.text = getLastTime()
                holder.binding.B.isVisible = false
                holder.binding.C.isVisible = false
                holder.binding.v?.isVisible = false
                holder.binding.l?.showOnline(false)
                holder.binding.l?.showAvatarWithPath("", null)
                MicContainerViewUtils.hide(holder.binding.h)
                MicContainerViewUtils.hide(holder.binding.b)
                holder.binding.n.isVisible = false
                holder.binding.e.visibility = View.GONE
                holder.binding.j?.visibility = View.GONE
            }

            // Recorded for rows with and without a user, so removeConversationById works for
            // either kind once they have been bound.
            positionMap[id] = dp

            when (conversation_type) {
                "Normal", "SystemNotify" -> {
                }
            }
        }

        // 设置事件
        holder.binding.root.setOnClickListener {
            // The handler reads the conversation captured at bind time, not the current contents
            // of the list at that position.
            conversation.run {
                when (conversation_type) {
                    "AiCustomerService", "Normal",
                    "RecommendMatch", "SystemNotify" -> {
                        EventBusHelper.post2(ConversationEvent(0, id))
                    }
                    "RecentVisitor" -> {
                        EventBusHelper.post2(ConversationEvent(2, id))
                        // Visitor clicks also send a wp_click analytics event through the plugin,
                        // if one is registered, and clear the stored unread count in the database.
                        val sensorsData = BaseEvent("wp_click").put("\$title", "message_page")
                            .put("\$element_content", "visitors")
                        val client = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                        client?.trackEvent(sensorsData)
                        ChatDbManager.updateConversationUnread(id, 0)
                    }
                    "LeaguePushNotify" -> {
                        Router.create("/friend/live/league_assistant_message_list")
                            .build()
                    }
                    "ReceiveRecom" , "FriendNotification" -> {
                        EventBusHelper.post2(ConversationEvent(4))
                        ChatDbManager.updateConversationUnread(id, 0)
                    }
                    "Notification" -> {
                        EventBusHelper.post2(ConversationEvent(3, conversationTitle = LocaleManager.getString2(StringResIds.notificationTitle).toString()))
                        ChatDbManager.updateConversationUnread(id, 0)
                    }
                    "GameThumbsUp" -> {
                        Router.create("/msg/game_praise_list")
                            .addParameter("parent_id", id)
                            .addParameter("title", user?.nick_name)
                            .build()
                    }else ->{
                        // Unknown types only show a toast, but they still fall through to the
                        // read-marking below.
                        showTextToast(LocaleManager.getString2(StringResIds.unsupportedConversationType).toString())
                    }
                }
                // 标记为已读
                unreadCount = 0
                EventBusHelper.post2(UnreadCountEvent(id, 0))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.binding.root.setOnLongClickListener {
            // Passes the adapter position captured at bind time, which includes the header offset,
            // so a listener should resolve it through getConversationAt rather than index
            // conversations directly.
            longClickListener?.onConversationListLongClick(position, it)
            true
        }
    }

    /**
     * 绑定开启消息通知
     */
    private fun bindNotifyItem(holder: NotifyViewHolder, position: Int) {
        holder.binding?.d?.setOnClickListener {
            // Asks for notification permission from the hosting activity, which may be null.
            NotificationHelper.requestNotificationPermission(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.binding?.b?.setOnClickListener {
            val fallbackStorage = StorageManager.getFallbackStorage()
            // Stores the current time under show_open_notify_guide and then rebinds all rows.
            // Whether the header is shown is decided by showHeader, not by this stored value.
            fallbackStorage.putLong("show_open_notify_guide", System.currentTimeMillis())
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
