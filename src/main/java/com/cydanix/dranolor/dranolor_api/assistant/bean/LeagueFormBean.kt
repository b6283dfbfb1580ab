/*
 * Holds one league form's JSON fields and turns them into display values: the target role labels
 * joined into one string, a formatted publish time and a status icon id.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.alrivio.core.common.bean.JsonBean
import labels.TypeLabels
import java.util.Date

class LeagueFormBean : JsonBean() {
    var content: String? = null
    var title: String? = null
    var target_role: IntArray? = null
    var user_id: Int? = null
    var publish_at: Long? = null
    var status: Int? = null
    var row_id: Int? = null
    var images: List<String>? = null

    fun getNotifyUsersStr(): String {
        val builder = StringBuilder()
        target_role?.forEachIndexed { index, i ->
            builder.append(TypeLabels.getLabels().get(i) as String?)
            // Adds the separator after every entry but the last, and a null array yields an empty
            // string.
            if (index < (target_role?.size
                    ?: 0) - 1) {
                builder.append("、")
            }
        }
        return builder.toString()
    }

    /**
     * publish_at is read as seconds and scaled to milliseconds, and null falls back to zero.
     */
    fun getPublishDateStr(): String = DateTimeUtils.formatDate(
        Date((publish_at
            ?: 0L) * 1000L), "yyyy-MM-dd HH:mm"
    )

    fun getStatusImgRes(): Int {
        return when (status) {
            3 -> DrawableIds.league_form_status_3
            2 -> DrawableIds.league_form_status_2
            else -> DrawableIds.league_form_status_default
        }
    }
}
