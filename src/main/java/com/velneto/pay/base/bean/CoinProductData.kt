/*
 * Holds the image reference carried in a coin product's data field.
 */
package com.velneto.pay.base.bean

import com.alrivio.core.common.bean.JsonBean

data class CoinProductData(
        var image: String
) : JsonBean()
