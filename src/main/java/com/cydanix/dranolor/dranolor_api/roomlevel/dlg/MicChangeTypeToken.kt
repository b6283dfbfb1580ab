package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * Subclassing TypeToken gives Gson the runtime Type for DranoLorRoomMsg.
 */
internal class MicChangeTypeToken : TypeToken<DranoLorRoomMsg>()
