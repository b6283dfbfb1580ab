/*
 * Holds a banner's isCp flag and the link it may jump to.
 */
package com.alrivio.business.gift.view.panel.memberpanel

data class PanelBanner(var isCp:Boolean,var bannerJumpUrl:String?) {
}
