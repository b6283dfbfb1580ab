/*
 * Minimal user record, where id, member_id, avatar and nickname all default to an empty string.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean

data class SimpleUser(
    var id: String? = "",
    var member_id: String? = "",
    var avatar: String? = "",
    var nickname: String? = ""
) : JsonBean()
