/*
 * Declares Retrofit suspend endpoints for the live room and gift features: loading the gift
 * resource bundle, joining a room and fetching one gift's details. It also declares signing test
 * calls that send two values as query parameters, a JSON map, a JSON bean or URL-encoded form
 * fields against v1 and v2 paths. Retrofit builds the implementation at runtime, so each call
 * suspends the caller until the decoded body arrives, and a non-2xx status is thrown as an
 * exception.
 */
package app.live.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.business.gift.common.bean.GiftResResponse
import com.alrivio.core.common.data.gift.Gift

/**
 * Three methods share the test_post_sign_v2 path and differ only in how the body is encoded, so
 * the server sees one route carrying a JSON map, a JSON bean or form payloads.
 */
interface LiveGiftApi {
    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it under the base
     * URL's path rather than the host root; the test query is left out of the URL when it is null.
     */
    @GET("member-asset/v6/resource")
    @RuntimeMethodMarker
    suspend fun getGiftRes2Suspend(@Query("test") test: String? =null): GiftResResponse?
    /**
     * 加入房间通信过程流程
     */
    @POST("v6/room_intimate/join_room")
    @RuntimeMethodMarker
    suspend fun joinRoom(@Body body: DranoLorRoomBody): DranoLorRoom

    /**
     * POST 接口signV1测试 map方式
     */
    @POST("/auth/v6/test_post_sign_v1")
    @RuntimeMethodMarker
    suspend fun postSignV1Map(@Body test: Map<String,String>): Any

    /**
     * 获取礼物详情
     */
    @GET("/member-asset/v6/gift_info")
    @RuntimeMethodMarker
    suspend fun getGiftInfo(@Query("gift_id") giftId: String?): Gift

    /**
     * POST 接口signV2测试 map方式
     */
    @POST("/auth/v6/test_post_sign_v2")
    @RuntimeMethodMarker
    suspend fun postSignV2Map(@Body test: Map<String,String>): Any

    //------------------------------------------加密接口测试---------------------------------------------------------------

    /**
     * GET 接口signV1测试
     */
    @GET("/auth/v6/test_get_sign_v1")
    @RuntimeMethodMarker
    suspend fun getSignV1(
        @Query("query_key_1") queryKey1: String,
        @Query("query_key_2") queryKey2: String,
    ): Any

    /**
     * GET 接口signV2测试
     */
    @GET("/auth/v6/test_get_sign_v2")
    @RuntimeMethodMarker
    suspend fun getSignV2(
        @Query("query_key_1") queryKey1: String,
        @Query("query_key_2") queryKey2: String,
    ): Any

    /**
     * POST 接口signV2测试 bean方式
     */
    @POST("/auth/v6/test_post_sign_v2")
    @RuntimeMethodMarker
    suspend fun postSignV2Bean(@Body test: PublicLiveChatMsgBean): Any

    /**
     * POST 表单FormUrlEncoded 接口signV2测试
     */
    @FormUrlEncoded
    @POST("/auth/v6/test_post_sign_v2")
    @RuntimeMethodMarker
    suspend fun postSignV2Form(
        @Field("test_form_key_1") testFormKey1: String,
        @Field("test_form_key_2") testFormKey2: String,
    ): Any

    /**
     * POST 表单FormUrlEncoded 接口signV1测试
     */
    @FormUrlEncoded
    @POST("/auth/v6/test_post_sign_v1")
    @RuntimeMethodMarker
    suspend fun postSignV1Form(
        @Field("test_form_key_1") testFormKey1: String,
        @Field("test_form_key_2") testFormKey2: String,
    ): Any
}
