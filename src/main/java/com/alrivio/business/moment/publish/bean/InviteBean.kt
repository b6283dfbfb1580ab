/*
 * Holds a nullable has_invited flag, false by default, as JSON data.
 */
package com.alrivio.business.moment.publish.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
data class InviteBean(
    var has_invited: Boolean? = false
) : JsonBean()
