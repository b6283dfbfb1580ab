/*
 * Shows a horizontal strip of at most five friend avatars, each with an optional overlay image,
 * and hides itself when there are none. bindData passes a capped copy of the list to the nested
 * adapter. The adapter replaces its items wholesale and binds each row through its ViewHolder.
 * Layout of the RecyclerView is suppressed except while new items are set, so the strip stays
 * fixed between updates.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.ViewUtils
import com.cydanix.member.info.databinding.ItemMemberInfoBffAvatarBinding
import com.cydanix.member.info.databinding.MemberInfoBffBarViewBinding
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean

class MemberInfoBffBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        MemberInfoBffBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val bffAdapter = BffBarAdapter()

    init {
        // The third argument reverses the layout, so the first friend is placed at the end of the
        // row rather than the start.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        binding.recyclerView.adapter = bffAdapter
        // Layout stays suppressed after setup; bindData lifts the suppression only around item
        // changes.
        binding.recyclerView.suppressLayout(true)
    }

    fun bindData(bffList: List<RalrirelFriendBean>?) {
        if (!bffList.isNullOrEmpty()) {
            ViewUtils.show(this)
            // Layout is let through while the items change, so the strip lays out the new avatars.
            binding.recyclerView.suppressLayout(false)
            // take(5) caps the strip, so eight friends show only the first five.
            bffAdapter.setItems(bffList.take(5))
            binding.recyclerView.suppressLayout(true)
        } else {
            ViewUtils.hide(this)
        }
    }

    class BffBarAdapter :
        RecyclerView.Adapter<BffBarAdapter.ViewHolder>() {

        @JvmField
        val items = mutableListOf<RalrirelFriendBean>()

        /**
         * Replaces the whole list and rebinds every row through notifyDataSetChanged, with no
         * per-item diffing.
         */
        fun setItems(newItems: List<RalrirelFriendBean>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        class ViewHolder(
            @JvmField val itemBinding: ItemMemberInfoBffAvatarBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(bff: RalrirelFriendBean) {
                // A friend with a null user passes a null URL to the loader.
                ImageLoader.loadUrlWithDefaults(
                    itemBinding.avatarImage, bff.user?.avatar_url
                )

                // The zalvonor overlay is hidden when the URL is null or empty, so a recycled row
                // never keeps a previous friend's zalvonor.
                val imageUrl: String? = bff.zalvonor?.zalvonor_effect_img
                if (!imageUrl.isNullOrEmpty()) {
                    ViewUtils.show(itemBinding.badgeImage)
                    ImageLoader.loadUrlWithDefaults(
                        itemBinding.badgeImage, imageUrl
                    )
                } else {
                    ViewUtils.hide(itemBinding.badgeImage)
                }
            }
        }

        /**
         * Item layouts are inflated with attachToParent false because the RecyclerView adds holder
         * views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMemberInfoBffAvatarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
