/*
 * Parameters for sending a gift: gift_id and package_gift_id must always be passed, while the
 * scene, category and target fields default to null.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean

data class GiftFrameSendBean(
    var gift_id: Int,//礼物ID
    var scene_type: String? = null,//场景类型
    var scene_id: String? = null,//场景ID
    var category: String? = null,//分类
    var target_id: String? = null,//受赠者ID
    var package_gift_id: Int?//背包礼物id，可能为空
) : JsonBean()
