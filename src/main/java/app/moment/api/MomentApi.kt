/*
 * Declares Retrofit endpoints for publishing moments and for related lookups: moment states,
 * emoticons, tagged moments, friends, invitation status and member info. Every publish variant
 * posts to the same moments path and sends its fields as URL query parameters. The multipart
 * variants also upload files as body parts. The variants differ in which optional keys they carry
 * and in whether they return a Call or an Observable. Relative paths resolve against the Retrofit
 * base URL.
 */
package app.moment.api

import io.reactivex.Observable
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.business.moment.publish.bean.InviteBean
import com.alrivio.business.moment.publish.bean.RequestMemberList
import com.alrivio.business.moment.publish.ui.publish.bean.EmoticonBean
import com.alrivio.business.moment.publish.ui.publish.bean.StatusBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentQueryFriends
import com.alrivio.feature.moment.common.bean.RecommendEntity
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Methods are not suspend functions. Each call returns an unstarted Call or a cold Observable, and
 * nothing is sent until it is executed, enqueued or subscribed.
 */
interface MomentApi {

    /**
     * Text-only publish. Retrofit omits null query values, while the Int moment_tag_id is always
     * sent. The wire key counts, not the parameter name: theme_id goes out as moment_tag_id and
     * themeId as subject_id. member_ids[] repeats once per element, so ids ["7","9"] gives
     * member_ids[]=7&member_ids[]=9.
     */
    @POST("moment/v6/moments")
    fun publishMoment(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: java.util.ArrayList<String?>?,
        @Query("material_source") material_source: String?,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * Takes no parameters and returns the project's own call type rather than Retrofit's Call.
     */
    @GET("moment/v6/moments/states")
    fun getMomentStates(): BaseUnifiedCall<ArrayList<StatusBean>>

    /**
     * Same text-only post as publishMoment, but adds state_id, emotion_id and content_category and
     * has no material_source key.
     */
    @POST("moment/v6/moments")
    fun publishMomentWithStates(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("state_id") state_id: String?,
        @Query("emotion_id") emotion_id: String?,
        @Query("content_category") content_category: String?,
        @Query("visible_member_ids") visible_member_ids: java.util.ArrayList<String?>?,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * Each non-null element of images becomes one body part, while the other fields stay in the
     * query. Retrofit requires a multipart method to declare at least one part parameter, which
     * images provides.
     */
    @Multipart
    @POST("moment/v6/moments")
    fun publishMomentWithMaterial(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("image_sizes") image_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String?>?,
        @Query("material_source") material_source: String?,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * Returns Observable rather than Call and adds the reply_* fields, with the video URL sent under the
     * "video" key.
     */
    @Multipart
    @POST("moment/v6/moments")
    fun publishMomentWithVideo(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("video_size") video_size: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String?>?,
        @Query("reply_member_id") reply_member_id: String?,
        @Query("reply_moment_id") reply_moment_id: String?,
        @Query("reply_type") reply_type: String?,
        @Query("reply_url") reply_url: String?,
        @Query("video") video_url: String?,
        @Query("material_source") material_source: String?,
        @Query("content_category") content_category: String?,
    ): Observable<ResponseBaseBean<Moment>>

    /**
     * Image counterpart of the video post, with the same reply_* keys. It sends image_sizes
     * instead of video_size and video, and returns a Call.
     */
    @Multipart
    @POST("moment/v6/moments")
    fun publishMomentWithReplyImages(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("image_sizes") image_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String?>?,
        @Query("reply_member_id") reply_member_id: String?,
        @Query("reply_moment_id") reply_moment_id: String?,
        @Query("reply_type") reply_type: String?,
        @Query("reply_url") reply_url: String?,
        @Query("material_source") material_source: String?,
        @Query("content_category") content_category: String?,
    ): Call<ResponseBaseBean<Moment>>


    /**
     * Multipart images with content_category in place of material_source and with no reply keys.
     */
    @Multipart
    @POST("moment/v6/moments")
    fun publishMomentWithImageSizes(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("image_sizes") image_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("content_category") content_category: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String?>?,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * Sends video_size and an extra material key, with material_source but no reply keys. Files
     * still travel in the images parameter.
     */
    @Multipart
    @POST("moment/v6/moments")
    fun publishMomentWithVideoSizes(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String?,
        @Query("member_ids[]") ids: List<String>?,
        @Query("video_size") video_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("material") material: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String?>?,
        @Query("material_source") material_source: String?,
    ): Call<ResponseBaseBean<Moment>>


    /**
     * With the Response wrapper and the RxJava adapter, a non-2xx reply is emitted as a Response
     * rather than an error. Callers check isSuccessful to detect failure; a null tagId drops the
     * tag_id key.
     */
    @GET("moment/v6/moments/tag")
    fun getMomentsByTag(
        @Query("tag_id") tagId: String?,
    ): Observable<Response<ResponseBaseBean<List<RecommendEntity>>>>

    /**
     * The leading slash resolves the path from the host root, dropping any path segment of the
     * base URL; getMemberInfo has no slash and keeps it.
     */
    @GET("/members/v6/friends")
    fun getFriends(): Call<ResponseBaseBean<MomentQueryFriends>>


    /**
     * Paged list; the Int page is always sent, and HTTP failures surface as in getMomentsByTag.
     */
    @GET("moment/v6/relations/friends")
    fun getFriendRelations(@Query("page") page: Int): Observable<Response<ResponseBaseBean<RequestMemberList>>>

    /**
     * Also resolved from the host root because of its leading slash.
     */
    @GET("/members/v6/has_invited")
    fun getInvitedStatus(): Call<ResponseBaseBean<InviteBean>>

    /**
     * Both parameters are non-null Strings, so both keys are always present. The reply is parsed
     * as ResponseWrapper instead of ResponseBaseBean.
     */
    @GET("moment/v6/moments/emotions")
    fun getEmoticons(@Query("parent_id") parent_id: String, @Query("page") page: String)
            : Call<ResponseWrapper<ArrayList<EmoticonBean>>>

    @GET("members/v6/info")
    fun getMemberInfo(@Query("member_id") memberId: String): BaseUnifiedCall<Member>

    // invitation delay push
    @GET("moment/v6/msg/delaypush?module=desktop-invitation&step=1")
    fun getInvitationDelayPush(): Call<ResponseBaseBean<Any>>


}
