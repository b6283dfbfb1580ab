/*
 * Carries the speaker id array placed in a report log's Data.
 */
package com.alrivio.core.common.data.report

import com.alrivio.core.common.bean.JsonBean

class ReportData : JsonBean() {
    var speakerIds: Array<String>? = null
}
