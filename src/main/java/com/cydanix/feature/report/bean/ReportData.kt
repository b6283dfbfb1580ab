/*
 * A report entry with title, cid and optional nested subs; isChecked holds list selection.
 */
package com.cydanix.feature.report.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class ReportData: JsonBean() {
    var title: String? = null
    var cid: String? = null
    var subs: ArrayList<ReportData>? = null

    var isChecked = false
}
