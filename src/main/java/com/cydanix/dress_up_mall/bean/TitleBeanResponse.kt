/*
 * Wraps a response's item_list array, which stays null when it is absent.
 */
package com.cydanix.dress_up_mall.bean

import com.alrivio.core.common.bean.JsonBean

class TitleBeanResponse: JsonBean() {
    var item_list: List<SyviNexContentBean>? = null
}
