package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * An interest ("tt") card: its type, the member's saying and the first-level tags chosen on it.
 */
class TtCardBean : JsonBean() {
    var tag_type_id: Int? = null
    var saying: String? = null
    var tags: MutableList<TtFirstTag>? = null
}
