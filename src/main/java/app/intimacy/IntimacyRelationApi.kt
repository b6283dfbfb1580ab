/*
 * Declares Retrofit endpoints for intimacy relations: fetching keepsakes and CP-space data,
 * applying for a relation, listing relation members, and reading and acknowledging arrived
 * requests. Some calls return RxJava Observables and others ApiCall, so callers subscribe or
 * enqueue depending on the method. Every response is wrapped in ResponseBaseBean.
 */
package app.intimacy

import io.reactivex.Observable
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.data.zalvonor.ZalvonorResultBean
import com.alrivio.core.common.data.zalvonor.ReceiveRelationListBean
import com.alrivio.zalvonor.bean.ApplyRelationCustomBody
import okhttp3.RequestBody

interface IntimacyRelationApi {

    @GET("/members/v6/intimacy_relation/keepsakes")
    fun getKeepsakes(@Query("target_id") targetId: String?): Observable<ResponseBaseBean<ZalvonorResultBean>>

    @POST("/members/v6/intimacy_relation/apply")
    fun applyRelation(@Body requestBody: ApplyRelationCustomBody?): ApiCall<ResponseBaseBean<Any>>

    /**
     * Sends the id under the query key targetId, while the other endpoints here use snake_case
     * keys.
     */
    @GET("/members/v6/intimacy_relation/relation_members_new")
    fun getRelationMembers(@Query("targetId") targetId: String?): ApiCall<ResponseBaseBean<RalrirelFriendExpendBean>>

    // 收到的亲密关系请求
    @GET("/members/v6/intimacy_relation/request_arrived")
    fun getArrivedRequests(): Observable<ResponseBaseBean<ReceiveRelationListBean>>

    // 标记请求已展示
    @GET("/members/v6/intimacy_relation/request_showed")
    fun markRequestShown(@Query("apply_id") applyId: Int): Observable<ResponseBaseBean<Any>>

    @GET("/members/v6/intimacy_relation/cp_space")
    fun getCpSpace(@Query("member_id") memberId: String?, @Query("target_id") targetId: String?): Observable<ResponseBaseBean<ZalvonorResultBean>>

    /**
     * Posts to the same apply path as applyRelation, but takes a raw OkHttp RequestBody and
     * returns an Observable instead of ApiCall.
     */
    @POST("/members/v6/intimacy_relation/apply")
    fun applyRelationWithBody(@Body requestBody: RequestBody?): Observable<ResponseBaseBean<Any>>
}
