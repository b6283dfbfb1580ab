/*
 * Orders mic state entries by mic_num in ascending order, delegating to the standard
 * compareValues.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo

class MicNumComparator : Comparator<PublicLiveMicStateInfo> {
    override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
        return compareValues(o1.mic_num, o2.mic_num)
    }
}
