/*
 * Shows a horizontal row of members, each item with a round avatar and a nickname, at a fixed item
 * width. The width is worked out once, when the adapter is built, from the screen width so that
 * three items fit across. The list may be null, which shows no items.
 */
package com.velneto.relation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.member.Member
import com.velneto.relation.R
import com.velneto.relation.databinding.ItemLayoutMaleGuestBinding
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader

class FindMaleGuestAdapter(
    var context: Context,
    var memberList: List<Member>?,
) : RecyclerView.Adapter<FindMaleGuestAdapter.GuestItemViewHolder>() {
    var itemWidth = dpToPx(72)

    init {
        // three items per row inside the horizontal margins
        itemWidth = (DensityUtil.getScreenWidth(context) - dpToPx(18 + 18) * 2 - dpToPx(9 * 2)) / 3
    }

    class GuestItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemLayoutMaleGuestBinding = ItemLayoutMaleGuestBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestItemViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.item_layout_male_guest,
            parent, false
        )
        return GuestItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: GuestItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val binding = holder.binding
        // set width
        itemView.layoutParams.width = itemWidth
        // getOrNull gives null when the list is null or the position is past its end, so a null
        // url and a null nickname are passed on below.
        val member = memberList?.getOrNull(position)
        ImageLoader.loadUrlWithDefaults(
            view = binding.avatar,
            url = member?.avatar_url,
            isCircle = true
        )
        binding.nickname.text = member?.nickname
    }

    override fun getItemCount(): Int {
        return memberList?.size ?: 0
    }
}
