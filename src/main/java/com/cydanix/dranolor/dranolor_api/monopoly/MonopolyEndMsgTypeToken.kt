/*
 * A Gson TypeToken subclass that keeps MonopolyEndMsg's Type available at runtime.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import com.google.gson.reflect.TypeToken
import com.velneto.monopoly.bean.MonopolyEndMsg

class MonopolyEndMsgTypeToken:TypeToken<MonopolyEndMsg>() {
}
