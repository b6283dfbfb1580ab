/*
 * Fills each cell of the classic gift grid from a Gift. bindItemContent calls bindGift for the
 * texts, labels and tags, then showSvga, which can swap the static icon for an effect when an
 * avatar gift's file is on disk, and finally wires the cell tap to the listener or to navigation.
 * updateSelectionColors highlights the cell whose gift id and position both match the base
 * adapter's selection, and bindItemAt reruns only that step. The attach and detach callbacks
 * replay and stop the effect using the file path that showSvga stores in the effect view's tag.
 * Blank cells hide the optional views and drop their click listeners.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import app.router2.Router
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.cydanix.ViewUtils
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.business.gift.common.widget.GiftRepeatClickView
import com.alrivio.business.gift.view.panel.luckynum.GiftLuckyLottoPresenter
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.view.effect.EffectView
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout
import com.alrivio.core.uikit.view.stateview.StateTextView
import gift.download.GiftResDownloadModule
import app.gift2.GiftLayoutInflater
import app.gift6.GiftConstants
import giftres.DrawableRes2
import giftres.GiftStringIds
import giftres.IdRes2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.gift8.GiftResourceUtil
import app.text.isNullish
import app.common2.ToastUtils
import java.io.File

/**
 * Grid adapter for classic gifts. It reads gifts, getSelectedGift(), getSelectedPosition() and
 * giftClickListener from GiftBaseAdapter. Holders are recycled, so every bind sets each view both
 * shown and hidden.
 */
class GiftClassicAdapter: GiftBaseAdapter<GiftClassicAdapter.GiftHolder>() {

    private val logTag = GiftClassicAdapter::class.java.simpleName

    init {
        GiftConstants.featureLogger.debug(logTag,"GiftClassicAdapter:: ")
    }

    /**
     * Looks up the child views once per holder; the !! calls make a layout without one of these
     * ids throw when the holder is created rather than at bind time.
     */
    class GiftHolder(item: View) : RecyclerView.ViewHolder(item) {
        val itemLayout = itemView.findViewById<ConstraintLayout>(IdRes2.itemLayout)!!
        val iconView = itemView.findViewById<ImageView>(IdRes2.iconView)!!
        val svgaView = itemView.findViewById<EffectView>(IdRes2.svgaView)!!
        val nameText = itemView.findViewById<TextView>(IdRes2.nameText)!!
        val priceText = itemView.findViewById<TextView>(IdRes2.priceText)!!
        val descText = itemView.findViewById<TextView>(IdRes2.descText)!!
        var clickView: GiftRepeatClickView = itemView.findViewById(IdRes2.clickView)!!
        var stateTag: StateTextView = itemView.findViewById(IdRes2.stateTag)!!
        var wearTimeText: TextView = itemView.findViewById(IdRes2.wearTimeText)!!
        var tagText: TextView = itemView.findViewById(IdRes2.tagText)!!
        var zalvonorText: TextView = itemView.findViewById(IdRes2.zalvonorText)!!
        var intimacyText: TextView = itemView.findViewById(IdRes2.intimacyText)!!
        var intimacyLayout: StateConstraintLayout = itemView.findViewById(IdRes2.intimacyLayout)
        var vipText: TextView = itemView.findViewById(IdRes2.vipText)!!

    }

