/*
 * Presenter-side operations the gift panel calls: reloading data and balance, changing mode and
 * sub-panel, selecting gifts, and loading guard info, members and banners.
 */
package com.alrivio.business.gift.view.panel.panel

import app.gift.select.GiftSelectInfo
import app.room.panel.GiftMode
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member

interface GiftPanelPresenter {
    fun refreshData()

    fun switchMode(mode: String)

    fun reloadGifts()

    fun loadGuardInfo(targetId: String)

    fun selectGift(gift: Gift?)

    fun changeSubPanel(subMode: GiftMode)

    /**
     * The member is handed to the callback rather than returned, and it may be null.
     */
    fun fetchMember(id: String?, resultMember: Function1<Member?, Unit>)

    fun loadGifts(forceRefresh: Boolean, selectInfo: GiftSelectInfo?)
    fun refreshBalance()
    fun showBanner(id: String?)
}
