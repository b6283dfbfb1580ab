/*
 * Holds one nullable medal image string, read and written through Kotlin property accessors.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class Medal : JsonBean() {
    var medal_img: String? = null
}
