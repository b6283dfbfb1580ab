/*
 * Holds a mic slot's on-screen point plus its width and height, with a toString listing all three.
 */
package com.alrivio.core.common.data.gift

import android.graphics.PointF

import com.alrivio.core.common.bean.JsonBean

class MicPositionInfo : JsonBean() {
    /**
     * Stays null until a point is assigned, while width and height start at 0.
     */
    var position: PointF? = null
    var width = 0
    var height = 0

    override fun toString(): String {
        return "MicPositionInfo(position=$position, width=$width, height=$height)"
    }
}
