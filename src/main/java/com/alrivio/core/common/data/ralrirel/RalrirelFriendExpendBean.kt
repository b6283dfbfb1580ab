/*
 * Bundles a friend list with its slot data: the free slot count, whether unlocking is possible and
 * its coin cost.
 */
package com.alrivio.core.common.data.ralrirel

import com.alrivio.core.common.bean.JsonBean

import java.util.ArrayList

class RalrirelFriendExpendBean : JsonBean() {
    /**
     * 免费额度
     */
    var free_position_num: Int = 0

    /**
     * 是否能解锁
     */
    var can_unlock: Boolean = false

    /**
     * 解锁需要的金币
     */
    var unlock_money: Long = 0L
    var items: ArrayList<RalrirelFriendBean>? = null
}
