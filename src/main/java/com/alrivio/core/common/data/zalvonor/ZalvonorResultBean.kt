/*
 * Groups an optional friend relation with a gift list, a ring list, a ring count and one mounts
 * gift.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift

data class ZalvonorResultBean(
    var relation: RalrirelFriendBean? = null,
    var gifts: List<Gift>? = null,
    var rings: ArrayList<Gift>? = null,
    var ringCount: Long = 0,
    var mounts: Gift? = null,
) : JsonBean()
