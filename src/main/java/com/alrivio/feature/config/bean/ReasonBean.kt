/*
 * One selectable reason string; selected starts false and is a plain non-null Boolean.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class ReasonBean : JsonBean() {

    var reason: String? = null

    var selected: Boolean = false
}
