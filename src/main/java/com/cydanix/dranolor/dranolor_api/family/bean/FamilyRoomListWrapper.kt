/*
 * Holds one page of discovered live rooms; has_more reports whether another page exists.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.alrivio.core.common.bean.JsonBean

class FamilyRoomListWrapper : JsonBean() {
    var has_more = false
    var list: List<DiscoverLiveRoomBean>? = null
}
