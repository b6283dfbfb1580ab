package baishun

import com.alrivio.core.common.data.game.GameInfoBean

/**
 * Answer of /v6/game/baishun/get_game_list: the API envelope with the list of H5 games.
 */
data class BaishunGameListResponse(
    val code: Int = 0,
    val error: String? = null,
    val data: List<GameInfoBean>? = null
)
