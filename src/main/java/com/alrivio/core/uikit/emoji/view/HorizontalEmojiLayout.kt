/*
 * Shows a grid of emoji inside a RelativeLayout in one of two modes chosen at construction: NORMAL
 * uses HorizontalEmojiListAdapter in 7 columns, and GIF uses the nested GifEmojiAdapter in 4
 * columns. Each mode owns a backing list that its adapter holds by reference, so setList and
 * setGifList replace the contents in place and then notify the adapter. Only the setter that
 * matches the mode has any effect, because the other one finds a null list and adapter and does
 * nothing. The XML constructor always picks NORMAL with no listener.
 */
package com.alrivio.core.uikit.emoji.view

import app.uikit.LayoutIds
import app.uikit.ViewIds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image2.ImageLoader

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.core.uikit.databinding.UikitEmojiListBinding
import com.alrivio.core.uikit.emoji.adapter.HorizontalEmojiListAdapter
import com.alrivio.core.uikit.emoji.view.HorizontalEmojiNormalView.HorizontalEmojiListener

import java.util.ArrayList

/**
 *@Description   横向滚动表情页面
 */
class HorizontalEmojiLayout : RelativeLayout {

    var mBinding: UikitEmojiListBinding? = null
    private var list: ArrayList<String>? = null
    private var adapter: HorizontalEmojiListAdapter? = null

    private var gifList: ArrayList<String>? = null
    private var gifAdapter: GifEmojiAdapter? = null


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(EmojiType.NORMAL, null)
    }

    constructor(context: Context, emojiType: EmojiType, mListener: HorizontalEmojiListener?) : super(context) {
        init(emojiType, mListener)
    }

    private fun init(emojiType: EmojiType, mListener: HorizontalEmojiListener?) {
        mBinding = UikitEmojiListBinding.inflate(
            LayoutInflater.from(context),
            this, true)
        when (emojiType) {
            EmojiType.NORMAL -> {
                list = arrayListOf()
                // The adapter keeps this same list instance, which is why setList clears and
                // refills it instead of assigning a new one.
                adapter = HorizontalEmojiListAdapter(context, list!!, mListener)
                mBinding?.recyclerView?.adapter = adapter
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 7)
            }
            EmojiType.GIF -> {
                gifList = arrayListOf()
                gifAdapter = GifEmojiAdapter(context, gifList!!, mListener)
                mBinding?.recyclerView?.adapter = gifAdapter
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
            }
        }
    }

    fun setGifList(list: ArrayList<String>) {
        gifList?.clear();
        gifList?.addAll(list)
        gifAdapter?.notifyDataSetChanged()
    }

    fun setList(list: ArrayList<String>) {
        this.list?.clear()
        this.list?.addAll(list)
        this.adapter?.notifyDataSetChanged()
    }

    enum class EmojiType {
        GIF, NORMAL
    }

    /**
     * Binds each URL string to an image loaded through ImageLoader, and a tap on an image only
     * reports the click to the tracker.
     */
    class GifEmojiAdapter(var context: Context?, var list: ArrayList<String>, mListener: HorizontalEmojiListener?) : RecyclerView.Adapter<GifEmojiAdapter.MyViewHodler>() {
        override fun onBindViewHolder(holder: MyViewHodler, position: Int) {
            var s = list[position]
            ImageLoader.loadUrlWithDefaults(holder.imageView, s)
            holder.imageView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHodler {
            // Inflating with no parent means the inflater does not apply the layout params set on
            // the item's root in XML.
            val view = View.inflate(context!!, LayoutIds.itemGifEmoji, null)
            return MyViewHodler(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class MyViewHodler(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * The image view is looked up once per holder, so binding does not repeat
             * findViewById.
             */
            val imageView = itemView.findViewById<ImageView>(ViewIds.gifEmojiImage)
        }

    }

}
