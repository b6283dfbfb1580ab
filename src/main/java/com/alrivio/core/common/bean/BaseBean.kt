package com.alrivio.core.common.bean

/**
 * Base of the plain data beans parsed from server JSON; like JsonBean it prints itself as JSON.
 */
open class BaseBean : JsonBean()
