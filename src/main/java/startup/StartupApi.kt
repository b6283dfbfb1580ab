/*
 * Retrofit declarations for startup calls: user-defined config, app start, crash-log upload check
 * and crash-log upload; each returns a Call the caller must execute or enqueue.
 */
package startup

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import com.cydanix.startup.bean.CheckUploadBean
import com.cydanix.startup.bean.CurrentLocationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody

interface StartupApi {
    /**
     * No leading slash, so Retrofit resolves this under the base URL's path, unlike the
     * root-relative paths below; null fields are left out of the form.
     */
    @POST("members/v6/cfg/user_define")
    @FormUrlEncoded
    fun fetchUserDefineConfig(
        @Field("act") act: Int?,
        @Field("scene_type") scene_type: String?,
        @Field("scene_value") scene_value: Int?
    ): Call<ResponseWrapper<Any>?>

    //  启动
    @GET("/v6/app/start")
    fun startApp(@Query("app_launch_request") isFirst: Boolean): Call<ResponseBaseBean<CurrentLocationBean?>>

    //  检查上传异常日志
    @GET("/versions/v6/crash_reports/can_upload")
    fun canUploadCrashReport(): Call<ResponseBaseBean<CheckUploadBean?>>

    //  上传异常日志
    @Multipart
    @POST("/versions/v6/crash_reports/upload_log")
    fun uploadCrashLog(@Part log: MultipartBody.Part): Call<ResponseBaseBean<Any?>>
}
