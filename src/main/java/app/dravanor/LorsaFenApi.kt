/*
 * Declares Retrofit endpoints for a voice match flow (start, quit, status, accept), a CP match
 * attempt, clearing a pay mark, paying for speed, and sending suggestions. Each method returns an
 * unstarted Call wrapping a ResponseBaseBean, so the caller decides whether to execute or enqueue
 * it. Paths that begin with a slash resolve from the host root and drop any path in the base URL,
 * while the others are appended to the base URL.
 */
package app.dravanor

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.voice.match.bean.LorsaFenInfo
import com.velneto.voice.match.bean.LorsaFenParam
import com.velneto.voice.match.findcp.bean.FindCpMatchInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Start and accept send LorsaFenParam as the request body, serialized by the configured converter;
 * quit and status send no body.
 */
interface LorsaFenApi {

    /**
     * 开始匹配
     */
    @POST("/live/v6/game/voice_match")
    fun startLorsaFen(
        @Body param: LorsaFenParam
    ): Call<ResponseBaseBean<LorsaFenInfo>>

    /**
     * 退出匹配
     */
    @POST("/live/v6/game/voice_match_quit")
    fun quitLorsaFen(): Call<ResponseBaseBean<LorsaFenInfo>>

    /**
     * 获取匹配状态
     */
    @POST("/live/v6/game/voice_match_info")
    fun getLorsaFenInfo(): Call<ResponseBaseBean<LorsaFenInfo>>

    /**
     * 同意对方开始匹配
     */
    @POST("/live/v6/game/voice_match_accept")
    fun acceptLorsaFen(
        @Body param: LorsaFenParam
    ): Call<ResponseBaseBean<LorsaFenInfo>>

    /**
     * 建立匹配连接
     */
    @FormUrlEncoded
    @POST("v6/match/room/tryst2_cp")
    fun tryFindCpMatch(
        @Field("request_type") requestType: Int,
        @Field("event_source") eventSource: String,
    ): Call<ResponseBaseBean<FindCpMatchInfo?>>

    /**
     * Sends an empty POST; the wrapped ApiResult is nullable, so callers must handle a missing
     * payload.
     */
    @POST("v6/match/room/pay_clear_mark")
    fun clearPayMark(
    ): Call<ResponseBaseBean<ApiResult?>>

    /**
     * Pays for the speed card of the CP match (price: cp_speed_match_price of the app config).
     * Path inferred beside the match calls above.
     */
    @POST("v6/match/room/submit_speed")
    fun submitSpeed(
    ): Call<ResponseBaseBean<Any?>>

    /**
     * app内建议
     */
    @FormUrlEncoded
    @POST("/v6/mixed/suggestion")
    fun submitSuggestion(
        @Field("content") content: String,
    ): Call<ResponseBaseBean<Any?>>
}
