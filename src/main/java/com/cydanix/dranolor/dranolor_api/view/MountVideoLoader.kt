/*
 * Starts playback from the given URL on the binding's c member and applies the stored mount-sound
 * setting. It also registers an end listener that posts to the owning view's handler, so
 * onVideoPlayEnd runs on the main thread.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.net.Uri
import app.common2.AppState
import app.storage.mmkv.StorageManager
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMountEffectViewBinding

internal suspend fun loadMountVideo(
    binding: PublicLiveMountEffectViewBinding,
    url: String?,
    view: PublicLiveMountEffectView
) {
    binding.c.setVideoFromUri(AppState.context, Uri.parse(url))
    // The preference defaults to true, so sound stays on unless the key was stored as false.
    if (!StorageManager.getDefaultStorage().getBoolean("is_mount_sound_opened", true)) {
        binding.c.mute()
    } else {
        binding.c.resumeVolume()
    }
    binding.c.setOnVideoEndedListener {
        postPlayEnd(view)
    }
}

private fun postPlayEnd(view: PublicLiveMountEffectView) {
    view.mHandler.post {
        handlePlayEnd(view)
    }
}

private fun handlePlayEnd(view: PublicLiveMountEffectView) {
    view.onVideoPlayEnd()
    PublicLiveMountEffectView.log("onVideoPlayEnd  end")
}
