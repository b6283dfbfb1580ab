package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class CpInfo : JsonBean(){
    var gift:Gift?=null
    var member:Member?=null
    /**
     * intimacy_score is a Long; both icon fields start empty, never null.
     */
    var intimacy_score: Long=0L
    var intimacy_score_icon = ""
    var intimacy_score_icon2 = ""
    var mount:Gift?=null
}
