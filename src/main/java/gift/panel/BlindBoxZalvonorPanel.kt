/*
 * Gift panel that can also refresh its blind box tab data and its ZalvoNor panel.
 */
package gift.panel

import com.alrivio.business.gift.common.panel.GiftPanel

interface BlindBoxZalvonorPanel : GiftPanel {

    /**
     * 刷新礼物面板盲盒tab数据
     */
    fun refreshGiftPanelBlindBoxTabData()

    /**
     * 刷新信物面板
     */
    fun refreshZalvoNorPanel()
}
