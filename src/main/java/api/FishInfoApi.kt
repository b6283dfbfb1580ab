package api

import app.annotation.RuntimeMethodMarker
import com.velneto.game.fish.bean.GameFishInfo
import retrofit2.http.GET

/**
 * Fish PK endpoint. Like the quiz entry (app.game.api.QuizApi) it is fetched without parameters;
 * the caller treats a null body as "no PK".
 */
interface FishInfoApi {

    /**
     * The fish PK entry: room, start/end time and rules.
     */
    @GET("/v6/game/self/fish/entry")
    @RuntimeMethodMarker
    suspend fun getFishInfo(): GameFishInfo?
}
