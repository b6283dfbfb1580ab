package member.altenia.api

import com.cydanix.member.icard.bean.ICardImageUploadResult
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.alrivio.core.common.api.ResponseBaseBean
import http.Body
import http.Field2
import http.FormUrlEncoded
import http.GetRequest
import http.HttpPost
import http.Multipart
import http.Part
import http.Query2
import java.util.ArrayList
import network.ApiCall
import okhttp3.MultipartBody

interface AlteNiaApi {

    @Multipart
    @HttpPost("/members/v6/normal/upload_image")
    fun uploadImages(@Part files: ArrayList<MultipartBody.Part>?): ApiCall<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>

    /**
     * The mid argument is sent as the uid query parameter, and id is sent as tag_id.
     */
    @GetRequest("/members/v6/interest_card/get")
    fun getAlteNia(
            @Query2("uid") mid: String?,
            @Query2("tag_id") id: Int?): ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>

    /**
     * The brackets are part of the field name picture_ids[], so keep them when renaming.
     */
    @FormUrlEncoded
    @HttpPost("/members/v6/interest_card/delete")
    fun deletePictures(
            @Field2("picture_ids[]") ids: ArrayList<Int>?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * Card type and room id go in the query string. Only the card contents go in the request body.
     */
    @HttpPost("/members/v6/interest_card/edit")
    fun editAlteNia(
            @Query2("card_type") cardType: Int?,
            @Query2("room_id") roomId: Int?,
            @Body body: ICardInfoEditBean?
    ): ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>

    @FormUrlEncoded
    @HttpPost(" /members/v6/interest_card/delete")
    fun deleteAlteNia(@Field2("tag_id") id: Int?): ApiCall<ResponseBaseBean<Any>>
}
