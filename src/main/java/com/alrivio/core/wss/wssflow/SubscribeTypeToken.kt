package com.alrivio.core.wss.wssflow

import com.google.gson.reflect.TypeToken

/**
 * json转换需要用到
 */
internal object SubscribeTypeToken : TypeToken<Any>()
