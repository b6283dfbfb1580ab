/*
 * Handles a debounced click by showing a PKRulesDialog, bound with the localized rules title and a
 * rules text.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKRulesDialog
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager

class RulesClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        NavigationManager.showDialog(PKRulesDialog().also {
            // The text comes from the module config's pk_family_rules_text. A null at any step of
            // that chain, including no config being loaded, falls back to the localized default
            // rules text.
            val txt = ConfigManager.moduleConfig.get()?.tt_ab_switch?.ab_live_pk?.pk_family_rules_text
                ?: LocaleManager.getString2(StringRes2.pk_family_rules_default)

            it.bindData(LocaleManager.getString2(StringRes2.pk_rules_title), txt)
        })
    }

}
