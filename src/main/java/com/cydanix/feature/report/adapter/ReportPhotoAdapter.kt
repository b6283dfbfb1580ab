/*
 * Displays report photo bitmaps, where a null entry in the last slot is drawn as an add-photo
 * button instead of a photo. Taps go to an OnPhotoActionListener given through setListener:
 * onAddClick for that slot, onPhotoClick for a photo and onDeleteClick for the delete control. The
 * adapter never edits the list itself, so its owner must change the list and refresh the adapter.
 * Until a listener is set, taps do nothing.
 */
package com.cydanix.feature.report.adapter

import res.FriendLivePresenter
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.report.databinding.ItemAddImgBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

class ReportPhotoAdapter(private val context: Context, private val list: ArrayList<Bitmap?>) : RecyclerView.Adapter<ReportPhotoAdapter.ReportViewHolder>() {

    class ReportViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var rootView: View = v
        var binding: ItemAddImgBinding = ItemAddImgBinding.bind(v)
    }

    private var listener: OnPhotoActionListener? = null

    override fun getItemCount(): Int {
        return list.size
    }

    private var processing = false

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        // A null entry in the last slot stands for the "add photo" button
        if(position == list.size - 1 && list[position] == null) {
            // The delete control is hidden here and made visible again in the photo branch, since
            // holders are recycled between both kinds of slot.
            holder.binding?.imageAdd?.visibility = View.GONE
            holder.binding?.imagePreview?.setImageResource(FriendLivePresenter.addImage)
            holder.binding?.imagePreview?.setOnClickListener {
                listener?.onAddClick()
            }
        } else {
            holder.binding?.imageAdd?.visibility = View.VISIBLE
            // Drops the listener left over from a previous binding before the bitmap is shown.
            holder.binding?.imagePreview?.setOnClickListener(null)
            holder.binding?.imagePreview?.setImageBitmap(list[position])
            holder.binding?.imagePreview?.setOnClickListener {
                listener?.onPhotoClick(position)
            }
        }
        // Attached on every bind, including the add slot, where the control is hidden.
        holder.binding?.imageAdd?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                if (listener != null) {
                    listener!!.onDeleteClick(position)
                    processing = false
                }
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view = ItemAddImgBinding.inflate(LayoutInflater.from(context), parent, false).root
        return ReportViewHolder(view)
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setListener(listener: OnPhotoActionListener) {
        this.listener = listener
    }

    interface OnPhotoActionListener {
        fun onDeleteClick(position: Int)

        fun onAddClick()

        fun onPhotoClick(position: Int)
    }
}
