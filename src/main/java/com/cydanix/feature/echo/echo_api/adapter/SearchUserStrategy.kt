/*
 * Renders one member search result as a RecyclerView row. The item reports its layout as its view
 * type and binds an avatar with an optional SVGA overlay, the nickname and a labelled member ID.
 * Row taps are forwarded to the listener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import com.cydanix.feature.echo.echo_api.databinding.EchoItemSearchUserViewBinding
import com.cydanix.feature.echo.echo_api.search.model.SearchResultBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import echo.LayoutIds
import echo.StringIds

class SearchUserStrategy(private val context: Context?,
        val member: SearchResultBean.Member?,
        val listener: OnMemberClickListener?

) : RecyclerItem<SearchResultBean.Member?, RecyclerView.ViewHolder>(member) {

    /**
     * Receives the tapped row's member, which may be null.
     */
    interface OnMemberClickListener {
        fun onMemberClick(member: SearchResultBean.Member?)
    }

    override fun getViewType(): Int {
        return LayoutIds.echo_item_search_user_view
    }

    /**
     * Binds by wrapping the holder's existing itemView, so the holder must have been inflated from
     * this item's layout.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = EchoItemSearchUserViewBinding.bind(holder.itemView)
        binding.avatarView.setMargin(11.dpToPx(), 0.dpToPx())

        val path = GiftResourceUtil.getSvgaPath(context, member?.brand?.svgaName)
        binding.avatarView.showAvatarWithPath(
            member?.avatarUrl,
            path
        )
        binding.nicknameView.text = member?.nickname
        // Label, a colon, then the ID; a null member or ID appears as the text null.
        binding.idView.text = LocaleManager.getString(StringIds.echo_member_id) + ":" + member?.memberId

        // A null listener makes taps do nothing.
        holder.itemView.setOnNoDoubleClickListener {
            listener?.onMemberClick(member)
        }
    }
}
