package response

import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.google.gson.annotations.SerializedName

/**
 * The game list of /v6/game/baishun/get_game_list as its callers read it: the room's games and,
 * when all_mesh_game is asked for, the mesh games to download ahead.
 */
class ResponseWrapper {
    @SerializedName("games")
    var games: List<GameInfoBean>? = null

    @SerializedName("mesh_games")
    var meshGames: List<MeshGameBean>? = null

    /** The room's games (the list the play-ways panel shows). */
    fun getGameList(): List<GameInfoBean>? = games
}
