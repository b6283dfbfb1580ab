/*
 * Gift counts as selected only when giftId is non-null and positive.
 */
package app.gift.select

fun GiftSelectInfo.isGiftSelected() = this.giftId?.let { it > 0 } == true
