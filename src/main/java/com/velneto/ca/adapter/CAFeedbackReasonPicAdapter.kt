/*
 * Shows picked pictures in a RecyclerView, where each null entry in mediaList draws an add slot
 * and each non-null entry loads its file into view e. The host fills the list through setPics and
 * supplies the add action through setAddClickListener. It then reads selectedMedia, picUris or
 * picCount, and all three skip the null slots. Tapping a picture builds a preview route from
 * picUris. Tapping view d removes that entry and keeps the list ending in an add slot unless it
 * became empty.
 */
package com.velneto.ca.adapter

import format.DataFormat
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.router2.Router
import app.util5.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.ca.databinding.CaListItemFeedbackPicBinding
import java.io.File

class CAFeedbackReasonPicAdapter constructor(activity: Activity?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only to check that the screen is still alive before a preview; when it is null, taps on
     * pictures do nothing.
     */
    val activity: Activity?
    private var addClickListener: (() -> Unit)? = null
    /**
     * Order matches adapter positions and null marks the add slot; setPics never inserts one, so
     * callers include it themselves.
     */
    val mediaList = ArrayList<LocalMedia?>()
    fun setAddClickListener(addClickListener: () -> Unit) {
        this.addClickListener = addClickListener
    }

    class PicViewHolder(val binding: CaListItemFeedbackPicBinding, private val context: Context) : RecyclerView.ViewHolder(binding.getRoot())
    private fun getMedia(position: Int): LocalMedia? {
        return mediaList[position]
    }

    /**
     * Ignores context and media, and builds the "/media/preview" route from every URI in picUris
     * plus the tapped adapter position.
     */
    private fun openPreview(context: Activity, media: LocalMedia, position: Int) {
        Router.route("/media/preview")
            .addParameter("imgUriList", picUris, DataFormat.PARCELABLE_LIST)
            .addParameter("position", position).build()
    }

    fun bindPic(holder: PicViewHolder, item: LocalMedia?, position: Int) {
        val binding: CaListItemFeedbackPicBinding = holder.binding
        if (null != item) {
            val image: File = File(item.getPath())
            ImageLoader.loadFileWithDefaults(binding.e, image)
            binding.c.setVisibility(View.GONE)
            binding.d.setVisibility(View.VISIBLE)

            binding.e.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val activity: Activity? = this@CAFeedbackReasonPicAdapter.activity
                    if (null != activity) {
                        if (AppUtils.isActivityAlive(activity)) {
                            openPreview(activity, item, position)
                        }
                    }
                }
            })
            binding.d.setOnClickListener(object : NoDoubleClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNoDoubleClick(v: View?) {
                    // The position was captured when this row was bound; the full
                    // notifyDataSetChanged below rebinds every row, so later taps use fresh
                    // positions.
                    mediaList.removeAt(position)
                    // re-append the empty "add" slot when the list no longer ends with one
                    if (mediaList.lastOrNull() != null) {
                        // For example, [a, b, c] minus b gives [a, c], so null is appended to make
                        // [a, c, null]; [a, null] minus a gives [null] and stays; [a] minus a
                        // leaves an empty list with no add slot.
                        mediaList.add(null)
                    }
                    notifyDataSetChanged()
                }
            })
        } else { // 展示加号按钮
            binding.c.setVisibility(View.VISIBLE)
            // Clears any picture left on this recycled view by an earlier bind.
            binding.e.setImageResource(0)
            binding.d.setVisibility(View.GONE)
            binding.e.setOnClickListener(object : NoDoubleClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNoDoubleClick(v: View?) {
                    val addClickListener = this@CAFeedbackReasonPicAdapter.addClickListener
                    addClickListener?.invoke()
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Non-null entries in list order, copied into a new list on every read.
     */
    val selectedMedia: ArrayList<LocalMedia>
        get() {
            val result = ArrayList<LocalMedia>()
            for (media in mediaList) {
                if (media != null) {
                    result.add(media)
                }
            }
            return result
        }
    /**
     * Skips nulls and entries whose path is null or empty, and silently drops any entry whose Uri
     * creation throws.
     */
    val picUris: ArrayList<Uri>
        get() {
            val result = ArrayList<Uri>()
            for (media in mediaList) {
                if (media != null && !media.path.isNullOrEmpty()) {
                    try {
                        result.add(Uri.fromFile(File(media.path)))
                    } catch (ignored: Throwable) {
                    }
                }
            }
            return result
        }
    /**
     * Same count as selectedMedia.size, without building the list.
     */
    val picCount: Int
        get() = mediaList.filterNotNull().size

    @SuppressLint("NotifyDataSetChanged")
    fun setPics(pics: List<LocalMedia?>?) {
        mediaList.clear()
        if (pics != null) {
            mediaList.addAll(pics)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: LocalMedia? = getMedia(position)
        if (holder is PicViewHolder) {
            bindPic(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CaListItemFeedbackPicBinding = CaListItemFeedbackPicBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return PicViewHolder(binding, parent.getContext())
    }

    init {
        this.activity = activity
    }
}
