package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

// 创建 TypeToken<DranoLorRoomMsg>{}.type
class DranoLorRoomMsgTypeToken2 : TypeToken<DranoLorRoomMsg>()
