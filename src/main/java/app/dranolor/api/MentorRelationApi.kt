/*
 * Declares the Retrofit endpoints for the mentor relation between users: reading its current info,
 * starting it, and confirming it. All calls are suspend functions, and the two POST calls send
 * free-form maps as their JSON body.
 */
package app.dranolor.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.bean.MentorRelationInfoResponse
import com.cydanix.dranolor.dranolor_api.bean.MentorRelationInitResponse
import com.alrivio.core.common.bean.JsonBean

interface MentorRelationApi {

    /**
     * All three IDs are sent as query strings, so none can be omitted.
     */
    @GET("/live/v6/talent/mentor_relation/info")
    @RuntimeMethodMarker
    suspend fun getMentorRelationInfo(
        @Query("target_id") targetId: String,
        @Query("owner_id") ownerId: String,
        @Query("female_id") femaleId: String
    ): MentorRelationInfoResponse

    /**
     * Retrofit rejects parameter types that contain wildcards, so JvmSuppressWildcards keeps the
     * Java signature as Map<String, Object> rather than Map<String, ? extends Object>.
     */
    @POST("/live/v6/talent/mentor_relation/init")
    @JvmSuppressWildcards
    @RuntimeMethodMarker
    suspend fun initMentorRelation(
        @Body body: Map<String, Any>
    ): MentorRelationInitResponse

    @POST("/live/v6/talent/mentor_relation/confirm")
    @JvmSuppressWildcards
    @RuntimeMethodMarker
    suspend fun confirmMentorRelation(
        @Body body: Map<String, Any>
    ): JsonBean

    companion object {
        /**
         * A custom getter has no backing field, so each read of service calls createService again.
         */
        val service: MentorRelationApi
            get() = NetworkManager.createService(MentorRelationApi::class.java)
    }
}
