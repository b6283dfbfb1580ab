/*
 * Title header row whose layout depends on whether the list is inside a sheet dialog. Binding sets
 * nothing, so the layout's own content is what appears.
 */
package com.alrivio.business.moment.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import moment.Layouts
import app.ui.recycler.RecyclerItem

class TitleHeaderAdapter(data: String, var fromSheetDialog: Boolean?) : RecyclerItem<String, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        // Both null and false fall back to the regular header layout.
        return if (fromSheetDialog == true)
            Layouts.titleHeaderSheet
        else Layouts.titleHeader
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

}
