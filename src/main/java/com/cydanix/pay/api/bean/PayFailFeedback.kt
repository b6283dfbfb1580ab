/*
 * Pairs a nullable list of PayFailItem options with a nullable need_feedback flag.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class PayFailFeedback:JsonBean() {
    var feedback_option: List<PayFailItem>? = null
    var need_feedback: Boolean? = null
}
