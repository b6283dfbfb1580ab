/*
 * Turns media-button releases and audio-becoming-noisy events into a broadcast whose action is
 * this class's name, with a media_key extra of 1 for play or 2 for pause; noisy output counts as
 * pause.
 */
package com.cydanix.media.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent

class HeadsetBroadcastReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val TAG: String = HeadsetBroadcastReceiver::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val action = intent.action
        val send = Intent(TAG)
        if (Intent.ACTION_MEDIA_BUTTON == action) {
            val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> send.putExtra("media_key", 1)
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> send.putExtra("media_key", 2)
                }
            }
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            send.putExtra("media_key", 2)
        }
        // Reached for any non-null intent except a media-button one without a key event, so other
        // keys, key presses and other actions still send it, only without media_key.
        context.sendBroadcast(send)
    }

}