    /**
     * Writes the name, price, VIP label, description, tag, zalvonor label and intimacy text, then
     * applies selection colors; showSvga runs afterwards in bindItemContent and may hide the icon
     * made visible here.
     */
    @SuppressLint("SetTextI18n")
    fun bindGift(holder: GiftHolder, gift: Gift, position: Int) {
        holder.iconView.visibility = View.VISIBLE
        // Clearing the image first stops a recycled cell from showing the previous gift's icon
        // while the new URL loads.
        holder.iconView.setImageResource(0)
        ImageLoader.loadUrlWithDefaults(holder.iconView, gift.icon_url, priority = Priority.HIGH)

        holder.nameText.text = gift.name
        // Gifts with sell_type 1 show their source description in the price slot; the others
        // append a unit string chosen by cost_type, e.g. price 100 with cost_type 1 gives 100
        // followed by the cost-type-1 unit.
        if (gift.sell_type == 1) {
            holder.priceText.text = gift.source_desc ?: ""
        }else {
            val priceTxt = if (gift.cost_type == 1) {
                "${gift.price}${LocaleManager.getString(GiftStringIds.priceUnitCostType1)}"
            }else {
                "${gift.price}${LocaleManager.getString(GiftStringIds.priceUnitDefault)}"
            }
            holder.priceText.text = priceTxt
        }
        val memberDiscount = gift.member_discount ?: 0
        val low_vip_level = gift.low_vip_level
        // The VIP label is hidden only when low_vip_level is 0 and the member discount is outside
        // 1..99, with a null discount counted as 0. Level 0 with discount 80 shows the prefix,
        // vip_discount_level and 80%, while level 3 shows the prefix and 3 whatever the discount.
        if (low_vip_level == 0 && (memberDiscount < 1 || memberDiscount >= 100)) {
            ViewUtils.hideView(holder.vipText)
        }else {
            ViewUtils.showView(holder.vipText)
            if (low_vip_level == null || low_vip_level != 0) {
                holder.vipText.text = LocaleManager.getString(GiftStringIds.vipPrefix) + "${gift.low_vip_level}"
            }else {
                holder.vipText.text = LocaleManager.getString(GiftStringIds.vipPrefix) +"${gift.vip_discount_level}" + " $memberDiscount%"
            }
        }


        // Lucky gifts always show a description and fall back to a default string; other
        // categories hide the view when desc is nullish.
        if (gift.category == Gift.luckyGiftType) {
            holder.descText.visibility = View.VISIBLE
            holder.descText.text = if(!gift.desc.isNullish()) gift.desc else LocaleManager.getString(GiftStringIds.luckyGiftDefaultDesc)
        }else {
            holder.descText.visibility = if(gift.desc.isNullish()) View.GONE else View.VISIBLE
            holder.descText.text = if(!gift.desc.isNullish()) gift.desc else ""
        }

        // Blind-box and lucky-lotto gifts share the tag view; isAlive is true only for blind boxes
        // and picks white text, the blind-box background and its string, while lucky lotto gets
        // its own color, background and string.
        if (gift.category == Gift.blindBoxType || GiftLuckyLottoPresenter.isLuckyLotto(gift)) {
            holder.tagText.visibility = View.VISIBLE
            val isAlive = gift.category == Gift.blindBoxType
            holder.tagText.setTextColor(if (isAlive) Color.WHITE
            else Color.parseColor("#FFFCE86F"))
            holder.tagText.setBackgroundResource(if (isAlive) DrawableRes2.blindBoxTagBg else DrawableRes2.luckyLottoTagBg)
            holder.tagText.text = LocaleManager.getString(if (isAlive) GiftStringIds.blindBoxTag else GiftStringIds.luckyLottoTag)
        }else {
            holder.tagText.visibility = View.GONE
        }

        // Zalvonor label priority: status 2, then open CP room, then CP only, then intimate only.
        // The first match wins.
        if (gift.category == Gift.zalvonorType) {
            val curStatus = gift.extra?.zalvonor_status
            if (curStatus == 2) {
                holder.zalvonorText.setBackgroundResource(DrawableRes2.zalvonorStatusBg)
                holder.zalvonorText.text = LocaleManager.getString(GiftStringIds.zalvonorStatusText).toString()
                ViewUtils.showView(holder.zalvonorText)
            }else if (gift.extra?.open_cp_room == true) {
                holder.zalvonorText.setBackgroundResource(DrawableRes2.openCpRoomBg)
                holder.zalvonorText.text = LocaleManager.getString(GiftStringIds.openCpRoom)
                ViewUtils.showView(holder.zalvonorText)
            }else if (gift.extra?.only_for_cp == true) {
                holder.zalvonorText.setBackgroundResource(DrawableRes2.onlyForCpBg)
                holder.zalvonorText.text = "Soulmate"
                ViewUtils.showView(holder.zalvonorText)
            }else if (gift.extra?.only_for_intimate == true) {
                holder.zalvonorText.setBackgroundResource(DrawableRes2.onlyForIntimateBg)
                holder.zalvonorText.text = LocaleManager.getString(GiftStringIds.onlyForIntimate)
                ViewUtils.showView(holder.zalvonorText)
            }else {
                ViewUtils.hideView(holder.zalvonorText)
            }
        }else {
            ViewUtils.hideView(holder.zalvonorText)
        }

        // Ring gifts always show the intimacy text and zalvonor gifts only when intimacy_score is
        // above 0; a missing extra or score counts as 0, so a ring without a score reads +0 and
        // the unit. For other categories the text is left as it was but hidden.
        holder.intimacyText.visibility = if(gift.category == Gift.ringType || (gift.category == Gift.zalvonorType && (gift.extra?.intimacy_score ?: 0) > 0)) View.VISIBLE else View.GONE

        if (gift.category == Gift.ringType) {
            holder.intimacyText.text = "+${gift.extra?.intimacy_score ?: 0} ${ LocaleManager.getString(GiftStringIds.intimacyUnit)}"
        }else if (gift.category == Gift.zalvonorType) {
            holder.intimacyText.text = LocaleManager.getString(GiftStringIds.intimacyPrefix) +"${gift.extra?.intimacy_score ?: 0}${ LocaleManager.getString(GiftStringIds.intimacyUnit)}"
        }

        holder.intimacyText.setBackgroundColor(Color.parseColor("#80000000"))

        // Reset on every bind so all cells share the same description styling regardless of what
        // the recycled holder last showed.
        holder.descText.setBackgroundResource(DrawableRes2.descBg)
        holder.descText.setTextColor(Color.BLACK)
        // Runs last so the selection colors override the text colors set for this gift.
        updateSelectionColors(holder, gift, position)

    }

