package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class CurrentState : JsonBean(){
    @JvmField
    var color:String?=null
    /**
     * expired_at is held as raw text; this class never parses it.
     */
    @JvmField
    var expired_at:String?=null
    @JvmField
    var icon:String?=null
    @JvmField
    var id:String?=null
    @JvmField
    var level:String?=null
    @JvmField
    var moment_content:String?=null
    @JvmField
    var name:String?=null
}
