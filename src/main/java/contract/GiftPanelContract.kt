package contract

import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend

/**
 * What the gift-avatar panel asks of its presenter: loading the lists, wearing, taking off and
 * buying a gift avatar ([wear] is the list position the result is reported for).
 */
interface GiftPanelActions {
    fun syviNex(gift: Gift, wear: Int)
    fun takeOff(gift: Gift, wear: Int)
    fun loadGiftFrames(force: Boolean)
    fun loadAvatarList(force: Boolean)
    fun sendGift(gift: Gift, wear: Int)
}

/**
 * How the presenter reports back to the gift-avatar panel.
 */
interface GiftPanelView {
    fun showGiftAvatarList(list: List<Gift>?, isRefresh: Boolean)
    fun showLoadFailed(refresh: Boolean)
    fun onBuySuccess(data: GiftSend?, gift: Gift, position: Int)
    fun onBuyFailed()
    fun onBuyException()
    fun syviNexSuccess(gift: Gift, position: Int)
    fun syviNexFail(position: Int)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
}
