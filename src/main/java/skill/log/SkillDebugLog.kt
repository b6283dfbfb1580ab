package skill.log

import android.util.Log
import app.date.TimeUtils
import app.util5.CipherKeys
import app.util5.DateTimeUtils
import com.alrivio.core.common.data.skill.SkillBuffBean
import log.xlog.Logger
import service.ServiceLocator
import skill2.SkillResources
import java.util.Date

fun describeBuff(buff: SkillBuffBean?): String {
    // deadline_timestamp is in seconds. A null buff or deadline gives -1000, which fails the > 0
    // check and prints "unknown".
    val endTime = (buff?.deadline_timestamp ?: -1L) * 1000L
    val timeStr = if (endTime > 0) DateTimeUtils.formatDate(Date(endTime), "yyyy-MM-dd HH:mm:ss") else "unknown"
    val curTs = DateTimeUtils.formatDate(Date(TimeUtils.getTimestamp()), "yyyy-MM-dd HH:mm:ss")

    // Unlisted effect ids, including null, print "[]", but the raw id is still appended.
    return "BUFF--> ${when (buff?.effect_id) {
        1 -> "[BUFF_CLOWN]"
        2 -> "[BUFF_NONSENSE]"
        -1 -> "[BUFF_FORBIDDEN]"
        3 -> "[BUFF_BEAUTIFUL_KILL]"
        4 -> "[BUFF_GOD_BLESS_YOU]"
        else -> "[]"
    }}[ID:${buff?.effect_id}][hiddenTime:$timeStr][curTs:$curTs]"
}

fun describeSkillId(skillId: Int?): String {
    return "技能--> ${when (skillId) {
        1 -> "[Become Clown]"
        2 -> "[Nonsense]"
        -1 -> "[Forbidden]"
        3 -> "[BeautifulKiss]"
        4 -> "[GodBlessYou]"
        else -> "[]"
    }}[ID:${skillId}]"
}

/**
 * Goes to the Logger service when enabled. Otherwise it goes to logcat only under force reload,
 * and is dropped when neither is on.
 */
fun logDebug(msg: String) {
    val resources = SkillResources
    if (resources.isEnabled()) {
        emitLog("SkillDbg", msg)
    } else if (resources.isForceReload()) {
        Log.i("SkillDbg", msg)
    }
}

fun logTarget(msg: String, targetId: String, tag: String? = "") {
    logRelation(msg, "", targetId, tag)
}

fun logRelation(msg: String, memberId: String, targetId: String, tag: String? = "") {
    var m = memberId
    var t = targetId

    // Ids are converted only under force reload. A null result or any thrown error keeps the raw
    // id.
    if (SkillResources.isForceReload()) {
        try {
            val convertedMember = CipherKeys.convert(memberId, CipherKeys.CodecMode.MEMBER)
            if (convertedMember != null) {
                m = convertedMember
            }
        } catch (e: Throwable) {
            // 转换失败时保留原始 id
        }

        try {
            val convertedTarget = CipherKeys.convert(targetId, CipherKeys.CodecMode.MEMBER)
            if (convertedTarget != null) {
                t = convertedTarget
            }
        } catch (e: Throwable) {
            // 转换失败时保留原始 id
        }
    }

    logDebug("[$tag] $msg |- [$m] --> [$t]")
}

private fun emitLog(tag: String, msg: String) {
    val logger: Logger? = ServiceLocator.getService(Logger::class.java)
    if (logger != null) {
        logger.i(tag, msg)
    } else {
        // With no Logger service registered, logcat is used only under force reload.
        if (SkillResources.isForceReload()) {
            Log.i("SkillDbg", msg)
        }
    }
}
