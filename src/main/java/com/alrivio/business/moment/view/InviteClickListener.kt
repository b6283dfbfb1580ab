/*
 * Turns magnet view clicks into a plain callback; removal is ignored.
 */
package com.alrivio.business.moment.view

class InviteClickListener(private val inviteCallback: () -> Unit) : FloatingMagnetView.MagnetViewListener {

    override fun onRemove(magnetView: FloatingMagnetView?) {
    }

    override fun onClick(magnetView: FloatingMagnetView?) {
        inviteCallback.invoke()
    }
}
