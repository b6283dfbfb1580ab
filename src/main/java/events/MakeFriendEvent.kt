/*
 * Event for a friend-making IM push; only imData must be passed, while the emoji and
 * recommendation data default to null.
 */
package events

import app.event.EventBase
import com.cydanix.feature.common.bean.bean.ArgeeRecommendData
import com.alrivio.business.moment.bean.IMEmojiChangeBean
import com.alrivio.business.moment.bean.IMMakeFriendPush

class MakeFriendEvent(
    var imData: IMMakeFriendPush?,
    var pushEmoticn: IMEmojiChangeBean? = null,
    var makeFrienduseData: ArgeeRecommendData? = null,
) : EventBase()
