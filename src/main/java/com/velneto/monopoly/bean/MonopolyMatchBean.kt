/*
 * Describes a sign-up response: remaining time, rules, promotion text, status code and family
 * list, plus a source field. Each helper method compares one field with one companion constant.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * ruleContentList is the only parameter without a default, so Kotlin callers must pass it, even as
 * null.
 */
data class MonopolyMatchBean(
    //剩余时间
    @SerializedName("time_remaining")
    var timeRemaining: Long = 0L,
    @SerializedName("rule_content")
    var ruleContent: String = "",
    @SerializedName("rule_content_list")
    var ruleContentList: MutableList<String>?,
    //报名状态
    @SerializedName("status")
    var status: Int = 0,
    //平台推广语
    @SerializedName("promote")
    var promote: String = "",
    //家族列表
    @SerializedName("family_list")
    var familyInfoList: MutableList<MonopolyFamilyBean>? = null,
    //请求来源
    var source: Int = 0
) : JsonBean() {

    companion object {
        /**
         * source is set by the caller, not by a serialized-name key.
         */
        const val REQUEST_SOURCE_DEFAULT: Int = 0//默认请求
        const val REQUEST_SOURCE_CLICK: Int = 1//点击签入
        //报名开始
        const val STATUS_START: Int = 0
        //报名失败 - 非家族成员
        const val STATUS_NOT_FAMILY: Int = 1
        //报名失败 - 没有足够的产业
        const val STATUS_ASSET_NOT_ENOUGH: Int = 2
    }

    /**
     * Status 0 means sign-up started, so a bean built with defaults reports started.
     */
    fun isStart() = status == STATUS_START

    fun isNotFamily() = status == STATUS_NOT_FAMILY

    fun isAssetNotEnough() = status == STATUS_ASSET_NOT_ENOUGH

    /**
     * Only source 1 counts as a click; any other value, including the default 0, returns false.
     */
    fun isClick(): Boolean = source == REQUEST_SOURCE_CLICK
}
