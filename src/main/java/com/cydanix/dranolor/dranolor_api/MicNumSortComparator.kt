/*
 * Sorts mic state entries by mic_num in ascending order; entries with equal numbers compare as
 * equal.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo

/**
 * 麦位号数字从低到高排序算法比较器
 */
class MicNumSortComparator : Comparator<PublicLiveMicStateInfo> {
    override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
        return compareValues(o1.mic_num, o2.mic_num)
    }
}
