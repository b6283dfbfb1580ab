/*
 * Holds one privacy entry's title, url and id, all nullable and null by default.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

class UserPrivacyBean : JsonBean() {
    var title: String? = null
    var url: String? = null
    var id: Int? = null
}
