/*
 * Binds an audio message into the left-hand row's audio view. It sets the url, the shared player
 * passed in by the caller, and a duration in seconds.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.badge2.LyricsPlayer
import com.cydanix.msg.msg_api.databinding.MsgItemHolderAudioLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class AudioViewHolderLeft(val view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderAudioLeftBinding? = null
    private var musicPlayer: LyricsPlayer? = null

    init {
        binding = MsgItemHolderAudioLeftBinding.bind(itemView)
    }
    
    fun bindAudio(msg: MsgBeanImpl?, musicPlayer: LyricsPlayer?) {
        val audio = msg?.audio
        val content = audio?.content
        // A message with no audio content returns early, so a recycled view keeps whatever it was
        // bound to before.
        if (TextUtils.isEmpty(content)) {
            return
        }
        binding?.audioView?.setType(true)
        this@AudioViewHolderLeft.musicPlayer = musicPlayer
        binding?.audioView?.setMediaPlayer(musicPlayer)
        binding?.audioView?.visibility = View.VISIBLE
        binding?.audioView?.setUrl(content)
        binding?.audioView?.isOld = true
        // The duration arrives in milliseconds and is turned into seconds, clamped to 1..60. For
        // example, 450 becomes 0 and then 1, and 95000 becomes 95 and then 60. A non-positive
        // value keeps isOld true and passes 0.
        val duration = if ((audio?.duration ?: 0) > 0) {
            binding?.audioView?.isOld = false
            val seconds = (audio?.duration ?: 0) / 1000
            when {
                seconds == 0 -> 1
                seconds > 60 -> 60
                else -> seconds
            }
        } else {
            0
        }

        binding?.audioView?.setAudioDuration(duration)
    }
}
