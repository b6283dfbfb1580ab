/*
 * Mutable bean with nullable member_id, avatar and name, all null by default.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.alrivio.core.common.bean.JsonBean

class SongUploader : JsonBean() {
    var member_id: Int? = null
    var avatar: String? = null
    var name: String? = null
}
