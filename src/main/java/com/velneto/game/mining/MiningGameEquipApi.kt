/*
 * Retrofit endpoints for mining-game equipment: the user's attributes, the equipment list, and
 * combining or exchanging one piece chosen by its id.
 */
package com.velneto.game.mining

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.equipment.MiningGameEquipmentListWrapper
import com.alrivio.core.common.data.equipment.MiningGameMemberAttrBean
import com.velneto.game.mining.bean.MiningGameEquipmentOrenExchangeBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import network.ApiCall

interface MiningGameEquipApi {

    @GET("/live/v6/game/get_user_attribute")
    @RuntimeMethodMarker
    suspend fun getUserAttribute(): MiningGameMemberAttrBean

    /**
     * The version query parameter is 1 unless the caller passes another value.
     */
    @GET("/live/v6/game/equipment/info")
    fun gameEquipmentInfo(@Query("version") version: Int = 1): ApiCall<ResponseBaseBean<MiningGameEquipmentListWrapper>>

    @FormUrlEncoded
    @POST("/live/v6/game/equipment/combine")
    fun combineEquipment(@Field("equipment_id") equipmentId: Int): ApiCall<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v6/game/equipment/exchange")
    fun exchangeEquipment(@Field("equipment_id") equipmentId: Int): ApiCall<ResponseBaseBean<MiningGameEquipmentOrenExchangeBean>>
}
