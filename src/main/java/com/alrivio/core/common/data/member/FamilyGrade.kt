package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * All six counts start as null; handle null before any arithmetic.
 */
class FamilyGrade : JsonBean(){
    var cur_empirical:Int?=null
    var cur_member_count:Int?=null
    var fighting_level:Int?=null
    var grade:Int?=null
    var up_empirical:Int?=null
    var up_member_count:Int?=null
}
