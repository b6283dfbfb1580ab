/*
 * Declares Retrofit suspend endpoints on the member asset service for reading the caller's assets,
 * claiming a VIP package by level, claim type and package id, and reading VIP configuration.
 */
package app.member

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import app.annotation.RuntimeMethodMarker

import com.cydanix.feature.common.bean.bean.AssetsMineBean
import com.alrivio.core.common.data.vip.VipInfoResponseBean

/**
 * Each method suspends, so it must be called from a coroutine. The vip_config path is also
 * reachable as a plain Call through MemberApi.getVipConfig.
 */
interface AssetApi {
    @GET("/member-asset/v6/asset")
    @RuntimeMethodMarker
    suspend fun getAssets(): AssetsMineBean?

    @FormUrlEncoded
    @POST("/member-asset/v6/recv_buy_vip2_package")
    @RuntimeMethodMarker
    suspend fun receiveVipPackage(
        @Field("vip_level") vipLevel: Int,
        @Field("get_type") getType: Int,
        @Field("package_id") packageId: String
    ): Any?

    /**
     * 获取VIP配置和VIP用户信息
     */
    @GET(value = "/member-asset/v6/asset/vip_config")
    @RuntimeMethodMarker
    suspend fun getVipConfigInfo(): VipInfoResponseBean?
}
