/*
 * Holds a header row's title view, found by id once when the holder is built.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.IdRes2

class TitleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView? = itemView.findViewById(IdRes2.titleText)
}
