package app.dranolor.model

import com.alrivio.core.common.data.live.DranoLorMember
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

/**
 * The room screen's audience row: each emission carries the whole list, traceId tells two equal
 * lists apart so a later emission is not dropped as a repeat.
 */
data class AudienceListState(
    val traceId: Int,
    val members: List<DranoLorMember>?
)

/** The room as the bottom input bar shows it (mic state, game and gift buttons). */
data class InputViewParams(
    val traceId: Int,
    val inputInfo: DranoLorRoom?
)

/**
 * A request to redraw the mic seats: flagOne = refresh the avatars, flagTwo = refresh the relation
 * lines. Requests that come in while one is throttled are merged by or-ing the flags.
 */
data class LiveMemberFlagsState(
    val traceId: Int,
    val flagOne: Boolean,
    val flagTwo: Boolean
)
