/*
 * One KTV tag, an id and a name, held in KtvConfigBean's custom_tags list.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class KtvTag : JsonBean() {
    var tag_id: String? = null
    var tag_name: String? = null
}
