/*
 * Action that expands the game overlay's message area; nothing happens while the overlay view is
 * null.
 */
package com.cydanix.dranolor.dranolor_api

private class ExpandGameOverlayAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mGameOverlayView?.expandOrCollapseMsg(true)
    }
}
