/*
 * Holds an interest tag's id, nullable name and selected flag, which starts false.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class InterestTag : JsonBean() {
    var selected = false
    var tag_id = 0
    var tag_name: String? = null
}
