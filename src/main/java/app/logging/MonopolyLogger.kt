package app.logging

import app.log2.LogFacade

/**
 * Debug log of the Monopoly game under the tag "Monopoly"; withPreTag puts the tag in front of the
 * message too, so the line can be found by its text alone.
 */
object MonopolyLogger {

    private const val TAG = "Monopoly"

    fun d(msg: String, withPreTag: Boolean = false) {
        LogFacade.d(TAG, if (withPreTag) "[$TAG] $msg" else msg)
    }
}
