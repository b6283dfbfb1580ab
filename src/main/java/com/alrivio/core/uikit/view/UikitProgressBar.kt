/*
 * ProgressBar subclass with no added behavior; the one-argument constructor passes null
 * attributes.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class UikitProgressBar : ProgressBar {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
