/*
 * Base for discover list entries: each subclass returns one of the companion's type codes, and the
 * itemViewType property exposes it.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

abstract class DiscoverBean : JsonBean() {
    /**
     * Recomputed on every read by calling the subclass override, so it follows later changes to
     * the fields that decide the type.
     */
    val itemViewType: Int get() = itemViewType()

    abstract fun itemViewType(): Int

    /**
     * The codes 0 through 11 are all distinct.
     */
    companion object {
        const val ITEM_TYPE_BANNER = 0
        const val ITEM_TYPE_TITLE = 1
        const val ITEM_TYPE_GAME = 2
        const val ITEM_TYPE_LIVE_ROOM_CP = 3
        const val ITEM_TYPE_LIVE_ROOM_LEAGUE = 4
        const val ITEM_TYPE_LIVE_ROOM_GAME = 5
        const val ITEM_TYPE_ONLINE_ANCHOR = 6
        const val ITEM_TYPE_GAME_POPULAR = 7
        const val ITEM_TYPE_GAME_CP_MATCH = 8
        const val ITEM_TYPE_GAME_RECENT_PLAY = 9
        const val ITEM_TYPE_DISCOVER_MOMENT = 10
        const val ITEM_TYPE_MINING_GAME = 11

    }
}
