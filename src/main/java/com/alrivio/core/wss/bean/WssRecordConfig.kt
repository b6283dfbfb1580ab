/*
 * Settings for recording message timings for reports; every field is nullable, so a parsed null
 * replaces the defaults.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssRecordConfig : JsonBean(){
    /*** 是否进行上报*/
    var is_switch_on: Boolean? = false
    /*** 上报间隔*/
    var report_interval: Long? = 10000L
    /*** WSS消息记录时间，时间长度外的记录将被移除*/
    var record_keep_time: Long? = 60000L
    /*** 只记录最后一位ID尾数是下列数字的消息id*/
    var last_id_number_array: Array<Int>? = null
}
