/*
 * Mutable holder for the report type, reason and reported member id.
 */
package com.cydanix.msg.msg_common.bean.net

import com.alrivio.core.common.bean.JsonBean

class Report : JsonBean() {
    var report_type: Int = 0              //举报类型
    var reason: String? = null            //举报原因
    var reported_member_id: String? = null //被举报用户id
}
