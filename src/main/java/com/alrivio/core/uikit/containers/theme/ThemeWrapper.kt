/*
 * Keeps a mutable ThemeState for one fragment and applies it to the window of the fragment's
 * activity, so each screen can get its own system-bar look. attach stores the root state, holds
 * the fragment weakly and registers for lifecycle events; on every ON_START a non-embedded wrapper
 * reapplies its whole state through restoreState and loadState, which call the same setters that
 * are used at runtime. Each setter runs inside inWindow, records the value in state and then
 * changes the window, decor view or fragment view. An embedded wrapper only toggles the light
 * status and navigation flags and refuses the other operations with a warning.
 */
package com.alrivio.core.uikit.containers.theme

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.statusbar.SystemBarController
import app.statusbar.ThemeState
import app.uikit.UiKitModule.logger
import java.lang.ref.WeakReference

/**
 * isEmbedded marks a wrapper that must not own the window bars: it skips the restore on start and
 * refuses color, translucency, immersive and no-limit changes.
 */
class ThemeWrapper(private val isEmbedded: Boolean) : SystemBarController,
    LifecycleObserver {
    /**
     * attach assigns the caller's object by reference, so the setters below mutate that same
     * ThemeState instance.
     */
    override var state: ThemeState = ThemeState()

    private var fragmentName: String? = null

    private val tag = ThemeWrapper::class.java.simpleName

    /**
     * Starts empty, so any setter called before attach only logs an error in inWindow.
     */
    private var fragmentRef = WeakReference<Fragment>(null)

    override fun attach(
        fragment: Fragment,
        rootTheme: ThemeState
    ) {
        state = rootTheme

        fragmentName = fragment::class.java.simpleName

        logger.v(tag, "$fragmentName.attach ::")

        fragmentRef = WeakReference(fragment)

        // Once registered, onStart runs on every start of the fragment; if the fragment is already
        // started, the lifecycle delivers ON_START to the new observer right away.
        fragment.lifecycle.addObserver(this)
    }

    // Returns the updated flags together with a description of what changed
    private fun disableFlag(value: Int, flag: Int): Pair<Int, String> = if (value and flag == flag) {
        (value xor flag) to "disabled"
    } else {
        // Reached when any bit of flag is clear, so a multi-bit flag that is only partly set comes
        // back unchanged.
        value to "already disabled"
    }

    /**
     * Kotlin's infix and binds tighter than ==, so this tests (value and flag) == flag; for
     * example value 0x2000 with flag 0x10 gives 0x2010 and "enabled".
     */
    private fun enableFlag(value: Int, flag: Int): Pair<Int, String> = if (value and flag == flag) {
        value to "already enabled"
    } else {
        (value or flag) to "enabled"
    }

    /**
     * Runs init with the window as receiver; if the fragment has been collected, has no activity
     * or has no window, it only logs the op, and any state writes inside init are skipped too.
     */
    private fun inWindow(
        op: String,
        init: Window.() -> Unit
    ) {
        fragmentRef.get()?.activity?.window?.let {
            it.init()
        } ?: logger.e(tag, "$fragmentName.inWindow :: window not exist, op = $op")
    }

    /**
     * The full visibility value is written first, and the light setters run last because they read
     * and toggle bits of decorView.systemUiVisibility, so the earlier write cannot wipe them out.
     * A value of 0 or less leaves the current decor flags as they are.
     */
    private fun loadState(theme: ThemeState) = inWindow("loadState") {
        logger.i(tag, "$fragmentName.loadState :: state = $theme")
        if (theme.systemUiVisibility > 0) {
            decorView.systemUiVisibility = theme.systemUiVisibility
        }
        if (!isEmbedded) {
            setNavbarColor(theme.navigationBarColor)
            setTranslucentNavbar(theme.isTranslucentNavigation)
            setStatusColor(theme.statusBarColor)
            setTranslucentStatus(theme.isTranslucentStatus)
            setImmersive(theme.enableImmersive)
            setLayoutNoLimit(theme.layoutNoLimit)
        }
        setLightNavbar(theme.isLightNavigation)
        setLightStatus(theme.isLightStatus)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!isEmbedded) {
            logger.d(tag, "$fragmentName.onStart ::")
            // Records in the shared companion field which non-embedded fragment started most
            // recently, then reapplies this fragment's bars over whatever another screen left on
            // the shared window.
            lastFragmentName = fragmentName
            restoreState()
        } else logger.v(tag, "$fragmentName.onStart :: embedded host no need restore")
    }

    override fun restoreState() {
        logger.d(tag, "$fragmentName.restoreDefault ::")
        loadState(state)
    }

    override fun setImmersive(enable: Boolean) {
        inWindow("setImmersive") {
            // When new immersive mode is on, this returns before enableImmersive is saved, so the
            // stored value keeps its old setting.
            if (state.newImmersive) {
                logger.w(
                    tag,
                    "$fragmentName.setImmersive :: enable = $enable, new immersive mode is enabled, skipped"
                )
                return@inWindow
            }

            // Saved even for an embedded host and even when the view is null, so a later loadState
            // can apply it again.
            state.enableImmersive = enable

            if (!isEmbedded) {
                fragmentRef.get()?.view?.let {
                    // Immersive means fitsSystemWindows is false; for example enable = true with
                    // fitsSystemWindows = true flips it to false, while a view that already has
                    // the opposite value is left alone.
                    if (it.fitsSystemWindows == enable) {
                        logger.v(tag, "$fragmentName.setImmersive :: enable = $enable")
                        it.fitsSystemWindows = !enable
                    } else {
                        logger.v(
                            tag,
                            "$fragmentName.setImmersive :: enable = $enable : state no need change"
                        )
                    }

                } ?: run {
                    logger.e(
                        tag,
                        "$fragmentName.setImmersive :: enable = $enable : failed, view is null, save has been saved for load"
                    )
                }
            } else {
                logger.w(
                    tag,
                    "$fragmentName.setImmersive :: enable = $enable, embedded host can't perform this operation"
                )
            }
        }
    }

    override fun setLayoutNoLimit(enable: Boolean) = inWindow("setLayoutNoLimit") {
        if (!isEmbedded) {
            // State is saved only on the non-embedded path, unlike setImmersive.
            state.layoutNoLimit = enable
            logger.v(tag, "$fragmentName.setLayoutNoLimit :: enable = $enable")
            if (enable) {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        } else logger.w(
            tag,
            "$fragmentName.setLayoutNoLimit :: enable = $enable, embedded host can't perform this operation"
        )
    }

    override fun setLightNavbar(enable: Boolean) = inWindow("setLightNavbar") {
        // Saved before the SDK check, so on an older device every restore just logs the skip
        // again.
        state.isLightNavigation = enable

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val (visibility, result) = if (enable) {
                enableFlag(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                disableFlag(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }

            // Writes the whole value back, so bits other than the light-navigation flag stay as
            // they were.
            decorView.systemUiVisibility = visibility

            logger.v(
                tag,
                "$fragmentName.setLightNavigation :: enable = $enable : result = $result"
            )
        } else logger.w(
            tag,
            "$fragmentName.setLightNavigation :: enable = $enable, system not support, skipped"
        )
    }

    override fun setLightStatus(enable: Boolean) =
        inWindow("setLightStatus") {
            state.isLightStatus = enable

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val (visibility, result) = if (enable) {
                    enableFlag(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                } else {
                    disableFlag(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }

                decorView.systemUiVisibility = visibility

                // The log reads the decor value again after the write and formats it as eight hex
                // digits.
                logger.v(
                    tag,
                    String.format(
                        "$fragmentName.setLightStatus :: enable = $enable, visibility = 0x%08x, result = $result",
                        decorView.systemUiVisibility
                    )
                )
            } else logger.w(
                tag,
                "$fragmentName.setLightStatus :: enable = $enable, system not support, skipped"
            )
        }

    override fun setNavbarColor(@ColorInt color: Int) = inWindow("setNavbarColor") {
        if (!isEmbedded) {
            state.navigationBarColor = color
            navigationBarColor = color
            logger.v(
                tag,
                String.format("$fragmentName.setNavbarColor :: color = 0x%08x", color)
            )
        } else logger.w(
            tag,
            String.format("$fragmentName.setNavbarColor :: color = 0x%08x, embedded host can't perform this operation", color)
        )
    }

    /**
     * Writes state directly without touching the window, so it works before attach and only takes
     * effect on the next setImmersive or loadState.
     */
    override fun setNewImmersive(newImmersive: Boolean) {
        state.newImmersive = newImmersive
    }

    override fun setStatusColor(@ColorInt color: Int) = inWindow("setStatusColor") {
        if (!isEmbedded) {
            state.statusBarColor = color
            statusBarColor = color
            logger.v(
                tag,
                String.format("$fragmentName.setStatusColor :: color = 0x%08x", color)
            )
        } else logger.w(
            tag,
            String.format("$fragmentName.setStatusColor :: color = 0x%08x, embedded host can't perform this operation", color)
        )
    }

    override fun setTranslucentNavbar(enable: Boolean) = inWindow("setTranslucentNavbar") {
        if (!isEmbedded) {
            state.isTranslucentNavigation = enable
            logger.v(tag, "$fragmentName.setTranslucentNavbar :: enable = $enable")
            if (enable) {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        } else logger.w(
            tag,
            "$fragmentName.setTranslucentNavbar :: enable = $enable, embedded host can't perform this operation"
        )
    }

    override fun setTranslucentStatus(enable: Boolean) =
        inWindow("setTranslucentStatus") {
            if (!isEmbedded) {
                state.isTranslucentStatus = enable
                logger.v(tag, "$fragmentName.setTranslucentStatus :: enable = $enable")
                if (enable) {
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            } else logger.w(
                tag,
                "$fragmentName.setTranslucentStatus :: enable = $enable, embedded host can't perform this operation"
            )
        }

    companion object {
        /**
         * Shared by all wrappers; it is written only in onStart and is never cleared here.
         */
        var lastFragmentName: String? = null
    }
}
