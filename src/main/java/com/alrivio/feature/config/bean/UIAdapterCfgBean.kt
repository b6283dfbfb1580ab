/*
 * Switches for UI adapting, each read from its snake_case JSON key; defaults mix true and false,
 * so an absent key keeps that preset value.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class UIAdapterCfgBean: JsonBean() {

    @SerializedName("exchange_activity_factory2")
    var exchangeActivityFactory2 = true

    /** 使用新的Resource */
    @SerializedName("use_new_resource")
    var useNewResource = true

    /**
     * The JSON key says app while the property says Application, so search by the key when tracing
     * this value to the server payload.
     */
    @SerializedName("exchange_app_factory2")
    var exchangeApplicationFactory2 = false

    @SerializedName("use_pt_as_dp")
    var use_pt_as_dp = false

    @SerializedName("use_pt_adapter")
    var use_pt_adapter = true

    @SerializedName("use_dynamic_i18n")
    var useDynamicI18n = true

    @SerializedName("child_thread_use_factory2")
    var childThreadUseFactory2 = false

    /** 小窗口RPG模块屏幕密度 */
    @SerializedName("desktop_rpg_use_pt")
    var desktop_rpg_use_pt: Boolean = false

    /**
     * 使用旧picker的设备列表
     */
    @SerializedName("use_old_picker_devices")
    var useOldPickerDevices: List<String>? = null
}
