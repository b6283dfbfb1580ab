package com.cydanix.dranolor.dranolor_api.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import chatbubble.ChatBubbleManager
import com.cydanix.ViewUtils as ViewVisibility
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveCountdownComponent
import com.cydanix.dranolor.dranolor_api.utils.TranslateCache
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import display.DimenUtil
import gift.SendGiftClickCallback
import gift.SendGiftClickHelper
import image.ImageLoadUtil
import app.ui.LevelHelper
import locale.LanguageHelper
import text.TextCheck
import translate.TranslateHelper

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {
  companion object

  lateinit var context: Context
  /**
   * A null list gives a null bean for every row. Each branch then binds empty text and default
   * visibility.
   */
  private var messages: List<PublicLiveChatMsgBean>? = null
  private var richManSixRoom: Boolean = false
  var lifecycle: Lifecycle? = null
  private var lastUpdateTime: Long = 0L
  private var lastAddTime: Long = 0L
  var listener: ChatActionListener? = null
  private var currentUserId: String? = null
  private var pendingTask: Runnable? = null
  private var isRtl: Boolean = false

  interface ChatActionListener {

    fun onCaravanAttack(bean: CaravanAttackBean)

    fun onMemberClick(member: DranoLorMember?)

    fun onMessageClick(msg: PublicLiveChatMsgBean?)

    fun onFrpItemClick(bean: FRPItemBean, member: Member?)

    fun onFrpItemMemberClick(bean: FRPItemBean, member: DranoLorMember?)

    fun onUrlClick(url: String?)
  }

  class TipHolder(view: View) : RecyclerView.ViewHolder(view)

  class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
    var content = view.findViewById<TextView>(ViewIds2.tv_gift_content)
  }

  class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
    var avatarContainer = view.findViewById<FrameLayout>(ViewIds2.fl_gift_container)
    var contentText = view.findViewById<TextView>(ViewIds2.tv_gift_content)
  }

  class FollowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon = view.findViewById<ImageView>(ViewIds2.iv_follow_avatar)
    val nameView: TextView = view.findViewById(ViewIds2.tv_follow_name)
    val actionView: TextView = view.findViewById(ViewIds2.tv_follow_action)
  }

  class FollowOperateHolder(view: View) : RecyclerView.ViewHolder(view) {
    var icon = view.findViewById<ImageView>(ViewIds2.iv_operate_avatar)
    var actionView = view.findViewById<TextView>(ViewIds2.tv_operate_name)
    var labelTwo = view.findViewById<TextView>(ViewIds2.tv_operate_desc)
    var actionView2 = view.findViewById<TextView>(ViewIds2.tv_operate_action)
  }

  class HintHolder(view: View) : RecyclerView.ViewHolder(view) {
    val hintView: TextView = view.findViewById(ViewIds2.tv_hint)
  }

  class AttentionHolder(view: View) : RecyclerView.ViewHolder(view) {
    var avatar = view.findViewById<ImageView>(ViewIds2.iv_attention_avatar)
    var tvAttention = view.findViewById<TextView>(ViewIds2.tv_attention)
  }

  /**
   * The raw position is captured by SendGiftClickHelper and AddFriendCountdownListener. The
   * translate click instead looks up the row's current index when it runs.
   */
  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
    // isRead is set before the listener call, so onMessageClick fires only once per message,
    // however often the row is rebound or scrolled back into view.
    val bean = messages?.get(position)
    if (bean != null && !bean.isRead) {
      bean.isRead = true
      listener?.onMessageClick(bean)
    }
    // Each holder type is checked on its own rather than with else-if. A holder runs every block
    // whose type it matches.
    if (holder is TextHolder) {
      holder.avatarView.visibility = View.VISIBLE
      loadAvatar(holder.avatarView, bean?.member)
      val cgy = bean?.member?.cgy ?: 0
      val isSelf = bean?.member?.uid == AuthManager.getUid()
      val levelIconRes = LevelHelper.getIconRes(cgy)
      // The level badge is shown only on the user's own messages whose level maps to a non-zero
      // icon. The click listener is set or cleared on every bind, so a recycled badge never keeps
      // a stale listener.
      if (isSelf && levelIconRes != 0) {
        ViewVisibility.show(holder.badgeView)
        holder.badgeView.setImageResource(levelIconRes)
        if (LevelHelper.isIconClickDisabled(cgy)) {
          holder.badgeView.setOnClickListener(null)
        } else {
          holder.badgeView.setOnNoDoubleClickListener { onBadgeClick() }
        }
      } else {
        ViewVisibility.hide(holder.badgeView)
      }
      val isTrainee = bean?.member?.is_trainee == true
      val myCgy = AuthManager.getAccount().getMember()?.cgy ?: 0
      // Trainee label is shown to the trainee and to members with a category
      if (isTrainee && (isSelf || myCgy > 0)) {
        ViewVisibility.show(holder.traineeView)
        holder.traineeView.text = LanguageHelper.getString(StringRes2.trainee_label)
      } else {
        ViewVisibility.hide(holder.traineeView)
      }
      bindNickname(bean, holder.nameView, true)
      // Translation has three states: nothing cached shows the original with the translate icon,
      // cached and folded shows only the original, and cached and unfolded shows the original, a
      // divider and the translation. The cache is keyed by the message's index in the list, not by
      // the message itself.
      if (!isSelf && TranslateCache.needsTranslation(bean?.member?.language)) {
        holder.translateView.visibility = View.VISIBLE
        // The "?: 0" applies only when the list itself is null. A message that is missing from a
        // non-null list yields -1.
        if (TextCheck.isNullish(TranslateCache.getTranslation(messages?.indexOf(bean) ?: 0))) {
          holder.translateView.setImageResource(DrawableIds.ic_translate)
          holder.contentView.text = bean?.meta?.content ?: ""
        } else if (bean != null && bean.isFold) {
          holder.translateView.setImageResource(DrawableIds.ic_translate_fold)
          holder.contentView.text = bean.meta?.content ?: ""
        } else {
          holder.translateView.setImageResource(DrawableIds.ic_translate_unfold)
          val builder = SpannableStringBuilder()
          builder.append(bean?.meta?.content)
          builder.append("\n")
          builder.append(translationDivider())
          builder.append(TranslateCache.getTranslation(messages?.indexOf(bean) ?: 0))
          holder.contentView.text = builder
        }
        holder.translateView.setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(view: View?) {
            // The first tap requests a translation, and TranslateResultCallback handles the
            // result. Later taps only flip isFold and rebind this one row.
            if (TextCheck.isNullish(TranslateCache.getTranslation(getChatList()?.indexOf(bean) ?: 0))) {
              TranslateHelper.translate(
                bean?.member?.id,
                bean?.meta?.content,
                bean?.member?.language,
                LanguageHelper.getLanguage(),
                TranslateResultCallback(this@ChatListAdapter, bean)
              )
            } else {
              if (bean != null) {
                bean.isFold = !bean.isFold
              }
              // indexOf gives -1 once the message has left the list, so nothing is notified for a
              // row that is gone.
              val index = getChatList()?.indexOf(bean) ?: -1
              if (index >= 0) {
                notifyItemChanged(index)
              }
            }
          }
        })
      } else {
        holder.contentView.text = bean?.meta?.content ?: ""
        holder.translateView.visibility = View.GONE
      }
      var chatFrame = bean?.member?.brand?.chat_frame
      // Own messages fall back to the current account's chat frame
      if ((chatFrame == null || chatFrame == 0) && isSelf) {
        chatFrame = AuthManager.getAccount().getMember().brand?.chat_frame
      }
      // A framed bubble pushes the translate icon down 14dp, and the plain bubble uses 4dp. Both
      // branches set the margin, because the params object is reused across binds.
      if (chatFrame != null && chatFrame != 0) {
        ChatBubbleManager.applyChatFrame(holder.contentView, chatFrame, true, "#FFFFFF", getChatBubbleRes())
        val params = holder.translateView.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
          params.topMargin = DimenUtil.dpToPx(14)
        }
      } else {
        // -1 as an ARGB int is opaque white, the same colour as the "#FFFFFF" passed to framed
        // bubbles.
        holder.contentView.setTextColor(-1)
        holder.contentView.setBackgroundResource(getChatBubbleRes())
        val params = holder.translateView.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
          params.topMargin = DimenUtil.dpToPx(4)
        }
      }
    }
    if (holder is JoinRoomHolder) {
      applyBackground(holder.containerView)
      loadAvatar(holder.avatarView, bean?.member)
      // Text direction is set on every bind, because a recycled view keeps whatever direction it
      // had before.
      holder.textView.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
      bindJoinRoom(bean, holder)
    }
    if (holder is SendGiftHolder) {
      applyBackground(holder.binding.root)
      SendGiftClickHelper.bind(position, bean, holder, richManSixRoom, listener, object : SendGiftClickCallback {
        override fun onClick() {
          onBadgeClick()
        }
      })
    }
    if (holder is BlindBoxSendGiftHolder) {
      applyBackground(holder.itemView)
      holder.contentText.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
      bindBlindBoxSendGift(bean, holder)
    }
    if (holder is ZalvonorGiftHolder) {
      holder.content.textDirection = if (!isRtl) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL
      bindZalvonorGift(bean, holder)
    }
    if (holder is NicknameHolder) {
      applyBackground(holder.itemView.findViewById<View>(ViewIds2.cl_chat_content))
      loadAvatar(holder.avatarView, bean?.member)
      // The nickname is bound from a separate bean that holds only the member and meta. The image,
      // gif, dice and invite rows pass an empty Meta instead of the message's own.
      val nameBean = PublicLiveChatMsgBean()
      nameBean.member = bean?.member
      nameBean.meta = bean?.meta
      bindNickname(nameBean, holder.nameView)
      holder.nicknameView.setOnClickListener { view -> onNicknameClick(this, bean, view) }
      holder.contentView.setOnClickListener { view -> onNicknameContentClick(this, bean, view) }
    }
    if (holder is ImageHolder) {
      applyBackground(holder.itemView.findViewById<View>(ViewIds2.cl_chat_content))
      loadAvatar(holder.avatarView, bean?.member)
      val nameBean = PublicLiveChatMsgBean()
      nameBean.member = bean?.member
      nameBean.meta = Meta()
      bindNickname(nameBean, holder.nameView)
      if (TextCheck.isNullish(bean?.meta?.url)) {
        holder.imageView.visibility = View.GONE
      } else {
        holder.imageView.visibility = View.VISIBLE
        ImageLoadUtil.load(holder.imageView, bean?.meta?.url, playAnimation = false)
      }
      holder.nameView.setOnClickListener { view -> onImageNameClick(this, bean, view) }
      holder.imageView.setOnClickListener { view -> onImageClick(this, bean, view) }
    }
    if (holder is GifHolder) {
      loadAvatar(holder.avatar, bean?.member)
      val nameBean = PublicLiveChatMsgBean()
      nameBean.member = bean?.member
      nameBean.meta = Meta()
      bindNickname(nameBean, holder.nameView)
      if (TextCheck.isNullish(bean?.meta?.url)) {
        holder.gifView.visibility = View.GONE
      } else {
        holder.gifView.visibility = View.VISIBLE
        ImageLoadUtil.load(holder.gifView, bean?.meta?.url)
      }
      holder.nameView.setOnClickListener { view -> onGifNameClick(this, bean, view) }
    }
    if (holder is DiceHolder) {
      loadAvatar(holder.avatar, bean?.member)
      val nameBean = PublicLiveChatMsgBean()
      nameBean.member = bean?.member
      nameBean.meta = Meta()
      bindNickname(nameBean, holder.nameView)
      holder.nameView.setOnClickListener { view -> onDiceNameClick(this, bean, view) }
      // Only the newest dice message plays the roll animation, once
      if (bean != null && bean.addTimeStamp == lastAddTime) {
        lastAddTime = -1L
        holder.svgView.visibility = View.VISIBLE
        holder.svgView.setmLoops(1)
        holder.svgView.showEffect("public_live_dice.svga")
        holder.svgView.setCallback(DiceEffectCallback(holder, this, bean))
      } else {
        holder.svgView.visibility = View.GONE
        holder.diceImage.setImageResource(getDiceResultRes(bean))
      }
    }
    if (holder is FollowHolder) {
      val currentMember = AuthManager.getAccount().getMember()
      val member = bean?.member
      ImageLoadUtil.load(holder.icon, member?.avatar_url, isCircle = true)
      holder.icon.setOnClickListener(FollowAvatarClickListener(member))
      holder.nameView.text = member?.nickname + LanguageHelper.getString(StringRes2.follow_suffix)
      holder.actionView.visibility =
        if (member?.follow_type == 1 || member?.follow_type == 3 || member?.id == currentMember?.id) {
          View.GONE
        } else {
          View.VISIBLE
        }
      holder.actionView.setOnClickListener(FollowClickListener(member, bean))
    }
    if (holder is FollowOperateHolder) {
      applyBackground(holder.itemView)
      val currentMember = AuthManager.getAccount().getMember()
      val member = bean?.member
      ImageLoadUtil.load(holder.icon, member?.avatar_url, isCircle = true)
      holder.icon.setOnClickListener { view -> onFollowOperateAvatarClick(this, bean, view) }
      val name = if (currentMember.id == member?.id) {
        LanguageHelper.getString(StringRes2.self_name)
      } else {
        member?.nickname
      }
      // The trailing space separates the name from the follow-type label that follows it.
      holder.actionView.text = "$name "
      holder.actionView.setOnClickListener { view -> onFollowOperateNameClick(this, bean, view) }
      // A followType of 3 picks the mutual label and hides the action button. Both are decided
      // from the same value.
      holder.labelTwo.text = if (bean?.followType == 3) {
        LanguageHelper.getString(StringRes2.follow_type_mutual)
      } else {
        LanguageHelper.getString(StringRes2.follow_type_default)
      }
      holder.actionView2.visibility = if (bean?.followType == 3) View.GONE else View.VISIBLE
      holder.actionView2.setOnClickListener(FollowOperateClickListener(member, bean))
    }
    if (holder is AddFriendApplyHolder) {
      // Holders are recycled, so the countdown from the row this holder showed before is cancelled
      // first. Without this, that countdown would keep driving this row's views.
      holder.countdown?.cancel()
      // A showType of 1 hides the add-friend button and uses the apply text, skipping the receiver
      // checks.
      if (bean != null && bean.showType == 1) {
        holder.addFriendView?.visibility = View.GONE
        holder.addFriendView?.setOnClickListener { view -> onApplyHiddenClick(view) }
        bindFriendApplyText(bean, holder)
      } else {
        // Only the receiver of the request gets an active button. Everyone else gets it hidden.
        if (bean?.receiver?.id == currentUserId) {
          if (bean != null && bean.is_friend) {
            holder.addFriendView?.visibility = View.VISIBLE
            holder.addFriendView?.text = LanguageHelper.getString(StringRes2.already_friend)
            holder.addFriendView?.alpha = 0.5f
            holder.addFriendView?.setOnClickListener { view -> onAlreadyFriendClick(view) }
          } else if (bean != null) {
            // There are three states when a limit may apply. Inside the validity window the button
            // shows a countdown. With a limit that has run out, the button is dimmed and has no
            // listener. With no limit, it is a plain add button.
            if (bean.isLimitAddPlaymateTime() && bean.isAddPlaymateTimeWithinValidity()) {
              holder.addFriendView?.visibility = View.VISIBLE
              holder.showCountdown(bean)
              holder.addFriendView?.alpha = 1.0f
              holder.addFriendView?.setOnNoDoubleClickListener(onClick = AddFriendClickAction(bean, this, bean))
              holder.countdown =
                LiveCountdownComponent.startCountdown(AddFriendCountdownListener(bean, holder, this, position))
            } else if (bean.isLimitAddPlaymateTime() && !bean.isAddPlaymateTimeWithinValidity()) {
              holder.addFriendView?.visibility = View.VISIBLE
              holder.addFriendView?.text = LanguageHelper.getString(StringRes2.add_friend_expired)
              holder.addFriendView?.alpha = 0.5f
              holder.addFriendView?.setOnClickListener(null)
            } else {
              holder.addFriendView?.visibility = View.VISIBLE
              holder.addFriendView?.text = LanguageHelper.getString(StringRes2.add_friend)
              holder.addFriendView?.alpha = 1.0f
              // After a tap, is_friend is set on the bean and nothing is notified. The row shows
              // the "already friend" state the next time it is bound.
              holder.addFriendView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                  addDranoLorMember(bean.sender)
                  holder.countdown?.cancel()
                  bean.is_friend = true
                }
              })
            }
          }
        } else {
          holder.addFriendView?.visibility = View.GONE
          holder.addFriendView?.setOnClickListener { view -> onNotReceiverClick(view) }
        }
        bindFriendRequestText(bean, holder)
      }
    }
    if (holder is AttentionHolder) {
      ImageLoadUtil.load(holder.avatar, bean?.attentionMember?.avatar ?: "", isCircle = true)
      val followType = bean?.attentionMember?.follow_type
      // The attention follow button shows only for follow_type 0 or 2. Any other value, including
      // null, hides it.
      if (followType == 0 || followType == 2) {
        ViewVisibility.show(holder.tvAttention)
      } else {
        ViewVisibility.hide(holder.tvAttention)
      }
      holder.tvAttention.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
          followAttentionMember(bean?.attentionMember, holder.tvAttention)
        }
      })
      holder.avatar.setOnClickListener(AttentionAvatarClickListener(bean))
    }
    if (holder is PacketRainAssistHolder) {
      applyBackground(holder.itemView)
      bindPacketRainAssist(bean, holder)
    }
    if (holder is HintHolder) {
      applyBackground(holder.itemView)
      holder.hintView.text = bean?.meta?.content ?: ""
    }
    if (holder is InviteJoinHolder) {
      val nameBean = PublicLiveChatMsgBean()
      nameBean.member = bean?.member
      nameBean.meta = Meta()
      bindNickname(nameBean, holder.nameView)
      holder.nameView.setOnClickListener { view -> onInviteNameClick(this, bean, view) }
      ImageLoadUtil.load(holder.backgroundView, bean?.ext?.background)
      holder.titleView?.text = bean?.ext?.title_theme
      holder.descView?.text = bean?.ext?.desc
      holder.actionView?.setOnClickListener(InviteJoinClickListener(bean))
      holder.actionView?.let { actionView ->
        val nType = bean?.ext?.n_type
        // n_type 2, 7 and 11 share the special label. The background below still separates 7 from
        // 2 and 11.
        actionView.text = if (nType == 7 || nType == 2 || nType == 11) {
          LanguageHelper.getString(StringRes2.invite_action_special)
        } else {
          LanguageHelper.getString(StringRes2.invite_action_default)
        }
      }
      holder.actionView?.let { actionView ->
        val nType = bean?.ext?.n_type
        actionView.setBackgroundResource(
          when (nType) {
            2, 11 -> DrawableIds.bg_invite_room
            7 -> DrawableIds.bg_invite_team
            else -> DrawableIds.bg_invite_default
          }
        )
      }
    }
    if (holder is SkillReleaseHolder) {
      applyBackground(holder.binding.root)
      bindSkillRelease(bean, holder)
    }
    if (holder is ReceiveCoinRewardHolder) {
      applyBackground(holder.itemView)
      bindCoinReward(bean, holder)
    }
    if (holder is SendGiftTipHolder) {
      applyBackground(holder.itemView)
      bindSendGiftTip(bean, holder)
    }
    if (holder is ReceiveFRPHolder) {
      bindFrpHolder(bean, holder)
    }
    if (holder is ReceiveCaravanHelpHolder) {
      holder.bind(bean)
    }
    if (holder is RoomBossStartHolder) {
      applyBackground(holder.binding.root)
      bindRoomBossStart(holder, bean)
    }
    if (holder is RoomBossAttackHolder) {
      applyBackground(holder.binding.root)
      bindRoomBossAttack(holder, bean)
    }
    if (holder is LuckyLottoRewardHolder) {
      applyBackground(holder.binding.root)
      bindLuckyLottoReward(holder, bean)
    }
    if (holder is RichTextHolder) {
      applyBackground(holder.binding.root)
      bindRichText(holder, bean)
    }
    if (holder is PreheatActivityHolder) {
      bindPreheatActivity(holder, bean)
    }
    if (holder is SuperStarTaskCompleteHolder) {
      applyBackground(holder.binding.root)
      bindSuperStarTaskComplete(holder, bean)
    }
    if (holder is TipHolder) {
      applyBackground(holder.itemView)
    }
  }
}
