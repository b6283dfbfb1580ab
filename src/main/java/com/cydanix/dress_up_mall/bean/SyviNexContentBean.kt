/*
 * Holds one dress-up item parsed from JSON: display data, expiry and price, plus the selected and
 * is_using flags that the list adapter reads and writes.
 */
package com.cydanix.dress_up_mall.bean

import com.alrivio.core.common.bean.JsonBean

class SyviNexContentBean: JsonBean() {
    var id: Int? = null
    var package_gift_id: Int? = null
    var name: String? = null
    var icon_url: String? = null
    /**
     * -1 is kept when the JSON gives no expiry.
     */
    var package_gift_expire: Long = -1
    var rest_count: Int = 0
    var gift_type: Int = 0
    var pkg_gift_price: Long = 0
    var is_using: Boolean = false
    var selected: Boolean = false
    var is_vip_only: Boolean = false

    /**
     * Copies each field into a new bean, so flag changes on the copy leave this one alone; any new
     * field must be added here too.
     */
    fun copy(): SyviNexContentBean {
        val copyBean = SyviNexContentBean()
        copyBean.id = id
        copyBean.package_gift_id = package_gift_id
        copyBean.name = name
        copyBean.icon_url = icon_url
        copyBean.package_gift_expire = package_gift_expire
        copyBean.rest_count = rest_count
        copyBean.gift_type = gift_type
        copyBean.pkg_gift_price = pkg_gift_price
        copyBean.is_using = is_using
        copyBean.selected = selected
        copyBean.is_vip_only = is_vip_only
        return copyBean
    }
}
