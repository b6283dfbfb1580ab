/*
 * One income record with a date heading, description, integer amount and creation timestamp;
 * statusDesc is read-only.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

class IncomeBean : JsonBean() {
    var date_title: String? = null
    val statusDesc: String = ""
    var desc: String? = null
    var amount = 0
    var created_timestamp: Long? = null
}
