/*
 * Shows a four-column grid of GIF emoji thumbnails and reports taps on them to an optional click
 * listener. The view owns one list that it shares by reference with GifEmojiAdapter, so setList
 * refills that list in place and then notifies the adapter. Touches go through an item touch
 * listener on the RecyclerView rather than click listeners on each cell. A single tap sends the
 * chosen entry's origin gif to clickEmojiGif. The adapter loads still-frame thumbnails
 * asynchronously and uses a per-holder bind counter to drop results that arrive for a cell that
 * has since been rebound.
 */
package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.uikit.LayoutIds
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import com.alrivio.core.uikit.databinding.UikitEmojiGifEmojiBinding
import com.alrivio.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.alrivio.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.alrivio.core.uikit.emoji.bean.EmojiGif

class UiKitEmojiGifView(ctx: Context, listener: UiKitEmojiNormalView.OnEmojiClickListener?) : RelativeLayout(ctx) {

    /**
     * The adapter is given this same instance in init, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old items.
     */
    private var list: ArrayList<EmojiGif> = arrayListOf()
    private val TAG = UiKitEmojiGifView::class.java.simpleName
    private var adapter: GifEmojiAdapter? = null
    private var mView: UikitEmojiGifEmojiBinding? = null
    private var manager: EmojiGridLayoutManager? = null
    /**
     * Last adapter position reported by a move gesture; starting at -1 means the first move is
     * always treated as a new cell.
     */
    private var mLastPosition: Int = -1
    private var popupView: UiKitEmojiPopupView? = null

    init {
        init(listener)
    }


    private fun showPopup(globalRect: Rect, emojiGif: EmojiGif) {
    }


    /**
     * Null or empty input is ignored, so the grid keeps its current items; otherwise the contents
     * are replaced in full and the whole grid is redrawn.
     */
    fun setList(list: ArrayList<EmojiGif>?) {
        if (list.isNullOrEmpty())return
        this.list.clear()
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    private fun init(listener: UiKitEmojiNormalView.OnEmojiClickListener?) {
        // The binding is inflated only when it does not exist yet, and it is attached directly to
        // this layout.
        mView ?: let {
            mView = UikitEmojiGifEmojiBinding.inflate(LayoutInflater.from(context), this, true);
        }

        adapter = GifEmojiAdapter(context, list, listener)


        mView?.recyclerView?.adapter = adapter
        mView?.recyclerView?.layoutManager = GridLayoutManager(context, 4)

        manager = EmojiGridLayoutManager(context, 4)

        // The last assignment wins, so the grid is laid out by EmojiGridLayoutManager with four
        // spans.
        mView?.recyclerView?.layoutManager = manager
        //通过手势监听实现点击效果

        mView?.recyclerView?.addOnItemTouchListener(object : OnEmojiItemClickListener(mView?.recyclerView) {
            override fun onItemMove(vh: RecyclerView.ViewHolder?) {
                val position: Int = vh?.adapterPosition ?: 0
                UiKitLogs.logger.info(TAG, "recyclerView onMove position = $position")
                // Repeated move reports over the same cell return here, so the rest runs only when
                // the finger enters a different cell.
                if (position == mLastPosition) {
                    return
                } else {
                    mLastPosition = position
                }
                if (popupView?.isShowing == true) {
                    val globalRect = Rect()
                    if (vh?.itemView != null) {
                        vh.itemView?.getGlobalVisibleRect(globalRect)
                    }
                    // If the holder has no item view, the rect stays empty.
                    showPopup(globalRect, list[position])
                }
            }

            override fun onItemSingleTap(vh: RecyclerView.ViewHolder?) {
                val position: Int = vh?.adapterPosition ?: 0
                UiKitLogs.logger.info(TAG, "recyclerView onLongClick position = $position")
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while a holder is being
                // rebound, and this check skips that case.
                if (listener != null && list.size > 0 && position >= 0) {
                    val gifData = list[position]
                    listener?.clickEmojiGif(gifData.origin?.gif);
                }
            }

            override fun onItemLongPress(vh: RecyclerView.ViewHolder?) {
            }
        })

    }

    class GifEmojiAdapter(
        var context: Context?,
        var list: ArrayList<EmojiGif>,
        var listener: UiKitEmojiNormalView.OnEmojiClickListener?
    ) : RecyclerView.Adapter<GifEmojiAdapter.MyViewHodler>() {

        inner class MyViewHodler(v: View) : RecyclerView.ViewHolder(v) {
            var imageView = v.findViewById<ImageView>(ViewIds.emojiImage)
            var bindCount = 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHodler {
            var v = View.inflate(context!!, LayoutIds.emojiGifItem, null)
            return MyViewHodler(v)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: MyViewHodler, position: Int) {
            // Binds the thumbnail's still frame. The bitmap is set only when loading succeeds
            // and the holder has not been bound again since the load started.
            holder.imageView.setImageDrawable(null)
            // Example: a holder bound to item 3 gets bind = 1 and is then rebound to item 7, which
            // sets bindCount to 2. When item 3's bitmap arrives, 2 != 1, so it is ignored and the
            // cell keeps item 7.
            val bind = ++holder.bindCount
            ImageLoader.loadUrlWithCallbackWithDefaults(
                context,
                list[position].thumb?.gif_still,
                callback = {
                    if (it != null && holder.bindCount == bind) holder.imageView.setImageBitmap(it)
                })
        }
    }
}
