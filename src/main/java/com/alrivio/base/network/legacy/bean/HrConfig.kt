/*
 * Immutable config with three empty-default strings, a nullable string set, and three flags, of
 * which only tns defaults to true.
 */
package com.alrivio.base.network.legacy.bean

import androidx.annotation.Keep

@Keep
data class HrConfig(
    val rt: String = "",
    val hk: String = "",
    val vp: String = "",
    val rl_set: Set<String>? = null,
    val uns: Boolean = false,
    val uns2: Boolean = false,
    val tns: Boolean = true
)
