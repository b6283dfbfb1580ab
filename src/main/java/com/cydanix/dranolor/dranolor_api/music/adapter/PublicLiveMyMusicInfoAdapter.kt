/*
 * Renders a checkable list of songs. Each row shows a singer-and-name title, an optional uploader
 * line and a check icon chosen from the song's isCheck flag. Row taps go to one listener with the
 * adapter, the song and its position. This adapter never changes isCheck itself, so the icon
 * changes only when the row is bound again. A null list yields no rows.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.text.isNullish
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds

class PublicLiveMyMusicInfoAdapter(private var context: Context, private var songs: MutableList<SongInfo>?) :
    RecyclerView.Adapter<PublicLiveMyMusicInfoAdapter.FirstCategoryViewHolder>() {
    private var listener: ((PublicLiveMyMusicInfoAdapter, SongInfo?, Int) -> Unit)? = null


    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        val data = songs?.getOrNull(position)

        // The hyphen is added only when both parts are present: singer "A" and name "B" give
        // "A-B". Otherwise the parts are joined directly, and a null part contributes an empty
        // string.
        if (data?.singer.isNullish() || data?.name.isNullish()) {
            holder.titleView?.text = "${data?.singer ?: ""}${data?.name ?: ""}"
        } else {
            holder.titleView?.text = "${data?.singer ?: ""}-${data?.name ?: ""}"
        }
        // The else branch clears and hides the uploader line so a recycled row does not keep a
        // previous song's uploader.
        if (data?.uploader?.name != null) {
            holder.uploaderView?.text = LocaleManager.getString2(StringRes2.public_tip64) + " ${data?.uploader?.name}"
            holder.uploaderView?.visibility = View.VISIBLE
        } else {
            holder.uploaderView?.text = ""
            holder.uploaderView?.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            listener?.invoke(this, data, position)
        }

        holder.checkView.visibility = View.VISIBLE

        // A null item, or an isCheck that is false or null, shows the unchecked icon.
        if (data?.isCheck == true) {
            holder.checkView.setImageResource(DrawableIds.ic_music_checked)
        } else {
            holder.checkView.setImageResource(DrawableIds.ic_music_unchecked)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {

        val v =
            LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_my_music_info, parent, false)

        return FirstCategoryViewHolder(v)
    }

    override fun getItemCount(): Int {
        return songs?.size ?: 0
    }

    fun setListener(listener: ((adapter: PublicLiveMyMusicInfoAdapter, data: SongInfo?, position: Int) -> Unit)?) {
        this.listener = listener
    }

    class FirstCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById<TextView>(ViewIds.name_tv)
        /**
         * The uploader text reuses the count_tv view id from the layout.
         */
        val uploaderView: TextView = view.findViewById<TextView>(ViewIds.count_tv)
        val checkView: ImageView = view.findViewById<ImageView>(ViewIds.checkbox_iv)
    }
}
