/*
 * Carries the red packet tip state as a JSON bean that can also be Java-serialized.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class OnMicRedPacketTipBean : JsonBean(),
    Serializable {
    var can_show: Boolean = false //   是否显示红包提示
    var money_num: Int = 0 //  可领取的红包数
    var duration_minutes: Int = 0 //  分钟
}
