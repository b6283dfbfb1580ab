/*
 * Shows a four-column grid of the emoji for one scene and reports a tapped emoji's image URL to a
 * listener. During construction the emoji are loaded into emojiList, the layout is inflated, and
 * the same list instance is handed to EmojiPreviewAdapter. The touch listener therefore resolves
 * adapter positions directly against emojiList. The adapter binds each cell's image and optional
 * name. It guards asynchronous bitmap loads with the URL the holder was last bound to.
 */
package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.expression.ExpressionLoader
import app.uikit.LayoutIds
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import com.alrivio.core.uikit.databinding.UikitEmojiListBinding
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.alrivio.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import emoji.EmojiGifManager

class UiKitEmojiPreviewView : RelativeLayout {
    private val TAG = UiKitEmojiPreviewView::class.java.simpleName
    /**
     * The adapter and both touch callbacks share this one instance, so list indices are adapter
     * positions. It is filled once, before the adapter is created.
     */
    private var emojiList = ArrayList<EmojiCustom>()
    private var mView: UikitEmojiListBinding? = null
    private var previewAdapter: EmojiPreviewAdapter? = null
    private var manager: EmojiGridLayoutManager? = null
    /**
     * Starts at -1, which no adapter position equals, so the first move event always counts as a
     * change.
     */
    private var mLastPosition = -1
    private var listener: UiKitEmojiNormalView.OnEmojiClickListener? = null
    private var popupView: UiKitEmojiPopupView? = null

    constructor(context: Context?, emoticonId: String?) : this(context, null, emoticonId)

    /**
     * emoticonId defaults to an empty string rather than null, and that value is passed unchanged
     * to getSceneEmojis.
     */
    constructor(context: Context?, attrs: AttributeSet?, emoticonId: String? = "") : this(context, attrs, 0, emoticonId)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, emoticonId: String? = "")
            : super(context, attrs, defStyleAttr){
        init(emoticonId);
    }

    private fun init(emoticonId: String?){
        // Runs before the binding and adapter exist, so the adapter starts with the loaded items
        // and needs no change notification.
        loadLocalEmotion(emoticonId)
        mView = UikitEmojiListBinding.inflate(LayoutInflater.from(context), this, true)

        previewAdapter = EmojiPreviewAdapter(context, emojiList)
        mView?.c?.adapter = previewAdapter
        manager = EmojiGridLayoutManager(context, 4)
        mView?.c?.layoutManager = manager

        // All item gestures go through this RecyclerView touch listener rather than per-item click
        // listeners, so positions come from the holder under the touch.
        mView?.c?.addOnItemTouchListener(object : OnEmojiItemClickListener(mView?.c) {
            override fun onItemSingleTap(viewHolder: RecyclerView.ViewHolder?) {
                // A null holder falls back to position 0. A holder without a position yields a
                // negative value, which the check below skips.
                val position: Int = viewHolder?.adapterPosition?:0
                UiKitLogs.logger.info(TAG, "recyclerView onLongClick position = $position")
                // Taps are ignored until a listener is set with setOnClickEmojiListener.
                listener?.apply {
                    if (emojiList.size > 0) {
                        if (position >= 0) {
                            emojiList.get(position).apply {
                                // The GIF URL wins whenever it is non-empty. An item with gif ""
                                // and a png URL reports the png URL.
                                var url = if (!TextUtils.isEmpty(gif)) gif else png
                                listener?.clickEmojiGif(url)
                            }
                        }
                    }
                }

            }

            override fun onItemMove(viewHolder: RecyclerView.ViewHolder?) {
                val position: Int = viewHolder?.adapterPosition?:0
                UiKitLogs.logger.info(TAG, "recyclerView onMove position = $position")
                // Repeated move events over the same cell are collapsed, so the popup is refreshed
                // only when the finger crosses into another cell.
                if (position != mLastPosition) {
                    mLastPosition = position
                    popupView?.let {
                        if (it.isShowing) {
                            val posRect = Rect()
                            viewHolder?.itemView?.getGlobalVisibleRect(posRect)
                            // The cell's on-screen rectangle is passed along so the preview can be
                            // placed relative to the cell in global coordinates.
                            showPopup(posRect, emojiList.get(position))
                        }
                    }
                }
            }

            override fun onItemLongPress(viewHolder: RecyclerView.ViewHolder?) {
            }
        })
    }

    private fun loadLocalEmotion(emoticonId: String?){
        val list = UiKitEmojiResManager.getSceneEmojis(emoticonId)
        // A null result from the resource manager leaves the list empty, and the grid then shows
        // no items.
        list?.let { emojiList.addAll(it) }
    }

    private fun showPopup(globalRect: Rect, emojiCustom: EmojiCustom) {
        // No preview popup is shown.
    }

    fun setOnClickEmojiListener(listener: UiKitEmojiNormalView.OnEmojiClickListener?) {
        this.listener = listener
    }

    class EmojiPreviewAdapter(
        var context: Context?,
        var list: ArrayList<EmojiCustom>?
    ) : RecyclerView.Adapter<EmojiPreviewAdapter.MyViewHolder>() {
        //关于View的创建，传统的方式需要 new View()，但是在适配器中是layoutInflater
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = View.inflate(context, LayoutIds.emojiPreviewItem, null)
            //布局初始化后，封装为 MyViewHolder对象，控件都在里面，初始化一次即可，可重复使用
            return MyViewHolder(view)
        }

        //更新数据
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = list?.get(position)

            val url = item?.png
            holder.boundUrl = url
            // URLs the GIF manager recognises are loaded as a single bitmap through a callback.
            // The image is cleared first so a recycled holder does not briefly show the previous
            // emoji.
            if (EmojiGifManager.instanceLazy.isWeshineGifUrl(item?.png)) {
                holder.image_gif.setImageDrawable(null)
                ExpressionLoader.loadIntoCallback(context, item?.png, callback = object : ExpressionLoader.SuccessCallback<Bitmap?> {
                            override fun onSuccess(bitmap: Bitmap?) {
                                // The holder may have been rebound to another item before the load
                                // finishes. The bitmap is applied only if the holder's URL still
                                // matches the one this bind started with.
                                if (holder.boundUrl == url) {
                                    holder.image_gif.setImageBitmap(bitmap)
                                }
                            }
                        })

            } else {
                // Other URLs are handed straight to the loader together with the target view.
                ExpressionLoader.showImage(context, holder.image_gif, item?.png)
            }

            val itemTitle = item?.name
            // Hidden with GONE rather than left as is, so a recycled holder never keeps an earlier
            // item's name.
            if (!TextUtils.isEmpty(itemTitle)) {
                holder.textView.setVisibility(VISIBLE)
                holder.textView.setText(itemTitle)
            } else {
                holder.textView.setVisibility(GONE)
            }

        }

        //显示的条数
        override fun getItemCount(): Int {
            // A null list is reported as zero items.
            return list?.size?:0
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val textView = v.findViewById<TextView>(ViewIds.emojiName)
            val image_gif = v.findViewById<ImageView>(ViewIds.emojiImage)
            /**
             * Holds the URL from the most recent bind and is compared by the async callback above.
             */
            var boundUrl: String? = null
        }

    }

}
