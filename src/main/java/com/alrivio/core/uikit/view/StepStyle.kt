/*
 * Immutable set of text styling values for a step label, with defaults.
 */
package com.alrivio.core.uikit.view

import android.graphics.Color

data class StepStyle(
    val textColor: Int = Color.WHITE,
    val textSize: Float = 14f,
    val isFakeBoldText: Boolean = false,
    val useCircle: Boolean = false,
    val textUnit: Int = 2
)
