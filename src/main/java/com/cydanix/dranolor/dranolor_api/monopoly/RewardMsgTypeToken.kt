/*
 * Gson type token capturing MonopolyRewardMsgBean for deserialization.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import com.google.gson.reflect.TypeToken
import com.velneto.monopoly.bean.MonopolyRewardMsgBean

class RewardMsgTypeToken : TypeToken<MonopolyRewardMsgBean>()
