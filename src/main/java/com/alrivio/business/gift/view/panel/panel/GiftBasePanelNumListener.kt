/*
 * Handles a pick from the send-count popup list by storing the picked item on the panel and
 * writing its num into the panel's count view.
 */
package com.alrivio.business.gift.view.panel.panel

import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter
import com.alrivio.feature.config.bean.GiftNumSelectItem

class GiftBasePanelNumListener(private val panel: GiftBasePanel) :
  GiftSendNumPopupMenuListAdapter.ItemClickListener {

  override fun onItemClick(position: Int, itemData: GiftNumSelectItem?) {
    panel.mSelectNum = itemData
    panel.getGiftNumView()?.text = "${panel.mSelectNum?.num}"
}
}
