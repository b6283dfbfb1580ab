package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.ViewUtils as DisplayUtils
import app.locale2.LocaleManager
import app.text.span.TextStyleSpan
import app.textspan.AutoHeightImageSpan
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemSuperstarTaskCompleteBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.expert.bean.SuperStarTaskCompleteBean
import com.velneto.playways.send.rp.bean.FRPItemBean

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    LifecycleEventObserver {

    var messages: MutableList<PublicLiveChatMsgBean>? = null
    lateinit var context: Context

    private var lastUpdateTime: Long = 0
    private var pendingTask: Runnable? = null
    private val mainHandler: Handler
    internal var lifecycle: Lifecycle? = null
    internal val maxCount: Int
    internal val creationTime: Long
    var currentUserId: String? = null

    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SuperStarTaskCompleteHolder(val binding: PublicLiveChatItemSuperstarTaskCompleteBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SendGiftTipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(ViewIds.sendGiftTipContainer)
        val contentView: TextView = view.findViewById(ViewIds.sendGiftTipText)
    }

    // 获取消息类型
    override fun getItemViewType(position: Int): Int {
        // A null list or an unknown meta_type falls back to 0, so such messages render as plain
        // text.
        val message = messages?.get(position)?.meta_type
        return when (message) {
            "text" -> 0
            "image" -> 2
            "nickname" -> 1
            "tips" -> 4
            "follow" -> 5
            "follow_operate" -> 6
            "join_room" -> 7
            "send_gift" -> 8
            "zalvonor_gift" -> 10
            "blind_box_send_gift" -> 9
            "add_friend_apply" -> 11
            "attention" -> 12
            "dice" -> 14
            "gif" -> 15
            "hint_text" -> 16
            "INVITE_LEAGUE_TO_ROOM" -> 17
            "skill" -> 18
            "coin_reward" -> 19
            "send_gift_tip" -> 20
            "f_red_package" -> 21
            "caravan_help" -> 22
            "room_boss_start" -> 23
            "room_boss_attack" -> 24
            "lucky_lotto_reward" -> 25
            "rich_text" -> 26
            "preheat_activity" -> 27
            "superstar_task_complete" -> 28

            else -> 0
        }
    }

    private fun bindSendGiftTip(
        data: PublicLiveChatMsgBean,
        sendGiftHolder: SendGiftTipHolder,
        giftBmp: Bitmap?
    ) {
        val giftQuantity = LocaleManager.getString(StringRes.sendGiftTipAction)
        // The placeholder is put in the template only when there is a gift image to replace it
        // with.
        val variable = if (giftBmp == null) "" else "<gift>"
        val template = LocaleManager.getFormattedString(StringRes.sendGiftTipFormat, variable, giftQuantity)
        val spannableString = SpannableString(template)
        // The image span covers the placeholder's position in the formatted template, not in the
        // raw resource string.
        giftBmp?.let {
            attachGiftSpan(
                it,
                spannableString,
                template.indexOf(variable),
                template.indexOf(variable) + variable.length
            )
        }
        val color = Color.parseColor("#B241FF")
        spannableString.setSpan(
            EventDialogSpan(color),
            template.indexOf(giftQuantity),
            template.indexOf(giftQuantity) + giftQuantity.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sendGiftHolder.contentView.movementMethod = LinkMovementMethod.getInstance()
        sendGiftHolder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun bindSkill(
        data: PublicLiveChatMsgBean,
        holder: SkillReleaseHolder
    ) {
        bindSkillText(data, holder)
        bindSkillRelease(data, holder)
    }

    fun bindSkillText(data: PublicLiveChatMsgBean?, holder: SkillReleaseHolder, head: Bitmap? = null) {
        val skillInfo = data?.skillInfo
        val spanStr = SpannableStringBuilder()
        head?.let {
            val headSpan = createAvatarSpan(it)
            spanStr.append(headSpan)
        }
        // When the caster is the current user, a localized self label replaces the nickname. Only
        // the nickname form gets a trailing space.
        val me = skillInfo?.member?.id == AuthManager.getUserId()
        val targetName = skillInfo?.target?.nickname ?: ""
        val tipsMeTxt = if (me) {
            LocaleManager.getString(StringRes.skillCasterSelf)
        } else {
            (skillInfo?.member?.nickname ?: "") + " "
        }
        val tipsMe = SpannableString(tipsMeTxt)
        val color1 = Color.parseColor("#FEDB7C")
        tipsMe.setSpan(
            object : TextStyleSpan(color1) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.Companion.fromMember(skillInfo?.member))
                }
            },
            0,
            tipsMeTxt.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanStr.append(tipsMe)
        val releasedTxt = "${LocaleManager.getString(StringRes.skillReleaseTo)} "
        spanStr.append(releasedTxt)
        val tipsTarget = SpannableString(targetName)
        val color2 = Color.parseColor("#FEDB7C")
        tipsTarget.setSpan(
            object : TextStyleSpan(color2) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.Companion.fromMember(skillInfo?.target))
                }
            },
            0,
            targetName.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.append(tipsTarget)
        val skillTxt = " ${LocaleManager.getString(StringRes.skillReleaseVerb)}"
        spanStr.append(skillTxt)
        // A missing hit_times is shown as 1.
        val castText = LocaleManager.getFormattedString(StringRes.skillHitTimesFormat, skillInfo?.hit_times ?: 1)
        spanStr.append(castText)
        val skillName = skillInfo?.skill_name ?: " "
        spanStr.append(" ")
        spanStr.append(skillName)
        val crit = " ${LocaleManager.getString(StringRes.skillReleaseSuffix)}"
        spanStr.append(crit)
        holder.binding.apply {
            // LinkMovementMethod is set so that taps on the name spans reach their onClick
            // overrides.
            c.movementMethod = LinkMovementMethod.getInstance()
            c.setText(spanStr, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Notifies every matching red-package row, since the same frpId can appear more than once.
     */
    fun refreshFrpItem(frpId: String) {
        try {
            messages?.forEachIndexed { index, publicLiveChatMsgBean ->
                if (publicLiveChatMsgBean.meta_type == "f_red_package" && frpId == publicLiveChatMsgBean.meta?.frp?.frpId) {
                    notifyItemChanged(index)
                }
            }

        } catch (e: Throwable) {
        }
    }

    fun bindSuperStarTaskComplete(holder: SuperStarTaskCompleteHolder, data: PublicLiveChatMsgBean?) {
        // Bails out when businessData is not a SuperStarTaskCompleteBean. The row then keeps
        // whatever it showed before.
        val bean = data?.businessData as? SuperStarTaskCompleteBean ?: return
        val binding = holder.binding

        val hasDiamond = bean.rewardDiamond > 0
        val hasExp = bean.rewardExp > 0

        try {
            // 1. 设置任务文案 (使用应用内国际化)
            val nickname = bean.nickname ?: ""
            val taskName = bean.taskName ?: ""
            val template = LocaleManager.getFormattedString(StringRes.superstarTaskCompleteFormat, nickname, taskName)

            val spannable = SpannableStringBuilder(template)
            // Only the first occurrence is colored. A name missing from the localized template
            // (-1) gets no span.
            val nicknameStart = template.indexOf(nickname)
            if (nicknameStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                    nicknameStart,
                    nicknameStart + nickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val taskStart = template.indexOf(taskName)
            if (taskStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                    taskStart,
                    taskStart + taskName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.h.text = spannable

            // 2. 设置奖励显示
            if (hasDiamond) {
                ViewUtils.show(binding.b)
                ViewUtils.show(binding.f)
                binding.f.text = "+${bean.rewardDiamond}"
            } else {
                ViewUtils.hide(binding.b)
                ViewUtils.hide(binding.f)
            }

            if (hasExp) {
                ViewUtils.show(binding.c)
                ViewUtils.show(binding.g)
                binding.g.text = "+${bean.rewardExp}"
            } else {
                ViewUtils.hide(binding.c)
                ViewUtils.hide(binding.g)
            }

            // 3. 间距仅在同时出现时显示
            if (hasDiamond && hasExp) {
                ViewUtils.show(binding.e)
            } else {
                ViewUtils.hide(binding.e)
            }

        } catch (e: Exception) {
            SuperStarLogger.logError("bindSuperStarTaskComplete", e)
        }

    }

    /**
     * Trims the oldest messages from the head of the list. A maxCount of -1 turns trimming off.
     * Trims are also spaced out: none runs until more than creationTime ms have passed since the
     * last one. Example: with maxCount 200 and 230 messages, 30 rows are removed.
     */
    fun trimOldMessages() {
        if (this.maxCount == -1) return

        val currentItemCount = messages?.size ?: 0
        if (currentItemCount > this.maxCount) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - this.lastUpdateTime <= this.creationTime) {
                return
            }

            val messagesToRemove = currentItemCount - this.maxCount
            // The list must shrink before notifyItemRangeRemoved, so the adapter's count already
            // matches when RecyclerView reads it.
            messages?.subList(0, messagesToRemove)?.clear()
            notifyItemRangeRemoved(0, messagesToRemove)

            // This is stamped only after a real trim, so calls that remove nothing don't push the
            // next trim back.
            this.lastUpdateTime = currentTime
        }
    }

    fun clearMessages() {
        messages?.clear()
        // The whole list was replaced, so no finer-grained notification applies.
        notifyDataSetChanged()
    }

    // 仅在没有待执行任务时延迟安排一次清理
    fun scheduleFlush(intervalMs: Long) {
        if (pendingTask == null) {
            val runnable = Runnable {
                // This is cleared before trimming, so a trim can queue the next flush.
                pendingTask = null
                trimOldMessages()
            }
            pendingTask = runnable
            mainHandler.postDelayed(runnable, intervalMs)
        }
    }

    // 生成带边框的头像图片 span
    fun createAvatarSpan(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val height = DisplayUtils.dp2px(18)
        val width = DisplayUtils.dp2px(18)
        // Bitmap.createBitmap throws on a zero size. If the dp conversion gives 0, an empty
        // builder is returned.
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, DrawableIds.avatarBorder, null)
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            if (avatarBitmap != null) {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBitmap)
                avatarDrawable.setBounds(
                    Rect(
                        DisplayUtils.dp2px(1),
                        DisplayUtils.dp2px(1),
                        DisplayUtils.dp2px(17),
                        DisplayUtils.dp2px(17)
                    )
                )
                avatarDrawable.draw(canvas)
            }
            val imageSpan = AutoHeightImageSpan(context, bitmap)
            // The image span covers exactly these 5 placeholder characters (0..5). The trailing
            // space keeps it apart from the text that follows.
            builder.append("<img>")
            builder.append(" ")
            builder.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    interface ChatActionListener {
        fun onMessageClick(msg: PublicLiveChatMsgBean?)
        fun onMemberClick(member: DranoLorMember?)
        fun onUrlClick(url: String?)
        fun onFrpItemClick(frpItemBean: FRPItemBean, member: Member?)
        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)
        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
    }

}
