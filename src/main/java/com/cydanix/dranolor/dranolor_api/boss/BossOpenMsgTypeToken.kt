/*
 * Captures the nullable RoomBossOpenMsgBean type for Gson generic lookups.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.google.gson.reflect.TypeToken
import com.velneto.bean.RoomBossOpenMsgBean

class BossOpenMsgTypeToken : TypeToken<RoomBossOpenMsgBean?>()
