/*
 * Binds an audio message into the right-hand row's audio view, the same way as the left-hand
 * holder, and then updates a lock icon. It sets the url, the shared player and a duration clamped
 * to whole seconds.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.badge2.LyricsPlayer
import com.cydanix.msg.msg_api.databinding.MsgItemHolderAudioRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class AudioViewHolderRight(val view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderAudioRightBinding? = null
    private var musicPlayer: LyricsPlayer? = null
    
    init {
        binding = MsgItemHolderAudioRightBinding.bind(itemView)
    }
    
    fun bindAudio(msg: MsgBeanImpl?, musicPlayer: LyricsPlayer?) {
        val audio = msg?.audio
        val content = audio?.content
        // With empty content the method returns before updateLockIcon, so the lock icon keeps the
        // visibility from its previous binding.
        if (TextUtils.isEmpty(content)) {
            return
        }
        binding?.audioView?.setType(false)
        this@AudioViewHolderRight.musicPlayer = musicPlayer
        binding?.audioView?.setMediaPlayer(this@AudioViewHolderRight.musicPlayer)
        binding?.audioView?.visibility = View.VISIBLE
        binding?.audioView?.setUrl(content)
        binding?.audioView?.isOld = true
        // Milliseconds become seconds clamped to 1..60. For example, 800 gives 0 and then 1, and
        // 72000 gives 72 and then 60. A non-positive value leaves isOld true and sets 0.
        val duration = if ((audio?.duration ?: 0) > 0) {
            binding?.audioView?.isOld = false
            val sc: Int = (audio?.duration ?: 0) / 1000
            when {
                sc == 0 -> 1
                sc > 60 -> 60
                else -> sc
            }
        } else {
            0
        }
        binding?.audioView?.setAudioDuration(duration)
        updateLockIcon(msg)
    }

    /**
     * Public so callers can refresh only the lock state without rebinding the audio.
     */
    fun updateLockIcon(msg: MsgBeanImpl?) {
        // The icon is visible only when lock equals 2. A null message, a null lock or any other
        // value hides it.
        if (msg != null && msg.lock != null && msg.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }
}
