/*
 * Loads a gift video from a URL into the binding's video view with looping off, and hides the view
 * once playback ends.
 */
package com.cydanix.member.info.frament

import android.net.Uri
import android.view.View
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import app.common2.AppState

object MountVideoPlayer {
    suspend fun play(binding: FragmentMemberInfoV2Binding, url: String) {
        binding.giftVideo.setVideoFromUri(AppState.getContext(), Uri.parse(url))
        binding.giftVideo.setLooping(false)
        // GONE also removes the view from layout; this object never makes the view visible again.
        binding.giftVideo.setOnVideoEndedListener {
            hideVideoView(binding)
        }
    }

    private fun hideVideoView(binding: FragmentMemberInfoV2Binding) {
        binding.giftVideo.visibility = View.GONE
    }
}
