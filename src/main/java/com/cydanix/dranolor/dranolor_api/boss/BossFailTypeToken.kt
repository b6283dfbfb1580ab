/*
 * Gson type token for RoomBossAttackMsgBean, used as parse type and cache key.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.google.gson.reflect.TypeToken
import com.velneto.bean.RoomBossAttackMsgBean

class BossFailTypeToken : TypeToken<RoomBossAttackMsgBean>()
