/*
 * Wraps another gift comparator and breaks its ties by id, larger id first. For example, equal
 * prices with ids 7 and 3 put 7 first.
 */
package com.alrivio.business.gift.view.panel.panel.v2

import com.alrivio.core.common.data.gift.Gift
import java.util.Comparator

class ThenByIdDescAltComparator(
    private val comp: Comparator<Gift>
) : Comparator<Gift> {
    override fun compare(o1: Gift, o2: Gift): Int {
        val primaryResult: Comparator<Gift> = comp
        val diff = primaryResult.compare(o1, o2)
        return if (diff == 0) {
            compareValues(
                o2.id,
                o1.id
            )
        } else {
            diff
        }
    }
}
