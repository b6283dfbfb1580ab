package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * Capitalized property names are used as-is; RewardNum starts at 0, not null.
 */
class DropItem : JsonBean(){
    var Icon:String?=null

    var RewardName:String?=null

    var RewardNum:Int?=0
}
