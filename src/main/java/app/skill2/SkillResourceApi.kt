/*
 * Retrofit endpoint that fetches skill resource info for an integer resource type, returned as a
 * Call for the caller to run.
 */
package app.skill2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import com.fennevik.skill.res.bean.SkillResResponse
import com.alrivio.core.common.api.ResponseBaseBean

interface SkillResourceApi {
    @GET("/member-asset/v6/resource_info")
    fun loadResourceInfo(@Query("resource_type") resourceType: Int): Call<ResponseBaseBean<SkillResResponse>>
}
