// Stand-in for the SVGA loader's lifecycle listener (com.opensource.svgaplayer.manager.LifecycleListener),
// with the three calls that ActivityFragmentLifecycle makes.
package com.opensource.svgaplayer.manager

interface LifecycleListener {
    fun onStart()
    fun onStop()
    fun onDestroy()
}
