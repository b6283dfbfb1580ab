/*
 * JSON bean that wraps a nullable list of first-level tags.
 */
package com.cydanix.member.ttcard.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.TtFirstTag

class TtFirstTagWrapper : JsonBean() {
    var list: List<TtFirstTag>? = null
}
