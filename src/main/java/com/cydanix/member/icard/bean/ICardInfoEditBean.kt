/*
 * Mutable holder for the fields of a card edit: an id, description, area, nickname, several string
 * lists of fixed selections, and a list of Picture entries, all starting as null.
 */
package com.cydanix.member.icard.bean

import com.alrivio.core.common.bean.JsonBean

class ICardInfoEditBean :JsonBean(){
    var card_id: Int? = null
    var desc: String? = null
    var fixed_area: String? = null
    var fixed_grading: ArrayList<String>? = null
    var fixed_role: ArrayList<String>? = null
    var fixed_route: ArrayList<String>? = null
    var fixed_style: ArrayList<String>? = null
    var fixed_theme: ArrayList<String>? = null
    var fixed_use_goal: ArrayList<String>? = null
    var nickname: String? = null
    var pictures: ArrayList<Picture>? = null
}
