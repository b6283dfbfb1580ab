/*
 * Each request asks NetworkManager for the service, sends the presenter's kind and answers through
 * the view; in each of the three calls onFailure and onError lead to the same view method. The
 * page or position the caller gives is handed back to the view untouched, so the view can match a
 * reply to its page or row.
 */
package syvinex

import app.client.NetworkManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueApi
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import contract.DressUpPresenterBase
import contract.DressUpView
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat bubble and name card tabs of "my dress-up", as [SyviNexPresenter] is for titles: the
 * member's items of one [kind], page by page, and wearing (0) or taking off (1) one. The paths sit
 * beside the title ones (member-asset/v6), a judgement call: no caller names them.
 */
class SyviNexDecorationPresenter(var view: DressUpView, private val kind: String) : DressUpPresenterBase {

    interface DecorationApi {
        /**
         * The reply reuses the title response shape; its item_list goes to the view.
         */
        @GET("member-asset/v6/decoration_list")
        fun decorationList(@Query("kind") kind: String, @Query("page") page: Int): Call<ResponseBaseBean<TitleBeanResponse>>

        /**
         * Retrofit leaves out a form field whose value is null, so a null package_gift_id or
         * gift_id is simply not sent.
         */
        @FormUrlEncoded
        @POST("member-asset/v6/change_decoration")
        fun changeDecoration(
            @Field("kind") kind: String,
            @Field("type") type: Int,
            @Field("package_gift_id") packageGiftId: Int?,
            @Field("gift_id") giftId: Int?
        ): Call<ResponseBaseBean<Any>>
    }

    private fun api() = NetworkManager.createService(DecorationApi::class.java)

    /**
     * refresh is not sent to the server; a null response gives the view a null list.
     */
    override fun loadContentList(refresh: Boolean, page: Int) {
        api().decorationList(kind, page).enqueueApi {
            onSuccess = { _, response -> view.showContentList(response?.item_list, refresh, page) }
            onFailure = { _, _ -> view.showLoadFailed(refresh, page) }
            onError = { _, _ -> view.showLoadFailed(refresh, page) }
        }
    }

    /**
     * The item's id goes out as gift_id, beside its package_gift_id.
     */
    override fun takeOff(title: SyviNexContentBean, position: Int) {
        api().changeDecoration(kind, 1, title.package_gift_id, title.id).enqueueApi {
            onSuccess = { _, _ -> view.takeOffSuccess(position) }
            onError = { _, _ -> view.takeOffFail(position) }
            onFailure = { _, _ -> view.takeOffFail(position) }
        }
    }

    override fun syviNex(title: SyviNexContentBean, position: Int) {
        api().changeDecoration(kind, 0, title.package_gift_id, title.id).enqueueApi {
            // Only wearing passes the item back to the view on success.
            onSuccess = { _, _ -> view.syviNexSuccess(title, position) }
            onError = { _, _ -> view.syviNexFail(position) }
            onFailure = { _, _ -> view.syviNexFail(position) }
        }
    }

    companion object {
        /**
         * Sent as the kind query or field of every request.
         */
        const val KIND_CHAT_BUBBLE = "chat_bubble"
        const val KIND_NAME_CARD = "name_card"
    }
}
