/*
 * Describes one recommended square entry: its label, cover, topic, description, links and counts,
 * plus toast and hint texts used when a moment is created for it. The counts are strings, not
 * numbers.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

/**
 * 推荐广场title
 */
class RecommendEntity : JsonBean(), Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * Its type is inferred as Int from the literal, so it starts at 0 rather than null.
     */
    var id = 0//序号
    var label: String? = null //标签
    var img: String? = null //封面图片
    var name: String? = null//动态话题
    var desc: String? = null//描述文字
    var join_count: String? = null //有多少人参与了
    var href: String? = null //跳转链接
    var share_href: String? = null //分享链接
    var moments_count: String? = null //动态数量
    var moment_tag_id: String? = null
    var web_address: String? = null
    var create_moment_toast: String? = null
    var create_moment_hint: String? = null
}
