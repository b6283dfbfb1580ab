package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

/**
@param banners 直播banner实体，可以为空代表banner使用默认值
 */
class PublicLiveBannerData : JsonBean() {
    /**
     * 活动banner开关
     */
    var activity_banner_switch = false
    /**
     * 活动banner，点击是否展开
     */
    var activity_banner_expand_switch = false
    /**
     * 直播间Banner数组
     */
    val banners: ArrayList<BannerData>? = null

    /**
     * 参考 LiveBanner，差异即占位符统一变更，以 @@ 开始，... 结尾，另加入跳转类型，type，参照数据字典，android_route，响应端使用
     * 旧版本客户端字段type：跳转类型，1：webview，2：web页，默认跳转至webview
     */
    class BannerData : JsonBean() {
        /**
         * banner图链接，可以为空，没有图的使用默认值，如果提供为线上链接
         */
        val pic_url: String? = null
        /**
         * text，忽略，地图等动态参数是文字内容，自用占位符
         */
        var text: String? = null
        /**
         * 跳转类型，参照数据字典，1：webview，2：web页，可以写扩展字符，默认跳转至webview
         */
        var type: String? = null
        /**
         * 跳转链接，ios字段
         */
        val h5_url: String? = null
        /**
         *  android 跳转链接
         */
        var android_route: String? = null
        /**
         * h5默认标题是否使用服务端的 title 字段，默认是使用
         */
        val h5_use_title: Boolean = true
    }
}
