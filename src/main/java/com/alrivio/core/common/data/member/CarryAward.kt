package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class CarryAward : JsonBean(){
    var member_id:String?=null
    var scene:String?=null
    var total_mins:Int=0
    var used_mins:Int=0

    // Share of the total minutes not yet used
    fun getProgress():Float{
        // For example, total 60 and used 15 gives 0.75; a zero total gives 0, not NaN.
        return if(total_mins==0) 0f else (total_mins-used_mins).toFloat()/total_mins.toFloat()
    }

    fun isUseOut():Boolean{
        return used_mins>=total_mins
    }
}
