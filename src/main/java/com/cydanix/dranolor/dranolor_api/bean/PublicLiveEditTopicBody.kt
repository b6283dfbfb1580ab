/*
 * Carries a room's title slogan, slogan and bulletin board text, keyed by room_id.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveEditTopicBody : JsonBean() {
    var room_id: Int? = null
    var title_slogan: String? = null
    var slogan: String? = null
    var bulletin_board: String? = null
}
