/*
 * Holds two nullable user entries together as one JSON bean.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean

data class RankUserData(
    var user1: UserData?,
    var user2: UserData?
) : JsonBean()
