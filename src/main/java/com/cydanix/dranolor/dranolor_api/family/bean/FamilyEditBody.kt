/*
 * Carries editable family settings; every field is nullable and starts null except join_limit,
 * which starts at 0.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyEditBody : JsonBean() {

    var avatar_url: String? = null
    var join_limit: Int? = 0
    var nameplate: String? = null
    var room_id: Int? = null
    var slogan: String? = null
    var title_theme: String? = null

}
