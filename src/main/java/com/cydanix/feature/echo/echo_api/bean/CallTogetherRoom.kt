/*
 * Describes a call-together room: numeric id and type, plus extension data naming its leader
 * member.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class CallTogetherRoom:JsonBean() {
    var ext:ExtInfo? = null
    var id:Int? = null
    var room_type:Int? = null
    class ExtInfo:JsonBean() {
        var leader:Member? = null
    }
}
