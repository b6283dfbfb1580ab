package com.velneto.game.mining

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.equipment.MiningGameEquipmentListWrapper
import com.alrivio.core.common.data.equipment.MiningGameMemberAttrBean
import com.velneto.game.mining.bean.MiningGameEquipmentOrenExchangeBean
import http.Field2
import http.FormUrlEncoded
import http.GetRequest
import http.HttpPost
import http.Query2
import app.annotation.RuntimeMethodMarker
import network.ApiCall

interface MiningGameEquipApi {

    /**
     * Suspends and returns the bean directly. The other calls return an ApiCall wrapped in
     * ResponseBaseBean.
     */
    @GetRequest("/live/v6/game/get_user_attribute")
    @RuntimeMethodMarker
    suspend fun getUserAttribute(): MiningGameMemberAttrBean

    /**
     * version is sent as a query parameter and defaults to 1.
     */
    @GetRequest("/live/v6/game/equipment/info")
    fun gameEquipmentInfo(@Query2("version") version: Int = 1): ApiCall<ResponseBaseBean<MiningGameEquipmentListWrapper>>

    /**
     * Sends equipment_id as a form field.
     */
    @FormUrlEncoded
    @HttpPost("/live/v6/game/equipment/combine")
    fun combineEquipment(@Field2("equipment_id") equipmentId: Int): ApiCall<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @HttpPost("/live/v6/game/equipment/exchange")
    fun exchangeEquipment(@Field2("equipment_id") equipmentId: Int): ApiCall<ResponseBaseBean<MiningGameEquipmentOrenExchangeBean>>
}
