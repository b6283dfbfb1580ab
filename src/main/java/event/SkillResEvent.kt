package event

import statistics.BaseEvent

/**
 * The result of downloading a skill's resources: which skill, in which scene, whether it
 * succeeded, why not, and the url / zip list that was fetched.
 */
class SkillResEvent(
    skillId: String,
    scene: String,
    success: Boolean,
    failReason: String?,
    url: String?,
    zipList: String?
) : BaseEvent("skill_res_download") {
    init {
        put("skill_id", skillId)
        put("scene", scene)
        put("success", success)
        put("fail_reason", failReason)
        put("url", url)
        put("zip_list", zipList)
    }
}
