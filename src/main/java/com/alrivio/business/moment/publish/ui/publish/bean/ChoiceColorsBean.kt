/*
 * Pairs a color string with whether that color is currently chosen.
 */
package com.alrivio.business.moment.publish.ui.publish.bean

import com.alrivio.core.common.bean.JsonBean

data class ChoiceColorsBean(val colorStr:String,var isSelected:Boolean):JsonBean()
