package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * DranoLorRoomMsg-TypeToken。用于保持泛型。
 */
class DranoLorRoomMsgTypeToken1 : TypeToken<DranoLorRoomMsg>() {
}
