package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * Subclassing TypeToken lets Gson get DranoLorRoomMsg as a reflect Type.
 */
internal class DranoLorRoomMsgType : TypeToken<DranoLorRoomMsg>()
