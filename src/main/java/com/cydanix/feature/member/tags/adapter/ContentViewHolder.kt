/*
 * Holds a row and its nested RecyclerView, found by id recycler; it is null when the layout lacks
 * that id.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.R

class ContentViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    var recyclerView: RecyclerView? = itemView.findViewById(R.id.recycler)
}
