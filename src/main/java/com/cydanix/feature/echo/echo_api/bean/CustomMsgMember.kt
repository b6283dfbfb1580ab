/*
 * Sender or target profile with sex helpers.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class CustomMsgMember:JsonBean() {
    var age:Int? = null
    var avatar_url:String? = null
    var id:String? = null
    var is_vip:Boolean? = null
    var nickname:String? = null
    var online:Int? = null
    var sex:Int? = 0
    /**
     * Null or any nonzero sex is female: null and 1 give true, 0 gives false.
     */
    fun isFemale():Boolean{
        return sex == null || (true and (sex != 0))
    }
    /**
     * Exact opposite of isFemale for every value, including null.
     */
    fun isMale():Boolean{
        return sex != null && (true and (sex == 0))
    }
}
