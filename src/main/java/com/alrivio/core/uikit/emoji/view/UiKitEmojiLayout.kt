/*
 * Shows either one titled grid of emoji or an untitled grid of GIF URLs inside a RelativeLayout,
 * depending on the EmojiType it is built with. Construction inflates the binding and attaches an
 * adapter and an EmojiGridLayoutManager to the binding's RecyclerView. Afterwards setList or
 * setGifList refills the matching backing list in place and notifies its adapter. Only the setter
 * that matches the chosen mode has an adapter to notify. In GIF mode, a touch listener turns
 * single taps into clickEmojiGif calls with the tapped URL and records the last position touched
 * during moves.
 */
package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.uikit.LayoutIds
import app.uikit.StringResources
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import com.alrivio.core.uikit.databinding.UikitEmojiListBinding
import com.alrivio.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.alrivio.core.uikit.emoji.adapter.EmojiListAdapter
import com.alrivio.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.alrivio.core.uikit.emoji.bean.EmojiCustom

class UiKitEmojiLayout : RelativeLayout {

    private var popupView: UiKitEmojiPopupView? = null

    private var manager: EmojiGridLayoutManager? = null
    private var adapter: EmojiListAdapter? = null

    private var gifAdapter: GifEmojiAdapter? = null
    /**
     * Backing list handed to GifEmojiAdapter by reference, so the adapter reads whatever
     * setGifList puts into this same instance.
     */
    private var gifList = ArrayList<String>()
    /**
     * Stays null in GIF mode, so setList then changes only the title's visibility.
     */
    private var list: ArrayList<EmojiCustom>? = null
    private val TAG = UiKitEmojiLayout::class.java.simpleName
    /**
     * Last position reported to onItemMove; -1 means none yet, so the first move always counts as
     * a new position.
     */
    private var mLastPosition = -1

    var mView: UikitEmojiListBinding? = null

    enum class EmojiType {
        GIF,
        NORMAL,
        LATELY
    }

    constructor(
        context: Context,
        emojiType: EmojiType,
        listener: UiKitEmojiNormalView.OnEmojiClickListener?
    ) : super(context) {
        init(emojiType, listener)
    }

    /**
     * Instances inflated from XML always get the NORMAL type and no click listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(EmojiType.NORMAL, null)
    }

    private fun init(
        emojiType: EmojiType,
        listener: UiKitEmojiNormalView.OnEmojiClickListener?
    ) {
        // Passing true attaches the inflated layout to this view as a child, so no separate
        // addView call is needed.
        mView = UikitEmojiListBinding.inflate(LayoutInflater.from(context), this, true)
        when (emojiType) {
            EmojiType.NORMAL, EmojiType.LATELY -> {
                list = ArrayList<EmojiCustom>()

                mView?.emojiTitle?.visibility = VISIBLE

                if (emojiType == EmojiType.LATELY) {
                    mView?.emojiTitle?.text = LocaleManager.getString2(StringResources.latelyEmojiTitle)
                }else {
                    mView?.emojiTitle?.text = LocaleManager.getString2(StringResources.normalEmojiTitle)
                }
                // The adapter keeps this exact list instance, which setList later clears and
                // refills; list was assigned just above, so the !! cannot throw here.
                adapter = EmojiListAdapter(context, list!!, listener)
                // Seven columns for emoji; the GIF branch below uses four, and
                // setScrollEnabled(false) is called only here.
                manager = EmojiGridLayoutManager(context, 7).apply { setScrollEnabled(false) }
                mView?.emojiList?.adapter = adapter
                mView?.emojiList?.layoutManager = manager
            }
            EmojiType.GIF -> {
                mView?.emojiTitle?.visibility = GONE
                gifAdapter = GifEmojiAdapter(context, gifList, listener)
                mView?.emojiList?.adapter = gifAdapter
                manager = EmojiGridLayoutManager(context, 4)
                mView?.emojiList?.layoutManager = manager
                mView?.let { v ->
                    mView?.emojiList?.addOnItemTouchListener(
                        object : OnEmojiItemClickListener(v.emojiList) {

                            override fun onItemSingleTap(vh: RecyclerView.ViewHolder?) {
                                // A null holder falls back to position 0.
                                val position = vh?.adapterPosition ?: 0
                                UiKitLogs.logger.info(
                                    TAG,
                                    "recyclerView onLongClick position = $position"
                                )
                                // adapterPosition returns RecyclerView.NO_POSITION (-1) when the
                                // holder has no current item, and the position >= 0 check filters
                                // that out; an empty list or a missing listener sends nothing.
                                if (listener != null && gifList.size > 0 && position >= 0) {
                                    val content = gifList[position]
                                    listener?.clickEmojiGif(content)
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
                                // Repeated reports for the same cell are skipped, so moves over
                                // positions 3, 3, 5 act on 3 and then on 5 only.
                                if (position != mLastPosition) {
                                    mLastPosition = position
                                    // The preview is updated only while a popup exists and is
                                    // showing.
                                    if (popupView != null && popupView!!.isShowing()) {
                                        val rect = Rect()
                                        vh?.itemView?.getGlobalVisibleRect(rect)
                                        val emojiGif = gifList[position]
                                        showPopup(rect, emojiGif)
                                    }
                                }
                            }
                        })
                }

            }
        }


    }

    // No preview popup is shown.
    private fun showPopup(globalRect: Rect, emoji: String) {
    }


    fun setGifList(list: ArrayList<String>) {
        // Copies into the existing gifList rather than replacing the field, because the adapter
        // holds that instance.
        gifList.clear()
        gifList.addAll(list)
        gifAdapter?.notifyDataSetChanged()
    }

    fun setList(list: ArrayList<String>) {
        this.list?.clear()
        // Each key becomes one EmojiCustom, so ["a", "b"] yields two items whose emoji_key values
        // are "a" and "b".
        list.forEach {
            val item = EmojiCustom()
            item.emoji_key = it
            this.list?.add(item)
        }
        adapter?.notifyDataSetChanged()

        // The title shows only while there are entries, so passing an empty list hides it.
        if (list.isEmpty()) {
            mView?.emojiTitle?.visibility = GONE
        }else {
            mView?.emojiTitle?.visibility = VISIBLE
        }
    }

    class GifEmojiAdapter(
        var context: Context?,
        var dataList: ArrayList<String>,
        var listener: UiKitEmojiNormalView.OnEmojiClickListener?
    ) : RecyclerView.Adapter<GifEmojiAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val contentView = View.inflate(context, LayoutIds.gifEmojiItem, null)
            return MyViewHolder(contentView)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val url = dataList[position]
            // The tag records which URL this holder was last bound to.
            holder.imageView.tag = url
            ImageLoader.loadUrlWithCallbackWithDefaults(context, url) { bitmap ->
                if (holder.imageView.tag == url) {
                    holder.imageView.setImageBitmap(bitmap)
                }
            }
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

            var imageView: ImageView = v.findViewById(ViewIds.gifEmojiImage)

        }

    }


}
