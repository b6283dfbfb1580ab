/*
 * Wraps a nullable list of Gift items, null unless one is set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

data class ZalvonorGiftListResponse(
    val gift: List<Gift>? = null,
) : JsonBean()
