/*
 * Binds YoungUserMatchMainBean.Data entries into wall cards showing the content text, a tag icon
 * picked by msg_tag_type and a blurred avatar. Avatar taps open the member info route for that
 * entry, while card taps go to the ItemClickListener. TtWallTouristWrapAdapter delegates its item
 * rows to this adapter.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.router2.Router
import app.util5.dpToPx
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds

class TtWallAdapter(val context: Context, val items: MutableList<YoungUserMatchMainBean.Data>?) :
    RecyclerView.Adapter<TtWallAdapter.TtWallItemHolder>() {

    /**
     * Maps msg_tag_type values 0 to 3 to tag drawables; bind falls back to the default drawable
     * for any other value.
     */
    private val iconResByType= mapOf(
        0 to DrawableIds.ttWallMsgTagDefault,
        1 to DrawableIds.ttWallMsgTagOne,
        2 to DrawableIds.ttWallMsgTagTwo,
        3 to DrawableIds.ttWallMsgTagThree
    )

    private var itemClickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: TtWallItemHolder, position: Int) {
        val params = holder.itemView.layoutParams
        if (params is RecyclerView.LayoutParams) {
            // Even positions get an 8dp end margin and odd ones none, e.g. positions 0 and 2 get
            // 8dp while 1 and 3 get 0, spacing each pair of neighbours; this is applied only when
            // the holder's layout params are RecyclerView.LayoutParams.
            params.marginEnd = if (position % 2 == 0) dpToPx(8) else 0
        }
        val data = items?.get(position)
        holder.content.text = data?.content
        // A null msg_tag_type counts as 0, and an unmapped type such as 7 misses the map, so both
        // show ttWallMsgTagDefault.
        holder.tagIcon.setImageResource(iconResByType[data?.msg_tag_type ?: 0] ?: DrawableIds.ttWallMsgTagDefault)
        ImageLoader.loadUrlWithDefaults(holder.avatar, data?.avatar_url, blurDegree = 20)
        holder.avatar.setOnClickListener {
            Router.route("/member/info")
                .addParameter("id", data?.member_id)
                .addParameter("from_tag", "TtWallAdapter53")
                .build()
        }
        // Card taps read itemClickListener at tap time, so a listener set after binding still
        // receives them.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.onItemClick(data)
            }
        })
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallItemHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.itemTtWall, parent, false)
        return TtWallItemHolder(view)
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener

    }

    class TtWallItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val tagIcon: ImageView = rootView.findViewById(PrimaryViewIds.msgTagIcon)
        val avatar: ImageView = rootView.findViewById(PrimaryViewIds.wallAvatar)
        val content: TextView = rootView.findViewById(PrimaryViewIds.wallContent)
    }

    interface ItemClickListener {
        fun onItemClick(data: YoungUserMatchMainBean.Data?)
    }
}
