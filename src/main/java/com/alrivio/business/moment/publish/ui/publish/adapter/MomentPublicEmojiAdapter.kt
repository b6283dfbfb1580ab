/*
 * Adapter that shows a list of emoticon images loaded by URL, each over a colored overlay. On
 * every bind the overlay gets a randomly picked default color, so a row's color can change when it
 * is rebound while scrolling. Tapping a row opens the sticker and emoji fragment for that emoticon
 * and records click analytics.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.moment.publish.R
import app.navigation2.NavigationManager
import app.tracking2.AnalyticsReporter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.moment.publish.ui.publish.PublicStickersEmojiFragment
import com.alrivio.business.moment.publish.ui.publish.bean.EmoticonBean
import com.alrivio.business.moment.publish.util.PublishDefaults
import java.util.Random

class MomentPublicEmojiAdapter(mContext: Context, list: ArrayList<EmoticonBean>?) : RecyclerView.Adapter<MomentPublicEmojiAdapter.ItemViewHolder>() {
    private var context: Context = mContext
    private var emoticons: ArrayList<EmoticonBean>? = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.h, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Starts a separate load of the same link with an empty callback, independent of the load
        // into the image view below.
        ImageLoader.loadUrlWithCallback(context,emoticons?.get(position)?.link, callback = {
        }
        )
        ImageLoader.loadUrlWithDefaults(holder.imageView,emoticons?.get(position)?.link)
        // The size check keeps nextInt from getting a bound of 0, which would throw
        // IllegalArgumentException; with three default colors, index is 0, 1 or 2.
        if (PublishDefaults.getDefaultColors().size > 0) {
            val random = Random()
            val defaultColors = PublishDefaults.getDefaultColors()
            val index = random.nextInt(defaultColors?.size ?: 0)
            holder.overlay?.background = createBackground(PublishDefaults.getDefaultColors().get(index))
        }

        holder.itemView?.setOnClickListener {
            // Reads the emoticon by the position captured at bind time, so if items move without a
            // rebind, the tap opens whatever is then at that index.
            NavigationManager.navigate(PublicStickersEmojiFragment.create(false, emoticons?.get(position)))
            AnalyticsReporter.trackClick("sticker", "sticker")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Falls back to a fixed color when parseColor throws for a malformed or unknown string, so a
     * bad default color does not break binding.
     */
    fun createBackground(color: String): Drawable {
        return try {
            val shapeDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(android.graphics.Color.parseColor(color))
            }
            shapeDrawable
        } catch (e: Exception) {
            val shapeDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(android.graphics.Color.parseColor("#FFD9D9"))
            }
            shapeDrawable
        }
    }

    override fun getItemCount(): Int {
        return emoticons?.size ?: 0
    }



    inner class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var imageView = rootView.findViewById<ImageView>(R.id.a0)
        var overlay = rootView.findViewById<View>(R.id.m1)
    }
}
