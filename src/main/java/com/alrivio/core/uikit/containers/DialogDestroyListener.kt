package com.alrivio.core.uikit.containers

/**
 * Callback contract for notice that a dialog was destroyed.
 */
interface DialogDestroyListener {
    fun onDialogDestroy()
}
