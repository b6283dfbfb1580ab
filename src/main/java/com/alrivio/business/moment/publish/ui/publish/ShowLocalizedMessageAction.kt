/*
 * Shows a text toast with the localized message, which is looked up on each invocation.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.common2.ToastUtils
import app.locale2.LocaleManager
import res.CrashReporter

internal val ShowLocalizedMessageAction = {
    ToastUtils.showTextToast(LocaleManager.getString2(CrashReporter.localizedMessageText))
}
