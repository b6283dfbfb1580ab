/*
 * Sorts members by week_contribution from highest to lowest.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.DranoLorMember

class WeekContributionComparator : Comparator<DranoLorMember> {
    override fun compare(o1: DranoLorMember, o2: DranoLorMember): Int {
        val m1 = o1.week_contribution
        val m2 = o2.week_contribution
        // Arguments are swapped for descending order: for 5 and 9, compareValues(9, 5) is
        // positive, so the member with 9 sorts first.
        return compareValues(m2, m1)
    }
}
