package app.translate

import app.annotation.RuntimeMethodMarker
import com.alrivio.language.update.bean.I18NResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's translations, on the API's host.
 */
interface TranslateApi {

    /**
     * 获取翻译包
     */
    @FormUrlEncoded
    @POST("v6/translate_pack")
    @RuntimeMethodMarker
    suspend fun fetchTranslatePack(
        @Field("last_id") lastUpdateTs: Long,
        @Field("os_type") osType: Int,
        @Field("request_language") requestLanguage: String,
        @Field("limit_up") limitUp: Boolean
    ): I18NResponse?
}
