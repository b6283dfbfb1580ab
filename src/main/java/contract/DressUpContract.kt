package contract

import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.core.common.data.gift.Gift
import com.cydanix.dress_up_mall.bean.SyviNexContentBean

/**
 * The dress-up pages and their presenters (syvinex.*PresenterImpl / SyviNexPresenter): each presenter
 * makes the call and reports the outcome to its view; a position is the list row the result is for.
 */

/** The titles page (SyviNexPresenter): the owned titles, page by page, and wearing or taking one off. */
interface DressUpPresenterBase {
    fun loadContentList(refresh: Boolean, page: Int)
    fun takeOff(title: SyviNexContentBean, position: Int)
    fun syviNex(title: SyviNexContentBean, position: Int)
}

interface DressUpView {
    fun showContentList(list: List<SyviNexContentBean>?, refresh: Boolean, page: Int)
    fun showLoadFailed(refresh: Boolean, page: Int)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
    fun syviNexSuccess(title: SyviNexContentBean, position: Int)
    fun syviNexFail(position: Int)
}

/** The mall page (RosePresenterImpl): the member's balance shown in its bottom bar. */
interface DressUpMallPresenter {
    fun loadBalance()
}

interface DressUpMallView {
    fun showBalance(data: GiftRoseResponse)
    fun loadBalanceFailed()
}

/** The mounts page (MountPresenterImpl): the mall's or the member's own mounts, buying, wearing, taking off. */
interface MountPresenter {
    fun loadMounts(fromBuy: Boolean)
    fun loadOwnedMounts(fromBuy: Boolean)
    fun syviNex(gift: Gift, position: Int)
    fun buyMount(gift: Gift)
    fun takeOff(gift: Gift, position: Int)
}

interface MountView {
    fun showMountList(list: List<Gift>?, fromBuy: Boolean)
    fun showLoadFailed(fromBuy: Boolean)
    fun syviNexSuccess(gift: Gift, position: Int)
    fun syviNexFail(position: Int)
    fun buyMountSuccess(message: String)
    fun buyMountFailed(message: String)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
}
