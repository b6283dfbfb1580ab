/*
 * Declares Retrofit endpoints for fetching member tags and updating the intimacy card and profile
 * info; each call returns a BaseUnifiedCall typed to its response.
 */
package app.member.tag

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.cydanix.member.ttcard.bean.TtCardRequestBody
import com.cydanix.member.ttcard.bean.TtFirstTagWrapper
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.data.member.TtCardBean

import okhttp3.RequestBody

interface TtCardApi {
    //按性别获取标签列表
    @GET("/members/v6/tags_by_type")
    fun fetchTagsByType(@Query("sex") gender: Int): BaseUnifiedCall<List<TtCardBean>>

    @POST("members/v6/intimacy_card/update")
    fun updateIntimacyCard(@Body requestBody: TtCardRequestBody): BaseUnifiedCall<Any>

    @POST("members/v6/update_info")
    fun updateInfo(@Body requestBody: RequestBody): BaseUnifiedCall<Any>

    //获取二级标签
    @GET("members/v6/tag/subsets")
    fun fetchTagSubsets(@Query("tag_ids") tag_ids: String): BaseUnifiedCall<TtFirstTagWrapper>
}
