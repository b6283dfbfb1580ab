/*
 * Holds ten nullable lists of Data entries, one for each topic and gender pair named in the KDoc,
 * each filled from JSON by its exact property name.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class TypeAndTagsBean : JsonBean() {

    /**
     * 男生心里话
     */
    var treeholeMale: List<Data>? = null

    /**
     * 女生心里话
     */
    var treeholefemale: List<Data>? = null

    /**
     * 男生心事
     */
    var loveMale: List<Data>? = null

    /**
     * 女生心事
     */
    var lovefemale: List<Data>? = null

    /**
     * 男生姻缘
     */
    var matchingMale: List<Data>? = null

    /**
     * 女生姻缘
     */
    var matchingFemale: List<Data>? = null

    /**
     * 男生聊天咯
     */
    var chatMale: List<Data>? = null

    /**
     * 女生聊天啦
     */
    var chatfemale: List<Data>? = null

    /**
     * 男生cp
     */
    var mateMale: List<Data>? = null

    /**
     * 女生cp
     */
    var matefemale: List<Data>? = null

    /**
     * With no annotations, the JSON keys must match url, content and nickname exactly, or the
     * fields stay null.
     */
    class Data : JsonBean() {
        var url: String? = null
        var content: String? = null
        var nickname: String? = null
    }
}
