/*
 * Holds a nullable Gift list plus a package gift count that defaults to zero.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class PackageGiftResponse : JsonBean() {
    var gift: List<Gift>? = null
    var package_gift_count: Int? = 0
}
