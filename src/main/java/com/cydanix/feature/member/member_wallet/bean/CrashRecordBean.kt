/*
 * One record entry with money amounts, a status code and its text, a date heading, a creation time
 * and a diamonds count.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

class CrashRecordBean : JsonBean() {
    var money: Int? = 0
    var money_arrival: Int? = 0
    var status: Int? = 0
    var status_str: String? = null
    var date_title: String? = null
    var created_at: Long? = null
    var diamonds: Long = 0
}
