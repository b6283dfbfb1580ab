/*
 * Orders gifts by price from highest to lowest by swapping the operands; equal prices return 0.
 */
package com.alrivio.business.gift.view.panel.panel.v2

import com.alrivio.core.common.data.gift.Gift
import java.util.Comparator

class PriceDescComparator : Comparator<Gift> {
    override fun compare(o1: Gift, o2: Gift): Int {
        return compareValues(
            o2.price,
            o1.price
        )
    }
}
