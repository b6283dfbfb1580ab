package com.alrivio.core.common.container

/**
 * 与自动埋点相关接口
 */
interface AutoTrackAware {

    /**
     * 是否自动埋popup点 （是否打开弹窗的时候）
     */
    fun autoTrackExpose(): Boolean = false


    /**
     * 是否自动统计弹窗的时长
     */
    fun autoTrackExposeDuration(): Boolean = false
    /**
     * popup：字符串，弹窗的名字
     */
    fun getName(): String? = null

    /**
     * 模块名称
     */
    fun getModuleName(): String? = null
}
