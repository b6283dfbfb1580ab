/*
 * Wraps optional global parameters together with an untyped params payload.
 */
package com.alrivio.feature.webview.bean

import com.alrivio.core.common.bean.JsonBean

data class WebAliyunData(var globalParams: WebAliyunGlobalParams? = null, var params: Any? = null) : JsonBean()
