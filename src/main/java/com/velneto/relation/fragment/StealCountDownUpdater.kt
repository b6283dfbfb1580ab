/*
 * Calls the fragment's countdown refresh and passes any thrown Throwable to the fragment's
 * exception handler.
 */
package com.velneto.relation.fragment

internal class StealCountDownUpdater(val fragment: PlaymateFragment) {
    internal fun update() {
        try {
            fragment.updateStealCountDown()
        } catch (e: Throwable) {
            fragment.handlerException(e)
        }
    }
}
