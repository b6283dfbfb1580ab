/*
 * A Gson TypeToken subclass that keeps CoinRechargeBean available at runtime as the parse target
 * and cache key.
 */
package com.cydanix.manager

import com.google.gson.reflect.TypeToken
import com.cydanix.feature.common.bean.bean.fr.CoinRechargeBean

class PayPopUpTypeToken : TypeToken<CoinRechargeBean>()
