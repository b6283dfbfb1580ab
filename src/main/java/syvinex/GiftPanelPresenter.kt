/*
 * Turns gift panel actions into GiftApi requests and reports each outcome back to the view. Every
 * method builds a new service through NetworkManager, enqueues one call and maps its success,
 * error and failure callbacks onto view methods; no state is kept between calls. The room id is
 * read from DranoLorState.currentRoom when the request is built, and wear or force is handed back
 * to the view unchanged.
 */
package syvinex

import app.auth5.AuthManager
import app.client.NetworkManager
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import com.cydanix.dress_up_mall.event.EventUpdateBalance
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import java.util.UUID
import contract.GiftPanelActions
import contract.GiftPanelView
import api.GiftApi

class GiftPanelPresenter(val view: GiftPanelView) : GiftPanelActions {

    /**
     * Sends 0 as the first operateGift argument where takeOff sends 1; with no current room the
     * room id is "".
     */
    override fun syviNex(gift: Gift, wear: Int) {
        val request = NetworkManager.createService(GiftApi::class.java)
            .operateGift(
                0,
                gift.package_gift_id,
                gift.id,
                DranoLorState.currentRoom?.id ?: "")
        request.enqueueApi {
            onSuccess { _, _ ->
                view.syviNexSuccess(gift, wear)
            }

            // Error and failure both end in syviNexFail, and wear is passed back so the view can
            // match the result to the slot.
            onError { _, _ ->
                view.syviNexFail(wear)
            }
            onFailure { _, _ ->
                view.syviNexFail(wear)
            }
        }
    }

    override fun takeOff(gift: Gift, wear: Int) {
        val request = NetworkManager.createService(GiftApi::class.java)
            .operateGift(
                1,
                gift.package_gift_id,
                gift.id,
                DranoLorState.currentRoom?.id ?: "")
        // Unlike syviNexSuccess, the success callback here receives only wear, not the gift.
        request.enqueueApi {
            onSuccess { _, _ ->
                view.takeOffSuccess(wear)
            }

            onError { _, _ ->
                view.takeOffFail(wear)
            }
            onFailure { _, _ ->
                view.takeOffFail(wear)
            }
        }
    }

    /**
     * Frames and avatars both go to showGiftAvatarList: frames from item_list, avatars from the
     * gift field of their response.
     */
    override fun loadGiftFrames(force: Boolean) {
        NetworkManager
                .createService(GiftApi::class.java)
                .frameList()
                .enqueueApi {
                    onSuccess { _, data ->
                        view.showGiftAvatarList(data?.item_list,force)
                    }
                    onFailure { _, _ ->
                        view.showLoadFailed(force)
                    }
                    onError { _, _ ->
                        view.showLoadFailed(force)
                    }
                }
    }

    override fun loadAvatarList(force: Boolean) {
        NetworkManager.createService(GiftApi::class.java)
            .avatarList(GiftMode.AVATAR.value,AuthManager.getUserId())
            .enqueueApi {
                onSuccess { _, data ->
                    view.showGiftAvatarList(data?.gift,force)
                }
                onFailure { _, _ ->
                    view.showLoadFailed(force)
                }
                onError { _, _ ->
                    view.showLoadFailed(force)
                }
            }
    }

    override fun sendGift(gift: Gift, wear: Int) {
        val member = AuthManager.getMemberManager().currentMember
        // Picks the currency name sent with the purchase: 0 gives "rose", 1 gives "piglet", and
        // any other value, such as 2, falls back to "rose".
        val type = when(gift.cost_type) {
            0 -> {
                "rose"
            }
            1 -> {
                "piglet"
            }
            else -> {
                "rose"
            }
        }
        // Quantity is fixed at 1 and a new random UUID is made per call, so two taps send two
        // distinct ids; with no room the id "1" is sent.
        NetworkManager.createService(GiftApi::class.java)
            .sendGift(
                gift.id,
                gift.package_gift_id,
                1,
                PartyApp.CYDANIX.value,
                RoomScene.SHOP.value,
                DranoLorState.currentRoom?.id ?: "1",
                GiftMode.AVATAR.value,
                member.id,
                type, UUID.randomUUID().toString())
            .enqueueApi(){
                // A success with a null body counts as a failed purchase; the balance event is
                // posted either way, after the view callback.
                onSuccess  { _, t ->
                    t?.let {
                        view.onBuySuccess(it,gift,wear)
                    }?:this@GiftPanelPresenter.view.onBuyFailed()
                    // Refresh the displayed balance after any purchase response
                    EventBusHelper.postEvent(EventUpdateBalance())
                }
                onError { _, _ ->
                }

                // Transport failures go to onBuyException, kept apart from onBuyFailed.
                onFailure { _, _ ->
                    this@GiftPanelPresenter.view.onBuyException()
                }
            }
    }
}
