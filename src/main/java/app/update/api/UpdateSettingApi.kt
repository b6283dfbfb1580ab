/*
 * Retrofit interface that fetches update settings for a given app version.
 */
package app.update.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import com.core.update.bean.UpdateSettingNewBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * Both query values may be null, and Retrofit leaves out a query parameter whose value is null.
 */
interface UpdateSettingApi {

    /**
     * 获取数据接口
     */
    @GET("/versions/v6/device/update_setting")
    fun updateSetting(@Query("version_code") version_code: String?,
                      @Query("version_name") version_name: String?): Call<ResponseBaseBean<UpdateSettingNewBean>>
}
