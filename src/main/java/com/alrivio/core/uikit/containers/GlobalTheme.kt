package com.alrivio.core.uikit.containers

import app.statusbar.ThemeState

/**
 * Holds the default theme state that fragments copy on creation.
 */
object GlobalTheme {
    private val TAG = javaClass.simpleName
    private val defaultState: ThemeState = ThemeState()

    /**
     * Fragments get a copy, so their own theme changes leave the shared default untouched.
     */
    fun copyDefaultState(): ThemeState = defaultState.copy()

    /**
     * Fragments created after this call pick up the change when they copy the default.
     */
    fun updateDefaultState(theme: ThemeState.() -> Unit) {
        defaultState.theme()
    }
}
