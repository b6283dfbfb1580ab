/*
 * Holds a single optional SignMicBean, which stays null until something assigns it.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class OnMicRedPacketBean : JsonBean() {
    var sign_mic: SignMicBean? = null
}
