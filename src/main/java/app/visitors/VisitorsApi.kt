/*
 * Retrofit endpoint that fetches one page of visitors from chats/v6/visitors, chosen by the page
 * query parameter.
 */
package app.visitors

import retrofit2.http.GET
import retrofit2.http.Query
import com.cydanix.member.visitors.bean.VisitorsData
import com.alrivio.base.network.legacy.call.BaseUnifiedCall

interface VisitorsApi {

    @GET("chats/v6/visitors")
    fun getVisitors(@Query("page") page: Int): BaseUnifiedCall<VisitorsData>
}
