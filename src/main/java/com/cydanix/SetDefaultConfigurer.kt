/*
 * Ties the navigation config's enabled flag to the module config's dialog-priority setting and
 * applies it again on each observed change.
 */
package com.cydanix

import app.navigation2.NavigationManager
import app.config2.ConfigManager

object SetDefaultConfigurer : (NavigationManager.NavigationConfig) -> Unit {
    override fun invoke(config: NavigationManager.NavigationConfig) {
        // Stays enabled unless the configuration explicitly says otherwise
        ConfigManager.moduleConfig.observe {
            config.setEnabled(it?.tt_enable_list?.enableDialogPriority ?: true)
        }
    }
}
