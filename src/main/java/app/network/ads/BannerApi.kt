/*
 * Retrofit declarations for one banner-list endpoint: a Call without a type filter, a Call
 * filtered by banner_type, and a suspend variant returning AdsBean directly instead of
 * ResponseBaseBean.
 */
package app.network.ads

import app.annotation.RuntimeMethodMarker
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerApi {
    @GET("/v6/activity/banner_list")
    fun getDefaultBanners(): Call<ResponseBaseBean<AdsBean>>

    @GET("/v6/activity/banner_list")
    fun getBanners(@Query("banner_type") type: Int): Call<ResponseBaseBean<AdsBean>>

    @GET("/v6/activity/banner_list")
    @RuntimeMethodMarker
    suspend fun getBannersSuspend(@Query("banner_type") type: Int): AdsBean
}
