/*
 * Shows a row of bitmaps from a caller-owned list, where a null final entry acts as the add-photo
 * slot. Binding picks between the add slot and a normal photo with a delete button. User actions
 * go to the optional listener as add, open or delete events carrying the bound position. The
 * caller must change the list and notify the adapter itself.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgItemReportCenterPhotoBinding
import app.msgapi.AppResIds

class ReportCenterPhotoAdapter(val context: Context?, private val photos: ArrayList<Bitmap?>): RecyclerView.Adapter<ReportCenterPhotoAdapter.ItemViewHolder>() {
    var pendingDelete = false
    var listener: OnPhotoActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, position: Int) =
        ItemViewHolder(MsgItemReportCenterPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
            .root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Only a null at the last index becomes the add slot. For example, with [bmp, bmp, null]
        // index 2 shows the add icon, while a null at index 0 would still show a delete button and
        // an empty image.
        if (position == photos.size - 1 && photos[position] == null) {
            holder.binding.ivDelete.visibility = View.GONE
            // The add slot hides its delete icon, so the delete listener set below cannot fire for
            // it.
            holder.binding.ivPhoto.setImageResource(AppResIds.ic_add_photo)
            holder.binding.ivPhoto.setOnClickListener {
                listener?.onAddClick()
            }
        } else {
            holder.binding.ivDelete.visibility = View.VISIBLE

            holder.binding.ivPhoto.setOnClickListener(null)
            holder.binding.ivPhoto.setImageBitmap(photos[position])
            holder.binding.ivPhoto.setOnClickListener {
                listener?.onPhotoClick(position)
            }
        }

        // Delete events are dropped while no listener is set, and pendingDelete is cleared only
        // after one has been delivered.
        holder.binding.ivDelete.setOnClickListener {
            if (listener != null) {
                listener!!.onPhotoDelete(position)
                pendingDelete = false
            }
        }
    }

    /**
     * The count includes the add slot when the list ends with null.
     */
    override fun getItemCount() = photos.size

    class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val rootView = view
        var binding = MsgItemReportCenterPhotoBinding.bind(view)
    }

    interface OnPhotoActionListener {
        fun onAddClick()
        fun onPhotoDelete(position: Int)

        fun onPhotoClick(position: Int)

    }

}
