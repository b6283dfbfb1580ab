/*
 * Container that, with either constructor, inflates the layout referenced by
 * LiveResourceIds.layoutBottomFloatDel into itself and has no further behavior.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydanix.dranolor.dranolor_api.LiveResourceIds

class DranoLorBottomFloatDelView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    init {
        init()
    }
    fun init() {
        LayoutInflater.from(context).inflate(LiveResourceIds.layoutBottomFloatDel, this)
    }
}
