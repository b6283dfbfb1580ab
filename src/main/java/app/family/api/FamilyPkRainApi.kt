/*
 * Retrofit interface with one suspend GET call that sends room, scene type and scene id as query
 * parameters and returns a parsed PK red-envelope rain list or null; Retrofit leaves out any null
 * query value.
 */
package app.family.api

import app.annotation.RuntimeMethodMarker

import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainList

import retrofit2.http.GET
import retrofit2.http.Query

interface FamilyPkRainApi {
    /**
     * 获取PK红包雨列表
     */
    @GET("/live/v6/family/pk_rain_list")
    @RuntimeMethodMarker
    suspend fun fetchPkRainList(
        @Query("room_id") room_id: String?,
        @Query("scene_type") scene_type: String?,
        @Query("scene_id") scene_id: Int?
    ): PKFamilyRedRainList?
}
