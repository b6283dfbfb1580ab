/*
 * Mutable selection state: a nullable gift id, default 0, and tab id.
 */
package app.gift.select

data class GiftSelectInfo(
    var giftId: Int? = 0,
    var tabId: Int = 2
)
