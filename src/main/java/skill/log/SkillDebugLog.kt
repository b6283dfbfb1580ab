package skill.log

import app.log2.LogFacade
import app.log2.Logger
import com.alrivio.core.common.data.skill.SkillBuffBean

/**
 * The debug log of skills and their buffs on mic seats, module "skill".
 */
object SkillDebugLog {

    private const val TAG = "SkillDebugLog"

    private val logger: Logger by lazy { LogFacade.createLogger("skill") }

    @JvmStatic
    fun logDebug(msg: String) = logger.d(TAG, msg)

    /** A line about the member [targetId]'s seat. */
    @JvmStatic
    fun logTarget(msg: String, targetId: String) = logger.d(TAG, "[target:$targetId] $msg")

    /** The buff as text for a log line: its effect and its two timestamps. */
    @JvmStatic
    fun describeBuff(buff: SkillBuffBean?): String {
        if (buff == null) return "buff=null"
        return "buff(effect_id=${buff.effect_id}, deadline=${buff.deadline_timestamp}, release=${buff.release_timestamp})"
    }
}
