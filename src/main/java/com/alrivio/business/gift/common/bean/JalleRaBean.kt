/*
 * JSON model for one gift banner: image, link, name and an order value.
 */
package com.alrivio.business.gift.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 礼物横幅数据模型
 */
class JalleRaBean : JsonBean() {
    var img_url: String? = null
    var skip_url: String? = null
    var name: String? = null
    var order = 0
}
