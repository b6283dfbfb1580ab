/*
 * Ranks mic state entries by mic_num, lowest first, through compareValues; no other field breaks
 * ties.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo

class MicNumRankComparator : Comparator<PublicLiveMicStateInfo> {
    override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
        return compareValues(o1.mic_num, o2.mic_num)
    }
}
