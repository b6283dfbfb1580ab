/*
 * Holds one call-together entry: player counts, a game name, a tag string and its room.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class CallTogetherInfoBean : JsonBean() {
    var cur_count: Int = 0
    var full_limit: Int = 0
    var game_name: String? = null
    var room: CallTogetherRoom? = null
    var tag_string: String? = null
}
