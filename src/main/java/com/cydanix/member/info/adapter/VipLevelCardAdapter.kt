/*
 * Renders one card per VIP level for the signed-in member, showing their avatar and nickname, the
 * level's background and badge, and upgrade or progress text relative to the member's current VIP.
 * updateData must run before binding: it snapshots the member, resolves an SVGA effect path from
 * the member's brand, replaces the level list and stores currentVip. bindVipItem compares each
 * card's classlevel with currentVip.level to choose a reached, current or not-yet-reached layout,
 * then refreshes the VIP 0 expiry countdown. Attach and detach hooks restart and stop the avatar
 * effect as cards scroll in and out.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.AppState
import app.auth5.AuthManager
import app.date.TimeUtils
import com.cydanix.TimeFormatUtils
import com.cydanix.gone
import com.cydanix.hide
import com.cydanix.member.common.databinding.ItemVipLayoutBinding
import com.cydanix.show
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.vip.CurrentVip
import com.alrivio.core.common.data.vip.VipLevel
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import res.GuideTask

class VipLevelCardAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Snapshot taken in updateData; while null, binding falls back to an empty avatar path and a
     * null nickname.
     */
    var member: Member? = null
    /**
     * Null or empty selects the static bordered avatar in bindVipItem; null also skips restarting
     * the effect on attach.
     */
    var svgaPath: String? = null

    class ItemViewHolder(
        val binding: ItemVipLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adapter positions index this list directly; updateData replaces its contents wholesale.
     */
    val vipLevels = ArrayList<VipLevel>()

    var currentVip: CurrentVip? = null
    var isVip: Boolean = false

    // //region Data Management
    fun getVipLevel(position: Int): VipLevel = vipLevels[position]

    /**
     * Clearing before addAll means a null list leaves the adapter empty, and notifyDataSetChanged
     * then rebinds every visible card against the new currentVip.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<VipLevel>?, currentLevelInfo: CurrentVip?) {
        member = AuthManager.currentMember
        svgaPath =
            GiftResourceUtil.getSvgaPath(AppState.context, member?.brand?.svga_name)
        vipLevels.clear()
        this.currentVip = currentLevelInfo
        val currentVip2 = currentLevelInfo
        // A null currentVip counts as level 0, so isVip is false.
        this.isVip = (currentVip2?.level ?: 0) > 0
        if (list != null) {
            vipLevels.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = vipLevels.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getVipLevelAt(position)
        when (holder) {
            is ItemViewHolder -> bindVipItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemVipLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun getVipLevelAt(position: Int): VipLevel = vipLevels[position]

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ItemViewHolder -> {
                // Restart avatar animation only when an SVGA effect is set
                if (this.svgaPath == null) {
                    return
                }
                // Uses AuthManager.currentMember at attach time rather than the member snapshot
                // used during binding.
                holder.binding.avatarView?.showAvatarWithPath(
                    AuthManager.currentMember.avatar,
                    this.svgaPath,
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ItemViewHolder -> {
                // 仅停止头像动画；不清空布局或隐藏控件
                holder.binding.avatarView?.stopAvatarEffect()
            }
        }
    }
    // endregion

    // //region Binding Methods
    fun bindVipItem(
        holder: ItemViewHolder,
        item: VipLevel?,
        position: Int,
    ) {
        val binding = holder.binding
        item ?: return

        // With no currentVip both current level and classlevel default to 0, so a level 0 card
        // falls into the current-level branch below.
        val currentVipValue = currentVip?.level ?: 0
        val expiryTimeValue = currentVip?.vip0_countdown ?: 0
        val vipLevelValue = item.classlevel ?: 0

        // A 2dp inset leaves room for the static border; with an SVGA effect the padding is zero.
        if (this.svgaPath.isNullOrEmpty()) {
            binding.avatarView?.setPadding(2.dpToPx(), 2.dpToPx())
            binding.avatarView?.setStaticAvatarBorder()
        } else {
            binding.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
        }
        binding.avatarView?.setMargin(4.dpToPx(), 4.dpToPx())
        binding.avatarView?.showAvatarWithPath(member?.avatar ?: "", this.svgaPath)
        binding.descriptionText?.text = member?.nickname
        binding.avatarView?.show()
        binding.descriptionText?.show()

        // 词条背景地址
        ImageLoader.loadUrlWithDefaults(binding.levelIcon, item.class_big_background)
        // 徽章资源地址
        ImageLoader.loadUrlWithDefaults(binding.frameIcon, item.big_badge)

        // vip等级
        if (item.start_lv== -1) {
            // start_lv -1 hides the label; 0 shows the bare prefix, any other value shows the
            // prefix followed by classlevel, e.g. classlevel 3 gives prefix plus "3".
            binding.vipStart.hide()
        } else {
            binding.vipStart.show()
        }
        // vip等级
        if (item.start_lv== 0) {
            binding.vipStart?.text =
                LocaleManager.getString(res.GuideTask.vipPrefix).toString()
        } else {
            binding.vipStart?.text =
                "${LocaleManager.getString(res.GuideTask.vipPrefix)}${vipLevelValue}"
        }

        when {
            // Branch choice for a member at level 3: a level 2 card is already reached, the level
            // 3 card shows progress, and a level 5 card shows how much is needed.
            currentVipValue > vipLevelValue -> {
                binding.vipEnd.hide()
                binding.progressBar?.hide()
                binding.updateVDate.hide()
                binding.priceText.text = LocaleManager.getString(res.GuideTask.levelReached)
            }

            (currentVip?.level ?: 0) == vipLevelValue -> {
                binding.progressBar?.show()
                binding.updateVDate.show()
                // 判断我已经是最后一个等级了。
                var nextPower =  currentVip?.next_power_value
                // next_power_value -1 marks the top level, so only the max-level text and the raw
                // power value are shown.
                if (nextPower ==  -1) {
                    binding.vipEnd?.hide()
                    binding.priceText.text = LocaleManager.getString(GuideTask.maxLevel)
                    binding.updateVDate.text = LocaleManager.getFormattedString(
                        GuideTask.powerProgress,
                        currentVip?.power_value)
                }else{
                    binding.vipEnd.show()
                    // vip等级
                    if (item.end_lv== 0) {
                        binding.vipEnd?.text =
                            LocaleManager.getString(res.GuideTask.vipPrefix).toString()
                    } else {
                        binding.vipEnd?.text = "${LocaleManager.getString(res.GuideTask.vipPrefix)}${item.end_lv}"
                    }

                    // 1：拥有vip0 0：没有vip0
                    val  vipZeroValue = if(currentVip?.has_vip0 == true) 1 else 0
                    // Target level label: level 2 gives "3"; level 0 gives "1" only when the
                    // member owns VIP 0, otherwise an empty string.
                    val nextLevel = if (vipLevelValue <= 0) (if(vipZeroValue >0) (vipLevelValue + 1).toString() else  "") else (vipLevelValue + 1).toString() ?: ""
                    // 获取需要升级的总值
                    val targetValue = if((currentVip?.level ?: 0) == 0)  item.power_low_value else currentVip?.next_power_value
                    // 获取需要升级的原始总值格式化
                    val nowPowerValue = currentVip?.power_value ?: 0
                    // Power 120 toward target 200 gives "120/200"; in RTL layouts the order is
                    // swapped to "200/120".
                    val originalPriceValueFormat = "$nowPowerValue/${(targetValue ?:0)}"
                    // RTL 布局下调换顺序
                    val valueNew = if (LocaleManager.isRtlLayout) {
                        val originalPriceValue = (targetValue ?:0)
                        val originalPriceValueNew = originalPriceValue.toString()
                        val powerValueNew = nowPowerValue.toString()
                        "${originalPriceValueNew}/${powerValueNew}"
                    } else {
                        originalPriceValueFormat
                    }
                    // Amount still needed is target minus current power, e.g. 200 - 120 = 80.
                    binding.priceText.text = LocaleManager.getFormattedString(
                        GuideTask.upgradeNeeded,
                        ((targetValue ?:0) - nowPowerValue),
                        nextLevel)
                    binding.updateVDate.text = LocaleManager.getFormattedString(
                        GuideTask.powerProgress,
                        valueNew)
                }
                // Bar tint comes from the level's text_color, defaulting to white;
                // Color.parseColor throws IllegalArgumentException on a malformed string.
                binding.progressBar?.progressTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(item.text_color ?: "#ffffff"),
                    )
                binding.progressBar?.max = 100
                // current_vip_progress is scaled by 100 and truncated, e.g. 0.427 gives 42 on the
                // 0..100 bar.
                binding.progressBar.progress =
                    ((currentVip?.current_vip_progress ?: 0f) * 100).toInt()
            }

            else -> {
                binding.progressBar?.hide()
                binding.updateVDate.hide()
                // Typed Any so the formatted text receives either the level number or an empty
                // string; a level 0 card gets "". The amount needed is power_low_value minus
                // current power, e.g. 500 - 120 = 380.
                var nextLevel: Any = ""
                // 等级大于0时才显示目标等级
                 if(vipLevelValue > 0){
                    nextLevel  = vipLevelValue
                 }

                // 获取需要升级的总值
                val originalPriceValue = item.power_low_value
                // 获取需要升级的原始总值格式化
                binding.priceText.text = LocaleManager.getFormattedString(
                    GuideTask.upgradeNeeded,
                    ((originalPriceValue ?:0) - (currentVip?.power_value ?: 0)),
                    nextLevel)
            }
        }
        // Runs on every bind so a recycled holder never keeps another card's countdown state.
        updateExpireCountdown(holder, item)
    }

    /**
     * Lets a caller redraw only the countdown on an already bound holder; position must be the one
     * the holder currently shows.
     */
    fun refreshExpireCountdown(
        holder: ItemViewHolder,
        position: Int,
    ) {
        updateExpireCountdown(holder, getVipLevelAt(position))
    }

    fun updateExpireCountdown(
        holder: ItemViewHolder,
        item: VipLevel,
    ) {
        val binding = holder.binding
        val vipzeroExpireTime = currentVip?.vip0_expire_time
        val vipLevelValue = item.classlevel
        // Only the classlevel 0 card can show a countdown, and only when vip0_expire_time is
        // positive; the expire time is in seconds, compared with the current time in milliseconds
        // divided by 1000.
        if(vipLevelValue == 0){
            if(vipzeroExpireTime != null && vipzeroExpireTime > 0 ){
                val expiresAt = vipzeroExpireTime

                // 计算剩余时间
                val now = TimeUtils.currentTimeMillis() / 1000
                // An expiry 3600 seconds ahead formats a one-hour duration; zero or negative
                // remaining time hides the countdown instead.
                val remainingSeconds = expiresAt - now
                if (remainingSeconds <= 0) {
                    binding.tvExpireCountdown.gone()
                    return
                }
                // 格式化剩余时间
                val duration = TimeFormatUtils.formatDuration(remainingSeconds)
                // 显示剩余时间
                binding.tvExpireCountdown.text = LocaleManager.getFormattedString(
                    GuideTask.expireCountdown,
                    duration)
                // 显示倒计时
                binding.tvExpireCountdown.show()
            }else{
                binding.tvExpireCountdown.gone()
            }
        }else{
            binding.tvExpireCountdown.gone()
        }

    }
}
