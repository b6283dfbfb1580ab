/*
 * Retrofit calls for league assistant forms: paged list, detail by row id, status change and
 * multipart submit. Each method builds a Call with a ResponseBaseBean body; nothing is sent until
 * the caller runs it.
 */
package leagueapi

import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The league assistant's forms: the league leader's messages to the league's family roles, the
 * list and detail of them, the review status and the submit (with images).
 */
interface LeagueAssistantApi {

    @GET("/live/v6/league/assistant/form_list")
    fun getLeagueFormList(@Query("page") page: Int): Call<ResponseBaseBean<List<LeagueFormBean>>>

    @GET("/live/v6/league/assistant/form_detail")
    fun getLeagueFormDetail(@Query("row_id") rowId: Int?): Call<ResponseBaseBean<LeagueFormDetail>>

    /**
     * Fields go as a form-encoded body; Retrofit leaves a null row_id or status out.
     */
    @FormUrlEncoded
    @POST("/live/v6/league/assistant/form_status")
    fun updateLeagueFormStatus(
        @Field("row_id") rowId: Int?,
        @Field("status") status: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Text fields ride in the URL query while images go as parts; OkHttp refuses a multipart body
     * with no parts, so list needs at least one.
     */
    @Multipart
    @POST("/live/v6/league/assistant/submit_form")
    fun submitLeagueForm(
        @Query("title") title: String?,
        @Query("content") content: String?,
        @Query("target_role") targetRole: String?,
        @Part list: List<MultipartBody.Part>
    ): Call<ResponseBaseBean<Any>>
}
