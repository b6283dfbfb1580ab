/*
 * Shows a mm:ss countdown in a TextView once per second until the PK end time passes or the scope
 * is cancelled, then shows 00:00.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.widget.TextView
import app.date.TimeUtils
import app.util5.DateTimeUtils
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runCountdown(
    remaining: Ref.LongRef,
    view: TextView?,
    bean: LiveGiftPkInfoBean
) {
    while (isActive) {
        // A negative starting value skips straight to 00:00.
        if (remaining.element < 0) {
            break
        }
        view?.text = DateTimeUtils.formatMinutesSeconds(remaining.element)
        delay(1000L)
        // Recomputed from the end time each tick rather than decremented, so delay drift doesn't
        // build up; endTs 1000 at now 995000 gives 5.
        remaining.element = bean.endTs - TimeUtils.now() / 1000
    }
    view?.text = "00:00"
}
