/*
 * Shows the second message resource as a toast through the duration variant.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.common2.ToastUtils
import res.CrashReporter

internal val ShowSecondMessageAction = {
    ToastUtils.showResToastWithDuration(CrashReporter.secondMessageText)
}
