/*
 * Decides whether dynamic i18n text loads for the current language, based on the configuration's
 * ui_adapter_cfg. A null config or a missing ui_adapter_cfg falls back to the useDynamicI18n value
 * of a default UIAdapterCfgBean.
 */
package com.cydanix.app

import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.UIAdapterCfgBean
import com.alrivio.language.I18NDynamicUpdater

object DynamicI18nConfigApplier {
    operator fun invoke(config:AppConfiguration?) {
        val isUseDynamic = config?.ui_adapter_cfg?: UIAdapterCfgBean()
        val dynamic = isUseDynamic.useDynamicI18n
        I18NDynamicUpdater.loadUpdateI18NForCurrentLanguage(dynamic)
    }

}
