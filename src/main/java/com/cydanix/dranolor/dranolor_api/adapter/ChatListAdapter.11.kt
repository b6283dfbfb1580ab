package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import image.load
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemLuckyLottoRewardBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemPreheatActivityBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRichTextBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossAttackBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossStartBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemSuperstarTaskCompleteBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemCaravanHelpBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSendGiftNewBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean

/**
 * Adapter for the live chat list. Each message maps to a view type, and each view type maps to one
 * layout and one holder class.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {
    companion object {
        /**
         * View type ids must stay distinct. The values appear in getViewId, getItemViewType and
         * onCreateViewHolder, and all three must agree.
         */
        private const val TYPE_TIP = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_NICKNAME = 2
        private const val TYPE_RICH_TEXT = 3
        private const val TYPE_RECEIVE_FRP = 4
        private const val TYPE_JOIN_ROOM = 5
        private const val TYPE_LUCKY_LOTTO_REWARD = 6
        private const val TYPE_RECEIVE_COIN_AWARD = 7
        /**
         * Unlike most of the ids here, this one is not private, so it can be referenced from
         * outside the adapter.
         */
        const val TYPE_SUPERSTAR_TASK_COMPLETE = 8
        private const val TYPE_PRE_HEAT_ACTIVITY = 9
        private const val TYPE_ROOM_BOSS_START = 10
        private const val TYPE_ROOM_BOSS_ATTACK = 11
        const val TYPE_SEND_GIFT = 12
        private const val TYPE_RECEIVE_CARAVAN_HELP = 13
        private const val TYPE_PACKET_RAIN_ASSIST = 14
        private const val TYPE_ZALVONOR_GIFT_CONTENT = 21
        private const val TYPE_RELEASE_SKILL = 22


    }

    var listener: ChatActionListener? = null

    private var runnable: Runnable? = null

    /**
     * When this is null, getItemCount returns 0, so the position-based methods are not called for
     * a null list.
     */
    private var messages: List<PublicLiveChatMsgBean>? = null

    private var currentUserId: String? = null

    interface ChatActionListener {
        fun onFrpItemClick(item: FRPItemBean, member: Member?)
        fun onFrpItemMemberClick(item: FRPItemBean, member: DranoLorMember?)
        fun onMemberClick(member: DranoLorMember?)
        fun onUrlClick(url: String?)
        fun onMessageClick(it: PublicLiveChatMsgBean?)
        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
    }

    fun setCurrentUserId(userId: String) {
        this.currentUserId = userId
    }

    /**
     * Every view type returned by getItemViewType needs a layout here. The layout must also match
     * the binding class used for it in onCreateViewHolder.
     */
    private fun getViewId(viewType: Int): Int {
        return when (viewType) {
            TYPE_TIP -> R.layout.public_live_chat_item_tip
            TYPE_TEXT -> R.layout.public_live_chat_item_text
            TYPE_NICKNAME -> R.layout.public_live_chat_item_nickname
            TYPE_RICH_TEXT -> R.layout.public_live_chat_item_rich_text
            TYPE_RECEIVE_FRP -> R.layout.public_live_chat_item_receive_frp
            TYPE_JOIN_ROOM -> R.layout.public_live_chat_item_join_room
            TYPE_LUCKY_LOTTO_REWARD -> R.layout.public_live_chat_item_lucky_lotto_reward
            TYPE_RECEIVE_COIN_AWARD -> R.layout.public_live_chat_item_receive_coin_reward
            TYPE_SEND_GIFT -> R.layout.public_live_item_send_gift_new
            TYPE_ZALVONOR_GIFT_CONTENT -> R.layout.public_live_chat_item_zalvonor_gift_content
            TYPE_SUPERSTAR_TASK_COMPLETE -> R.layout.public_live_chat_item_superstar_task_complete
            TYPE_PRE_HEAT_ACTIVITY -> R.layout.public_live_chat_item_preheat_activity
            TYPE_ROOM_BOSS_START -> R.layout.public_live_chat_item_room_boss_start
            TYPE_ROOM_BOSS_ATTACK -> R.layout.public_live_chat_item_room_boss_attack
            TYPE_PACKET_RAIN_ASSIST -> R.layout.public_live_chat_item_packet_rain_assist
            TYPE_RECEIVE_CARAVAN_HELP -> R.layout.public_live_item_caravan_help
            TYPE_RELEASE_SKILL -> R.layout.public_live_item_chat_release_skill

            else -> {
                -1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView.Adapter's default getItemViewType returns 0, which equals TYPE_TIP. A
        // message with an unmapped class_type therefore renders with the tip layout.
        val item = messages?.get(position) ?: return super.getItemViewType(position)

        return when (item.class_type) {
            // Several server message kinds share the plain tip layout.
            PublicLiveChatMsgBean.CLASS_TYPE_TIP,
            MessageType.TYPE_OPEN_FREE_SPIN,
            MessageType.TYPE_PACKET_RAIN_WARN,
            MessageType.TYPE_BUTLER -> TYPE_TIP
            MessageType.TYPE_TEXT -> {
                // Text messages are split into two view types, so a recycled holder always has the
                // layout that matches whether the nickname is shown.
                if (item.isShowNickname) TYPE_NICKNAME else TYPE_TEXT
            }
            MessageType.TYPE_RICH_TEXT -> TYPE_RICH_TEXT
            MessageType.TYPE_RECEIVE_FRP -> TYPE_RECEIVE_FRP
            MessageType.TYPE_FRIEND_LIVE_JOIN_ROOM -> TYPE_JOIN_ROOM
            MessageType.TYPE_LUCKY_LOTTO_REWARD -> TYPE_LUCKY_LOTTO_REWARD
            MessageType.TYPE_RECEIVE_COIN_REWARD -> TYPE_RECEIVE_COIN_AWARD
            MessageType.TYPE_SUPERSTAR_TASK_COMPLETE -> TYPE_SUPERSTAR_TASK_COMPLETE
            MessageType.TYPE_SEND_GIFT -> TYPE_SEND_GIFT
            MessageType.TYPE_PRE_HEAT_ACTIVITY -> TYPE_PRE_HEAT_ACTIVITY
            MessageType.TYPE_RELEASE_SKILL -> TYPE_RELEASE_SKILL
            MessageType.TYPE_ROOM_BOSS_START -> TYPE_ROOM_BOSS_START
            MessageType.TYPE_ROOM_BOSS_ATTACK -> TYPE_ROOM_BOSS_ATTACK
            MessageType.TYPE_ZALVONOR_GIFT_CONTENT -> TYPE_ZALVONOR_GIFT_CONTENT
            MessageType.TYPE_RECEIVE_CARAVAN_HELP_V2 -> TYPE_RECEIVE_CARAVAN_HELP
            MessageType.TYPE_PACKET_RAIN_ASSIST -> TYPE_PACKET_RAIN_ASSIST
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return messages?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed so the layout params resolve against the RecyclerView. attachToRoot
        // is false because RecyclerView attaches the view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(getViewId(viewType), parent, false)
        return when (viewType) {
            TYPE_RECEIVE_FRP -> ReceiveFRPHolder(view)
            // bind() looks up the views the generated binding expects, so the inflated layout must
            // be the one this binding was generated from.
            TYPE_LUCKY_LOTTO_REWARD -> LuckyLottoRewardHolder(PublicLiveChatItemLuckyLottoRewardBinding.bind(view))
            TYPE_RECEIVE_COIN_AWARD -> ReceiveCoinRewardHolder(view)
            TYPE_JOIN_ROOM -> JoinRoomHolder(view)
            TYPE_TIP -> TipHolder(view)
            TYPE_RICH_TEXT -> RichTextHolder(PublicLiveChatItemRichTextBinding.bind(view))
            TYPE_TEXT -> TextHolder(view)
            TYPE_NICKNAME -> NicknameHolder(view)
            TYPE_SEND_GIFT -> SendGiftHolder(PublicLiveItemSendGiftNewBinding.bind(view))
            TYPE_ZALVONOR_GIFT_CONTENT -> ZalvonorGiftHolder(view)
            TYPE_SUPERSTAR_TASK_COMPLETE -> SuperStarTaskCompleteHolder(PublicLiveChatItemSuperstarTaskCompleteBinding.bind(view))
            TYPE_PRE_HEAT_ACTIVITY -> PreheatActivityHolder(PublicLiveChatItemPreheatActivityBinding.bind(view))
            TYPE_ROOM_BOSS_START -> RoomBossStartHolder(PublicLiveChatItemRoomBossStartBinding.bind(view))
            TYPE_ROOM_BOSS_ATTACK -> RoomBossAttackHolder(PublicLiveChatItemRoomBossAttackBinding.bind(view))
            TYPE_PACKET_RAIN_ASSIST -> PacketRainAssistHolder(view)
            TYPE_RECEIVE_CARAVAN_HELP ->  ReceiveCaravanHelpHolder(PublicLiveItemCaravanHelpBinding.bind(view))
            TYPE_RELEASE_SKILL -> SkillReleaseHolder(PublicLiveItemChatReleaseSkillBinding.bind(view))
            else -> TipHolder(view)
        }
    }

    class TipHolder(view: View) : RecyclerView.ViewHolder(view)
    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var content = view.findViewById<TextView>(R.id.TextView)
    }
    class ReceiveFRPHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.TextView_nickname)
        var rootView: View = view

        var iconView = rootView.findViewById<ImageView>(R.id.ImageView)
        var amountView = rootView.findViewById<TextView>(R.id.TextView_num)
        var countView = rootView.findViewById<TextView>(R.id.TextView_num1)
        val avatarView: ImageView = rootView.findViewById(R.id.ImageView_avatar)
        val descView: TextView = rootView.findViewById(R.id.TextView_desc)
    }

    /**
     * This is an inner class because the click span reaches the enclosing adapter's listener.
     */
    inner class ReceiveCaravanHelpHolder (private var binding: PublicLiveItemCaravanHelpBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind2(data: PublicLiveChatMsgBean?) {
            data ?: return
            // Nothing is bound when the message has no attack payload.
            val caravanAttackBean = data.caravanAttackBean ?: return
            val avatar = caravanAttackBean.caravan?.user_info?.avatar
            // The caravan owner's avatar is shown cropped to a circle.
            binding.imageView.load(avatar, isCircle = true)
            binding.textView2.text = caravanAttackBean.caravan?.user_info?.nickname
            bindAttackText(binding.root.context, binding.messageContent, caravanAttackBean)
        }

        private fun bindAttackText(context: Context, textView: TextView, caravanAttackBean: CaravanAttackBean) {
            val stringBuilder = SpannableStringBuilder()
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_caravan_help)
            // Sizing the icon to the TextView's line height makes it occupy one text line, e.g. a
            // 20 px line gives a 20×20 icon.
            val imgSize = textView.lineHeight
            icon?.setBounds(0, 0, imgSize, imgSize)
            // ImageSpan.ALIGN_CENTER exists only from API 29 (Q). Older versions fall back to
            // baseline alignment.
            val imgSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(icon!!, ImageSpan.ALIGN_CENTER)
            } else {
                ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE)
            }
            // The single space is a placeholder character that the image span replaces. The span
            // covers exactly index 0 to 1.
            stringBuilder.append(" ")
            stringBuilder.setSpan(imgSpan,0,1, SPAN_EXCLUSIVE_EXCLUSIVE)

            run {
                val playerName = caravanAttackBean.battle_record?.attacker?.nickname ?: ""
                val power = caravanAttackBean.battle_record?.attacker?.battle_power
                val ss = LocaleManager.getFormattedString(
                    R.string.caravan_attacker_info,
                    playerName, power.toString()
                )
                // Each segment records its start before appending, so its spans cover only that
                // segment's text.
                val start = stringBuilder.length
                val yellow = Color.parseColor("#FFFEDB7C")
                stringBuilder.append(ss)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended by later segments from inheriting
                // this segment's color or size.
                stringBuilder.setSpan(
                    ForegroundColorSpan(yellow),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringBuilder.setSpan(
                    RelativeSizeSpan(1.0f),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                // The separator is padded with spaces on both sides so it does not run into the
                // neighbouring yellow segments.
                val ss = " " + LocaleManager.getString2(R.string.caravan_help_separator) + " "
                val start = stringBuilder.length
                val white = Color.WHITE
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(white),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                // A missing family name is formatted as an empty string rather than skipped, so
                // the surrounding separator and suffix text still appear.
                val ss = LocaleManager.getFormattedString(
                    R.string.caravan_attacker_family,
                    caravanAttackBean.battle_record?.attacker?.family_name ?: ""
                )
                val start = stringBuilder.length
                val yellow = Color.parseColor("#FFFEDB7C")
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(yellow),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                val ss = " " + LocaleManager.getString2(R.string.caravan_help_suffix) + " "
                val start = stringBuilder.length
                val white = Color.WHITE
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(white),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                val ss = LocaleManager.getString2(R.string.caravan_help_action)
                val start = stringBuilder.length
                val yellow = Color.parseColor("#FF7EFFFC")
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(yellow),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The action text is drawn 1.2 times the TextView's size, e.g. 14 sp text becomes
                // about 16.8 sp.
                stringBuilder.setSpan(
                    RelativeSizeSpan(1.2f),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Inside the anonymous ClickableSpan, `this` would be the span, so the adapter is
                // captured here first.
                val adapter = this@ChatListAdapter
                // Tapping the action text reports the attack to the adapter's listener
                stringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // If no listener is set, the tap does nothing.
                            adapter.listener?.onCaravanAttack(caravanAttackBean)
                        }
                    },
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // All spans are set before the text is assigned, so the TextView receives the finished
            // styled text in one call.
            textView.setText(stringBuilder)
            textView.isClickable = true
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            // Without this line, the action text would not respond.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class JoinRoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView: ImageView = view.findViewById(R.id.ImageView_avatar)
        var container: FrameLayout = view.findViewById(R.id.FrameLayout_container)
        var textView: TextView = view.findViewById(R.id.TextView)
    }

    class ReceiveCoinRewardHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container = view.findViewById<FrameLayout>(R.id.FrameLayout_container)
        var contentView = view.findViewById<TextView>(R.id.TextView)
    }

    class SendGiftTipHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container = view.findViewById<FrameLayout>(R.id.FrameLayout_container)
        var contentView = view.findViewById<TextView>(R.id.TextView)
    }

    class PacketRainAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.ImageView_icon)
        val subtitleView: TextView = view.findViewById(R.id.TextView_subtitle)
    }

    /**
     * Holders built from a view binding reach their views through the binding. The others look up
     * views by id once, at creation.
     */
    class LuckyLottoRewardHolder(var binding: PublicLiveChatItemLuckyLottoRewardBinding) : RecyclerView.ViewHolder(binding.root)

    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {

        val avatarView: ImageView = view.findViewById(R.id.ImageView_avatar)
        val nameView: TextView = view.findViewById(R.id.TextView_subtitle)
        val contentView: TextView = view.findViewById(R.id.TextViewMsg)
        val badgeView: ImageView = view.findViewById(R.id.ImageView_badge)
        var frameView: ImageView = view.findViewById(R.id.ImageView_frame)
        val timeView: TextView = view.findViewById(R.id.TextView_time)

    }

    class RichTextHolder(var binding: PublicLiveChatItemRichTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Used for text messages with isShowNickname set. TextHolder covers the ones without.
     */
    class NicknameHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nicknameView: TextView = view.findViewById(R.id.TextView_nickname)
        val avatarView: ImageView = view.findViewById(R.id.ImageView_avatar)
        val subtitleView: TextView = view.findViewById(R.id.TextView_subtitle)
        val badgeView: TextView = view.findViewById(R.id.TextView_badge)
    }

    class SendGiftHolder(var binding: PublicLiveItemSendGiftNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SuperStarTaskCompleteHolder(var binding: PublicLiveChatItemSuperstarTaskCompleteBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PreheatActivityHolder(var binding: PublicLiveChatItemPreheatActivityBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RoomBossStartHolder(var binding: PublicLiveChatItemRoomBossStartBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RoomBossAttackHolder(var binding: PublicLiveChatItemRoomBossAttackBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SkillReleaseHolder(var binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)


}
