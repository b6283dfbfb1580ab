package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

@Keep
class UIAdapterCfgBean: JsonBean() {

    /**
     * Initial values are the defaults: both factory2 exchanges differ, with activity on and
     * application off; new Resource, pt adapter and dynamic i18n start on.
     */
    @c_2("exchange_activity_factory2")
    var exchangeActivityFactory2 = true

    /** 使用新的Resource */
    @c_2("use_new_resource")
    var useNewResource = true

    @c_2("exchange_app_factory2")
    var exchangeApplicationFactory2 = false

    @c_2("use_pt_as_dp")
    var use_pt_as_dp = false

    @c_2("use_pt_adapter")
    var use_pt_adapter = true

    @c_2("use_dynamic_i18n")
    var useDynamicI18n = true

    @c_2("child_thread_use_factory2")
    var childThreadUseFactory2 = false

    /** 小窗口RPG模块屏幕密度 */
    @c_2("desktop_rpg_use_pt")
    var desktop_rpg_use_pt: Boolean = false

    /**
     * 使用旧picker的设备列表
     */
    @c_2("use_old_picker_devices")
    var useOldPickerDevices: List<String>? = null
}
