/*
 * Retrofit declarations for two member-asset guard endpoints: a form-encoded POST sending
 * target_id, and a paged GET returning the guard ranking as GuardWallBean lists. Retrofit leaves
 * out query parameters passed as null.
 */
package guard2

import network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.guard.GuardWallBean

import java.util.ArrayList

interface GuardApi {
    @POST("/member-asset/v6/try_guard")
    @FormUrlEncoded
    fun tryGuard(@Field("target_id") targetId: String): ApiCall<ResponseBaseBean<Any>>

    @GET(value = "member-asset/v6/guard_rank")
    fun getGuardRank(
        @Query(value = "target_id") targetId: String?,
        @Query(value = "show_type") showType: Int?,
        @Query(value = "page") page: Int?
    ): ApiCall<ResponseBaseBean<ArrayList<GuardWallBean>>>
}
