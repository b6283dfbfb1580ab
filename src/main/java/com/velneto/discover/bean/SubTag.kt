/*
 * Nullable tag id, name and colour, parsed as a JSON bean.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean

class SubTag  : JsonBean() {
    var tag_id: Int? = null
    var tag_name: String? = null
    var tag_color: String? = null
}
