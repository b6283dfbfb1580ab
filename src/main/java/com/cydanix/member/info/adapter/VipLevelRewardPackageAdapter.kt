/*
 * Shows the reward packages of one VIP level as a RecyclerView list. Each row uses one of five
 * layouts, picked from the package's itemViewType; any other value gives an empty row. setData
 * fills the list and stores the level and whether the current user has unlocked it. Every bind
 * method reads those two values to choose active or greyed styling and passes them to the click
 * callbacks. Reward entries and buy buttons are inflated at bind time and added to the row's
 * ConstraintLayout, where a Flow helper places them; the Flow's referencedIds record which views
 * to remove on the next bind.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.hide
import com.cydanix.member.common.databinding.ItemVipV2BuyBtnBinding
import com.cydanix.member.common.databinding.ItemVipV2MinePrivilegeLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2PrivilegeLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2PrivilegeTimeLimitLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2PrivilegeVipOnlyLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2RewardBinding
import com.cydanix.show
import com.cydanix.width
import com.alrivio.core.common.data.vip.VipLevelPackageBean
import com.alrivio.core.common.data.vip.VipRewardItemBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.ui.res.databinding.UikitListItemEmptyBinding
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import res.R
import app.text.span.TextStyleSpan
import app.text.isNullish
import app.date.TimeUtils
import viewutil.removeViewById
class VipLevelRewardPackageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list. setData clears and refills it, so later changes to the caller's list
     * object do not show here until setData is called again.
     */
    private val packageList = arrayListOf<VipLevelPackageBean>()
    /**
     * Level passed back to every callback. It stays -1 until setData is called.
     */
    private var vipLevel = -1
    /**
     * Whether the user has unlocked this level. The bind methods use it to choose active or
     * disabled styling, and it is forwarded to itemClickListener.
     */
    private var isSelfUnlocked = false
    /**
     * Called when a single reward entry built in bindRewardItems is tapped. While it is null, taps
     * do nothing.
     */
    private var rewardClickListener: ((vipLevel: Int, rewardItemBean: VipRewardItemBean, position: Int) -> Unit)? = null
    /**
     * Called when a package's action button or a buy button is tapped. It receives the unlock
     * flag, so the caller decides what a tap on a locked level does.
     */
    private var itemClickListener: ((vipLevel: Int, rewardItemBean: VipLevelPackageBean, position: Int, isSelfUnlockThisLevel: Boolean) -> Unit)? = null
    override fun getItemCount(): Int {
        return packageList.size
    }

    /**
     * The bean's data decides the layout. Values 1 to 5 map to the holders below, and anything
     * else gives EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SelfPrivilegeViewHolder(ItemVipV2MinePrivilegeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))//vip豪礼
            2 -> PrivilegeViewHolder(ItemVipV2PrivilegeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))//特权大礼包
            3 -> ExclusivePrivilegeViewHolder(ItemVipV2PrivilegeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))//专属特权
            4 -> VIPOnlyPrivilegeViewHolder(ItemVipV2PrivilegeVipOnlyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))//仅vip可购买
            5 -> TimeLimitPrivilegeViewHolder(ItemVipV2PrivilegeTimeLimitLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))//限时特惠
            else -> EmptyViewHolder(UikitListItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Dispatches on the holder class, not the view type. EmptyViewHolder matches no branch and is
     * left unbound.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SelfPrivilegeViewHolder -> {
                bindSelfHolder(holder, item, position)
            }

            is VIPOnlyPrivilegeViewHolder -> {
                bindVipOnlyHolder(holder, item, position)
            }

            is TimeLimitPrivilegeViewHolder -> {
                bindTimeLimitHolder(holder, item, position)
            }

            is PrivilegeViewHolder -> {
                bindPrivilegeHolder(holder, item, position)
            }

            is ExclusivePrivilegeViewHolder -> {
                bindExclusiveHolder(holder, item, position)
            }
        }
    }

    /**
     * Binds a priced package row. Holders are recycled, so each branch sets the visibility of
     * every price and button view; otherwise state from a previous row would remain. An exception
     * inside runCatching is swallowed, and the row stays partly bound.
     */
    @SuppressLint("SetTextI18n")
    private fun bindExclusiveHolder(holder: ExclusivePrivilegeViewHolder, bean: VipLevelPackageBean, position: Int) {
        runCatching {
            val binding = holder.binding
            binding.textButton.text = if (bean.name.isNullish()) LocaleManager.getString(R.string.vip_privilege) else bean.name
            binding.textSubtitle.text = bean.info
            // Removes reward views added on an earlier bind, so a recycled row does not accumulate
            // entries.
            binding.flowContent.referencedIds.forEach { binding.clRootView.removeViewById(it) }
            bindRewardItems(binding.clRootView, binding.flowContent, bean, position)
            // The package counts as sold out once purchases reach the limit. With
            // currentPurchaseCount 1 and packageInfoPurchaseCount 1, the button reads as
            // purchased. A limit of 0 also lands here.
            if (bean.currentPurchaseCount >= bean.packageInfoPurchaseCount) {
                binding.tvBtn.setBackgroundResource(R.drawable.bg_vip_btn_v2_disable)
                binding.tvBtn.setTextColor(Color.parseColor("#4D000000"))
                binding.tvBtn.text = LocaleManager.getString(R.string.been_purchased)
                binding.tvBtn.show()
                binding.ivBtnBg.hide()
                binding.ivCoin.hide()
                binding.tvPrice.hide()
                binding.tvOriginPrice.hide()
                binding.tvExtra.hide()
            } else {
                // Locked levels still show the price, but at reduced opacity: the 4D alpha prefix
                // on the colours and the coin at 0.5.
                if (isSelfUnlocked) {
                    binding.ivBtnBg.setBackgroundResource(R.drawable.bg_vip_btn_v2_active)
                    binding.tvPrice.setTextColor(Color.parseColor("#000000"))
                    binding.tvOriginPrice.setTextColor(Color.parseColor("#FF1919"))
                    binding.ivCoin.alpha = 1f
                } else {
                    binding.ivBtnBg.setBackgroundResource(R.drawable.bg_vip_btn_v2_disable)
                    binding.tvPrice.setTextColor(Color.parseColor("#4D000000"))
                    binding.tvOriginPrice.setTextColor(Color.parseColor("#4DFF1919"))
                    binding.ivCoin.alpha = 0.5f
                }
                // A discount of 20 formats product_discount with "20%". Zero or a negative value
                // hides the tag.
                if (bean.discount > 0) {
                    binding.tvExtra.show()
                    binding.tvExtra.text = LocaleManager.getFormattedString(R.string.product_discount, "${bean.discount}%")
                } else {
                    binding.tvExtra.hide()
                }
                binding.tvBtn.hide()
                binding.ivBtnBg.show()
                binding.ivCoin.show()
                binding.tvPrice.show()
                binding.tvOriginPrice.show()
                binding.tvPrice.text = "${bean.discountPrice}"
                binding.tvOriginPrice.text = "${bean.purchasePrice}"
                // OR-ing the flags gives the same result on every rebind, so the strike-through
                // stays as it is.
                binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // The listener is set in every state, including purchased and locked. The callback
            // gets isSelfUnlocked and must make the decision itself.
            binding.ivBtnBg.setOnNoDoubleClickListener {
                itemClickListener?.invoke(vipLevel, bean, position, isSelfUnlocked)
            }
        }
    }

    /**
     * Binds a free, claimable package. The price views are hidden and tvBtn alone acts as the
     * button. It shows "received", or "receive" in active or disabled style.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPrivilegeHolder(holder: PrivilegeViewHolder, bean: VipLevelPackageBean, position: Int) {
        runCatching {
            val binding = holder.binding
            binding.textButton.text = if (bean.name.isNullish()) LocaleManager.getString(R.string.receive_immediately) else bean.name
            binding.textSubtitle.text = bean.info
            val layout = binding.clRootView
            val flow = binding.flowContent
            // bindRewardItems removes the previous reward views itself, so this method does not
            // clear them first.
            bindRewardItems(layout, flow, bean, position)
            binding.ivBtnBg.hide()
            binding.ivCoin.hide()
            binding.tvPrice.hide()
            binding.tvOriginPrice.hide()
            binding.tvBtn.show()
            binding.tvExtra.hide()
            // The received state wins over the unlock state: a received package is disabled
            // whether or not the level is unlocked.
            if (bean.isReceive) {
                binding.tvBtn.setBackgroundResource(R.drawable.bg_vip_btn_v2_disable)
                binding.tvBtn.setTextColor(Color.parseColor("#4D000000"))
                binding.tvBtn.text = LocaleManager.getString(R.string.received)
            } else {
                if (isSelfUnlocked) {
                    binding.tvBtn.setBackgroundResource(R.drawable.bg_vip_btn_v2_active)
                    binding.tvBtn.setTextColor(Color.parseColor("#000000"))
                } else {
                    binding.tvBtn.setBackgroundResource(R.drawable.bg_vip_btn_v2_disable)
                    binding.tvBtn.setTextColor(Color.parseColor("#4D000000"))
                }
                binding.tvBtn.text = LocaleManager.getString(R.string.receive)
            }
            binding.tvBtn.setOnNoDoubleClickListener {
                itemClickListener?.invoke(vipLevel, bean, position, isSelfUnlocked)
            }
        }
    }

    /**
     * Builds one line of text per perk and highlights the +N amounts. For an item with authDesc
     * "X" and freePlaymateCount 2, the line is "X +2" and "+2" is queued for highlighting.
     * freePlaymateCount takes precedence over giftCount, and an item with neither gets only its
     * description.
     */
    private fun bindSelfHolder(holder: SelfPrivilegeViewHolder, item: VipLevelPackageBean, position: Int) {
        runCatching {
            val binding = holder.binding
            binding.textDesc.text = if (item.name.isNullish()) LocaleManager.getString(R.string.vip_title) else item.name
            val targetList = arrayListOf<String>()
            val builder = StringBuilder()
            item.items?.forEach {
                //如果是赠送
                if ((it.freePlaymateCount > 0) || (it.giftCount > 0)) {
                    val content = if (it.freePlaymateCount > 0) {
                        targetList.add("+${it.freePlaymateCount}")
                        "${it.authDesc} +${it.freePlaymateCount}"
                    } else {
                        targetList.add("+${it.giftCount}")
                        "${it.authDesc} +${it.giftCount}"
                    }
                    builder.append(content)
                } else {
                    builder.append(it.authDesc)
                }
                builder.append("\n")
            }
            val str = builder.toString()
            // Drops the newline added after the last item. A null or empty items list gives empty
            // text.
            val content = str.removeSuffix("\n")
            // If building the spans fails, onFailure still shows the plain text.
            runCatching {
                val spannableString = SpannableString(content)
                targetList.forEach {
                    val color = Color.parseColor("#80FF80")
                    // Each span covers the first occurrence of the token in the text, as found by
                    // indexOf.
                    spannableString.setSpan(HighlightSpan(color), content.indexOf(it), content.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // LinkMovementMethod passes taps on the text to its spans.
                binding.textTitle.movementMethod = LinkMovementMethod.getInstance()
                binding.textTitle.setText(spannableString, TextView.BufferType.SPANNABLE)
            }.onFailure {
                binding.textTitle.text = content
            }

        }
    }

    /**
     * Binds the limited-time offer: title, info line, countdown digits via updateCountdown, reward
     * entries, the discounted price, the struck-through original price and the discount tag.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTimeLimitHolder(holder: TimeLimitPrivilegeViewHolder, bean: VipLevelPackageBean, position: Int) {
        runCatching {
            val binding = holder.binding
            binding.textButton.text = if (bean.name.isNullish()) LocaleManager.getString(R.string.limited_privilege) else bean.name
            //具体内容
            binding.textCountdownMinute.text = bean.info
            updateCountdown(holder, bean)
            // Reward views are inserted at child index 13 of clRootView instead of being appended,
            // which sets their place in the layout's child order.
            bindRewardItems(binding.clRootView, binding.flowContent, bean, position, 13)
            binding.textNote.text = "${bean.discountPrice}"
            binding.textTag.text = "${bean.purchasePrice}"
            binding.textTag.paintFlags = binding.textTag.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (bean.discount > 0) {
                binding.tvExtra.show()
                binding.tvExtra.text = LocaleManager.getFormattedString(R.string.product_discount, "${bean.discount}%")
            } else {
                binding.tvExtra.hide()
            }
            if (isSelfUnlocked) {
                binding.ivBtnBg.setBackgroundResource(R.drawable.bg_vip_btn_v2_active)
                binding.textNote.setTextColor(Color.parseColor("#000000"))
                binding.textTag.setTextColor(Color.parseColor("#FF1919"))
                binding.imageBadge.alpha = 1f
            } else {
                binding.ivBtnBg.setBackgroundResource(R.drawable.bg_vip_btn_v2_disable)
                binding.textNote.setTextColor(Color.parseColor("#4D000000"))
                binding.textTag.setTextColor(Color.parseColor("#4DFF1919"))
                binding.imageBadge.alpha = 0.5f
            }
            // Unlike the other rows, this click passes true as the unlock flag, whatever
            // isSelfUnlocked holds.
            binding.ivBtnBg.setOnNoDoubleClickListener {
                itemClickListener?.invoke(vipLevel, bean, position, true)
            }
        }
    }

    /**
     * Binds a package only VIP members can buy. Reward entries are shown without counts or days.
     * One buy button per buyInfoItems entry is added and referenced by flowFirst.
     */
    @SuppressLint("SetTextI18n")
    private fun bindVipOnlyHolder(holder: VIPOnlyPrivilegeViewHolder, item: VipLevelPackageBean, position: Int) {
        runCatching {
            val binding = holder.binding
            binding.textPrice.text = if (item.name.isNullish()) LocaleManager.getString(R.string.privilege) else item.name
            binding.textTitle.text = LocaleManager.getString(R.string.vip_only_buy)
            bindRewardItems(binding.clRootView, binding.flowContent, item, position, showCount = false, showDay = false)
            // Removes the buy buttons from the previous bind before new ones are added.
            binding.flowFirst.referencedIds.forEach { binding.clRootView.removeViewById(it) }
            val ids = arrayListOf<Int>()
            item.buyInfoItems?.forEach {
                // Inflated without a parent, so the layout params are set by hand below before
                // addView.
                val itemVipV2BuyBtnBinding = ItemVipV2BuyBtnBinding.inflate(LayoutInflater.from(binding.clRootView.context), null, false)
                itemVipV2BuyBtnBinding.titleText.text = it.info
                itemVipV2BuyBtnBinding.tagText.text = "${it.discountPrice}"
                itemVipV2BuyBtnBinding.originalPriceText.text = "${it.purchasePrice}"
                itemVipV2BuyBtnBinding.originalPriceText.paintFlags = itemVipV2BuyBtnBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                if (it.discount > 0) {
                    itemVipV2BuyBtnBinding.tvExtra.show()
                    itemVipV2BuyBtnBinding.tvExtra.text = LocaleManager.getFormattedString(R.string.product_discount, "${it.discount}%")
                } else {
                    itemVipV2BuyBtnBinding.tvExtra.hide()
                }
                // Here "it" is the buy-info entry, so the callback receives that entry rather than
                // the row's package.
                itemVipV2BuyBtnBinding.ivBtnBg.setOnNoDoubleClickListener { _ ->
                    itemClickListener?.invoke(vipLevel, it, position, isSelfUnlocked)
                }
                if (isSelfUnlocked) {
                    itemVipV2BuyBtnBinding.ivBtnBg.setBackgroundResource(R.drawable.bg_vip_btn_v2_active2)
                    itemVipV2BuyBtnBinding.tagText.setTextColor(Color.parseColor("#000000"))
                    itemVipV2BuyBtnBinding.originalPriceText.setTextColor(Color.parseColor("#FF1919"))
                    itemVipV2BuyBtnBinding.arrowIcon.alpha = 1f
                } else {
                    itemVipV2BuyBtnBinding.ivBtnBg.setBackgroundResource(R.drawable.bg_vip_btn_v2_disable2)
                    itemVipV2BuyBtnBinding.tagText.setTextColor(Color.parseColor("#4D000000"))
                    itemVipV2BuyBtnBinding.originalPriceText.setTextColor(Color.parseColor("#4DFF1919"))
                    itemVipV2BuyBtnBinding.arrowIcon.alpha = 0.5f
                }
                val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width(70))
                itemVipV2BuyBtnBinding.root.layoutParams = layoutParams
                // Flow references children by id, so each button needs a generated one. The ids
                // collected here replace flowFirst's references after the loop.
                itemVipV2BuyBtnBinding.root.id = View.generateViewId()
                binding.clRootView.addView(itemVipV2BuyBtnBinding.root)
                ids.add(itemVipV2BuyBtnBinding.root.id)
            }
            // Assigning the whole array replaces the old references. A null or empty buyInfoItems
            // leaves the flow with no buttons.
            binding.flowFirst.referencedIds = ids.toIntArray()
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, like any ArrayList access.
     */
    fun getItem(position: Int): VipLevelPackageBean {
        return packageList[position]
    }

    /**
     * Replaces all data and refreshes every row; a null list empties the adapter. The level and
     * unlock flag are stored before notifyDataSetChanged, so the rebinds see the new values.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<VipLevelPackageBean>?, vipLevel: Int, selfIsUnlockThisLevel: Boolean) {
        this.vipLevel = vipLevel
        isSelfUnlocked = selfIsUnlockThisLevel
        packageList.clear()
        if (list != null) {
            packageList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setRewardClickListener(btnClickListener: (vipLevel: Int, rewardItemBean: VipRewardItemBean, position: Int) -> Unit) {
        rewardClickListener = btnClickListener
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setItemClickListener(btnClickListener: (vipLevel: Int, rewardItemBean: VipLevelPackageBean, position: Int, isSelfUnlockThisLevel: Boolean) -> Unit) {
        itemClickListener = btnClickListener
    }

    /**
     * Shared by the package rows. It clears the views tracked by flowContent, then inflates one
     * reward view per item, gives each a fresh id and adds it to rootView. Finally it points
     * flowContent at the new ids so Flow lays them out. An insertIndex below 0 appends; showCount
     * and showDay turn off the count suffix and the days label.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRewardItems(rootView: ConstraintLayout, flowContent: Flow, item: VipLevelPackageBean, position: Int, insertIndex: Int = -1, showCount: Boolean = true, showDay: Boolean = true) {
        flowContent.referencedIds.forEach { rootView.removeViewById(it) }
        val ids = arrayListOf<Int>()
        item.items?.forEach {
            val itemVipV2RewardBinding = ItemVipV2RewardBinding.inflate(LayoutInflater.from(rootView.context), null, false)
            itemVipV2RewardBinding.imageIcon.loadUrlWithDefaults(it.authDetailUrl)
            if (showCount) {
                // giftCount wins over fieldCount. With giftCount 0 and fieldCount 3 the text is
                // "name *3"; a count of 0 or 1 shows the name alone.
                val count = if (it.giftCount > 0) {
                    it.giftCount
                } else if (it.fieldCount > 0) {
                    it.fieldCount
                } else {
                    0
                }
                if (count > 1) {
                    itemVipV2RewardBinding.textValue.text = "${it.authName} *${count}"
                } else {
                    itemVipV2RewardBinding.textValue.text = it.authName
                }
            } else {
                itemVipV2RewardBinding.textValue.text = it.authName
            }
            // A useDay of 7 shows "7 " followed by the days string. Zero, negative values or
            // showDay false hide the label.
            if (showDay && it.useDay > 0) {
                itemVipV2RewardBinding.tvCount.text = "${it.useDay} ${LocaleManager.getString(R.string.days)}"
                itemVipV2RewardBinding.tvCount.show()
            } else {
                itemVipV2RewardBinding.tvCount.hide()
            }
            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemVipV2RewardBinding.root.layoutParams = layoutParams
            itemVipV2RewardBinding.root.id = View.generateViewId()
            if (insertIndex < 0) {
                rootView.addView(itemVipV2RewardBinding.root)
            } else {
                rootView.addView(itemVipV2RewardBinding.root, insertIndex)
            }
            // Here "it" is the reward item. vipLevel is read when the tap happens, not when the
            // row was bound.
            itemVipV2RewardBinding.root.setOnNoDoubleClickListener { _ ->
                rewardClickListener?.invoke(vipLevel, it, position)
            }
            ids.add(itemVipV2RewardBinding.root.id)
        }
        flowContent.referencedIds = ids.toIntArray()
    }

    /**
     * Used for unknown view types and never bound.
     */
    class EmptyViewHolder(val binding: UikitListItemEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    class TimeLimitPrivilegeViewHolder(val binding: ItemVipV2PrivilegeTimeLimitLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class SelfPrivilegeViewHolder(val binding: ItemVipV2MinePrivilegeLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class VIPOnlyPrivilegeViewHolder(val binding: ItemVipV2PrivilegeVipOnlyLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class PrivilegeViewHolder(val binding: ItemVipV2PrivilegeLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses the same binding type as PrivilegeViewHolder. It is a separate class so that
     * onBindViewHolder sends it to bindExclusiveHolder.
     */
    class ExclusivePrivilegeViewHolder(val binding: ItemVipV2PrivilegeLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Colours the +N tokens in the self row. Its onClick is empty, so a tap on a highlight
     * triggers no action here.
     */
    class HighlightSpan(color: Int) : TextStyleSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    /**
     * Fills the four countdown digit views from nextRefreshUnix, or shows the closed cover; times
     * are compared in whole seconds. It touches only the holder's views, so it can be called again
     * on a bound holder to refresh the digits.
     */
    fun updateCountdown(holder: TimeLimitPrivilegeViewHolder, item: VipLevelPackageBean) {
        runCatching {
            val binding = holder.binding
            val nowTimeSecond = TimeUtils.currentTimeMillis() / 1000
            val isDeadline = nowTimeSecond > item.deadlineUnix
            // When the offer is closed or past its deadline, fixed digits are shown and the cover
            // views appear over the row.
            if (item.isClosed || isDeadline) {
                binding.textSubtitle.text = "1"
                binding.textPrice.text = "5"
                binding.textOriginalPrice.text = "0"
                binding.textDiscount.text = "0"
                binding.ivCover.show()
                binding.tvCover.show()
                binding.vCover.show()
                // The empty listener makes vCover consume taps, so they do not reach the views
                // beneath it.
                binding.vCover.setOnClickListener {
                }
            } else {
                // Seconds left until the next refresh. Zero or less shows all zeros.
                val second = item.nextRefreshUnix - nowTimeSecond
                if (second <= 0) {
                    binding.textSubtitle.text = "0"
                    binding.textPrice.text = "0"
                    binding.textOriginalPrice.text = "0"
                    binding.textDiscount.text = "0"
                } else {
                    // For example, 754 seconds gives minute 12 and second2 34, shown as the digits
                    // 1, 2, 3, 4.
                    val minute = second / 60
                    val second2 = second % 60
                    // From 100 minutes (6000 seconds) upward, two digits cannot hold the minutes,
                    // so fixed digits are shown instead.
                    if (minute > 99) {
                        //超过99分钟时显示99:59
                        binding.textSubtitle.text = "9"
                        binding.textPrice.text = "9"
                        binding.textOriginalPrice.text = "5"
                        binding.textDiscount.text = "9"
                    } else {
                        binding.textSubtitle.text = "${minute / 10}"//min
                        binding.textPrice.text = "${minute % 10}"//min
                        binding.textOriginalPrice.text = "${second2 / 10}"//s
                        binding.textDiscount.text = "${second2 % 10}"//s
                    }
                }
                // Hides the cover and clears its listener, in case this recycled holder showed a
                // closed offer before.
                binding.ivCover.hide()
                binding.tvCover.hide()
                binding.vCover.hide()
                binding.vCover.setOnClickListener(null)
            }
        }
    }
}
