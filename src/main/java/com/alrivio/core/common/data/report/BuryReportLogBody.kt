/*
 * Request body for one report log entry; the fields have no SerializedName.
 */
package com.alrivio.core.common.data.report

import com.alrivio.core.common.bean.JsonBean

class BuryReportLogBody : JsonBean() {
    var MemberId: String? = null
    var Type: String? = null
    var Op: String? = null
    var Data: ReportData? = null
    var room_id: String? = null
    /**
     * Channel is preset to android, so callers need not set it.
     */
    var Channel: String = "android"
}
