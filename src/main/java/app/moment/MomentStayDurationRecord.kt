/*
 * Writes the title, moment id, owner id and same-city flag onto a caller-supplied DurationEvent at
 * construction.
 */
package app.moment

import statistics.DurationEvent

class MomentStayDurationRecord(
    durationEvent: DurationEvent,
    val title:String?,
    val momentId:String?,
    val targetUserId: String?,//拥有者id
    var isSameCity:Boolean
) {
    val durationEvent : DurationEvent = durationEvent
    /**
     * isSameCity is a var, but only its value at construction reaches the event, so a later
     * reassignment is not sent.
     */
    init {
        this.durationEvent.let {
            it.put("\$title", title)
            it.put("moment_id", momentId)
            it.put("target_user_id", targetUserId)
            it.put("is_same_city",isSameCity)
        }
    }
}
