/*
 * Wraps one optional relation bean with a message type, apply id, source, and room and game ids.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

class ReceiveRelationResultBean(
    var msgType: String = "",
    var apply_id: Int = -1,
    var data: ReceiveRelationBean? = null,
    var source: Int = 0,
    var intimacy_relation_req: Int = 0,
    var room_id: Int = 0,
    var game_id: Int = 0,
) : JsonBean()
