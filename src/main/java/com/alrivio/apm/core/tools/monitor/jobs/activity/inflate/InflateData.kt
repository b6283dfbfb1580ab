/*
 * Holds one layout inflation measurement as BaseData: page name, page type, cost in milliseconds
 * and a first-inflate flag.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.inflate

import com.alrivio.apm.core.tools.monitor.base.BaseData

class InflateData : BaseData() {

    /**
     * These are the string values used for pageType.
     */
    object PageType {

        /**
         * 页面类型
         */
        const val ACTIVITY = "activity"

        /**
         * 页面类型
         */
        const val FRAGMENT = "fragment"

        /**
         * 页面类型
         */
        const val VIEW = "view"
    }


    /**
     * 页面名字
     */
    var pageName: String? = null

    /**
     * 页面类型
     *
     * @see PageType
     */
    var pageType: String? = null

    /**
     * 布局资源耗时
     */
    var inflateCost: Long = 0

    /**
     * 是否第一次inflate
     */
    var isFirstInflate: Boolean = false;
}
