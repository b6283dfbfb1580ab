/*
 * Lists songs chosen for upload in a RecyclerView, showing a cover image, a title and one
 * formatted info line per song. The info line fills a localized format string with the duration,
 * file size and singer. A row tap calls the public listener lambda with this adapter, the song and
 * its bind-time position, then reports the click to the analytics auto-track helper.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.TimeFormatUtils
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.utils.Song
import app.image2.ImageLoader
import app.locale2.LocaleManager

class PublicLiveMusicUploadAdapter(var context: Context, var songs: MutableList<Song>?) :
    RecyclerView.Adapter<PublicLiveMusicUploadAdapter.FirstCategoryViewHolder>() {

    /**
     * The adapter is passed in so the caller can edit songs and notify this adapter directly. This
     * lambda is a public var, assigned without a setter.
     */
    var listener: ((PublicLiveMusicUploadAdapter, Song?, Int) -> Unit)? = null

    /**
     * Views are looked up by id once per holder, so each rebind reuses them instead of searching
     * again.
     */
    class FirstCategoryViewHolder(view: View):RecyclerView.ViewHolder(view){
        val cover = view.findViewById<ImageView>(
            ViewIds2.iv_cover)
        val title = view.findViewById<TextView>(
            ViewIds2.tv_title)
        val info = view.findViewById<TextView>(
            ViewIds2.tv_info)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(LiveResourceIds.public_live_item_music_upload, parent, false)
        return FirstCategoryViewHolder(view)
    }
    override fun getItemCount()=songs?.size ?: 0
    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        val song = songs?.getOrNull(position)
        ImageLoader.loadUrlWithDefaults(holder.cover,song?.image)
        holder.title.text = song?.name
        // The duration is divided by 1000 and truncated to whole seconds before formatting; for
        // example, 215750 becomes 215. A null song or duration passes null into the format string.
        val duration =
            song?.duration?.div(1000)?.toInt()?.toLong()?.let { TimeFormatUtils.formatCountdown(it) }
        // formatFileSize turns the byte count into a readable size, formatted for the context.
        // Like the duration, it is null when the song is null.
        val size = song?.let {Formatter.formatFileSize(context, it.size) }
        holder.info.text = LocaleManager.getFormattedString(StringRes2.music_upload_info,duration,size,song?.singer)
        // The position passed on is the one captured at this bind, not read again when the tap
        // happens.
        holder.itemView.setOnClickListener { view ->
            onSongClick(song,position,view)
        }
    }
    @SensorsDataInstrumented
    private fun onSongClick(
        song: Song?,
        position: Int,
        view: View
    ) {
        listener?.invoke(this, song, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
