/*
 * Captures RoomExpMsgBean as a Gson TypeToken, whose type property gives its reflective Type.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.live.RoomExpMsgBean

private class RoomExpTypeToken : TypeToken<RoomExpMsgBean>()
