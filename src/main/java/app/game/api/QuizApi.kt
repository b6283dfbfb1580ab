package app.game.api

import app.annotation.RuntimeMethodMarker
import com.velneto.game.quiz.bean.LorraNorInfo
import http.GetRequest

/**
 * Quiz endpoint. The entry is fetched without parameters and typed as non-null.
 */
interface QuizApi {

    /**
     * 获取游戏入口
     */
    @GetRequest("/v6/game/self/quiz/entry")
    @RuntimeMethodMarker
    suspend fun getQuizEntry():LorraNorInfo

}
