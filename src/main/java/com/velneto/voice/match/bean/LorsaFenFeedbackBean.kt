/*
 * Pairs a feedback tag with whether it is selected, unselected by default.
 */
package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean

data class LorsaFenFeedbackBean(var tag: String? = null, var selected: Boolean = false) : JsonBean()
