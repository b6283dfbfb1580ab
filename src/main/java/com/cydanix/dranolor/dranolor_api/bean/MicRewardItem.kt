/*
 * One mic reward entry; count is text, and isCashable defaults to false.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class MicRewardItem(
    val iconUrl: String? = null,
    val name: String? = null,
    val count: String? = null,
    val isCashable: Boolean = false
) : JsonBean()
