/*
 * One ranking row pairing two UserData entries, either possibly null.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.BaseBean

data class RankUserData(var user1: UserData?,
                        var user2: UserData?) : BaseBean()
