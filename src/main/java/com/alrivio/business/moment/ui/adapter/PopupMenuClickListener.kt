/*
 * Handles taps on a moment card's popup menu by itemId.
 */
package com.alrivio.business.moment.ui.adapter

import app.router2.Router
import com.alrivio.business.moment.bean.PopupMenuEntry

class PopupMenuClickListener(private val type: MomentType) : PopupMenuListAdapter.ItemClickListener {

    override fun onItemClick(position: Int, itemData: PopupMenuEntry?) {

        // Item 1 opens the report center and passes the card's member id and matchmaker flag, with
        // the moment id as both report_source_id and report_meta_id.
        if (itemData?.itemId == 1) {
            //举报
            Router.route("/feedback/report_center")
                .addParameter("member_id", type.data?.member?.id)
                .addParameter("report_source", "1")
                .addParameter("is_cupid", type.data?.member?.is_matchmaker)
                .addParameter("report_source_id", type.data?.moment_id)
                .addParameter("report_content_category", "moment")
                .addParameter("report_meta_id", type.data?.moment_id)
                .build()

        } else if (itemData?.itemId == 2) {
            // Item 2 sends an ignore request for this moment and lets UnlikeRequestBuilder set its
            // success handler; any other id or a null item does nothing.
            val id = type.data?.moment_id
            type.postMomentIgnore(true, id, UnlikeRequestBuilder(type))
        }
    }
}
