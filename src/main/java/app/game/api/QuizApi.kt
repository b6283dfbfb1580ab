/*
 * Declares a single Retrofit suspend call fetching the quiz game entry information.
 */
package app.game.api

import app.annotation.RuntimeMethodMarker
import com.velneto.game.quiz.bean.LorraNorInfo
import retrofit2.http.GET

interface QuizApi {

    /**
     * 获取游戏入口
     */
    @GET("/v6/game/self/quiz/entry")
    @RuntimeMethodMarker
    suspend fun getQuizEntry():LorraNorInfo

}
