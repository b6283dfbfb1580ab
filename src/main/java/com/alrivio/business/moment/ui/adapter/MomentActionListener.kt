/*
 * Callback contract for a moment row: delete the item at a position, or show a tip.
 */
package com.alrivio.business.moment.ui.adapter

interface MomentActionListener {
    fun onDelete(position: Int)
    fun onShowTip()
}
