/*
 * Holds emulator detection settings read from JSON: detection and dialog switches, both on by
 * default, a forced-suggestion flag with its member list, and text for the user. The string fields
 * start with built-in Chinese defaults, and a separate lei_dian_ pair holds the suggestion and
 * description for one emulator.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class EmulatorBean : JsonBean() {
    @SerializedName("detect_switch")
    var detect_switch = true

    @SerializedName("dialog_switch")
    var dialog_switch = true

    @SerializedName("force_change_suggest_emulator")
    var force_change_suggest_emulator = false

    /**
     * 强制提示建议更换模拟器成员
     */
    @SerializedName("force_change_emulator_members")
    var force_change_emulator_members: ArrayList<String>? = null

    /**
     * 建议模拟器
     */
    @SerializedName("suggest_emulator")
    var suggest_emulator = "腾讯手游助手32位兼容版"

    /**
     * 建议模拟器类型
     */
    @SerializedName("suggest_emulatorType")
    var suggest_emulatorType = 6

    /**
     * 检测到模拟器时的描述
     */
    @SerializedName("desc")
    var desc = "下载地址：https://syzs.qq.com/"

    /**
     * 建议模拟器（雷电模拟器专用）
     */
    @SerializedName("lei_dian_suggest")
    var lei_dian_suggest = "5.0版本32位（建议5.0.72）"

    /**
     * 检测到模拟器时的描述（雷电模拟器专用）
     */
    @SerializedName("lei_dian_desc")
    var lei_dian_desc = "请使用5.0版本32位（建议5.0.72），不要用9.0版本"
}
