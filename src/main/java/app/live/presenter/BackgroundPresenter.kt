/*
 * Bridges the room background screens to the data layer. Each callback method starts one
 * repository request and reports the outcome to the view through BackgroundExchangeCallback. The
 * repository answers with a success flag and an untyped payload, which the handlers cast before
 * passing it on.
 */
package app.live.presenter

import app.dranolor.DranoLorApi
import app.locale2.LocaleManager
import background.ImageUrlProvider
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.data.member.Member
import dranolor.room.callback.BackgroundExchangeCallback
import dranolor.room.callback.RoomBackgroundCallback
import okhttp3.MultipartBody

/**
 * 修改背景
 */
class BackgroundPresenter(
    val mView: BackgroundExchangeCallback,
    private val mRepository: DranoLorApi
) : RoomBackgroundCallback {
    /**
     * Loads the room's background lists. A failed request shows nothing, and if the payload is not
     * a PublicLiveBackgroundResult the view receives null for both lists.
     */
    override fun onMemberSelected(member: Member?) {
        mRepository.getRoomList { b, o ->
            if (b) {
                val result = o as? PublicLiveBackgroundResult
                // The server's bought list is kept; an empty list is used only when none was sent.
                result?.buy_item_list = result?.buy_item_list ?: arrayListOf()

                // A built-in default background is prepended as id 0 and marked bought, so it is
                // the first choice in the bought list; e.g. two bought items from the server
                // become three, with the default at index 0.
                val bean = DranoLorBackgroundItemBean()
                bean.id = 0
                bean.name = LocaleManager.getString2(StringRes2.default_background_name)
                bean.is_buy = true
                bean.img_url = ImageUrlProvider.defaultBackgroundUrl()

                result?.buy_item_list?.add(0,bean)
                mView.showBackgroundList(result?.buy_item_list,result?.mall_item_list)
            }
        }
    }

    override fun uploadBackgroundImages(
        roomId: String?,
        itemId: Int?,
        images: ArrayList<MultipartBody.Part>?
    ) {
        // Both branches use safe casts, so the view can receive null on success or on failure when
        // the payload has another type.
        mRepository.uploadRoomImage(roomId, itemId, images) { b, o ->
            if (b) {
                val result = o as? PublicLiveExchangeBgResult
                mView.onExchangeSuccess(result)
            } else {
                val result = o as? ApiResult
                mView.onExchangeFail(result)
            }
        }
    }

    override fun onBackgroundSet(
        roomId: String?,
        backgroundId: Int?,
        url: String?,
        mode: Int?
    ) {
        // Only success reaches the view, echoing the id and url the caller passed in; a failure is
        // dropped.
        mRepository.setMicMode(roomId, backgroundId, mode) { b ,_ ->
            if (b) {
                mView?.onChangeSuccess(backgroundId, url)
            }
        }
    }
}
