/*
 * Retrofit calls for gift resources and for one gift's details, each wrapped in ResponseBaseBean.
 */
package app.gift7

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import com.alrivio.business.gift.common.bean.GiftResResponse
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

interface GiftApi {

    @GET(value = "member-asset/v6/resource")
    fun getGiftResource(): Call<ResponseBaseBean<GiftResResponse>>

    /**
     * The leading slash makes Retrofit resolve this from the base URL's host root.
     */
    @GET(value = "/member-asset/v6/gift_info")
    fun getGiftInfo(@Query("gift_id") gift_id: String?): Call<ResponseBaseBean<Gift>>
}
