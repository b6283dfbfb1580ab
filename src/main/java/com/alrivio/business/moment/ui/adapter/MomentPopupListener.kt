/*
 * Dispatches popup menu taps on a moment by itemId. Id 1 opens the report center, passing the
 * author's member id, the matchmaker flag and the moment id. Id 2 asks NoClickMomentType to ignore
 * the moment, and UnlikeRequestConfigurer installs the success handler. A null entry or any other
 * id does nothing.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.business.moment.bean.PopupMenuEntry
import app.router2.Router

class MomentPopupListener(private val type: NoClickMomentType) : PopupMenuListAdapter.ItemClickListener {
    override fun onItemClick(position: Int, itemData: PopupMenuEntry?) {
        if (itemData != null) {
            if (1 == itemData.itemId) {
                // When data or its member is null, the safe calls make each derived parameter
                // value null.
                val p = type.data
                //举报
                Router.route("/feedback/report_center")
                    .addParameter("member_id", p?.member?.id)
                    .addParameter("report_source", "1")
                    .addParameter("is_cupid", p?.member?.is_matchmaker)
                    .addParameter("report_source_id", p?.moment_id)
                    .addParameter("report_content_category", "moment")
                    .addParameter("report_meta_id", p?.moment_id)
                    .build()
            } else if (2 == itemData.itemId) {
                val type = this.type
                val p = type.data
                type.postIgnoreMoment(true, p?.moment_id, UnlikeRequestConfigurer(type))
            }
        }
    }
}
