/*
 * Retrofit service reading the talent tasks path; task_type is sent as 5 whenever callers omit it.
 * getApi builds it through NetworkManager.createService.
 */
package app.superstar

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.superstar.bean.RelationTaskInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TalentTaskApi {
    @GET("/live/v6/talent/tasks")
    @RuntimeMethodMarker
    suspend fun getRelationTaskInfo(
        @Query("task_type") taskType: Int = 5
    ): RelationTaskInfoResponse?

    companion object {
        fun getApi() = NetworkManager.createService(TalentTaskApi::class.java)
    }
}
