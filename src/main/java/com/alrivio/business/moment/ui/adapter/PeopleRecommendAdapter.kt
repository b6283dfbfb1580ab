/*
 * Feeds a RecyclerView of recommended people from a mutable list of PRItemBean. A bean whose
 * itemType is 2 becomes a footer row with nothing bound, and every other bean becomes a full
 * profile row. Callers fill the list through setItems, append the footer with addNoMoreItem, and
 * register a MomentItemListener that receives share, click and delete callbacks from the rows.
 * bindItem resets each optional view of a recycled row before it shows the name, age badge, up to
 * three tags, intro, up to three images and a status chip. Avatar, frame and wave effects are
 * started in onViewAttachedToWindow and stopped on detach rather than during binding.
 */
package com.alrivio.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.moment.callback.MomentItemListener
import collection.ListUtils
import com.cydanix.DangerousFuncChecker
import com.cydanix.gone
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.moment.R
import com.alrivio.business.moment.bean.PRItemBean
import com.alrivio.business.moment.databinding.ListItemPeopleRecommendBinding
import com.alrivio.business.moment.databinding.ListItemPeopleRecommendNoMoreBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import review.isAdsReviewNotActive
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import app.util5.dpToPx

class PeopleRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type and itemType value that marks the footer bean. getItemViewType passes itemType
         * through unchanged, so any other value inflates a profile row.
         */
        private const val ITEM_TYPE_NO_MORE = 2
    }

    /**
     * Stays null until setListener is called. Every callback is invoked with ?., so rows clicked
     * before then do nothing.
     */
    private var listener: MomentItemListener? = null
    /**
     * Public and mutable: replacing or editing it directly skips the notify calls that setItems
     * and addNoMoreItem make.
     */
    var items = ArrayList<PRItemBean>()

    /*each item*/
    class ItemHolder(val binding: ListItemPeopleRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /*no more item*/
    class ItemHolderNoMore(val binding: ListItemPeopleRecommendNoMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_TYPE_NO_MORE -> {
                val binding = ListItemPeopleRecommendNoMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ItemHolderNoMore(binding)
            }
            else -> {
                val binding =
                    ListItemPeopleRecommendBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ItemHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, which onCreateViewHolder already picked from this
        // same bean's itemType.
        val item = getItem(position)
        when (holder) {
            is ItemHolder -> bindItem(holder, item, position)
            is ItemHolderNoMore -> bindNoMoreItem(holder, item, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: PRItemBean, position: Int) {
        val binding = holder.binding

        //名字
        binding.tvNickname.text = item.member?.nick_name ?: ""
        //年龄
        binding.llAgeInfo.hide()
        item.member?.let {
            if (it.isMale()) {
                binding.ivGender.setImageResource(R.drawable.ic_male)
                binding.tvAge.setTextColor(Color.parseColor("#35C2FF"))
                binding.llAgeInfo.setNormalBackgroundColor(Color.parseColor("#1A35C2FF"))
                binding.llAgeInfo.setPressedBackgroundColor(Color.parseColor("#1A35C2FF"))
                binding.llAgeInfo.show()
            }
        }
        item.member?.let {
            if (it.isFemale()) {
                binding.ivGender.setImageResource(R.drawable.ic_female)
                binding.tvAge.setTextColor(Color.parseColor("#FF91CC"))
                binding.llAgeInfo.setNormalBackgroundColor(Color.parseColor("#1AFF61A1"))
                binding.llAgeInfo.setPressedBackgroundColor(Color.parseColor("#1AFF61A1"))
                binding.llAgeInfo.show()
            }
        }
        // Age text is set even when the badge stays hidden.
        binding.tvAge.text = item.member?.age_str ?: ""
        //标签
        binding.tvTag1.gone()
        binding.tvTag2.gone()
        binding.tvTag3.gone()
        // Tags are filled only when isAdsReviewNotActive returns false for the current
        // DangerousFuncChecker config; otherwise all three chips stay gone.
        if (!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig())) {
            // take(3) caps the tags, and the index picks the chip. Each chip uses tag_color for
            // its text and the translucent form for its background. It falls back to its own fixed
            // colors when tag_color is nullish or when anything in the try throws.
            item.member?.member_tags?.take(3)?.forEachIndexed { tagIndex, tagBean ->
                when (tagIndex) {
                    0 -> {
                        binding.tvTag1.show()
                        binding.tvTag1.text = tagBean.tag_name
                        if (!tagBean.tag_color.isNullish()) {
                            try {
                                val alphaColor = tagBean.tag_color.toTranslucentColor()
                                binding.tvTag1.setTextColor(Color.parseColor(tagBean.tag_color))
                                binding.tvTag1.setNormalBackgroundColor(Color.parseColor(alphaColor))
                                binding.tvTag1.setPressedBackgroundColor(Color.parseColor(alphaColor))
                            } catch (e: Throwable) {
                                binding.tvTag1.setTextColor(Color.parseColor("#FFAA00"))
                                binding.tvTag1.setNormalBackgroundColor(Color.parseColor("#1AFFAA00"))
                                binding.tvTag1.setPressedBackgroundColor(Color.parseColor("#1AFFAA00"))
                            }
                        } else {
                            binding.tvTag1.setTextColor(Color.parseColor("#FFAA00"))
                            binding.tvTag1.setNormalBackgroundColor(Color.parseColor("#1AFFAA00"))
                            binding.tvTag1.setPressedBackgroundColor(Color.parseColor("#1AFFAA00"))
                        }
                    }
                    1 -> {
                        binding.tvTag2.show()
                        binding.tvTag2.text = tagBean.tag_name
                        if (!tagBean.tag_color.isNullish()) {
                            try {
                                val alphaColor = tagBean.tag_color.toTranslucentColor()
                                binding.tvTag2.setTextColor(Color.parseColor(tagBean.tag_color))
                                binding.tvTag2.setNormalBackgroundColor(Color.parseColor(alphaColor))
                                binding.tvTag2.setPressedBackgroundColor(Color.parseColor(alphaColor))
                            } catch (e: Throwable) {
                                binding.tvTag2.setTextColor(Color.parseColor("#7F5FD0"))
                                binding.tvTag2.setNormalBackgroundColor(Color.parseColor("#1A7F5FD0"))
                                binding.tvTag2.setPressedBackgroundColor(Color.parseColor("#1A7F5FD0"))
                            }
                        } else {
                            binding.tvTag2.setTextColor(Color.parseColor("#7F5FD0"))
                            binding.tvTag2.setNormalBackgroundColor(Color.parseColor("#1A7F5FD0"))
                            binding.tvTag2.setPressedBackgroundColor(Color.parseColor("#1A7F5FD0"))
                        }
                    }
                    2 -> {
                        binding.tvTag3.show()
                        binding.tvTag3.text = tagBean.tag_name
                        if (!tagBean.tag_color.isNullish()) {
                            try {
                                val alphaColor = tagBean.tag_color.toTranslucentColor()
                                binding.tvTag3.setTextColor(Color.parseColor(tagBean.tag_color))
                                binding.tvTag3.setNormalBackgroundColor(Color.parseColor(alphaColor))
                                binding.tvTag3.setPressedBackgroundColor(Color.parseColor(alphaColor))
                            } catch (e: Throwable) {
                                binding.tvTag3.setTextColor(Color.parseColor("#FE5885"))
                                binding.tvTag3.setNormalBackgroundColor(Color.parseColor("#1AFE5885"))
                                binding.tvTag3.setPressedBackgroundColor(Color.parseColor("#1AFE5885"))
                            }
                        } else {
                            binding.tvTag3.setTextColor(Color.parseColor("#FE5885"))
                            binding.tvTag3.setNormalBackgroundColor(Color.parseColor("#1AFE5885"))
                            binding.tvTag3.setPressedBackgroundColor(Color.parseColor("#1AFE5885"))
                        }
                    }
                }
            }
        }

        //介绍
        val pledge = item.member?.love?.pledge
            ?: LocaleManager.getString(R.string.moment_publish_hint_1)
        // When the member or pledge is null, the localized publish hint is used instead, so the
        // intro is hidden only when the chosen text is nullish.
        binding.tvIntro.text = pledge
        if (pledge.isNullish()) {
            binding.tvIntro.gone()
        } else {
            binding.tvIntro.show()
        }
        //图片
        binding.rci1.gone()
        binding.rci2.gone()
        binding.rci3.gone()
        binding.rci1.isPressed = false
        binding.rci2.isPressed = false
        binding.rci3.isPressed = false
        item.images?.take(3)?.forEachIndexed { imageIndex, imageBean ->
            when (imageIndex) {
                0 -> {
                    ImageLoader.loadUrlWithDefaults(binding.rci1, imageBean.url)
                    binding.rci1.show()
                }
                1 -> {
                    ImageLoader.loadUrlWithDefaults(binding.rci2, imageBean.url)
                    binding.rci2.show()
                }
                2 -> {
                    ImageLoader.loadUrlWithDefaults(binding.rci3, imageBean.url)
                    binding.rci3.show()
                }
            }
        }
        //状态
        if (item.member?.isInLivingRoom() == true) {
            // Inside a living room the chip has no outline, and its text and color follow
            // member_in_room.live_mode. Modes 25, 26 and 22 share one label, and any unlisted mode
            // hides the chip.
            binding.tvLivingStatus.setNormalStrokeWidth(0)
            binding.tvLivingStatus.setPressedStrokeWidth(0)
            binding.tvLivingStatus.show()

            when (item.member?.member_in_room?.live_mode) {
                24 -> {
                    binding.tvLivingStatus.setTextColor(Color.parseColor("#FF579B"))
                    binding.tvLivingStatus.text =
                        LocaleManager.getString(R.string.moment_publish_anchor)
                }
                20 -> {
                    binding.tvLivingStatus.setTextColor(Color.parseColor("#00C0FF"))
                    binding.tvLivingStatus.text = LocaleManager.getString(R.string.moment_small_host)
                }
                25 -> {
                    showLivingModeStatus(holder)
                }
                26 -> {
                    showLivingModeStatus(holder)
                }
                22 -> {
                    showLivingModeStatus(holder)
                }
                else -> {
                    binding.tvLivingStatus.gone()
                }
            }
        } else {
            // Outside a room the chip becomes an outlined button labelled with the chat_share
            // string.
            binding.tvLivingStatus.setNormalStrokeWidth(0.5f.dpToPx())
            binding.tvLivingStatus.setPressedStrokeWidth(0.5f.dpToPx())
            binding.tvLivingStatus.setNormalStrokeColor(Color.parseColor("#299DFF"))
            binding.tvLivingStatus.setPressedStrokeColor(Color.parseColor("#299DFF"))
            binding.tvLivingStatus.setTextColor(Color.parseColor("#299DFF"))
            binding.tvLivingStatus.show()
            binding.tvLivingStatus.text = LocaleManager.getString(R.string.chat_share)
        }

        if (item.member?.isInLivingRoom() == true) {
            // Cleared for in-room members so that a recycled view does not keep a share action
            // bound to an earlier item.
            binding.tvLivingStatus.setOnClickListener(null)
        } else {
            binding.tvLivingStatus.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onItemShare(item)
                }
            })
        }

        // The whole row calls onItemClick for members not in a room and onItemDelete when
        // isInLivingRoom is true. The member is read at click time from the captured item.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

                if (item.member?.isInLivingRoom() != true) {
                    listener?.onItemClick(item)
                } else {
                    listener?.onItemDelete(item)
                }
            }
        })
    }

    /**
     * Footer rows show only their static layout; nothing from the bean is bound.
     */
    private fun bindNoMoreItem(holder: ItemHolderNoMore, item: PRItemBean, position: Int) {}

    fun setListener(listener: MomentItemListener) {
        this.listener = listener
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItem(position: Int): PRItemBean {
        return items[position]
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the adapter without any
     * notify.
     */
    fun getItems(): List<PRItemBean> {
        return items
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PRItemBean>?, isRefresh: Boolean) {
        // A null list changes nothing and posts no notify. Refresh replaces everything. Append
        // first drops a trailing footer so the new beans follow the last profile row: [A, B,
        // footer] plus [C] gives [A, B, C].
        list?.let { l ->
            if (isRefresh) {
                items.clear()
                items.addAll(0, l)
            } else {
                val lastItemBean = items.lastOrNull()
                if (lastItemBean?.itemType == ITEM_TYPE_NO_MORE) {
                    items.removeLast()
                }
                items.addAll(l)
                //重新拷贝一份列表
                val newList = ListUtils.copyList(items)
                // items is refilled from ListUtils.copyList of itself, so it stays the same
                // ArrayList instance that getItems handed out.
                items.clear()
                items.addAll(newList)
            }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addNoMoreItem() {
        // Idempotent: a call made while the footer is already last returns before adding or
        // notifying.
        val lastItemBean = items.lastOrNull()
        if (lastItemBean?.itemType == ITEM_TYPE_NO_MORE) {
            return
        }
        // The footer bean carries no member, images or tags; only its itemType is read.
        items.add(PRItemBean().apply {
            itemType = ITEM_TYPE_NO_MORE
        })
        notifyDataSetChanged()
    }

    private fun showLivingModeStatus(holder: ItemHolder) {
        holder.binding.tvLivingStatus.setTextColor(Color.parseColor("#C945FF"))
        holder.binding.tvLivingStatus.text =
            LocaleManager.getString(R.string.moment_publish_group_chat)
    }

    /**
     * Turns a seven-character color such as "#FF91CC" into "#1AFF91CC" by inserting 1A after the
     * hash as the alpha byte. Any other length, or null, yields null.
     */
    fun String?.toTranslucentColor(): String? {
        if (this?.length == 7) {
            return this.replace("#", "#1A")
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onResume() {
        // Asks RecyclerView to rebind every row from the current items.
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ItemHolder -> {
                // adapterPosition can be NO_POSITION (-1), or out of range while updates are
                // pending. Either case skips the avatar setup.
                val pos = holder.adapterPosition
                if (pos < 0 || pos >= items.size) {
                    return
                }
                val item = getItem(pos)
                val context = holder.binding.root.context ?: return
                val binding = holder.binding

                // Avatar and frame are set on attach rather than in bindItem. They therefore
                // restart each time the row scrolls back into view, paired with the stop calls on
                // detach.
                val svgaPath = GiftResourceUtil.getSvgaPath(
                    context, item.member?.avatar_frame?.svga_name
                )
                binding.avatarView.setPadding((0 as Number).dpToPx(), (0 as Number).dpToPx())
                binding.avatarView.setPadding((0 as Number).dpToPx(), (0 as Number).dpToPx())
                binding.avatarView.setMargin(10.dpToPx(), 0)

                binding.avatarView.showStaticAvatarAsDefault(true)
                binding.avatarView.showAvatarWithPath(
                    item.member?.avatar_url ?: "",
                    svgaPath
                )
                if (item.member?.isInLivingRoom() == true) {
                    // The "set_color" tag marks a wave view that is already configured. The color,
                    // speed, radius and alpha setup therefore runs once per view, even across
                    // recycling.
                    if (binding.avatarView.waveView?.tag != "set_color") {
                        binding.avatarView.waveView?.setAutoPlay(true)
                        binding.avatarView.waveView?.setColor(Color.parseColor("#B241FF"))
                        binding.avatarView.waveView?.setSpeed(800)
                        binding.avatarView.waveView?.setInitialRadius(21.dpToPx())
                        binding.avatarView.waveView?.setAlphaDiffValue(25)
                        binding.avatarView.waveView?.tag = "set_color"
                    }
                    // Wave and living state are started for in-room members and stopped otherwise,
                    // because a recycled view may still be running them from a previous member.
                    binding.avatarView.startWave()
                    binding.avatarView.showLivingState()
                } else {
                    binding.avatarView.stopWave()
                    binding.avatarView.stopLivingState()
                }

            }
            else -> {

            }
        }
    }

    /**
     * Effects are stopped on every detach, including for a holder with no position.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ItemHolder -> {
                val binding = holder.binding
                binding.avatarView.stopAvatarEffect()
                binding.avatarView.stopWave()
                binding.avatarView.stopAvatarEffect()
                val pos = holder.adapterPosition
                if (pos < 0 || pos >= items.size) {
                    return
                }
            }
            else -> {

            }
        }
    }
}
