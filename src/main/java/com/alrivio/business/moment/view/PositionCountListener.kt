package com.alrivio.business.moment.view

/**
 * item对应的位置和个数监听器
 */
interface PositionCountListener {
    /**
     * 当前位置和个数改变回调
     */
    fun onPositionChanged(position: Int, count: Int)
}
