package events

import app.event.EventBase
import com.alrivio.core.common.event.moment.FollowMeMsgData

/**
 * 更新关注我事件
 */
class FollowMeEvent(
    var followMeMsgData: FollowMeMsgData?
) : EventBase()
