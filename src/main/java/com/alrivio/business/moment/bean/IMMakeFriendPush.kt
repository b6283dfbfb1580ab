/*
 * Holds two string ids, target_id and member_id, both null until assigned.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class IMMakeFriendPush: JsonBean() {
    var target_id: String? = null
    var member_id: String? = null
}
