/*
 * Retrofit interface with two suspend calls: one fetches event rule beans, the other reports an
 * event through three query parameters; both results are nullable.
 */
package als.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.alrivio.als.middleman.bean.AlsEventRuleBean

interface AlsEventApi {

    @GET("/v6/mark_event_aggregate")
    @RuntimeMethodMarker
    suspend fun fetchEventRules(): MutableList<AlsEventRuleBean>?

    @GET("/v6/app/upload")
    @RuntimeMethodMarker
    suspend fun uploadEvent(
        @Query("event") event: String?,
        @Query("element_id") elementId: String?,
        @Query("screen_name") screenName: String?
    ): Any?

}
