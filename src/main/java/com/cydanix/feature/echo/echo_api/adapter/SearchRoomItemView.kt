/*
 * Shows one room in search results as a RecyclerItem whose view type is its layout id. Each bind
 * creates a view binding over the holder's view and fills the avatar, title and room-id line from
 * the stored room. Clicks pass that room, possibly null, to the optional listener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import com.cydanix.feature.echo.echo_api.databinding.EchoItemSearchRoomViewBinding
import com.cydanix.feature.echo.echo_api.search.model.SearchResultBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import echo.LayoutIds
import echo.StringIds

class SearchRoomItemView constructor(context: Context?, data: SearchResultBean.Room?, listener: OnRoomClickListener?) :
    RecyclerItem<SearchResultBean.Room?, RecyclerView.ViewHolder>(data){
    private val context: Context?
    val listener: OnRoomClickListener?
    val room: SearchResultBean.Room?

    init {
        this.context = context
        this.room = data
        this.listener = listener
    }

    override fun getViewType(): Int {
        // The layout resource id doubles as the view type, so items sharing this layout share a
        // view type.
        return LayoutIds.echo_item_search_room_view
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is created again on each bind rather than kept on the holder.
        val binding = EchoItemSearchRoomViewBinding.bind(holder.itemView)
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, room?.url, isCircle = true)
        binding.tvTitle.text = room?.titleTheme
        // With a null room or id, the nullable string concatenates as "null", giving the label
        // followed by ":null".
        binding.tvRoomId.text = LocaleManager.getString(StringIds.room_id) + ":" + room?.id?.toString()
        holder.itemView.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(room)
            }
        })
    }

    /**
     * As a fun interface, it can be supplied as a lambda.
     */
    fun interface OnRoomClickListener {
        fun onRoomClick(item: SearchResultBean.Room?)
    }
}
