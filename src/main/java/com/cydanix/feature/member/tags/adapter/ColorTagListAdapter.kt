/*
 * Shows a read-only list of tags as filled chips, each with the tag's name, its own background
 * color (or a fixed default), no outline and white text. A null list gives zero rows. Each bound
 * row stores its position and tag pair on the root view.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.ColorTagsItemContentBinding
import app.util5.dpToPx

class ColorTagListAdapter(private val tags: List<UserTag>?) :
    RecyclerView.Adapter<ColorTagListAdapter.TagContentHolder>() {

    inner class TagContentHolder(val binding: ColorTagsItemContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TagContentHolder, position: Int) {
        /**
         * getOrNull keeps a missing tag from throwing; that row gets an empty label and the
         * default color.
         */
        val tag = tags?.getOrNull(position)
        holder.binding.root.tag = position to tag
        holder.binding.stateText.text = tag?.tag_name ?: ""
        /**
         * Color.parseColor throws IllegalArgumentException for a malformed tag_color string.
         */
        holder.binding.stateText.setNormalBackgroundColor(
            Color.parseColor(tag?.tag_color ?: "#EE7080")
        )
        holder.binding.stateText.setStateStrokeWidth(0.dpToPx(), 0.dpToPx(), 0.dpToPx())
        holder.binding.stateText.setTextColor(Color.WHITE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagContentHolder {
        return TagContentHolder(
            ColorTagsItemContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

}
