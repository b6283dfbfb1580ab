/*
 * Open bean with one nullable pledge string, exposed as a plain Java field.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

open class Love : JsonBean() {
    @JvmField
    var pledge: String? = null
}
