/*
 * Event with a member's inRoom flag, ids, nickname and nullable roomId.
 */
package chat.event

import app.event.EventBase

class RoomMemberInfo constructor(// 是否在房间内

    var inRoom: Boolean,
    var memberId: String?,
    var nickname: String?,
    var roomId: Int?,
    var uId: String?
) : EventBase()
