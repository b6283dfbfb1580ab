/*
 * Shows play modes as square icons sized to fit four per row, each with an SVGA effect view
 * slightly larger than the icon and a name, and passes the tapped PlayWaysBean to one shared
 * callback. The square side is computed once in init from the screen width. bindSvga runs both
 * when an item is bound and when its view is attached to the window, and the effect is stopped
 * when the view is detached, so items scrolled off screen stop their effects.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import com.cydanix.gone
import com.cydanix.show
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import app.common2.AppState
import app.gift3.DensityUtil
import app.util5.dpToPx
import image.loadUrlWithDefaults
import app.text.isNullish

class PublicLivePlayWayListAdapter(var context: Context, var playWayList: List<PlayWaysBean>) :
    RecyclerView.Adapter<PublicLivePlayWayListAdapter.PlayWayItemHolder>() {

    /**
     * Both setOnPlayWayClickListener and setOnItemClickCallback write this one field, so whichever
     * is called later replaces the other.
     */
    private var itemClickCallback: ((PlayWaysBean) -> Unit)? = null

    fun setOnPlayWayClickListener(callback: ((PlayWaysBean) -> Unit)?) {
        itemClickCallback = callback
    }

    fun getItem(pos: Int) = playWayList[pos]

    /**
     * The 60dp starting value is always overwritten in init.
     */
    var itemSize = 60.dpToPx()
    /**
     * Example: on a 1080px screen at density 3, 20dp is 60px and 30dp is 90px, so (180 + 180 -
     * 1080) / -4 = 180px per side; dividing by -4 turns the negative difference positive.
     */
    init {
        // Four items per row: screen width minus two 30dp side margins and three 20dp gaps
        itemSize = (3 * 20.dpToPx() + 2 * 30.dpToPx() - DensityUtil.getScreenWidth(context)) / -4
    }

    override fun onBindViewHolder(holder: PlayWayItemHolder, position: Int) {
        val playWaysInfo = playWayList[position]
        holder.icon.layoutParams.width = itemSize
        holder.icon.layoutParams.height = itemSize
        holder.icon.run {
            background = null
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Icon source order: game_icon, then the mesh game preview when game_ty is 3, otherwise
        // the local iconRes; a server game has none (-1), and 0 shows no image.
        if (!playWaysInfo.game_icon.isNullish()) {
            holder.icon.loadUrlWithDefaults(playWaysInfo.game_icon)
        } else {
            if (playWaysInfo.game_ty == 3) {
                holder.icon.loadUrlWithDefaults(playWaysInfo.meshGameBean?.previewUrl)
            } else {
                holder.icon.setImageResource(if (playWaysInfo.iconRes == -1) 0 else playWaysInfo.iconRes)
            }
        }

        // The effect view is 10dp wider and taller than the icon, so with a 180px icon at density
        // 3 it is 210px square.
        holder.svgaView.layoutParams.width = itemSize + 10.dpToPx()
        holder.svgaView.layoutParams.height = itemSize + 10.dpToPx()

        bindSvga(playWaysInfo, holder.svgaView)

        holder.name.text = playWaysInfo.playName
        // The callback field is read when the tap arrives, so a setter called after binding still
        // takes effect.
        holder.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickCallback?.invoke(playWaysInfo)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayWayItemHolder {
        val v = LayoutInflater.from(context).inflate(LiveResourceIds.item_public_live_play_way, parent, false)
        return PlayWayItemHolder(v)
    }

    override fun getItemCount(): Int = playWayList.size

    override fun onViewAttachedToWindow(holder: PlayWayItemHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.position
        // The holder's adapter position is -1 when it has none and may not match the current list,
        // so only positions inside playWayList get their effect rebound.
        if (position >= 0 && position < playWayList.size) {
            val bean = getItem(position)
            val svgaView = holder.itemView.findViewById<UiKitSVGAImageView>(ViewIds2.svga_play_way)!!
            bindSvga(bean, svgaView)
        }
    }

    override fun onViewDetachedFromWindow(holder: PlayWayItemHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.position
        if (position >= 0 && position < playWayList.size) {
            // Stopping on detach ends the effect while the row is off screen; it is restarted
            // through bindSvga on the next attach.
            holder.itemView?.findViewById<UiKitSVGAImageView>(ViewIds2.svga_play_way)?.stopEffect()
        }
    }

    fun setOnItemClickCallback(callback: ((PlayWaysBean) -> Unit)?) {
        itemClickCallback = callback
    }

    // Plays the item's SVGA effect; returns true only when the item has none and the view was hidden
    private fun bindSvga(item: PlayWaysBean, svgaView: UiKitSVGAImageView): Boolean {
        if (!AppState.isInBackground) return false

        val url = item.svgaPath
        if (url == null || url.isNullish()) {
            svgaView.gone()
        } else {
            try {
                // Stopping first clears any effect left on a reused view before this item's effect
                // is started.
                svgaView.stopEffect()
                svgaView.setmLoops(-1)
                svgaView.showEffect(url, null)
                svgaView.show()
            } catch (throwable: Throwable) {
            }

        }

        return url == null || url.isNullish()
    }

    class PlayWayItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.requireViewById(ViewIds2.cl_play_way_root)//root布局
        val icon: ImageView = view.requireViewById(ViewIds2.iv_play_way_icon)//图标
        val svgaView: UiKitSVGAImageView = view.requireViewById(ViewIds2.svga_play_way)

        val name: TextView = view.requireViewById(ViewIds2.tv_play_way_name)//名称
    }
}
