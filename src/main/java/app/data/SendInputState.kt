package app.data

import app.event.EventBase

/** 输入中状态 */
class SendInputState(
    var sendUId: String?,
    var inputState: String?
) : EventBase()
