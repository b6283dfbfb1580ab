/*
 * The iOS counterpart of the Android data, with only bundles and a URL.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

data class Ios(
    val bundles: List<Bundle>?,
    val url: String?
) : JsonBean()
