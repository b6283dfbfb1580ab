/*
 * Shows a relation card whose artwork, title stroke and title text follow a RelationCardType, with
 * two avatars and a horizontal row of up to three gift buttons. The host calls bindData, which
 * stores the type, restyles the card, pushes the matching button style into GiftAdapter and then
 * replaces the adapter's list. Taps on a gift button are forwarded through the single callback set
 * with setOnGiftClickListener, which is read at tap time, so it may be set before or after
 * bindData.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemLiveBindGiftBinding
import com.cydanix.dranolor.dranolor_api.databinding.LiveBindRelationCardBinding
import com.alrivio.core.common.data.gift.Gift

class LiveBindRelationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToParent true, so the layout's views become children of this
     * ConstraintLayout as soon as the property is initialised.
     */
    private val binding = LiveBindRelationCardBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Selects both the card artwork and the gift-button style; bindData handles each of the two
     * values explicitly in its when.
     */
    enum class RelationCardType {
        SOULMATE,
        BFF
    }
    
    /**
     * Starts as SOULMATE, which matches the adapter's default button style until the first
     * bindData call.
     */
    private var currentType: RelationCardType = RelationCardType.SOULMATE

    // 礼物 Adapter
    private val giftAdapter = GiftAdapter()
    
    // 礼物点击回调
    private var onGiftClickAction: ((Gift) -> Unit)? = null
    
    /**
     * Holds only one callback; a later call replaces the earlier one.
     */
    fun setOnGiftClickListener(action: (Gift) -> Unit) {
        onGiftClickAction = action
    }

    /**
     * Runs after binding and giftAdapter are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = giftAdapter
    }

    /**
     * Copies the current card type into the adapter and rebinds every row so buttons that are
     * already shown switch style too.
     */
    private fun updateGiftButtonStyle() {
        // 根据卡片类型更新所有礼物项的按钮样式
        val isSoulmate = currentType == RelationCardType.SOULMATE
        giftAdapter.setSoulmateStyle(isSoulmate)
        giftAdapter.notifyDataSetChanged()
    }

    /**
     * Every call fully restyles the card, so calling it again with another type switches the card
     * cleanly; zalvonorImgUrl is accepted here but not read in this method.
     */
    fun bindData(
        type: RelationCardType,
        targetAvatarUrl: String?,
        selfAvatarUrl: String?,
        zalvonorImgUrl: String?,
        recommendKeepsakes: List<Gift>?
    ) {
        // Stored before the style update below, because updateGiftButtonStyle derives the adapter
        // style from this field.
        currentType = type
        
        // 1. 配置不同类型的 UI
        when (type) {
            RelationCardType.SOULMATE -> {
                binding.image.setImageResource(DrawableIds.soulmateCardImage)
                binding.content.setBackgroundResource(DrawableIds.soulmateCardBackground)
                binding.artisticText.setStrokeColor(Color.parseColor("#FF20AD"))
                binding.artisticText.setText(LocaleManager.getString(StringRes2.soulmateCardTitle))
            }
            RelationCardType.BFF -> {
                binding.image.setImageResource(DrawableIds.bffCardImage)
                binding.content.setBackgroundResource(DrawableIds.bffCardBackground)
                binding.artisticText.setStrokeColor(Color.parseColor("#004DFF"))
                binding.artisticText.setText(LocaleManager.getString(StringRes2.bffCardTitle))
            }
        }
        
        // 更新礼物按钮样式
        updateGiftButtonStyle()

        // 2. 加载头像
        ImageLoader.loadUrlWithDefaults(binding.firstImage, selfAvatarUrl)
        ImageLoader.loadUrlWithDefaults(binding.secondImage, targetAvatarUrl)

        // 3. 加载礼物 (最多3个)
        val displayGifts = recommendKeepsakes?.take(3)
        giftAdapter.updateGifts(displayGifts)
    }

    /**
     * An inner class so its click handlers can reach onGiftClickAction of the enclosing card.
     */
    inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.ViewHolder>() {
        private val gifts = mutableListOf<Gift>()
        /**
         * Only updated through setSoulmateStyle; when it is false, rows use the BFF button
         * background and text colour.
         */
        private var soulmateStyle: Boolean = true // 是否为心动情侣样式，默认true
        
        fun setSoulmateStyle(isSoulmate: Boolean) {
            this.soulmateStyle = isSoulmate
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not affect the rows; null clears every row.
         */
        fun updateGifts(newGifts: List<Gift>?) {
            gifts.clear()
            if (newGifts != null) {
                gifts.addAll(newGifts)
            }
            notifyDataSetChanged()
        }

        inner class ViewHolder(val binding: ItemLiveBindGiftBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemLiveBindGiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Loads the gift icon and applies the background and text colour from soulmateStyle on
         * every bind, because recycled holders may still carry the other style.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val gift = gifts[position]
            holder.binding.run {
                ImageLoader.loadUrlWithDefaults(icon, gift.icon_url)
                
                // 根据卡片类型设置不同的按钮背景和文字颜色
                val backgroundRes = if (soulmateStyle) {
                    // 心动情侣卡片
                    DrawableIds.soulmateGiftButtonBackground
                } else {
                    // 灵魂死党卡片
                    DrawableIds.bffGiftButtonBackground
                }
                val textColor = if (soulmateStyle) {
                    // 心动情侣卡片：使用白色字体
                    Color.parseColor("#FFFFFF")
                } else {
                    // 灵魂死党卡片：使用绿色字体
                    Color.parseColor("#25D366")
                }
                button.setBackgroundResource(backgroundRes)
                button.setTextColor(textColor)
                
                // The callback is looked up when the button is tapped, not when the row is bound,
                // so a listener set after binding still receives the gift.
                button.setOnClickListener {
                    onGiftClickAction?.invoke(gift)
                }
            }
        }

        override fun getItemCount() = gifts.size
    }
}
