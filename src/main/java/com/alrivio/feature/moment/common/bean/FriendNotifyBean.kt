/*
 * Pairs a list of names and a state string with an embedded friend list.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class FriendNotifyBean : JsonBean() {
    var nameList: Array<String>? = null
    var friendListBean: FriendListBean? = null
    var state: String? = null
}
