package baishun

import com.alrivio.core.common.data.game.GameInfoBean
import com.google.gson.annotations.SerializedName

/**
 * The data of /v6/game/baishun/get_game_list (the API's converter takes it out of the envelope):
 * the list of H5 games, which the bottom panel reads as its game list.
 */
data class BaishunGameListResponse(
    @SerializedName("game_list")
    val data: List<GameInfoBean>? = null
)
