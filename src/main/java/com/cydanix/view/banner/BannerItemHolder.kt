/*
 * Contract letting banner item views carry a tag and receive data updates.
 */
package com.cydanix.view.banner

interface BannerItemHolder {
    fun getBannerTag(): Any?

    fun setBannerTag(tag: Any)

    fun updateBannerData(data: Any?)
}
