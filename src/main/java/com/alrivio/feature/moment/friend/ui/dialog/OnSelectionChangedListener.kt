/*
 * Contract through which a friend row reports a toggled selection.
 */
package com.alrivio.feature.moment.friend.ui.dialog

interface OnSelectionChangedListener {
    fun onSelectionChanged()
}
