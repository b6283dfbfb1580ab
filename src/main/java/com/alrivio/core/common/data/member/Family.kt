package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class Family : JsonBean(){
    var avatar_url:String?=null
    @JvmField
    var room_type:Int?=null
    var id:Int?=0
    var title_theme:String?=null
    var ext:FamilyExtInfo?=null
    var room_mark = 0

}
