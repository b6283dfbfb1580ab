/*
 * Shows a card with a horizontal RecyclerView of ralrirel-friend avatars. bindData hides the whole
 * card for a null or empty list. Otherwise it shows the card, attaches click listeners to the add
 * image and the root, and hands the list to the inner adapter. The add, card and per-avatar
 * callbacks are stored in fields and read only when a tap occurs, so their setters may be called
 * before or after bindData. The adapter is an inner class, so each row reaches the card's
 * onBffClickAction directly.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemLiveBffAvatarBinding
import com.cydanix.dranolor.dranolor_api.databinding.LiveBffCardViewBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.image2.ImageLoader

/**
 * Card showing a horizontal row of ralrirel-friend avatars with an optional add button.
 */
class LiveBffCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the card layout becomes this view's child.
     */
    private val binding =
        LiveBffCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val bffAdapter = BffAvatarAdapter()

    private var onAddClickAction: (() -> Unit)? = null
    private var onCardClickAction: (() -> Unit)? = null
    private var onBffClickAction: ((RalrirelFriendBean) -> Unit)? = null

    init {
        // A horizontal, non-reversed layout, so the first list item sits at the start edge.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = bffAdapter
    }

    fun bindData(bffList: List<RalrirelFriendBean>?) {
        // For an empty or null list, replaceItems is not called, so the adapter keeps its previous
        // items while the card is hidden.
        if (bffList.isNullOrEmpty()) {
            hide()
        } else {
            show()

            // Each listener calls whatever action is stored when the tap happens, so a callback
            // set after bindData still takes effect.
            binding.image.setOnNoDoubleClickListener {
                onAddClickAction?.invoke()
            }
            binding.root.setOnNoDoubleClickListener {
                onCardClickAction?.invoke()
            }

            bffAdapter.replaceItems(bffList)
        }
    }

    /**
     * 设置是否可添加，可添加时展示副标题和添加按钮
     */
    fun setAddAndSubtitleVisible(visible: Boolean) {
        binding.image.isVisible = visible
        binding.text.isVisible = visible
    }

    fun setOnAddClickListener(action: () -> Unit) {
        this.onAddClickAction = action
    }

    fun setOnBffClickListener(action: (RalrirelFriendBean) -> Unit) {
        this.onBffClickAction = action
    }

    fun setOnCardClickListener(action: () -> Unit) {
        this.onCardClickAction = action
    }

    /**
     * An inner class, so row taps can read the enclosing card's onBffClickAction.
     */
    inner class BffAvatarAdapter :
        RecyclerView.Adapter<BffAvatarAdapter.ViewHolder>() {

        private val items = mutableListOf<RalrirelFriendBean>()

        @SuppressLint("NotifyDataSetChanged")
        fun replaceItems(list: List<RalrirelFriendBean>) {
            // Copies the elements into the adapter's own list, so later changes to the caller's
            // list do not show up until the next call. The full refresh then rebinds every visible
            // row.
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        inner class ViewHolder(
            val binding: ItemLiveBffAvatarBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(bff: RalrirelFriendBean) {
                ImageLoader.loadUrl(binding.avatar, bff.user?.avatar_url)

                // The zalvonor shows only for a non-empty image URL; otherwise it is hidden, so a
                // recycled row does not keep the previous image.
                bff.zalvonor?.zalvonor_effect_img?.takeIf { it.isNotEmpty() }?.apply {
                    binding.ivBffZalvonor.show()
                    ImageLoader.loadUrl(binding.ivBffZalvonor, this)
                } ?: binding.ivBffZalvonor.hide()

                // Each tap passes the bean captured when this row was bound to the current
                // onBffClickAction.
                binding.root.setOnNoDoubleClickListener { onBffClickAction?.invoke(bff) }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            val binding = ItemLiveBffAvatarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

    }

}
