package app.dranolor.api

import network.ApiCall
import http.Field2
import http.FormUrlEncoded
import http.GetRequest
import http.HttpPost
import http.Query2
import http.Multipart
import http.Part
import http.Body
import com.cydanix.dranolor.dranolor_api.bean.music.CategoryList
import com.cydanix.dranolor.dranolor_api.bean.music.CategorySongList
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface MusicApi {

    /**
     * The file part carries its own form-data name. The text fields are named here and may be
     * null.
     */
    @Multipart
    @HttpPost("v6/music_base/upload_single")
    fun uploadSingleSong(
        @Part file: MultipartBody.Part,
        @Part("category_id") category_id: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("singer") singer: RequestBody?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * This accepts a null body, unlike roomSongOperation, which always requires one.
     */
    @HttpPost("v6/music_base/song_operation")
    fun songOperation(@Body body: SongOperationBody?): ApiCall<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @HttpPost("v6/music_base/room_start")
    fun roomStart(
        @Field2("room_id") room_id: Int?,
        @Field2("song_id") song_id: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * ope is the only field here that can never be null.
     */
    @FormUrlEncoded
    @HttpPost("v6/music_base/music_state")
    fun musicState(
        @Field2("room_id") room_id: Int?,
        @Field2("ope") ope: Int
    ): ApiCall<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @HttpPost("v6/music_base/songmenu_operation")
    fun songMenuOperation(
        @Field2("name") name: String?,
        @Field2("type") type: Int?,
        @Field2("category_id") categoryId: String?
    ): ApiCall<ResponseBaseBean<Any>>

    @HttpPost("v6/music_base/room_song_operation")
    fun roomSongOperation(@Body body: SongOperationBody): ApiCall<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @HttpPost("v6/music_base/room_end")
    fun roomEnd(@Field2("room_id") room_id: Int?): ApiCall<ResponseBaseBean<Any>>

    @GetRequest("v6/music_base/category_menu")
    fun getCategoryMenu(): ApiCall<ResponseBaseBean<CategoryList>>

    /**
     * The value is sent as category_id, whatever the parameter is called.
     */
    @GetRequest("v6/music_base/category_songs")
    fun getCategorySongs(
        @Query2("category_id") roomId: String?
    ): ApiCall<ResponseBaseBean<CategorySongList>>
}
