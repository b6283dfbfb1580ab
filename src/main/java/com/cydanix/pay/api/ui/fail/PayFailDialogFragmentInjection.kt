/*
 * Fills PayFailDialogFragment's mPayFailFeedback when the fragment is opened as a FRAGMENT route.
 * It reads the serialized "pay_fail_feedback" parameter that PayFailFeedbackLoader attaches.
 */
package com.cydanix.pay.api.ui.fail

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.pay.api.bean.PayFailFeedback
import injection.BaseInjection
import injector.Injector
import route.RouteType
import format.DataFormat

@Keep
class PayFailDialogFragmentInjection : BaseInjection<PayFailDialogFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If the target is not a PayFailDialogFragment, the value may still be read, but it is
        // never assigned.
        val targetSafe = target as? PayFailDialogFragment
        // A null result leaves the field unchanged.
        injector.getVariable<PayFailFeedback>(
            this,
            targetSafe,
            "pay_fail_feedback",
            object : TypeToken<PayFailFeedback>() {}.type,
            PayFailFeedback::class,
            DataFormat.SERIALIZABLE
        )?.let { targetSafe?.mPayFailFeedback = it }
    }
}
