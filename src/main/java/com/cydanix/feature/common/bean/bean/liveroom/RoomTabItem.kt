/*
 * Describes one room tab: its mode, name, icons for the selected and unselected states, and
 * whether it is selected.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

/**
 * tab_selected has no default, so it must be given on construction.
 */
data class RoomTabItem(
    var mode: Int = 0,
    var name: String = "",
    var selected_icon: String? = "",
    var unselected_icon: String? = "",
    var tab_selected:Boolean
): JsonBean()
