/*
 * Holds one relation option: a display name, a numeric type and a mutable selection flag.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

data class RelationBean(
            var selected: Boolean = false,
            var relationName: String = "",
            var type: Int = 0
            )
 : JsonBean()
