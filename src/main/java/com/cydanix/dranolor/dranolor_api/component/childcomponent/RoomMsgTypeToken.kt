package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * Gson reads DranoLorRoomMsg from this subclass's generic supertype, giving a usable Type.
 */
class RoomMsgTypeToken : TypeToken<DranoLorRoomMsg>()
