/*
 * GiftPanel subtype that declares no members of its own.
 */
package gift.panel

import com.alrivio.business.gift.common.panel.GiftPanel

interface GiftPanelWrapper : GiftPanel {
}
