/*
 * Default click gate that allows every tab click by always returning true.
 */
package com.alrivio.core.uikit.navigationbar

internal object AlwaysEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
