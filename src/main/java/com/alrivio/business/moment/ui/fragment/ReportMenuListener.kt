/*
 * Handles taps on popup menu entries for a MomentPreviewFragment. A null entry, or an itemId other
 * than 1, does nothing. itemId 1 builds a route to the report center, carrying the moment's member
 * id, its matchmaker flag and its moment id, along with a fixed source and category.
 */
package com.alrivio.business.moment.ui.fragment

import app.router2.Router
import com.alrivio.business.moment.bean.PopupMenuEntry
import com.alrivio.business.moment.ui.adapter.PopupMenuListAdapter

class ReportMenuListener(private val fragment: MomentPreviewFragment): PopupMenuListAdapter.ItemClickListener{
    override fun onItemClick(position: Int, itemData: PopupMenuEntry?) {
        itemData?.let {
            when(it.itemId){
                //举报点击进行举报
                1 -> {
                    // The fragment's moment is read at tap time, so a null moment or member yields
                    // null for those parameters. The moment id is sent twice, as both the source
                    // id and the meta id.
                    Router.route("/feedback/report_center")
                        .addParameter("member_id", fragment.moment?.member?.id)
                        .addParameter("report_source", "1")//前端写死1
                        .addParameter("is_cupid", fragment.moment?.member?.is_matchmaker)
                        .addParameter("report_source_id", fragment.moment?.moment_id)
                        .addParameter("report_content_category", "moment")
                        .addParameter("report_meta_id", fragment.moment?.moment_id)
                        .build()
                }
            }
        }
    }
}
