/*
 * Declares Retrofit suspend endpoints for red packets: sending one, grabbing one by id, and
 * listing them.
 */
package app.frp.api

import app.annotation.RuntimeMethodMarker
import com.velneto.playways.send.rp.bean.FRPGrabResultBean
import com.velneto.playways.send.rp.bean.FRPListBean
import com.velneto.playways.send.rp.bean.FRPParamSend
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root rather than beneath
 * any path in the base URL; a null id leaves frp_id out of the query.
 */
interface FrpApi {

    /**
     * 发起红包
     */
    @POST("/v6/anchor/frp/send")
    @RuntimeMethodMarker
    suspend fun sendFrp(@Body param: FRPParamSend): Any?

    /**
     * 抢红包
     */
    @GET("/v6/anchor/frp/snatch")
    @RuntimeMethodMarker
    suspend fun snatchFrp(@Query("frp_id") id: String?): FRPGrabResultBean?

    /**
     * 红包列表
     */
    @GET("/v6/anchor/frp/list")
    @RuntimeMethodMarker
    suspend fun getFrpList(): FRPListBean?
}
