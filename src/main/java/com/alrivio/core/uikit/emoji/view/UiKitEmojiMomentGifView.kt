/*
 * Shows a four-column grid of still GIF thumbnails for one tag and reports taps on them. The
 * constructor stores tagId and tagName and then calls init. init inflates the binding and attaches
 * GifEmojiAdapter, an EmojiGridLayoutManager and a touch listener to the RecyclerView. setList
 * copies new items into the list the adapter already holds and notifies it. A tap looks the item
 * up in that same list and passes its origin GIF and the tagId to the listener, and moves record
 * the last position touched.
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

class UiKitEmojiMomentGifView : RelativeLayout {
    private var popupView: UiKitEmojiPopupView? = null
    private var manager: EmojiGridLayoutManager? = null
    private var adapter: GifEmojiAdapter? = null
    private var list = ArrayList<EmojiGif>()
    private var mView: UikitEmojiGifEmojiBinding? = null
    private val TAG = UiKitEmojiMomentGifView::class.java.simpleName
    private var mLastPosition = -1

    /**
     * Readable from outside but assigned only by the constructor; every tap also sends tagId to
     * the listener.
     */
    var tagId: String? = null
        private set

    var tagName:String? = null
        private set

    constructor(
        context: Context,
        tagId: String?,
        tagName: String?,
        listener: UiKitEmojiNormalView.OnEmojiClickListener?
    ) : super(context) {
        this.tagId = tagId
        this.tagName = tagName
        init(listener)
    }


    private fun init(listener: UiKitEmojiNormalView.OnEmojiClickListener?) {
        // The null check means the binding is inflated only once, even if init were to run again.
        if (mView  == null) {
            mView = UikitEmojiGifEmojiBinding.inflate(LayoutInflater.from(context), this, true)
        }
        adapter = GifEmojiAdapter(context, list, listener)
        mView?.emojiList?.adapter = adapter
        mView?.emojiList?.layoutManager = GridLayoutManager(context, 4)

        manager = EmojiGridLayoutManager(context, 4)
        mView?.emojiList?.layoutManager = manager
        mView?.let { v ->
            mView?.emojiList?.addOnItemTouchListener(
                object : OnEmojiItemClickListener(v.emojiList) {

                    override fun onItemSingleTap(vh: RecyclerView.ViewHolder?) {
                        // A null holder falls back to position 0, and the position >= 0 check
                        // below filters out RecyclerView.NO_POSITION (-1).
                        val position = vh?.adapterPosition ?: 0
                        UiKitLogs.logger.info(
                            TAG,
                            "recyclerView onLongClick position = $position"
                        )
                        if (listener != null && list.size > 0 && position >= 0) {
                            val emojiGif = list[position]
                            // If origin or its gif is null, null is passed on to the listener
                            // together with tagId.
                            listener?.clickEmojiGif(emojiGif.origin?.gif, tagId)
                        }
                    }

                    override fun onItemLongPress(vh: RecyclerView.ViewHolder?) {
                    }


                    override fun onItemMove(vh: RecyclerView.ViewHolder?) {
                        val position = vh?.adapterPosition ?: 0
                        UiKitLogs.logger.info(
                            TAG,
                            "recyclerView onMove position = $position"
                        )
                        // mLastPosition starts at -1, so the first move always counts; moves over
                        // 2, 2, 6 act on 2 and then on 6.
                        if (position != mLastPosition) {
                            mLastPosition = position
                            if (popupView != null && popupView!!.isShowing()) {
                                val rect = Rect()
                                vh?.itemView?.getGlobalVisibleRect(rect)
                                val emojiGif = list[position]
                                showPopup(rect, emojiGif)
                            }
                        }
                    }
                })
        }
    }

    // No preview popup is shown.
    private fun showPopup(globalRect: Rect, emojiGif: EmojiGif) {
    }


    /**
     * Returns the same list instance the adapter reads, not a copy, so edits made through it
     * appear only once the adapter is next notified.
     */
    fun getList(): ArrayList<EmojiGif>? {
        return list
    }

    fun setList(list: ArrayList<EmojiGif>?) {
        // A null or empty argument leaves the current items untouched, so this method never clears
        // the grid.
        if (list == null) {
            return
        }
        if (list.isEmpty()) {
            return
        }
        // Refills the shared instance in place rather than reassigning it, so the adapter and the
        // tap handler keep reading the same items.
        this.list.clear()
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    class GifEmojiAdapter(
        var context: Context?,
        var dataList: ArrayList<EmojiGif>,
        var listener: UiKitEmojiNormalView.OnEmojiClickListener?
    ) :
        RecyclerView.Adapter<GifEmojiAdapter.MyViewHodler>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHodler {
            // context must be non-null here, because the !! throws otherwise.
            val contentView = View.inflate(context!!, LayoutIds.gifEmojiItem, null)
            return MyViewHodler(contentView)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: MyViewHodler, position: Int) {
            val gif = dataList[position]
            holder.boundGif = gif
            // Clearing first stops a recycled holder from showing the previous item's still while
            // the new one loads.
            holder.imageView.setImageDrawable(null)

            // The grid loads thumb?.gif_still, while the tap handler sends origin?.gif.
            ImageLoader.loadUrlWithCallbackWithDefaults(context, gif.thumb?.gif_still) { bitmap ->
                if (holder.boundGif === gif) {
                    holder.imageView.setImageBitmap(bitmap)
                }
            }
        }

        inner class MyViewHodler(v: View) : RecyclerView.ViewHolder(v) {

            var imageView: ImageView = v.findViewById(ViewIds.gifEmojiImage)

            /**
             * Item this holder is currently bound to, which the image-load callback checks before
             * setting a bitmap.
             */
            var boundGif: EmojiGif? = null

        }

    }
}
