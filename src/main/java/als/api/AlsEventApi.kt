package als.api

import http.GetRequest
import http.Query2
import app.annotation.RuntimeMethodMarker
import com.alrivio.als.middleman.bean.AlsEventRuleBean

interface AlsEventApi {

    /**
     * Both calls are GET requests. The upload sends its data as query parameters, and any of them
     * may be null.
     */
    @GetRequest("/v6/mark_event_aggregate")
    @RuntimeMethodMarker
    suspend fun fetchEventRules(): MutableList<AlsEventRuleBean>?

    @GetRequest("/v6/app/upload")
    @RuntimeMethodMarker
    suspend fun uploadEvent(
        @Query2("event") event: String?,
        @Query2("element_id") elementId: String?,
        @Query2("screen_name") screenName: String?
    ): Any?

}
