/*
 * Declares the Retrofit endpoints for configuration data: keyed static, named, app-wide and
 * per-user configuration, exchange rates by area code, and a form-posted auth check keyed by
 * member id. Only the keyed static call is a suspend function that returns its bean directly; the
 * others return call wrappers that the caller still has to run.
 */
package com.alrivio.feature.config.repo

import network.ApiCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import app.annotation.RuntimeMethodMarker

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.DangerousFuncResponse
import com.alrivio.feature.config.bean.ExchangeRateResponse
import com.alrivio.feature.config.bean.LanteTecConfig

/**
 * The exchange-rate path starts with a slash, so Retrofit resolves it from the host root instead
 * of under the base URL's path. The auth check sends an empty member_id field unless the caller
 * passes one.
 */
interface IConfigApi {
    /**
     * 获取配置
     */
    @RuntimeMethodMarker
    @GET("members/v6/config/static2")
    suspend fun getConfig2Async(@Query("key") key: String, @Query("iso_code") isoCode: String): LanteTecConfig

    /**
     * 获取配置
     */
    @GET("members/v6/config/name")
    fun getConfigAsync(@Query("name") name: String): BaseUnifiedCall<AppConfiguration?>

    /**
     * 获取App配置
     */
    @GET("members/v6/config/static")
    fun getAppConfig(): BaseUnifiedCall<AppConfiguration?>

    /**
     * 获取自己配置
     */
    @GET("members/v6/getcfg")
    fun getUserConfig(): BaseUnifiedCall<AppConfiguration?>

    /**
     * 获取汇率
     */
    @GET("/products/v6/list_v2")
    fun getExchangeRate(@Query("area_short") currencyISO: String): ApiCall<ResponseBaseBean<ExchangeRateResponse>>

    /**
     * 获取危险功能配置
     */
    @FormUrlEncoded
    @POST("auth/v6/check_auth")
    fun getDangerousFuncConfig(@Field("member_id") memberId: String = ""): ApiCall<ResponseBaseBean<DangerousFuncResponse>>
}