    /**
     * Running sum in milliseconds of holder creation time for this adapter instance; it feeds only
     * the log line below.
     */
    private var totalCreateCost = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        val beganTime = System.currentTimeMillis()
        val view = GiftLayoutInflater.obtainGiftItemView(parent)
        val holder = GiftHolder(view)
        val endTime = System.currentTimeMillis()
        val costTime = endTime - beganTime
        totalCreateCost += costTime
        // Only creations slower than 2 ms are logged, but every creation adds to the total.
        if (costTime > 2) {
            val tag = logTag
            val msg = "${this.hashCode()} [kdTest] onCreateViewHolder used $costTime, ------- allCost:$totalCreateCost"
            LogFacade.info(tag,msg)
        }
        return holder
    }

    /**
     * When the effect view is visible, the effect is replayed from the path showSvga left in its
     * tag; a missing, nullish or non-String tag skips playback.
     */
    override fun onViewAttachedToWindow(holder: GiftHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.svgaView.visibility == View.VISIBLE) {
            holder.svgaView.mLoopCount = 0
            val svgaFilePath = holder.svgaView.tag as? String
            GiftConstants.featureLogger.info(logTag,"onViewAttachedToWindow:: svgaFilePath=$svgaFilePath")
            if (!svgaFilePath.isNullish()) {
                holder.svgaView.showEffectWithFile(File(svgaFilePath!!))
            }
        }
    }

    /**
     * Stops a visible effect while the cell is off screen; the tag is kept so a later attach can
     * replay it.
     */
    override fun onViewDetachedFromWindow(holder: GiftHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.svgaView.visibility == View.VISIBLE) {
            val svgaFilePath = holder.svgaView.tag as? String
            GiftConstants.featureLogger.info(logTag,"onViewDetachedFromWindow:: svgaFilePath=$svgaFilePath")
            holder.svgaView.stopEffect()
        }
    }

    /**
     * Dropping the tap listener stops a recycled holder from keeping a closure over the old gift
     * and position until it is bound again.
     */
    override fun onViewRecycled(holder: GiftHolder) {
        super.onViewRecycled(holder)
        holder.itemLayout.setOnClickListener(null)
    }

    /**
     * Used for empty cells. Icon, price, description and click view are emptied or made INVISIBLE,
     * which keeps their layout space, while the effect and optional labels become GONE; both click
     * listeners are removed so the cell ignores taps.
     */
    override fun bindBlankItem(holder: GiftHolder) {
        holder.nameText.text = ""
        holder.iconView.visibility = View.INVISIBLE
        holder.priceText.text = ""
        holder.clickView.visibility = View.INVISIBLE
        holder.itemLayout.setOnClickListener(null)
        holder.clickView.setOnClickListener(null)
        holder.descText.visibility = View.INVISIBLE
        holder.svgaView.visibility = View.GONE
        holder.stateTag.visibility = View.GONE
        holder.wearTimeText.visibility = View.GONE
        holder.intimacyLayout.visibility = View.GONE
        holder.vipText.visibility = View.GONE
        holder.tagText.visibility = View.GONE
        holder.zalvonorText.visibility = View.GONE
        holder.intimacyText.visibility = View.GONE
    }

    /**
     * Returns without setting anything when the list is empty. The gift at position may be null;
     * then only the background, the click view and the tap handler are set, and a tap passes null
     * to onItemLongClick.
     */
    override fun bindItemContent(holder: GiftHolder, position: Int) {
        if (gifts.size == 0) return
        holder.itemLayout.setBackgroundResource(DrawableRes2.itemBg)
        val gift = gifts[position]
        gift?.let {
            bindGift(holder, it, position)
            showSvga(holder, it, position)
        }

        // The repeat-click view starts hidden on each bind. Its listener hides it again when it
        // reports hidden and turns a circle tap into a tap on the cell, reusing the handler set
        // below.
        holder.clickView.listener = object : GiftRepeatClickView.RepeatClickListener {
            override fun onHidden() {
                holder.clickView.visibility = View.GONE
            }

            override fun onCircleClick() {
                holder.itemLayout.performClick()
            }
        }
        holder.clickView.visibility = View.GONE
        holder.itemLayout.setOnClickListener {
            // screen position of the icon, used as the origin of the send animation
            val location = IntArray(2)
            holder.iconView.getLocationOnScreen(location)
            val point = PointF(location[0].toFloat(), location[1].toFloat())
            // Gifts with sell_type 1 show their source description and navigate away. They never
            // reach the selection.
            if (gift != null && gift.sell_type == 1) {
                val sourceDesc = gift.source_desc
                if (!sourceDesc.isNullish()) {
                    ToastUtils.showToast(sourceDesc)
                }
                gift.jump_path?.let { Router.navigate(it) }
            } else {
                // A tap selects the gift: the sub panels report a selection through
                // onItemLongClick (onItemClick is the piece packets' compose), as the piece
                // adapter's row tap does.
                listener?.onItemLongClick(gift, position, point)
            }
        }
    }

    /**
     * Only avatar gifts use the effect view. When the downloader reports the resource and the path
     * resolves, the icon is hidden and the effect plays from that path, which is also kept in the
     * tag for reattach. Otherwise the icon stays and a single download is requested with the
     * effect, h265 and compressed URLs; a later bind of the cell finds the file and switches to
     * the effect.
     */
    @SuppressLint("SetTextI18n")
    fun showSvga(holder: GiftHolder, gift: Gift, position: Int) {
        if (gift.category == Gift.avatarType) {
            // For example, gift id 42 gives svga_res/avatar_gift_id_42.svga with the platform
            // separator.
            val svgaName = "avatar_gift_id_${gift.id}.svga"
            val filePath = "svga_res" + File.separator + svgaName
            //有文件时读取本地，无文件时下载并读取本地
            val path = GiftResourceUtil.resolveExistingPath(context, filePath)
            val exist = GiftResDownloadModule.obtainDownloader().isGiftResDownloaded(gift.id.toString())
            GiftConstants.featureLogger.info(logTag,"showSvga:: showSvga exist = $exist , gift_id = ${gift.id} svgaName=$svgaName position=$position")

            // Both checks must pass: the downloader's flag for the gift id and a path that
            // resolves to an existing file.
            if (exist && !path.isNullish()) {
                holder.iconView.visibility = View.INVISIBLE
                holder.svgaView.visibility = View.VISIBLE
                holder.svgaView.mLoopCount = 0
                holder.svgaView.tag = path
                path?.let {
                    holder.svgaView.showEffectWithFile(File(it))
                }
            }else {
                holder.iconView.visibility = View.VISIBLE
                holder.svgaView.visibility = View.GONE
                GiftResDownloadModule.obtainDownloader().downSingleGiftRes(
                    GiftResCompatDownloadBean(gift.id.toString(),gift.special_effects_url, gift.h265Url,
                        gift.compress_lower_url
                    ), true)
            }

            // The wear time label shows only for a positive wear_time, formatted with that value.
            if (gift.wear_time > 0) {
                holder.wearTimeText.visibility = View.VISIBLE
                holder.wearTimeText.text = LocaleManager.getFormattedString(GiftStringIds.wearTimeFormat, gift.wear_time)
            }else {
                holder.wearTimeText.visibility = View.GONE
            }
        }else {
            // Non-avatar cells force the icon back and the effect to GONE, so the attach callback,
            // which checks visibility, does not replay a path left in the tag by a recycled cell.
            holder.iconView.visibility = View.VISIBLE
            holder.svgaView.visibility = View.GONE
            holder.stateTag.visibility = View.GONE
            holder.wearTimeText.visibility = View.GONE
        }
    }

    /**
     * Partial rebind that refreshes only the selection styling; positions past the end of the
     * list, such as blank cells, are skipped.
     */
    override fun bindItemAt(holder: GiftHolder, position: Int) {
        if (position < gifts.size) {
            updateSelectionColors(holder, gifts[position], position)
        }
    }

    /**
     * A cell is selected only when both the gift id and the position match the adapter's
     * selection, so the same gift at another position stays unselected. If both ids come out null,
     * for example a null gift with no selected gift, only the position decides. Unselected cells
     * make the intimacy layout INVISIBLE, so it keeps its space.
     */
    fun updateSelectionColors(holder: GiftHolder, gift: Gift?, position: Int) {
        val isSelected = (gift?.id == getSelectedGift()?.id) && (position == getSelectedPosition())
        if (isSelected) {
            holder.nameText.setTextColor(Color.parseColor("#45DCFF"))
            holder.priceText.setTextColor(Color.parseColor("#45DCFF"))
            holder.intimacyLayout.visibility = View.VISIBLE
        } else {
            holder.nameText.setTextColor(Color.parseColor("#99FFFFFF"))
            holder.priceText.setTextColor(Color.parseColor("#99FFFFFF"))
            holder.intimacyLayout.visibility = View.INVISIBLE
        }
    }
}
