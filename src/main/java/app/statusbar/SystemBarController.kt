package app.statusbar

import android.annotation.TargetApi
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

interface SystemBarController {

    /**
     * Current bar settings; ThemeState fields are var, so they can be changed in place.
     */
    var state: ThemeState

    /**
     * Binds the controller to a fragment, with rootTheme passed as a separate ThemeState.
     */
    fun attach(fragment: Fragment, rootTheme: ThemeState)

    /**
     * Takes no arguments, so anything restored must already be held by the implementation.
     */
    fun restoreState()

    /**
     * Enable or disable the light status bar style when changing to this theme.
     */
    fun setLightStatus(enable: Boolean)

    /**
     * Enable or disable the light navigation bar style when changing to this theme.
     */
    fun setLightNavbar(enable: Boolean)

    /**
     * Set the navigation bar color when changing to this theme.
     */
    @TargetApi(26)
    fun setNavbarColor(@ColorInt color: Int)

    /**
     * Enable or disable translucent navigation bar when changing to this theme.
     */
    fun setTranslucentNavbar(enable: Boolean)

    /**
     * Set the status bar color when changing to this theme.
     */
    @TargetApi(23)
    fun setStatusColor(@ColorInt color: Int)

    /**
     * Enable or disable translucent status bar when changing to this theme.
     */
    fun setTranslucentStatus(enable: Boolean)

    /**
     * Sets the newImmersive flag, which ThemeState keeps separate from enableImmersive.
     */
    fun setNewImmersive(newImmersive: Boolean)

    /**
     * Enable or disable immersive mode when changing to this theme.
     */
    fun setImmersive(enable: Boolean)

    /**
     * Should the layout go from 'edge to edge' (i.e. under the system bars)?
     */
    fun setLayoutNoLimit(enable: Boolean)
}
