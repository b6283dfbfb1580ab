/*
 * Event pairing a non-null Member with an action string. Both are fixed at construction and are
 * readable only through the two getters.
 */
package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

class MemberActionEvent(private var member: Member, private var action: String) : EventBase() {
    fun getAction(): String {
        return action
    }

    fun getMember(): Member {
        return member
    }
}
