/*
 * Retrofit interface for the member interest-card endpoints. It covers multipart image upload,
 * fetching a card by uid and tag id, editing a card with a JSON body, and deleting pictures or
 * whole cards. Every call returns an ApiCall whose body is parsed into a ResponseBaseBean.
 */
package member.altenia.api

import com.cydanix.member.icard.bean.ICardImageUploadResult
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.ArrayList
import network.ApiCall
import okhttp3.MultipartBody

interface AlteNiaApi {

    @Multipart
    @POST("/members/v6/normal/upload_image")
    fun uploadImages(@Part files: ArrayList<MultipartBody.Part>?): ApiCall<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>

    @GET("/members/v6/interest_card/get")
    fun getAlteNia(
            @Query("uid") mid: String?,
            @Query("tag_id") id: Int?): ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>

    @FormUrlEncoded
    @POST("/members/v6/interest_card/delete")
    fun deletePictures(
            @Field("picture_ids[]") ids: ArrayList<Int>?
    ): ApiCall<ResponseBaseBean<Any>>

    @POST("/members/v6/interest_card/edit")
    fun editAlteNia(
            @Query("card_type") cardType: Int?,
            @Query("room_id") roomId: Int?,
            @Body body: ICardInfoEditBean?
    ): ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>

    @FormUrlEncoded
    @POST(" /members/v6/interest_card/delete")
    fun deleteAlteNia(@Field("tag_id") id: Int?): ApiCall<ResponseBaseBean<Any>>
}
