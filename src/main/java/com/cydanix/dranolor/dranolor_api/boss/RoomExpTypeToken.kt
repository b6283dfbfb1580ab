/*
 * Gson type token for RoomExpMsgBean, used as parse type and cache key.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.live.RoomExpMsgBean

class RoomExpTypeToken : TypeToken<RoomExpMsgBean>()
