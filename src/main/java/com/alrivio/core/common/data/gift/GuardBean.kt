/*
 * Holds one guard ranking entry as a JsonBean: the member, activation status, display flag, honor
 * value and rank.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

/**
 * 守护榜单
 */
class GuardBean: JsonBean() {

    var member: Member? = null
    var status: Int = 0//状态，1表示已激活、 0表示未激活
    var is_show: Boolean = false
    var value: Long = 0//荣耀值
    var rank: Int = -1//排名 //-1:未上榜
}
