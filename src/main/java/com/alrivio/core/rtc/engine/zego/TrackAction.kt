/*
 * Fills a tracking map with the action, the Zego provider value and the adapter's channel, user,
 * role and KTV state, and then merges in any extra fields.
 */
package com.alrivio.core.rtc.engine.zego

import app.live.model.RtcProvider

class TrackAction(
    private val action: String?,
    private val adapter: ZRTCEngineAdapter,
    private val query: ((HashMap<String, String>) -> Unit)?
) :
    (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        track["action"] = action.orEmpty()
        track["rtc_type"] = RtcProvider.ZEGO.value
        track["channel_id"] = adapter.channelId.orEmpty()
        track["uid"] = adapter.userId.toString()
        track["role"] = adapter.currentRole.toString()
        track["ktv_role"] = adapter.currentKtvRole.toString()
        track["is_ktv_mode"] = adapter.isKtvMode.toString()
        // Extra fields are collected in a fresh map and added last, so they overwrite any base key
        // with the same name.
        if (query != null) {
            val map = HashMap<String, String>()
            query.invoke(map)
            track.putAll(map)
        }
    }
}
