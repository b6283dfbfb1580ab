/*
 * Holds a tree of report categories: each ReportData may nest further ReportData in subs and
 * carries an isChecked flag, false by default.
 */
package com.cydanix.msg.msg_common.bean.net

import com.alrivio.core.common.bean.JsonBean

class ReportCenterEntity constructor() : JsonBean() {
    var list: ArrayList<ReportData>? = null

    class ReportData() : JsonBean() {
        var cid: String? = null
        var title: String? = null
        var subs: ArrayList<ReportData>? = null
        var isChecked: Boolean = false
    }
}
