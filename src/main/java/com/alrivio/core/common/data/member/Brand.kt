package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * All fields start null; chat_frame is numeric, unlike card_frame and decorate.
 */
class Brand : JsonBean(){
    var card_frame:String?=null
    var chat_frame:Int?=null
    var decorate:String?=null
    var svga_name:String?=null
    var title:String?=null
}
