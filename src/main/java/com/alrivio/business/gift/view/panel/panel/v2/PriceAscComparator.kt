/*
 * Orders gifts by price from lowest to highest; equal prices return 0.
 */
package com.alrivio.business.gift.view.panel.panel.v2

import com.alrivio.core.common.data.gift.Gift
import java.util.Comparator

class PriceAscComparator : Comparator<Gift> {
    override fun compare(o1: Gift, o2: Gift): Int {
        return compareValues(
            o1.price,
            o2.price
        )
    }
}
