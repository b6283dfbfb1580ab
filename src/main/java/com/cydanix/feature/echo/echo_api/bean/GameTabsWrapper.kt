/*
 * Carries the nullable list of TopEnterBean game entries for the game tabs.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.feature.common.bean.bean.liveroom.TopEnterBean
import com.alrivio.core.common.bean.JsonBean

class GameTabsWrapper : JsonBean() {
    var game_entry_list: List<TopEnterBean>? = null
}
