/*
 * Shows family mall items as selectable cards whose layout depends on categoryType. Types 2 and 5
 * hide the price and may show a day-count tag. Type -1 shows the price, validity, exchange count
 * and an identity badge. Type 2 also swaps the icon for an SVGA animation once its resource is
 * downloaded. updateItems replaces the data, onBindViewHolder sends each row to bindItem, and a
 * click moves the single selection and reports event type 3 to the listener. bindSvgaGift leaves
 * the file path in the EffectView tag, which onViewAttachedToWindow reads to start playback;
 * detaching stops it.
 */
package com.cydanix.dress_up_mall.family_mall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.Drawables
import res.FragmentContainer
import res.Layouts
import res.StringRes
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.effect.EffectView
import gift.download.GiftResDownloadModule
import java.io.File

/**
 * 家族商城适配器
 */
class FamilyMallGiftItemAdapter(private val categoryType: Int = 2, private val itemWidth: Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object {
        
    }
    
    /**
     * Backing data; it is replaced as a whole only through updateItems.
     */
    private val items = ArrayList<FamilyMallListItem>()
    private var itemClickListener: ((type: Int, position: Int, item: FamilyMallListItem) -> Unit)? =
        null
    /**
     * -1 means no row is selected; otherwise it is the adapter position of the last clicked card.
     */
    private var selectedPosition: Int = -1
    
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    /**
     * There is only one view type, so onCreateViewHolder never branches on viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
    
    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItem(position: Int): FamilyMallListItem {
        return items[position]
    }
    
    /**
     * 设置列表项点击事件监听器
     *
     * @param listener 点击事件监听器
     * 监听器参数：type 事件类型，position 项位置，item 点击的商品项
     */
    fun setItemClickListener(listener: (type: Int, position: Int, item: FamilyMallListItem) -> Unit) {
        itemClickListener = listener
    }
    
    /**
     * 更新列表项
     *
     * @param list 待展示的家族商城列表项
     * 清空原有列表项并添加新的列表项
     */
    fun updateItems(list: List<FamilyMallListItem>?) {
        // A null list leaves the adapter empty; the full refresh rebinds every row, which also
        // refreshes the positions captured by click listeners.
        items.clear()
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }
    
    /**
     * 绑定 SVGA 礼物资源
     *
     * @param holder    ItemHolder 项视图持有者
     * @param gift  FamilyMallListItem 家族商城列表项
     * 底层逻辑：
     * 1. 获取上下文
     * 2. 检查礼物资源是否已下载，未下载时开始下载
     * 3. 显示或隐藏图标及 SVGA 视图
     */
    @SuppressLint("SetTextI18n")
    fun bindSvgaGift(holder: ItemHolder, gift: FamilyMallListItem) {
        val mContext = holder.container.context
        // The path is resolved before the download check so it can be stored in the tag when the
        // resource is present.
        val giftName = GiftResourceUtil.getAvatarSvgaName(mContext, gift.gift_id)
        val filePath = GiftResourceUtil.resolveExistingPath(
            mContext, "svga_res" + File.separator + giftName
        )
        
        val giftId = "${gift.gift_id}"
        val isDownloaded = GiftResDownloadModule.obtainDownloader().isGiftResDownloaded(giftId)
        // Playback is not started here; the path in the tag is picked up by
        // onViewAttachedToWindow.
        if (isDownloaded) {
            holder.iconView.visibility = View.GONE
            holder.svgaGift.visibility = View.VISIBLE
            holder.svgaGift.mLoopCount = 0
            holder.svgaGift.tag = filePath
        } else {
            // The static icon stays visible while the resource is requested. Because the SVGA view
            // is hidden, any stale tag left from a recycled holder is ignored on attach.
            holder.iconView.visibility = View.VISIBLE
            holder.svgaGift.visibility = View.GONE
            GiftResDownloadModule.obtainDownloader().downSingleGiftResById(
                "${gift.gift_id}", true, null
            )
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mItem = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, mItem, position)
        }
    }
    
    /**
     * 绑定家族商城列表项
     *
     * @param holder   ItemHolder 项视图持有者
     * @param mItem     FamilyMallListItem 家族商城列表项
     * @param position 列表项位置
     * 底层逻辑：
     * 1. 分类为 2 时绑定 SVGA 礼物资源
     * 2. 加载图标及名称
     * 3. 显示价格或价格信息
     * 4. 设置身份要求
     * 5. 选中状态
     * 6. 点击事件
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun bindItem(holder: ItemHolder, mItem: FamilyMallListItem, position: Int) {
        if (categoryType == 2) {
            bindSvgaGift(holder, mItem)
        }
        
        // The icon is loaded for every category, even when the SVGA branch has hidden it, so it is
        // ready if that row later falls back to the icon.
        ImageLoader.loadUrlWithDefaults(holder.iconView, mItem.icon)
        holder.nameText.text = mItem.name
        
        // 设置名称显示行数
        if (categoryType == 5) {
            holder.nameText.maxLines = 2
            holder.nameText.minLines = 2
        } else {
            holder.nameText.maxLines = 1
            holder.nameText.minLines = 1
        }
        
        holder.costText.text = mItem.cost.toString()
        
        // Categories other than 2, 5 and -1 only get the icon, name, cost and selection; their
        // price, life and identity views are left as inflated.
        when (categoryType) {
            2, 5 -> {
                holder.priceLayout.visibility = View.GONE
                // A useful_life of null, 0 or less hides the whole life row; 7 shows "7 Days". The
                // exchange count is never shown for these categories.
                if (mItem.useful_life != null) {
                    if (mItem.useful_life!! > 0) {
                        holder.lifeLayout.visibility = View.VISIBLE
                        holder.lifeText.visibility = View.VISIBLE
                        holder.lifeText.text = mItem.useful_life.toString() + " Days"
                        holder.exchangeCountText.visibility = View.GONE
                    } else {
                        holder.lifeLayout.visibility = View.GONE
                    }
                } else {
                    holder.lifeLayout.visibility = View.GONE
                }
                holder.identityText.visibility = View.GONE
            }
            
            -1 -> {
                holder.priceLayout.visibility = View.VISIBLE
                // A missing price shows "0".
                holder.priceText.text = mItem.price ?: "0"
                // Both values must be positive to count, for example exchange_limit 5 with
                // curr_exchange_count 2 displays "2/5". A null current count displays "0/5".
                val hasLimit = mItem.exchange_limit != null && mItem.exchange_limit!! > 0
                val hasLife = mItem.useful_life != null && mItem.useful_life!! > 0
                // The life row is hidden only when neither validity nor an exchange limit applies;
                // otherwise each child toggles on its own.
                if (!hasLimit && !hasLife) {
                    holder.lifeLayout.visibility = View.GONE
                } else {
                    holder.lifeLayout.visibility = View.VISIBLE
                    if (hasLife) {
                        holder.lifeText.visibility = View.VISIBLE
                        holder.lifeText.text = mItem.useful_life.toString() + " Days"
                        holder.lifeText.setBackgroundResource(Drawables.bg_detail_life)
                        // The colour is an ARGB literal converted to the Int that setTextColor
                        // expects.
                        holder.lifeText.setTextColor(0xFFB241FF.toInt())
                    } else {
                        holder.lifeText.visibility = View.GONE
                    }
                    if (hasLimit) {
                        holder.exchangeCountText.visibility = View.VISIBLE
                        holder.exchangeCountText.text =
                            (mItem.curr_exchange_count ?: 0L).toString() + "/" + (mItem.exchange_limit ?:
                                0L)
                    } else {
                        holder.exchangeCountText.visibility = View.GONE
                    }
                }
                
                // Only requirement values 1 and 2 show a badge; any other value, including null,
                // hides it.
                when (mItem.identity_requirement) {
                    1 -> {
                        holder.identityText.visibility = View.VISIBLE
                        holder.identityText.text = LocaleManager.getString(StringRes.detail_male_identity)
                        holder.identityText.setBackgroundResource(Drawables.bg_detail_male_identity)
                    }
                    
                    2 -> {
                        holder.identityText.visibility = View.VISIBLE
                        holder.identityText.text = LocaleManager.getString(StringRes.detail_female_identity)
                        holder.identityText.setBackgroundResource(Drawables.bg_detail_female_identity)
                    }
                    
                    else -> holder.identityText.visibility = View.GONE
                }
            }
        }
        
        // Selection is expressed through the view's selected state, so the layout's drawables
        // decide how a chosen card looks.
        holder.selectorView.isSelected = position == selectedPosition
        holder.selectorView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both the old and the new row are re-notified so the old highlight clears and the
                // new one appears. Clicking the selected card again just notifies it twice. The
                // position and mItem used here are the ones captured at the last bind.
                val oldPosition = selectedPosition
                selectedPosition = position
                if (oldPosition != -1) {
                    notifyItemChanged(oldPosition)
                }
                notifyItemChanged(position)
                itemClickListener?.invoke(3, position, mItem)
            }
        })
    }
    
    /**
     * 创建 ViewHolder
     *
     * @param parent   ViewGroup 父容器
     * @param viewType 列表项类型
     * @return 新创建的 ViewHolder
     * 底层逻辑：
     * 1. 加载布局资源
     * 2. 设置布局参数
     * 3. 返回 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            Layouts.item_family_mall_gift, parent, false
        )
        // With a positive itemWidth the inflated width is overridden and the existing height is
        // kept. A fresh WRAP_CONTENT height is used only if inflation produced no layout params.
        if (itemWidth > 0) {
            val params = view.layoutParams ?: ViewGroup.LayoutParams(
                itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.width = itemWidth
            view.layoutParams = params
        }
        return ItemHolder(view)
    }
    
    /**
     * 当项视图附加到窗口时调用
     *
     * @param holder ViewHolder 项视图持有者
     * 设置 ViewHolder 的 SVGA 礼物资源
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            // Only holders whose animation was made visible by bindSvgaGift play; the animation
            // restarts from the tagged file each time the row re-enters the window.
            if (holder.svgaGift.visibility == View.VISIBLE) {
                holder.svgaGift.mLoopCount = 0
                val path = holder.svgaGift.tag as? String
                if (!path.isNullish()) {
                    holder.svgaGift.showEffectWithFile(File(path!!))
                }
            }
        }
    }
    
    /**
     * 当项目视图从窗口中分离时调用。
     *
     * @param holder ViewHolder 与此视图关联的持有者。不能为 null。
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            // Stopping on detach keeps animations from running for rows scrolled off screen.
            if (holder.svgaGift.visibility == View.VISIBLE) {
                holder.svgaGift.stopEffect()
            }
        }
    }
    
    /**
     * ViewHolder
     * 成员：
     * - 选择器视图
     * - 容器视图
     * - 图标视图
     * - SVGA 礼物视图
     * - 名称标签
     * - 价格布局
     * - 价格标签
     * - 花费标签
     * - 使用期限布局
     * - 使用期限标签
     * - 兑换次数标签
     * - 身份要求标签
     */
    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val selectorView: View = v.findViewById(FragmentContainer.selector_view)
        val container: FrameLayout = v.findViewById(FragmentContainer.container)
        val iconView: ImageView = v.findViewById(FragmentContainer.icon_view)
        val svgaGift: EffectView = v.findViewById(FragmentContainer.svga_gift)
        val nameText: TextView = v.findViewById(FragmentContainer.name_text)
        val priceLayout: View = v.findViewById(FragmentContainer.price_layout)
        val priceText: TextView = v.findViewById(FragmentContainer.price_text)
        val costText: TextView = v.findViewById(FragmentContainer.cost_text)
        val lifeLayout: View = v.findViewById(FragmentContainer.life_layout)
        val lifeText: TextView = v.findViewById(FragmentContainer.life_text)
        val exchangeCountText: TextView = v.findViewById(FragmentContainer.exchange_count_text)
        val identityText: TextView = v.findViewById(FragmentContainer.identity_text)
    }
}
