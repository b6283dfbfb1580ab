/*
 * Opens a moment's video detail from a MomentType card click.
 */
package com.alrivio.business.moment.ui.adapter

import android.view.View
import app.video.fullscreen.VideoPlayerManager
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

class VideoDetailClickListener(
    private val type: MomentType, private val position: Int
) : NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(view: View?) {
        // Without card data the click does nothing, and the player is not stopped.
        val data = type.data ?: return
        // The player is stopped before the position and playing state are read below.
        VideoPlayerManager.getOrCreatePlayer(type.videoManagerKey).player?.stop()
        val listener = type.listener
        if (listener != null) {
            val binding = type.cardBinding
            // With no binding or video view, the position falls back to 0 and the playing flag to
            // false.
            val second = binding?.videoView?.currentPositionWhenPlaying?.toInt() ?: 0

            val binding2 = type.cardBinding
            val playing = binding2?.videoView?.isInPlayingState ?: false

            // Passes the position captured when this listener was built, not the card's current
            // one.
            listener.onVideoDetail(data, position, second, playing)
        }

    }

}
