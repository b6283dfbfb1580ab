/*
 * Resolves a member id from the uid on whatever thread runs the task. It then posts to the view's
 * UI thread, where it replaces the pull container's contents with the service's texture view for
 * that member and channel.
 */
package com.alrivio.core.rtc.view

import android.view.ViewGroup
import app.util5.CipherKeys
import rtc.log.RtcLogger
import text.NumberParser

class PullStreamTask(private val uid: String, private val view: RtcVideoView, private val channelId: String) : (() -> Unit) {
    override fun invoke() {
        // A null decode or parse result becomes 0, which the posted block rejects as an invalid
        // user id.
        val memberId = CipherKeys.decode(uid, CipherKeys.CodecMode.MEMBER)?.let { NumberParser.parseInt(it) } ?: 0
        view.post {
            if (memberId > 0) {
                RtcLogger.getLogger().v(view.TAG, "startPull :: uid = $uid, channelId = $channelId")
                val rtcView = view.mRtcService?.getTextureView(memberId, channelId)
                    ?: throw RuntimeException("unable to get Rtc ServiceView")
                view.binding.e.removeAllViews()
                view.binding.e.addView(rtcView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else RtcLogger.getLogger().e(view.TAG, "startPull :: invalid user id, origin uid = $uid")
        }
    }
}
