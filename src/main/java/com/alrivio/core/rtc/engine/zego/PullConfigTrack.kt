/*
 * Records a stream pull's room and stream IDs, the adapter's two L3 flags and the player config's
 * resource settings into a tracking map.
 */
package com.alrivio.core.rtc.engine.zego

import im.zego.zegoexpress.entity.ZegoPlayerConfig

class PullConfigTrack(
    private val roomID: String,
    private val streamID: String,
    private val adapter: ZRTCEngineAdapter,
    private val config: ZegoPlayerConfig
) :
    (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        track.put("room_id", roomID)
        track.put("stream_id", streamID)
        track.put("enable_l3", adapter.enableL3.toString())
        track.put("enable_l3_all", adapter.enableL3All.toString())
        track.put("resource_mode", config.resourceMode?.toString().orEmpty())
        // The three publish-phase keys are written only when customResourceConfig is set, and a
        // null phase value becomes an empty string.
        config.customResourceConfig?.let {
            track.put("before_publish", it.beforePublish?.toString().orEmpty())
            track.put("publishing", it.publishing?.toString().orEmpty())
            track.put("after_publish", it.afterPublish?.toString().orEmpty())
        }
    }
}
