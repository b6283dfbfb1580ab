/*
 * Carries a target id, type and room id, defaulting to empty and -1.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class ApplyRequestBean : JsonBean(){
    var target_id:String = ""
    var type:Int = -1
    var room_id:Int = -1
}
