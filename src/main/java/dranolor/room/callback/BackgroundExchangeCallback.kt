/*
 * Declares the listener for background lists and for the success or failure of exchanging or
 * changing a background; every parameter is nullable, so each implementation must handle null.
 */
package dranolor.room.callback

import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.alrivio.core.common.api.ApiResult

interface BackgroundExchangeCallback {

    fun showBackgroundList(
        myList: ArrayList<DranoLorBackgroundItemBean>?,
        storeList: ArrayList<DranoLorBackgroundItemBean>?
    )

    // exchange success
    fun onExchangeSuccess(result: PublicLiveExchangeBgResult?)

    fun onChangeSuccess(itemId: Int?, url: String?)

    fun onExchangeFail(result: ApiResult?)
}
