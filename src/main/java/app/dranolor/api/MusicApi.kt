/*
 * Declares the music endpoints for uploading songs, editing song lists and categories, and
 * starting, controlling and ending playback in a room. Each call returns an ApiCall wrapping a
 * ResponseBaseBean instead of suspending, so the caller decides how to execute it. The paths have
 * no leading slash, so Retrofit resolves them against the path of the client's base URL rather
 * than the host root.
 */
package app.dranolor.api

import network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Body
import com.cydanix.dranolor.dranolor_api.bean.music.CategoryList
import com.cydanix.dranolor.dranolor_api.bean.music.CategorySongList
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface MusicApi {

    /**
     * The file part names no field in its annotation, so the MultipartBody.Part must carry its own
     * Content-Disposition. Retrofit skips a named part whose value is null.
     */
    @Multipart
    @POST("v6/music_base/upload_single")
    fun uploadSingleSong(
        @Part file: MultipartBody.Part,
        @Part("category_id") category_id: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("singer") singer: RequestBody?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * Shares SongOperationBody with roomSongOperation, and the configured converter serializes it
     * as the request body.
     */
    @POST("v6/music_base/song_operation")
    fun songOperation(@Body body: SongOperationBody?): ApiCall<ResponseBaseBean<Any>>

    /**
     * Retrofit omits a form field whose value is null, so a null room_id or song_id is simply not
     * sent.
     */
    @FormUrlEncoded
    @POST("v6/music_base/room_start")
    fun roomStart(
        @Field("room_id") room_id: Int?,
        @Field("song_id") song_id: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * ope is non-null and is always sent, while a null room_id is left out of the form.
     */
    @FormUrlEncoded
    @POST("v6/music_base/music_state")
    fun musicState(
        @Field("room_id") room_id: Int?,
        @Field("ope") ope: Int
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * All three fields are nullable, and any null one is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("v6/music_base/songmenu_operation")
    fun songMenuOperation(
        @Field("name") name: String?,
        @Field("type") type: Int?,
        @Field("category_id") categoryId: String?
    ): ApiCall<ResponseBaseBean<Any>>

    @POST("v6/music_base/room_song_operation")
    fun roomSongOperation(@Body body: SongOperationBody): ApiCall<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("v6/music_base/room_end")
    fun roomEnd(@Field("room_id") room_id: Int?): ApiCall<ResponseBaseBean<Any>>

    /**
     * Takes no parameters and returns the category list that later calls to getCategorySongs refer
     * to by ID.
     */
    @GET("v6/music_base/category_menu")
    fun getCategoryMenu(): ApiCall<ResponseBaseBean<CategoryList>>

    /**
     * The argument named roomId is sent as the category_id query, which Retrofit omits when it is
     * null.
     */
    @GET("v6/music_base/category_songs")
    fun getCategorySongs(
        @Query("category_id") roomId: String?
    ): ApiCall<ResponseBaseBean<CategorySongList>>
}
