/*
 * Gson type token that supplies the DranoLorRoomMsgCommon Type for parsing.
 */
package com.velneto.game.mining.component

import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon

class SubscribeCachedMessageTypeToken : TypeToken<DranoLorRoomMsgCommon>()
