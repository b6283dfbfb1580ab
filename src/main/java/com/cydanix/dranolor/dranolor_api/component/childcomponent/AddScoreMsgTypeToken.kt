package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorGiftPkAddScoreMsg

/**
 * Gson reads DranoLorGiftPkAddScoreMsg from this subclass's generic supertype, giving a usable
 * Type.
 */
class AddScoreMsgTypeToken : TypeToken<DranoLorGiftPkAddScoreMsg>()
