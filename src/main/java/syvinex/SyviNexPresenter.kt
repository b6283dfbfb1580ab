/*
 * Sends title-list and title-change requests through a GiftApi service and reports each outcome to
 * the DressUpView given at construction. Each method builds a fresh service and enqueues one call.
 * Success goes to a view success callback, while onError and onFailure both go to the same failure
 * callback. The refresh flag, page and list position pass through unchanged so the view can match
 * each result to its request.
 */
package syvinex

import api.GiftApi
import app.client.NetworkManager
import app.dranolor.state.DranoLorState
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.alrivio.core.common.api.enqueueApi
import contract.DressUpPresenterBase
import contract.DressUpView

class SyviNexPresenter(var view: DressUpView) : DressUpPresenterBase {

    override fun loadContentList(refresh: Boolean, page: Int) {
        val call = NetworkManager.createService(GiftApi::class.java).titleList(page)
        call.enqueueApi {
            // A null response yields a null item_list, which the view receives as is.
            onSuccess = { call, response ->
                view.showContentList(response?.item_list, refresh, page)
            }
            onFailure = { call, t ->
                view.showLoadFailed(refresh, page)
            }
            onError = { call, response ->
                view.showLoadFailed(refresh, page)
            }
        }
    }

    override fun takeOff(title: SyviNexContentBean, position: Int) {

        val wearToId = title.package_gift_id
        val userToId = title.id

        // 1 takes the title off, 0 puts it on
        val call = NetworkManager.createService(GiftApi::class.java).changeTitle(1,wearToId, userToId, DranoLorState.currentRoom?.id ?: "")
        call.enqueueApi {
            onSuccess = { call, response ->
                view.takeOffSuccess(position)
            }
            onError = { call, response ->
                view.takeOffFail(position)
            }

            onFailure = { call, t ->
                view.takeOffFail(position)
            }
        }
    }

    override fun syviNex(title: SyviNexContentBean, position: Int) {
        val wearToId = title.package_gift_id
        val userToId = title.id
        // Same request as takeOff but with flag 0, and success also hands the title back to the
        // view.
        val call = NetworkManager.createService(GiftApi::class.java).changeTitle(0,wearToId, userToId, DranoLorState.currentRoom?.id ?: "")
        call.enqueueApi {
            onSuccess = { call, response ->
                view.syviNexSuccess(title, position)
            }
            onError = { call, response ->
                view.syviNexFail(position)
            }
            onFailure = { call, t ->
                view.syviNexFail(position)
            }
        }
    }

    companion object {
    }

}
