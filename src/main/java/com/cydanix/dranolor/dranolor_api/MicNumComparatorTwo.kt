package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.DranoLorMember

internal class MicNumComparatorTwo<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        // Both items must be DranoLorMember or the cast throws. Sorts by ascending mic_num, so
        // mic 1 comes before mic 3.
        val member = t1 as DranoLorMember
        val mic_num = member.mic_num
        val mic_num2 = (t2 as DranoLorMember).mic_num
        return compareValues(mic_num, mic_num2)
    }
}
