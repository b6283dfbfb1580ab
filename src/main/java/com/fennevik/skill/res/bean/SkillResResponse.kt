/*
 * Holds a skill resource response: a count plus batches of downloadable skill resources, each
 * carrying URL, MD5, icon, name and retry settings.
 */
package com.fennevik.skill.res.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 技能资源返回数据
 */
class SkillResResponse : JsonBean() {

    /**
     * Starts at 0.
     */
    var count: Int = 0

    var resource_array: List<ResourceBatch>? = null

    /**
     * Groups a list of resources under an index, which stays -1 until set.
     */
    class ResourceBatch {
        var resources: List<SkillRes>? = null
        var index: Int = -1
    }

    class SkillRes : JsonBean() {

        /**
         * Defaults to false.
         */
        var forceDownload: Boolean = false

        /**
         * 技能Id
         */
        var id: String? = ""

        /**
         * 下载url
         */
        var url: String? = ""

        /**
         * url解码资源
         */
        var decodeUrl: String? = ""
        /**
         * 校验码
         */
        var md5: String? = ""

        /**
         * Icon
         */
        var icon: String? = ""

        /**
         * 技能名称
         */
        var name: String? = ""

        // 重试次数
        var retryCounts = 10
    }

}
