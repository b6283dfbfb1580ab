/*
 * Shows the message resource as a toast through the duration variant.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.common2.ToastUtils
import res.CrashReporter

internal val ShowMessageAction = {
    ToastUtils.showResToastWithDuration(CrashReporter.messageText)
}
