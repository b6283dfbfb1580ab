package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Answer of IConfigApi.getExchangeRate; nothing reads its fields yet.
 */
class ExchangeRateResponse : JsonBean()
