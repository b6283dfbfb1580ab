/*
 * Has the same shape as OverlayGiftList: a nullable package_gifts list of Gift items.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class PackageList:JsonBean() {
    var package_gifts : List<Gift>? = null
}
