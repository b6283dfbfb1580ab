/*
 * An observer base with a public version counter starting at -1. Its onChanged does nothing unless
 * overridden.
 */
package com.alrivio.core.common.utils.lifecycle

import androidx.lifecycle.Observer

open class WrapObserver<T> : Observer<T> {
    var version: Int = -1

    override fun onChanged(t: T) {

    }

}
