/*
 * Connects a host Fragment's back presses to a listener and follows the Fragment's lifecycle. bind
 * keeps a weak reference to the host and observes its lifecycle. setOnBackListener registers one
 * callback with the host activity's dispatcher, scoped to the host. Pause and resume switch that
 * callback off and on, and destroy drops the listener and unregisters it. bind must come first, or
 * the listener is stored but never registered.
 */
package com.alrivio.core.uikit.containers.delegate

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alrivio.core.uikit.containers.ExposeTrackable
import logging.Logger
import java.lang.ref.WeakReference

@SuppressLint("ResourceType")
class BaseDelegate : ExposeTrackable, LifecycleObserver {

    private val tag: String = BaseDelegate::class.java.simpleName

    /**
     * Weak, so a host that is gone leaves hostName reporting "unknown".
     */
    private var hostRef: WeakReference<Fragment>? = null

    private var backListener: (() -> Unit)? = null

    /**
     * Starts enabled, so it takes back presses as soon as it is added, until the next pause.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.i(tag, "$hostName.onBackPressed")
            backListener?.invoke()
        }
    }

    fun bind(host: Fragment) {
        hostRef = WeakReference(host)
        Logger.v(tag, "$hostName.bind ::")
        host.lifecycle.addObserver(this)
    }

    private val hostName: String
        get() {
            return hostRef?.get()?.javaClass?.simpleName ?: "unknown"
        }

    fun setOnBackListener(listener: () -> Unit) {
        this.backListener = listener
        val host = hostRef?.get()
        // Stays null when there is no host or the host is not attached to an activity
        val added = if (host != null) {
            Logger.v(tag, "$hostName.setOnBackListener ::")
            // addCallback returns Unit, so added is null only when the host has no activity.
            host.activity?.onBackPressedDispatcher?.addCallback(host, backCallback)
        } else {
            null
        }
        if (added == null) {
            Logger.e(tag, "$hostName.setOnBackListener :: embed fragment not support this action")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        backListener = null
        backCallback.remove()
        Logger.v(tag, "$hostName.onDestroy :: remove onBackPressedCallback")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Skips the toggle when no listener was ever set.
        if (backListener != null) {
            backCallback.isEnabled = false
            Logger.v(tag, "$hostName.onPause :: disable onBackPressedCallback")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (backListener != null) {
            backCallback.isEnabled = true
            Logger.v(tag, "$hostName.onResume :: enable onBackPressedCallback")
        }
    }
}
