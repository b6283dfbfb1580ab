/*
 * Holds two optional lists of background items, buy_item_list and mall_item_list, and both start
 * as null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveBackgroundResult : JsonBean() {

    var buy_item_list: ArrayList<DranoLorBackgroundItemBean>? = null
    var mall_item_list: ArrayList<DranoLorBackgroundItemBean>? = null

}
