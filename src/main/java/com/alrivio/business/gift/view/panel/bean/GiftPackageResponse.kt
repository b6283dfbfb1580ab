/*
 * Backpack payload holding package entries, gift templates and the free blind box draw count; the
 * property names match the JSON keys directly.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class GiftPackageResponse : JsonBean() {

    var item_list: List<PackageList>? = null

    var template_list :  List<Gift>? = null

    var free_cp_blind_box_times : Int? = 0 //盲盒抽取次数数量
}
