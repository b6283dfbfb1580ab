/*
 * Retrofit endpoint on the same tasks path, but here task_type is required and a different bean is
 * returned.
 */
package app.superstar

import app.annotation.RuntimeMethodMarker
import retrofit2.http.GET
import retrofit2.http.Query
import superstar.task.SuperStarRelegationTaskBean

interface TalentTaskListApi {
    @GET("/live/v6/talent/tasks")
    @RuntimeMethodMarker
    suspend fun getTalentTasks(@Query("task_type") taskType: Int): SuperStarRelegationTaskBean?
}
