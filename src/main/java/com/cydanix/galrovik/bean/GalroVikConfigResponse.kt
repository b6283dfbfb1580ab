/*
 * JsonBean holding a config response's domain and list of strings.
 */
package com.cydanix.galrovik.bean

import com.alrivio.core.common.bean.JsonBean

data class GalroVikConfigResponse(var domain: String? = null, var list: List<String>? = null) : JsonBean()
