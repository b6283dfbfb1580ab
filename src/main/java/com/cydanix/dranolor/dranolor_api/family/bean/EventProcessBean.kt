/*
 * Holds a progress count and its limit, both defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class EventProcessBean: JsonBean(){
    var cur_count : Int? = 0//当前进度
    var up_count : Int? = 0//上限
}
