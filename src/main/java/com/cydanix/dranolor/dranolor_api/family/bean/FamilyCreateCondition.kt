/*
 * Gathers family creation prerequisites with a description and league info. Each prerequisite is a
 * nested condition carrying its own is_pass flag, and canCreate is derived from them.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.quararo.cydanix.dranolor.common.bean.FamilyLeague
import com.alrivio.core.common.bean.JsonBean

class FamilyCreateCondition : JsonBean() {

    var cond_coin:CondCoin?=null
    var cond_grade:CondGrade?=null
    var cond_join:CondJoin?=null
    var cond_pay:CondPay?=null
    var descriptions:String?=null
    var league: FamilyLeague?=null
    /**
     * True only when the grade, join and pay conditions are all non-null and passed, so a missing
     * cond_pay gives false. cond_coin is not consulted.
     */
    val canCreate:Boolean
        get() {
            return cond_grade?.is_pass==true && cond_join?.is_pass==true && cond_pay?.is_pass==true
        }


    class CondGrade():JsonBean(){
        var cur_grade:Int=0
        var desc:String?=null
        var is_pass:Boolean=false
    }
    class CondJoin():JsonBean(){
        var desc:String?=null
        var is_pass:Boolean=false
    }
    class CondPay():JsonBean(){
        var is_pass:Boolean=false
        var need_rose:Int=0
        var total_rose:Int=0
    }
    class CondCoin():JsonBean(){
        var desc:String?=null
        var is_pass:Boolean=false
        var need_value: Long=0
        var total_value: Long=0
    }
}
