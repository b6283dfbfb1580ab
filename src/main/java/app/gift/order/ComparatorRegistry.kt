/*
 * Looks up gift-send comparators by name, where the map holds one entry, "bigGift", and an unknown
 * name returns null.
 */
package app.gift.order

import com.alrivio.core.common.data.gift.GiftSend

object ComparatorRegistry {
    @JvmField
    val comparators : HashMap<String,Comparator<GiftSend>> = hashMapOf(
        "bigGift" to GiftSendComparator(),
    )

    fun getComparator(name:String) : Comparator<GiftSend> ?{
        return comparators.get(name)
    }
}
