package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.DialogEventBean

/**
 * A second-degree friend recommendation. type says where it came from ("notify_from_im" with the
 * dialog [data], "notify_from_push" with the [jumpId] to open); fromPage names the page whose
 * apply action changed [member]'s apply_friend_status.
 */
class IMSecondRecommendEvent(
    member: Member? = null,
    val data: DialogEventBean? = null,
    type: String? = null,
    val fromPage: String? = null,
) : EventBase() {

    val type: String? = type
        @JvmName("typeValue") get

    val member: Member? = member
        @JvmName("memberValue") get

    var jumpId: Int = 0

    constructor(jumpId: Int, from: String?) : this(type = from) {
        this.jumpId = jumpId
    }

    fun getType(): String? = type

    fun getMember(): Member? = member

    /** The page the event is meant for. */
    fun getPageType(): String? = fromPage
}
