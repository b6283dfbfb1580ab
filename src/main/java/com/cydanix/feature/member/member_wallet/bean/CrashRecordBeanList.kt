/*
 * Wraps the list of CrashRecordBean entries; it stays null until set.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

class CrashRecordBeanList : JsonBean() {
    var record_list: List<CrashRecordBean>? = null
}
