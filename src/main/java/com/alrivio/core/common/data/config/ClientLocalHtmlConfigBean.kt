/*
 * Holds one switch_v2 flag that starts as true; @Keep stops shrinking from removing the class.
 */
package com.alrivio.core.common.data.config

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class ClientLocalHtmlConfigBean : JsonBean() {
    val switch_v2: Boolean = true
}
