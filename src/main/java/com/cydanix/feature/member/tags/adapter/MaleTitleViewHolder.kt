/*
 * Title-row holder for every view type other than 2; its TextView, found by id title, shows the
 * group's name and color.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.R

class MaleTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView? = itemView.findViewById(R.id.title)
}
