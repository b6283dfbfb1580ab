package com.alrivio.core.uikit.containers

/**
 * Functional interface, so a lambda can serve as the destroy callback.
 */
fun interface FragmentDestroyListener {
    fun onFragmentDestroy()
}
