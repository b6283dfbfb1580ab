package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field starts null, so an instance carries no values until each is set.
 */
class CreateRoomParam() : JsonBean() {
    @c_2("room_ty")
    var roomTy: Int? = null

    @c_2("title")
    var title: String? = null

    @c_2("logo_url")
    var logo_url: String? = null

    @c_2("bg_url")
    var bg_url: String? = null

    @c_2("slogan")
    var slogan: String? = null

}
