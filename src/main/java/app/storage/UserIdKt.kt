/*
 * Returns member_id, or else uid, from the listener's user info, and an empty string when neither
 * is there.
 */
package app.storage

import com.telnolio.playlink.core.PlayLinkConfig

fun PlayLinkConfig.getUserId(): String {
    val listener = this.gameProviderListener
    val map = listener.getUserInfo()

    return map?.get("member_id")?.toString()
        ?: map?.get("uid")?.toString()
        ?: ""
}
