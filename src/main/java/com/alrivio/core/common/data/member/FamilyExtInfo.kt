package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class FamilyExtInfo : JsonBean(){
    var family_rank_day:Int?=0
    var family_rank_week:Int?=0
    var family_assets:Int?=0
    /**
     * Nested grade details start as null, so guard before reading them.
     */
    var family_grade:FamilyGrade?=null

    var nameplates:String?=null
}
