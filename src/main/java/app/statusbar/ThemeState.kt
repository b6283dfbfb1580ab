/*
 * Mutable set of system bar settings: colours, translucency, light styles, and immersive and
 * edge-to-edge flags. By default both bars are white, every flag is off and systemUiVisibility is
 * -1.
 */
package app.statusbar

import android.graphics.Color

data class ThemeState(
    var navigationBarColor: Int = Color.WHITE,
    var isTranslucentNavigation: Boolean = false,
    var isLightNavigation: Boolean = false,

    var statusBarColor: Int = Color.WHITE,
    var isTranslucentStatus: Boolean = false,
    var isLightStatus: Boolean = false,

    var enableImmersive: Boolean = false,
    var systemUiVisibility: Int = -1,
    var layoutNoLimit: Boolean = false,
    var newImmersive: Boolean = false

    )
