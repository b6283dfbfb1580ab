/*
 * Fills an emoji popup menu, where each entry shows its image URL or a placeholder when the URL is
 * empty. A tap passes the position and item to itemClickListener and then dismisses the popup
 * window. The first and last entries get 12 dp outer margins and all other edges get 6 dp. A null
 * menu list gives zero entries.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.image2.ImageLoader
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import app.util5.dpToPx

class EmojiPopupMenuListAdapter(
    private var context: Context,
    private var menuList: List<MomentLikeEmojiBean>?,
    private var popupWindow: PopupWindow?
) : RecyclerView.Adapter<EmojiPopupMenuListAdapter.MenuViewHolder>() {

    private val tag = EmojiPopupMenuListAdapter::class.java.simpleName
    /**
     * Assigned by the caller; when it is null, a tap only dismisses the popup.
     */
    var itemClickListener: ItemClickListener? = null

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws at holder creation if the inflated layout has no view with this id.
         */
        val imageView = itemView.findViewById<ImageView>(ResourceIdsGroup2.emojiImage)!!
    }
    interface ItemClickListener {
        fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.emojiPopupItem, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = menuList?.get(position)
        val shouldShow = item?.is_shouldShow_big_svga
        // 仅拼接日志文本，不输出
        "EmojiPopupMenuListAdapter entry $item, shouldShow = $shouldShow"
        // A null or empty URL shows the placeholder directly instead of starting a load.
        if (!item?.url.isNullOrEmpty()) {
            ImageLoader.loadUrlWithDefaults(holder.imageView, item?.url, DrawableRes2.emojiPlaceholder)
        } else {
            holder.imageView.setImageResource(DrawableRes2.emojiPlaceholder)
        }

        holder.imageView?.setOnClickListener {
            // Reports the position captured at bind time.
            itemClickListener?.onItemClick(position, item)
            popupWindow?.dismiss()
        }


        // Example with three entries: position 0 gets start 12 and end 6, position 1 gets 6 and 6,
        // and position 2 gets 6 and 12. A single entry gets 12 on both sides. The margins are only
        // changed when the layout params are RelativeLayout params.
        val start = dpToPx(if (position == 0)  12 else 6)
        val end = dpToPx(if (position == (menuList?.size?: 0) - 1) 12 else 6)
        (holder.imageView.layoutParams as? RelativeLayout.LayoutParams)?.marginStart = start
        (holder.imageView.layoutParams as? RelativeLayout.LayoutParams)?.marginEnd = end
    }

    override fun getItemCount(): Int = menuList?.size ?: 0
}
