/*
 * Holds one nullable data string, mapped by Gson under its own name.
 */
package com.velneto.pay.huawei.bean

import com.alrivio.core.common.bean.JsonBean

data class HuaWeiPayResultBean(var data: String? = null) : JsonBean()
