/*
 * Supplies DiscoverFragment's lazy game type map, which turns game_ty codes into the enter_type
 * tag used when entering a game room.
 */
package com.velneto.discover

internal object GameTypeMapProvider : Function0<Map<Int, String>> {
    override fun invoke(): Map<Int, String> {
        // Each call builds a new map; codes 0 and 8 have no entry.
        return mapOf(
            -4 to "wangzhe_icon",
            -3 to "peace_icon",
            -2 to "listen_icon",
            -1 to "sing_icon",
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game"
        )
    }


}
