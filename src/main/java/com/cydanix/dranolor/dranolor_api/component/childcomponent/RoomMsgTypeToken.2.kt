package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * Subclassing keeps DranoLorRoomMsg as a runtime Type for Gson parsing.
 */
class RoomMsgTypeToken : TypeToken<DranoLorRoomMsg>()
