/*
 * Holds two nullable tag names whose property names are the JSON keys.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean

class PublicLiveCategoryBean : JsonBean() {
    var tag_name: String? = null
    var tag_type_name: String? = null
}
