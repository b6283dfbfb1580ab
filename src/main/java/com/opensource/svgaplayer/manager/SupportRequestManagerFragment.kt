/*
 * An AndroidX Fragment that passes onStart, onStop and onDestroy to its ActivityFragmentLifecycle,
 * each after the framework's super call, so listeners registered there follow the host's
 * lifecycle. The requestManager property is a slot for the RequestManager bound to this fragment.
 */
package com.opensource.svgaplayer.manager

import androidx.fragment.app.Fragment

import com.opensource.svgaplayer.load.RequestManager
import com.opensource.svgaplayer.utils.log.LogUtils

/**
 * AndroidX counterpart of RequestManagerFragment. fragmentLifecycle is private here and exposed only
 * through getFragmentLifecycle().
 */
class SupportRequestManagerFragment : Fragment() {
    /**
     * [FragmentActivity]的生命周期
     */
    private val fragmentLifecycle = ActivityFragmentLifecycle()
    private val TAG = SupportRequestManagerFragment::class.java.simpleName

    /**
     * [RequestManager]对象
     */
    var requestManager: RequestManager? = null

    /**
     * Returns the same instance on every call, so listeners added through it receive every later
     * event.
     */
    fun getFragmentLifecycle(): ActivityFragmentLifecycle {
        return fragmentLifecycle
    }

    override fun onDestroy() {
        LogUtils.info(TAG, "onDestroy:: ")
        super.onDestroy()
        fragmentLifecycle.onDestroy()
    }

    override fun onStart() {
        LogUtils.info(TAG, "onStart:: ")
        super.onStart()
        fragmentLifecycle.onStart()
    }

    override fun onStop() {
        LogUtils.info(TAG, "onStop:: ")
        super.onStop()
        fragmentLifecycle.onStop()
    }
}
