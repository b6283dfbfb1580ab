package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class AudioSign : JsonBean(){
    @JvmField
    var duration:Int?=0
    @JvmField
    var url:String?=null
}
