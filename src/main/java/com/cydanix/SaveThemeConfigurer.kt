/*
 * Applies fixed theme settings: light status and navigation bars, zero color and visibility flags,
 * and immersive mode off.
 */
package com.cydanix

import app.statusbar.ThemeState

object SaveThemeConfigurer : (ThemeState) -> Unit {
    override fun invoke(theme: ThemeState) {
        theme.systemUiVisibility = 0
        theme.isLightStatus = true
        theme.isLightNavigation = true
        theme.statusBarColor = 0
        theme.enableImmersive = false
    }
}
