/*
 * A framework Fragment that passes its own onStart, onStop and onDestroy to an
 * ActivityFragmentLifecycle, each after the framework's super call. It also carries a
 * RequestManager slot for whoever attaches it. Listeners on lifecycle therefore follow the host
 * activity's started, stopped and destroyed states.
 */
package com.opensource.svgaplayer.manager

import android.app.Fragment

import com.opensource.svgaplayer.load.RequestManager
import com.opensource.svgaplayer.utils.log.LogUtils

class RequestManagerFragment : Fragment() {
    /**
     * [Activity]的生命周期
     **/
    val lifecycle = ActivityFragmentLifecycle()
    private val TAG = RequestManagerFragment::class.java.simpleName

    /**
     * [RequestManager]对象
     */
    var requestManager: RequestManager? = null

    override fun onDestroy() {
        LogUtils.info(TAG, "onDestroy:: ")
        super.onDestroy()
        lifecycle.onDestroy()
    }

    override fun onStart() {
        LogUtils.info(TAG, "onStart:: ")
        super.onStart()
        lifecycle.onStart()
    }

    override fun onStop() {
        LogUtils.info(TAG, "onStop:: ")
        super.onStop()
        lifecycle.onStop()
    }
}
