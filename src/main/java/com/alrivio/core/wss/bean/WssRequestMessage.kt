/*
 * Wraps an outgoing payload of any type with a retry count and a retry flag.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssRequestMessage<T>(var msg: T? = null,var retryCount: Int=0,var needRetry: Boolean=false):JsonBean()
