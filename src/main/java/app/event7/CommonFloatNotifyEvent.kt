package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * A generic global float with text, background and button art, shown for [duration] ms; a tap
 * follows [jumpPath].
 */
class CommonFloatNotifyEvent(
    val member: Member?,
    val target: Member?,
    val content: String?,
    val bgUrl: String?,
    val btnUrl: String?,
    val jumpPath: String?,
    val singleAvatarBg: String?,
    val duration: Long,
    val module: String?,
    val coinCount: Long,
) : EventBase()
