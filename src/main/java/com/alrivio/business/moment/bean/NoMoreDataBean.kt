/*
 * Carries one text that defaults to the localized noMoreData string, looked up each time an
 * instance is built.
 */
package com.alrivio.business.moment.bean

import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import com.alrivio.core.common.bean.JsonBean
import java.io.Serializable

class NoMoreDataBean(var text: String = LocaleManager.getString2(StringRes2.noMoreData)) : JsonBean(), Serializable
